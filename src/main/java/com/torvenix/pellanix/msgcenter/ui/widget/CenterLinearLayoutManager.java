/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centred in the list rather
 * than just brought into view. The scroll speed is scaled by how many items the scroll spans, so
 * long jumps take about as long as short ones. The distance comes from two static fields that
 * smoothScrollToCenter writes before it starts the scroll, and that the scroller reads.
 */
package com.torvenix.pellanix.msgcenter.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {
    /**
     * Static, so the value is shared by every instance and by every scroller, and the latest call
     * to smoothScrollToCenter wins.
     */
    public static int currentPosition;

    public static int targetPosition;

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Call this rather than smoothScrollToPosition when the speed should reflect the distance: a
     * direct call reuses whatever positions were stored last.
     */
    public void smoothScrollToCenter(RecyclerView recyclerView, RecyclerView.State state, int currentPosition, int targetPosition) {
        CenterLinearLayoutManager.currentPosition = currentPosition;
        CenterLinearLayoutManager.targetPosition = targetPosition;
        smoothScrollToPosition(recyclerView, state, targetPosition);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request, because a smooth scroller runs once and is
        // then discarded.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The offset moves the view's midpoint onto the box's midpoint, and snapPreference is
            // ignored. Example: box 0 to 1000 and view 100 to 300 give 500 - 200 = 300, so the
            // view moves forward by 300 pixels.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is in milliseconds per pixel. Example: a jump from item 2 to item 6 on a
            // 400 dpi screen gives 400 / 4 / 400 = 0.25 ms per pixel.
            float MILLISECONDS_PER_INCH = 400f;
            // The distance in items divides the speed, so a farther jump moves each pixel faster
            // and the overall duration stays closer to constant. Equal positions count as a distance
            // of one item.
            return MILLISECONDS_PER_INCH / Math.max(1, Math.abs(CenterLinearLayoutManager.targetPosition - CenterLinearLayoutManager.currentPosition)) / displayMetrics.densityDpi;
        }
    }
}
