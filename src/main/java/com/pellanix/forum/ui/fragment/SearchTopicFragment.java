/*
 * Shows topics matching a search keyword in a swipe-to-refresh RecyclerView, paged through a
 * LoadMoreAdapter wrapper. The keyword arrives as a SearchKeyEvent on EventBus. getSearchKey
 * stores it and reloads from offset 0 through the wrapper's load-more listener, which calls
 * SearchTopicPresenter only while isRequesting is true. Replies come back through the
 * SearchTopicView methods, which fill SearchTopicAdapter and report success, empty or failure
 * through the callback saved by the latest onLoadMore. The fragment registers with EventBus when
 * its view is created and unregisters in onDestroy.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pellanix.forum.ui.adapter.SearchTopicAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.core.event.SearchKeyEvent;
import lib.forum.core.ui.base.BaseFragment;
import lib.forum.core.ui.presenter.impl.SearchTopicPresenter;
import lib.forum.core.ui.view.SearchTopicView;
import app.util.ToastUtils;
import ui.paging.LoadMoreAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTopicFragment extends BaseFragment implements SearchTopicView {

    private long lastRefreshTime;
    /**
     * Bound to the Looper of the constructing thread; presenter calls are posted through it
     * instead of running inside the callback that triggered them.
     */
    private Handler handler = new Handler();
    private LoadMoreAdapter<TopicListInfo> wrapperAdapter;
    /**
     * Set by each onLoadMore call and used by the result methods to report the outcome of the
     * latest request.
     */
    private LoadMoreAdapter.LoadMoreCallback loadCallback;
    private SearchTopicAdapter adapter;
    private SearchTopicPresenter Presenter;
    private int page = 0;	    //页码用于设置起始点
    /**
     * Gate read when the posted load-more task runs. getSearchKey, pull-to-refresh and a list
     * reply set it, and an empty or failed status clears it, so the wrapper's own requests are
     * dropped until the next search or refresh.
     */
    private boolean isRequesting = false;
    /**
     * Null until the first SearchKeyEvent; it is passed to the presenter as given.
     */
    private String searchKeyword;

    @BindView(R.id.id_activity_offline)
    LinearLayout mLayoutOffLine;
    @BindView(R.id.id_activity_loadlose)
    LinearLayout mLayoutLoadLose;
    @BindView(R.id.id_activity_emptyView)
    LinearLayout mEmptyView;
    @BindView(R.id.csv)
    ContentStatusView csv;
    @BindView(R.id.swipe_refresh_Layout)
    PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(5440)
    PageRecyclerView recyclerPost;

    public static SearchTopicFragment newInstance() {
        Bundle args = new Bundle();
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_search_topic;
    }


    private void initListeners() {

        // A pull within 2050 ms of the previous pull, accepted or not, only drops the spinner.
        // Because the time is saved either way, steady pulls every 2 seconds never reload. An
        // accepted refresh reuses the current keyword.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (System.currentTimeMillis() - lastRefreshTime < 2050) {
                if (swipeRefreshLayout != null ) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                handler.post(() -> {

                    isRequesting = true;
                    refreshList(wrapperAdapter);
                });
            }
            lastRefreshTime = System.currentTimeMillis();
        });

        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first laid-out child, or 0 for a null or empty list.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Refresh is allowed only while the first child's top edge is not above the list's
                // top.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }


    /**
     * Called on each view creation, so it replaces the adapters and the load-more listener on the
     * new views; the presenter and keyword carry over.
     */
    private void initView() {

        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);//调整小圈效果
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        adapter = new SearchTopicAdapter(getContext(),"1");
        wrapperAdapter = new LoadMoreAdapter<>(adapter, "custom");
        // Saves the callback and offset first, then posts the request; the gate is checked when
        // the post runs, not at this point.
        wrapperAdapter.setLoadMoreListener((page, pageSize, loadCallback) -> {
            this.loadCallback = loadCallback;
            this.page = page;
            handler.post(() -> {
                if (isRequesting) {

                    Presenter.searchTopics(searchKeyword, this.page, pageSize, "");
                }
            });
        });
        recyclerPost.setAdapter(wrapperAdapter);
        initListeners();
    }

    /**
     * Clears the gate before handling the status, so later load-more calls stay silent until the
     * next search, refresh or successful list.
     */
    @Override
    public void onTopicLoadState(int resultStatus) {
        isRequesting = false;
        // 1001: empty result, 1002: request failed
        if (resultStatus == 1001) {
            adapter.getData().clear();
            loadCallback.onEmpty();
            wrapperAdapter.notifyDataSetChanged();

        } else if (resultStatus == 1002) {
            loadCallback.onFailed();
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Offsets 0 through 9 replace the rows, and larger offsets append. For example, offset 0 from
     * getSearchKey replaces the list, while a load-more at offset 10 adds to it.
     */
    @Override
    public void showTopicList(TopicListInfo topicListInfo) {

        // Re-arms the load-more listener for the next page.
        isRequesting = true;
        if (page >= 0 && page < 10) {
            ArrayList<TopicInfo> refreshData = topicListInfo.data;
            adapter.setData(refreshData);
            loadCallback.onSuccess();
        } else {
            ArrayList<TopicInfo> loadMoreData = topicListInfo.data;
            adapter.addData(loadMoreData);
            loadCallback.onSuccess();
        }
    }


    @Subscribe
    public void getSearchKey(SearchKeyEvent bean) {
        page = 0;
        searchKeyword = bean.getKeyword();
        // Requests offset 0, size 10 through the load-more path, so loadCallback is set before a
        // reply arrives.
        isRequesting = true;
        refreshList(wrapperAdapter);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onViewCreated; a recreated view does not register again while
        // still registered.
        EventBus.getDefault().unregister(this);
        // The presenter is kept across view recreations and is detached only here.
        if (Presenter != null)
            Presenter.detach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created once per fragment instance, so a recreated view keeps the same presenter.
        if (Presenter == null) {
            Presenter = new SearchTopicPresenter(mActivity,this);
        }

        initView();
    }

    /**
     * Shows the message, then marks the current load as failed on the wrapper's footer.
     */
    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(getContext(), errorMsg);
        loadCallback.onFailed();
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String errorMsg) {
    }

    /**
     * Reloads from offset 0 with 10 items by calling the wrapper's own listener. The callback
     * passed in maps each outcome onto the footer states. The spinner is stopped at once, before
     * the reply arrives.
     */
    private void refreshList(final LoadMoreAdapter adapter) {

        adapter.getLoadMoreListener().onLoadMore(0, 10, new LoadMoreAdapter.LoadMoreCallback() {
            @Override
            public void onNoMore() {
                adapter.showLoadEnd();
            }

            @Override
            public void onFailed() {
                adapter.showLoadFailed();
            }

            @Override
            public void onEmpty() {
                adapter.showEmpty();
            }

            @Override
            public void onSuccess() {
                adapter.showLoadComplete();
                adapter.notifyDataSetChanged();
            }
        });

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

}
