/*
 * Shows a paged list of reward records for one target in a swipe-to-refresh RecyclerView, with the
 * target's ids read from the launching intent's extras. A RewardRecordPresenter fetches pages of
 * 10 and answers through the RewardRecordView methods. showRecords replaces or appends adapter
 * rows, showLoadMoreMessage turns two known messages into empty or no-more footer states, and
 * showError and showLoadError swap the content frame for an offline or load-failed panel.
 * Pull-to-refresh and the LoadMoreAdapter both go through the adapter's load-more listener. That
 * listener stores the callback and offset, then posts the request on the main thread, where it is
 * sent only while loading is true.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.adapter.RewardRecordAdapter;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import app.forum.core.data.model.bean.RewardRecordResponse;
import app.forum.core.mvp.presenter.impl.RewardRecordPresenter;
import app.forum.core.mvp.view.RewardRecordView;
import app.download3.NetworkState;
import ui.paging.LoadMoreAdapter;

import java.util.ArrayList;

/**
 * Registered under this route path; callers are expected to pass b_foreign_id, reward_type and
 * reward_user_id as extras.
 */
@Route(path = "/forum/RewardRecordActivity")
public class RewardRecordActivity extends BaseAppCompatActivity implements RewardRecordView {

    @BindView(5614)
    public SwipeRefreshLayout mRefresh;
    @BindView(5575)
    public RecyclerView mRecyclview;
    @BindView(4615)
    public FrameLayout content;
    @BindView(4877)
    public LinearLayout offline;
    @BindView(4876)
    public LinearLayout loadlose;
    @BindView(4878)
    public BamenActionBar actionBar;
    public Handler uiHandler = new Handler();
    /**
     * Gate for load-more requests, because the posted request in onLoadMore only goes out while
     * this is true. showRecords and an accepted refresh set it, and showError, showLoadError and
     * showLoadMoreMessage clear it.
     */
    public boolean loading = false;
    /**
     * Offset of the page most recently requested. showRecords treats 0 to 9 as the first page and
     * replaces the rows, and treats 10 and up as a later page and appends. Both retry handlers
     * reset it to 0.
     */
    public int pageOffset = 0;
    public String foreignId;
    public String rewardType;
    public String rewardUserId;
    public RewardRecordPresenter presenter;
    public RewardRecordAdapter rewardAdapter;
    /**
     * Callback handed in by the latest onLoadMore call, including the one made by loadPage;
     * showRecords and showLoadMoreMessage report each outcome through it.
     */
    public LoadMoreAdapter.LoadMoreCallback loadMoreCallback;
    public LoadMoreAdapter<RewardRecordResponse> loadMoreAdapter;
    /**
     * Compared with equals in showLoadMoreMessage against the presenter's message to tell an empty
     * result from the end of the list; only an exact match triggers either state.
     */
    public String emptyDataMessage = "打赏记录数据为空";
    public String noMoreMessage = "没有更多啦";
    public ArrayList<RewardRecordinfos> firstPageRecords;
    public ArrayList<RewardRecordinfos> nextPageRecords;
    /**
     * Time of the last refresh gesture in milliseconds, read by the 1650 ms throttle in onRefresh;
     * starting at 0 lets the first refresh through.
     */
    public long lastRefreshTime=0L;

