/*
 * Lets the user pick a game from an alphabetical list or from keyword search results, and reports
 * the choice through EventBus as a GVSearchBus before closing the page. loadApps merges the local
 * and remote game lists in the background. sortAndShowApps then sorts them, tags each with an
 * index letter and fills appList for appAdapter, while the SideBar scrolls to the first row of a
 * touched letter. Typed text and the search button call search(), which asks the presenter for
 * results that come back in showSearchResults and fill hotSearchAdapter. keyword and pageIndex are
 * shared by search(), loadNextPage, the reload listener and showSearchResults, and loadService is
 * created by whichever of sortAndShowApps or showSearchResults runs first.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.SideBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVSearchBean;
import com.torvenix.gamevideo.bean.GVSearchBus;
import com.torvenix.gamevideo.bean.GVSearchResultBean;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.download3.NetworkState;
import callback.LoadingCallback;
import callback.NetworkErrorCallback;
import app.util2.EmptyViewHelper;
import app.widget.CustomLoadMoreView;
import app.util.ToastUtils;
import h.app.gamevideo.mvp.contract.SearchContract;
import h.app.gamevideo.mvp.presenter.SearchPresenter;
import h.app.gamevideo.mvp.view.adapter.AppSearchAdapter;
import h.app.gamevideo.mvp.view.adapter.HotSearchAdapter;
import h.app.gamevideo.utils.AppItemDecoration;
import lib.app.video.utils.AppJumpHelper;
import lib.app.video.utils.AsyncUtils;
import h.app.gamevideo.utils.GameListLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import pinyin.PinyinHelper;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 描述    搜索落地页
 */
public class GVGameSearchActivity extends BaseGameVideoActivity implements SearchContract.View {
    /**
     * search() rejects a keyword when find() matches anywhere in it: a toast is shown and no
     * request is sent.
     */
    public final String emojiRegex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
    public Pattern emojiPattern = Pattern.compile(emojiRegex, Pattern.UNICODE_CASE |
            Pattern.CASE_INSENSITIVE);
    public AppItemDecoration itemDecoration;
    public SideBar sideBar;
    /**
     * Offset of the next result request, not a page number: search() and the reload listener set
     * it to 0, loadNextPage sets it to the count of results already held, and showSearchResults
     * reads it to tell a first page (0) from an appended one.
     */
    public int pageIndex = 0;
    /**
     * Filled by sortAndShowApps on the main thread by clearing and refilling it.
     */
    public List<GVSearchBean> appList;//过滤后的Apps集合  data
    public RecyclerView appRecyclerView;
    public RecyclerView resultRecyclerView;
    public TextView letterHint;
    public AppSearchAdapter appAdapter;
    public HotSearchAdapter hotSearchAdapter;
    public ImageView deleteSearchView;
    public EditText searchEdit;
    public TextView searchButton;
    public LinearLayoutManager layoutManager;
    public RelativeLayout parentLayout;
    public LoadService loadService;
    public BamenActionBar actionBar;
    public SearchContract.Presenter presenter;
    /**
     * Last searched text with spaces removed; later pages and reloads reuse it, and it is set to
     * an empty string when the input is cleared.
     */
    public String keyword;//搜索关键字

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPageName() {
        return getString(R.string.gamevideo_only_games);
    }

    @Override
    public void initViews() {
        // Uses the views found in initData, so it must run after it; the adapters are built before
        // bindListeners attaches their listeners, and the presenter exists before any search can
        // fire.
        initActionBar();
        initRecyclerViews();
        presenter = new SearchPresenter(this);
        loadApps();
        bindListeners();
    }

