/*
 * Lists the sections of one forum aggregate in a grid whose column count comes from the response.
 * Intent extras supply the aggregate id and name: the name becomes the title, and a
 * SectionListPresenter built with the id loads the data, which returns through the SectionListView
 * callbacks. Each result path stops the page refresh indicator, decides which of the offline,
 * empty and load-failed panels is visible, and dismisses the progress that showTip started. Every
 * retry, whether by pull or by tapping a panel, calls loadSections again.
 */
package com.pellanix.forum.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.ui.adapter.SectionListAdapter;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.forum.core.data.model.bean.SectionListResponse;
import app.forum.core.mvp.presenter.impl.SectionListPresenter;
import app.forum.core.mvp.view.SectionListView;
import app.download3.NetworkState;

public class SectionListActivity extends BaseAppCompatActivity implements SectionListView {

    public String forumAggregateId;
    public String forumAggregateName;
    public SectionListPresenter presenter;
    public SectionListAdapter sectionListAdapter;

    @BindView(5701)
    public PageSwipeRefreshLayout swipeRefreshLayout;
    @BindView(4624)
    public PageRecyclerView forum_recycle;
    @BindView(4877)
    public LinearLayout offline;
    @BindView(4876)
    public LinearLayout loadlose;
    @BindView(4875)
    public LinearLayout emptyView;

    /**
     * Extras are read before setTitle and the presenter, which both use them; with no extras both
     * values stay null. The adapter and refresh listener are set up before the first loadSections.
     */
    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            forumAggregateId = extras.getString("b_forum_aggregate_id");
            forumAggregateName = extras.getString("b_forum_aggregate_name");
        }
        setTitle(forumAggregateName);
        initAdapterAndRefresh();
        presenter = new SectionListPresenter(this, this, forumAggregateId);
        presenter.loadSections();
    }

    private void initAdapterAndRefresh() {
        sectionListAdapter = new SectionListAdapter(this);
        //初始化分页控件
        if (swipeRefreshLayout != null) {
            // A pull reloads the whole list with no paging offset, and showSectionList replaces
            // all rows.
            swipeRefreshLayout.setListener(() -> presenter.loadSections());
        }
    }

    @Override
    public void hideLoading() {
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        dismissProgress();
    }

    /**
     * Leaves exactly one panel visible: offline when there is no connection, otherwise
     * load-failed. The empty panel is hidden either way.
     */
    @Override
    public void showError(String errorMessage) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setPageRefreshing(false);
        }
        if (!NetworkState.isNetworkConnected()) {
            if (offline != null) {
                offline.setVisibility(View.VISIBLE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.GONE);
            }
        } else {
            if (offline != null) {
                offline.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (loadlose != null) {
                loadlose.setVisibility(View.VISIBLE);
            }
        }
        dismissProgress();
    }

    /**
     * Any tip from the presenter shows the progress indicator, which hideLoading, showError and
     * showEmptyView later dismiss.
     */
    @Override
    public void showTip(String tip) {
        showProgress();
    }

    @Override
    public void showEmptyView() {
        //加载为空
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setPageRefreshing(false);
        }
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        dismissProgress();
    }

    /**
     * Rebuilds the layout manager with the response's spanCount on every result, so a spanCount of
     * 3 gives a three-column grid. The adapter's list is then cleared before addAll, so a refresh
     * replaces rows instead of duplicating them, and hideLoading hides all three panels.
     */
    @Override
    public void showSectionList(SectionListResponse sectionListResponse) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setPageRefreshing(false);
        }
        int span = sectionListResponse.spanCount;
        forum_recycle.configure(new GridLayoutManager(SectionListActivity.this, span), true, sectionListAdapter);
        sectionListAdapter.getData().clear();
        sectionListAdapter.getData().addAll(sectionListResponse.sections);
        sectionListAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @OnClick(4877)
    public void onRetryforOnffile() {
        presenter.loadSections();

    }

    @OnClick(4876)
    public void onRetryforLoadLose() {
        presenter.loadSections();
    }

    /**
     * Tapping the empty panel also retries, the same as the other two panels.
     */
    @OnClick(4875)
    public void onRetryforEmpty() {
        presenter.loadSections();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.bm_plate_list_page);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dz_layout_section_list;
    }

}
