package app.listener;

import android.view.View;

/**
 * A click listener that reports its source id to a binding, so that one binding can route the
 * clicks of several views through one method.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Receives the clicks with the id the listener was made with.
     */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ViewClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
