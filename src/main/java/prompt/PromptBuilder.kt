/*
 * Builds and shows a purchase-result dialog through chained setters. create() gives a builder
 * whose title, content and confirm text start from string resources, each setter replaces one
 * value and returns the same builder, and show() puts the text together and opens a CommonDialog.
 * Nothing is shown until show() is called, and show() returns the dialog it opened.
 */
package prompt

import android.content.Context
import android.text.TextUtils
import app.dialog4.CommonDialog
import com.torvenix.pellanix.accounttransaction.R

/**
 * 交易结果提示弹窗（购买成功、申请提交成功等）：标题、内容与确认按钮，内容可附带倍数说明。
 */
class PromptBuilder private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun create(context: Context): PromptBuilder = PromptBuilder(context)
    }

    private var title: String = context.getString(R.string.at_purchase_success)
    private var content: String = context.getString(R.string.at_purchase_success_tips)
    private var confirmText: String = context.getString(R.string.str_i_know)
    private var multipleText: String? = null
    private var cancelable = true

    fun setTitle(title: String): PromptBuilder = apply { this.title = title }

    fun setContent(content: String): PromptBuilder = apply { this.content = content }

    fun setConfirmText(text: String): PromptBuilder = apply { this.confirmText = text }

    fun setMultipleText(text: String?): PromptBuilder = apply { this.multipleText = text }

    fun setCancelable(cancelable: Boolean): PromptBuilder = apply { this.cancelable = cancelable }

    fun show(): CommonDialog {
        // The extra line appears only for a non-empty multiple text: with content "A" and multiple
        // text "3", the dialog reads A, a line break, then the at_purchase_multiple string
        // formatted with 3. Null or "" leaves the content as it is.
        val text = if (TextUtils.isEmpty(multipleText)) content
        else content + "\n" + context.getString(R.string.at_purchase_multiple, multipleText)
        // The cancelable flag is true unless setCancelable(false) was called before show().
        val dialog = CommonDialog.createCancelable(context, 7, cancelable)
            .setTitle(title)
            .setContentFormatted(text)
            .setConfirmText(confirmText)
        dialog.show()
        return dialog
    }
}
