/*
 * Builds a one-button prompt on the shared dialog_common_template. init hides the template's
 * input, cancel, third-button, checkbox and jump views, and chained setters fill the title,
 * content, tip and button text. Confirm calls onConfirmListener and then dismisses; the close icon
 * dismisses without calling it.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.TextView
import app.insale.ui.WindowBackground
import com.torvenix.pellanix.basecommons.R

/**
 * 提示对话框: 标题、内容、提示语和一个确认按钮 (type 1 显示提示语)
 * 确认时调用 [onConfirmListener] 并关闭
 */
class PromptDialog private constructor(context: Context, type: Int) : Dialog(context) {

    companion object {
        @JvmStatic
        fun create(context: Context, type: Int): PromptDialog = PromptDialog(context, type)
    }

    @JvmField
    var onConfirmListener: ((PromptDialog) -> Unit)? = null

    private val title: TextView
    private val content: TextView
    private val tip: TextView
    private val confirm: TextView

    init {
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.let { WindowBackground.setBackgroundColor(Color.TRANSPARENT, it) }
        setContentView(R.layout.dialog_common_template)
        title = findViewById(R.id.tv_title)
        content = findViewById(R.id.tv_content)
        tip = findViewById(R.id.tv_describe)
        confirm = findViewById(R.id.tv_confirm)
        for (id in intArrayOf(R.id.et_input, R.id.tv_cancel, R.id.tv_third, R.id.cb_nomore, R.id.tv_jump_click)) {
            findViewById<View>(id).visibility = View.GONE
        }
        // Only type 1 starts with the tip shown. setTip can hide the tip later but never shows it,
        // so other types keep it hidden whatever text is set.
        tip.visibility = if (type == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_dialog_close).setOnClickListener { dismiss() }
        confirm.setOnClickListener {
            // The listener runs before dismiss, so it can still read the dialog's views.
            onConfirmListener?.invoke(this)
            dismiss()
        }
    }

    fun setTitle(text: String?) = apply { title.text = text }

    fun setContent(text: String?) = apply { content.text = text }

    /** 空的提示语不显示 */
    fun setTip(text: String?) = apply {
        tip.text = text
        if (TextUtils.isEmpty(text)) tip.visibility = View.GONE
    }

    fun setConfirmText(text: String?) = apply { confirm.text = text }
}
