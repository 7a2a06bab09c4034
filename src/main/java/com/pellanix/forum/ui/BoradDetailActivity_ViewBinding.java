/*
 * Copies the 21 views of BoradDetailActivity's layout into the activity's fields and routes clicks
 * on five of them to activity methods. The offline, load-failure and empty state views each call
 * their own retry method, the back button calls clikeViewBack, and the audit layout calls
 * jumpToAuditList. Each click listener is debounced and holds the activity, and the clicked views
 * are kept in fields so that unbind can detach them. unbind nulls everything and throws if it is
 * called a second time.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.ForumRoundCardImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BoradDetailActivity_ViewBinding implements Unbinder {
  public BoradDetailActivity target;

  /**
   * Kept only so unbind can remove the offline-retry listener.
   */
  public View viewOffline;

  /**
   * Kept only so unbind can remove the load-failure retry listener.
   */
  public View viewLoadLose;

  /**
   * Kept only so unbind can remove the empty-state retry listener.
   */
  public View viewEmpty;

  /**
   * Kept only so unbind can remove the back-button listener.
   */
  public View viewBack;

  /**
   * Kept only so unbind can remove the audit-list listener.
   */
  public View viewAudit;

  @UiThread
  public BoradDetailActivity_ViewBinding(BoradDetailActivity target) {
    // Finds views through the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoradDetailActivity_ViewBinding(final BoradDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if swipeRefreshLayout is missing or is not a
    // SmartRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    // Each state view gets its own retry method, so the activity can tell offline, load failure
    // and empty data apart.
    view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    viewOffline = view;
    // The debouncing listener drops a rapid second tap, so one retry starts per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforOnffile();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    viewLoadLose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforLoadLose();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
    target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryforEmpty();
      }
    });
    // The permission view is bound for display only and gets no click handler.
    target.permission = Utils.findRequiredViewAsType(source, R.id.view_default_page_permission, "field 'permission'", LinearLayout.class);
    // The back button is an ImageButton bound to clikeViewBack, not to the activity's default back
    // handling.
    view = Utils.findRequiredView(source, R.id.ib_view_back, "field 'mIbViewBack' and method 'clikeViewBack'");
    target.mIbViewBack = Utils.castView(view, R.id.ib_view_back, "field 'mIbViewBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clikeViewBack();
      }
    });
    target.mTvTile = Utils.findRequiredViewAsType(source, R.id.id_tv_view_title, "field 'mTvTile'", TextView.class);
    // The audit layout is a FrameLayout, so taps anywhere on it open the audit list.
    view = Utils.findRequiredView(source, R.id.layout_manage_msg, "field 'mFLayoutAudit' and method 'jumpToAuditList'");
    target.mFLayoutAudit = Utils.castView(view, R.id.layout_manage_msg, "field 'mFLayoutAudit'", FrameLayout.class);
    viewAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToAuditList();
      }
    });
    target.mTvAuditReadCount = Utils.findRequiredViewAsType(source, R.id.tv_audit_read_count, "field 'mTvAuditReadCount'", TextView.class);
    target.mFLayoutAddPost = Utils.findRequiredViewAsType(source, R.id.layout_add_post, "field 'mFLayoutAddPost'", FrameLayout.class);
    target.mIvPostDrafts = Utils.findRequiredViewAsType(source, R.id.iv_post_drafts, "field 'mIvPostDrafts'", ImageView.class);
    target.mIvBBSSearch = Utils.findRequiredViewAsType(source, R.id.iv_bbs_search, "field 'mIvBBSSearch'", ImageView.class);
    target.borad_title = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'borad_title'", TextView.class);
    target.borad_topic_num = Utils.findRequiredViewAsType(source, R.id.tv_post_num, "field 'borad_topic_num'", TextView.class);
    target.borad_pic = Utils.findRequiredViewAsType(source, R.id.tv_forum_icon, "field 'borad_pic'", ForumRoundCardImageView.class);
    target.moderator_list = Utils.findRequiredViewAsType(source, R.id.moderator_list, "field 'moderator_list'", LinearLayout.class);
    target.mRl_boradInfo = Utils.findRequiredViewAsType(source, R.id.rl_boradinfo, "field 'mRl_boradInfo'", RelativeLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", LinearLayout.class);
    // The fl_container id must name a ViewPager, or castView throws when the screen is bound.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mViewPage'", ViewPager.class);
    target.mBoradMagic = Utils.findRequiredViewAsType(source, R.id.borad_magic, "field 'mBoradMagic'", MagicIndicator.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoradDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the guard.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;
    target.permission = null;
    target.mIbViewBack = null;
    target.mTvTile = null;
    target.mFLayoutAudit = null;
    target.mTvAuditReadCount = null;
    target.mFLayoutAddPost = null;
    target.mIvPostDrafts = null;
    target.mIvBBSSearch = null;
    target.borad_title = null;
    target.borad_topic_num = null;
    target.borad_pic = null;
    target.moderator_list = null;
    target.mRl_boradInfo = null;
    target.noticeLayout = null;
    target.mViewPage = null;
    target.mBoradMagic = null;
    target.appbarlayout = null;

    // Removing the five listeners drops their hold on the activity once the screen is torn down.
    viewOffline.setOnClickListener(null);
    viewOffline = null;
    viewLoadLose.setOnClickListener(null);
    viewLoadLose = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAudit.setOnClickListener(null);
    viewAudit = null;
  }
}
