/*
 * Connects AddAppActivity's fields to views found by id under a root view, and sends clicks on the
 * search and clear buttons to the activity's onClick. The constructor fills the four view fields
 * and keeps the two clickable views, which unbind needs to detach their listeners. unbind clears
 * the fields and listeners; it may run once, and a second call throws because target is already
 * null.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAppActivity_ViewBinding implements Unbinder {
  public AddAppActivity target;

  public View viewSearch;

  public View viewClear;

  @UiThread
  public AddAppActivity_ViewBinding(AddAppActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    // Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppActivity_ViewBinding(final AddAppActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonToolbar = Utils.findRequiredViewAsType(source, R.id.tl_apps_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ibtn_addapps_search, "field 'mIbtn_Search' and method 'onClick'");
    target.mIbtn_Search = Utils.castView(view, R.id.ibtn_addapps_search, "field 'mIbtn_Search'", ImageButton.class);
    viewSearch = view;
    // The debouncing listener ignores further clicks until its pending reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_addapps_clear, "field 'mIbtn_clear' and method 'onClick'");
    target.mIbtn_clear = Utils.castView(view, R.id.ibtn_addapps_clear, "field 'mIbtn_clear'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEt_Search = Utils.findRequiredViewAsType(source, R.id.et_addapps_search, "field 'mEt_Search'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddAppActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbar = null;
    target.mIbtn_Search = null;
    target.mIbtn_clear = null;
    target.mEt_Search = null;

    // The anonymous listeners capture the activity, so detaching them keeps these views from
    // holding it after unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
