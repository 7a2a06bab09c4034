/*
 * Looks up the complaint screen's views by id in a source view, casts each to its declared type
 * and stores it in the matching public field of ComplaintActivity. unbind sets those fields back
 * to null. The one-argument constructor searches the activity's decor view. No click listeners are
 * attached here, so unbind only clears references.
 */
package com.pellanix.forum.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds the null and throws.
   */
  public ComplaintActivity target;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null and must not be used.
    target.actionBar = null;
    target.mIvComplaintPortrait = null;
    target.mIvComplaintNick = null;
    target.mIvComplaintContent = null;
    target.mIvComplaintImage = null;
    target.mRvComplaintList = null;
    target.mEtComplaintDescribe = null;
    target.mLayoutComplaintImage = null;
    target.mTvComplaintExplain = null;
  }

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails with the quoted field description, so the
    // layout must contain every one of these ids.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", BamenActionBar.class);
    target.mIvComplaintPortrait = Utils.findRequiredViewAsType(source, R.id.iv_complaint_portrait, "field 'mIvComplaintPortrait'", CircleImageView.class);
    target.mIvComplaintNick = Utils.findRequiredViewAsType(source, R.id.tv_complaint_nick, "field 'mIvComplaintNick'", TextView.class);
    target.mIvComplaintContent = Utils.findRequiredViewAsType(source, R.id.tv_complaint_content, "field 'mIvComplaintContent'", TextView.class);
    target.mIvComplaintImage = Utils.findRequiredViewAsType(source, R.id.iv_complaint_image, "field 'mIvComplaintImage'", ImageView.class);
    target.mRvComplaintList = Utils.findRequiredViewAsType(source, R.id.rv_complaint_list, "field 'mRvComplaintList'", RecyclerView.class);
    target.mEtComplaintDescribe = Utils.findRequiredViewAsType(source, R.id.et_complaint_describe, "field 'mEtComplaintDescribe'", EditText.class);
    target.mLayoutComplaintImage = Utils.findRequiredViewAsType(source, R.id.layout_complaint_image, "field 'mLayoutComplaintImage'", LinearLayout.class);
    target.mTvComplaintExplain = Utils.findRequiredViewAsType(source, R.id.tv_complaint_explain, "field 'mTvComplaintExplain'", TextView.class);
  }
}
