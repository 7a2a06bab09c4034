/*
 * Butter Knife binding for AuditActivity: it finds the action bar, the tab indicator and the pager
 * in a root view and assigns them to the activity's fields. unbind clears these fields once and
 * throws if called again. It attaches no listeners.
 */
package com.pellanix.forum.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuditActivity_ViewBinding implements Unbinder {
  public AuditActivity target;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.mViewBar = Utils.findRequiredViewAsType(source, R.id.view_bar_audit, "field 'mViewBar'", BamenActionBar.class);
    target.mViewMagic = Utils.findRequiredViewAsType(source, R.id.view_magic_audit, "field 'mViewMagic'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_audit, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBar = null;
    target.mViewMagic = null;
    target.mViewPager = null;
  }
}
