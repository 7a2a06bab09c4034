/*
 * Shows two grids of head pendants, backed by the ownHeads and newHeads lists. A DressUpPresenter
 * loads them and returns the result through the DressUpView callbacks. onViewCreated registers for
 * EventBus, creates the presenter, takes the host DressUpActivity and builds both grids, which
 * also sends the first list request. An InformEvent of type 1 requests the list again and marks
 * the result as an update. Checking an item in one grid clears or updates the checks in the other
 * and reports the pick to the activity, and a successful onHeadUsed passes the head URL on.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.DressUpActivity;
import com.pellanix.forum.ui.adapter.HeadAdapter;
import com.pellanix.forum.ui.adapter.HeadNewAdapter;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import app.util.ToastUtils;
import app.forum.core.config.ModuleConfig;
import app.forum.core.data.bean.head.HeadListBean;
import app.forum.core.event.InformEvent;
import lib.forum.core.ui.base.BaseFragment;
import app.forum.core.ui.mvp.presenter.DressUpPresenter;
import app.forum.core.ui.view.DressUpView;
import app.forum.core.widget.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 头像挂件相关页面
 */
public class HeadFragment extends BaseFragment implements DressUpView {
    @BindView(R2.id.recycler_head_own_pendant)
    public PageRecyclerView mRecyclerHeadOwn;
    @BindView(R2.id.recycler_head_new_pendant)
    public PageRecyclerView mRecyclerHeadNew;
    @BindView(R2.id.iv_head_shrink)
    public ImageView mIvHeadShrink;
    /**
     * This is cast from getActivity() in onViewCreated, so the fragment must be hosted by a
     * DressUpActivity or that cast throws.
     */
    public DressUpActivity dressUpActivity;
    public DressUpPresenter presenter;

