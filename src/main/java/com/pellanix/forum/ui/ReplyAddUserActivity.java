/*
 * Lets the user pick up to five users to @-mention, from a paged default list or a keyword search,
 * and hands the picks back to the screen that opened it. initData builds the views, adapter and
 * presenter, wires the listeners, then calls resetSearch(null), which fetches the first page of
 * the default list. The presenter answers through the UserSearchView callbacks (showUserList,
 * showSearchUsers, showNoData, showError and the load-more ones), which fill or reset the adapter.
 * Checking a row feeds addSelectedUser/removeSelectedUser, which keep selectedCount, the
 * selectedUsers map and the avatar strip in step. The done button posts the selection on EventBus
 * and also returns it in the result Intent under "users".
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellanix.forum.base.BaseAppCompatActivity;
import com.pellanix.forum.data.model.bean.SearchUserItem;
import com.pellanix.forum.view.adapter.UserSearchAdapter;
import com.pellanix.forum.view.contract.UserSearchView;
import com.pellanix.forum.view.mvp.presenter.UserSearchPresenter;
import app.util.ImageLoader;
import app.util.RequestParams;
import app.util.ToastUtils;
import app.widget.CustomLoadMoreView;
import app.modules.common.account.user.AppIdHelper;
import app.download3.NetworkState;
import app.download3.SystemUserCache;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AddUserBean;
import app.util.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


/**
 * 点击@后，选择要添加的用户的Activity
 */
@Route(path = "/forum/ReplyAddUserActivity")
public class ReplyAddUserActivity extends BaseAppCompatActivity implements OnItemChildClickListener, UserSearchView {
    public UserSearchPresenter presenter;
    public RecyclerView recyclerView;
    public UserSearchAdapter adapter;

    /**
     * Row offset for the default list: it starts at 0 and moves by PAGE_SIZE per page (0, 10,
     * 20…), while search paging uses page instead.
     */
    public int pageStart = 0;
    /**
     * 1-based page number for keyword search, sent as "page_start" by requestSearch; resetSearch
     * sets it back to 1.
     */
    public int page = 1;
    /**
     * Set true only by showLoadMoreFail; while it is true the next load-more call keeps the same
     * pageStart/page, so the failed page is requested again. Every successful callback sets it
     * back to false.
     */
    public boolean loading;

    public ImageButton backButton;
    public TextView searchTextButton;
    public ImageButton cleanButton;
    public EditText searchEditText;
    public LinearLayout userIconLayout;
    public Button selectCountButton;
    public LinearLayout addUserLayout;

    /**
     * Number of avatars in the strip, capped at 5 by addSelectedUser; it drives the "完成(n/5)" text
     * and the list's bottom margin.
     */
    public int selectedCount;
    /**
     * Keyed by the parsed user id, which is also the id given to that user's avatar ImageView, so
     * the map and the strip are matched through the same key.
     */
    public Map<Integer, AddUserBean> selectedUsers;
    public List<AddUserBean> selectedUserList;
    public String searchKeyword;

    /**
     * Rows asked for per request; a refresh that returns fewer than this ends paging.
     */
    public static final int PAGE_SIZE = 10;

    @Override
    public String getPageTitle() {
        return getString(R.string.bm_search_user_page);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx chains bound through this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_add_user;
    }

    @Override
    public void initData() {
        backButton = (ImageButton) findViewById(R.id.ib_search_back);
        searchEditText = (EditText) findViewById(R.id.et_search_content);
        cleanButton = (ImageButton) findViewById(R.id.ib_search_clean);
        searchTextButton = (TextView) findViewById(R.id.id_ib_include_viewSearch_search);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_search);
        addUserLayout = (LinearLayout) findViewById(R.id.linear_add_user);
        userIconLayout = (LinearLayout) findViewById(R.id.linear_user_icon);
        selectCountButton = (Button) findViewById(R.id.btn_select_count);

