package com.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An icon of the post screen's bottom bar that shows an on state (collected, liked). */
public class BmImageView extends AppCompatImageView {
    public BmImageView(Context context) {
        super(context);
    }

    public BmImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The on state picks the selected state of the icon's drawable. */
    public void setSelect(boolean select) {
        setSelected(select);
    }
}
