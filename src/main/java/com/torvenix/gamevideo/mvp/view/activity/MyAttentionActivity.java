/*
 * Shows a paged list of the accounts a user follows, the current user's own or, when a "userId"
 * extra is given, another user's, with a button on each row to follow or unfollow. initData finds
 * the views, and initViews builds the list and adapter, creates the presenter and asks for the
 * first page. Requests carry the item offset held in pageStart, and showFansList merges each
 * returned page into the shared fans list. A row click keeps the clicked bean and holder so that
 * onFollowResult can later restyle that row and update the bean's follow state.
 */
package com.torvenix.gamevideo.mvp.view.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.gamevideo.R;
import com.torvenix.gamevideo.bean.GVFansBean;
import com.torvenix.gamevideo.mvp.view.activity.base.BaseGameVideoActivity;
import com.torvenix.gamevideo.mvp.view.adapter.GVMyAttentionRvAdapter;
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

public class MyAttentionActivity extends BaseGameVideoActivity implements OnRefreshLoadMoreListener, FansContract.View {
    /**
     * Backing list handed to the adapter; it is only cleared and appended to, never replaced, so
     * the adapter keeps seeing the same list.
     */
    public List<GVFansBean> fans;
    public FansContract.Presenter presenter;
    public RecyclerView recyclerView;
    public GVMyAttentionRvAdapter attentionAdapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Written by a row click and read by onFollowResult, so a reply updates whichever row was
     * clicked most recently.
     */
    public GVFansBean selectedFan;
    public GVMyAttentionRvAdapter.MyHolder selectedHolder;
    /**
     * pageStart is an item offset, not a page number: 0 for the first page, then fans.size(), so
     * it is 20 after two full pages. pageMax is the page size that showFansList uses to detect the
     * last page.
     */
    public int pageStart = 0, pageMax = 10;
    public LoadService loadService;
    /**
     * Null or empty means the current user's own list; requestList sends it only when non-empty.
     */
    public String userId;
    public BamenActionBar actionBar;


    /**
     * Builds the common params plus state 1 for followed accounts and the current offset;
     * showFansList reads pageStart again to decide whether a page replaces or extends the list.
     */
    private void requestList() {
        Map<String, String> requestMap = PublicParams.getStringParams(this);
        requestMap.put("state", "1");//1已关注  0 粉丝
        requestMap.put("page_start", String.valueOf(pageStart));
        // Sent as a literal 10 rather than from pageMax, so the two must be changed together.
        requestMap.put("page_max", "10");
        if (!TextUtils.isEmpty(userId)) {
            requestMap.put("user_id", userId);
        }
        presenter.loadFansList(requestMap);
    }

    private void initActionBar() {
        actionBar.setBackBtnResource(R.drawable.back_black);
        // Only the own-list case gets the generic title; for another user initViews has already
        // set its own title, which this leaves in place.
        if (userId == null) {
            actionBar.setMiddleTitle(getString(R.string.gv_attention_title));
        }
        actionBar.getBackBtn().setOnClickListener(v -> finish());
    }

    @Override
    public String getPageName() {
        return getString(R.string.gv_attention_title);
    }

    @Override
    public void initViews() {

        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            if (userId != null) {
                // Any non-null extra switches the title, even an empty string that requestList
                // then ignores. initActionBar below sets the generic title only when there is no
                // extra, so this one stays.
                actionBar.setMiddleTitle("Ta的关注");
            }
        }

        // The retry action on the LoadSir screens shows loading and re-requests with the current
        // pageStart; showFansList shows those screens only when pageStart is 0, so a retry fetches
        // the first page.
        loadService = LoadSir.getDefault().register(refreshLayout, v -> {
            loadService.showCallback(LoadingCallback.class);
            requestList();
        });
        initActionBar();
        // Must run before setAdapter and requestList, because it creates both attentionAdapter and
        // fans; without it the adapter set below would be null.
        initSwipeBack();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(attentionAdapter);

