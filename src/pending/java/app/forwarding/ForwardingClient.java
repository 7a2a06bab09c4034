package app.forwarding;

import android.content.Context;

import java.io.IOException;

import callback.Converter;
import listener.ClientListener;
import model.AliasQuery;
import model.AppInfoMatcher;
import model.BatchRequest;
import model.BatchResult;
import model.BootInfo;
import model.BundleFactory;
import model.CacheStore;
import model.ChangeRequest;
import model.ChunkResult;
import model.CollectionJoiner;
import model.CollectionQuery;
import model.CollectionResult;
import model.CommodityHeadItemBinding;
import model.ConfigManager;
import model.ContentBinding;
import model.CountQuery;
import model.CursorRequest;
import model.DetailsRequest;
import model.EntryBatch;
import model.EntryQuery;
import model.FeedRequest;
import model.FooterBinding;
import model.GiftDetailsBinding;
import model.GroupResult;
import model.HeaderQuery;
import model.HeaderResult;
import model.IndexQuery;
import model.IndexResult;
import model.ItemKey;
import model.ItemValue;
import model.LazyDelegate;
import model.LinkItem;
import model.ListQuery;
import model.LoginBinding;
import model.MappingQuery;
import model.MappingResult;
import model.MetaQuery;
import model.MetaResult;
import model.MineViewModel;
import model.NewGameFragment;
import model.OptionsQuery;
import model.OrderResult;
import model.PageInfo;
import model.PageQuery;
import model.PageResult;
import model.QueryRequest;
import model.RangeQuery;
import model.RangeResult;
import model.RecommendFragment;
import model.RecordData;
import model.RecordQuery;
import model.RequestParams;
import model.RequestResult;
import model.RequestSpec;
import model.ResultQuery;
import model.ResultValue;
import model.SessionInfo;
import model.SessionKey;
import model.SetQuery;
import model.SetResult;
import model.SizeQuery;
import model.SizeResult;
import model.SmsVerifyDialog;
import model.SnapshotRequest;
import model.SnapshotResult;
import model.StatsQuery;
import model.StickyHeaderBinding;
import model.SystemState;
import model.TagQuery;
import model.TallyQuery;
import model.TallyResult;
import model.TaskRequest;
import model.TaskResult;
import model.TextSource;
import model.ToastUtils;
import model.TransactionBaseBinding;
import model.TransformRequest;
import model.TransformResult;
import model.UpdateRequest;
import model.UserInfo2;
import task.Observable;

/**
 * Client that forwards every call to a {@link DefaultForwardingClient} delegate.
 */
public class ForwardingClient implements ForwardingApi {
    /**
     * Every method reads this field at call time, so assigning a different ForwardingApi redirects
     * all later calls. The field is never null-checked here, so a null delegate makes each call
     * throw NullPointerException.
     */
    public ForwardingApi delegate;

    /**
     * Same as the four-argument constructor with a freshly created default ClientOptions, so each
     * client built this way gets its own options instance.
     */
    public ForwardingClient(Context context, String appID, ClientListener listener) {
        this(context, appID, listener, new ClientOptions());
    }

    /**
     * The delegate is created once per ForwardingClient, so two ForwardingClient instances never
     * share delegate state unless the field is reassigned.
     */
    public ForwardingClient(Context context, String appID, ClientListener listener, ClientOptions options) {
        delegate = new DefaultForwardingClient(context, appID, listener, options);
    }

    /**
     * Builds the delegate without an app ID. Whatever the delegate does in place of one is decided
     * by DefaultForwardingClient, not here.
     */
    public ForwardingClient(Context context, ClientListener listener, ClientOptions options) {
        delegate = new DefaultForwardingClient(context, listener, options);
    }

    /**
     * All methods below pass their arguments and the delegate's result or exception through
     * unchanged. No validation, caching, retry or thread switching happens in this class, so null
     * arguments reach the delegate as they are.
     */
    @Override
    public GiftDetailsBinding openCursor(CursorRequest request) throws CipherUtil, StorageException {
        return delegate.openCursor(request);
    }

