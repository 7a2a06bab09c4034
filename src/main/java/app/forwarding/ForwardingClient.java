package app.forwarding;

import android.content.Context;

import java.io.IOException;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectACLRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.GetObjectACLResult;
import com.alibaba.sdk.android.oss.model.GetBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketResult;
import com.alibaba.sdk.android.oss.model.TriggerCallbackRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadRequest;
import com.alibaba.sdk.android.oss.model.ResumableDownloadResult;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketInfoRequest;
import com.alibaba.sdk.android.oss.model.GetBucketRefererRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketResult;
import com.alibaba.sdk.android.oss.model.ListPartsRequest;
import com.alibaba.sdk.android.oss.model.ListPartsResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.GetObjectMetaRequest;
import com.alibaba.sdk.android.oss.model.GetObjectMetaResult;
import com.alibaba.sdk.android.oss.model.GetBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketLoggingRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketLoggingResult;
import com.alibaba.sdk.android.oss.model.RestoreObjectRequest;
import com.alibaba.sdk.android.oss.model.RestoreObjectResult;
import com.alibaba.sdk.android.oss.model.ListBucketsResult;
import com.alibaba.sdk.android.oss.model.GetBucketInfoResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.CopyObjectResult;
import com.alibaba.sdk.android.oss.model.GetBucketRefererResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.GetBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.ImagePersistRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ListBucketsRequest;
import com.alibaba.sdk.android.oss.model.PutSymlinkResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.GetObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.GetObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutBucketRefererRequest;
import com.alibaba.sdk.android.oss.model.PutBucketRefererResult;
import com.alibaba.sdk.android.oss.model.DeleteBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.ImagePersistResult;
import com.alibaba.sdk.android.oss.model.GetSymlinkRequest;
import com.alibaba.sdk.android.oss.model.GetSymlinkResult;
import com.alibaba.sdk.android.oss.model.PutSymlinkRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CopyObjectRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.alibaba.sdk.android.oss.model.ListMultipartUploadsRequest;
import com.alibaba.sdk.android.oss.model.ListMultipartUploadsResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.DeleteBucketRequest;
import com.alibaba.sdk.android.oss.model.TriggerCallbackResult;
import com.alibaba.sdk.android.oss.model.PutObjectTaggingRequest;
import com.alibaba.sdk.android.oss.model.PutObjectTaggingResult;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadResult;

/**
 * Client that forwards every call to a {@link OSSClient} delegate.
 */
public class ForwardingClient implements OSS {
    /**
     * Every method reads this field at call time, so assigning a different OSS redirects
     * all later calls. The field is never null-checked here, so a null delegate makes each call
     * throw NullPointerException.
     */
    public OSS delegate;

    /**
     * Same as the four-argument constructor with a freshly created default ClientConfiguration, so each
     * client built this way gets its own options instance.
     */
    public ForwardingClient(Context context, String appID, OSSCredentialProvider listener) {
        this(context, appID, listener, new ClientConfiguration());
    }

    /**
     * The delegate is created once per ForwardingClient, so two ForwardingClient instances never
     * share delegate state unless the field is reassigned.
     */
    public ForwardingClient(Context context, String appID, OSSCredentialProvider listener, ClientConfiguration options) {
        delegate = new OSSClient(context, appID, listener, options);
    }

    /**
     * Builds the delegate without an app ID. Whatever the delegate does in place of one is decided
     * by OSSClient, not here.
     */
    public ForwardingClient(Context context, OSSCredentialProvider listener, ClientConfiguration options) {
        delegate = new OSSClient(context, listener, options);
    }

    /**
     * All methods below pass their arguments and the delegate's result or exception through
     * unchanged. No validation, caching, retry or thread switching happens in this class, so null
     * arguments reach the delegate as they are.
     */
    @Override
    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws ClientException, ServiceException {
        return delegate.deleteObject(request);
    }

    /**
     * The listener is held only by the delegate. Replacing the delegate drops the listener unless
     * it is set again on the new one.
     */
    @Override
    public void updateCredentialProvider(OSSCredentialProvider listener) {
        delegate.updateCredentialProvider(listener);
    }

