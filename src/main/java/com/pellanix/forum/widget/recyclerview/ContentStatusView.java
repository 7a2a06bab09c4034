/*
 * A FrameLayout with one centered ProgressBar; showLoading shows it over the list and showContent
 * hides it.
 */
package com.pellanix.forum.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Covers a list with a loading spinner until its first page is shown. */
public class ContentStatusView extends FrameLayout {
    public ContentStatusView(Context context) {
        // Passes null attrs to the second constructor, which adds the spinner.
        this(context, null);
    }

    public ContentStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        setVisibility(VISIBLE);
    }

    public void showContent() {
        // GONE rather than INVISIBLE, so the view takes no space and no longer covers the list.
        setVisibility(GONE);
    }
}