    /**
     * The listener is held only by the delegate. Replacing the delegate drops the listener unless
     * it is set again on the new one.
     */
    @Override
    public void setListener(ClientListener listener) {
        delegate.setListener(listener);
    }

    /**
     * The observe methods hand back the delegate's Observable itself, and the converter is
     * forwarded without being applied here. Whether and when the converter runs, and on which
     * thread, depends on the delegate.
     */
    @Override
    public Observable<MineViewModel> observeRecords(RecordQuery query, Converter<RecordQuery, MineViewModel> converter) {
        return delegate.observeRecords(query, converter);
    }

    @Override
    public Observable<AppInfoMatcher> observeDetails(DetailsRequest details, Converter<DetailsRequest, AppInfoMatcher> converter) {
        return delegate.observeDetails(details, converter);
    }

    @Override
    public Observable<GiftDetailsBinding> observeCursor(CursorRequest request, Converter<CursorRequest, GiftDetailsBinding> converter) {
        return delegate.observeCursor(request, converter);
    }

    @Override
    public Observable<StickyHeaderBinding> observeUpdates(UpdateRequest request, Converter<UpdateRequest, StickyHeaderBinding> converter) {
        return delegate.observeUpdates(request, converter);
    }

    @Override
    public Observable<CommodityHeadItemBinding> observeQueries(QueryRequest request, Converter<QueryRequest, CommodityHeadItemBinding> converter) {
        return delegate.observeQueries(request, converter);
    }

    /**
     * Neither this method nor formatKey or readText adds StorageException to its throws clause, so
     * callers of these only handle what the delegate's signature declares.
     */
    @Override
    public String resolveName(String key, String prefix) {
        return delegate.resolveName(key, prefix);
    }

    @Override
    public Observable<EntryBatch> observeEntries(EntryQuery query, Converter<EntryQuery, EntryBatch> converter) {
        return delegate.observeEntries(query, converter);
    }

    @Override
    public UserInfo2 fetchSummary(SystemState request) throws CipherUtil, StorageException {
        return delegate.fetchSummary(request);
    }

    /**
     * fetchBatch and observeBatches take the same BatchRequest type. Many fetch methods pair with
     * an observe method this way, so a change to one request type affects both paths.
     */
    @Override
    public BatchResult fetchBatch(BatchRequest query) throws CipherUtil, StorageException {
        return delegate.fetchBatch(query);
    }

    /**
     * insertRecord, removeRecord, writeRecord, observeWrites and observeInserts all take
     * RecordData, so the same data object can go to any of them. Which operation runs depends only
     * on the method called.
     */
    @Override
    public ContentBinding insertRecord(RecordData data) throws CipherUtil, StorageException {
        return delegate.insertRecord(data);
    }

    @Override
    public ItemValue fetchPage(CacheStore request) throws CipherUtil, StorageException {
        return delegate.fetchPage(request);
    }

    @Override
    public Observable<LinkItem> observeLinks(LazyDelegate query, Converter<LazyDelegate, LinkItem> converter) {
        return delegate.observeLinks(query, converter);
    }

    @Override
    public String readText(TextSource query) throws CipherUtil {
        return delegate.readText(query);
    }

    @Override
    public Observable<OrderResult> observeTags(TagQuery query, Converter<TagQuery, OrderResult> converter) {
        return delegate.observeTags(query, converter);
    }

    @Override
    public ItemValue fetchItem(ItemKey query) throws CipherUtil, StorageException {
        return delegate.fetchItem(query);
    }

    @Override
    public MineViewModel fetchRecord(RecordQuery query) throws CipherUtil, StorageException {
        return delegate.fetchRecord(query);
    }

    @Override
    public AppInfoMatcher fetchDetails(DetailsRequest details) throws CipherUtil, StorageException {
        return delegate.fetchDetails(details);
    }

    @Override
    public Observable<BootInfo> observeValues(AliasQuery query, Converter<AliasQuery, BootInfo> converter) {
        return delegate.observeValues(query, converter);
    }

