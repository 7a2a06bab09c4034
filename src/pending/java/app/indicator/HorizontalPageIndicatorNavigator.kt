package app.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Page dots of a paged home row, drawn as short lines: the selected page's line is wider and in the
 * select colour. Sizes are in dp.
 */
class HorizontalPageIndicatorNavigator(context: Context) : View(context), IPagerNavigator {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var count = 0
    private var selected = 0
    private var selectWidth = 10f * density
    private var normalWidth = 4f * density
    private var lineHeight = 4f * density
    private var radius = 2f * density
    private var spacing = 4f * density
    private var selectColor = 0
    private var normalColor = 0

    fun setViewPagerCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun setLineSelectWidth(dp: Int) {
        selectWidth = dp * density
    }

    fun setLineNormalWidth(dp: Int) {
        normalWidth = dp * density
    }

    fun setLineHeight(dp: Int) {
        lineHeight = dp * density
    }

    fun setRadius(dp: Int) {
        radius = dp * density
    }

    fun setPadding(dp: Int) {
        spacing = dp * density
    }

    fun setSelectColor(color: Int) {
        selectColor = color
    }

    fun setNormalColor(color: Int) {
        normalColor = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 0) return
        val total = selectWidth + (count - 1) * (normalWidth + spacing)
        var left = (width - total) / 2
        val top = (height - lineHeight) / 2
        for (i in 0 until count) {
            val w = if (i == selected) selectWidth else normalWidth
            paint.color = if (i == selected) selectColor else normalColor
            rect.set(left, top, left + w, top + lineHeight)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += w + spacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {
        invalidate()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        invalidate()
    }
}
