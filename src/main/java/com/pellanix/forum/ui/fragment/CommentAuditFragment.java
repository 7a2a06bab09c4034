/*
 * Shows a paged list of type "3" audit entries for one forum. requestData creates an
 * AuditPresenter and asks for the first 10 entries. initRecyclerView wraps AuditAdapter in a
 * LoadMoreAdapter whose listener stores the callback and page index, then posts a presenter
 * request that runs only while loading is true. The presenter answers through showAuditList, which
 * replaces or appends rows, and onLoadStatus, which reports empty or no-more results. Both finish
 * the stored callback. Pull-to-refresh and a recreated view re-run the listener at index 0 through
 * bindLoadMore.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pellanix.forum.ui.adapter.AuditAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.AuditInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import ui.paging.BaseListAdapter;
import ui.paging.LoadMoreAdapter;
import app.util.ToastUtils;
import lib.forum.core.ui.base.BaseFragment;
import lib.forum.core.ui.presenter.impl.AuditPresenter;
import lib.forum.core.ui.view.AuditView;

import java.util.ArrayList;
import java.util.List;

public class CommentAuditFragment extends BaseFragment implements AuditView {

    @BindView(R.id.recycler_post)
    public PageRecyclerView recyclerPost;

    @BindView(R.id.swipe_refresh_Layout)
    public PageSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.csv)
    public ContentStatusView csv;

    @BindView(R.id.id_activity_offline)
    public LinearLayout mLayoutOffLine;

    @BindView(R.id.id_activity_loadlose)
    public LinearLayout mLayoutLoadLose;

    @BindView(R.id.id_activity_emptyView)
    public LinearLayout mEmptyView;

    public String forumId;

    public AuditPresenter presenter;

    public List<AuditInfo> auditList;

    public AuditAdapter auditAdapter;

    public LinearLayoutManager layoutManager;
    /**
     * The most recent callback handed to the load-more listener; showAuditList and onLoadStatus
     * report outcomes to it.
     */
    public LoadMoreAdapter.LoadMoreCallback loadCallback;
    public Handler handler = new Handler();
    /**
     * Last index requested through the listener. showAuditList uses it to choose between replacing
     * and appending rows.
     */
    public int pageIndex = 0; //开始位置
    public LoadMoreAdapter<AuditInfo> loadMoreAdapter;//分页adapter
    /**
     * Time of the last pull-to-refresh gesture, used for the 2050 ms throttle.
     */
    public long lastRefreshTime;
    /**
     * Counts requestData calls, so the presenter is created only on the first one.
     */
    public int nextPage = 1;
    /**
     * Gate read by the posted load request. It is set true before a refresh and by showAuditList,
     * and false by onLoadStatus.
     */
    public boolean loading = false;
    public ArrayList<AuditInfo> refreshData;
    public ArrayList<AuditInfo> loadMoreData;

    public static CommentAuditFragment newInstance() {
        Bundle args = new Bundle();
        CommentAuditFragment fragment = new CommentAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    /**
     * On the first view creation, nextPage goes from 1 to 2 and the presenter requests index 0,
     * size 10. On a later one it goes from 2 to 3, the existing presenter is reused and
     * bindLoadMore runs.
     */
    private void requestData(){
        if (nextPage == 1) {
            presenter = new AuditPresenter(getActivity(), this);
            // No load-more callback has been stored yet, so loadCallback may be null when this
            // first result arrives; showAuditList and onLoadStatus skip it then.
            presenter.loadAuditList("3", 0, 10, forumId);
        }
        nextPage++;
        initRecyclerView();
        // A recreated view gets a fresh, empty adapter, so reload the first page into it.
        if (nextPage > 2) {
            loading = true;
            bindLoadMore(loadMoreAdapter);
        }
    }

    private void initRecyclerView() {
        // Spinner offsets are in pixels: it starts at 150 and stops at 350 when pulled.
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        // A new adapter pair is built on every call, so initListeners must run afterwards to
        // rebind clicks and re-read auditList.
        auditAdapter = new AuditAdapter(getContext(),presenter, "3");
        loadMoreAdapter = new LoadMoreAdapter<AuditInfo>(auditAdapter,"");
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreRequestListener() {
            @Override
            public void onLoadMore(int pageIndex, int pageSize, LoadMoreAdapter.LoadMoreCallback loadMoreCallback) {
                // This listener is the only place loadCallback and pageIndex change. The request
                // is posted to run after the current call returns, and it is dropped if loading is
                // false by then.
                loadCallback =  loadMoreCallback;
                CommentAuditFragment.this.pageIndex = pageIndex;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading)
                            presenter.loadAuditList("3", CommentAuditFragment.this.pageIndex, pageSize, forumId);
                    }
                });
            }
        });
        recyclerPost.setAdapter(loadMoreAdapter);
        initListeners();
    }

    private void initListeners() {
        auditList = auditAdapter.getData();
        auditAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // CommentDetailActivity is started by its class name.
                Intent intent = new Intent().setClassName(getContext(), "com.pellanix.forum.ui.CommentDetailActivity");
                // Passes the clicked row's b_comment_id, looked up in auditList by adapter
                // position.
                Bundle bundle = new Bundle();
                bundle.putString("b_comment_id", auditList.get(position).b_comment_id);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshes closer than 2050 ms apart only stop the spinner, and the timestamp is
                // updated either way. For example, with pulls at 0, 1500 and 3000 ms, only the
                // first loads, because the last is 1500 ms after the second.
                if (System.currentTimeMillis() - lastRefreshTime >= 2050) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = true;
                            bindLoadMore(loadMoreAdapter);
                        }
                    });

                } else {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
                lastRefreshTime = System.currentTimeMillis();
            }
        });

        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the first laid-out row's top is at or
                // below the list's top edge. An empty list counts as 0, so refresh stays enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Calls the stored listener directly with index 0 and size 10. The fresh callback maps each
     * outcome to a footer state. The spinner is stopped right away, not when the reply arrives.
     */
    private void bindLoadMore(LoadMoreAdapter loadMoreAdapter) {
        loadMoreAdapter.getLoadMoreListener().onLoadMore(0, 10, new LoadMoreAdapter.LoadMoreCallback() {
            @Override
            public void onSuccess() {
                loadMoreAdapter.showLoadComplete();
                loadMoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
                loadMoreAdapter.showLoadFailed();
            }

            @Override
            public void onNoMore() {
                loadMoreAdapter.showNoMore();
            }

            @Override
            public void onEmpty() {
                loadMoreAdapter.showEmpty();
            }
        });
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches this view from the presenter so later replies are not delivered to a destroyed
        // fragment.
        presenter.detachView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // forumId is read from a "forumId" argument; newInstance puts no arguments, so it
            // stays null unless the caller adds them.
            forumId = bundle.getString("forumId");
        }
        requestData();
    }

    @Override
    public void showAuditData(AuditBean auditBean) {

    }

    @Override
    public void showAuditList(AuditBean auditBean) {
        loading = true;
        // A pageIndex from 0 to 9 is treated as the first page and replaces the rows. For example,
        // an index of 10 appends the new entries instead.
        if (pageIndex >= 0 && pageIndex < 10) {
            refreshData = auditBean.data;
            auditAdapter.setData(refreshData);
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        } else {
            loadMoreData = auditBean.data;
            auditAdapter.addData(loadMoreData);
            loadCallback.onSuccess();
        }
    }

    @Override
    public void showMessage(MsgInfo msgInfo) {
        ToastUtils.show(getContext(), msgInfo.msg);
    }

    @Override
    public void onLoadStatus(int status) {
        // Status 1001 clears the rows and reports empty, and 1002 reports no more pages. Any other
        // status only clears loading.
        loading = false;
        if (status == 1001) {
            auditAdapter.getData().clear();
            if (loadCallback != null) {
                loadCallback.onEmpty();
            }
            loadMoreAdapter.notifyDataSetChanged();
        }else if ((status ==1002) ){
            if (loadCallback != null) {
                loadCallback.onNoMore();
            }
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String info) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
