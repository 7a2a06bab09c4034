/*
 * Draws the image as usual, then, when the mask is on and progress is under 100, paints maskPaint
 * over the part of the view below the progress line. Both setters invalidate, so a change shows on
 * the next draw.
 */
package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A video's cover that shows its upload: with the mask on, the part not yet uploaded lies under a dark veil. */
public class LoadProcessImageView extends AppCompatImageView {
    private final Paint maskPaint = new Paint();
    private int progress;
    private boolean showMengceng;

    public LoadProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#99000000"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowMengceng(boolean showMengceng) {
        this.showMengceng = showMengceng;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask's top edge is the progress share of the height: with height 400 and progress 25
        // it covers y 100 to 400. At 100 or more nothing is drawn, and a negative progress covers
        // the whole view.
        if (showMengceng && progress < 100) {
            canvas.drawRect(0, getHeight() * progress / 100f, getWidth(), getHeight(), maskPaint);
        }
    }
}
