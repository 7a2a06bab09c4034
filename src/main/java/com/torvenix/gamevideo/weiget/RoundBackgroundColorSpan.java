/*
 * As a ReplacementSpan, the text layout first asks it for its width through getSize and then
 * paints it through draw. draw fills a rounded rectangle in bgColor, draws the text over it in
 * textColor, and restores the paint.
 */
package com.torvenix.gamevideo.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.util.DensityUtils;

/** Draws its text (a game's name before a video title) as a label: round-cornered colour behind, its own text colour. */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private final int bgColor;
    private final int textColor;
    private final int padding;
    private final int radius;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.padding = DensityUtils.dp2px(context, 4f);
        this.radius = DensityUtils.dp2px(context, 3f);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus three paddings: two inside the rectangle around the text and one left
        // empty after it as a gap. For 40px of text and 8px padding this reserves 64px, of which
        // the rectangle takes 56.
        return (int) paint.measureText(text, start, end) + padding * 3;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end);
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + width + padding * 2, bottom), radius, radius, paint);
        paint.setColor(textColor);
        // Shifted right by one padding so the text sits inside the rectangle; y is the baseline
        // the layout passes in.
        canvas.drawText(text, start, end, x + padding, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back for the text
        // that follows.
        paint.setColor(color);
    }
}
