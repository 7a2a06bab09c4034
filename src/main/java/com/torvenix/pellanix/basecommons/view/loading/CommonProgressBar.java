package com.torvenix.pellanix.basecommons.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * The spinning progress mark of the loading dialogs; start shows it turning, stop hides it.
 */
public class CommonProgressBar extends ProgressBar {

    public CommonProgressBar(Context context) {
        this(context, null);
    }

    public CommonProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CommonProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void start() {
        setVisibility(View.VISIBLE);
        setIndeterminate(true);
    }

    public void stop() {
        setVisibility(View.GONE);
    }

    /** The names the forum's screens use for start and stop. */
    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }
}
