/*
 * Binds a CommunityDetailFragment's views from an inflated layout. The constructor looks up each
 * required id, stores the typed view in the fragment's field, and attaches debounced click
 * listeners to the offline, loadlose and emptyView layouts, each calling the matching retry method
 * on the fragment. unbind undoes this once: it nulls the fragment fields and removes the three
 * listeners, and a second call throws.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class CommunityDetailFragment_ViewBinding implements Unbinder {
    public CommunityDetailFragment target;
    /**
     * These hold second references to the three clickable views, because unbind nulls the
     * fragment's fields first and still needs the views to detach their listeners.
     */
    public View viewOffline;
    public View viewLoadLose;
    public View viewEmpty;

    @UiThread
    public CommunityDetailFragment_ViewBinding(final CommunityDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted text names the field in that message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
        target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.forum_recycle, "field 'forum_recycle'", PageRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
        target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        viewOffline = view;
        // The debouncing listener drops rapid repeat taps instead of calling the retry method for
        // each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforOnffile();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
        target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        viewLoadLose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforLoadLose();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
        target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforEmpty();
            }
        });
        // permission gets no click listener, so unbind only nulls it.
        target.permission = Utils.findRequiredViewAsType(source, R.id.view_default_page_permission, "field 'permission'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityDetailFragment target = this.target;
        if (target == null) {
            // This stops a second unbind before it reaches the view references that the first call
            // set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.forum_recycle = null;
        target.offline = null;
        target.loadlose = null;
        target.emptyView = null;
        target.permission = null;

        viewOffline.setOnClickListener(null);
        viewOffline = null;
        viewLoadLose.setOnClickListener(null);
        viewLoadLose = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
