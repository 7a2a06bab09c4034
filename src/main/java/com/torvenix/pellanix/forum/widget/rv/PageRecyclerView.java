/*
 * A RecyclerView subclass that adds a one-call setup for its layout manager, fixed-size flag and
 * adapter, and a way to cap how many recycled views of one view type are kept.
 */
package com.torvenix.pellanix.forum.widget.rv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter4.HeaderFooterAdapter;
import androidx.annotation.Nullable;

public class PageRecyclerView extends RecyclerView {
    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure(RecyclerView.LayoutManager layoutManager, boolean hasFixedSize, HeaderFooterAdapter adapter) {
        setLayoutManager(layoutManager);
        setHasFixedSize(hasFixedSize);
        setAdapter(adapter);
        // Removing the item animator makes changes, inserts and removals redraw at once, with no
        // fade or move animation.
        setItemAnimator(null);
    }

    public void setRecycledViewLimit(int viewType, int max) {
        RecyclerView.RecycledViewPool recycledViewPool = getRecycledViewPool();
        // The cap applies to the pool this view is using at the time of the call, so it should run
        // after any shared pool has been set.
        recycledViewPool.setMaxRecycledViews(viewType, max);
    }
}
