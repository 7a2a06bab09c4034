/*
 * Shows a board icon by handing its URL to ImageLoader, with an 8 dp corner radius converted to
 * pixels.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DensityUtils;
import app.util.ImageLoader;

/** A board's icon: the image at a URL, drawn with rounded corners. */
public class ForumRoundCardImageView extends AppCompatImageView {

    public ForumRoundCardImageView(Context context) {
        super(context);
    }

    public ForumRoundCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconImage(String url) {
        // The radius is worked out again from the current context's density on each call; loading
        // and rounding are left to ImageLoader.displayImageWithCorner.
        ImageLoader.INSTANCE.displayImageWithCorner(getContext(), url, this, DensityUtils.dp2px(getContext(), 8f));
    }
}
