/*
 * Binds the title, check box and row layout fields of a ComplaintAdapter.MyViewHolder to the views
 * in a complaint-type row, and clears them again. Each lookup throws if the id is missing or has
 * another view type. A second unbind throws, because the first one drops the target.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ComplaintAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null only between construction and the first unbind.
     */
    public ComplaintAdapter.MyViewHolder target;

    @UiThread
    public ComplaintAdapter$MyViewHolder_ViewBinding(ComplaintAdapter.MyViewHolder target, View source) {
        this.target = target;
        // The text and the check box are separate views, so ComplaintAdapter updates their
        // selected and checked state independently.
        target.mTvComplaintType = Utils.findRequiredViewAsType(source, R.id.tv_complaint_type, "field 'mTvComplaintType'", TextView.class);
        target.mCbComplaint = Utils.findRequiredViewAsType(source, R.id.cb_complaint, "field 'mCbComplaint'", CheckBox.class);
        // mLayoutComplaint is the area whose click selects the row in ComplaintAdapter.
        target.mLayoutComplaint = Utils.findRequiredViewAsType(source, R.id.layout_complaint, "field 'mLayoutComplaint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAdapter.MyViewHolder target = this.target;
        if (target != null) {
            // Clearing target first means a repeated call reaches the IllegalStateException below.
            this.target = null;
            target.mTvComplaintType = null;
            target.mCbComplaint = null;
            target.mLayoutComplaint = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
