/*
 * Tab title that only fades its text color between mNormalColor and mSelectedColor as a swipe
 * progresses, with no scaling. It turns bold when selected and normal when deselected, keeping a
 * fixed 16sp.
 */
package app.tabs

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class PlainTabTextView (context: Context) : TabTextView(context) {

    override fun onEnter(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(progress, mNormalColor, mSelectedColor))
    }

    override fun onLeave(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(progress, mSelectedColor, mNormalColor))
    }

    /**
     * Overrides the base without calling it, so the selected color is applied only through the
     * interpolation in onEnter.
     */
    override fun onSelected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextSize(16f)
    }

    override fun onDeselected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setTextSize(16f)
    }
}
