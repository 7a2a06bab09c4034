/*
 * Predicts how many lines a TextView will need at a given width without putting it on screen. It
 * builds a StaticLayout from the view's own text, paint, line spacing, font padding and ellipsize
 * settings. measureLineCount subtracts compound padding, then uses the builder path on API 23 and
 * above or the constructor path below that. It then caps the count at maxLines.
 */
package app.util

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.widget.TextView
import androidx.annotation.RequiresApi

/**
 * @Description: 生成 StaticLayout 对象工具类
 */
object TextLayoutUtil {

    /**
     * 生成 StaticLayout 对象，布局文本。API23以下使用
     *
     * @param textView TextView控件
     * @param width    文本显示控件的宽度
     * @return StaticLayout对象
     */
    fun createStaticLayout(textView: TextView, width: Int): StaticLayout {
        // The final argument is the ellipsized width, set to the full width. This constructor
        // takes no line limit, so any cap comes only from measureLineCount.
        return StaticLayout(
            textView.text, 0, textView.text.length, textView.paint,
            width, Layout.Alignment.ALIGN_NORMAL, textView.lineSpacingMultiplier,
            textView.lineSpacingExtra, textView.includeFontPadding, textView.ellipsize,
            width
        )
    }

    /**
     * 生成 StaticLayout 对象，布局文本。API23及以上使用
     *
     * @param textView TextView控件
     * @param width    文本显示控件的宽度
     * @return StaticLayout对象
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun createStaticLayoutApi23(textView: TextView, width: Int): StaticLayout {
        val staticLayoutBuilder =
            StaticLayout.Builder.obtain(
                textView.text,
                0,
                textView.text.length,
                textView.paint,
                width
            )
        staticLayoutBuilder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR) // 文本方向由首个强方向字符决定，默认从左到右
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier) // 设置行间距属性
            .setIncludePad(textView.includeFontPadding) //设置指定是否包括顶部和底部的额外填充。
            .setBreakStrategy(textView.breakStrategy) // 自动换行模式
            .setHyphenationFrequency(textView.hyphenationFrequency) //连字符频率与 TextView 一致
            .setMaxLines(if (textView.maxLines == -1) Integer.MAX_VALUE else textView.maxLines)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 适用 API26 及以上
            staticLayoutBuilder.setJustificationMode(textView.justificationMode) //设置Justification模式
        }
        // Ellipsis is configured only when there is no keyListener, so editable text is laid out
        // without ellipsizing.
        if (textView.ellipsize != null && textView.keyListener == null) {
            staticLayoutBuilder.setEllipsize(textView.ellipsize).setEllipsizedWidth(width)
        }
        return staticLayoutBuilder.build()
    }

    /**
     * 测量TextView的行数
     *
     * @param textView TextView控件
     * @param maxWidth 文本显示控件的宽度
     * @return 行数
     */
    fun measureLineCount(textView: TextView, maxWidth: Int): Int {
        // 这里需要减去左右的 compound padding
        val contentWidth = maxWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val staticLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            createStaticLayoutApi23(textView, contentWidth) // API23 及以上
        } else {
            createStaticLayout(textView, contentWidth) // API23 以下
        }
        // 开始测量行数
        var lineCount = staticLayout.lineCount
        // 如果设置了最大行数，且 lineCount 大于最大行数，则直接使用最大行数
        if (textView.maxLines != -1 && textView.maxLines < lineCount) {
            lineCount = textView.maxLines
        }
        return lineCount
    }

}
