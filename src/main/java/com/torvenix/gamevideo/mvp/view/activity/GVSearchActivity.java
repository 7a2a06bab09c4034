/*
 * Runs the game-video search screen. A keyword from the input's editor action, the search icon,
 * the search button or a tapped chip resets the offset and asks the presenter for a page of
 * results. The presenter answers through showVideos, showHotWords and onPraiseResult. Search
 * history is an ordered list saved to a key-value store as one '#'-joined string; it is loaded at
 * start, shown as chips and written back on destroy or when cleared. One VideoPlayerManager plays
 * result rows inline, and playingView marks the row in use so scrolling or pausing can stop it.
 * initViews reads views found in initData, so initData must run first.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVSearchVideoBean;
import com.torvenix.gamevideo.bean.GVSearchWordBean;
import com.torvenix.gamevideo.event.GVReleaseCommentFromSearchEvent;
import com.torvenix.gamevideo.event.PlayerGzEvent;
import com.torvenix.gamevideo.event.RefreshCommentEvent;
import com.torvenix.gamevideo.event.RefreshShangEvent;
import com.torvenix.gamevideo.event.RefreshShangFromSearchEvent;
import com.torvenix.gamevideo.event.RefreshStarEvent;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.mvp.view.adapter.GVMySearchResultAdapter;
import com.nex3z.flowlayout.FlowLayout;
import com.torvenix.gamevideo.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.modules.common.account.user.AppIdHelper;
import app.download3.NetworkState;
import app.util.KvStore;
import app.util.ToastUtils;
import callback.EmptyCallback;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;
import callback.ServerErrorCallback;
import lib.app.gamevideo.mvp.contract.SearchContract;
import lib.app.gamevideo.mvp.presenter.SearchPresenter;
import lib.app.gamevideo.mvp.view.adapter.action.listener.OnItemActionListener;
import lib.app.gamevideo.mvp.view.fragment.PlayConfig;
import lib.app.video.utils.AppJumpHelper;
import app.util.PublicParams;
import app.util.DensityUtils;
import screen.ScreenUtils;
import lib.app.gamevideo.utils.VideoPlayerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, receiving search results, hot words and like results, and as the
 * pull-to-refresh and load-more listener that drives paging.
 */
public class GVSearchActivity extends BaseGameVideoActivity implements SearchContract.View, OnRefreshLoadMoreListener {

    /**
     * Created lazily on the first playVideo call and shared by every row; released in onDestroy
     * and when the playing row scrolls out of full view.
     */
    public VideoPlayerManager videoPlayerManager;
    /**
     * Set to the row's play layout when playback is set up, and cleared by the listener's onStop
     * and by the scroll listener; tap handling compares it by identity with a holder's play
     * layout.
     */
    public View playingView;//正在播放的视频的view
    /**
     * Index into visiblePositions picking the next row to play; onComplete increments it and
     * playVideo wraps it back to 0 once it passes the end.
     */
    public int playIndex;
    /**
     * Read by the player listener's onStart, so a video that starts after onPause has run is
     * paused again at once.
     */
    public boolean paused;//页面处于onPause状态的标志位
    /**
     * Listener most recently given to the player; stopPlayer and the scroll listener call its
     * onStop to restore the row's cover and pause icons.
     */
    public VideoPlayerManager.PlayerListener playerListener;

    /**
     * Both extras are matched against currentVideo's id; on a match, refresh events are re-posted
     * with positionFromIntent. When non-empty it must parse as an int, or Integer.parseInt throws.
     */
    public String positionFromIntent;
    public String videoIdFromIntent;


    @Override
    public String getPageName() {
        return getString(R.string.bm_search_game_video_page);
    }

    /**
     * Sent as page_start: 0 for a new search or refresh, videoList.size() for load-more.
     * showVideos uses it to decide between replacing and appending.
     */
    public int pageStart = 0;//请求起始索引
    /**
     * Adapter positions whose play area is fully inside the list, used by playVideo(-1) as its
     * queue; checkNetworkAndPlay shrinks it to the single tapped position.
     */
    public ArrayList<Integer> visiblePositions = new ArrayList<>();//画面完整可见的postions
    public LinearLayout parentLayout;
    public RelativeLayout backLayout;
    public ImageView searchIcon;
    public ImageView clearImage;
    public ImageView deleteHistoryImage;
    public EditText searchInput;
    public TextView searchButton;
    public LinearLayout historyAndHotLayout;//历史和热门搜索布局
    public FlowLayout historyFlowLayout;//历史记录
    public FlowLayout hotFlowLayout;//热门搜索词
    /**
     * Ordered oldest first, newest last. Chips are inserted at the front of the flow layout, so
     * they appear newest first. New searches cap the list at 10 entries.
     */
    public ArrayList<String> historyList;//历史记录的数据集合
    public RecyclerView resultRecyclerView;
    /**
     * Last trimmed search text, sent to the server as the content parameter and reused by reloads,
     * load-more and the PlayerGzEvent re-search.
     */
    public String keyword;//搜素内容
    public List<GVSearchVideoBean> videoList;
    public SmartRefreshLayout refreshLayout;
    public GVMySearchResultAdapter resultAdapter;
    /**
     * Registered on parentLayout by the first video search, before the presenter call, so
     * showVideos can use it without a null check.
     */
    public LoadService loadService;
    //当前操作的视频
    public GVSearchVideoBean currentVideo;
    /**
     * Set with currentVideo by every row action. onPraiseResult and the comment and reward
     * handlers act on whichever row was last touched, not on a row carried by the result.
     */
    public GVMySearchResultAdapter.MyHolder currentHolder;

