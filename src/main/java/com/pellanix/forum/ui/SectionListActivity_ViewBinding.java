/*
 * Binds SectionListActivity's refresh layout, grid and three state panels by id. It hooks a
 * debouncing click on each panel to the matching retry method for offline, load-failed and empty.
 * The panels are kept in fields here so unbind can remove their listeners. unbind clears all five
 * activity fields and throws if it is called a second time.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class SectionListActivity_ViewBinding implements Unbinder {
  public SectionListActivity target;

  public View viewOffline;

  public View viewLoadlose;

  public View viewEmpty;

  @UiThread
  public SectionListActivity_ViewBinding(SectionListActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionListActivity_ViewBinding(final SectionListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
    target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.forum_recycle, "field 'forum_recycle'", PageRecyclerView.class);
    // The shared view variable holds each panel just long enough to cast it into the activity
    // field, keep it here and attach its listener.
    View view;
    target.offline = Utils.castView(
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'"),
        R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    viewOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforOnffile();
      }
    });
    target.loadlose = Utils.castView(
        view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'"),
        R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    viewLoadlose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforLoadLose();
      }
    });
    target.emptyView = Utils.castView(
        view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'"),
        R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryforEmpty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionListActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind fails fast with
    // IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeRefreshLayout = null;
    target.forum_recycle = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;

    // Detaching all three listeners stops taps on the panels from reaching the activity after
    // unbinding.
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLoadlose.setOnClickListener(null);
    viewLoadlose = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
