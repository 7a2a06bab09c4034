package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A flow of tags that shows two lines at most, or every line once {@link #setNoMaxLines} is set
 * (the game label screen shows all of a game's tags; the search history keeps to two lines).
 */
public class FlowLineNewLinLayout extends FlowLineLayout {

    private static final int MAX_LINES = 2;

    private boolean noMaxLines;

    public FlowLineNewLinLayout(Context context) {
        super(context);
    }

    public FlowLineNewLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoMaxLines(boolean noMaxLines) {
        this.noMaxLines = noMaxLines;
        requestLayout();
    }

    @Override
    protected int getMaxLines() {
        return noMaxLines ? Integer.MAX_VALUE : MAX_LINES;
    }
}
