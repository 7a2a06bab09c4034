/*
 * Tab title that fades its color and scales between minScale and full size as a swipe progresses,
 * enlarging while entering and shrinking while leaving. Selection switches only the weight,
 * between bold and normal, at a fixed 18sp.
 */
package app.tabs

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/**
 * 支持缩放效果的Tab文本视图
 */
class ScaledTabTextView(context: Context) : TabTextView(context) {
    /**
     * Scale reached at progress 0 of onEnter and at progress 1 of onLeave; this is smaller than
     * the 0.8 used by MediumScaledTabTextView.
     */
    var minScale: Float = 0.75f // 最小缩放比例

    override fun onEnter(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(progress, mNormalColor, mSelectedColor))

        // 缩放动画
        val scale = minScale + (1.0f - minScale) * progress
        // Example: progress 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(
        currentPosition: Int,
        leftPosition: Int,
        progress: Float,
        isForward: Boolean
    ) {
        // 颜色渐变
        setTextColor(ArgbEvaluatorHolder.eval(progress, mSelectedColor, mNormalColor))

        // 缩放动画
        val scale = 1.0f + (minScale - 1.0f) * progress
        // Example: progress 0.4 gives 1.0 − 0.25 × 0.4 = 0.9.
        scaleX = scale
        scaleY = scale
    }

    override fun onSelected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Size is 18 in both states, and the base onSelected is not called, so the color comes
        // only from the swipe callbacks.
        setTextSize(18f)
    }

    override fun onDeselected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setTextSize(18f)
    }
}
