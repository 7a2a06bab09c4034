package com.pellanix.forum.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the forum screens: inflates the layout, binds the ButterKnife fields, shows the title
 * and runs the init hooks. The screens name their hooks differently (getLayoutId or
 * getLayoutResId; getTitleText, getToolbarTitle, getPageTitle, getActivityTitle or getPageName;
 * initView, initViews or initData), so each is an open member that does nothing by default.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    public Unbinder unbinder;
    public Dialog progressDialog;
    /** This screen, for the screens that pass "context" to helpers. */
    public Context context;

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public String getTitleText() {
        return null;
    }

    public String getToolbarTitle() {
        return getTitleText();
    }

    public String getPageTitle() {
        return getToolbarTitle();
    }

    public String getActivityTitle() {
        return getPageTitle();
    }

    public String getPageName() {
        return getActivityTitle();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Shows the screen's empty page; a screen that has one shows it here. */
    public void showEmptyView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        int layout = getLayoutResId();
        if (layout != 0) {
            setContentView(layout);
            unbinder = ButterKnife.bind(this);
        }
        String title = getPageName();
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        initView();
        initViews();
        initData();
    }

    public void showProgress() {
        if (progressDialog == null) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
            progressDialog = dialog;
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The names some screens use for showProgress and dismissProgress. */
    public void showProgressDialog() {
        showProgress();
    }

    public void dismissProgressDialog() {
        dismissProgress();
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