    @Override
    public Observable<ChunkResult> observeChanges(ChangeRequest request, Converter<ChangeRequest, ChunkResult> converter) {
        return delegate.observeChanges(request, converter);
    }

    @Override
    public Observable<GroupResult> observeGroups(ToastUtils query, Converter<ToastUtils, GroupResult> converter) {
        return delegate.observeGroups(query, converter);
    }

    @Override
    public MetaResult fetchMeta(MetaQuery query) throws CipherUtil, StorageException {
        return delegate.fetchMeta(query);
    }

    @Override
    public RequestParams fetchStats(StatsQuery query) throws CipherUtil, StorageException {
        return delegate.fetchStats(query);
    }

    /**
     * The timestamp is a long and is forwarded without conversion. The unit expected is whatever
     * the delegate assumes.
     */
    @Override
    public String formatKey(String key1, String key2, long timestamp) throws CipherUtil {
        return delegate.formatKey(key1, key2, timestamp);
    }

    @Override
    public Observable<NewGameFragment> observeFeeds(FeedRequest request, Converter<FeedRequest, NewGameFragment> converter) {
        return delegate.observeFeeds(request, converter);
    }

    @Override
    public Observable<TallyResult> observeIndex(TallyQuery query, Converter<TallyQuery, TallyResult> converter) {
        return delegate.observeIndex(query, converter);
    }

    @Override
    public SnapshotResult fetchSnapshot(SnapshotRequest query) throws CipherUtil, StorageException {
        return delegate.fetchSnapshot(query);
    }

    @Override
    public RangeResult fetchRange(RangeQuery query) throws CipherUtil, StorageException {
        return delegate.fetchRange(query);
    }

    @Override
    public Observable<PageInfo> observeSeries(FooterBinding query, Converter<FooterBinding, PageInfo> converter) {
        return delegate.observeSeries(query, converter);
    }

    @Override
    public Observable<SetResult> observeSets(SetQuery query, Converter<SetQuery, SetResult> converter) {
        return delegate.observeSets(query, converter);
    }

    @Override
    public Observable<MappingResult> observeMaps(MappingQuery query, Converter<MappingQuery, MappingResult> converter) {
        return delegate.observeMaps(query, converter);
    }

    @Override
    public ContentBinding removeRecord(RecordData data) throws CipherUtil, StorageException {
        return delegate.removeRecord(data);
    }

    @Override
    public IndexResult fetchIndex(IndexQuery query) throws CipherUtil, StorageException {
        return delegate.fetchIndex(query);
    }

    @Override
    public Observable<BatchResult> observeBatches(BatchRequest query, Converter<BatchRequest, BatchResult> converter) {
        return delegate.observeBatches(query, converter);
    }

    @Override
    public Observable<BundleFactory> observeLists(ListQuery query, Converter<ListQuery, BundleFactory> converter) {
        return delegate.observeLists(query, converter);
    }

    @Override
    public BootInfo fetchAlias(AliasQuery query) throws CipherUtil, StorageException {
        return delegate.fetchAlias(query);
    }

    @Override
    public ConfigManager fetchOptions(OptionsQuery query) throws CipherUtil, StorageException {
        return delegate.fetchOptions(query);
    }

    /**
     * This is the only forwarded method that declares IOException instead of CipherUtil and
     * StorageException, so callers need different handling for it than for the fetch methods.
     */
    @Override
    public void writeRecord(RecordData data) throws IOException {
        delegate.writeRecord(data);
    }

    @Override
    public TallyResult fetchCounts(TallyQuery query) throws CipherUtil, StorageException {
        return delegate.fetchCounts(query);
    }

    @Override
    public ChunkResult fetchChunk(ChangeRequest query) throws CipherUtil, StorageException {
        return delegate.fetchChunk(query);
    }

    @Override
    public Observable<LoginBinding> observeCounts(CountQuery query, Converter<CountQuery, LoginBinding> converter) {
        return delegate.observeCounts(query, converter);
    }

    @Override
    public Observable<RangeResult> observeRanges(RangeQuery query, Converter<RangeQuery, RangeResult> converter) {
        return delegate.observeRanges(query, converter);
    }

