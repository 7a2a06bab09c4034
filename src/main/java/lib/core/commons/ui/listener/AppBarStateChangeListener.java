/*
 * Attach as an AppBarLayout offset listener; onOffsetChanged maps each offset to a State and calls
 * onStateChanged only when it differs from the last one.
 */
package lib.core.commons.ui.listener;

import com.google.android.material.appbar.AppBarLayout;

/** Tells when an AppBarLayout becomes fully expanded, fully collapsed or in between (once per change). */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset between the two ends raises no call.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
