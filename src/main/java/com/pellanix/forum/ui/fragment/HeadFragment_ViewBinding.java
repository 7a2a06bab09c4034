/*
 * Wires a HeadFragment to its layout. The constructor finds both recycler lists and the shrink
 * icon, then sets a debounced click listener on the icon that calls onClickIvHeadShrink. unbind
 * may run only once; it nulls the three fragment fields and removes the icon's listener.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class HeadFragment_ViewBinding implements Unbinder {
    public HeadFragment target;
    /**
     * This is kept so unbind can still remove the listener after target.mIvHeadShrink has been
     * nulled.
     */
    public View viewIvHeadShrink;

    @UiThread
    public HeadFragment_ViewBinding(final HeadFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerHeadOwn = Utils.findRequiredViewAsType(source, R.id.recycler_head_own_pendant, "field 'mRecyclerHeadOwn'", PageRecyclerView.class);
        target.mRecyclerHeadNew = Utils.findRequiredViewAsType(source, R.id.recycler_head_new_pendant, "field 'mRecyclerHeadNew'", PageRecyclerView.class);
        // Using findRequiredView plus castView keeps a plain View for the listener while the field
        // gets the ImageView type.
        view = Utils.findRequiredView(source, R.id.iv_head_shrink, "field 'mIvHeadShrink' and method 'onClickIvHeadShrink'");
        target.mIvHeadShrink = Utils.castView(view, R.id.iv_head_shrink, "field 'mIvHeadShrink'", ImageView.class);
        viewIvHeadShrink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIvHeadShrink();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HeadFragment target = this.target;
        // A second unbind throws here instead of reaching the nulled viewIvHeadShrink.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerHeadOwn = null;
        target.mRecyclerHeadNew = null;
        target.mIvHeadShrink = null;

        viewIvHeadShrink.setOnClickListener(null);
        viewIvHeadShrink = null;
    }
}
