package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import e.b.i_2;
import e.b.j1;

import g.c.c_2;
import g.c.g_2;

/**
 * Binds the views in AddAppActivity's layout and routes taps on the search and clear buttons to
 * onClick.
 */
public class AddAppActivity_ViewBinding implements Unbinder {
  public AddAppActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  public View viewSearch;

  public View viewClear;

  @j1
  public AddAppActivity_ViewBinding(AddAppActivity target) {
    // Binds against the whole window, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @j1
  public AddAppActivity_ViewBinding(final AddAppActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonToolbar = g_2.c(source, R.id.tl_apps_toolbar, "field 'mCommonToolbar'", Toolbar.class);
    // The button is looked up once and the same view gets both the field and the click listener.
    view = g_2.a(source, R.id.ibtn_addapps_search, "field 'mIbtn_Search' and method 'onClick'");
    target.mIbtn_Search = g_2.a(view, R.id.ibtn_addapps_search, "field 'mIbtn_Search'", ImageButton.class);
    viewSearch = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = g_2.a(source, R.id.ibtn_addapps_clear, "field 'mIbtn_clear' and method 'onClick'");
    target.mIbtn_clear = g_2.a(view, R.id.ibtn_addapps_clear, "field 'mIbtn_clear'", ImageButton.class);
    viewClear = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mEt_Search = g_2.c(source, R.id.et_addapps_search, "field 'mEt_Search'", EditText.class);
  }

  @i_2
  @Override
  public void unbind() {
    AddAppActivity target = this.target;
    // Unbind works only once. A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonToolbar = null;
    target.mIbtn_Search = null;
    target.mIbtn_clear = null;
    target.mEt_Search = null;

    // Listeners are removed so the views no longer hold on to the activity.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
