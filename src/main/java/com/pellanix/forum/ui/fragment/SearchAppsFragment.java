/*
 * Lists apps that match a keyword so the user can pick one, and returns the choice to
 * AddAppActivity as an activity result. onViewCreated reads the show type and keyword from the
 * arguments and sets up the recycler with pull-refresh and load-more turned off. Only for
 * TYPE_PICK_APP does it start a fuzzy search and attach the result adapter.
 * ForumSearchPresenterImpl answers through showFuzzySearchList, which merges rows into resultList
 * and hands them to the adapter. A tap on a row stores the selection, sets the result extras and
 * finishes the host activity.
 */
package com.pellanix.forum.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pellanix.forum.ui.AddAppActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;
import com.torvenix.pellanix.forum.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.torvenix.forum.bean.BmHomeTabListData;

import lib.forum.core.search.contract.api.ForumSearchPresenter;
import lib.forum.core.search.contract.api.ForumSearchView;
import lib.forum.core.search.impl.ForumSearchPresenterImpl;
import lib.forum.core.ui.adapter.SearchAppAdapter;
import lib.forum.core.ui.base.BaseFragment;
import app.util.ToastUtils;
import app.download3.NetworkState;
import lib.common.base.support.click.ItemClickListener;
import app.util.RequestParams;
import lib.common.base.support.refresh.listener.PullToRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchAppsFragment extends BaseFragment implements PullToRefreshListener, ForumSearchView {

    /**
     * Values for the SHOW_TYPE_KEY argument; only TYPE_PICK_APP leads initResultList to build a
     * result list.
     */
    public static int TYPE_NORMAL = 1;
    public static int TYPE_PICK_APP = 2;
    public static String SHOW_TYPE_KEY = "show_type";
    public static String SEARCH_KEY_ARG = "search_key";

    @BindView(R.id.id_ptrr_fragment_searchKey_searchKeyContainer)
    PullToRefreshRecyclerView searchKeyContainer;
    private SearchAppAdapter resultAdapter;
    private int showType;
    private List<FuzzySearchInfo> resultList;
    private ForumSearchPresenter searchPresenter;
    private String keyword;
    /**
     * Stays 1 in this class, so requests ask for the first page and replies take the first-page
     * branch.
     */
    private int pageNum = 1;

    public String selectedAppName;
    public String selectedAppId;

    /**
     * Cleared when a row is picked, so a later initResultList on this instance does not search
     * again.
     */
    private boolean autoSearch = true;

    /**
     * The key is stored for any type, but onViewCreated reads it back only when the type is
     * TYPE_PICK_APP.
     */
    public static SearchAppsFragment newInstance(int type, String key) {
        Bundle args = new Bundle();

        args.putInt(SHOW_TYPE_KEY, type);
        args.putString(SEARCH_KEY_ARG, key);
        SearchAppsFragment fragment = new SearchAppsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_search_apps;
    }


    /**
     * Skipped while no activity is attached, because the public request parameters are built from
     * it; the keyword and page number are added on top of them.
     */
    private void requestSearch() {
        Activity ac = getActivity();
        if (ac != null) {
            Map<String, Object> map = RequestParams.getPublicParams(ac);
            map.put("keyword", keyword);//搜索关键字
            map.put("pageNum", pageNum);//页数
            searchPresenter.fuzzySearch(map);
        }
    }


    /**
     * The condition holds exactly when showType is TYPE_PICK_APP; for other types no adapter is
     * attached, and getResultAdapter returns null.
     */
    private void initResultList() {
        if (showType != TYPE_NORMAL && showType == TYPE_PICK_APP) {
            if (autoSearch) {
                requestSearch();
            }
            resultAdapter = new SearchAppAdapter(mActivity);
            resultAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // A pick is handled only when the host is AddAppActivity; in any other host a
                    // tap does nothing.
                    if (resultList != null && mActivity instanceof AddAppActivity) {
                        if (resultList.get(position) != null) {
                            autoSearch = false;
                            // Appending an empty string turns the id into text for the app_id
                            // extra.
                            selectedAppId = resultList.get(position).getId() + "";
                            selectedAppName = resultList.get(position).getName();

                            Intent intent = new Intent();
                            intent.putExtra("app_id", selectedAppId);
                            intent.putExtra("app_name", selectedAppName);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onItemLongClick(View v, int position) {

                }
            });
            searchKeyContainer.setAdapter(resultAdapter);
        }
    }

    public SearchAppAdapter getResultAdapter() {
        return resultAdapter;
    }

    /**
     * A null reply returns at once and does not stop the refresh or load-more indicator. With a
     * connection, the indicator for the current page is completed. Rows are merged only if the
     * reply is non-empty, so an empty reply keeps the previous rows. Page 1 replaces the list, and
     * later pages would append to it.
     */
    @Override
    public void showFuzzySearchList(List<FuzzySearchInfo> dzSearchBeanList) {
        if (dzSearchBeanList == null) {
            return;
        }

        // The network state is checked when the reply arrives; while offline the reply is dropped
        // and only a toast is shown.
        if (NetworkState.isNetworkConnected()) {
            if (pageNum == 1) {
                searchKeyContainer.refreshComplete();
            } else {
                searchKeyContainer.loadMoreComplete();
            }
            if (resultList != null && !dzSearchBeanList.isEmpty()) {
                if (pageNum == 1) {
                    resultList.clear();
                }
                resultList.addAll(dzSearchBeanList);
                // The keyword is passed with the rows each time the list changes.
                resultAdapter.setData(resultList, keyword);
            }
        } else {
            ToastUtils.show(getContext(), "网络已断开");
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showHomeTabs(BmHomeTabListData tabList) {
    }


    @Override
    public void showHotWords(List<HotWordsInfo> keyList) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchPresenter = new ForumSearchPresenterImpl(this);
        // Created before initResultList so the first reply has a list to merge into.
        resultList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        searchKeyContainer.setLayoutManager(layoutManager);
        // With pull-refresh and load-more both off, this list gets its data from the search
        // started in initResultList.
        searchKeyContainer.setPullRefreshEnabled(false);
        searchKeyContainer.setPullToRefreshListener(this);
        searchKeyContainer.setLoadingMoreEnabled(false);
        // Without arguments, showType stays 0 and keyword null, so no result list is set up.
        if (getArguments() != null) {
            showType = getArguments().getInt(SHOW_TYPE_KEY);
            if (showType == TYPE_PICK_APP) {
                keyword = getArguments().getString(SEARCH_KEY_ARG);
            }
        }
        initResultList();
    }

}
