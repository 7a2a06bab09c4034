package accounttransaction.treasure

import android.widget.TextView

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
}