        // Created before the first requestList, which calls into the presenter.
        presenter = new FansPresenter(this);
        requestList();

        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // initViews uses all three of these views, so it can only run after this.
        recyclerView = (RecyclerView) findView(R.id.rv_gv_attention);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_fans);
        actionBar = (BamenActionBar) findView(R.id.actionBar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myattention;
    }

    /**
     * Creates the empty fans list, the adapter over it and the handler for the row buttons.
     */
    public void initSwipeBack() {
        fans = new ArrayList<>();
        attentionAdapter = new GVMyAttentionRvAdapter(this, fans);

        // The adapter delivers plain Objects, so data and holder are cast to this adapter's bean
        // and holder types; a null for either ends the click before any dialog appears.
        attentionAdapter.setOnItemViewClickListener((OnItemViewClickListener<Object, Object>) (data, holder, requestCode) -> {
            if (data == null || holder == null) {
                return;
            }

            selectedFan = (GVFansBean) data;
            selectedHolder = (GVMyAttentionRvAdapter.MyHolder) holder;
            showProgressDialog("正在加载");
            // Only request code 10000, the follow button, sends a request.
            switch (requestCode) {
                case 10000:
                    Map<String, String> followMap = PublicParams.getStringParams(this);
                    String flag = "1";
                    // follow_state 0 (not followed) sends flag 1 to follow; 1 or 2 (followed or
                    // mutual) sends flag 2 to unfollow.
                    if (selectedFan.getFollow_state().equals("0")) {
                        flag = "1";
                    } else {
                        flag = "2";   //1-关注 2-取消关注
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
        // A lost connection is reported only when no result arrived; a result that did arrive is
        // applied.
        if (result == null && !NetworkState.isConnected()) {
            ToastUtils.showToast(this, "网断了，请检查网络");
            return;
        }
        if (result == null || selectedHolder == null) {
            ToastUtils.showToast(this, "修改失败");
            return;
        }
        ToastUtils.showToast(this, result.getMsg());
        // State 0 means the change did not take effect: the server message is shown and the row is
        // left unchanged.
        if (result.getState().equals("0")) {

        } else {
            // The reply data is read as the new follow state string, and it is consulted only when
            // the row was not followed before.
            String followStateNew = (String) result.getData();
            String followState = selectedFan.getFollow_state();//0未关注1已关注2已互粉
            // An old state of 0 with a reply of 2 becomes mutual, and an old state of 0 with any
            // other reply becomes followed (1). For example, following someone who already follows
            // back returns 2, so the button shows the mutual label.
            if (!TextUtils.isEmpty(followState) && followState.equals("0")) {//当前未关注
                if (!TextUtils.isEmpty(followStateNew) && followStateNew.equals("2")) {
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
                // Any old state other than 0, empty included, is taken as a successful unfollow
                // and resets the row to 0 with the unfollowed style.
                selectedHolder.tvAttention.setText(getResources().getString(R.string.gv_fans_attention_no));
                selectedHolder.tvAttention.setBackground(getResources().getDrawable(R.drawable.shape_tv_attention_no));
                selectedHolder.tvAttention.setTextColor(getResources().getColor(R.color.gamevideo_txt_ffffff));
                selectedFan.setFollow_state("0");
            }
        }
    }

    @Override
    public void showFansList(List<GVFansBean> list) {
        // Both spinners stop first, so every reply, including a failed one, ends the refresh or
        // load-more gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list == null) {
            // A failed later page leaves the rows already shown; only a failed first page swaps in
            // the no-network or error screen.
            if (pageStart == 0) {
                if (!NetworkState.isConnected()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
            return;
        }
        // An empty later page falls through instead: 0 is below pageMax, so load more turns off
        // and nothing is appended.
        if (list.size() == 0 && pageStart == 0) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        if (pageStart == 0) {
            fans.clear();
        }
        // A page shorter than pageMax is taken as the last one. For example, 7 items turns load
        // more off, while exactly 10 keeps it on until a following shorter page arrives.
        if (list.size() < pageMax) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        loadService.showSuccess();
        fans.addAll(list);
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to offset 0 makes showFansList clear the old rows, and load more is
        // re-enabled in case an earlier short page turned it off.
        pageStart = 0;
        refreshLayout.setEnableLoadMore(true);
        requestList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next offset is the number of rows already held, so with 20 rows the request starts
        // at item 20.
        pageStart = fans.size();
        requestList();
    }
}