    @Override
    public void initData() {
        appRecyclerView = (RecyclerView) findView(R.id.gv_search_recyclerview);
        parentLayout = findViewById(R.id.gv_search_parent);
        resultRecyclerView = (RecyclerView) findView(R.id.gv_search_result_view);
        letterHint = (TextView) findView(R.id.gv_apps_dialog);
        sideBar = (SideBar) findView(R.id.gv_apps_sideBar);
        deleteSearchView = (ImageView) findView(R.id.gv_iv_delete_search);
        searchEdit = (EditText) findView(R.id.gv_et_add_game_search);
        searchButton = (TextView) findView(R.id.gv_tv_search);
        actionBar = (BamenActionBar) findView(R.id.actionBar);

        // Starts empty; appAdapter is built on it in initRecyclerViews and it is refilled once the
        // merged game list is sorted.
        appList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gv_game_search;
    }


    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.gamevideo_only_games));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    private void initRecyclerViews() {
        // 构建适配器
        sideBar.setTextView(letterHint);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = appAdapter.getPositionForLetter(s.charAt(0));
                // getPositionForLetter gives -1 when no row has that letter, and then the list
                // does not move; otherwise that row is scrolled to the top with no offset.
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        itemDecoration = new AppItemDecoration();

        // 设置内容
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appRecyclerView.setLayoutManager(layoutManager);
        appAdapter = new AppSearchAdapter(appList);
        // Only taps on this child view reach the appAdapter listener set in bindListeners.
        appAdapter.addChildClickViewIds(R.id.search_click);
        appRecyclerView.setAdapter(appAdapter);
        //设置热搜与模糊搜索结果界面

        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotSearchAdapter = new HotSearchAdapter(new ArrayList<>());
        // These three child ids are the ones the hotSearchAdapter listener in bindListeners tells
        // apart.
        hotSearchAdapter.addChildClickViewIds(R.id.gv_id_tv_item_hotSearch_name, R.id.id_bpb_item_down, R.id.detail_layout);
        resultRecyclerView.setAdapter(hotSearchAdapter);

    }

    private void initLoadService() {
        // Registered on the parent layout so the loading, empty and error callbacks are shown in
        // place of it.
        loadService = LoadSir.getDefault().register(parentLayout, (Callback.OnReloadListener) v -> {

            // A retry restarts the search from offset 0 only when no results are held and the game
            // list is visible; otherwise the tap does nothing.
            if (hotSearchAdapter.getData().size() == 0 && appRecyclerView.getVisibility() == View.VISIBLE) {
                pageIndex = 0;
                presenter.loadSearchResults(keyword, pageIndex);
            }

        });

    }


    private void loadApps() {
        AsyncUtils.execute(new AsyncUtils.Task<List<GVSearchBean>>() {
            @Override
            public List<GVSearchBean> doInBackground() throws Throwable {
                // Both lists are fetched here and the merged list is passed to onSuccess for
                // sorting.
                GameListLoader gameListLoader = new GameListLoader();
                // 本地列表 Local
                List<GVSearchBean> dbList = gameListLoader.loadLocal(context);
                // 服务器列表 Server
                List<GVSearchBean> httpList = gameListLoader.loadRemote(context);
                // If either list is empty the other is returned as it is, skipping the merge.
                if (dbList.size() == 0) {
                    return httpList;
                }
                if (httpList.size() == 0) {
                    return dbList;
                }
                // 去重,本地列表不重复的服务器数据筛选出来
                int localSize = dbList.size();
                int netSize = httpList.size();
                // Removes from httpList each item whose game id also appears in dbList, so local
                // entries win. After a removal, j and netSize both drop by one, so the item that
                // shifted into slot j is still checked and the loop stays inside the shorter list.
                // Example: local ids {1,2} and remote ids {2,3} leave remote {3}, giving {1,2,3}.
                for (int i = 0; i < localSize; i++) {
                    for (int j = 0; j < netSize; j++) {
                        GVSearchBean dbTmp = dbList.get(i);
                        GVSearchBean httpTmp = httpList.get(j);
                        if (dbTmp.getGameId().equals(httpTmp.getGameId())) {
                            httpList.remove(httpTmp);
                            j--;
                            netSize--;
                        }
                    }
                }

                // 将两个集合汇总
                dbList.addAll(httpList);

                return dbList;
            }
            @Override
            public void onSuccess(List<GVSearchBean> result) {
                sortAndShowApps(result);
            }
            @Override
            public void onError(Throwable t) {
            }
        });
    }


    private void sortAndShowApps(List<GVSearchBean> localItems) {
        // The load service may not exist yet on the first call, since it is created either here or
        // in showSearchResults.
        if (loadService == null) {
            initLoadService();
        }
        // Sorting and letter tagging run on an io thread; only the list update is moved to the
        // main thread.
        Flowable.just(localItems).subscribeOn(Schedulers.io())
                .map(new Function<List<GVSearchBean>, List<GVSearchBean>>() {
                    @Override
                    public List<GVSearchBean> apply(List<GVSearchBean> beans) throws Exception {
                        List<GVSearchBean> homeItems = new ArrayList<>();
                        // 排序
                        Collections.sort(beans);
                        for (int i = 0, j = beans.size(); i < j; i++) {
                            GVSearchBean homeItem = beans.get(i);
                            try {
                                // The index letter is the first character of the name's pinyin,
                                // trimmed and upper-cased. A first character of '3' does not match
                                // [A-Z] and goes under '#', and an empty name makes substring
                                // throw, which the catch also maps to '#'.
                                String letter = PinyinHelper.toPinyin(homeItem.getAppName(), "/").
                                        trim().substring(0, 1).toUpperCase();
                                if (letter.matches("[A-Z]")) {
                                    homeItem.setLetters(letter.toUpperCase());
                                } else {
                                    homeItem.setLetters("#");//如果第一个字符不能匹配到A-Z则归到#列
                                }
                            } catch (Exception e) {
                                homeItem.setLetters("#");//有异常的以#开头
                            }
                            homeItems.add(homeItem);
                        }
                        return homeItems;

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<GVSearchBean>>() {
                    @Override
                    public void accept(List<GVSearchBean> homeItems) throws Exception {
                        //重新加载数据集合, 隐藏loading
                        if (loadService != null) {
                            // Hides any loading or error state before the list is replaced.
                            loadService.showSuccess();
                        }
                        // appList is cleared and refilled rather than replaced, then the adapter
                        // is told to redraw.
                        appList.clear();
                        appList.addAll(homeItems);
                        appAdapter.notifyDataSetChanged();
                    }
                });

    }

    private void bindListeners() {
        //清除搜索内容
        RxView.clicks(deleteSearchView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 清空搜索结果，重新显示apps列表
                        keyword = "";
                        searchEdit.setText("");
                        resultRecyclerView.setVisibility(View.GONE);
                        deleteSearchView.setVisibility(View.GONE);
                        // 展示初始界面
                        if (loadService != null) {
                            loadService.showSuccess();
                        }
                    }
                });

        //搜索内容监听
        RxTextView.textChanges(searchEdit)
                .debounce(1, TimeUnit.SECONDS) // 设置防抖，每次输入间隔超过1秒才执行搜索任务
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(@NonNull CharSequence charSequence) throws Exception {
                        // Non-empty text is searched in fuzzy mode (hot mode off) once typing
                        // pauses for a second. Empty text only resets the keyword and hides the
                        // results, and the adapter's data is kept.
                        if (!TextUtils.isEmpty(charSequence)) {
                            hotSearchAdapter.setHotMode(false);
                            search();
                            deleteSearchView.setVisibility(View.VISIBLE);
                        } else {
                            keyword = ""; //清空搜索数据.
                            deleteSearchView.setVisibility(View.GONE);
                            resultRecyclerView.setVisibility(View.GONE);//热搜页面隐藏
                        }
                    }
                });


        //搜索按钮点击事件
        RxView.clicks(searchButton)
                .throttleFirst(1, TimeUnit.SECONDS) // 设置防抖，1秒内多次点击只执行一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no results held, the button starts a search in hot mode; with
                        // results already held, it only switches them to hot mode and redraws,
                        // sending no new request.
                        if (hotSearchAdapter.getData().size() == 0) {
                            hotSearchAdapter.setHotMode(true);
                            search();
                        } else {
                            hotSearchAdapter.setHotMode(true);
                            hotSearchAdapter.notifyDataSetChanged();
                        }
                        //此块收起键盘
                        initSwipeBack();

                    }
                });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search key sends no request: it hides the keyboard and shows the
                // held results in hot mode, and returning true marks the action as handled. Other
                // actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击键盘搜索键后触发
                    initSwipeBack();
                    hotSearchAdapter.setHotMode(true);
                    hotSearchAdapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });
        // 直接回传当前点击item中的游戏信息，关闭当前界面。
        appAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the tapped game's name and game id, then closes the page.
                if (view.getId() == R.id.search_click) {
                    EventBus.getDefault()
                            .post(new GVSearchBus(appAdapter.getData().get(position).getAppName(), appAdapter.getData().get(position).getGameId()));
                    finish();
                }
            }
        });


        //搜索关键字当前点击item的回传事件
        hotSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The name and the download button both post the result's name and its id as a
                // string, then close the page; the detail area opens the result through
                // AppJumpHelper with its jump rule and leaves this page open.
                if (view.getId() == R.id.gv_id_tv_item_hotSearch_name) {
                    EventBus.getDefault().post(new GVSearchBus(hotSearchAdapter.getData().get(position).getName(),
                            hotSearchAdapter.getData().get(position).getId() + ""));
                    //点击后关闭游戏搜索界面
                    finish();
                } else if (view.getId() == R.id.id_bpb_item_down) {
                    EventBus.getDefault().post(new GVSearchBus(hotSearchAdapter.getData().get(position).getName(),
                            hotSearchAdapter.getData().get(position).getId() + ""));
                    //点击后关闭游戏搜索界面
                    finish();
                } else if (view.getId() == R.id.detail_layout) {
                    AppJumpHelper.jump(GVGameSearchActivity.this, hotSearchAdapter.getData().get(position).getJump_rule(), hotSearchAdapter.getData().get(position).getId() + "");

                }
            }
        });


        // Reaching the end of the results calls loadNextPage.
        hotSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        hotSearchAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadNextPage() {
        // The offset is the count of results already held: with 10 shown, the next request asks
        // from 10.
        pageIndex = hotSearchAdapter.getData().size();
        presenter.loadSearchResults(keyword, pageIndex);
    }

    //收起手机输入键盘
    public void initSwipeBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 拿到InputMethodManager
        View view = getWindow().peekDecorView();//一个个DecorView
        // peekDecorView gives null while the window has no decor view yet, and in that case the
        // keyboard is left as it is.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void search() {
        keyword = searchEdit.getText().toString();
        // Every space is removed, so " ab c " becomes "abc", and input made only of spaces counts
        // as empty and shows a toast.
        keyword = keyword.replace(" ", "");
        if (!TextUtils.isEmpty(keyword)) {
            if (emojiPattern.matcher(keyword).find()) {
                ToastUtils.show(this, "暂不支持表情搜索");
            } else {
                // A new keyword always starts from offset 0, and the loading state stays until
                // showSearchResults replaces it.
                pageIndex = 0;
                presenter.loadSearchResults(keyword, pageIndex);
                if (loadService != null) {
                    loadService.showCallback(LoadingCallback.class);
                }
            }
        } else {
            ToastUtils.show(this, "请输入关键字");
        }
    }

    @Override
    public void showSearchResults(List<GVSearchResultBean> data) {

        // Results that arrive before the adapter exists are dropped.
        if (hotSearchAdapter == null) {
            return;
        }
        // Ends the load-more spinner whatever the outcome.
        hotSearchAdapter.getLoadMoreModule().loadMoreComplete();
        if (loadService == null) {
            initLoadService();
        }
        // 显示搜索结果
        resultRecyclerView.setVisibility(View.VISIBLE);
        // A null result for the first request shows the empty state when the network is connected,
        // or the network error state when it is not; for a later request it ends load more.
        if (data == null) {
            if (pageIndex == 0) {
                if (NetworkState.isConnected()) {
                    if (loadService != null) {
                        EmptyViewHelper.showEmpty(loadService, "未搜索到相关游戏数据", R.drawable.no_data_page);
                    }
                } else {
                    if (loadService != null) {
                        loadService.showCallback(NetworkErrorCallback.class);
                    }
                }
            } else {
                hotSearchAdapter.getLoadMoreModule().loadMoreEnd(true);
            }

        } else {
            // An empty first page shows the empty state; an empty later page adds nothing and is
            // ended by the size check below.
            if (data.size() == 0) {
                if (pageIndex == 0) {
                    if (loadService != null) {
                        EmptyViewHelper.showEmpty(loadService, "未搜索到相关游戏数据", R.drawable.no_data_page);
                    }

                }

            } else {
                if (loadService != null) {
                    loadService.showSuccess();
                }
                // Offset 0 replaces the list and hands the keyword to the adapter; any other
                // offset appends.
                if (pageIndex == 0) {
                    hotSearchAdapter.setKeyword(keyword);
                    hotSearchAdapter.setList(data);
                } else {
                    hotSearchAdapter.addData(data);
                }

            }

            if (data != null && hotSearchAdapter != null) {
                // A page with fewer than 10 items is taken as the last: 7 results end load more,
                // while 10 leave it open for the next page.
                if (data.size() < 10) {
                    // 全部加载完成
                    hotSearchAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    hotSearchAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

        }

    }
}