    /**
     * 数据适配器
     */
    public HeadAdapter ownAdapter;
    public HeadNewAdapter newAdapter;
    /*** 是否调用更新接口 */
    public boolean headUpdated = false;

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_head;
    }

    @Subscribe
    public void informUpdateHead(InformEvent aEvent) {
        if (aEvent.getType() == 1) {
            headUpdated = true;
            requestHeadList();
        }
    }

    @OnClick(R2.id.iv_head_shrink)
    public void onClickIvHeadShrink() {
        // A hidden own grid is shown with the arrow at 0 degrees, and a shown one is hidden with
        // the arrow turned 180 degrees.
        if (mRecyclerHeadOwn.getVisibility() == View.GONE) {
            mRecyclerHeadOwn.setVisibility(View.VISIBLE);
            mIvHeadShrink.setRotation(0.0f);
        } else {
            mRecyclerHeadOwn.setVisibility(View.GONE);
            mIvHeadShrink.setRotation(180.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取头像挂件列表
     */
    private void requestHeadList() {
        // 头像挂件
        String mLabel_id = "1";
        // Label "1" goes to the presenter as is, and the result comes back through
        // onHeadListLoaded.
        presenter.loadHeadList(mLabel_id);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment stays registered until onDestroy, so when only the view is recreated this
        // check keeps EventBus from rejecting a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new presenter is made each time the view is created, and it must exist before
        // setupRecyclers hands it to HeadAdapter.
        presenter =  new DressUpPresenter(context,this);
        dressUpActivity = (DressUpActivity) getActivity();
        setupRecyclers();
    }

    @Override
    public void hideLoading() {}

    @Override
    public void showError(String msg) {}

    @Override
    public void showLoading(String s) {}

    @Override
    public void onHeadListLoaded(HeadListBean headsBean) {
        // A missing body or data is dropped silently, and both grids keep their current items.
        if (headsBean == null || headsBean.data == null) return;
        if (headUpdated) {
            // The flag is reset here, so the next load that no event triggered goes back to
            // setData.
            ownAdapter.refreshData(headsBean.data.ownHeads);
            newAdapter.refreshData(headsBean.data.newHeads);
            headUpdated = false;
        } else {
            ownAdapter.setData(headsBean.data.ownHeads);
            newAdapter.setData(headsBean.data.newHeads);
        }
    }

    private void setupRecyclers() {
        requestHeadList();

        // Both grids share this one decoration instance and use three columns each.
        GridItemDecoration headItemDecoration = new GridItemDecoration(2, 0xfff1f1f1);
        GridLayoutManager ownLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerHeadOwn.setLayoutManager(ownLayoutManager);
        mRecyclerHeadOwn.removeItemDecoration(headItemDecoration);
        mRecyclerHeadOwn.addItemDecoration(headItemDecoration);
        ownAdapter = new HeadAdapter(context, presenter);
        mRecyclerHeadOwn.setAdapter(ownAdapter);
        ownAdapter.setOnHeadCheckListener(new HeadAdapter.OnHeadCheckListener() {
            @Override
            public void onHeadChecked(Map<Integer, CheckBox> checkBoxMap, String headId) {
                // A null map skips clearing the other grid, but the pick is still reported to the
                // activity.
                if (checkBoxMap != null) {
                    //更新未佩戴的列表
                    getNewAdapter(HeadFragment.this).clearChecked(checkBoxMap);
                }
                // Mode 0 shows the picked frame at once; onHeadUsed records its URL with mode 1.
                getDressUpActivity(HeadFragment.this).onHeadChanged(headId, 0);
            }

            // Unchecking syncs the newHeads grid from the same checkbox map, and the activity is
            // not told.
            @Override
            public void onHeadUnchecked(Map<Integer, CheckBox> checkBoxMap) {
                //更新未佩戴的列表
                getNewAdapter(HeadFragment.this).updateChecked(checkBoxMap);
            }
        });

        GridLayoutManager newLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerHeadNew.setLayoutManager(newLayoutManager);
        mRecyclerHeadNew.removeItemDecoration(headItemDecoration);
        mRecyclerHeadNew.addItemDecoration(headItemDecoration);
        newAdapter = new HeadNewAdapter(context, this);
        mRecyclerHeadNew.setAdapter(newAdapter);
        newAdapter.setOnHeadCheckListener(new HeadNewAdapter.OnHeadCheckListener() {
            @Override
            public void onHeadChecked(Map<Integer, CheckBox> checkBoxMap, String headId) {
                // This mirrors the own-grid listener: a check here clears matching checks in the
                // own grid before reporting the id with mode 0.
                if (checkBoxMap != null) {
                    //更新已佩戴的列表
                    getOwnAdapter(HeadFragment.this).clearChecked(checkBoxMap);
                }
                getDressUpActivity(HeadFragment.this).onHeadChanged(headId, 0);
            }

            @Override
            public void onHeadUnchecked(Map<Integer, CheckBox> checkBoxMap) {
                //更新已佩戴的列表
                getOwnAdapter(HeadFragment.this).updateChecked(checkBoxMap);
            }
        });
    }

    /**
     * The arguments are an empty Bundle, and this fragment never reads them.
     */
    public static HeadFragment newInstance() {
        Bundle args = new Bundle();
        HeadFragment fragment = new HeadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onTitleUsed(MsgInfo msgInfo, ArrayList<TitleInfo> newUseTitle) {
    }

    @Override
    public void onHeadUsed(MsgInfo msgInfo, String headUrl) {
        // Only on success does the returned URL reach the activity, with mode 1; otherwise
        // msgInfo.msg is shown as a toast.
        if (msgInfo.state == ModuleConfig.STATE_SUCCESS) {
            dressUpActivity.onHeadChanged(headUrl, 1);
        } else {
            ToastUtils.show(getContext(), msgInfo.msg);
        }
    }

    /**
     * These static accessors let the anonymous listeners in setupRecyclers read the fragment's
     * current adapter and activity fields.
     */
    public static HeadNewAdapter getNewAdapter(HeadFragment headFragment) {
        return headFragment.newAdapter;
    }

    public static DressUpActivity getDressUpActivity(HeadFragment headFragment) {
        return headFragment.dressUpActivity;
    }

    public static HeadAdapter getOwnAdapter(HeadFragment headFragment) {
        return headFragment.ownAdapter;
    }
}
