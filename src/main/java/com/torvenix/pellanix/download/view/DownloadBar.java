/*
 * Builds its child views in code: a hidden label, a horizontal progress bar from 0 to 100, and a
 * row holding the size and status texts. The setters keep the last status and size strings, so the
 * getters return them without reading the views back. A null status or size becomes an empty
 * string, so getStatus and getSize never return null.
 */
package com.torvenix.pellanix.download.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress line of a download row: the game's label, a progress bar, the download status
 * (speed, paused, failed) and the size text, which may carry HTML colour marks.
 */
public class DownloadBar extends LinearLayout {
    private final TextView labelView;
    private final ProgressBar progressBar;
    private final TextView statusView;
    private final TextView sizeView;
    /**
     * Kept next to the TextView so getStatus returns the plain string rather than the view's text.
     */
    private String status = "";
    private String size = "";

    public DownloadBar(Context context) {
        this(context, null);
    }

    public DownloadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        // The horizontal style attribute is required; the default ProgressBar style is an
        // indeterminate spinner that does not show progress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, setProgressBar expects a percentage; ProgressBar clamps larger
        // values to a full bar.
        progressBar.setMax(100);
        LinearLayout line = new LinearLayout(context);
        statusView = new TextView(context);
        sizeView = new TextView(context);
        // Zero width with weight 1 lets the size text take all the free width, which pushes
        // statusView to the right end.
        line.addView(sizeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        line.addView(statusView);
        addView(labelView);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Stays hidden until setAppLabel receives a non-empty label.
        labelView.setVisibility(GONE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden bar also gives up its height in the layout.
     */
    public void setmProgressBarVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setProgressBar(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Reads the value back from the bar, so it returns the clamped value that was actually
     * applied.
     */
    public int getProgress() {
        return progressBar.getProgress();
    }

    /** An empty label hides it. */
    public void setAppLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(label == null || label.isEmpty() ? GONE : VISIBLE);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status == null ? "" : status;
        statusView.setText(this.status);
    }

    public String getSize() {
        return size;
    }

    /** The size text may hold font colour marks. */
    public void setSize(String size) {
        this.size = size == null ? "" : size;
        // Html.fromHtml parses the marks for display only; the stored size keeps the raw markup,
        // so getSize returns the tags rather than the visible text.
        sizeView.setText(Html.fromHtml(this.size));
    }
}
