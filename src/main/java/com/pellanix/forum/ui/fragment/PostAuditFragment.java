/*
 * Lists posts awaiting audit for one forum in a paged list with pull-to-refresh. onViewCreated
 * reads forumId and calls loadData, which on its first call creates an AuditPresenter and requests
 * items 0 to 10. loadData then wraps an AuditAdapter in a LoadMoreAdapter, and on later calls it
 * reloads page 0 instead. Load-more requests pass through the adapter's listener, which stores the
 * page and callback and asks the presenter only while dataLoaded is true; results return through
 * showAuditList and onLoadStatus. onResume, pull-to-refresh and showMessage also request the audit
 * info, which showAuditData forwards on EventBus.
 */
package com.pellanix.forum.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellanix.forum.ui.TopicActivityForum;
import com.pellanix.forum.ui.adapter.AuditAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.AuditInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.util.ToastUtils;
import ui.paging.LoadMoreAdapter;
import lib.forum.core.ui.base.BaseFragment;
import lib.forum.core.ui.presenter.impl.AuditPresenter;
import lib.forum.core.ui.view.AuditView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 审核帖子
 *
 */

public class PostAuditFragment extends BaseFragment implements AuditView {
    @BindView(R2.id.recycler_post)
    public PageRecyclerView recyclerPost;
    @BindView(R2.id.swipe_refresh_Layout)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.csv)
    public ContentStatusView csv;
    @BindView(R2.id.id_activity_offline)
    public LinearLayout mLayoutOffLine;
    @BindView(R2.id.id_activity_loadlose)
    public LinearLayout mLayoutLoadLose;
    @BindView(R2.id.id_activity_emptyView)
    public LinearLayout mEmptyView;
    /**
     * This is read from the "forumId" argument. The Bundle made by newInstance holds no such key,
     * so forumId stays null unless the caller adds it.
     */
    public String forumId;
    public AuditAdapter auditAdapter;
    /**
     * The load-more listener sets this, and the last callback stored is the one that showAuditList
     * and onLoadStatus report to.
     */
    public LoadMoreAdapter.LoadMoreCallback loadCallback;
    public LoadMoreAdapter<AuditInfo> pagedAdapter;
    public AuditPresenter presenter;
    public ArrayList<AuditInfo> refreshData, moreData;
    public List<AuditInfo> auditList;
    /**
     * This records every pull, accepted or not, and pull-to-refresh compares against it to reject
     * pulls under 2050 ms apart.
     */
    public long lastRefreshTime;
    public Handler handler = new Handler();
    public int page = 0;

    /*** 是否调用接口 */
    public int requestCount = 1;
    /**
     * The load-more listener sends requests only while this is true. onLoadStatus sets it false,
     * and loadData and pull-to-refresh set it true again.
     */
    public boolean dataLoaded = false;

    /**
     * 创建fragment实例
     */
    public static PostAuditFragment newInstance() {
        Bundle args = new Bundle();
        PostAuditFragment fragment = new PostAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    /**
     * 初始化presenter 数据加载
     */
    private void loadData() {
        String labelId = "1";
        int defaultPageStart = 0;
        int defaultPageEnd = 10;
        //只调用一次
        if (requestCount == 1) {
            // Trace: the first call sees 1, creates the presenter and loads, then moves the count
            // to 2. A second call sees 2, skips this block, moves the count to 3 and takes the
            // reload branch below. The presenter must exist before setupRecyclerView passes it to
            // AuditAdapter.
            presenter = new AuditPresenter(getActivity(), this);
            presenter.loadAuditList(labelId, defaultPageStart, defaultPageEnd, forumId);
        }
        requestCount++;

        setupRecyclerView();
        // A recreated view gets a fresh, empty adapter, so reload the first page into it.
        if (requestCount > 2) {
            dataLoaded = true;
            refreshList(pagedAdapter);
        }
    }


    private void bindListeners() {
        auditList = auditAdapter.getData();
        auditAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), TopicActivityForum.class);
            Bundle b = new Bundle();
            // The position indexes auditList, which was taken from auditAdapter when these
            // listeners were bound.
            b.putString("topicId", auditList.get(position).id);
            intent.putExtras(b);
            getActivity().startActivity(intent);
        });
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The first pull always passes because lastRefreshTime starts at 0. Take pulls at 0,
            // 1000 and 2500 ms: the second comes 1000 ms and the third 1500 ms after the one
            // before, so both are rejected and the spinner is stopped.
            if (System.currentTimeMillis() - lastRefreshTime >= 2050) {
                handler.post(() -> {
                    dataLoaded = true;
                    presenter.loadAuditInfo(forumId);
                    refreshList(pagedAdapter);
                });
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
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
                // An empty list counts as top 0. Refresh is enabled only when the first child is
                // not above the top edge and the list cannot scroll further up, so a downward drag
                // mid-list scrolls instead of refreshing.
                int firstTop = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(firstTop >= 0 && (recyclerView == null || !recyclerView.canScrollVertically(-1)));
            }
        });
    }


    @Override
    public void showAuditData(AuditBean topics) {
        // The bean goes as is to any EventBus subscriber; this class has no subscriber method for
        // it.
        EventBus.getDefault().post(topics);
    }

    @Override
    public void showAuditList(AuditBean topics) {
        dataLoaded = true;
        // With a limit of 10, page 0 replaces the items and page 10 appends them. page is assigned
        // only in the load-more listener, right after loadCallback is stored.
        if (page >= 0 && page < 10) {
            refreshData = topics.data;
            auditAdapter.setData(refreshData);
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        } else {
            moreData = topics.data;
            auditAdapter.addData(moreData);
            loadCallback.onSuccess();
        }
    }

    @Override
    public void showMessage(MsgInfo msgInfo) {
        ToastUtils.show(getContext(), msgInfo.msg);
        presenter.loadAuditInfo(forumId);
    }

    @Override
    public void onLoadStatus(int status) {
        // Any status blocks load-more until a refresh sets dataLoaded again. Status 1001 clears
        // the items and reports empty, 1002 reports failure, and other values only change the
        // flag.
        dataLoaded = false;
        if (status == 1001) {
            auditAdapter.getData().clear();
            if (loadCallback != null) {
                loadCallback.onEmpty();
            }
            pagedAdapter.notifyDataSetChanged();
        } else if (status == 1002) {
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
            pagedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {}

    @Override
    public void showError(String msg) {}

    @Override
    public void showLoading(String s) {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadAuditInfo(forumId);
    }

    private void setupRecyclerView() {
        // With scale false, the spinner starts 150 and settles 350 pixels from the top.
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(linearLayoutManager);
        auditAdapter = new AuditAdapter(getContext(), presenter, "1");
        pagedAdapter = new LoadMoreAdapter<>(auditAdapter, "");
        pagedAdapter.setLoadMoreListener((page, limit, loadMoreCallback) -> {
            loadCallback = loadMoreCallback;
            this.page = page;
            // The request is posted to handler and sent only if dataLoaded is still true when the
            // posted task runs.
            handler.post(() -> {
                if (dataLoaded) {
                    presenter.loadAuditList("1", this.page, limit, forumId);
                }

            });
        });
        recyclerPost.setAdapter(pagedAdapter);

        bindListeners();
    }

    private void refreshList(LoadMoreAdapter pagedAdapter) {
        // This calls the listener directly for page 0 with limit 10. Its callback becomes the
        // stored loadCallback and moves the footer to complete, no-more, failed or empty.
        pagedAdapter.getLoadMoreListener()
                .onLoadMore(0, 10, new LoadMoreAdapter.LoadMoreCallback() {
                    @Override
                    public void onSuccess() {
                        pagedAdapter.showLoadComplete();
                        pagedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNoMore() {
                        pagedAdapter.showNoMore();
                    }

                    @Override
                    public void onFailed() {
                        pagedAdapter.showLoadFailed();
                    }

                    @Override
                    public void onEmpty() {
                        pagedAdapter.showEmpty();
                    }
                });
        // The spinner stops right after the request is posted, not when the result arrives.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            forumId = mBundle.getString("forumId");
        }
        loadData();
    }
}
