/*
 * A full-width, untitled reward dialog that is built only through the companion factories, which
 * call the private constructor. The constructor styles the window, inflates the layout, looks up
 * its child views and attaches the button handlers. Its chainable setters fill in the title,
 * content, button labels and reward count, and each one skips null input. The click listener is
 * read only when a button is tapped, so it can be set at any time before then. Either button
 * reports its constant to that listener and then dismisses the dialog.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.insale.ui.WindowBackground
import com.torvenix.pellanix.basecommons.R

/**
 * 实名认证获得奖励弹窗
 */
class RealAuthRewardDialog : Dialog {
    companion object {

        /**
         * Passed as the clickView argument of OnButtonClickListener when the left button is
         * tapped.
         */
        const val LEFT_BUTTON = 1

        /**
         * Passed as clickView when the right button is tapped; listeners should compare against
         * these constants rather than raw numbers.
         */
        const val RIGHT_BUTTON = 3

        fun create(context: Context): RealAuthRewardDialog {
            // Uses false, so touching outside the dialog does not dismiss it; this flag only
            // affects outside touches, not the back key.
            return RealAuthRewardDialog(context, false)
        }

        fun createWithCancelable(context: Context, cancelable: Boolean): RealAuthRewardDialog {
            return RealAuthRewardDialog(context, cancelable)
        }
    }

    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var twoButtonLayout: LinearLayout? = null
    private var rewardBeanLayout: LinearLayout? = null
    private var realRewardNumView: TextView? = null
    private var splitView: View? = null
    private var clickListener: OnButtonClickListener? = null
    /**
     * Assigned before bindViews runs, because bindViews passes it to setCanceledOnTouchOutside.
     */
    private val cancelableOnTouchOutside: Boolean
    val contentRoot: View
    private var rewardNumText: String? = null

    private constructor(context: Context, cancelable: Boolean) : super(context) {
        this.cancelableOnTouchOutside = cancelable
        val window = this.window
        window?.let { WindowBackground.setBackgroundColor(0, it) }
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Widens the dialog to the screen width; the modified attributes only take effect once
        // they are assigned back to the window.
        val attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }

        window?.attributes = attributes
        contentRoot = View.inflate(context, R.layout.dialog_real_authentication_reward, null)
        setContentView(contentRoot)
        // findViewById only works after setContentView, and the click handlers need the found
        // buttons, so this order matters.
        bindViews()
        bindClickListeners()
    }

    private fun bindViews() {
        this.titleView = findViewById(R.id.tv_title)
        this.contentView = findViewById(R.id.tv_content)
        this.leftButton = findViewById(R.id.tv_left)
        this.rightButton = findViewById(R.id.tv_right)
        this.twoButtonLayout = findViewById(R.id.ll_two_btn)
        this.rewardBeanLayout = findViewById(R.id.ll_reward_bean)
        this.realRewardNumView = findViewById(R.id.tv_real_reward_num)
        this.splitView = findViewById(R.id.view_split)
        setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    /**
     * 设置实名成功奖励的数量，为空或为 "0" 时不显示
     * @param realRewardNum
     */
    fun setRealRewardNum(realRewardNum: String?): RealAuthRewardDialog {
        // Only the exact string "0" hides the reward row. For example, null, "" and "0" all hide
        // it, while "00" or "0.0" would still show.
        if (!TextUtils.isEmpty(realRewardNum) && !TextUtils.equals("0", realRewardNum)) {
            rewardBeanLayout?.visibility = View.VISIBLE
            realRewardNumView?.text = realRewardNum
        } else {
            rewardBeanLayout?.visibility = View.GONE
        }
        return this
    }

    fun setLeftSpannableText(text: SpannableStringBuilder?): RealAuthRewardDialog {
        if (null == text) return this
        leftButton?.text = text
        return this
    }

    fun setLeftText(text: String?): RealAuthRewardDialog {
        if (null == text) return this
        leftButton?.text = text
        return this
    }

    fun setRightSpannableText(text: SpannableStringBuilder?): RealAuthRewardDialog {
        if (null == text) return this
        rightButton?.text = text
        return this
    }

    fun setRightText(text: String?): RealAuthRewardDialog {
        if (null == text) return this
        rightButton?.text = text
        return this
    }

    fun setContentSpannableText(text: SpannableStringBuilder?):RealAuthRewardDialog {
        if (null == text) return this
        contentView?.text = text
        // A highlight colour of 0 removes the tap highlight on link spans, and LinkMovementMethod
        // lets ClickableSpans in the text receive clicks.
        contentView?.highlightColor = 0
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * Unlike the spannable variant, this sets no movement method, so clickable spans only respond
     * if one was already set.
     */
    fun setContentText(text: CharSequence?): RealAuthRewardDialog {
        if (null == text) return this
        contentView?.text = text
        return this
    }

    private fun bindClickListeners() {
        leftButton?.setOnClickListener { onLeftButtonClick(this, it) }
        rightButton?.setOnClickListener { onRightButtonClick(this, it) }
    }

    fun setClickListener(listener: OnButtonClickListener?) {
        this.clickListener = listener
    }

    fun getClickListener(): OnButtonClickListener? {
        return this.clickListener
    }

    /**
     * Does the same as setClickListener but returns the dialog so the call can be chained.
     */
    fun withClickListener(listener: OnButtonClickListener?): RealAuthRewardDialog {
        this.clickListener = listener
        return this
    }

    fun setTitleText(text: String?): RealAuthRewardDialog {
        if (null == text) return this
        titleView?.text = text
        return this
    }

    private fun onLeftButtonClick(dialog: RealAuthRewardDialog, view: View) {
        // The listener runs before dismiss, so it still sees a showing dialog; with no listener
        // the tap only closes the dialog.
        dialog.clickListener?.onButtonClick(dialog, LEFT_BUTTON)
        dialog.dismiss()
    }

    private fun onRightButtonClick(dialog: RealAuthRewardDialog, view: View) {
        dialog.clickListener?.onButtonClick(dialog, RIGHT_BUTTON)
        dialog.dismiss()
    }

    /**
     * Dialog 点击监听器
     *
     * @see RealAuthRewardDialog.LEFT_BUTTON
     * @see RealAuthRewardDialog.RIGHT_BUTTON
     */
    interface OnButtonClickListener {
        /**
         * clickView carries LEFT_BUTTON or RIGHT_BUTTON, not a View, and dialog is always the
         * dialog that was tapped.
         */
        fun onButtonClick(dialog: RealAuthRewardDialog?, clickView: Int)
    }
}
