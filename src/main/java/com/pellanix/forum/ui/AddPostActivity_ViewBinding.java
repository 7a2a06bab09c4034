/*
 * Butter Knife binding for AddPostActivity: the constructor finds the rich-text content editor,
 * the drafts hint text and four clickable views in a root view. It stores the editor, the hint and
 * two of the clickable views on the activity, and wires each of the four clicks to an activity
 * method (addApps, onSetBold, submit, postImg). unbind undoes this exactly once. It nulls the
 * activity's view fields and removes every click listener, and a second call throws.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pellanix.forum.richeditor.RichEditor;
import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPostActivity_ViewBinding implements Unbinder {
  public AddPostActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can detach its listener; the submit and image
   * views are held nowhere else.
   */
  public View viewBold;

  public View viewAddApps;

  public View viewSubmit;

  public View viewPostImg;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.add_post_content, "field 'mContentEdit'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.add_discuss_apps, "field 'iv_addapps' and method 'addApps'");
    target.iv_addapps = Utils.castView(view, R.id.add_discuss_apps, "field 'iv_addapps'", ImageView.class);
    viewAddApps = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until a posted
    // task re-enables them, so a quick double tap runs addApps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addApps();
      }
    });
    target.mTvDraftsHint = Utils.findRequiredViewAsType(source, R.id.tv_drafts_hint, "field 'mTvDraftsHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_post_bold, "field 'iv_bold' and method 'onSetBold'");
    target.iv_bold = Utils.castView(view, R.id.add_post_bold, "field 'iv_bold'", ImageView.class);
    viewBold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetBold();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_post_submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_post_img, "method 'postImg'");
    viewPostImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPostActivity target = this.target;
    // Nulling target first makes a repeated unbind fail fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.iv_addapps = null;
    target.mTvDraftsHint = null;
    target.iv_bold = null;

    viewAddApps.setOnClickListener(null);
    viewAddApps = null;
    viewBold.setOnClickListener(null);
    viewBold = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPostImg.setOnClickListener(null);
    viewPostImg = null;
  }
}