    @Override
    public Observable<SizeResult> observeSizes(SizeQuery query, Converter<SizeQuery, SizeResult> converter) {
        return delegate.observeSizes(query, converter);
    }

    @Override
    public Observable<ContentBinding> observeWrites(RecordData data, Converter<RecordData, ContentBinding> converter) {
        return delegate.observeWrites(data, converter);
    }

    @Override
    public OrderResult fetchOrder(TagQuery query) throws CipherUtil, StorageException {
        return delegate.fetchOrder(query);
    }

    @Override
    public Observable<ItemValue> observeItems(ItemKey key, Converter<ItemKey, ItemValue> converter) {
        return delegate.observeItems(key, converter);
    }

    @Override
    public Observable<PageResult> observePages(PageQuery query, Converter<PageQuery, PageResult> converter) {
        return delegate.observePages(query, converter);
    }

    @Override
    public Observable<IndexResult> observeIndexes(IndexQuery query, Converter<IndexQuery, IndexResult> converter) {
        return delegate.observeIndexes(query, converter);
    }

    @Override
    public SessionInfo fetchSession(SessionKey query) throws CipherUtil, StorageException {
        return delegate.fetchSession(query);
    }

    @Override
    public MappingResult fetchMapping(MappingQuery query) throws CipherUtil, StorageException {
        return delegate.fetchMapping(query);
    }

    @Override
    public PageInfo fetchPageInfo(FooterBinding query) throws CipherUtil, StorageException {
        return delegate.fetchPageInfo(query);
    }

    @Override
    public TransactionBaseBinding fetchLabel(CollectionJoiner query) throws CipherUtil, StorageException {
        return delegate.fetchLabel(query);
    }

    @Override
    public Observable<ConfigManager> observeOptions(OptionsQuery query, Converter<OptionsQuery, ConfigManager> converter) {
        return delegate.observeOptions(query, converter);
    }

    @Override
    public LoginBinding fetchCount(CountQuery query) throws CipherUtil, StorageException {
        return delegate.fetchCount(query);
    }

    @Override
    public CommodityHeadItemBinding fetchKeys(QueryRequest query) throws CipherUtil, StorageException {
        return delegate.fetchKeys(query);
    }

    @Override
    public SetResult fetchSet(SetQuery query) throws CipherUtil, StorageException {
        return delegate.fetchSet(query);
    }

    @Override
    public TaskResult fetchTask(TaskRequest request) throws CipherUtil, StorageException {
        return delegate.fetchTask(request);
    }

    @Override
    public Observable<UserInfo2> observeSummaries(SystemState request, Converter<SystemState, UserInfo2> converter) {
        return delegate.observeSummaries(request, converter);
    }

    @Override
    public BundleFactory fetchList(ListQuery query) throws CipherUtil, StorageException {
        return delegate.fetchList(query);
    }

    @Override
    public Observable<HeaderResult> observeHeaders(HeaderQuery query, Converter<HeaderQuery, HeaderResult> converter) {
        return delegate.observeHeaders(query, converter);
    }

    @Override
    public Observable<TaskResult> observeTasks(TaskRequest request, Converter<TaskRequest, TaskResult> converter) {
        return delegate.observeTasks(request, converter);
    }

    @Override
    public HeaderResult fetchHeader(HeaderQuery query) throws CipherUtil, StorageException {
        return delegate.fetchHeader(query);
    }

    @Override
    public SizeResult fetchSizes(SizeQuery query) throws CipherUtil, StorageException {
        return delegate.fetchSizes(query);
    }

    /**
     * fetchPage2 is separate from fetchPage: it takes a PageQuery and returns a PageResult, while
     * fetchPage takes a CacheStore and returns an ItemValue. It pairs with observePages.
     */
    @Override
    public PageResult fetchPage2(PageQuery query) throws CipherUtil, StorageException {
        return delegate.fetchPage2(query);
    }

    @Override
    public SmsVerifyDialog fetchSchema(RecommendFragment query) throws CipherUtil, StorageException {
        return delegate.fetchSchema(query);
    }

