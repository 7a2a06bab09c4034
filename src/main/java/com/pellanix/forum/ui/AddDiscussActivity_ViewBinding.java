/*
 * Connects AddDiscussActivity's post editor to its layout: the rich editor, the title, the board
 * and post-type pickers, the formatting and insert icons, and the status and loading views. Seven
 * clickable views each get a debounced listener that calls a no-argument method on the activity.
 * Each of those views is also kept in a field here, so unbind can remove its listener after
 * clearing the activity's view fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pellanix.forum.richeditor.RichEditor;
import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDiscussActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public AddDiscussActivity target;

  /**
   * These seven view fields exist only so unbind can reach the clickable views and detach their
   * listeners.
   */
  public View viewBold;

  public View viewApps;

  public View viewChooseBorad;

  public View viewSelectPost;

  public View viewSubject;

  public View viewAt;

  public View viewImg;

  @UiThread
  public AddDiscussActivity_ViewBinding(AddDiscussActivity target) {
    // Resolves every id under the window's decor view, so this works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiscussActivity_ViewBinding(final AddDiscussActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has a different type.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.add_discuss_content, "field 'mContentEdit'", RichEditor.class);
    target.add_discuss_title = Utils.findRequiredViewAsType(source, R.id.add_discuss_title, "field 'add_discuss_title'", EditText.class);
    target.select_borad = Utils.findRequiredViewAsType(source, R.id.select_borad, "field 'select_borad'", TextView.class);
    // A single lookup serves both the field and the click listener: findRequiredView fetches the
    // view, and castView checks that it is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.add_discuss_bold, "field 'iv_bold' and method 'onSetBold'");
    target.iv_bold = Utils.castView(view, R.id.add_discuss_bold, "field 'iv_bold'", ImageView.class);
    viewBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity method takes no View, so the clicked view is dropped and each listener
        // serves exactly one control.
        target.onSetBold();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_discuss_apps, "field 'iv_addapps' and method 'addApps'");
    target.iv_addapps = Utils.castView(view, R.id.add_discuss_apps, "field 'iv_addapps'", ImageView.class);
    viewApps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addApps();
      }
    });
    // tv_submit and mTvDraftsHint are bound as fields only; no click handler is attached to either
    // of them here.
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.add_discuss_submit, "field 'tv_submit'", TextView.class);
    target.mTvDraftsHint = Utils.findRequiredViewAsType(source, R.id.tv_drafts_hint, "field 'mTvDraftsHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_borad, "field 'choose_borad' and method 'chooseBorad'");
    target.choose_borad = Utils.castView(view, R.id.choose_borad, "field 'choose_borad'", LinearLayout.class);
    viewChooseBorad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBorad();
      }
    });
    target.tvPostType = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvPostType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_select_post, "field 'linearSelectPost' and method 'choosePost'");
    target.linearSelectPost = Utils.castView(view, R.id.linear_select_post, "field 'linearSelectPost'", LinearLayout.class);
    viewSelectPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosePost();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_reply_subject, "field 'iv_subject' and method 'addPosts'");
    target.iv_subject = Utils.castView(view, R.id.iv_dialog_reply_subject, "field 'iv_subject'", ImageView.class);
    viewSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPosts();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_reply_at, "field 'iv_at' and method 'addAt'");
    target.iv_at = Utils.castView(view, R.id.iv_dialog_reply_at, "field 'iv_at'", ImageView.class);
    viewAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAt();
      }
    });
    // viewStatus and viewLine stay as plain View, so no type check is done on them.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'progressBar'", ProgressBar.class);
    target.linearCommonProblem = Utils.findRequiredViewAsType(source, R.id.linear_common_problem, "field 'linearCommonProblem'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linearContactCustomerService = Utils.findRequiredViewAsType(source, R.id.linear_contact_customer_service, "field 'linearContactCustomerService'", LinearLayout.class);
    // This view gets a click handler but no activity field, so viewImg is the only reference to it
    // and the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.add_discuss_img, "method 'addImg'");
    viewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addImg();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddDiscussActivity target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity instance
    // is still alive.
    target.mContentEdit = null;
    target.add_discuss_title = null;
    target.select_borad = null;
    target.iv_bold = null;
    target.iv_addapps = null;
    target.tv_submit = null;
    target.mTvDraftsHint = null;
    target.choose_borad = null;
    target.tvPostType = null;
    target.linearSelectPost = null;
    target.iv_subject = null;
    target.iv_at = null;
    target.viewStatus = null;
    target.progressBar = null;
    target.linearCommonProblem = null;
    target.viewLine = null;
    target.linearContactCustomerService = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable; the view fields are cleared too.
    viewBold.setOnClickListener(null);
    viewBold = null;
    viewApps.setOnClickListener(null);
    viewApps = null;
    viewChooseBorad.setOnClickListener(null);
    viewChooseBorad = null;
    viewSelectPost.setOnClickListener(null);
    viewSelectPost = null;
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewAt.setOnClickListener(null);
    viewAt = null;
    viewImg.setOnClickListener(null);
    viewImg = null;
  }
}
