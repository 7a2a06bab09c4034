/*
 * Shows two grids of titles, the ones the user owns and the newest ones, and keeps their check
 * state in step with each other and with the host DressUpActivity. onViewCreated registers for
 * EventBus, creates the presenter, builds both grids and asks the presenter for titles. The answer
 * arrives in onNewTitleResult, which appends on the first load and replaces both lists after a
 * DressUpRefreshEvent with state 0 has set needRefresh. A check in either grid is copied into the
 * other adapter and passed on to the activity, and onOwnTitleResult forwards a success to the
 * activity or shows the returned message.
 */
package com.pellanix.forum.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pellanix.forum.ui.DressUpActivity;
import com.pellanix.forum.ui.adapter.TitleAdapter;
import com.pellanix.forum.ui.adapter.TitleNewAdapter;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TitleInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import androidx.annotation.Nullable;

import app.modules.forum.util.ForumConstants;
import app.forum.core.data.bean.entity.TitleListResult;
import app.forum.core.event.DressUpRefreshEvent;
import lib.forum.core.ui.base.BaseFragment;
import app.forum.core.ui.presenter.impl.TitlePresenter;
import app.forum.core.ui.view.TitleView;
import app.forum.core.widget.decoration.GridItemDecoration;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TitleFragment extends BaseFragment
        implements TitleView {
    @BindView(5442)
    public PageRecyclerView mRecyclerTitleNew;
    @BindView(5443)
    public PageRecyclerView mRecyclerTitleOwn;
    @BindView(5111)
    public ImageView mIvTitleShrink;

    public TitlePresenter presenter;
    /**
     * Chooses between replacing and appending in onNewTitleResult. It starts false, so the first
     * load appends, and it is reset once a replacing load has been applied.
     */
    public boolean needRefresh;
    public TitleAdapter ownTitleAdapter;
    public TitleNewAdapter newTitleAdapter;
    /**
     * Assigned by casting the host in onViewCreated, so the fragment must be hosted by a
     * DressUpActivity, or that cast throws.
     */
    public DressUpActivity dressUpActivity;


    /**
     * 加载称号
     */
    private void loadOwnTitles() {
        // Both grids are filled from the one reply to this call.
        presenter.loadTitles("0");
    }

    /**
     * 初始化RecyclerView控件
     */
    private void initRecyclerViews() {


        final GridItemDecoration decoration = new GridItemDecoration(2, 0xFFf1f1f1);

        // 自己的称号
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerTitleOwn.setLayoutManager(gridLayoutManager);
        mRecyclerTitleOwn.removeItemDecoration(decoration);
        mRecyclerTitleOwn.addItemDecoration(decoration);
        // The own-title adapter gets the presenter, so its own title actions can call the
        // presenter, whose answers come back to onOwnTitleResult.
        ownTitleAdapter = new TitleAdapter(context, presenter);
        mRecyclerTitleOwn.setAdapter(ownTitleAdapter);
        ownTitleAdapter.setOnOwnTitleCheckListener(new TitleAdapter.OnOwnTitleCheckListener() //用户拥有的称号，某个称号的点击回调
        {
            @Override
            public void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxMap) {

            }


            @Override
            public void onTitleChecked(Map<Integer, CheckBox> checkBoxMap, ArrayList<TitleInfo> selectorTitle) {
                // A check here is copied into the newest-title grid first, and only then reported
                // to the activity, so both grids agree before the activity reacts.
                getNewTitleAdapter(TitleFragment.this).syncCheckState(checkBoxMap, selectorTitle);
                getDressUpActivity(TitleFragment.this).onTitlesChanged(selectorTitle, 0, 1);
            }
        });

        // 最新的称号
        GridLayoutManager newGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerTitleNew.setLayoutManager(newGridLayoutManager);
        mRecyclerTitleNew.removeItemDecoration(decoration);
        mRecyclerTitleNew.addItemDecoration(decoration);
        newTitleAdapter = new TitleNewAdapter(context, this);
        mRecyclerTitleNew.setAdapter(newTitleAdapter);
        newTitleAdapter.setOnNewTitleCheckListener(new TitleNewAdapter.OnNewTitleCheckListener() //最新的称号，某个称号的点击回调
        {
            @Override
            public void onCheckBoxesChanged(Map<Integer, CheckBox> checkBoxMap) {

            }

            @Override
            public void onTitleChecked(Map<Integer, CheckBox> checkBoxMap, ArrayList<TitleInfo> selectorTitle, boolean isDressUp) {
                // The same order as the own-title listener, but in the other direction, and
                // passing isDressUp through to the own adapter.
                getOwnTitleAdapter(TitleFragment.this).syncCheckState(checkBoxMap, selectorTitle, isDressUp);
                getDressUpActivity(TitleFragment.this).onTitlesChanged(selectorTitle, 0, 0);
            }

        });
    }

    public static TitleFragment newInstance() {
        Bundle args = new Bundle();
        TitleFragment fragment = new TitleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The anonymous listeners read the adapters and activity through these static accessors at
     * callback time, so they see whatever instance the fragment holds at that moment.
     */
    public static TitleNewAdapter getNewTitleAdapter(TitleFragment fragment) {
        return fragment.newTitleAdapter;
    }

    public static DressUpActivity getDressUpActivity(TitleFragment fragment) {
        return fragment.dressUpActivity;
    }

    public static TitleAdapter getOwnTitleAdapter(TitleFragment fragment) {
        return fragment.ownTitleAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dz_fragment_title;
    }

    @Subscribe
    public void informUpdateTitle(DressUpRefreshEvent dressUpRefresEvent) {
        // Events with any other state are ignored.
        if (dressUpRefresEvent.getState() == 0) {
            needRefresh = true;
            loadOwnTitles();//刷新称号
        }
    }

    @OnClick(5111)
    public void onClickIvHeadShrink() {
        // Toggles the owned-titles grid and turns the arrow icon 180 degrees while the grid is
        // collapsed.
        if (mRecyclerTitleOwn.getVisibility() == View.GONE) {
            mRecyclerTitleOwn.setVisibility(View.VISIBLE);
            mIvTitleShrink.setRotation(0);
        } else {
            mRecyclerTitleOwn.setVisibility(View.GONE);
            mIvTitleShrink.setRotation(180);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, while registration happens in each onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription survives view recreation, and greenrobot EventBus throws if the same
        // subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new TitlePresenter(context, this);
        dressUpActivity = (DressUpActivity) getActivity();
        initRecyclerViews();
        loadOwnTitles();
    }

    @Override
    public void onNewTitleResult(TitleListResult bean) {
        // A null reply or a reply without data leaves both grids unchanged.
        if (bean != null && bean.data != null) {
            if (needRefresh) {
                ownTitleAdapter.setData(bean.data.ownTitles);
                newTitleAdapter.setData(bean.data.newTitles);
                needRefresh = false;
            } else {
                ownTitleAdapter.addData(bean.data.ownTitles);
                newTitleAdapter.addData(bean.data.newTitles);
                // The check state is rebuilt only after appending. A replacing load skips this
                // call.
                ownTitleAdapter.initCheckState();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onOwnTitleResult(MsgInfo bean, ArrayList<TitleInfo> selectorTitle) {
        // Any state other than SUCCESS shows the returned message and leaves the activity's
        // selection unchanged.
        if (bean.state == ForumConstants.SUCCESS) {
            dressUpActivity.onTitlesChanged(selectorTitle, 1, 0);
        } else {
            ToastUtils.show(getContext(), bean.msg);
        }
    }

    @Override
    public void onTitleActionResult(MsgInfo bean, String msg) {

    }
}