    /**
     * The observe methods hand back the delegate's OSSAsyncTask itself, and the converter is
     * forwarded without being applied here. Whether and when the converter runs, and on which
     * thread, depends on the delegate.
     */
    @Override
    public OSSAsyncTask<ListBucketsResult> asyncListBuckets(ListBucketsRequest query, OSSCompletedCallback<ListBucketsRequest, ListBucketsResult> converter) {
        return delegate.asyncListBuckets(query, converter);
    }

    @Override
    public OSSAsyncTask<GetObjectResult> asyncGetObject(GetObjectRequest details, OSSCompletedCallback<GetObjectRequest, GetObjectResult> converter) {
        return delegate.asyncGetObject(details, converter);
    }

    @Override
    public OSSAsyncTask<DeleteObjectResult> asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> converter) {
        return delegate.asyncDeleteObject(request, converter);
    }

    @Override
    public OSSAsyncTask<DeleteMultipleObjectResult> asyncDeleteMultipleObject(DeleteMultipleObjectRequest request, OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> converter) {
        return delegate.asyncDeleteMultipleObject(request, converter);
    }

    @Override
    public OSSAsyncTask<AppendObjectResult> asyncAppendObject(AppendObjectRequest request, OSSCompletedCallback<AppendObjectRequest, AppendObjectResult> converter) {
        return delegate.asyncAppendObject(request, converter);
    }

    /**
     * Neither this method nor presignConstrainedObjectURL or presignConstrainedObjectURL adds ServiceException to its throws clause, so
     * callers of these only handle what the delegate's signature declares.
     */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return delegate.presignPublicObjectURL(bucketName, objectKey);
    }

    @Override
    public OSSAsyncTask<HeadObjectResult> asyncHeadObject(HeadObjectRequest query, OSSCompletedCallback<HeadObjectRequest, HeadObjectResult> converter) {
        return delegate.asyncHeadObject(query, converter);
    }

    @Override
    public AbortMultipartUploadResult abortMultipartUpload(AbortMultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.abortMultipartUpload(request);
    }

    /**
     * putBucketLogging and asyncPutBucketLogging take the same PutBucketLoggingRequest type. Many fetch methods pair with
     * an observe method this way, so a change to one request type affects both paths.
     */
    @Override
    public PutBucketLoggingResult putBucketLogging(PutBucketLoggingRequest query) throws ClientException, ServiceException {
        return delegate.putBucketLogging(query);
    }

    /**
     * resumableUpload, sequenceUpload, abortResumableUpload, asyncSequenceUpload and asyncResumableUpload all take
     * ResumableUploadRequest, so the same data object can go to any of them. Which operation runs depends only
     * on the method called.
     */
    @Override
    public ResumableUploadResult resumableUpload(ResumableUploadRequest data) throws ClientException, ServiceException {
        return delegate.resumableUpload(data);
    }

    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request) throws ClientException, ServiceException {
        return delegate.completeMultipartUpload(request);
    }

    @Override
    public OSSAsyncTask<GetObjectMetaResult> asyncGetObjectMeta(GetObjectMetaRequest query, OSSCompletedCallback<GetObjectMetaRequest, GetObjectMetaResult> converter) {
        return delegate.asyncGetObjectMeta(query, converter);
    }

    @Override
    public String presignConstrainedObjectURL(GeneratePresignedUrlRequest query) throws ClientException {
        return delegate.presignConstrainedObjectURL(query);
    }

    @Override
    public OSSAsyncTask<CopyObjectResult> asyncCopyObject(CopyObjectRequest query, OSSCompletedCallback<CopyObjectRequest, CopyObjectResult> converter) {
        return delegate.asyncCopyObject(query, converter);
    }

    @Override
    public CompleteMultipartUploadResult multipartUpload(MultipartUploadRequest query) throws ClientException, ServiceException {
        return delegate.multipartUpload(query);
    }

    @Override
    public ListBucketsResult listBuckets(ListBucketsRequest query) throws ClientException, ServiceException {
        return delegate.listBuckets(query);
    }

    @Override
    public GetObjectResult getObject(GetObjectRequest details) throws ClientException, ServiceException {
        return delegate.getObject(details);
    }

    @Override
    public OSSAsyncTask<GetObjectACLResult> asyncGetObjectACL(GetObjectACLRequest query, OSSCompletedCallback<GetObjectACLRequest, GetObjectACLResult> converter) {
        return delegate.asyncGetObjectACL(query, converter);
    }

    @Override
    public OSSAsyncTask<CreateBucketResult> asyncCreateBucket(CreateBucketRequest request, OSSCompletedCallback<CreateBucketRequest, CreateBucketResult> converter) {
        return delegate.asyncCreateBucket(request, converter);
    }

    @Override
    public OSSAsyncTask<DeleteBucketResult> asyncDeleteBucket(DeleteBucketRequest query, OSSCompletedCallback<DeleteBucketRequest, DeleteBucketResult> converter) {
        return delegate.asyncDeleteBucket(query, converter);
    }

    @Override
    public RestoreObjectResult restoreObject(RestoreObjectRequest query) throws ClientException, ServiceException {
        return delegate.restoreObject(query);
    }

    @Override
    public PutSymlinkResult putSymlink(PutSymlinkRequest query) throws ClientException, ServiceException {
        return delegate.putSymlink(query);
    }

    /**
     * The timestamp is a long and is forwarded without conversion. The unit expected is whatever
     * the delegate assumes.
     */
    @Override
    public String presignConstrainedObjectURL(String bucketName, String objectKey, long timestamp) throws ClientException {
        return delegate.presignConstrainedObjectURL(bucketName, objectKey, timestamp);
    }

    @Override
    public OSSAsyncTask<GetBucketInfoResult> asyncGetBucketInfo(GetBucketInfoRequest request, OSSCompletedCallback<GetBucketInfoRequest, GetBucketInfoResult> converter) {
        return delegate.asyncGetBucketInfo(request, converter);
    }

    @Override
    public OSSAsyncTask<GetBucketACLResult> asyncGetBucketACL(GetBucketACLRequest query, OSSCompletedCallback<GetBucketACLRequest, GetBucketACLResult> converter) {
        return delegate.asyncGetBucketACL(query, converter);
    }

    @Override
    public GetSymlinkResult getSymlink(GetSymlinkRequest query) throws ClientException, ServiceException {
        return delegate.getSymlink(query);
    }

    @Override
    public GetBucketLifecycleResult getBucketLifecycle(GetBucketLifecycleRequest query) throws ClientException, ServiceException {
        return delegate.getBucketLifecycle(query);
    }

    @Override
    public OSSAsyncTask<GetBucketRefererResult> asyncGetBucketReferer(GetBucketRefererRequest query, OSSCompletedCallback<GetBucketRefererRequest, GetBucketRefererResult> converter) {
        return delegate.asyncGetBucketReferer(query, converter);
    }

    @Override
    public OSSAsyncTask<PutBucketRefererResult> asyncPutBucketReferer(PutBucketRefererRequest query, OSSCompletedCallback<PutBucketRefererRequest, PutBucketRefererResult> converter) {
        return delegate.asyncPutBucketReferer(query, converter);
    }

    @Override
    public OSSAsyncTask<DeleteBucketLoggingResult> asyncDeleteBucketLogging(DeleteBucketLoggingRequest query, OSSCompletedCallback<DeleteBucketLoggingRequest, DeleteBucketLoggingResult> converter) {
        return delegate.asyncDeleteBucketLogging(query, converter);
    }

    @Override
    public ResumableUploadResult sequenceUpload(ResumableUploadRequest data) throws ClientException, ServiceException {
        return delegate.sequenceUpload(data);
    }

    @Override
    public InitiateMultipartUploadResult initMultipartUpload(InitiateMultipartUploadRequest query) throws ClientException, ServiceException {
        return delegate.initMultipartUpload(query);
    }

    @Override
    public OSSAsyncTask<PutBucketLoggingResult> asyncPutBucketLogging(PutBucketLoggingRequest query, OSSCompletedCallback<PutBucketLoggingRequest, PutBucketLoggingResult> converter) {
        return delegate.asyncPutBucketLogging(query, converter);
    }

    @Override
    public OSSAsyncTask<GetBucketLoggingResult> asyncGetBucketLogging(GetBucketLoggingRequest query, OSSCompletedCallback<GetBucketLoggingRequest, GetBucketLoggingResult> converter) {
        return delegate.asyncGetBucketLogging(query, converter);
    }

    @Override
    public GetObjectACLResult getObjectACL(GetObjectACLRequest query) throws ClientException, ServiceException {
        return delegate.getObjectACL(query);
    }

    @Override
    public UploadPartResult uploadPart(UploadPartRequest query) throws ClientException, ServiceException {
        return delegate.uploadPart(query);
    }

    /**
     * This is the only forwarded method that declares IOException instead of ClientException and
     * ServiceException, so callers need different handling for it than for the fetch methods.
     */
    @Override
    public void abortResumableUpload(ResumableUploadRequest data) throws IOException {
        delegate.abortResumableUpload(data);
    }

    @Override
    public GetBucketACLResult getBucketACL(GetBucketACLRequest query) throws ClientException, ServiceException {
        return delegate.getBucketACL(query);
    }

    @Override
    public CreateBucketResult createBucket(CreateBucketRequest query) throws ClientException, ServiceException {
        return delegate.createBucket(query);
    }

    @Override
    public OSSAsyncTask<PutBucketLifecycleResult> asyncPutBucketLifecycle(PutBucketLifecycleRequest query, OSSCompletedCallback<PutBucketLifecycleRequest, PutBucketLifecycleResult> converter) {
        return delegate.asyncPutBucketLifecycle(query, converter);
    }

    @Override
    public OSSAsyncTask<GetBucketLifecycleResult> asyncGetBucketLifecycle(GetBucketLifecycleRequest query, OSSCompletedCallback<GetBucketLifecycleRequest, GetBucketLifecycleResult> converter) {
        return delegate.asyncGetBucketLifecycle(query, converter);
    }

    @Override
    public OSSAsyncTask<DeleteBucketLifecycleResult> asyncDeleteBucketLifecycle(DeleteBucketLifecycleRequest query, OSSCompletedCallback<DeleteBucketLifecycleRequest, DeleteBucketLifecycleResult> converter) {
        return delegate.asyncDeleteBucketLifecycle(query, converter);
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncSequenceUpload(ResumableUploadRequest data, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> converter) {
        return delegate.asyncSequenceUpload(data, converter);
    }

    @Override
    public CopyObjectResult copyObject(CopyObjectRequest query) throws ClientException, ServiceException {
        return delegate.copyObject(query);
    }

    @Override
    public OSSAsyncTask<CompleteMultipartUploadResult> asyncMultipartUpload(MultipartUploadRequest key, OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> converter) {
        return delegate.asyncMultipartUpload(key, converter);
    }

    @Override
    public OSSAsyncTask<ListObjectsResult> asyncListObjects(ListObjectsRequest query, OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> converter) {
        return delegate.asyncListObjects(query, converter);
    }

    @Override
    public OSSAsyncTask<InitiateMultipartUploadResult> asyncInitMultipartUpload(InitiateMultipartUploadRequest query, OSSCompletedCallback<InitiateMultipartUploadRequest, InitiateMultipartUploadResult> converter) {
        return delegate.asyncInitMultipartUpload(query, converter);
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest query) throws ClientException, ServiceException {
        return delegate.putObject(query);
    }

    @Override
    public DeleteBucketLoggingResult deleteBucketLogging(DeleteBucketLoggingRequest query) throws ClientException, ServiceException {
        return delegate.deleteBucketLogging(query);
    }

    @Override
    public GetBucketRefererResult getBucketReferer(GetBucketRefererRequest query) throws ClientException, ServiceException {
        return delegate.getBucketReferer(query);
    }

    @Override
    public TriggerCallbackResult triggerCallback(TriggerCallbackRequest query) throws ClientException, ServiceException {
        return delegate.triggerCallback(query);
    }

    @Override
    public OSSAsyncTask<UploadPartResult> asyncUploadPart(UploadPartRequest query, OSSCompletedCallback<UploadPartRequest, UploadPartResult> converter) {
        return delegate.asyncUploadPart(query, converter);
    }

    @Override
    public PutBucketLifecycleResult putBucketLifecycle(PutBucketLifecycleRequest query) throws ClientException, ServiceException {
        return delegate.putBucketLifecycle(query);
    }

    @Override
    public AppendObjectResult appendObject(AppendObjectRequest query) throws ClientException, ServiceException {
        return delegate.appendObject(query);
    }

    @Override
    public PutBucketRefererResult putBucketReferer(PutBucketRefererRequest query) throws ClientException, ServiceException {
        return delegate.putBucketReferer(query);
    }

    @Override
    public ListMultipartUploadsResult listMultipartUploads(ListMultipartUploadsRequest request) throws ClientException, ServiceException {
        return delegate.listMultipartUploads(request);
    }

    @Override
    public OSSAsyncTask<AbortMultipartUploadResult> asyncAbortMultipartUpload(AbortMultipartUploadRequest request, OSSCompletedCallback<AbortMultipartUploadRequest, AbortMultipartUploadResult> converter) {
        return delegate.asyncAbortMultipartUpload(request, converter);
    }

    @Override
    public GetBucketLoggingResult getBucketLogging(GetBucketLoggingRequest query) throws ClientException, ServiceException {
        return delegate.getBucketLogging(query);
    }

    @Override
    public OSSAsyncTask<ListPartsResult> asyncListParts(ListPartsRequest query, OSSCompletedCallback<ListPartsRequest, ListPartsResult> converter) {
        return delegate.asyncListParts(query, converter);
    }

    @Override
    public OSSAsyncTask<ListMultipartUploadsResult> asyncListMultipartUploads(ListMultipartUploadsRequest request, OSSCompletedCallback<ListMultipartUploadsRequest, ListMultipartUploadsResult> converter) {
        return delegate.asyncListMultipartUploads(request, converter);
    }

    @Override
    public ListPartsResult listParts(ListPartsRequest query) throws ClientException, ServiceException {
        return delegate.listParts(query);
    }

    @Override
    public DeleteBucketLifecycleResult deleteBucketLifecycle(DeleteBucketLifecycleRequest query) throws ClientException, ServiceException {
        return delegate.deleteBucketLifecycle(query);
    }

    /**
     * listObjects is separate from completeMultipartUpload: it takes a ListObjectsRequest and returns a ListObjectsResult, while
     * completeMultipartUpload takes a CompleteMultipartUploadRequest and returns an CompleteMultipartUploadResult. It pairs with asyncListObjects.
     */
    @Override
    public ListObjectsResult listObjects(ListObjectsRequest query) throws ClientException, ServiceException {
        return delegate.listObjects(query);
    }

    @Override
    public ImagePersistResult imagePersist(ImagePersistRequest query) throws ClientException, ServiceException {
        return delegate.imagePersist(query);
    }

    @Override
    public OSSAsyncTask<TriggerCallbackResult> asyncTriggerCallback(TriggerCallbackRequest query, OSSCompletedCallback<TriggerCallbackRequest, TriggerCallbackResult> converter) {
        return delegate.asyncTriggerCallback(query, converter);
    }

    @Override
    public OSSAsyncTask<CompleteMultipartUploadResult> asyncCompleteMultipartUpload(CompleteMultipartUploadRequest query, OSSCompletedCallback<CompleteMultipartUploadRequest, CompleteMultipartUploadResult> converter) {
        return delegate.asyncCompleteMultipartUpload(query, converter);
    }

    @Override
    public GetObjectMetaResult getObjectMeta(GetObjectMetaRequest query) throws ClientException, ServiceException {
        return delegate.getObjectMeta(query);
    }

    @Override
    public OSSAsyncTask<ImagePersistResult> asyncImagePersist(ImagePersistRequest query, OSSCompletedCallback<ImagePersistRequest, ImagePersistResult> converter) {
        return delegate.asyncImagePersist(query, converter);
    }

    @Override
    public OSSAsyncTask<PutSymlinkResult> asyncPutSymlink(PutSymlinkRequest query, OSSCompletedCallback<PutSymlinkRequest, PutSymlinkResult> converter) {
        return delegate.asyncPutSymlink(query, converter);
    }

    @Override
    public OSSAsyncTask<GetSymlinkResult> asyncGetSymlink(GetSymlinkRequest query, OSSCompletedCallback<GetSymlinkRequest, GetSymlinkResult> converter) {
        return delegate.asyncGetSymlink(query, converter);
    }

    @Override
    public OSSAsyncTask<RestoreObjectResult> asyncRestoreObject(RestoreObjectRequest query, OSSCompletedCallback<RestoreObjectRequest, RestoreObjectResult> converter) {
        return delegate.asyncRestoreObject(query, converter);
    }

    @Override
    public OSSAsyncTask<ResumableDownloadResult> asyncResumableDownload(ResumableDownloadRequest query, OSSCompletedCallback<ResumableDownloadRequest, ResumableDownloadResult> converter) {
        return delegate.asyncResumableDownload(query, converter);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest query, OSSCompletedCallback<PutObjectRequest, PutObjectResult> converter) {
        return delegate.asyncPutObject(query, converter);
    }

    @Override
    public PutObjectTaggingResult putObjectTagging(PutObjectTaggingRequest query) throws ClientException, ServiceException {
        return delegate.putObjectTagging(query);
    }

    @Override
    public ResumableDownloadResult syncResumableDownload(ResumableDownloadRequest query) throws ClientException, ServiceException {
        return delegate.syncResumableDownload(query);
    }

    @Override
    public GetObjectTaggingResult getObjectTagging(GetObjectTaggingRequest query) throws ClientException, ServiceException {
        return delegate.getObjectTagging(query);
    }

    @Override
    public DeleteBucketResult deleteBucket(DeleteBucketRequest query) throws ClientException, ServiceException {
        return delegate.deleteBucket(query);
    }

    /**
     * The boolean comes straight from the delegate. A failure is reported by exception, not by
     * returning false.
     */
    @Override
    public boolean doesObjectExist(String key, String type) throws ClientException, ServiceException {
        return delegate.doesObjectExist(key, type);
    }

    @Override
    public DeleteMultipleObjectResult deleteMultipleObject(DeleteMultipleObjectRequest query) throws ClientException, ServiceException {
        return delegate.deleteMultipleObject(query);
    }

    @Override
    public DeleteObjectTaggingResult deleteObjectTagging(DeleteObjectTaggingRequest query) throws ClientException, ServiceException {
        return delegate.deleteObjectTagging(query);
    }

    @Override
    public OSSAsyncTask<PutObjectTaggingResult> asyncPutObjectTagging(PutObjectTaggingRequest query, OSSCompletedCallback<PutObjectTaggingRequest, PutObjectTaggingResult> converter) {
        return delegate.asyncPutObjectTagging(query, converter);
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest query, OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> converter) {
        return delegate.asyncResumableUpload(query, converter);
    }

    @Override
    public OSSAsyncTask<GetObjectTaggingResult> asyncGetObjectTagging(GetObjectTaggingRequest query, OSSCompletedCallback<GetObjectTaggingRequest, GetObjectTaggingResult> converter) {
        return delegate.asyncGetObjectTagging(query, converter);
    }

    @Override
    public OSSAsyncTask<DeleteObjectTaggingResult> asyncDeleteObjectTagging(DeleteObjectTaggingRequest query, OSSCompletedCallback<DeleteObjectTaggingRequest, DeleteObjectTaggingResult> converter) {
        return delegate.asyncDeleteObjectTagging(query, converter);
    }

    @Override
    public GetBucketInfoResult getBucketInfo(GetBucketInfoRequest query) throws ClientException, ServiceException {
        return delegate.getBucketInfo(query);
    }

    @Override
    public HeadObjectResult headObject(HeadObjectRequest query) throws ClientException, ServiceException {
        return delegate.headObject(query);
    }
}
