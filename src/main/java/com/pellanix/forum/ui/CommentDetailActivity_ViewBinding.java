/*
 * Binds the comment detail screen's views into the public fields of CommentDetailActivity and
 * undoes that binding. The constructor looks up each id in a source view, casts it to the field's
 * type and stores it. It also attaches click listeners to the offline, load-failed and empty
 * panels, which call the activity's retry methods. unbind clears every field and detaches those
 * listeners, and it may be called only once per binding.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a second unbind.
   */
  public CommentDetailActivity target;

  /**
   * Each holds the same view as the activity's offline, loadlose or emptyView field, kept here so
   * unbind can detach its listener after the activity's fields are nulled.
   */
  public View offlineClickView;
  public View loadloseClickView;
  public View emptyClickView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Searches from the window's decor view, so every id below must be somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // The first call nulled this.target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and the activity must not use them until it
    // is bound again.
    target.swipeRefreshLayout = null;
    target.forum_recycle = null;
    target.csv = null;
    target.reply_submit = null;
    target.reply_to_content = null;
    target.tv_post_content = null;
    target.actionBar = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;
    target.mTvCommentEmptyHint = null;
    target.bottomOptRoot = null;
    target.rl_see_post = null;
    target.mViewReplyDown = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    offlineClickView.setOnClickListener(null);
    offlineClickView = null;
    loadloseClickView.setOnClickListener(null);
    loadloseClickView = null;
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so a layout that drops any of these ids breaks construction.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
    target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'forum_recycle'", PageRecyclerView.class);
    target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);
    target.reply_submit = Utils.findRequiredViewAsType(source, R.id.reply_submit, "field 'reply_submit'", TextView.class);
    target.reply_to_content = Utils.findRequiredViewAsType(source, R.id.reply_to_content, "field 'reply_to_content'", TextView.class);
    target.tv_post_content = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tv_post_content'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", BamenActionBar.class);
    // The three status panels follow one pattern: find the view, cast it into the field, keep it
    // for unbind, and attach a debouncing listener that forwards to the activity's retry method.
    // The listener ignores a click that arrives too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    offlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforOnffile();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    loadloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforLoadLose();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
    target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    emptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforEmpty();
      }
    });
    target.mTvCommentEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_empty_hint, "field 'mTvCommentEmptyHint'", TextView.class);
    target.bottomOptRoot = Utils.findRequiredViewAsType(source, R.id.bottom_opt_root, "field 'bottomOptRoot'", FrameLayout.class);
    target.rl_see_post = Utils.findRequiredViewAsType(source, R.id.rl_see_post, "field 'rl_see_post'", RelativeLayout.class);
    // Bound as a plain View with no type check.
    target.mViewReplyDown = Utils.findRequiredView(source, R.id.view_reply_down, "field 'mViewReplyDown'");
  }
}
