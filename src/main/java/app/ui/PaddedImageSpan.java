/*
 * ImageSpan that adds horizontal margins around its image and centres the image vertically on the
 * text line. getSize widens the span's advance by both margins. draw shifts the drawable right by
 * the start margin, which leaves the end margin as empty space after it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaddedImageSpan extends ImageSpan {
    public int startMargin;
    public int endMargin;

    public PaddedImageSpan(Bitmap bitmap) {
        super(bitmap);
        // The bitmap constructor uses no margins, so the span behaves like a plain vertically
        // centred ImageSpan.
        this.startMargin = 0;
        this.endMargin = 0;
    }

    public PaddedImageSpan(Drawable drawable, int startMargin, int endMargin) {
        super(drawable);
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // centre the drawable on the text line
        int transY = (((y + fontMetricsInt.descent) + y) + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        // With x = 50 and startMargin 6, the image's left edge lands at 56; the vertical offset is
        // the text line's midpoint minus half the bounds height.
        canvas.translate(x + this.startMargin, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // For example, an image reporting a width of 24 with margins 6 and 4 advances the text by
        // 34 pixels.
        return super.getSize(paint, text, start, end, fm) + this.startMargin + this.endMargin;
    }
}