    /**
     * Clears loading, hides the content frame and leaves exactly one failure panel visible: the
     * offline panel when NetworkState reports no connection, otherwise the load-failed panel.
     * Tapping either panel retries the first page.
     */
    @Override
    public void showError(String errorMessage) {
        loading = false;

        if (content != null) {
            content.setVisibility(View.GONE);
        }

        if (!NetworkState.isNetworkConnected()) {
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles a failed load with the same panel switching as showError, so both failure paths
     * leave the screen in the same state.
     */
    @Override
    public void showLoadError(String message) {
        loading = false;

        if (content != null) {
            content.setVisibility(View.GONE);
        }

        if (!NetworkState.isNetworkConnected()) {
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
        } else {
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.reward_record);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dz_layout_reward_record;
    }

    /**
     * Bound to clicks on the load-failed panel. It hides the panel and requests the first page
     * again at offset 0 with size 10. Resetting pageOffset makes showRecords replace the rows
     * rather than append to them.
     */
    @OnClick(4876)
    public void onRetryforLoadLose() {
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        pageOffset = 0;
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId,0,10);

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Click handler for the offline panel, doing the same first-page retry as onRetryforLoadLose.
     */
    @OnClick(4877)
    public void onRetryforOnffile() {
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        pageOffset = 0;
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, 0,10);
    }

    /**
     * Extras are read first and stay null when there are none. initRecyclerView must run before
     * the presenter and listeners, because results land in rewardAdapter and the refresh path
     * calls through loadMoreAdapter.
     */
    @Override
    public void initView() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            foreignId = b.getString("b_foreign_id");
            rewardType = b.getString("reward_type");
            rewardUserId =  b.getString("reward_user_id");
        }
        initActionBar();
        initRecyclerView();
        initPresenter();
        initListeners();
    }

    /**
     * Gives the bar a black title on white and makes its back button finish the activity.
     */
    private void initActionBar() {
        actionBar.setMiddleTitle(R.string.reward_record, "#000000");
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }


    private void initPresenter() {
        presenter = new RewardRecordPresenter(this, this);
        // The first request goes out directly, so loadMoreCallback is still null until a refresh
        // or a load-more has set it. showRecords and showLoadMoreMessage skip the callback while
        // it is null.
        presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, 0, 10);
    }
    private void initListeners() {
            mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                // ignore refreshes that come too quickly after the previous one
                if (System.currentTimeMillis() - lastRefreshTime < 1650) {
                    if (mRefresh != null) {
                        mRefresh.setRefreshing(false);
                    }
                } else {
                    // An accepted refresh is posted to the UI handler. It sets loading so the
                    // load-more listener will actually send the request, then reloads from offset
                    // 0 through loadPage.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                           loading =true;
                            loadPage(loadMoreAdapter);
                        }
                    });
                }
                 // Stamped on every gesture, including ignored ones. Refreshes at t, t+1000 and
                 // t+2000 show the effect: the second is dropped but moves the stamp to t+1000, so
                 // the third is dropped too, since 1000 < 1650.
                 lastRefreshTime =  System.currentTimeMillis();
             }
             });

         mRecyclview.addOnScrollListener(new RecyclerView.OnScrollListener() {
             @Override
             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
             super.onScrollStateChanged(recyclerView, newState);
             }
             @Override
             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Enables pull-to-refresh only when the first attached child's top is at or below
                // the list's top edge, so a downward pull in mid-list scrolls instead of
                // refreshing. An empty list counts as 0 and stays enabled.
                int topRowVerticalPosition = (recyclerView == null
                 || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                 mRefresh.setEnabled(topRowVerticalPosition >=0);
             }
        });
    }

    /**
     * The RecyclerView shows loadMoreAdapter, which wraps rewardAdapter. Rows live in
     * rewardAdapter, while footer states and whole-list notifications go through loadMoreAdapter.
     */
    private void initRecyclerView() {
        mRefresh.setProgressViewOffset(false, 150, 350);
        mRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        mRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mRecyclview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclview.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclview.getItemAnimator()).setSupportsChangeAnimations(false);
        rewardAdapter = new RewardRecordAdapter(this);
        loadMoreAdapter = new LoadMoreAdapter<>(rewardAdapter, "sign");
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreRequestListener() {
            @Override
            public void onLoadMore(int pageOffset, int pageSize, LoadMoreAdapter.LoadMoreCallback callback) {
                // Stores the callback and requested offset on the activity so showRecords can
                // choose between replacing and appending and can report back. The request itself
                // is posted and goes out only if loading is still true when it runs.
                loadMoreCallback = callback;
                RewardRecordActivity.this.pageOffset = pageOffset;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loading) {
                            presenter.loadRewardRecords(foreignId, rewardType, rewardUserId, RewardRecordActivity.this.pageOffset, 10);
                        }
                    }
                });
            }
        });
        mRecyclview.setAdapter(loadMoreAdapter);
    }

    @Override
    public void showTip(String tip) {

    }

    /**
     * Shows the content frame and sets loading so further pages can be requested, then branches on
     * pageOffset. A refresh at offset 0 replaces the adapter data, while a second page at offset
     * 10 appends to it. In both cases the stored callback, when set, hears onSuccess.
     */
    @Override
    public void showRecords(RewardRecordResponse rewardRecordResponse) {
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        loading = true;
        if(pageOffset >= 0 && pageOffset < 10){
            //首页数据
            firstPageRecords = rewardRecordResponse.records;
            rewardAdapter.setData(firstPageRecords);
            if (loadMoreCallback != null) {
                loadMoreCallback.onSuccess();
            }
        }else {
           //从第二页到翻页数据
            nextPageRecords = rewardRecordResponse.records;
            rewardAdapter.addData(nextPageRecords);
            if (loadMoreCallback != null) {
                loadMoreCallback.onSuccess();
            }
        }
    }

    /**
     * Clears loading, then maps the message. The empty-data text clears the adapter rows and
     * reports onEmpty, and the no-more text reports onNoMore; both then notify loadMoreAdapter.
     * Any other message only clears loading. The message must not be null, since equals is called
     * on it.
     */
    @Override
    public void showLoadMoreMessage(String message) {
        loading = false;
        if (message.equals(emptyDataMessage)) {
            rewardAdapter.getData().clear();
            if (loadMoreCallback != null) {
                loadMoreCallback.onEmpty();
            }
            loadMoreAdapter.notifyDataSetChanged();
        } else if (message.equals(noMoreMessage)) {
            if (loadMoreCallback != null) {
                loadMoreCallback.onNoMore();
            }
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs a first-page load through the adapter's own load-more listener, with a fresh callback
     * that maps each outcome onto a footer state. That callback becomes loadMoreCallback for later
     * results. The refresh spinner is stopped right away rather than when the result arrives.
     */
    private void loadPage(final LoadMoreAdapter loadMoreAdapter) {
        loadMoreAdapter.getLoadMoreListener().onLoadMore(0, 10, new LoadMoreAdapter.LoadMoreCallback() {
            @Override
            public void onFailed() {
                loadMoreAdapter.showLoadFailed();
            }

            @Override
            public void onSuccess() {
                loadMoreAdapter.showLoadComplete();
                loadMoreAdapter.notifyDataSetChanged();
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
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }
    }

}
