/*
 * Base activity that runs a fixed startup order: library injection, then super.onCreate, a white
 * status bar with light mode, the subclass layout, initData, initViews, and finally a
 * swipe-to-finish layer. One dialog field is shared by both show methods and cleared by
 * dismissDialog and onDestroy. Each resume and pause reports a page begin or end to TalkingData
 * under getPageName.
 */
package com.torvenix.gamevideo.mvp.view.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.gamevideo.R;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.dialog4.DialogHelper;
import app.util.DensityUtils;
import lib.core.commons.ui.support.StatusBarUtil;
import modules.swipe.widget.SwipeFinishLayout;
import androidx.annotation.Nullable;

public abstract class BaseGameVideoActivity extends AppCompatActivity {

    public Context context;
    public Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();

    public abstract String getPageName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView, so whatever it sets up is in place
        // before the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        context = this;
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this, true);
        setContentView(getLayoutId());
        // Both hooks run after setContentView, so views can be looked up. initData runs first, so
        // initViews can use what it prepares.
        initData();
        initViews();
        // Needs the content view to exist already, because the swipe layer attaches to
        // android.R.id.content.
        initSwipeBack();
    }

    /**
     * 右滑关闭
     */
    private void initSwipeBack() {
        /** 左右侧滑 */
        /** 1.新建一个SwipeBack对象 传一个mActvity */
        final SwipeFinishLayout swipeBack = new SwipeFinishLayout(this);
        /** 2.设置左边最大距离 */
        swipeBack.setLeftEdgeSize(DensityUtils.dp2px(BaseGameVideoActivity.this, 15.0f));
        /** 3.设置左边背景图 */
        swipeBack.setLeftDrawable(R.drawable.logo);
        /** 是否可以右滑 */
        swipeBack.setRightEnabled(true);
        /** 设置滑动灵敏度(边缘滑动距离)*/
        swipeBack.setRightEdgeSize(DensityUtils.dp2px(BaseGameVideoActivity.this, 15.0f));
        /** 设置右边背景图 */
        swipeBack.setRightDrawable(R.drawable.logo);
        /* 4.绑定布局View */
        swipeBack.attachToView(findViewById(android.R.id.content));
        /** 5.滑动完成监听 回调返回一个int形参*/
        swipeBack.setOnFullSwipeListener(direction -> {
            finish();
            swipeBack.completeSwipe(direction);
        });
    }


    /**
     * The message is used only when no dialog exists yet. A second call with a new text keeps
     * showing the first text until dismissDialog clears the field.
     */
    public void showProgressDialog(String msg) {
        if (dialog == null) {
            dialog = DialogHelper.createProgressDialog(this, msg).create();
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // Skips showing a window for an activity that is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void showCancelableDialog(String msg, boolean visibility) {
        if  (dialog == null) {
            dialog = DialogHelper.createProgressDialog(this, msg).create();
        }
        // When visibility is false, the back key cannot cancel the dialog.
        if (visibility) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next show call build a new dialog with its own message.
            dialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog that exists but is not showing is left in the field.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageBegin in onResume, so every visible stretch is reported as one page.
        TalkingDataSDK.onPageEnd(this, getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getPageName());
    }
}
