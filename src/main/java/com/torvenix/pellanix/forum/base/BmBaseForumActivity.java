/*
 * Base screen for forum pages with a translucent status bar, screen-size adaptation and a shared
 * loading dialog. onCreate injects the background library, sets the translucent flag on API 19 and
 * up, sets the layout from getLayoutId, caches resources and then calls initViews before attaching
 * edge swipe-to-close. isBaseOnWidth and getSizeInDp make the adaptation use a 360 dp design width
 * in portrait and the height otherwise. showLoadingDialog and dismissLoadingDialog share the
 * dialog field, which onDestroy also clears; onResume and onPause send paired page-begin and
 * page-end tracking calls with getPageName.
 */
package com.torvenix.pellanix.forum.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TalkingDataSDK;

import modules.swipe.widget.SwipeFinishLayout;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BmBaseForumActivity extends AppCompatActivity implements CustomAdapt {
    public Resources resources;
    public Dialog dialog;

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        // Cached after setContentView and before initViews so subclasses can read it there.
        resources = getResources();
        initViews();
        initSwipeBack();//右划退出
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dialog != null && dialog.isShowing()){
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

    @Override
    public boolean isBaseOnWidth() {
        // 1 is Configuration.ORIENTATION_PORTRAIT; in landscape the 360 dp from getSizeInDp
        // applies to the height instead.
        return getResources().getConfiguration().orientation == 1;
    }

    @Override
    public float getSizeInDp() {
        return 360.0F;
    }

    /**
     * 显示加载提示框
     *
     * @param model 提示框中显示的内容
     **/
    public void showLoadingDialog(String model) {
        // A dialog created earlier is shown again as is, so its tips text stays the one it was
        // built with until dismissLoadingDialog clears the field.
        if (dialog == null) {
            dialog = createLoadingDialog(this, model).create();
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Skips showing while the activity is finishing; the dialog still stays in the field.
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * 取消加载提示框
     */
    public void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Nulling the field makes the next showLoadingDialog build a fresh dialog with the new
            // text.
            dialog = null;
        }
    }

    public static AlertDialog.Builder createLoadingDialog(Activity activity, String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BMDialog);
        View dialogView = View.inflate(activity, R.layout.dialog_progress, null);
        CommonProgressBar progressBar = (CommonProgressBar) dialogView.findViewById(R.id.id_cpb_dialog_progress_progress);
        ((TextView) dialogView.findViewById(R.id.id_tv_dialog_progress_tips)).setText(tips);
        // The progress animation starts at build time, before the dialog is shown.
        progressBar.start();
        builder.setView(dialogView);
        return builder;
    }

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
