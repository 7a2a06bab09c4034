package app.tabs

import android.content.Context
import android.graphics.Typeface
import color.ColorUtils

/**
 * Only the colour is blended and no scale is applied, so the view always stays at its laid-out
 * size.
 */
class PlainTabTextView (context: Context) : TabTextView(context) {

    override fun onSelectingProgress(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ColorUtils.blendColors(progress, mNormalColor, mSelectedColor))
    }

    override fun onDeselectingProgress(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ColorUtils.blendColors(progress, mSelectedColor, mNormalColor))
    }

    override fun onSelected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Both states share 16sp; the selected tab differs only by bold weight and colour.
        setTextSize(16f)
    }

    override fun onDeselected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setTextSize(16f)
    }
}
