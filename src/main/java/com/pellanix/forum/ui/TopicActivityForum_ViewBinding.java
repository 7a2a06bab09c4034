/*
 * Connects TopicActivityForum's fields to the views of its layout, using ButterKnife's Utils
 * lookups, and wires its click handlers. The constructor resolves every view by id and assigns it
 * to the activity's field. For seven views it also keeps the found view in a field of this class
 * and sets a debounced click listener that calls a method on the activity. unbind() reverses both
 * steps: it nulls the activity's fields, then removes those seven listeners through the kept view
 * references, so it must run after construction and only once.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pellanix.forum.widget.BmImageView;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the bound activity until unbind(); a null target marks the bindings as already cleared.
 */
public class TopicActivityForum_ViewBinding implements Unbinder {
  public TopicActivityForum target;

  /**
   * Each of these view fields keeps a clickable view found in the constructor, so unbind() can
   * remove its listener even after the activity's matching field has been nulled.
   */
  public View offlineView;
  public View loadloseView;

  public View emptyViewView;

  public View topicCollectView;

  public View adminPostView;

  public View userPostView;

  public View topicShapeView;

  /**
   * Searches the whole window's decor view, so the activity's content layout must already be set;
   * otherwise the required lookups fail on their first missing id.
   */
  @UiThread public TopicActivityForum_ViewBinding(TopicActivityForum target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id that is absent from source, or a view of another class, throws
   * at once. The quoted field text only names the member in that error, so a layout change
   * surfaces here rather than as a later null field.
   */
  @UiThread public TopicActivityForum_ViewBinding(final TopicActivityForum target, View source) {
    this.target = target;

    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'",
            PageSwipeRefreshLayout.class);
    target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'forum_recycle'",
        PageRecyclerView.class);
    target.ivFloatingTop = Utils.findRequiredViewAsType(source, R.id.iv_floating_top, "field 'ivFloatingTop'", ImageView.class);
    target.csv =
        Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);
    // Reused for each clickable view: it is found once, cast into the activity field, stored in
    // the matching field of this class, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
    target.offline =
        Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
    offlineView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap runs onRetryforOnffile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Calls into the captured final target, not this.target, so the listener keeps working on
        // the activity until unbind() removes it.
        target.onRetryforOnffile();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
    target.loadlose =
        Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
    loadloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRetryforLoadLose();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
    target.emptyView =
        Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
    emptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRetryforEmpty();
      }
    });
    target.mTvTopicPageHint = Utils.findRequiredViewAsType(source, R.id.tv_topic_page_hint, "field 'mTvTopicPageHint'", TextView.class);
    target.topic_bottom_repl_hint = Utils.findRequiredViewAsType(source, R.id.topic_bottom_repl_hint, "field 'topic_bottom_repl_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_collect, "field 'topic_collect' and method 'onCollect'");
    target.topic_collect
        = Utils.castView(view, R.id.topic_collect, "field 'topic_collect'",BmImageView.class);
    topicCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCollect();
      }
    });
    target.topic_bottom_bar
        = Utils.findRequiredViewAsType(source, R.id.topic_bottom_bar, "field 'topic_bottom_bar'",LinearLayout.class);
    target.mLayoutPermission = Utils.findRequiredViewAsType(source, R.id.layout_permission_post, "field 'mLayoutPermission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_admin_post, "field 'mIvAdminPost' and method 'onDelPost'");
    target.mIvAdminPost = Utils.castView(view, R.id.iv_admin_post, "field 'mIvAdminPost'", ImageView.class);
    adminPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDelPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_post, "field 'mIvUserPost' and method 'onUserPost'");
    target.mIvUserPost = Utils.castView(view, R.id.iv_user_post, "field 'mIvUserPost'", ImageView.class);
    userPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUserPost();
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.mLayoutBottomReply = Utils.findRequiredViewAsType(source,R.id.topic_bottom_reply, "field 'mLayoutBottomReply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topic_shape, "field 'topicShape' and method 'onClickTopicShape'");
    target.topicShape = Utils.castView(view,R.id.topic_shape, "field 'topicShape'", BmImageView.class);
    topicShapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTopicShape();
      }
    });
    target.vote_up = Utils.findRequiredViewAsType(source, R.id.topic_thumbs_up, "field 'vote_up'", BmImageView.class);
    target.topic_title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topic_title'", TextView.class);
    target.thumbsNumber = Utils.findRequiredViewAsType(source, R.id.thumbs_number, "field 'thumbsNumber'", TextView.class);
    target.linearTopic = Utils.findRequiredViewAsType(source, R.id.linear_topic, "field 'linearTopic'", LinearLayout.class);
  }

  /**
   * Clears the activity's fields first and the listeners second; a second call throws
   * IllegalStateException because target is already null.
   */
  @Override @CallSuper public void unbind() {
    TopicActivityForum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the loop of clears, so even if a later step throws, a repeated call still
    // reports that the bindings were cleared.
    this.target = null;

    // Dropping these references lets the views be collected together with the activity's old
    // layout.
    target.swipeRefreshLayout = null;
    target.forum_recycle = null;
    target.ivFloatingTop = null;
    target.csv = null;
    target.offline = null;
    target.loadlose = null;
    target.emptyView = null;
    target.mTvTopicPageHint = null;
    target.topic_bottom_repl_hint = null;
    target.topic_collect = null;
    target.topic_bottom_bar = null;
    target.mLayoutPermission = null;
    target.mIvAdminPost = null;
    target.mIvUserPost = null;
    target.iv_back = null;
    target.mVideoView = null;
    target.titleLayout = null;
    target.mLayoutBottomReply = null;
    target.topicShape = null;
    target.vote_up = null;
    target.topic_title = null;
    target.thumbsNumber = null;
    target.linearTopic = null;

    // Each listener holds the activity through its captured target; removing it breaks the path
    // from the view back to the activity.
    offlineView.setOnClickListener(null);
    offlineView = null;
    loadloseView.setOnClickListener(null);
    loadloseView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
    topicCollectView.setOnClickListener(null);
    topicCollectView = null;
    adminPostView.setOnClickListener(null);
    adminPostView = null;
    userPostView.setOnClickListener(null);
    userPostView = null;
    topicShapeView.setOnClickListener(null);
    topicShapeView = null;
  }
}
