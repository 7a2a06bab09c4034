package accounttransaction.treasure

import android.text.Spanned
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * 文本格式化工具：接受模板与可变参数并将结果写入 TextView
 */
object TextFormatter {

    /**
     * 使用格式化模板将变长参数写入目标 TextView
     */
    fun setFormattedText(
        args: Array<Any?>,
        argumentCount: Int,
        template: String,
        targetTextView: TextView
    ) {
        // Only the first argumentCount entries of args are passed. If argumentCount is larger than
        // args, the copy pads with nulls, and if it is smaller, extra arguments are dropped before
        // formatting.
        val formattedText = String.format(
            template,
            *args.copyOf(argumentCount),
        )
        targetTextView.text = formattedText
    }

    /**
     * The text as HTML (tags such as <font> and <br> take effect); null gives empty text.
     */
    @JvmStatic
    fun format(source: String?): Spanned =
        HtmlCompat.fromHtml(source ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The text as a whole number; null, blank or unreadable text gives [default]. */
    @JvmStatic
    fun parseInt(text: String?, default: Int): Int = text?.trim()?.toIntOrNull() ?: default

    @JvmStatic
    fun parseIntOrDefault(text: String?, default: Int): Int = parseInt(text, default)

    @JvmStatic
    fun toIntOrDefault(text: String?, default: Int): Int = parseInt(text, default)

    @JvmStatic
    fun parseLong(text: String?, default: Long): Long = text?.trim()?.toLongOrNull() ?: default

    @JvmStatic
    fun parseLongOrDefault(text: String?, default: Long): Long = parseLong(text, default)

    @JvmStatic
    fun toLongOrDefault(text: String?, default: Long): Long = parseLong(text, default)

    /** The text as a decimal amount; null, blank or unreadable text gives [default]. */
    @JvmStatic
    fun parseAmount(text: String?, default: Double): Double = text?.trim()?.toDoubleOrNull() ?: default
}
