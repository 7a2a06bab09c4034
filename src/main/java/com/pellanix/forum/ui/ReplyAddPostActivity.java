/*
 * Shows a paged list of posts so the user can pick one to attach to a reply. A null or blank
 * keyword loads the plain post list, and any other keyword runs a search. Both requests go through
 * the presenter, which calls back showPostList, showSearchResult, onLoadMoreFinished,
 * onLoadMoreFailed or one of the show*View methods. The fields keyword, pageOffset and loading are
 * shared between the load-more listener and these callbacks. Tapping a row returns its post_id and
 * post_name as the activity result and closes the screen.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.torvenix.pellanix.forum.R;

import androidx.lifecycle.Lifecycle;

import app.forum.core.data.bean.entity.PostItem;
import app.forum.core.ui.adapter.PostSearchAdapter;
import app.forum.core.ui.presenter.impl.PostSearchPresenter;
import app.forum.core.ui.contract.PostSearchView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.util.ToastUtils;
import app.util.RequestParams;
import app.widget.CustomLoadMoreView;
import app.download3.NetworkState;
import app.download3.SystemUserCache;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


@Route(path = "/forum/ReplyAddPostActivity")
public class ReplyAddPostActivity extends BaseAppCompatActivity implements OnItemClickListener, PostSearchView {

    public EditText searchEdit;
    public ImageButton backButton;
    public ImageButton cleanButton;
    public TextView searchButton;
    public RecyclerView resultList;

    public PostSearchPresenter presenter;
    public PostSearchAdapter adapter;
    /**
     * Set to true only when a load-more fails, so the next load-more retries the same offset
     * instead of skipping a page.
     */
    public boolean loading;
    /**
     * Null means the plain post list. Only the search button and the keyboard action set it, so
     * typing alone does not change which list is paged.
     */
    public String keyword;
    /**
     * Sent as page_start. It is reset to 0 by each new search and advanced by PAGE_SIZE on each
     * successful load-more.
     */
    public int pageOffset = 0;
    public static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_add_post;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.bm_search_post);
    }

    @Override
    public void initView() {
        backButton = findViewById(R.id.ib_search_back);
        searchEdit = findViewById(R.id.et_search_content);
        cleanButton = findViewById(R.id.ib_search_clean);
        searchButton = findViewById(R.id.id_ib_include_viewSearch_search);
        resultList = findViewById(R.id.rlv_search);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        resultList.setLayoutManager(layoutManager);
        adapter = new PostSearchAdapter(null);
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Load-more chooses its request by the current keyword, so later pages continue whichever
        // list the last search started.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(keyword)) {
                loadMorePosts();
            } else {
                loadMoreSearch(keyword);
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        if (searchEdit != null) {
            searchEdit.setHint("搜索帖子");
        }
        // The presenter must exist before the initial searchByKeyword call below, because
        // requestPosts calls it straight away.
        presenter = new PostSearchPresenter(this);

        // 绑定事件
        bindSearchEvents();
        // The first load has no keyword, so the screen opens on the plain post list.
        searchByKeyword(null);
    }

    @SuppressLint("CheckResult")
    public void bindSearchEvents() {
        // 搜索框输入的监听
        RxTextView.textChanges(searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS) // 缓冲
                .subscribeOn(AndroidSchedulers.mainThread()) // 处理线程
                .observeOn(AndroidSchedulers.mainThread()) // 要在哪个线程上被观察
                .subscribe(charSequence -> {
                    if (!TextUtils.isEmpty(charSequence)) {
                        cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        cleanButton.setVisibility(View.GONE);
                    }
                });

        // 清空按钮监听
        RxView.clicks(cleanButton).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Clearing the text leaves keyword and the shown results unchanged until the
                    // user searches again.
                    searchEdit.setText("");
                    cleanButton.setVisibility(View.GONE);
                });

        // 返回按钮的监听
        RxView.clicks(backButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish());

        // 搜索按钮的监听
        RxView.clicks(searchButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Whitespace-only input counts as empty. It maps to a null keyword and reloads
                    // the plain post list.
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        keyword = null;
                    } else {
                        keyword = searchEdit.getText().toString().trim();
                    }
                    searchByKeyword(keyword);
                });

        // 键盘搜索按钮的动作监听
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // An action id of 0 (IME_ACTION_UNSPECIFIED) is accepted too, so an Enter key press
            // also searches. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    keyword = null;
                } else {
                    keyword = searchEdit.getText().toString().trim();
                }
                searchByKeyword(keyword);
                return true;
            }
            return false;
        });
    }

    /**
     * 通过关键字搜索
     */
    private void searchByKeyword(String keyword) {
        // Starts again from the first page. Load-more stays disabled until a result arrives, so
        // scrolling cannot request a second page while the first is loading.
        pageOffset = 0;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        // Showing the loading view also clears the current rows through setEmptyView.
        showLoadingView();
        if (TextUtils.isEmpty(keyword)) {
            requestPosts();
        } else {
            requestSearch(keyword);
        }

        // 收起软键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void loadMorePosts() {
        // Example: if the load at offset 10 failed, loading is still true, so the offset stays 10
        // and that page is asked for again. After a success the offset moves from 10 to 20.
        if (!loading) {
            pageOffset += PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestPosts();
    }

    private void loadMoreSearch(String keyword) {
        if (!loading) {
            pageOffset += PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestSearch(keyword);
    }

    private void requestPosts() {
        Map<String, String> params = RequestParams.getStringParams(this);
        params.put("page_max", String.valueOf(PAGE_SIZE));
        params.put("page_start", String.valueOf(pageOffset));
        params.put("list_state", "2");
        // When no user is cached, user_id 0 is sent.
        params.put("user_id", String.valueOf(SystemUserCache.getUserInfo() == null ? 0L : SystemUserCache.getUserInfo().userId));
        presenter.getPostList(params);
    }

    private void requestSearch(String keyword) {
        Map<String, String> params = RequestParams.getStringParams(this);
        params.put("page_max", String.valueOf(PAGE_SIZE));
        params.put("page_start", String.valueOf(pageOffset));
        params.put("query_content", keyword);
        presenter.searchPost(params);
    }

    /**
     * Tells the adapter there are no more pages, so its load-more stops.
     */
    @Override
    public void onLoadMoreFinished() {
        loading = false;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailed() {
        // Leaves loading true so that the next loadMorePosts or loadMoreSearch call keeps the
        // failed offset.
        loading = true;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showSearchResult(boolean isRefresh, List<PostItem> list) {
        loading = false;
        if (null == adapter) {
            return;
        }
        // A refresh replaces all rows, while a later page is appended. An empty later page adds
        // nothing.
        if (isRefresh) {
            adapter.setList(list);
        } else if (list.size() > 0) {
            adapter.addData((Collection) list);
        }

        int size = list != null ? list.size() : 0;
        // A first page shorter than PAGE_SIZE, say 7 of 10, ends paging and hides the end footer.
        // Appended pages always call loadMoreComplete, even when short, so another load-more can
        // still be triggered.
        if (isRefresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Handles post-list pages the same way that showSearchResult handles search pages.
     */
    @Override
    public void showPostList(boolean isRefresh, List<PostItem> list) {
        loading = false;
        if (null == adapter) {
            return;
        }
        if (isRefresh) {
            adapter.setList(list);
        } else if (list.size() > 0) {
            adapter.addData((Collection) list);
        }

        int size = list != null ? list.size() : 0;
        if (isRefresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showNoDataView() {
        // Clears loading and replaces the rows with a no-data page showing this screen's own hint
        // text.
        loading = false;
        if (resultList != null) {
            View view = getLayoutInflater().inflate(
                    R.layout.view_default_page_no_data, (ViewGroup) resultList.getParent(), false);
            TextView hintTextView = view.findViewById(R.id.id_tv_emptyView_hint);
            if (hintTextView != null) {
                hintTextView.setText("暂无可选择帖子");
            }
            setEmptyView(view);
        }
    }

    @Override
    public void showLoadingView() {
        if (resultList != null) {
            View view = getLayoutInflater().inflate(
                    R.layout.view_default_page_loading, (ViewGroup) resultList.getParent(), false);
            setEmptyView(view);
        }
    }


    @Override
    public void showErrorView(String msg) {
        if (resultList != null) {
            View view;
            // A message containing this length-rule text is shown as a toast over a no-data page,
            // and that page gets no retry action.
            if (!TextUtils.isEmpty(msg) && msg.contains(
                    "搜索内容不能小于2个字符或者大于15个字符")) {
                ToastUtils.show(this, msg);
                view = getLayoutInflater().inflate(
                        R.layout.view_default_page_no_data, (ViewGroup) resultList.getParent(), false);
            } else {
                // When offline, the network-error page is shown without a toast. Otherwise the
                // message is toasted over a load-failure page.
                if (!NetworkState.isNetworkConnected()) {
                    view = getLayoutInflater().inflate(
                            R.layout.view_default_page_net_work_error, (ViewGroup) resultList.getParent(), false);
                } else {
                    ToastUtils.show(this, msg);
                    view = getLayoutInflater().inflate(
                            R.layout.view_default_page_load_failure, (ViewGroup) resultList.getParent(), false);
                }
                // Both the network-error and load-failure layouts must contain this retry view,
                // since it is used without a null check.
                TextView reTryView = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
                // Retry restarts from the first page with the current keyword, or with the post
                // list when there is none.
                reTryView.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(keyword)) {
                        searchByKeyword(null);
                    } else {
                        searchByKeyword(keyword);
                    }
                });
            }
            setEmptyView(view);
        }
    }

    /**
     * Clears the adapter's rows so that its empty view is actually displayed, then re-enables
     * load-more.
     */
    private void setEmptyView(View view) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(view);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("post_id", this.adapter.getData().get(position).getPostId());
        intent.putExtra("post_name", this.adapter.getData().get(position).getPostName());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
