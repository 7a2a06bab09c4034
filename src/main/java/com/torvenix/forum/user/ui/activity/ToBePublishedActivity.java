/*
 * Lists pending items in a paged, pull-to-refresh RecyclerView and opens the video release screen
 * for items whose audit state is "3". initData finds the views and sets up the action bar, then
 * initViews builds the adapter and presenter, registers the LoadSir state view over the refresh
 * layout and requests page 0. Every request goes through requestData with the shared pageStart
 * offset. Results come back through the contract method showPublishedList, which picks between the
 * error, empty, list and load-more footer states.
 */
package com.torvenix.forum.user.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.bean.ToBePulishedData;
import com.torvenix.gamevideo.bean.GVAuditBean;
import com.torvenix.gamevideo.mvp.view.activity.VideoReleaseActivity;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import callback.ErrorCallback;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;
import app.util2.EmptyViewHelper;
import app.modules.common.account.user.AppIdHelper;
import app.download3.NetworkState;
import app.util.PublicParams;
import app.widget.CustomLoadMoreView;
import lib.app.video.forum.ui.list.adapter.ToBePublishedAdapter;
import lib.app.video.user.mvp.contract.ToBePublishedContract;
import lib.app.video.user.mvp.presenter.ToBePublishedPresenter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ToBePublishedActivity extends BaseGameVideoActivity implements ToBePublishedContract.View, OnRefreshListener, OnItemClickListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BamenActionBar actionBar;
    /**
     * Item offset sent as page_start. onRefresh sets it to 0, and initSwipeBack advances it by 10
     * only when the previous load did not fail.
     */
    public int pageStart = 0;
    /**
     * Sent as page_max and compared with each returned page's size; a page shorter than this marks
     * the end of the list.
     */
    public int pageSize = 10;

    public ToBePublishedAdapter adapter;
    public ToBePublishedContract.Presenter presenter;
    /**
     * Created in initLoadService around refreshLayout, so the loading, error and empty states
     * replace the whole list area.
     */
    public LoadService loadService;
    /**
     * 记录重试时 是否还是加载失败
     */
    public boolean loadFailed;

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle("待发布");
        actionBar.getBackBtn().setOnClickListener(view -> finish());
    }

    private void initLoadService(){
        // The reload listener shows the loading state and repeats the request with the current
        // pageStart. Error states are shown only for page 0, so that is the page fetched again.
        loadService = LoadSir.getDefault().register(refreshLayout, view -> {
            loadService.showCallback(LoadingCallback.class);
            requestData();
        });
    }

    @Override
    public void showPublishedList(List<ToBePulishedData> toBePulishedData) {
        // Both the refresh and the load-more indicators are stopped first, whatever the outcome.
        refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
        // A null list means the request failed. The first page shows a full-screen error, a
        // network one when offline, while later pages only mark the footer as failed so loaded
        // rows stay visible.
        if (toBePulishedData == null) {
            loadFailed = true;
            if (pageStart == 0) {
                if (!NetworkState.isConnected()){
                    loadService.showCallback(NetworkErrorCallback.class);
                }else {
                    loadService.showCallback(ErrorCallback.class);
                }
            } else {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        } else {
            loadFailed = false;
            if (pageStart == 0) {
                // 数据为空时显示
                if (toBePulishedData.size() == 0) {
                    EmptyViewHelper.showEmptyView(loadService, "暂无数据", R.drawable.no_data_page);
                } else {
                    loadService.showSuccess();
                    adapter.setList(toBePulishedData);
                }
            } else {
                // An empty later page adds nothing, and the end-of-list check below then stops
                // further loading.
                if (toBePulishedData.size() != 0) {
                    adapter.addData((Collection) toBePulishedData);
                }
            }
        }
        if (toBePulishedData != null) {
            // Example with pageSize 10: a first page of 4 items leaves 4 rows, fewer than 6, so
            // loadMoreEnd(true) hides the end footer. A later short page bringing the total to 14
            // rows shows it with loadMoreEnd(false).
            if (toBePulishedData.size() < pageSize) {
                if (adapter.getData().size() < 6) {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                }
            } else if (toBePulishedData.size() == pageSize) {
                // A full page may have more behind it, so the next load is triggered 6 items
                // before the bottom of the list.
                adapter.getLoadMoreModule().setPreLoadNumber(6);
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.bm_to_be_released_page);
    }

    @Override
    public void initViews() {
        // Starts with no data; setList fills it once page 0 arrives.
        adapter = new ToBePublishedAdapter(null);
        presenter = new ToBePublishedPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity acts as the pull-to-refresh listener, and onRefresh resets to page 0. Load-more
        // through the refresh layout is switched off here because paging is driven by the
        // adapter's footer.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        // initSwipeBack is the footer's load-more callback, which fetches the next page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::initSwipeBack);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setAdapter(adapter);
        initLoadService();
        // The loading state is shown before the first request so the list area is not blank while
        // waiting.
        loadService.showCallback(LoadingCallback.class);
        requestData();
    }

    @Override
    public void initData() {
        // initViews uses refreshLayout and recyclerView, so these lookups must run before it.
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        actionBar = (BamenActionBar) findView(R.id.actionBar);
        initActionBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_published_activity;
    }

    public void initSwipeBack() {
        // After a failure pageStart is left as it is, so the footer retry asks for the same page
        // again instead of skipping it.
        if (!loadFailed) {
            pageStart += 10;
        }
        requestData();
    }

    public void requestData(){
        // The common request parameters are extended with the paging offset and page size before
        // the presenter is called.
        Map params = PublicParams.getStringParams(this);
        params.put("page_start",String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageSize));
        presenter.requestList(params);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
        // position indexes the adapter's data list, and the cast expects every row to hold a
        // ToBePulishedData.
        ToBePulishedData  toBePulishedData = (ToBePulishedData) quickAdapter.getData().get(position);
        // Only items with audit state "3" react to clicks. Their fields are copied into a
        // GVAuditBean, with target_id converted by AppIdHelper.parseInt using 0 as the default.
        if("3".equals(toBePulishedData.getAudit_state())){
            Intent intent = new Intent(this, VideoReleaseActivity.class);
            GVAuditBean  gvVideoBean = new GVAuditBean(toBePulishedData.getForum_id(),
                                toBePulishedData.getForum_name(),
                                AppIdHelper.parseInt(toBePulishedData.getTarget_id(),0),
                                toBePulishedData.getVideo_data().getImg_url(),
                                toBePulishedData.getVideo_data().getVideo_url(),
                                toBePulishedData.getTitle(),
                                toBePulishedData.getCreate_time(),"",
                                toBePulishedData.getAudit_state(),
                                toBePulishedData.getAudit_explain());
            gvVideoBean.setApp_id(toBePulishedData.getApp_id());
            gvVideoBean.setApp_name(toBePulishedData.getApp_name());
            // The release screen receives the bean under "object" and the value 2 under
            // "video_release".
            intent.putExtra("object", gvVideoBean);
            intent.putExtra("video_release",2);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from offset 0, so showPublishedList replaces the list instead
        // of appending to it.
        pageStart = 0;
        requestData();
    }
}
