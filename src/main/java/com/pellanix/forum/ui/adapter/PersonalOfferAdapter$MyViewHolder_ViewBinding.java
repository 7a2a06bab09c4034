/*
 * Connects the six view fields of PersonalOfferAdapter.MyViewHolder to views in an inflated reply
 * row and clears them again on unbind(). A lookup fails with an exception naming the field when an
 * id is missing or of another type. unbind() nulls the holder reference before the fields, so
 * calling it twice throws.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class PersonalOfferAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public PersonalOfferAdapter.MyViewHolder target;

  @UiThread
  public PersonalOfferAdapter$MyViewHolder_ViewBinding(PersonalOfferAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each class passed here must match both the holder's field type and the view class in
    // dz_item_personal_offer.
    target.mHv_HeadPhoto = Utils.findRequiredViewAsType(source, R.id.hv_myoffer_headphoto, "field 'mHv_HeadPhoto'", CircleImageView.class);
    target.mTv_UserNick = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_usernick, "field 'mTv_UserNick'", TextView.class);
    target.mTv_ReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_replytime, "field 'mTv_ReplyTime'", TextView.class);
    target.mTv_PostName = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_postname, "field 'mTv_PostName'", TextView.class);
    target.mTv_ReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_myoffer_replycontent, "field 'mTv_ReplyContent'", TextView.class);
    target.mIvDelState = Utils.findRequiredViewAsType(source, R.id.iv_del_state, "field 'mIvDelState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalOfferAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHv_HeadPhoto = null;
    target.mTv_UserNick = null;
    target.mTv_ReplyTime = null;
    target.mTv_PostName = null;
    target.mTv_ReplyContent = null;
    // From here on the holder's view fields read null until a new binding is made.
    target.mIvDelState = null;
  }
}
