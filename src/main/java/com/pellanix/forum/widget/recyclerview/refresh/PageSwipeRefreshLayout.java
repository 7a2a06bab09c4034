package com.pellanix.forum.widget.recyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The forum's pull-to-refresh wrapper of a paged list: a pull runs the page listener, and the
 * screens end the spinner with setPageRefreshing(false) (or setRefreshState) once the page came.
 */
public class PageSwipeRefreshLayout extends SwipeRefreshLayout {

    public PageSwipeRefreshLayout(Context context) {
        super(context);
    }

    public PageSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reloads the first page on each pull. */
    public void setListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    /** Shows or ends the spinner; posted, so it also works before the first layout pass. */
    public void setPageRefreshing(final boolean refreshing) {
        post(() -> setRefreshing(refreshing));
    }

    public void setRefreshState(boolean refreshing) {
        setPageRefreshing(refreshing);
    }
}
