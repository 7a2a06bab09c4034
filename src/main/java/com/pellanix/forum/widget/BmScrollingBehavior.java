package com.pellanix.forum.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties bars to a list's scrolling: while the list scrolls down the top and bottom bars go away
 * and come back when it scrolls up; the back-to-top button shows once the first row is gone.
 */
public final class BmScrollingBehavior {
    private BmScrollingBehavior() {
    }

    public static void compactRecyclerView(RecyclerView list, View topBar, View bottomBar, View toTop) {
        if (toTop != null) {
            toTop.setVisibility(View.GONE);
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    show(topBar, false);
                    show(bottomBar, false);
                } else if (dy < 0) {
                    show(topBar, true);
                    show(bottomBar, true);
                }
                if (toTop != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    toTop.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    private static void show(View bar, boolean shown) {
        if (bar != null) {
            bar.animate().translationY(shown ? 0 : (bar.getTop() <= 0 ? -bar.getHeight() : bar.getHeight())).start();
        }
    }
}
