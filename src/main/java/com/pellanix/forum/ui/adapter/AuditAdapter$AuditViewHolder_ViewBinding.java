/*
 * Binds the five views of one audit list row to AuditAdapter.AuditViewHolder's fields and clears
 * them again in unbind(); no click handling is set here.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AuditAdapter$AuditViewHolder_ViewBinding implements Unbinder {
  public AuditAdapter.AuditViewHolder target;

  /**
   * Each lookup is required, so a row layout that lacks one of these ids, or has a view of another
   * class, throws while the holder is being built.
   */
  @UiThread public AuditAdapter$AuditViewHolder_ViewBinding(AuditAdapter.AuditViewHolder target,
      View source) {
    this.target = target;

    target.mIvAuditItemHead = Utils.findRequiredViewAsType(source, R.id.iv_audit_item_head, "field 'mIvAuditItemHead'", CircleImageView.class);
    target.mTvAuditItemName = Utils.findRequiredViewAsType(source, R.id.tv_audit_item_name, "field 'mTvAuditItemName'", TextView.class);
    target.mTvAuditItemTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_item_time, "field 'mTvAuditItemTime'", TextView.class);
    target.mIvAuditItemAdmin = Utils.findRequiredViewAsType(source, R.id.iv_audit_item_admin, "field 'mIvAuditItemAdmin'", ImageView.class);
    target.mTvAuditItemContent = Utils.findRequiredViewAsType(source, R.id.tv_audit_item_content, "field 'mTvAuditItemContent'", TextView.class);
  }

  /**
   * Safe to call only once; a second call finds target null and throws IllegalStateException.
   */
  @Override @CallSuper public void unbind() {
    AuditAdapter.AuditViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAuditItemHead = null;
    target.mTvAuditItemName = null;
    target.mTvAuditItemTime = null;
    target.mIvAuditItemAdmin = null;
    target.mTvAuditItemContent = null;
  }
}
