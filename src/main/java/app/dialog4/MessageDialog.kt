/*
 * Builds a modal message dialog with a title, content, sub-content and cancel and confirm buttons,
 * on a transparent window background. The texts passed to create are applied once in initViews,
 * and the chainable setters can overwrite them afterwards. A confirm tap runs the constructor
 * callback, then the clickListener with 3, then dismisses. A cancel tap reports 2 and dismisses
 * without the callback.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import accounttransaction.treasure.TextFormatter
import app.insale.ui.WindowBackground
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R

/**
 * The constructor is private. The three strings seed the text views during init, and
 * confirmCallback runs on each confirm tap.
 */
class MessageDialog private constructor(
    context: Context,
    private var title: String?,
    private var content: String?,
    private var subContent: String?,
    private val cancelable: Boolean,
    private var confirmCallback: (() -> Unit)?,
) : Dialog(context) {

    private val contentView: View = View.inflate(context, R.layout.dialog_message_clean, null)
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvSubContent: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var editText: EditText? = null
    private var layoutClick: RelativeLayout? = null
    var clickListener: ((MessageDialog, Int) -> Unit)? = null
    var type: Int = 1
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6

        /**
         * Always passes true for cancelable, so a touch outside closes this dialog. content1
         * becomes the sub-content text.
         */
        @JvmStatic
        fun create(context: Context, title: String, content: String, content1: String, callback: (() -> Unit)?) =
            MessageDialog(context, title, content, content1, true, callback)
    }

    init {
        // Called before setContentView because Android refuses window features after content is
        // set. initViews then needs the content view in place to find its children.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run { WindowBackground.setBackgroundColor(Color.TRANSPARENT, this) }
        setContentView(contentView)

        window?.setWindowAnimations(R.style.IOSAnimStyle)
        initViews()
        bindClicks()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvSubContent = findViewById(R.id.tv_content1)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        layoutClick = findViewById(R.id.rl_click)

        // These assignments happen only once, so later changes to the title, content or subContent
        // fields do not reach the views.
        tvTitle?.text = title
        tvContent?.text = content
        tvSubContent?.text = subContent

        setCanceledOnTouchOutside(cancelable)
    }

    fun getEditText(): EditText? = editText

    fun setTitleText(res: Int)  = apply { tvTitle?.setText(res) }
    fun setTitleText(title: String?)  = apply { title ?: return@apply;tvTitle?.text = title }

    fun setContentText(content: CharSequence?)  = apply { content ?: return@apply;tvContent?.text = content }
    /**
     * A non-null String argument resolves to this overload. A nullable String goes to the
     * CharSequence? version, which skips null.
     */
    fun setContentText(content: String) = apply { tvContent?.text = content }
    fun setContentText(builder: SpannableStringBuilder?)  = apply {
        builder?: return@apply;
        tvContent?.text = builder
        // The transparent highlight hides the tap flash, and LinkMovementMethod lets clickable
        // spans in the builder receive taps.
        tvContent?.highlightColor = Color.TRANSPARENT;
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
    }
    fun setContentTextDecoded(content: CharSequence?)  = apply {
        content?: return@apply;
        // Converting to String strips spans, so TextFormatter.format receives plain text.
        tvContent?.text = TextFormatter.format(content.toString())
    }
    fun setSubContentText(content: String?)  = apply {content?: return@apply; tvSubContent?.text = content}

    fun setCancelText(res: Int) = apply { tvCancel?.setText(res) }
    fun setCancelText(text: String?) = apply { text ?: return@apply;tvCancel?.text = text }
    fun setCancelText(builder: SpannableStringBuilder?) = apply { builder ?: return@apply;tvCancel?.text = builder }

    fun setConfirmText(res: Int) = apply { tvConfirm?.setText(res) }
    fun setConfirmText(text: String?) = apply { text ?: return@apply;tvConfirm?.text = text }
    fun setConfirmText(builder: SpannableStringBuilder?) = apply { builder ?: return@apply;tvConfirm?.text = builder }
    /**
     * Moves the cursor to the end of the new text. For example, "abc" places it at index 3.
     */
    fun setEditText(text: String?) = apply { text ?: return@apply;editText?.setText(text);editText?.setSelection(text.length) }


    fun withClickListener(listener: (MessageDialog, Int) -> Unit) = apply { clickListener = listener }

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        tvCancel?.setThrottledClick {
            // The code 2 matches TYPE_2. No confirmCallback runs on cancel.
            clickListener?.invoke(this@MessageDialog, 2)
            dismiss()
        }
        // Unlike cancel, this handler is registered with the argument 2000. The callback runs
        // before the clickListener, which receives 3 (TYPE_3).
        tvConfirm?.setThrottledClick(2000) {
            confirmCallback?.invoke()
            clickListener?.invoke(this@MessageDialog, 3)
            if (!keepOpen) dismiss()
        }
    }

    override fun show() {
        // Requests a new layout of the inflated view so that text set after construction is
        // measured before the dialog shows.
        contentView.requestLayout()
        super.show()
    }

    override fun onBackPressed() {
        // The back key does not close this dialog
    }

    fun hideCancelButton() = apply {
        // Hides the cancel button completely (GONE), so it takes no space in the layout.
        tvCancel?.visibility = View.GONE
    }

    interface ButtonListener {
        fun onButtonClick(dialog: MessageDialog?, position: Int)
    }
    // When set, the confirm button does not dismiss the dialog
    private var keepOpen = false
}
