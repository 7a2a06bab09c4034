/*
 * Butter Knife binder that fills SearchAppsFragment's result container from the inflated layout
 * and clears it again in unbind; a second unbind throws IllegalStateException.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.pulltorefresh.PullToRefreshRecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SearchAppsFragment_ViewBinding implements Unbinder {
    private SearchAppsFragment target;

    @UiThread
    public SearchAppsFragment_ViewBinding(SearchAppsFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a
        // PullToRefreshRecyclerView.
        target.searchKeyContainer = Utils.findRequiredViewAsType(source, R.id.id_ptrr_fragment_searchKey_searchKeyContainer, "field 'searchKeyContainer'", PullToRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAppsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchKeyContainer = null;
    }
}
