/*
 * ImageSpan that draws its drawable centred vertically on the text line instead of sitting on the
 * baseline. draw finds the midpoint between the font's ascent and descent around baseline y and
 * shifts the drawable up by half its bounds' height.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // centre the drawable on the text line
        int transY = (((y + fontMetricsInt.descent) + y) + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // With y = 100, ascent -28, descent 7 and bounds bottom 20, transY = 179 / 2 - 10 = 89 -
        // 10 = 79, so the drawable spans 79 to 99. restore undoes the translate so later drawing
        // uses the original origin.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
