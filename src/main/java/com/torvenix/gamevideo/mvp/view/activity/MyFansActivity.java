/*
 * Shows a paged list of a user's fans, the current user's own or, when a "userId" extra is given,
 * another user's, with a button on each row to follow or unfollow that fan back. The @Route path
 * lets the router open it. initData finds the views and sets the generic title; initViews may then
 * overwrite that title, builds the list and adapter, creates the presenter and requests the first
 * page. showFansList merges pages into fans using the offset in pageStart, and a row click keeps
 * the clicked bean and holder so that onFollowResult can restyle that row.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.mvp.view.adapter.MyFansRvAdapter;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.download3.NetworkState;
import app.util.PublicParams;
import app.util.ToastUtils;
import callback.EmptyCallback;
import callback.ErrorCallback;
import callback.LoadingCallback;
import callback.NoNetworkCallback;
import app.core.video.mvp.contract.FansContract;
import app.core.video.mvp.presenter.FansPresenter;
import app.core.video.mvp.view.adapter.base.listener.OnItemViewClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/gameVideo/MyFansActivity")
public class MyFansActivity extends BaseGameVideoActivity implements OnRefreshLoadMoreListener, FansContract.View {
    /**
     * Shared with fansAdapter and only cleared or appended to, so the adapter's reference to it
     * stays valid.
     */
    public List<GVFansBean> fans;
    public FansContract.Presenter presenter;
    public RecyclerView recyclerView;
    public MyFansRvAdapter fansAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set on each row click and read when the follow reply arrives; a second click before the
     * reply redirects that reply to the newer row.
     */
    public GVFansBean selectedFan;
    public MyFansRvAdapter.MyHolder selectedHolder;
    /**
     * pageStart counts items, not pages (0, then fans.size()); pageMax is the page size that marks
     * a short, final page.
     */
    public int pageStart = 0, pageMax = 10;
    public LoadService loadService;
    /**
     * Null or empty selects the current user's own fans; only a non-empty value is sent.
     */
    public String userId;
    public BamenActionBar actionBar;

    /**
     * State 0 asks for fans rather than followed accounts; the offset is read from pageStart at
     * call time.
     */
    private void requestList() {
        Map<String, String> requestMap = PublicParams.getStringParams(this);
        requestMap.put("state", "0");//1已关注  0 粉丝
        requestMap.put("page_start", String.valueOf(pageStart));
        // A literal that must stay equal to pageMax, or showFansList would misjudge the last page.
        requestMap.put("page_max", "10");
        if (!TextUtils.isEmpty(userId)) {
            requestMap.put("user_id", userId);
        }
        presenter.loadFansList(requestMap);
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        // Always the generic title; initViews uses the views found in initData, so it runs later
        // and its userId title replaces this one.
        actionBar.setMiddleTitle(getString(R.string.gv_fans_title));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    @Override
    public String getPageName() {
        return getString(R.string.gv_fans_title);
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            // Any non-null extra switches the title, even an empty one that requestList then
            // ignores.
            if (userId != null) {
                actionBar.setMiddleTitle("Ta的粉丝");
            }
        }

        // Retry from the LoadSir screens re-requests at the current pageStart, which is 0 whenever
        // those screens are shown.
        loadService = LoadSir.getDefault().register(refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            requestList();
        });

        // Creates fans and fansAdapter, so it must come before setAdapter and the first request.
        initSwipeBack();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fansAdapter);

        // Must exist before requestList, which calls it.
        presenter = new FansPresenter(this);
        requestList();
        //增加下拉刷新控件
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        recyclerView = (RecyclerView) findView(R.id.rv_gv_fans);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_fans);
        actionBar = (BamenActionBar) findView(R.id.actionBar);
        initActionBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfans;
    }

    public void initSwipeBack() {
        fans = new ArrayList<>();
        fansAdapter = new MyFansRvAdapter(this, fans);
        //关注、取消关注按钮事件
        fansAdapter.setOnItemViewClickListener((OnItemViewClickListener<GVFansBean, MyFansRvAdapter.MyHolder>) (data, holder, requestCode) -> {
            if (data == null || holder == null) {
                return;
            }
            selectedFan = data;
            selectedHolder = holder;
            showProgressDialog("正在加载");
            // Only request code 10000, the follow button, is acted on.
            switch (requestCode) {
                case 10000:
                    Map<String, String> followMap = PublicParams.getStringParams(this);
                    String flag = "1";
                    // Not followed (0) sends flag 1 to follow; followed or mutual (1 or 2) sends
                    // flag 2 to unfollow.
                    if (selectedFan.getFollow_state().equals("0")) {
                        flag = "1";
                    } else {
                        flag = "2";//1-关注 2-取消关注
                    }

                    followMap.put("by_user_id", selectedFan.getUser_id());
                    followMap.put("flag", flag);

                    presenter.followUser(followMap);
                    break;
            }
        });
    }

    @Override
    public void onFollowResult(GVDataObject result) {
        dismissDialog();
        // Connectivity is checked only when no result arrived, so a result received after the
        // network drops is still applied.
        if (result == null && !NetworkState.isConnected()) {
            ToastUtils.showToast(this, "网断了，请检查网络");
            return;
        }
        // A missing holder and a null result received while online both end with the same failure
        // toast.
        if (selectedHolder == null) {
            ToastUtils.showToast(this, "修改失败");
            return;
        }
        if (result == null) {
            ToastUtils.showToast(this, "修改失败");
            return;
        }
        ToastUtils.showToast(this, result.getMsg());
        // State 0 means the server refused: only its message is shown and the row stays as it was.
        if (result.getState().equals("0")) {

        } else {
            // New follow state from the reply; it matters only when the fan was not followed
            // before.
            String followStateNew = (String) result.getData();
            String followState = selectedFan.getFollow_state();//0未关注1已关注2已互粉
            if (!TextUtils.isEmpty(followState) && followState.equals("0")) {//当前未关注
                // A null followStateNew is treated as a plain follow.
                if ("2".equals(followStateNew)) {
                    selectedHolder.tvAttention.setText(getResources()
                            .getString(R.string.gv_fans_attention_both));
                    selectedHolder.tvAttention.setBackground(getResources()
                            .getDrawable(R.drawable.shape_tv_attention_yes));
                    selectedHolder.tvAttention.setTextColor(getResources()
                            .getColor(R.color.gamevideo_txt_505050));
                    selectedFan.setFollow_state("2");

                } else {
                    selectedHolder.tvAttention.setText(getResources().getString(R.string.gv_fans_attention_yes));
                    selectedHolder.tvAttention.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_yes));
                    selectedHolder.tvAttention.setTextColor(getResources().getColor(R.color.gamevideo_txt_505050));
                    selectedFan.setFollow_state("1");
                }
            } else {
                // A non-zero or empty old state counts as an unfollow: the row gets the unfollowed
                // style and the bean's state becomes 0.
                selectedHolder.tvAttention.setText(getResources().getString(R.string.gv_fans_attention_no));
                selectedHolder.tvAttention.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_no));
                selectedHolder.tvAttention.setTextColor(getResources().getColor(R.color.gamevideo_txt_ffffff));
                selectedFan.setFollow_state("0");
            }
        }
    }

    @Override
    public void showFansList(List<GVFansBean> list) {
        // Finishing both gestures up front means even a failed reply stops the spinner.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list == null) {
            // A failed load-more keeps the current rows; only a failed first page shows the
            // no-network or error screen.
            if (pageStart == 0) {
                if (!NetworkState.isConnected()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
            return;
        }
        // At a later offset an empty page is not treated as empty: it disables load more and adds
        // nothing.
        if (list.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        if (pageStart == 0) {
            fans.clear();
        }
        // For example, a page of 4 ends paging, while a full page of 10 leaves load more enabled.
        if (list.size() < pageMax) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        loadService.showSuccess();
        fans.addAll(list);
        fansAdapter.notifyDataSetChanged();
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Offset 0 makes the reply replace the list; load more is re-enabled because an earlier
        // short page may have disabled it.
        pageStart = 0;
        requestList();
        refreshLayout.setEnableLoadMore(true);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Continues from the rows already loaded: after 10 rows the next request starts at 10.
        pageStart = fans.size();
        requestList();
    }

}