    public SearchContract.Presenter presenter;

    /**
     * Registers for EventBus events, which onDestroy unregisters. It then creates the presenter
     * and requests hot words, rebuilds history chips from storage, and attaches the adapter and
     * scroll listener to the result list.
     */
    @Override
    public void initViews() {

        positionFromIntent = getIntent().getStringExtra("gvPosition");
        videoIdFromIntent = getIntent().getStringExtra("videoId");

        EventBus.getDefault().register(this);

        presenter = new SearchPresenter(this);
        // The hotword branch of loadData returns right after the presenter call, so the network
        // check at the end of loadData is skipped here.
        loadData("hotword");//加载热门搜索词
        loadHistory();//加载历史记录
        initResultAdapter();//初始化搜索结果的adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setAdapter(resultAdapter);
        addScrollListener();//添加RecyclerView滚动监听
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gv_search;
    }

    /**
     * Looks up every view, then binds listeners. Paging is turned off until showVideos receives a
     * full page of results.
     */
    @Override
    public void initData() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_search);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Both stay off until a page of at least 10 results switches them back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        parentLayout = (LinearLayout) findView(R.id.ll_gv_search_parent);
        backLayout = (RelativeLayout) findView(R.id.rl_gv_search_back);
        searchIcon = (ImageView) findView(R.id.img_gv_search_dosearch);
        clearImage = (ImageView) findView(R.id.img_gv_search_clear);
        searchInput = (EditText) findView(R.id.et_gv_search_word);
        searchButton = (TextView) findView(R.id.tv_gv_search_dosearch);
        historyAndHotLayout = (LinearLayout) findView(R.id.ll_gv_search_history_and_hot);
        deleteHistoryImage = (ImageView) findView(R.id.img_gv_search_delete);
        historyFlowLayout = (FlowLayout) findView(R.id.gv_search_history_flow);
        hotFlowLayout = (FlowLayout) findView(R.id.gv_search_hot_flow);
        resultRecyclerView = (RecyclerView) findView(R.id.rv_gv_search_result);
        bindListeners();
    }

    /**
     * Saves history before releasing the player. Unregistering here pairs with the register call
     * in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveHistory();
        if (videoPlayerManager != null) {
            videoPlayerManager.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The flag is set before stopPlayer so that an onStart callback arriving afterwards sees it
     * and pauses the player.
     */
    @Override
    public void onPause() {
        this.paused = true;
        stopPlayer();
        super.onPause();
    }

    /**
     * Clearing the flag lets later onStart callbacks keep playing; playback is not resumed here.
     */
    @Override
    public void onResume() {
        this.paused = false;
        super.onResume();
    }

    /**
     * 向服务器请求视频数据
     *
     * @param type videoword搜索视频 hotword 热门搜索词
     */
    private void loadData(String type) {

        // Any inline playback stops before new data replaces the list. The LoadSir wrapper is made
        // on the first video search, and its reload button restarts from offset 0. page_max 10
        // matches the size test in showVideos, where a page shorter than 10 ends paging.
        stopPlayer();
        if (type.equals("hotword")) {
            presenter.loadHotWords();
            return;
        }
        if (type.equals("videoword")) {
            if (loadService == null) {
                loadService = LoadSir.getDefault().register(parentLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        pageStart = 0;
                        loadData("videoword");
                    }
                });
            } else {
                loadService.showCallback(LoadingCallback.class);
            }

            Map<String, String> params = PublicParams.getStringParams(this);
            params.put("page_start", String.valueOf(pageStart));
            params.put("page_max", "10");
            params.put("content", keyword);
            presenter.searchVideos(params);
        }

        // Reached for any type other than hotword, after the request has already been sent;
        // without a network it overlays the error callback if one is registered and shows a toast.
        if (!NetworkState.isNetworkAvailable()) {
            if (loadService != null) {
                loadService.showCallback(NetworkErrorCallback.class);
            }
            ToastUtils.show(this, "请检查网络");
        }
    }

    /**
     * Acts only while playing. It pauses rather than releases, so the player and its data source
     * are kept, and calls onStop to restore the row's cover and pause icon and clear playingView.
     */
    public void stopPlayer() {
        if (videoPlayerManager != null && videoPlayerManager.isPlaying()) {
            videoPlayerManager.pause();
            if (playerListener != null) {
                playerListener.onStop();
            }
        }
    }

    /**
     * Delegates to the manager without checking play state; does nothing before the first
     * playVideo call.
     */
    public void resumePlayer() {
        if (videoPlayerManager != null) {
            videoPlayerManager.resume();
        }
    }

    /**
     * 更新历史数据（增删改），注册、绑定监听器
     */
    private void bindListeners() {
        // The editor action, search icon and search button run the same steps: trim the text,
        // reject empty input with a toast, reset the offset, search, show the result list and
        // update history. The editor handler returns false on every path, so the default IME
        // handling still runs.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search or done action, or a hardware Enter key-down; the key-up
                // of the same press carries ACTION_UP and does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    String temp = searchInput.getText().toString().trim();
                    keyword = temp;
                    if (TextUtils.isEmpty(temp)) {
                        ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                        return false;
                    }
                    pageStart = 0;
                    loadData("videoword");
                    historyAndHotLayout.setVisibility(View.GONE);
                    resultRecyclerView.setVisibility(View.VISIBLE);

                    //向TagFlowLayout中插入数据
                    if (historyList.contains(temp)) {//如果历史记录中包含这个条词，就移动这个词到第一条且不删除item
                        // A repeated term is moved to the end of the list and all chips are
                        // rebuilt. Example: [a, b, c] and a search for a gives [b, c, a], shown as
                        // chips a, c, b.
                        int clickIndex = historyList.indexOf(keyword);
                        historyList.remove(clickIndex);//先移除此词

                        historyList.add(keyword);//在将此词放到集合尾部
                        //再将历史记录的flowlayout清空，再重新初始化一遍
                        historyFlowLayout.removeAllViews();
                        for (int i = 0; i < historyList.size(); i++) {//遍历添加历史标签
                            String tag = historyList.get(i).trim();
                            addHistoryChip(tag, historyFlowLayout);
                        }
                    } else {
                        // When the list is full, the oldest entry (index 0) and the last chip
                        // (index 9), which shows that same entry, are removed together. This
                        // relies on the layout holding exactly one chip per list entry. Example:
                        // [t0..t9] plus x gives [t1..t9, x] and chips x, t9..t1.
                        if (historyList.size() == 10) {//不包含这个词，并且集合的size是10就移除第一条，在添加在集合尾部
                            //删除第一条，并添加这条
                            historyList.remove(0);
                            historyList.add(temp);
                            historyFlowLayout.removeViewAt(9);
                            addHistoryChip(keyword, historyFlowLayout);
                        } else {
                            historyList.add(temp);
                            //向TagFlowLayout中插入数据
                            addHistoryChip(keyword, historyFlowLayout);
                        }
                    }
                }
                // Returning false leaves the event unconsumed for the framework in every branch.
                return false;
            }
        });

        // Debounced by 500 ms, so the clear icon follows typing only after a pause. Observed on
        // the main thread because RxJava's timed debounce emits on its computation scheduler by
        // default.
        RxTextView.textChanges(searchInput)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        // Emptied text hides the clear icon and removes any loading, error or
                        // empty overlay so the history and hot-word area can be seen.
                        if (!TextUtils.isEmpty(charSequence)) {
                            clearImage.setVisibility(View.VISIBLE);
                        } else {
                            clearImage.setVisibility(View.GONE);
                            if (loadService != null) {
                                loadService.showSuccess();
                            }
                        }
                    }
                });
        // Hides the soft keyboard once the input loses focus.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {//隐藏键盘
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns to the history and hot-word view; the results keep their data and only become
        // hidden.
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                clearImage.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.GONE);
                historyAndHotLayout.setVisibility(View.VISIBLE);
                resultAdapter.notifyDataSetChanged();
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search-and-history steps as the editor action above.
                String temp = searchInput.getText().toString().trim();
                keyword = temp;
                if (TextUtils.isEmpty(temp)) {
                    ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                    return;
                }
                pageStart = 0;
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);

                //向TagFlowLayout中插入数据
                if (historyList.contains(temp)) {//如果历史记录中包含这个条词，就移动这个词到第一条且不删除item
                    int clickIndex = historyList.indexOf(keyword);
                    historyList.remove(clickIndex);//先移除此词
                    historyList.add(keyword);//在将此词放到集合尾部
                    //再将历史记录的flowlayout清空，再重新初始化一遍
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyList.size(); i++) {//遍历添加历史标签
                        String tag = historyList.get(i).trim();
                        addHistoryChip(tag, historyFlowLayout);
                    }
                } else {
                    if (historyList.size() == 10) {//不包含这个词，并且集合的size是10就移除第一条，在添加在集合尾部
                        //删除第一条，并添加这条
                        historyList.remove(0);
                        historyList.add(temp);
                        historyFlowLayout.removeViewAt(9);
                        addHistoryChip(keyword, historyFlowLayout);
                    } else {
                        historyList.add(temp);
                        //向TagFlowLayout中插入数据
                        addHistoryChip(keyword, historyFlowLayout);
                    }
                }
            }
        });
        deleteHistoryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the empty history to storage at once; saveHistory stores an empty string,
                // which loadHistory treats as no history.
                stopPlayer();
                historyList.clear();
                historyFlowLayout.removeAllViews();
                saveHistory();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search-and-history steps as the editor action above.
                String temp = searchInput.getText().toString().trim();
                keyword = temp;
                if (TextUtils.isEmpty(temp)) {
                    ToastUtils.show(GVSearchActivity.this, "搜索内容不能为空");
                    return;
                }
                pageStart = 0;
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);

                //向TagFlowLayout中插入数据
                if (historyList.contains(temp)) {//如果历史记录中包含这个条词，就移动这个词到第一条且不删除item
                    int clickIndex = historyList.indexOf(keyword);
                    historyList.remove(clickIndex);//先移除此词
                    historyList.add(keyword);//在将此词放到集合尾部
                    //再将历史记录的flowlayout清空，再重新初始化一遍
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyList.size(); i++) {//遍历添加历史标签
                        String tag = historyList.get(i).trim();
                        addHistoryChip(tag, historyFlowLayout);
                    }
                } else {
                    if (historyList.size() == 10) {//不包含这个词，并且集合的size是10就移除第一条，在添加在集合尾部
                        //删除第一条，并添加这条
                        historyList.remove(0);
                        historyList.add(temp);
                        historyFlowLayout.removeViewAt(9);
                        addHistoryChip(keyword, historyFlowLayout);
                    } else {
                        historyList.add(temp);
                        //向TagFlowLayout中插入数据
                        addHistoryChip(keyword, historyFlowLayout);
                    }
                }

            }
        });
    }

    /**
     * 增加RecyclerView滚动时候的监听，在滚动时候如果画面不完全可见就停止播放视频
     */
    private void addScrollListener() {
        // Checked on every scroll step. Once the playing row's play area is no longer fully
        // visible, the player is released, not just paused.
        resultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //正在播放的视频画面不再完整可见时释放播放器
                if (playingView != null && !isPlayerVisible(playingView, recyclerView)) {
                    // The manager exists here because playingView is only set inside playVideo,
                    // after the manager has been created.
                    videoPlayerManager.release();
                    if (playerListener != null) {
                        playerListener.onStop();
                    }
                    // Cleared here as well, since onStop only does so when a listener has been
                    // set.
                    playingView = null;
                }

            }
        });
    }

    /**
     * 更新可见的mediaPlayer的位置集合
     */
    private void updateVisiblePositions() {
        // Walks the attached children in layout order and collects the adapter positions of rows
        // whose play area is fully visible. Positions without an adapter index (-1) and duplicates
        // are skipped. playIndex restarts at the first entry.
        this.playIndex = 0;
        visiblePositions.clear();
        int childCount = resultRecyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = resultRecyclerView.getChildAt(i);
            View rl_gv_search_play = child.findViewById(R.id.rl_gv_search_item_play);
            boolean visible = isPlayerVisible(rl_gv_search_play, resultRecyclerView);
            if (visible) {
                int position = resultRecyclerView.getChildAdapterPosition(child);
                if (position >= 0 && !visiblePositions.contains(position)) {
                    visiblePositions.add(position);//存入可见的索引值
                }
            }
        }
    }

    /**
     * A position >= 0 reattaches the current player to that row's view and reuses its texture
     * without reloading. -1 releases the player and plays visiblePositions[playIndex] from its
     * URL. onComplete calls back with -1 to move on to the next queued row.
     */
    private void playVideo(int pendingSelectedPosition) {
        if (videoPlayerManager == null) {
            videoPlayerManager = VideoPlayerManager.create();
        }

        boolean isDirectlyStart = pendingSelectedPosition >= 0;
        if (!isDirectlyStart && (visiblePositions.size() == 0 || videoPlayerManager == null)) {
            return;
        }

        if (!isDirectlyStart) {
            videoPlayerManager.release();
        }

        int visiblePosition = pendingSelectedPosition;
        if (!isDirectlyStart) {
            //播放索引越界时从第一个可见位置重新开始
            playIndex = (playIndex >= visiblePositions.size()) ? 0 : playIndex;
            // Example: the queue holds [3] and onComplete has raised playIndex to 1; it wraps to
            // 0, so row 3 plays again from the start.
            visiblePosition = visiblePositions.get(playIndex);
        }

        // A position that is not laid out has no holder, so nothing plays; in -1 mode the earlier
        // release has already stopped the last video.
        GVMySearchResultAdapter.MyHolder holder = (GVMySearchResultAdapter.MyHolder) resultRecyclerView.findViewHolderForAdapterPosition(visiblePosition);
        if (holder == null) {
            return;
        }

        // Set before playback starts so the scroll listener watches the new row from its first
        // frame.
        playingView = holder.playLayout;

        // Reattaching shows the existing frames at once, so the cover is hidden right away; a
        // fresh load keeps the cover up until onStart hides it after 300 ms.
        if (isDirectlyStart) {
            holder.pauseImage.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.pauseImage.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            videoPlayerManager.reset();
            String videoUrl = ((GVSearchVideoBean) resultAdapter.getData().get(visiblePosition)).getVideo_url();
            videoPlayerManager.setDataSource(videoUrl);
        }

        videoPlayerManager.setVolume(1.0f);
        // A new listener is built on each call and captures this row's holder, so callbacks always
        // update the row set up last.
        playerListener = new VideoPlayerManager.PlayerListener() {
            @Override
            public void onComplete() {
                playIndex++;
                playVideo(-1);
            }

            @Override
            public void onRotate(int orientation) {
                holder.videoView.setRotation(orientation);
            }

            @Override
            public void onStart() {
                holder.pauseImage.setVisibility(View.GONE);
                holder.coverImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.coverImage.setVisibility(View.GONE);
                    }
                }, 300L);
                // Covers a start that completes after onPause has run, such as while a new source
                // is still preparing.
                if (paused && videoPlayerManager != null) {
                    videoPlayerManager.pause();
                }
            }

            @Override
            public void onStop() {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.pauseImage.setVisibility(View.VISIBLE);
                playingView = null;
            }

            @Override
            public void onProgress(long time) {
            }
        };
        videoPlayerManager.setPlayerListener(playerListener);

        // Reattach passes the player's existing TextureView to the row. A fresh load resets the
        // row's texture, hands its SurfaceTexture to the player and then starts playback.
        if (isDirectlyStart) {
            holder.videoView.resetTextureView(videoPlayerManager.getTextureView());
            videoPlayerManager.setVideoView(holder.videoView);
            holder.videoView.postInvalidate();
        } else {
            holder.videoView.resetTextureView();
            videoPlayerManager.setVideoView(holder.videoView);
            videoPlayerManager.setSurfaceTexture(holder.videoView.getSurfaceTexture());
            videoPlayerManager.startPlayback();
        }
    }

    /**
     * With no network it only shows a toast. On Wi-Fi, or on mobile data once
     * PlayConfig.wifiAllowed is true, the queue is cut to the tapped position and playback starts.
     * Otherwise a dialog asks first.
     */
    private void checkNetworkAndPlay(final int visiblePosition) {

        if (!NetworkState.isNetworkAvailable()) {
            ToastUtils.show(context, "您暂无相关网络数据，请检测网络设置");
            return;
        }

        if (NetworkState.isWifiConnected()) {
            visiblePositions.clear();//将可见的都清空，只有点击哪个就播放哪个
            this.playIndex = 0;
            visiblePositions.add(visiblePosition);
            playVideo(-1);
        } else {
            //尚未允许非wifi网络播放时提示用户
            if (!PlayConfig.wifiAllowed) {
                // The flag is a shared static in PlayConfig, so accepting once skips this dialog
                // on later plays until something sets it false again; declining leaves it false.
                new WifiCheckDialog(context, new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        PlayConfig.wifiAllowed = false;
                    }

                    @Override
                    public void rightClick() {
                        PlayConfig.wifiAllowed = true;
                        visiblePositions.clear();//将可见的都清空，只有点击哪个就播放哪个
                        playIndex = 0;
                        visiblePositions.add(visiblePosition);
                        playVideo(-1);
                    }
                }).show();
            } else {
                visiblePositions.clear();//将可见的都清空，只有点击哪个就播放哪个
                this.playIndex = 0;
                visiblePositions.add(visiblePosition);
                playVideo(-1);
            }
        }
    }

    /**
     * The adapter is built over videoList. Share taps only record the tapped bean as currentVideo.
     * Row actions arrive as numeric codes and are routed in the switch below, after currentVideo
     * and currentHolder are set.
     */
    private void initResultAdapter() {
        videoList = new ArrayList<>();
        resultAdapter = new GVMySearchResultAdapter(this, videoList);
        resultAdapter.addChildClickViewIds(new int[]{R.id.rl_gv_common_item_share});
        resultAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GVSearchVideoBean bean = (GVSearchVideoBean) resultAdapter.getData().get(position);
                currentVideo = bean;
                view.getId();
            }
        });
        resultAdapter.setOnActionListener(new OnItemActionListener<GVSearchVideoBean, GVMySearchResultAdapter.MyHolder>() {
            @Override
            public void onItemAction(GVSearchVideoBean video, GVMySearchResultAdapter.MyHolder holder, int action) {
                if (video == null || holder == null) {
                    return;
                }

                currentVideo = video;
                currentHolder = holder;
                switch (action) {
                    case 10009://游戏入口
                        // Opens the game using the video's jump rule and its app id as a string.
                        AppJumpHelper.jump(GVSearchActivity.this, video.getJump_rule(), String.valueOf(video.getApp_id()));
                        break;
                    case 10010://打赏
                        Intent intentShang = new Intent(GVSearchActivity.this, GVShangActivity.class);
                        intentShang.putExtra("video_id", String.valueOf(video.getId()));
                        // A missing head frame is sent as an empty URL instead of failing on the
                        // null.
                        intentShang.putExtra("head_fragme_url", String.valueOf(video.getHead_frame() == null ? "" : video.getHead_frame().getUrl()));
                        intentShang.putExtra("video_user_id", video.getVideo_user_id());
                        intentShang.putExtra("head_url", video.getVideo_head_url());
                        intentShang.putExtra("user_nick", video.getVideo_user_nick());
                        // The position is sent as text; updateShangCount later indexes the adapter
                        // data with the position carried by the returned event.
                        intentShang.putExtra("position", String.valueOf(resultAdapter.getData().indexOf(currentVideo)));
                        intentShang.putExtra("shangType", "search");
                        startActivity(intentShang);
                        GVSearchActivity.this.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;
                    case 10004://评论
                        Intent intentComment = new Intent(GVSearchActivity.this, GVCommentActivity.class);
                        intentComment.putExtra("video_id", String.valueOf(video.getId()));
                        intentComment.putExtra("position", String.valueOf(resultAdapter.getData().indexOf(currentVideo)));
                        intentComment.putExtra("commentType", "search");
                        startActivity(intentComment);
                        GVSearchActivity.this.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;
                    case 10002://点赞
                        // Example: is_praise "0" sends flag "1" to like; any other value sends "2"
                        // to unlike. onPraiseResult applies the change to currentVideo.
                        String starFlag = video.getIs_praise().equals("0") ? "1" : "2";
                        Map<String, String> params = PublicParams.getStringParams(GVSearchActivity.this);
                        params.put("video_id", String.valueOf(video.getId()));
                        params.put("flag", starFlag);
                        presenter.likeVideo(params);
                        break;
                    case 10001://打开视频播放页
                        // Width and height fall back to 0 when they do not parse.
                        AppJumpHelper.launchVideoPlayer(GVSearchActivity.this, String.valueOf(video.getId()), "1", video.getVideo_url(), video.getVideo_cover_img(),
                                holder.videoView, AppIdHelper.parseInt(video.getWidth(), 0), AppIdHelper.parseInt(video.getHeight(), 0));
                        break;
                    // Tapping the playing row toggles pause and resume along with its pause icon.
                    // Tapping another row starts it only while that row shows its pause icon. With
                    // nothing playing, the tapped row starts.
                    case 10008://播放或暂停
                        if (playingView != null) {
                            if (playingView == holder.playLayout) {
                                if (videoPlayerManager.isPlaying()) {
                                    videoPlayerManager.pause();
                                    holder.pauseImage.setVisibility(View.VISIBLE);
                                } else {
                                    videoPlayerManager.resume();
                                    holder.pauseImage.setVisibility(View.GONE);
                                }
                            } else if (holder.pauseImage.getVisibility() == View.VISIBLE) {
                                checkNetworkAndPlay(resultAdapter.getData().indexOf(currentVideo));
                            }
                        } else {
                            checkNetworkAndPlay(resultAdapter.getData().indexOf(currentVideo));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Re-runs the current keyword search from the first page.
     */
    @Subscribe
    public void playerGzEvent(PlayerGzEvent event) {
        pageStart = 0;
        loadData("videoword");
    }

    //评论
    @Subscribe
    public void recCommentEvent(GVReleaseCommentFromSearchEvent event) {
        // Reads currentVideo whenever videoIdFromIntent is non-empty, so a row action must have
        // set it first. On a match, the new comment count is forwarded for the position given in
        // the intent.
        if (!TextUtils.isEmpty(videoIdFromIntent) && videoIdFromIntent.equals(String.valueOf((currentVideo.getId())))) {
            if (!TextUtils.isEmpty(positionFromIntent)) {
                RefreshCommentEvent refreshCommentEvent = new RefreshCommentEvent();
                refreshCommentEvent.setPosition(Integer.parseInt(positionFromIntent));
                refreshCommentEvent.setCommentNum(event.getCommentNum());
                EventBus.getDefault().post(refreshCommentEvent);
            }
        }
        updateCommentCount(event);
    }


    //打赏
    @Subscribe
    public void recShangEvent(RefreshShangFromSearchEvent event) {
        // The local count is updated before the event is forwarded; this handler also reads
        // currentVideo, so it has the same precondition.
        updateShangCount(event);
        if (!TextUtils.isEmpty(videoIdFromIntent) && videoIdFromIntent.equals(String.valueOf((currentVideo.getId())))) {
            if (!TextUtils.isEmpty(positionFromIntent)) {
                RefreshShangEvent refreshShangEvent = new RefreshShangEvent();
                refreshShangEvent.setPosition(Integer.parseInt(positionFromIntent));
                refreshShangEvent.setBmdNum(event.getBmdNum());
                EventBus.getDefault().post(refreshShangEvent);
            }
        }
    }

    /**
     * A null list means the request failed. On the first page the overlay shows a network or
     * server error, chosen by connectivity; on later pages the existing rows stay. Example: a
     * first page of 10 enables paging; load-more sends offset 10, and a second page of 4 ends
     * paging with 14 rows.
     */
    @Override
    public void showVideos(List<GVSearchVideoBean> list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list == null) {
            if (pageStart == 0) {
                if (!NetworkState.isNetworkAvailable()) {
                    loadService.showCallback(NetworkErrorCallback.class);
                } else {
                    loadService.showCallback(ServerErrorCallback.class);
                }
            }
            return;
        }
        if (pageStart == 0) {
            videoList.clear();
        }

        if (list.size() < 10) {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            //恢复上拉下拉的开关
            refreshLayout.setEnableRefresh(true);
            // Refresh is switched on and off together with load-more, so a short first page also
            // turns off pull-to-refresh.
            refreshLayout.setEnableLoadMore(true);
        }
        //显示空数据图
        if (list.size() == 0 && pageStart == 0) {
            // Shown only for an empty first page; an empty later page just leaves paging turned
            // off.
            loadService.showCallback(EmptyCallback.class);
            return;
        }

        loadService.showSuccess();
        videoList.addAll(list);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Restarts the current keyword from offset 0; showVideos clears the old rows when the first
     * page arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageStart = 0;
        loadData("videoword");
    }

    /**
     * Uses the loaded count as the next offset, so with 10-row pages the second request starts at
     * 10.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageStart = videoList.size();
        loadData("videoword");
    }

    /**
     * Tags are walked from last to first, and each new chip is inserted at the front, so the chips
     * end up in server order. Indices above 19 are skipped, so at most the first 20 are shown.
     * Example: [a, b, c] adds c, then b, then a, giving a, b, c.
     */
    @Override
    public void showHotWords(List<GVSearchWordBean> tags) {
        if (null == tags) {
            return;
        }
        //初始化热门搜索TagFlowLayout
        for (int i = tags.size() - 1; i > -1; i--) {//遍历添加热门搜索标签
            // Reusing addHistoryChip means that tapping a hot word searches it and adds it to
            // history.
            if (i > 19) continue;//只添加20条数据
            String tag = tags.get(i).getContent();
            addHistoryChip(tag, hotFlowLayout);
        }
    }

    /**
     * A null result shows a failure toast. A state of "0" shows the server message and changes
     * nothing. Any other state flips currentVideo's like flag and count, updates currentHolder's
     * icon and number, and forwards a star event when the video matches the intent.
     */
    @Override
    public void onPraiseResult(GVDataObject result) {
        if (result == null) {
            ToastUtils.show(this, "修改失败");
            return;
        }
        ToastUtils.show(this, result.getMsg());
        if (result.getState().equals("0")) return;
        String flag = currentVideo.getIs_praise();
        int originCount = currentVideo.getLike_num();
        if (flag.equals("1")) {
            if (!TextUtils.isEmpty(videoIdFromIntent) && videoIdFromIntent.equals(String.valueOf((currentVideo.getId())))) {
                if (!TextUtils.isEmpty(positionFromIntent)) {
                    RefreshStarEvent refreshStarEvent = new RefreshStarEvent();
                    refreshStarEvent.setPosition(Integer.parseInt(positionFromIntent));
                    // Unliking forwards -1, while liking forwards the new total. Example: like_num
                    // 5 and is_praise "0" gives count 6, flag "1" and starNum 6.
                    refreshStarEvent.setStarNum(-1);
                    EventBus.getDefault().post(refreshStarEvent);
                }
            }
            originCount--;
            currentVideo.setIs_praise("0");
            currentHolder.likeImage.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_no));
        } else {
            if (!TextUtils.isEmpty(videoIdFromIntent) && videoIdFromIntent.equals(String.valueOf((currentVideo.getId())))) {
                if (!TextUtils.isEmpty(positionFromIntent)) {
                    RefreshStarEvent refreshStarEvent = new RefreshStarEvent();
                    refreshStarEvent.setPosition(Integer.parseInt(positionFromIntent));
                    refreshStarEvent.setStarNum(currentVideo.getLike_num() + 1);
                    EventBus.getDefault().post(refreshStarEvent);
                }
            }
            originCount++;
            currentVideo.setIs_praise("1");
            currentHolder.likeImage.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_yes));
        }
        currentVideo.setLike_num(originCount);
        currentHolder.likeNumText.setText(String.valueOf(originCount));
    }

    /**
     * 打赏结果回调
     */
    public void updateShangCount(RefreshShangFromSearchEvent bmdSuccessEvent) {
        // Adds the event's amount to the stored count at the event's position and writes it back;
        // the position must lie within the adapter data. Example: 120 stored plus 30 gives 150,
        // formatted by ScreenUtils.formatCount.
        int originCount = ((GVSearchVideoBean) resultAdapter.getData().get(bmdSuccessEvent.getPosition())).getBm_dou_num();
        originCount = originCount + bmdSuccessEvent.getBmdNum();
        ((GVSearchVideoBean) resultAdapter.getData().get(bmdSuccessEvent.getPosition())).setBm_dou_num(originCount);
        TextView shangTitle = (TextView) resultAdapter.getCountViews().get(String.valueOf(bmdSuccessEvent.getPosition()));
        // A row recycled since then is no longer mapped; it shows the new count when rebound.
        if (shangTitle != null) {
            shangTitle.setText(ScreenUtils.formatCount((float) originCount));
        }
    }

    /**
     * 评论结果回调
     */
    public void updateCommentCount(GVReleaseCommentFromSearchEvent event) {
        // Changes only the text of the last-touched row; nothing is done when no row action has
        // happened yet.
        if (currentHolder != null) {
            currentHolder.commentNumText.setText(ScreenUtils.formatCount((float) event.getCommentNum()));
        }
    }

    /**
     * 加载历史记录
     */
    private void loadHistory() {
        //向TagFlowLayout中添加数据
        String history = KvStore.INSTANCE.getString("gamevideohistory");
        // Always replaced with a new list, so later adds and removes work. Arrays.asList returns a
        // fixed-size list, which is why its entries are copied in here. A missing or empty stored
        // value leaves no entries and no chips.
        historyList = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            List<String> tags = Arrays.asList(history.split("#"));
            historyList.addAll(tags);

            //历史记录
            historyFlowLayout.removeAllViews();
            for (int i = 0; i < historyList.size(); i++) {//遍历添加历史标签
                String tagT = historyList.get(i);
                addHistoryChip(tagT, historyFlowLayout);
            }
        }
    }

    /**
     * 添加一个标签到指定的流式布局的最前面，点击标签即按该词搜索
     */
    private void addHistoryChip(final String tag, final FlowLayout flowLineNewLinLayout) {
        // Builds a chip with dp-based height, margins and horizontal padding, while the left
        // margin and vertical padding are raw pixel counts. Tapping it copies its text to the
        // input and runs the same search-and-history steps as the search button, without the empty
        // check.
        final TextView tagView = new TextView(GVSearchActivity.this);
        tagView.setBackground(getResources().getDrawable(R.drawable.shape_gv_search_word_tv));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this, 32f));
        params.leftMargin = 8;
        params.bottomMargin = DensityUtils.dp2px(this, 6f);
        params.topMargin = DensityUtils.dp2px(this, 6f);
        params.rightMargin = DensityUtils.dp2px(this, 8f);
        tagView.setLayoutParams(params);
        tagView.setSingleLine();
        tagView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp10),
                8, getResources().getDimensionPixelOffset(R.dimen.dp10), 8);
        tagView.setText(tag);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextColor(getResources().getColor(R.color.gamevideo_txt_323232));

        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = tagView.getText().toString().trim();
                searchInput.setText(keyword);
                pageStart = 0;
                loadData("videoword");
                historyAndHotLayout.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.VISIBLE);

                //向TagFlowLayout中插入数据
                if (historyList.contains(keyword)) {//如果历史记录中包含这个条词，就移动这个词到第一条且不删除item
                    // Same history update as the search button: a repeat moves to the end and all
                    // chips are rebuilt, or at 10 entries the oldest entry and the last chip go.
                    int clickIndex = historyList.indexOf(keyword);
                    historyList.remove(clickIndex);//先移除此词
                    historyList.add(keyword);//在将此词放到集合尾部
                    //再将历史记录的flowlayout清空，再重新初始化一遍
                    historyFlowLayout.removeAllViews();
                    for (int i = 0; i < historyList.size(); i++) {//遍历添加历史标签
                        String tag = historyList.get(i).trim();
                        addHistoryChip(tag, historyFlowLayout);
                    }
                } else {
                    if (historyList.size() == 10) {//不包含这个词，并且集合的size是10就移除第一条，在添加在集合尾部
                        //删除第一条，并添加这条
                        historyList.remove(0);
                        historyList.add(keyword);
                        historyFlowLayout.removeViewAt(9);
                        addHistoryChip(keyword, historyFlowLayout);
                    } else {
                        historyList.add(keyword);
                        //向TagFlowLayout中插入数据
                        addHistoryChip(keyword, historyFlowLayout);
                    }
                }
            }
        });
        // Index 0 places the newest chip first, which is what the index-9 removal for a full
        // history depends on.
        flowLineNewLinLayout.addView(tagView, 0);
    }

    /**
     * Joins the entries with '#' and no trailing separator: [a, b] is stored as "a#b" and an empty
     * list as "". It is skipped when the history was never loaded.
     */
    private void saveHistory() {
        if (historyList == null) return;
        int size = historyList.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(historyList.get(i));
            if (i == size - 1) continue;
            sb.append("#");
        }
        KvStore.INSTANCE.putValue("gamevideohistory", sb.toString());
    }

    /**
     * 判断view在竖直方向上是否完整地处于parent的显示范围内
     */
    private boolean isPlayerVisible(View view, View parent) {
        // Compares screen coordinates: the view's top must lie between the parent's top and the
        // parent's bottom minus the view's height. Example: with the parent at top 200 and 1000
        // tall, a 300-tall view counts only with its top in [200, 900]. A null argument gives
        // false.
        boolean visible = false;
        if (view != null && parent != null) {
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            int[] parentLocation = new int[2];
            parent.getLocationOnScreen(parentLocation);
            if (viewLocation[1] >= parentLocation[1] && viewLocation[1] <= parentLocation[1] + parent.getHeight() - view.getHeight()) {
                visible = true;
            }
        }
        return visible;
    }
}
