/*
 * Base activity that prepares each screen and tracks its use. onCreate injects the background
 * library, colours the status bar, inflates the subclass layout from getLayoutId and binds views
 * with ButterKnife. It then calls the subclass's initViews and attaches a swipe-to-finish layout
 * on both edges. A single dialog field backs showProgressDialog, showCancelableDialog and
 * dismissDialog. onResume and onPause report page begin and end to TalkingData under getPageName,
 * and AutoSize scales layouts against a 360 dp design size.
 */
package com.pellanix.forum.ui.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.tenddata.TalkingDataSDK;

import modules.common.base.ui.screen.ScreenInitHelper;
import lib.core.commons.ui.support.StatusBarUtil;
import app.dialog4.DialogHelper;
import app.util.DensityUtils;
import modules.swipe.widget.SwipeFinishLayout;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BamenActivity extends AppCompatActivity implements CustomAdapt {
    public Resources resources;
    public Unbinder unbinder;
    public Dialog dialog;

    public abstract int getLayoutId();
    public abstract void initViews();

    public abstract String getPageName();

    /**
     * Each edge gets a 15 dp touch zone. A full swipe from either side finishes the activity and
     * then tells completeSwipe which direction was used. It attaches to android.R.id.content, so
     * it must run after setContentView.
     */
    private void initSwipeBack() {
        SwipeFinishLayout swipeBackLayout = new SwipeFinishLayout(this);
        swipeBackLayout.setLeftEdgeSize(DensityUtils.dp2px(this, 15.0f));
        swipeBackLayout.setLeftDrawable(R.drawable.logo);
        swipeBackLayout.setRightEnabled(true);
        swipeBackLayout.setRightEdgeSize(DensityUtils.dp2px(this, 15.0f));
        swipeBackLayout.setRightDrawable(R.drawable.logo);
        swipeBackLayout.attachToView(findViewById(android.R.id.content));
        swipeBackLayout.setOnFullSwipeListener(direction -> {
            finish();
            swipeBackLayout.completeSwipe(direction);
        });
    }

    /**
     * A dialog is built only when none is held, so a later message argument has no effect until
     * dismissDialog clears the field. The dialog cannot be cancelled by back or an outside touch,
     * and it is not shown once the activity is finishing.
     */
    public void showProgressDialog(String message) {
        if (dialog == null) {
            dialog = DialogHelper.createProgressDialog(this, message).create();
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * With isAdd true the fragment is stacked over whatever the container already holds; with
     * false it replaces it. Any exception while building or committing the transaction is caught,
     * and the call then does nothing.
     */
    public final void showFragment(int mContainerId, Fragment fragment, boolean isAdd) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if(isAdd){
                transaction.add(mContainerId,fragment);
            }else{
                transaction.replace(mContainerId, fragment);
            }
            transaction.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Shares the dialog field with showProgressDialog, so the first message still wins.
     * isCancelable drives both back-key cancelling and outside-touch cancelling.
     */
    public void showCancelableDialog(String message, boolean isCancelable) {
        if (dialog == null) {
            dialog = DialogHelper.createProgressDialog(this, message).create();
        }

        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);

        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * AutoSize scales by width in portrait and by height in landscape, using the 360 dp from
     * getSizeInDp as the design size.
     */
    @Override
    public boolean isBaseOnWidth() {
        final Configuration config = getResources().getConfiguration();
        return config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public float getSizeInDp() {
        return 360;
    }

    /**
     * Resolves the theme's actionBarSize attribute as a pixel size, or -1 when it does not
     * resolve. The TypedArray is recycled before returning.
     */
    public int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        int[] textSizeAttr = new int[]{R.attr.actionBarSize};
        int indexOfAttrTextSize = 0;
        TypedArray a = obtainStyledAttributes(tv.data, textSizeAttr);
        int actionBarHeight = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
        a.recycle();
        return actionBarHeight;
    }

    /**
     * Nulling the field lets the next show call build a new dialog with its own message.
     */
    public void dismissDialog() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
        dialog = null;
    }

    /**
     * BackgroundLibrary is injected before super.onCreate and setContentView so it is in place
     * when the layout is inflated. ButterKnife binds after setContentView so the views exist, and
     * initViews runs after binding so subclass view fields are filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, -1, 0);
        StatusBarUtil.setLightMode(this, true);
        setContentView(getLayoutId());
        if (ScreenInitHelper.isRequired()) {
            ScreenInitHelper.init(getApplicationContext());
        }
        unbinder = ButterKnife.bind(this);
        resources = getResources();
        initViews();
        initSwipeBack();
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
        // Closes the page timing that onResume opened under the same getPageName value.
        TalkingDataSDK.onPageEnd(this, getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, getPageName());
    }
}
