/*
 * Shows user search results in a paged list and reloads them when a search keyword arrives over
 * EventBus or when the user pulls to refresh. Both triggers go through loadData, which calls the
 * adapter's load-more listener with page 0 and size 10. That listener stores the callback and
 * page, then posts a presenter query that runs only while loading is true. The presenter answers
 * through onSearchUserResult or onSearchUserError, which fill the list adapter and report through
 * the stored callback so the load-more footer shows complete, empty or failed. onViewCreated must
 * run first, because it creates the presenter and adapters and registers the event subscription.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pellanix.forum.ui.adapter.SearchUserAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import androidx.annotation.Nullable;

import app.forum.core.data.bean.entity.SearchUserResult;
import app.forum.core.data.bean.entity.SearchUserInfo;
import app.forum.core.event.SearchKeyEvent;
import lib.forum.core.ui.base.BaseFragment;
import app.forum.core.ui.presenter.impl.SearchUserPresenter;
import app.forum.core.ui.view.SearchUserView;
import app.util.ToastUtils;
import ui.paging.LoadMoreAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索用户页面
 */
public class SearchUserFragment extends BaseFragment
        implements SearchUserView {

    @BindView(6086)
    public TextView mTvSearchUserHint;
    @BindView(5441)
    public PageRecyclerView recyclerPost;
    @BindView(5702)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(4495)
    public ContentStatusView csv;
    @BindView(4877)
    public LinearLayout mLayoutOffLine;
    @BindView(4876)
    public LinearLayout mLayoutLoadLose;
    @BindView(4875)
    public LinearLayout mEmptyView;

    public SearchUserPresenter presenter;
    /**
     * Created on the thread that builds the fragment, so posted work runs later on that thread's
     * looper, after the current callback returns.
     */
    public Handler handler = new Handler();//加载数据
    public int page = 0; //当前页数
    public String searchKey;
    /**
     * Gate for the posted presenter query: refresh and a new keyword set it to true, a result
     * keeps it true, and an error sets it to false, which stops further load-more queries until
     * the next refresh or keyword.
     */
    public boolean loading = false;
    public LoadMoreAdapter<SearchUserInfo> adapter;//加载更多适配器
    public SearchUserAdapter searchUserAdapter;
    /**
     * Set only inside the load-more listener, so the result and error callbacks can report only
     * after at least one load has gone through that listener.
     */
    public LoadMoreAdapter.LoadMoreCallback loadListener;

    private void initView() {
        //设置颜色动画
        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        searchUserAdapter = new SearchUserAdapter(getContext());
        adapter = new LoadMoreAdapter<>(searchUserAdapter, "custom");
        // The adapter calls this both for the first page from loadData and when the user scrolls
        // to the footer, so page and callback always describe the latest request.
        adapter.setLoadMoreListener((page, pageSize, callback) -> {
            loadListener = callback;
            this.page = page;
            // The check runs inside the posted task, so the value of loading at the moment the
            // task runs decides whether a query is sent.
            handler.post(() -> {
                if (loading) {//是否加载中状态，如果加载中则再次调用 否则不操作
                    presenter.searchUsers(searchKey, SearchUserFragment.this.page, pageSize);
                }
            });
        });
        recyclerPost.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        //刷新监听
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pulls less than 2050 ms apart are dropped and the spinner is stopped at once.
            if (System.currentTimeMillis() - lastRefreshTime >= 2050L) {
                handler.post(() -> {
                    loading = true;
                    loadData(adapter);
                });
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            // Updated on every pull, including dropped ones. For example, after an accepted pull
            // at 0 ms and a dropped pull at 1000 ms, the next pull is accepted only from 3050 ms.
            lastRefreshTime = System.currentTimeMillis();
        });
        recyclerPost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty list counts as top 0. Otherwise the top edge of the first attached
                // child is used.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while the first attached child is not scrolled
                // above the list's top edge, so an upward drag in the middle of the list scrolls
                // it instead of refreshing.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }


    public static SearchUserFragment newInstance() {
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_search_user;
    }


    public void setHintVisible(boolean isVisible) {
        // The hint view is null when no layout is bound, and the call is then ignored.
        if (mTvSearchUserHint != null) {
            if (isVisible) {
                mTvSearchUserHint.setVisibility(View.VISIBLE);
            } else {
                mTvSearchUserHint.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void getSearchKey(SearchKeyEvent message) {
        // Resetting the page makes the next result replace the list instead of appending to it.
        page = 0;
        searchKey = message.getKeyword();
        // Goes through the adapter's load-more path so loadListener is set before a reply arrives.
        loading = true;
        loadData(adapter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onViewCreated, so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached only when the fragment itself is destroyed, not with the view, so a recreated
        // view reuses the same presenter through the null check in onViewCreated.
        if (presenter != null) presenter.detach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        if (presenter == null) {
            presenter = new SearchUserPresenter(mActivity, this);
        }
        initView();
    }

    public long lastRefreshTime;

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(getContext(), errorMsg);
        // Relies on loadListener having been set by an earlier load-more call.
        loadListener.onFailed();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    private void loadData(LoadMoreAdapter adapter) {
        // The page argument is fixed at 0 and the page size at 10. The callback maps each outcome
        // to a footer state on the adapter, and only success also refreshes the rows.
        adapter.getLoadMoreListener().onLoadMore(0, 10, new LoadMoreAdapter.LoadMoreCallback() {
            @Override
            public void onNoMore() {
                adapter.showNoMore();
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

        // Stops the spinner as soon as the request is posted, not when the reply arrives.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSearchUserResult(SearchUserResult bean) {
        loading = true;
        // Pages 0 to 9 replace the list and any larger page appends to it. For example, a refresh
        // with page 0 calls setData, while a load-more call with page 10 calls addData.
        if (page >= 0 && page < 10) {//----第一页数据
            ArrayList<SearchUserInfo> list = bean.data.users;
            searchUserAdapter.setData(list);
            loadListener.onSuccess();
        } else {//----加载更多数据
            ArrayList<SearchUserInfo> list = bean.data.users;
            searchUserAdapter.addData(list);
            loadListener.onSuccess();
        }
    }

    @Override
    public void onSearchUserError(int errorState) {
        loading = false;
        // Code 1001 empties the list and reports empty. Code 1002 reports failure and keeps the
        // current rows. Any other code only clears loading.
        if (errorState == 1001) {
            searchUserAdapter.getData().clear();
            loadListener.onEmpty();
            adapter.notifyDataSetChanged();
        } else if (errorState == 1002) {
            loadListener.onFailed();
            adapter.notifyDataSetChanged();
        }
    }
}
