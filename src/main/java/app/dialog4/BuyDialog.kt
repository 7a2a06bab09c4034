/*
 * Builds a dialog from one shared layout, holding a title, up to three text lines, an optional
 * price row, an input field, a checkbox and three buttons. The type passed to the factories
 * decides which of these stay visible. Callers get an instance from create or createWithType, then
 * chain setters that fill the texts; each setter returns the same dialog. The constructor inflates
 * the layout, looks up the views and wires clicks, in that order. A tap on the left, cancel or
 * confirm button reports code 1, 2 or 3 to the listener and then dismisses the dialog.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import accounttransaction.treasure.TextFormatter
import app.util.DensityUtils
import com.torvenix.pellanix.basecommons.R
import kotlin.jvm.JvmStatic

/**
 * The type is known before init runs, because Kotlin assigns constructor properties before the
 * init block, so initViews can branch on it.
 */
class BuyDialog private constructor(
    context: Context, 
    var type: Int, 
    private val canceledOnTouchOutside: Boolean
) : Dialog(context) {

    private val rootView: View
    private var titleView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var purchaseIntroView: AppCompatTextView? = null
    private var contentTwoView: AppCompatTextView? = null
    private var contentThreeView: AppCompatTextView? = null
    private var payPriceLayout: LinearLayoutCompat? = null
    private var cancelView: AppCompatTextView? = null
    private var confirmView: AppCompatTextView? = null
    private var leftView: AppCompatTextView? = null
    private var inputEditText: AppCompatEditText? = null
    private var clickLayout: RelativeLayout? = null
    private var noMoreCheckBox: AppCompatCheckBox? = null
    /**
     * Receives the button codes; withListener sets the same field, so whichever assignment comes
     * last wins.
     */
    var listener: OnOptionSelectedListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = View.inflate(context, R.layout.dialog_buy_template, null)
        setContentView(rootView)
        // initViews must follow setContentView because findViewById only searches the content just
        // set. bindListeners follows initViews so that the click targets are no longer null.
        initViews()
        bindListeners()
    }

    private fun initViews() {
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        contentTwoView = findViewById(R.id.tv_content_two)
        contentThreeView = findViewById(R.id.tv_content_three)
        payPriceLayout = findViewById(R.id.linear_pay_price)
        purchaseIntroView = findViewById(R.id.tv_purchase_introduction)
        inputEditText = findViewById(R.id.et_input)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        leftView = findViewById(R.id.tv_left)
        noMoreCheckBox = findViewById(R.id.cb_nomore)
        clickLayout = findViewById(R.id.rl_click)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Each branch hides the views this type does not use and leaves the rest as the layout
        // defines them. Any type not listed, including TYPE_ONE, takes the else branch. For
        // example, type 1 keeps cancel and confirm but hides the input field, the left button and
        // the checkbox, while type 5 hides all three buttons, the input field and the checkbox.
        when(type){
            TYPE_TWO->{
                inputEditText?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
            }
            TYPE_THREE->{
                inputEditText?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
                leftView?.visibility=View.GONE
                cancelView?.visibility=View.GONE
            }
            4->{
                inputEditText?.visibility = View.GONE
                leftView?.visibility = View.GONE
            }
            5->{
                inputEditText?.visibility = View.GONE
                leftView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
                cancelView?.visibility=View.GONE
                confirmView?.visibility=View.GONE
            }
            6->{
                leftView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
            }
            else->{
                inputEditText?.visibility = View.GONE
                leftView?.visibility = View.GONE
                noMoreCheckBox?.visibility = View.GONE
            }
        }
    }

    fun setTitleResId(titleResId: Int): BuyDialog  {
        titleView?.setText(titleResId)
        return this
    }

    fun setTitleText(titleText: String?): BuyDialog  {
        if (titleText == null) return this
        titleView?.text = titleText
        return this
    }

    fun setContentResId(contentResId: Int): BuyDialog  {
        contentView?.setText(contentResId)
        return this
    }

    fun setContentText(contentText: CharSequence?): BuyDialog  {
        if (contentText == null) return this
        contentView?.text = contentText
        return this
    }

    fun setContentTwoText(contentTwoText: CharSequence?): BuyDialog {
        if (contentTwoText == null) return this
        contentTwoView?.text = contentTwoText
        return this
    }

    fun setContentThreeText(contentThreeText: CharSequence?): BuyDialog{
        if (contentThreeText == null) return this
        contentThreeView?.text = contentThreeText
        // Only this setter reveals the price row; a null argument leaves the row in its layout
        // state.
        payPriceLayout?.visibility = View.VISIBLE
        return this
    }

    /**
     * Unlike the other text setters, a null or empty argument is not ignored: it hides the
     * introduction view. Any other value is passed through TextFormatter and shown.
     */
    fun setPurchaseIntroduction(purchaseIntroduction: CharSequence?): BuyDialog {
        if (TextUtils.isEmpty(purchaseIntroduction)){
            purchaseIntroView?.visibility = View.GONE
        }else{
            purchaseIntroView?.text =TextFormatter.format(purchaseIntroduction.toString())
            purchaseIntroView?.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * Precondition: clickLayout must exist and its parent must use LinearLayout parameters, or the
     * cast throws. The dp value is converted to pixels and the call replaces all four margins, so
     * left, right and bottom become zero. It returns nothing, so it cannot be chained.
     */
    fun setContentMarginTop(topDp: Int) {
        val params = clickLayout?.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, DensityUtils.dpToPxApp(topDp.toFloat()), 0, 0)
        clickLayout?.layoutParams = params
    }

    fun setInputText(text: String?): BuyDialog  {
        if (text == null) return this
        inputEditText?.setText(text)
        // Places the cursor after the last character of the new text.
        inputEditText?.setSelection(text.length)
        return this
    }

    fun getInputText(): String {
        // Leading and trailing whitespace is removed, so an input of only spaces gives an empty
        // string.
        return inputEditText?.text.toString().trim()
    }

    fun setCancelResId(cancelResId: Int): BuyDialog  {
        cancelView?.setText(cancelResId)
        return this
    }

    fun setCancelText(cancelText: String?): BuyDialog  {
        if (cancelText == null) return this
        cancelView?.text = cancelText
        return this
    }

    fun setConfirmResId(confirmResId: Int): BuyDialog  {
        confirmView?.setText(confirmResId)
        return this
    }

    fun setConfirmText(confirmText: String?): BuyDialog  {
        if (confirmText == null) return this
        confirmView?.text = confirmText
        return this
    }

    fun setContentSpannable(spannable: SpannableStringBuilder?): BuyDialog  {
        if (spannable == null) return this
        contentView?.text = spannable
        // LinkMovementMethod lets clickable spans in the text react to taps, and the transparent
        // highlight keeps tapped links from being tinted.
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setCancelSpannable(spannable: SpannableStringBuilder?): BuyDialog  {
        if (spannable == null) return this
        cancelView?.text = spannable
        return this
    }

    fun setConfirmSpannable(spannable: SpannableStringBuilder?): BuyDialog  {
        if (spannable == null) return this
        confirmView?.text = spannable
        return this
    }

    fun withListener(listener: OnOptionSelectedListener?): BuyDialog  {
        this.listener = listener
        return this
    }

    fun isNoMoreChecked(): Boolean {
        // Reports false when the checkbox view was not found.
        return noMoreCheckBox?.isChecked ?: false
    }

    /**
     * The listener runs before dismiss, so it can still read getInputText or isNoMoreChecked from
     * the open dialog. Its second argument is the button code, not the dialog type.
     */
    private fun bindListeners() {
        leftView?.setOnClickListener {
            listener?.onOptionSelected(this, 1)
            dismiss()
        }
        cancelView?.setOnClickListener {
            listener?.onOptionSelected(this, 2)
            dismiss()
        }
        confirmView?.setOnClickListener {
            listener?.onOptionSelected(this, 3)
            dismiss()
        }
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(dialog: BuyDialog?, type: Int)
    }

    companion object {

        @JvmStatic
        fun create(context: Context,type: Int): BuyDialog {
            // Always cancelable by touching outside the dialog.
            return BuyDialog(context, type,true)
        }

        fun createWithType(
            context: Context, type: Int,
            cancelable: Boolean
        ): BuyDialog {
            return BuyDialog(context, type,cancelable)
        }
        const val TYPE_ONE: Int = 1
        const val TYPE_TWO: Int = 2
        const val TYPE_THREE: Int = 3
    }
}
