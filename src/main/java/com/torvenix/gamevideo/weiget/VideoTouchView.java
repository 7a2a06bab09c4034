package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around a video that takes its touches; its callers only size it. */
public class VideoTouchView extends FrameLayout {

    public VideoTouchView(Context context) {
        super(context);
    }

    public VideoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
