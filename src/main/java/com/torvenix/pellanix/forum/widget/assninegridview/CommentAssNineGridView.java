package com.torvenix.pellanix.forum.widget.assninegridview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The nine-grid of a comment's pictures (the same grid as {@link AssNineGridView}).
 */
public class CommentAssNineGridView extends AssNineGridView {
    public CommentAssNineGridView(Context context) {
        super(context);
    }

    public CommentAssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentAssNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
