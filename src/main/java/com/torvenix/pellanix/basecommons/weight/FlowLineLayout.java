/*
 * Measures and places visible children in rows, left to right, wrapping to a new row when the next
 * child plus its margins would pass the width inside the padding. onMeasure and onLayout apply the
 * same wrap test, so the rows found while measuring match the rows placed in layout, and both stop
 * at getMaxLines, which subclasses override to cap the rows. Every child gets MarginLayoutParams,
 * which both passes cast to.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit.
 */
public class FlowLineLayout extends ViewGroup {

    public FlowLineLayout(Context context) {
        this(context, null);
    }

    public FlowLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unbounded width never wraps, so all children share one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int widest = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test stops a child wider than the line from leaving an empty line
            // before it; it sits alone on its own line instead. Example with 300 available: widths
            // 120 and 120 fill 240, and a third 120 would reach 360, so it opens line two.
            if (lineWidth > 0 && lineWidth + w > available) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
                // lines counts finished lines; once it reaches the cap the loop stops, and the
                // height holds just those lines, for example two lines for a cap of two.
                if (++lines >= getMaxLines()) {
                    break;
                }
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last open line; after the cap break it is empty and adds nothing.
        widest = Math.max(widest, lineWidth);
        height += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest line plus padding is used, held
        // within the bound under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure: right minus the left padding equals the available width
            // used there.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
                lines++;
            }
            if (lines >= getMaxLines()) {
                // Children past the last line allowed get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins offset the child inside its slot, and x then steps by the full slot width.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /** How many lines are shown; children past them get no room. No limit here. */
    protected int getMaxLines() {
        return Integer.MAX_VALUE;
    }

    /**
     * Every way of making params yields MarginLayoutParams, and checkLayoutParams makes the group
     * convert any other kind on add, so the casts in onMeasure and onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