    @Override
    public Observable<TransactionBaseBinding> observeLabels(CollectionJoiner query, Converter<CollectionJoiner, TransactionBaseBinding> converter) {
        return delegate.observeLabels(query, converter);
    }

    @Override
    public Observable<ItemValue> observeStates(CacheStore query, Converter<CacheStore, ItemValue> converter) {
        return delegate.observeStates(query, converter);
    }

    @Override
    public LinkItem fetchEntry(LazyDelegate query) throws CipherUtil, StorageException {
        return delegate.fetchEntry(query);
    }

    @Override
    public Observable<SmsVerifyDialog> observeSchemas(RecommendFragment query, Converter<RecommendFragment, SmsVerifyDialog> converter) {
        return delegate.observeSchemas(query, converter);
    }

    @Override
    public Observable<RequestParams> observeStats(StatsQuery query, Converter<StatsQuery, RequestParams> converter) {
        return delegate.observeStats(query, converter);
    }

    @Override
    public Observable<SnapshotResult> observeSnapshots(SnapshotRequest query, Converter<SnapshotRequest, SnapshotResult> converter) {
        return delegate.observeSnapshots(query, converter);
    }

    @Override
    public Observable<MetaResult> observeMeta(MetaQuery query, Converter<MetaQuery, MetaResult> converter) {
        return delegate.observeMeta(query, converter);
    }

    @Override
    public Observable<CollectionResult> observeCollections(CollectionQuery query, Converter<CollectionQuery, CollectionResult> converter) {
        return delegate.observeCollections(query, converter);
    }

    @Override
    public Observable<SessionInfo> observeSessions(SessionKey query, Converter<SessionKey, SessionInfo> converter) {
        return delegate.observeSessions(query, converter);
    }

    @Override
    public TransformResult fetchTransform(TransformRequest query) throws CipherUtil, StorageException {
        return delegate.fetchTransform(query);
    }

    @Override
    public CollectionResult fetchCollection(CollectionQuery query) throws CipherUtil, StorageException {
        return delegate.fetchCollection(query);
    }

    @Override
    public ResultValue fetchResult(ResultQuery query) throws CipherUtil, StorageException {
        return delegate.fetchResult(query);
    }

    @Override
    public GroupResult fetchGroup(ToastUtils query) throws CipherUtil, StorageException {
        return delegate.fetchGroup(query);
    }

    /**
     * The boolean comes straight from the delegate. A failure is reported by exception, not by
     * returning false.
     */
    @Override
    public boolean hasKey(String key, String type) throws CipherUtil, StorageException {
        return delegate.hasKey(key, type);
    }

    @Override
    public StickyHeaderBinding fetchUpdate(UpdateRequest query) throws CipherUtil, StorageException {
        return delegate.fetchUpdate(query);
    }

    @Override
    public RequestResult fetchRequest(RequestSpec query) throws CipherUtil, StorageException {
        return delegate.fetchRequest(query);
    }

    @Override
    public Observable<TransformResult> observeTransforms(TransformRequest query, Converter<TransformRequest, TransformResult> converter) {
        return delegate.observeTransforms(query, converter);
    }

    @Override
    public Observable<ContentBinding> observeInserts(RecordData query, Converter<RecordData, ContentBinding> converter) {
        return delegate.observeInserts(query, converter);
    }

    @Override
    public Observable<ResultValue> observeResults(ResultQuery query, Converter<ResultQuery, ResultValue> converter) {
        return delegate.observeResults(query, converter);
    }

    @Override
    public Observable<RequestResult> observeRequests(RequestSpec query, Converter<RequestSpec, RequestResult> converter) {
        return delegate.observeRequests(query, converter);
    }

    @Override
    public NewGameFragment fetchFeed(FeedRequest query) throws CipherUtil, StorageException {
        return delegate.fetchFeed(query);
    }

    @Override
    public EntryBatch fetchEntries(EntryQuery query) throws CipherUtil, StorageException {
        return delegate.fetchEntries(query);
    }
}
