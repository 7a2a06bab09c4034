/*
 * Shows a paged list of reply audit entries for one board inside a swipe-to-refresh RecyclerView.
 * An AuditPresenter fetches the data, and its replies come back through the AuditView methods.
 * Those methods fill AuditAdapter and report the outcome to the LoadMoreAdapter wrapper through
 * the callback saved by the latest onLoadMore. Apart from the first request in requestPage,
 * fetches go through the wrapper's load-more listener, which calls the presenter only while
 * isRequesting is true. showAuditList and the refresh paths set that flag, and onLoadStatus clears
 * it.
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

import lib.forum.core.ui.base.BaseFragment;
import lib.forum.core.ui.presenter.impl.AuditPresenter;
import lib.forum.core.ui.view.AuditView;
import app.util.ToastUtils;
import ui.paging.LoadMoreAdapter;
import ui.paging.BaseListAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReplyAuditFragment extends BaseFragment implements AuditView {

    /**
     * Time of the last pull gesture, whether it was accepted or refused; onRefresh measures its
     * 2050 ms window from here.
     */
    private long lastRefreshTime;
    /**
     * Built with the no-argument constructor, so it posts onto the Looper of the thread that
     * constructs the fragment; fetches are queued through it rather than run inside the callback
     * that triggered them.
     */
    private Handler handler = new Handler();
    private LoadMoreAdapter<AuditInfo> wrapperAdapter;
    /**
     * Set by each onLoadMore call; the result methods report success, empty or failure through it,
     * so a reply is tied to whichever request set it last.
     */
    private LoadMoreAdapter.LoadMoreCallback loadCallback;
    private AuditAdapter adapter;
    /**
     * Created once, on the first requestPage call, and also handed to AuditAdapter; onDestroy
     * detaches it, so a view must have been created before the fragment is destroyed.
     */
    private AuditPresenter PostPresenter;
    /**
     * Hold the data of the last first-page reply and the last appended reply respectively; only
     * showAuditList writes them.
     */
    private ArrayList<AuditInfo> refreshData;
    private ArrayList<AuditInfo> loadMoreData;
    private List<AuditInfo> auditList;
    private String forumId;     // 圈子ID
    private int page = 0;	    //页码用于设置起始点
    private int pageNum = 1;    //页数
    /**
     * Gate for the load-more listener: while false, the wrapper's requests are dropped when the
     * posted task runs. showAuditList and the refresh paths set it, and an empty or failed status
     * clears it.
     */
    boolean isRequesting = false;
    LinearLayoutManager layoutManager;

    @BindView(R.id.id_activity_offline)
    LinearLayout mLayoutOffLine;
    @BindView(R.id.id_activity_loadlose)
    LinearLayout mLayoutLoadLose;
    @BindView(R.id.id_activity_emptyView)
    LinearLayout mEmptyView;
    @BindView(R.id.swipe_refresh_Layout)
    PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_post)
    PageRecyclerView recyclerPost;
    @BindView(R.id.csv)
    ContentStatusView csv;

    /**
     * The bundle is empty here, so onViewCreated reads forumId as null unless a caller adds it
     * before the fragment is attached.
     */
    public static ReplyAuditFragment newInstance() {
        Bundle args = new Bundle();
        ReplyAuditFragment fragment = new ReplyAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_audit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PostPresenter.detachView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            forumId = args.getString("forumId");
        }

        requestPage();
    }

    /**
     * pageNum counts calls, not pages. The first call (pageNum 1) creates the presenter and asks
     * for 10 entries from offset 0, and the increment makes it 2, so no refresh follows. A second
     * onViewCreated on the same instance goes from 2 to 3, so it skips the request and runs
     * refreshList instead.
     */
    private void requestPage() {

        if (pageNum == 1) {
            PostPresenter = new AuditPresenter(getActivity(),ReplyAuditFragment.this);
            // First page of 10 from offset 0; loadCallback is still null unless onLoadMore has
            // already run, and showAuditList and onLoadStatus skip it then.
            PostPresenter.loadAuditList("2", 0, 10, forumId);
        }
        pageNum++;
        // Must follow presenter creation, because initView passes PostPresenter to the new
        // AuditAdapter.
        initView();
        // A recreated view gets a fresh, empty adapter, so reload the first page into it.
        if (pageNum > 2) {
            isRequesting = true;
            refreshList(wrapperAdapter);
        }
    }

    /**
     * Runs on each view creation and replaces the layout manager, adapters and listeners on the
     * new views; the presenter, forumId and the throttle time carry over.
     */
    private void initView() {

        swipeRefreshLayout.setProgressViewOffset(false, 150, 350);//调整小圈效果
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerPost.setLayoutManager(layoutManager);
        adapter = new AuditAdapter(getContext(),PostPresenter,"2");
        wrapperAdapter = new LoadMoreAdapter<>(adapter, "");
        wrapperAdapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreRequestListener() {
            @Override
            public void onLoadMore(int page, final int pageSize, LoadMoreAdapter.LoadMoreCallback loadCallback) {
                // Both are saved before posting, so the reply finds this callback and
                // showAuditList can tell a first page from an appended one by the offset.
                ReplyAuditFragment.this.loadCallback = loadCallback;
                ReplyAuditFragment.this.page = page;

                // The gate is read when the posted task runs, not when the wrapper asked for more.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isRequesting) {
                            PostPresenter.loadAuditList("2", ReplyAuditFragment.this.page, pageSize, forumId);
                        }

                    }
                });
            }
        });
        recyclerPost.setAdapter(wrapperAdapter);

        initListeners();
    }

    private void initListeners() {

        // Taken once per view setup; the click handler reads the tapped entry from it by adapter
        // position.
        auditList = adapter.getData();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // CommentDetailActivity is started by its class name.
                Intent intent = new Intent().setClassName(getContext(), "com.pellanix.forum.ui.CommentDetailActivity");
                Bundle bundle = new Bundle();
                bundle.putString("b_comment_id", auditList.get(pos).id);
                bundle.putString("forumId", forumId);
                bundle.putBoolean("jumpState", true);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {//下拉刷新
                // Pulls less than 2050 ms after the previous pull only drop the spinner.
                // lastRefreshTime is saved in both branches, so pulls at 0, 2000 and 3000 ms
                // reload only at 0, because the gaps are 2000 and 1000 ms.
                if (System.currentTimeMillis() - lastRefreshTime < 2050) {
                    if (swipeRefreshLayout != null ) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            isRequesting = true;
                            PostPresenter.loadAuditInfo(forumId);
                            refreshList(wrapperAdapter);
                        }
                    });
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
                // Top of the first laid-out child; a null or empty list counts as 0.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while that child's top edge is not above the
                // list's top, so a downward pull mid-list scrolls instead of refreshing.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * Offsets 0 through 9 count as a first page and replace the rows, and larger offsets append.
     * For example, refreshList sends offset 0, so the list is replaced, while a load-more at
     * offset 10 adds to it.
     */
    @Override
    public void showAuditList(AuditBean auditBean) {
        // Re-arms the load-more listener for the next page, including after an empty or failed
        // status had closed it.
        isRequesting = true;
        if (page >= 0 && page < 10) {
            refreshData = auditBean.data;
            adapter.setData(refreshData);
            if (loadCallback != null) {
                loadCallback.onSuccess();
            }
        } else {
            loadMoreData = auditBean.data;
            adapter.addData(loadMoreData);
            loadCallback.onSuccess();
        }
    }

    @Override
    public void showAuditData(AuditBean auditBean) {

        // Hands the bean to EventBus subscribers; this class does not read it itself.
        EventBus.getDefault().post(auditBean);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading(String errorMsg) {

    }

    @Override
    public void hideLoading() {

    }




    @Override
    public void showMessage(MsgInfo bfBean) {

        ToastUtils.show(getContext(), bfBean.msg);
        // Reloads the board's audit counts after an audit action.
        PostPresenter.loadAuditInfo(forumId);
    }

    /**
     * Reloads from offset 0 with 10 items by calling the wrapper's own listener. The callback
     * passed in maps each outcome onto the wrapper's footer states. The spinner is stopped as soon
     * as the request is queued, not when the reply arrives.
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

    @Override
    public void onLoadStatus(int type) {
        // Clearing the gate keeps later load-more requests silent until a refresh or a successful
        // list sets it again.
        isRequesting = false;
        // 1001: empty result, 1002: request failed
        if (type == 1001) {
            // An empty reply also removes the rows already shown.
            adapter.getData().clear();
            if (loadCallback != null) {
                loadCallback.onEmpty();
            }
            wrapperAdapter.notifyDataSetChanged();

        } else if (type == 1002) {
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
            wrapperAdapter.notifyDataSetChanged();
        }
    }
}
