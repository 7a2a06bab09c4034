package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout that the search and tag screens name: children left to right, wrapping to a new
 * line (the layout work is FlowLineLayout's).
 */
public class FlowLineNewLinLayout extends FlowLineLayout {

    public FlowLineNewLinLayout(Context context) {
        super(context);
    }

    public FlowLineNewLinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
