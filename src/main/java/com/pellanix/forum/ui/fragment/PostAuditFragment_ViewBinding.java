/*
 * Binds a PostAuditFragment's views. The constructor looks up six required ids and assigns each
 * typed view to the matching fragment field, and unbind nulls those fields. No click listeners are
 * set, so the binder holds no view references of its own.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class PostAuditFragment_ViewBinding implements Unbinder {
    public PostAuditFragment target;

    /**
     * This must run on the UI thread, after the layout holding these ids has been inflated into
     * source.
     */
    @UiThread
    public PostAuditFragment_ViewBinding(PostAuditFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field from the quoted text.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_Layout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
        target.recyclerPost = Utils.findRequiredViewAsType(source, R.id.recycler_post, "field 'recyclerPost'", PageRecyclerView.class);
        target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);
        target.mLayoutOffLine = Utils.findRequiredViewAsType(source, R.id.id_activity_offline, "field 'mLayoutOffLine'", LinearLayout.class);
        target.mLayoutLoadLose = Utils.findRequiredViewAsType(source, R.id.id_activity_loadlose, "field 'mLayoutLoadLose'", LinearLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.id_activity_emptyView, "field 'mEmptyView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostAuditFragment target = this.target;
        // unbind works once, and a second call throws because target has already been cleared.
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
