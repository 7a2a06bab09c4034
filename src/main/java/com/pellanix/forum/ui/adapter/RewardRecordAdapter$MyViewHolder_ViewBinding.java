/*
 * Binds the reward-record row's seven views from an inflated item view into the fields of a
 * RewardRecordAdapter.MyViewHolder, and clears them again on unbind. The constructor fills every
 * field at once and fails fast if any id is absent or has the wrong type. unbind may run only once
 * per binding, because it drops its target reference before nulling the fields.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class RewardRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    public RewardRecordAdapter.MyViewHolder target;

    @UiThread
    public RewardRecordAdapter$MyViewHolder_ViewBinding(RewardRecordAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted field text is used only in that error message.
        target.mHv_headphoto = Utils.findRequiredViewAsType(source, R.id.hv_item_rewardrecord_headphoto, "field 'mHv_headphoto'", CircleImageView.class);
        target.mTv_name = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_name, "field 'mTv_name'", TextView.class);
        target.mTv_bmbeans = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_bmbeans, "field 'mTv_bmbeans'", TextView.class);
        target.mTv_content = Utils.findRequiredViewAsType(source, R.id.tv_item_rewardrecord_content, "field 'mTv_content'", TextView.class);
        target.mIv_touxian = Utils.findRequiredViewAsType(source, R.id.iv_board_touxian, "field 'mIv_touxian'", LinearLayout.class);
        target.mIvHeaFrame = Utils.findRequiredViewAsType(source, R.id.iv_head_frame, "field 'mIvHeaFrame'", ImageView.class);
        target.mScrollTouxian = Utils.findRequiredViewAsType(source, R.id.scroll_touxian, "field 'mScrollTouxian'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardRecordAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHv_headphoto = null;
        target.mTv_name = null;
        target.mTv_bmbeans = null;
        target.mTv_content = null;
        target.mIv_touxian = null;
        target.mIvHeaFrame = null;
        target.mScrollTouxian = null;
    }
}
