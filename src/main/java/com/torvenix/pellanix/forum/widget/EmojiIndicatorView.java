/*
 * Draws the emoji panel's page dots. initDots rebuilds the row for a given page count, and
 * setCurrentDot moves the highlight by changing alpha.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots under the emoji panel, one a page; the current page's dot is dark. */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * Only this constructor exists, so code that builds the view must pass an AttributeSet, which
     * may be null.
     */
    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void initDots(int count) {
        // Clears the old dots first, so calling this again with a new count replaces the row
        // instead of adding to it.
        removeAllViews();
        // Converts 6 dp to pixels; at density 3 this gives 18 px dots with a 9 px margin on each
        // side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.GRAY);
            dot.setBackground(shape);
            // The first dot starts fully opaque, matching page 0.
            dot.setAlpha(i == 0 ? 1f : 0.3f);
            addView(dot);
        }
    }

    public void setCurrentDot(int oldPosition, int newPosition) {
        // Positions must be 0 or more; a position at or past the dot count is skipped, so a stale
        // index left from an earlier initDots does nothing.
        if (oldPosition < getChildCount()) {
            getChildAt(oldPosition).setAlpha(0.3f);
        }
        if (newPosition < getChildCount()) {
            getChildAt(newPosition).setAlpha(1f);
        }
    }
}
