/*
 * Tab title that fades its text color and scales its size as a page swipe progresses. It grows
 * toward full size while entering and shrinks to minScale while leaving. Selection only switches
 * between bold and normal weight, at a fixed 19sp.
 */
package app.tabs

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/**
 * 支持缩放效果的Tab文本视图
 */
class MediumScaledTabTextView(context: Context) : TabTextView(context) {
    /**
     * Scale reached at progress 0 of onEnter and at progress 1 of onLeave, where 1.0 is full size.
     */
    var minScale: Float = 0.8f // 最小缩放比例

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
        // Example: progress 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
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
        // Mirror of onEnter: progress 0 keeps 1.0, and progress 1 reaches minScale, 0.8.
        scaleX = scale
        scaleY = scale
    }

    override fun onSelected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Size is 19 in both states, so selection changes only the weight. Color comes solely from
        // onEnter and onLeave, because the base onSelected is not called.
        setTextSize(19f)
    }

    override fun onDeselected(nextPosition: Int, previousPosition: Int) {
        // 字符样式
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        setTextSize(19f)
    }
}
