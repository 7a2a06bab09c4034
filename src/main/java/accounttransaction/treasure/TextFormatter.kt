package accounttransaction.treasure

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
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

    /** The same HTML text as [format]: the names other callers use for it. */
    @JvmStatic
    fun fromHtml(source: String?): Spanned = format(source)

    @JvmStatic
    fun formatText(source: String?): Spanned = format(source)

    @JvmStatic
    fun formatHtml(source: String?): Spanned = format(source)

    @JvmStatic
    fun toSpanned(source: String?): Spanned = format(source)

    @JvmStatic
    fun formatSpanned(source: String?): Spanned = format(source)

    /** The text as a number, or [default] when it is null or not a number. */
    @JvmStatic
    fun toDoubleOrDefault(source: String?, default: Double): Double = source?.trim()?.toDoubleOrNull() ?: default

    /** The HTML formatter as an object (callers write formatter.format(...)). */
    @JvmField
    val formatter: HtmlFormatter = HtmlFormatter

    object HtmlFormatter {
        @JvmStatic
        fun format(source: String?): Spanned = TextFormatter.format(source)
    }

    object Formatter2 {
        @JvmStatic
        fun format(source: String?): Spanned = TextFormatter.format(source)

        @JvmStatic
        fun formatText(source: String?): Spanned = TextFormatter.format(source)
    }

    /** The text struck through (for a former price). */
    @JvmStatic
    fun setStrikeThrough(text: String?): CharSequence {
        val spannable = SpannableString(text ?: "")
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** The number in the text (blanks around it ignored), or defaultValue when there is none. */
    @JvmStatic
    fun parseInt(text: String?, defaultValue: Int): Int = text?.trim()?.toIntOrNull() ?: defaultValue

    @JvmStatic
    fun parseIntOrDefault(text: String?, defaultValue: Int): Int = parseInt(text, defaultValue)

    @JvmStatic
    fun toIntOrDefault(text: String?, defaultValue: Int): Int = parseInt(text, defaultValue)

    @JvmStatic
    fun toInt(text: String?, defaultValue: Int): Int = parseInt(text, defaultValue)

    @JvmStatic
    fun parseLong(text: String?, defaultValue: Long): Long = text?.trim()?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun toLongOrDefault(text: String?, defaultValue: Long): Long = parseLong(text, defaultValue)

    @JvmStatic
    fun parseLongOrDefault(text: String?, defaultValue: Long): Long = parseLong(text, defaultValue)

    /** An amount such as "12.50", or defaultValue when the text is no number. */
    @JvmStatic
    fun parseAmount(text: String?, defaultValue: Double): Double = text?.trim()?.toDoubleOrNull() ?: defaultValue

    /** 一键注册后的初始密码：8 位随机字母和数字。 */
    @JvmStatic
    fun generatePassword(): String {
        val chars = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val random = java.security.SecureRandom()
        return (1..8).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }

    @JvmStatic
    fun randomPassword(): String = generatePassword()
}
