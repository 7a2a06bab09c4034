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
}
