/*
 * Builds a modal dialog from a fixed layout with a title, content, an optional description line, a
 * checkbox row and cancel, confirm and close controls, on a transparent window background. The
 * constructor is private, so instances come from create, and callers then chain the apply-style
 * setters. The text setters that take nullable values return early on null and keep the current
 * text. A cancel or confirm tap is reported first to the ButtonListener and then to the
 * clickListener lambda, each with the button's TYPE constant, before the dialog is dismissed.
 * Confirm stays open while keepOpen is set.
 */
package app.dialog4

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import accounttransaction.treasure.TextFormatter
import app.insale.ui.WindowBackground
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.R

class CommonDialog2 private constructor(
    context: Context,
    var type: Int,
    private val cancelable: Boolean
) : Dialog(context) {

    /**
     * Inflated without a parent and handed to setContentView in init; show() reuses the same view.
     */
    private val contentView: View = View.inflate(context, R.layout.dialog_common_template_two, null)
    /**
     * Each view field is filled once by initViews. If an id is not in the layout, the field stays
     * null and every setter using it silently does nothing.
     */
    private var tvTitle: AppCompatTextView? = null
    private var tvContent: AppCompatTextView? = null
    private var tvDescribe: AppCompatTextView? = null
    private var tvCancel: AppCompatTextView? = null
    private var tvConfirm: AppCompatTextView? = null
    private var ivClose: AppCompatImageView? = null
    private var rlClick: RelativeLayout? = null
    private var cbNoMore: CheckBox? = null
    private var linearIgnoreRemind: LinearLayoutCompat? = null
    // When set, the confirm button does not dismiss the dialog
    private var keepOpen = false
    /**
     * Receives TYPE_2 for cancel and TYPE_3 for confirm, after any ButtonListener has run.
     */
    var clickListener: ((CommonDialog2, Int) -> Unit)? = null
    private var buttonListener: ButtonListener? = null
    fun getButtonListener(): ButtonListener? = buttonListener
    /**
     * Returns the dialog for chaining. assignButtonListener writes the same field but returns
     * nothing.
     */
    fun setButtonListener(listener: ButtonListener?) = apply { this.buttonListener = listener }
    fun withClickListener(listener: (CommonDialog2, Int) -> Unit) = apply { clickListener = listener }
    fun setKeepOpen(keepOpen: Boolean) {
        this.keepOpen = keepOpen
    }

    interface ButtonListener {
        fun onButtonClick(dialog: CommonDialog2?, position: Int)
    }

    companion object {
        /**
         * Clicks in this class only ever report TYPE_2 and TYPE_3. The type property holds
         * whatever value was passed to create.
         */
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4

        /**
         * Defaults cancelable to true, so a touch outside the dialog closes it.
         */
        @JvmStatic
        fun create(context: Context, type: Int) = CommonDialog2(context, type, true)

        @JvmStatic
        fun create(context: Context, type: Int, cancelable: Boolean) =
            CommonDialog2(context, type, cancelable)
    }

    init {
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run { WindowBackground.setBackgroundColor(Color.TRANSPARENT, this) }
        setContentView(contentView)

        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // Runs after setContentView, since Dialog.findViewById searches the content view.
        // bindClicks must come after this, because it needs the looked-up buttons.
        initViews()
        bindClicks()
    }

    private fun initViews() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvDescribe = findViewById(R.id.tv_describe)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        cbNoMore = findViewById(R.id.cb_nomore)
        linearIgnoreRemind = findViewById(R.id.linear_ignore_remind)
        rlClick = findViewById(R.id.rl_click)
        ivClose = findViewById(R.id.iv_dialog_close)
        // This flag only affects outside touches. The back key is handled separately by
        // onBackPressed.
        setCanceledOnTouchOutside(cancelable)
        // The description starts hidden and becomes visible only through setDescribeText.
        tvDescribe?.visibility = View.GONE
    }

    fun setTitleText(res: Int) = apply {
        tvTitle?.setText(res)
    }

    fun setTitleText(title: String?) = apply {
        title ?: return@apply
        tvTitle?.text = title
    }

    fun setContentText(res: Int) = apply {
        tvContent?.setText(res)
    }

    fun setContentText(content: CharSequence?) = apply {
        content ?: return@apply
        tvContent?.text = content
    }

    /**富文本*/
    fun setContentText(builder: SpannableStringBuilder?) = apply {
        builder ?: return@apply
        tvContent?.text = builder
        tvContent?.highlightColor = Color.TRANSPARENT
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setContentTextDecoded(content: CharSequence?) = apply {
        content ?: return@apply
        // toString drops any spans, so only the plain characters reach TextFormatter.format, and
        // its result becomes the content.
        tvContent?.text = TextFormatter.format(content.toString())
    }

    fun setDescribeText(content: CharSequence?) = apply {
        // Empty input is ignored as well as null, so setDescribeText("") leaves the line hidden.
        if (TextUtils.isEmpty(content)) return@apply
        tvDescribe?.text = content
        tvDescribe?.visibility = View.VISIBLE
    }

    fun setDescribeText(content: CharSequence?, color: Int) = apply {
        // Unlike the single-argument version, this one only checks for null, so an empty string
        // still makes the line visible.
        content ?: return@apply
        tvDescribe?.text = content
        tvDescribe?.setTextColor(color)
        tvDescribe?.visibility = View.VISIBLE
    }

    fun setCancelText(res: Int) = apply { tvCancel?.setText(res) }
    fun setCancelText(spanned: Spanned?) = apply {
        spanned ?: return@apply
        tvCancel?.text = spanned
    }

    fun setCancelText(builder: SpannableStringBuilder?) = apply {
        builder ?: return@apply
        tvCancel?.text = builder
    }

    fun setCancelText(text: String?) = apply {
        text ?: return@apply
        tvCancel?.text = text
    }

    fun setConfirmText(res: Int) = apply { tvConfirm?.setText(res) }

    fun setConfirmText(builder: SpannableStringBuilder?) = apply {
        builder ?: return@apply
        tvConfirm?.text = builder
    }

    fun setConfirmText(text: String?) = apply {
        text ?: return@apply
        tvConfirm?.text = text
    }

    fun setCheckBoxText(text: String?) = apply {
        // Null or empty text keeps the checkbox's existing label.
        if (TextUtils.isEmpty(text)) return@apply
        cbNoMore?.text = text
    }

    fun setIgnoreRemindVisible(isInvisible: Boolean) = apply {
        // The flag is inverted: true hides the row and false shows it.
        linearIgnoreRemind?.visibility = if (isInvisible) View.GONE else View.VISIBLE
    }

    /**
     * Returns false when the checkbox view is absent.
     */
    fun isChecked() = cbNoMore?.isChecked ?: false

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        tvCancel?.setThrottledClick {
            this@CommonDialog2.buttonListener?.onButtonClick(
                this@CommonDialog2,
                TYPE_2
            )
            clickListener?.invoke(this@CommonDialog2, TYPE_2)
            dismiss()
        }
        tvConfirm?.setThrottledClick {
            this@CommonDialog2.buttonListener?.onButtonClick(
                this@CommonDialog2,
                TYPE_3
            )
            clickListener?.invoke(this@CommonDialog2, TYPE_3)
            if (!keepOpen) dismiss()
        }
        // The close icon dismisses the dialog without notifying either listener.
        ivClose?.setThrottledClick {
            dismiss()
        }
    }

    override fun show() {
        // Schedules a fresh layout pass so that text and visibility changes made by the setters
        // are measured before the window appears.
        contentView.requestLayout()
        super.show()
    }

    override fun onBackPressed() {
        // The back key does not close this dialog
    }

    fun hideCancelButton() = apply {
        tvCancel?.visibility = View.GONE
    }

    fun assignButtonListener(o: ButtonListener?) {
        buttonListener = o
    }
}
