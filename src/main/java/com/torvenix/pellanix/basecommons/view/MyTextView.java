package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose clickable spans (links, names, topics) react to taps.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(TextMovementHelper.getMovementMethod());
    }

    /**
     * The movement method that dispatches taps to the clickable spans of a text view.
     */
    public static final class TextMovementHelper {

        private TextMovementHelper() {
        }

        public static MovementMethod getMovementMethod() {
            return LinkMovementMethod.getInstance();
        }
    }
}
