/*
 * Lists forum sections in a lazily loaded fragment backed by CommunityPresenter. initView binds
 * views, reads the forum id argument and builds the presenter and adapter. onLazyLoad and
 * pull-to-refresh then call loadForumList. The presenter answers through showForumList, showEmpty
 * or showError, which switch three overlay views: offline, load failed and empty. Tapping any
 * overlay hides it and reloads, and the bindings are released in onDestroyView.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.download3.NetworkState;
import ui.paging.SimpleLazyFragment;
import modules.common.base.ui.preload.hotInitHelp;
import shared.app.base.common.utils.StatisticsHelper;
import app.util.ToastUtils;
import modules.forum.main.data.model.forum.ForumListInfo;
import com.pellanix.forum.ui.adapter.SectionListAdapter;
import modules.forum.main.ui.presenter.impl.CommunityPresenter;
import modules.forum.main.ui.view.CommunityDetailView;

@Route(path = "/forum/CommunityDetailFragment")
public class CommunityDetailFragment extends SimpleLazyFragment implements CommunityDetailView {

    @BindView(R.id.forum_recycle)
    public PageRecyclerView forum_recycle;

    @BindView(5701)
    public PageSwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.id_activity_offline)
    public LinearLayout offline;

    @BindView(R.id.id_activity_loadlose)
    public LinearLayout loadlose;

    @BindView(R.id.id_activity_emptyView)
    public LinearLayout emptyView;

    @BindView(R.id.view_default_page_permission)
    public LinearLayout permission;


    public CommunityPresenter presenter;
    public String forumId;
    public SectionListAdapter forumAdapter;
    public ForumListInfo forumInfo;

    public View rootView;
    public Unbinder unbinder;

    /**
     * Argument key under which newInstance stores the forum id and initView reads it back.
     */
    private static final String FORUMID = "b_forum_id";


    public static CommunityDetailFragment newInstance(String forumId) {
        CommunityDetailFragment communityDetailFragment = new CommunityDetailFragment();
        Bundle args = new Bundle();
        args.putString(FORUMID, forumId);
        communityDetailFragment.setArguments(args);
        return communityDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_layout_communitydetail;
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshState(true);
        }

        if (presenter != null) {
            presenter.loadForumList();
        }

    }

    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments must be set, as newInstance does, or reading the id here fails.
        Bundle b_forum = this.getArguments();
        forumId = b_forum.getString(FORUMID);
        new hotInitHelp().init(3);
        initViews();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // Records a statistics event each time the fragment becomes visible to the user.
            StatisticsHelper.onEvent(getContext(), "社区页面点击", "版块");
        }
    }

    private void initViews() {
        presenter = new CommunityPresenter(getContext(), this);
        forumAdapter = new SectionListAdapter(getContext());
        forum_recycle.configure(new LinearLayoutManager(getContext()), true, forumAdapter);

        if (swipeRefreshLayout != null) {
            // Pulling down reloads the whole section list through the same presenter call as the
            // first load.
            swipeRefreshLayout.setListener(() -> {
                if (presenter != null) {
                    presenter.loadForumList();
                }
            });
        }
    }

    @Override
    public void showForumList(ForumListInfo forumInfo) {
        // forumInfo is kept so showError can tell that a list is already on screen. The adapter's
        // rows are cleared and refilled, not appended.
        this.forumInfo = forumInfo;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshState(false);
        }
        forumAdapter.getData().clear();
        forumAdapter.getData().addAll(forumInfo.list);
        forumAdapter.notifyDataSetChanged();
        hideLoading();

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshState(false);
        }
        if (!NetworkState.isNetworkAvailable()) {
            if(forumInfo != null && forumId != null){
                ToastUtils.show(getContext(), "请检查网络连接，然后重试！");
            }else {
                if (offline != null) {
                    offline.setVisibility(View.VISIBLE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                if (loadlose != null) {
                    loadlose.setVisibility(View.GONE);
                }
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
    }


    @OnClick(R.id.id_activity_loadlose)
    public void onRetryforLoadLose() {
        if (loadlose != null) {
            loadlose.setVisibility(View.GONE);
        }
        presenter.loadForumList();
    }

    @OnClick(R.id.id_activity_offline)
    public void onRetryforOnffile() {
        if (offline != null) {
            offline.setVisibility(View.GONE);
        }
        presenter.loadForumList();
    }

    @OnClick(R.id.id_activity_emptyView)
    public void onRetryforEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        presenter.loadForumList();
    }

    @Override
    public void showEmpty() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshState(false);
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
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, because the views belong to the view being
        // destroyed.
        unbinder.unbind();
    }
}
