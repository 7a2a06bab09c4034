/*
 * Base screen that fixes the setup order for forum pages: onCreate injects the background library,
 * sets the layout from getLayoutId, then calls initViews and initData and finally attaches edge
 * swipe-to-close. Subclasses supply the layout, the two init steps and a page name, which onResume
 * and onPause pass to paired page-begin and page-end tracking calls. The shared dialog field is
 * dismissed on destroy if it is still showing.
 */
package com.torvenix.pellanix.forum;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.R;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TalkingDataSDK;

import modules.swipe.widget.SwipeFinishLayout;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public abstract class BaseForumImmersiveActivity extends AppCompatActivity  {
    public Context context;
    public Dialog dialog;

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 获得页面名字
     */
    public abstract String getPageName();

    /**
     * 获得布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 根据 id 来查找 控件
     */
    public <T extends View> T findView(int id) {
        // Unchecked cast: the caller's type is taken on trust, so a wrong T surfaces as a
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        // Set before initViews and initData so subclasses can already use it there.
        context = this;
        setContentView(getLayoutId());
        initViews();
        initData();
        // Must follow setContentView, because the swipe layout attaches itself to the content
        // view.
        initSwipeBack();//右划退出
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        TalkingDataSDK.onPageEnd(this, getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getPageName());
    }

    /**
     * 添加右划返回功能
     */
    private void initSwipeBack() {
        final SwipeFinishLayout swipeLayout = new SwipeFinishLayout(this);
        swipeLayout.setLeftEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeLayout.setLeftDrawable(R.drawable.logo);
        swipeLayout.setRightEnabled(true);
        swipeLayout.setRightEdgeSize(UIUtil.dip2px(this, 15.0));
        swipeLayout.setRightDrawable(R.drawable.logo);
        swipeLayout.attachToView(findViewById(android.R.id.content));
        swipeLayout.setOnFullSwipeListener(direction -> {
            finish();
            swipeLayout.completeSwipe(direction);
        });
    }

}
