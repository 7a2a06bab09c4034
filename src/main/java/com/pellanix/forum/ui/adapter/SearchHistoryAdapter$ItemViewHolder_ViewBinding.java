/*
 * Links the four views of a search-history row to SearchHistoryAdapter.ItemViewHolder and clears
 * them on unbind. The constructor throws if any id is absent, and unbind throws if called a second
 * time, because it nulls the target reference before the fields.
 */
package com.pellanix.forum.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torvenix.pellanix.forum.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SearchHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public SearchHistoryAdapter.ItemViewHolder target;

    @UiThread
    public SearchHistoryAdapter$ItemViewHolder_ViewBinding(SearchHistoryAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.layoutHistoryItem = Utils.findRequiredViewAsType(source, R.id.layout_history_item, "field 'layoutHistoryItem'", LinearLayout.class);
        target.tvHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_history_text, "field 'tvHistoryText'", TextView.class);
        target.ivHistoryDel = Utils.findRequiredViewAsType(source, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
        // The divider is looked up as a plain View, so no type check applies to it.
        target.viewHistoryLine = Utils.findRequiredView(source, R.id.view_history_line, "field 'viewHistoryLine'");
    }

    /**
     * Leaves the holder's four fields null; the adapter must not touch them afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutHistoryItem = null;
        target.tvHistoryText = null;
        target.ivHistoryDel = null;
        target.viewHistoryLine = null;
    }
}
