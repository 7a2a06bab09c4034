/*
 * Base single-line, centered tab title for MagicIndicator that stores a normal and a selected
 * color. It applies those colors on selection changes and leaves swipe animation to subclasses
 * through empty onEnter and onLeave. It also reports the bounds of its drawn text through the
 * IMeasurablePagerTitleView getters.
 */
package app.tabs

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * Tab文本视图基类
 */
open class TabTextView(context: Context) : TextView(context, null),
    IMeasurablePagerTitleView {
    /**
     * Both colors start at 0, a fully transparent color int, until a caller sets them.
     */
    var mSelectedColor: Int = 0

    var mNormalColor: Int = 0

    /**
     * Setting this only stores the value and does not repaint the text; the new color shows at the
     * next selection or swipe callback.
     */
    open var normalColor: Int
        get() = mNormalColor
        set(value) {
            mNormalColor = value
        }

    open var selectedColor: Int
        get() = mSelectedColor
        set(value) {
            mSelectedColor = value
        }

    init {
        // Runs during construction, so every tab starts centered, single-line and ellipsized at
        // the end.
        setupStyle(context)
    }

    fun setupStyle(context: Context) {
        gravity = Gravity.CENTER
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    // ========== PageChangeListener 基类实现 ==========
    override fun onSelected(nextPosition: Int, previousPosition: Int) {
        // 默认选中样式
        setTextColor(mSelectedColor)
    }

    override fun onDeselected(nextPosition: Int, previousPosition: Int) {
        // 默认未选中样式
        setTextColor(mNormalColor)
    }

    override fun onEnter(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 子类可以重写此方法实现动画
    }

    override fun onLeave(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 子类可以重写此方法实现动画
    }

    // ========== ContentBoundsProvider 实现 ==========
    override fun getContentLeft(): Int {
        val textBounds = Rect()
        // Width is that of the measured glyphs, not the view, and left is in parent coordinates.
        // Example: left 100, width 200 and text width 80 give 160 here and 240 from
        // getContentRight.
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val textWidth = textBounds.width()
        return left + width / 2 - textWidth / 2
    }

    override fun getContentRight(): Int {
        val textBounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)
        val textWidth = textBounds.width()
        return left + width / 2 + textWidth / 2
    }

    override fun getContentTop(): Int {
        // Height spans the font's full top-to-bottom metrics regardless of the text. With no top
        // offset, the result is relative to the view itself. Example: height 60 and text height 20
        // give top 20 and bottom 40.
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        return ((height / 2) - textHeight / 2).toInt()
    }

    override fun getContentBottom(): Int {
        val fontMetrics = paint.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top
        return ((height / 2) + textHeight / 2).toInt()
    }
}
