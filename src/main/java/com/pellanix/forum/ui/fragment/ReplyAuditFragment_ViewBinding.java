/*
 * Butter Knife binder for ReplyAuditFragment. The constructor looks up each annotated view by id
 * in the inflated layout and assigns it to the fragment's field, and unbind clears those fields
 * again. The binder holds the fragment only until unbind, which drops that reference first, so a
 * second call fails.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ReplyAuditFragment_ViewBinding implements Unbinder {
    private ReplyAuditFragment target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type; the
     * quoted field name goes into that error message.
     */
    @UiThread
    public ReplyAuditFragment_ViewBinding(ReplyAuditFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_Layout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
        target.recyclerPost = Utils.findRequiredViewAsType(source, R.id.recycler_post, "field 'recyclerPost'", PageRecyclerView.class);
        target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);
        target.mLayoutOffLine = Utils.findRequiredViewAsType(source, R.id.id_activity_offline, "field 'mLayoutOffLine'", LinearLayout.class);
        target.mLayoutLoadLose = Utils.findRequiredViewAsType(source, R.id.id_activity_loadlose, "field 'mLayoutLoadLose'", LinearLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.id_activity_emptyView, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken before the field is nulled so the view fields can still be
        // cleared; calling unbind twice throws IllegalStateException.
        ReplyAuditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerPost = null;
        target.csv = null;
        target.mLayoutOffLine = null;
        target.mLayoutLoadLose = null;
        target.mEmptyView = null;
    }
}