        selectedUsers = new HashMap<>();
        selectedUserList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new UserSearchAdapter(null);
        //设置点击操作
        adapter.addChildClickViewIds(new int[]{R.id.checkBox});
        //为recyclerView添加adapter
        recyclerView.setAdapter(adapter);
        //设置适配器的监听器
        adapter.setOnItemChildClickListener(ReplyAddUserActivity.this);
        //为适配器添加上拉加载更多功能
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // searchKeyword holds the last submitted search, not the live text, so load-more keeps
            // paging whichever list is shown until Search is pressed again.
            if (TextUtils.isEmpty(searchKeyword)) {
                loadNextPage();
            } else {
                loadSearchNextPage(searchKeyword);
            }
        });
        //设置上拉加载更多的布局
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());


        if (null != searchEditText) {
            searchEditText.setHint("搜索用户");
        }

        // The presenter must exist before resetSearch below, because the request methods call it
        // directly.
        presenter = new UserSearchPresenter(this);
        //一切准备就绪之后，开始添加监听操作
        initListeners();
        //设置完监听事件，紧接着就是拉取数据
        resetSearch(null);
    }

    @SuppressLint("CheckResult")
    public void initListeners() {
        // After 500 ms with no typing, only shows or hides the clear button; typing alone never
        // starts a search.
        RxTextView.textChanges(searchEditText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((textViewAfterTextChangeEvent) -> {
                    if (!TextUtils.isEmpty(textViewAfterTextChangeEvent)) {
                        cleanButton.setVisibility(View.VISIBLE);
                    } else {
                        cleanButton.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(cleanButton).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
            searchEditText.setText("");
            cleanButton.setVisibility(View.GONE);
        });
        RxView.clicks(backButton).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
            finish();
        });
        // The Search button and the keyboard search action run the same steps: keep the selection
        // strip if anything is picked, otherwise reset it; then clear the list margin and restart
        // paging.
        RxView.clicks(searchTextButton).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //当执行搜索的时候，如果已经有至少一个或多个被选中的，则显示添加用户的菜单，否则隐藏
            if (selectedUsers != null && selectedUsers.size() > 0) {
                addUserLayout.setVisibility(View.VISIBLE);
            } else {
                selectedCount = 0;
                userIconLayout.removeAllViews();
                addUserLayout.setVisibility(View.GONE);
            }
            // The margin is cleared even when users are selected; showUserList/showSearchUsers put
            // the 56dp margin back once results arrive and selectedCount > 0.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(params);

            // Blank or whitespace-only input becomes a null keyword, so resetSearch loads the
            // default list rather than searching for "".
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                searchKeyword = null;
            } else {
                searchKeyword = searchEditText.getText().toString().trim();
            }
            resetSearch(searchKeyword);
        });
        // Completes the selection: it rebuilds selectedUserList from the map values, whose order
        // HashMap leaves unspecified, then delivers it twice, on EventBus and as the activity
        // result.
        RxView.clicks(selectCountButton).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            //用户点击完成的时候，将选中的用户返回至调用的界面
            selectedUserList.clear();
            for (int userId : selectedUsers.keySet()) {
                AddUserBean addUserBean = selectedUsers.get(userId);
                selectedUserList.add(addUserBean);
            }
            EventBus.getDefault().post(selectedUserList);
            Intent intent = new Intent();
            // The cast needs AddUserBean to be Parcelable for the Intent extra.
            intent.putParcelableArrayListExtra("users", (ArrayList<? extends Parcelable>) selectedUserList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        searchEditText.setOnEditorActionListener(((v, actionId, event) -> {
            // IME_NULL covers the Enter key on hardware keyboards, which sends no search action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                //当执行搜索的时候，如果已经有至少一个或多个被选中的，则显示添加用户的菜单，否则隐藏
                if (selectedUsers != null && selectedUsers.size() > 0) {
                    addUserLayout.setVisibility(View.VISIBLE);
                } else {
                    selectedCount = 0;
                    userIconLayout.removeAllViews();
                    addUserLayout.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutParams(params);

                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    searchKeyword = null;
                } else {
                    searchKeyword = searchEditText.getText().toString().trim();
                }
                resetSearch(searchKeyword);
                return true;
            }
            return false;
        }));
    }


    /**
     * 勾选或取消勾选用户时，添加或移除被选中用户的头像
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.checkBox:
                SearchUserItem item = (SearchUserItem) adapter.getData().get(position);
                CheckBox checkBox = (CheckBox) view;
                boolean isChecked = checkBox.isChecked();
                // Unchecking is always applied. Checking while five are already picked turns the
                // box back off, and addSelectedUser then adds nothing because of its own
                // selectedCount < 5 check.
                if (selectedCount < 5 || !isChecked) {
                    item.setChecked(isChecked);
                } else {
                    checkBox.setChecked(false);
                }
                // A row with an empty user id changes only its checked state; it is never added to
                // or removed from the selection.
                String searchUserId = item.getUserId();
                if (isChecked) {
                    //user_id为空时不处理
                    if (!TextUtils.isEmpty(searchUserId)) {
                        // The parsed int id becomes both the map key and the avatar view id.
                        addSelectedUser(AppIdHelper.parseInt(searchUserId, 0), item.getHeadUrl(), item.getNickname());
                    }
                } else {
                    //user_id为空时不处理
                    if (!TextUtils.isEmpty(searchUserId)) {
                        removeSelectedUser(AppIdHelper.parseInt(searchUserId, 0));
                    }
                }
                break;
        }
    }

    //通过给定的id向被选中的布局中添加用户头像，并且在集合中添加对象
    @SuppressLint("SetTextI18n")
    public void addSelectedUser(int id, String selectedIconUrl, String userName) {
        // Example: with selectedCount at 4, a fifth pick makes it 5 and the text "完成(5/5)"; any
        // later pick falls through with no change.
        if (selectedCount < 5) {
            selectedCount += 1;
            addUserLayout.setVisibility(View.VISIBLE);
            selectCountButton.setText("完成(" + selectedCount + "/5" + ")");
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(this, 40f), DensityUtils.dp2px(this, 40f));
            imageView.setLayoutParams(params);
            // Using the user id as the view id lets removeSelectedUser find this avatar again with
            // findViewById.
            imageView.setId(id);
            userIconLayout.addView(imageView);
            //加载用户头像
            ImageLoader.INSTANCE.loadImage(this, selectedIconUrl, imageView);

            // Only the first pick adds the margin, because the strip appears at that point and
            // later picks leave it in place.
            if (selectedCount == 1) {
                //底部出现已选用户布局时，给列表设置下边距，防止列表被遮挡
                LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                rvParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_56));
                recyclerView.setLayoutParams(rvParams);
            }
            AddUserBean addUserBean = new AddUserBean(String.valueOf(id), userName);
            selectedUsers.put(id, addUserBean);
        }
    }

    //移除选中的头像,并且删除集合中，对应的对象
    @SuppressLint("SetTextI18n")
    public void removeSelectedUser(int id) {
        // When the count drops from 1 to 0, the strip is hidden and the list margin removed, the
        // reverse of what the first addSelectedUser did.
        selectedCount = selectedCount - 1;
        if (selectedCount == 0) {
            addUserLayout.setVisibility(View.GONE);
            //已选用户布局隐藏后，去掉列表的下边距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            recyclerView.setLayoutParams(params);
        }
        selectCountButton.setText("完成(" + selectedCount + "/5" + ")");
        // The avatar is found by the view id that addSelectedUser gave it.
        ImageView imageView = (ImageView) userIconLayout.findViewById(id);
        userIconLayout.removeView(imageView);
        selectedUsers.remove(id);
    }

    @Override
    public void showNoData() {
        // A no-data answer ends the loading state, like a successful page.
        loading = false;
        if (recyclerView != null) {
            View viewNoData = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            TextView emptyView = (TextView) viewNoData.findViewById(R.id.id_tv_emptyView_hint);
            if (emptyView != null) {
                emptyView.setText("暂无可@用户");
            }
            showEmptyView(viewNoData);
        }
    }

    /**
     * Every placeholder (loading, no data, error) goes through here: the rows are cleared first so
     * the placeholder replaces the list instead of sitting under old results.
     */
    private void showEmptyView(View footView) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(footView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        if (recyclerView != null) {
            View viewLoading = getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false);
            showEmptyView(viewLoading);
        }
    }

    /**
     * Replaces the list on a refresh and appends on load-more. Example: a refresh that returns 7
     * rows gives 7 < 10, so paging ends; a full page of 10 leaves load-more open. A null list is
     * only counted as size 0 when isRefresh is true, because the append branch calls size() first.
     */
    @Override
    public void showUserList(boolean isRefresh, List<SearchUserItem> baseBeanUserList) {
        //上拉加载完毕
        loading = false;
        if (adapter == null) {
            return;
        }
        //如果是刷新，就将数据全部替换显示，否则在列表后面添加数据
        if (isRefresh) {
            adapter.setList(baseBeanUserList);
        } else if (baseBeanUserList.size() > 0) {
            adapter.addData((Collection) baseBeanUserList);
        }
        //获取返回的数据条数，以便于判断是否加载结束
        int size = baseBeanUserList == null ? 0 : baseBeanUserList.size();
        //如果是刷新加载数据，而且返回的条数小于每页限定的条数，则说明没有了
        if (isRefresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            //否则上拉加载更多结束
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        //有已选用户时，给列表设置下边距，防止列表被底部的已选用户布局遮挡
        if (selectedCount > 0) {
            // Puts back the bottom margin that the search click cleared, so the strip does not
            // cover the last rows.
            if (recyclerView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_56));
                recyclerView.setLayoutParams(params);
            }
        }
    }

    /**
     * Same flow as showUserList, for the keyword-search results.
     */
    @Override
    public void showSearchUsers(boolean isRefresh, List<SearchUserItem> baseBeanUserList) {
        //上拉加载完毕
        loading = false;
        if (adapter == null) {
            return;
        }
        //如果是刷新，就将数据全部替换显示，否则在列表后面添加数据
        if (isRefresh) {
            adapter.setList(baseBeanUserList);
        } else if (baseBeanUserList.size() > 0) {
            adapter.addData((Collection) baseBeanUserList);
        }
        //获取返回的数据条数，以便于判断是否加载结束
        int size = baseBeanUserList == null ? 0 : baseBeanUserList.size();
        //如果是刷新加载数据，而且返回的条数小于每页限定的条数，则说明没有了
        if (isRefresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            //否则上拉加载更多结束
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        //有已选用户时，给列表设置下边距，防止列表被底部的已选用户布局遮挡
        if (selectedCount > 0) {
            if (recyclerView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_56));
                recyclerView.setLayoutParams(params);
            }
        }
    }


    /**
     * Leaving loading true keeps pageStart/page unchanged on the next load-more, so the failed
     * page is retried.
     */
    @Override
    public void showLoadMoreFail() {
        //标记加载失败，下次加载更多时不再翻页
        loading = true;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showError(String msg) {
        //加载出错时的处理
        if (recyclerView != null) {
            // The length-rule message gets a toast and the plain no-data view without a retry
            // button. Other errors get a network-error view when offline, or a toast plus a
            // load-failure view; both of those layouts must contain the retry TextView looked up
            // below.
            View errorView;
            //判断是否是搜索内容长度不符合要求
            if (!TextUtils.isEmpty(msg) && msg.contains("搜索内容不能小于2个字符或者大于15个字符")) {
                //显示什么都没有的view
                ToastUtils.show(this, msg);
                errorView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, ((ViewGroup) recyclerView.getParent()), false);
            } else {
                if (!NetworkState.isNetworkConnected()) {
                    errorView = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
                } else {
                    ToastUtils.show(this, msg);
                    errorView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, ((ViewGroup) recyclerView.getParent()), false);
                }
                //设置重试事件
                ((TextView) errorView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)).setOnClickListener((v) -> {
                    // The retry reruns the last submitted search, or the default list when there
                    // is none.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        resetSearch(null);
                    } else {
                        resetSearch(searchKeyword);
                    }
                });
            }
            showEmptyView(errorView);
        }
    }


    /**
     * Server-reported end of paging; clears loading so a later refresh starts clean.
     */
    @Override
    public void showLoadMoreEnd() {
        //上拉加载完毕
        loading = false;
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void requestSearch(String searchContent) {
        //构建请求参数
        Map<String, String> requestMap = RequestParams.getStringParams(this);
        // page_max and page_start are sent as strings.
        requestMap.put("page_max", String.valueOf(PAGE_SIZE));
        //当前要加载的页码
        requestMap.put("page_start", String.valueOf(page));
        requestMap.put("search_content", searchContent);
        presenter.searchUsers(requestMap);
    }

    /**
     * Restarts paging from the first page. Load-more is disabled while the first page loads, so
     * the load-more listener cannot send a second request; the loading placeholder replaces the
     * list, and the keyboard is closed.
     */
    private void resetSearch(String searchContent) {
        pageStart = 0;
        page = 1;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        showLoading();
        //关键字为空时加载默认的用户列表，否则加载搜索列表
        if (TextUtils.isEmpty(searchContent)) {
            requestUserList();
        } else {
            requestSearch(searchContent);
        }
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void loadNextPage() {
        if (!loading) {
            // Example: pageStart 10 becomes 20 and rows 20–29 are asked for; after a failure it
            // stays at 10, so the same rows are asked for again.
            pageStart = pageStart + PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestUserList();
    }

    private void requestUserList() {
        Map<String, String> requests = RequestParams.getStringParams(this);
        // "10" written out here matches PAGE_SIZE; the two must change together. user_id is 0 when
        // no user info is cached.
        requests.put("state", "1");
        requests.put("page_start", String.valueOf(pageStart));
        requests.put("page_max", "10");
        requests.put("user_id", String.valueOf(SystemUserCache.getUserInfo() == null ? 0L : SystemUserCache.getUserInfo().userId));
        presenter.getUserList(requests);
    }

    /**
     * Search paging counts pages (1, 2, 3…) instead of row offsets, and is skipped on retry the
     * same way as loadNextPage.
     */
    private void loadSearchNextPage(String searchContent) {
        if (!loading) {
            page = page + 1;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestSearch(searchContent);
    }
}
