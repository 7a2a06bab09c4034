/*
 * Draws a span of text as a rounded label. Sizes are converted once, at construction, from sp and
 * dp to pixels. getSize reports the text width at the span's own size plus padding on both sides,
 * and draw paints the rounded rectangle and then the text. Both methods borrow the shared Paint
 * and restore its text size, and draw also restores its colour, so text after the span is drawn
 * unchanged.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * 圆角底色的文字标签：文字用 textColorRes、textSizeSp 画在 bgColorRes 的圆角矩形上，
 * 左右各留 paddingDp，圆角为 radiusDp
 */
class RoundBackgroundSpan(
    context: Context,
    bgColorRes: Int,
    textColorRes: Int,
    textSizeSp: Int,
    paddingDp: Int,
    radiusDp: Int
) : ReplacementSpan() {
    private val bgColor = ContextCompat.getColor(context, bgColorRes)
    private val textColor = ContextCompat.getColor(context, textColorRes)
    private val metrics = context.resources.displayMetrics
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), metrics)
    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp.toFloat(), metrics)
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp.toFloat(), metrics)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val old = paint.textSize
        paint.textSize = textSize
        // Example: text measuring 40 px with 6 px padding gives 52; toInt drops any fraction.
        val width = paint.measureText(text, start, end) + padding * 2
        paint.textSize = old
        return width.toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val oldSize = paint.textSize
        paint.textSize = textSize
        val width = paint.measureText(text, start, end) + padding * 2
        val fm = paint.fontMetrics
        val height = fm.descent - fm.ascent
        // Ascent is negative, so the box starts above the baseline y and covers ascent to descent
        // at the span's text size, not the line's full top to bottom.
        val rectTop = y + fm.ascent
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, rectTop, x + width, rectTop + height), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
        paint.textSize = oldSize
    }
}
