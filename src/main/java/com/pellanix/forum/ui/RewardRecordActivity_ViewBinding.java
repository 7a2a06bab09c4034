/*
 * Binds RewardRecordActivity's view fields by id from a root view and wires clicks on the offline
 * and load-failed panels to the activity's two retry methods through debouncing listeners. Both
 * panels are also kept here so unbind can detach their listeners. unbind nulls every bound field
 * and may run only once.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

public class RewardRecordActivity_ViewBinding implements Unbinder {
  public RewardRecordActivity target;

  public View viewOffline;

  public View viewLoadlose;

  @UiThread
  public RewardRecordActivity_ViewBinding(RewardRecordActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardRecordActivity_ViewBinding(final RewardRecordActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sf_reward_record, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mRecyclview = Utils.findRequiredViewAsType(source, R.id.rv_reward_record, "field 'mRecyclview'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.fl_reward_record, "field 'content'", FrameLayout.class);
    // view is reused for both clickable panels: each is found, cast to LinearLayout into the
    // activity field, kept in its own field here, and given its click listener.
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
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.id_bab_activity_actionBar, "field 'actionBar'", BamenActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardRecordActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRefresh = null;
    target.mRecyclview = null;
    target.content = null;
    target.offline = null;
    target.loadlose = null;
    target.actionBar = null;

    // Removing the listeners from the kept views stops the panels from calling into the activity
    // after unbinding.
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLoadlose.setOnClickListener(null);
    viewLoadlose = null;
  }
}
