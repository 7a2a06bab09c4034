/*
 * Builds the privacy-policy consent dialog in one of two layouts: the update layout when an update
 * bean is given, the plain one otherwise. The constructor inflates the chosen layout, looks up the
 * title, content, cancel and confirm views, then attaches the button handlers, so the chaining
 * setters only change text afterwards. Both buttons report through OnButtonClickListener with
 * BUTTON_CANCEL or BUTTON_CONFIRM and then dismiss, and the back key is ignored. A listener can be
 * attached after construction because the click handlers read the field only when a button is
 * pressed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.util.AgreementUrls
import com.torvenix.pellanix.basecommons.bean.PrivacyPolicyUpdateBean
import com.torvenix.pellanix.ui.activity.NativeWebViewActivity
import com.torvenix.zhekougame.R

class PrivacyPolicyUpdateDialog(
    private val context: Context,
    private val cancelable: Boolean,
    private val updateBean: PrivacyPolicyUpdateBean?
) : Dialog(context) {

    /**
     * 根布局
     */
    private val rootView: View
    /**
     * 第一个TextView
     */
    private var titleView: TextView? = null
    /**
     * 第二个TextView
     */
    private var contentView: TextView? = null
    /**
     * 第三个TextView
     */
    private var cancelView: TextView? = null
    /**
     * 第四个TextView
     */
    private var confirmView: TextView? = null

    /**
     * Read at click time, so it may be set any time before a button is pressed; while null, the
     * buttons only dismiss.
     */
    private var listener: OnButtonClickListener? = null
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A non-null bean selects the update layout, and initViews then expects that layout to
        // hold the update section's views.
        rootView = if (updateBean != null) {
            View.inflate(context, R.layout.dialog_privacy_policy_update, null)
        } else {
            View.inflate(context, R.layout.dialog_privacy_policy, null)
        }
        setContentView(rootView)
        // initViews must run before bindButtons, because bindButtons attaches handlers to the
        // views that initViews looks up.
        initViews()
        bindButtons()
    }

    fun getListener(): OnButtonClickListener? {
        return listener
    }

    /**
     * 初始化控件相关内容
     */
    fun initViews() {
        // 查询控件
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        cancelView = findViewById(R.id.tv_cancel)
        confirmView = findViewById(R.id.tv_confirm)
        // 根据全局属性设置参数
        setCanceledOnTouchOutside(cancelable)

        // Assigning to a non-null type makes Kotlin check the result, so both layouts must contain
        // update_scrollview or construction throws.
        val scrollView: NestedScrollView = findViewById(R.id.update_scrollview)
        scrollView.isVerticalScrollBarEnabled = true
        // The update section is shown and filled only for the update layout; the title gets a
        // trailing colon, so a title of "Update" displays "Update:".
        updateBean?.let {
            val layout: LinearLayout = findViewById(R.id.privacy_policy_update_layout)
            val updateTime: TextView = findViewById(R.id.privacy_policy_update_time)
            val updateContent: TextView = findViewById(R.id.privacy_policy_update_content)
            val clickUpdateBtn: TextView = findViewById(R.id.privacy_policy_update_click)

            layout.visibility = View.VISIBLE
            updateTime.text = it.title + ":"
            // Content is parsed as HTML, so markup in it renders as formatting rather than as
            // literal tags.
            updateContent.text = Html.fromHtml(it.content)
            // Opens the full policy in NativeWebViewActivity with "title" and "url" extras; the
            // dialog itself stays open.
            clickUpdateBtn.setOnClickListener {
                val intent = Intent(getContext(), NativeWebViewActivity::class.java)
                intent.putExtra("title", getContext().getString(R.string.abouthint))
                intent.putExtra("url", AgreementUrls.privacyPolicyUrl(getContext()))
                getContext().startActivity(intent)
            }
        }
    }

    fun setCancelText(id: Int): PrivacyPolicyUpdateDialog {
        cancelView?.setText(id)
        return this
    }

    /**
     * A null argument is ignored and the current label stays, so callers may pass optional values
     * without checking them.
     */
    fun setCancelText(text: SpannableStringBuilder?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        cancelView?.text = text
        return this
    }

    fun setCancelText(text: String?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        cancelView?.text = text
        return this
    }

    fun setConfirmText(id: Int): PrivacyPolicyUpdateDialog {
        confirmView?.setText(id)
        return this
    }

    fun setConfirmText(text: SpannableStringBuilder?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        confirmView?.text = text
        return this
    }

    fun setConfirmText(text: String?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        confirmView?.text = text
        return this
    }

    fun setContentText(id: Int): PrivacyPolicyUpdateDialog {
        contentView?.setText(id)
        return this
    }

    /**
     * Kotlin picks this overload for a SpannableStringBuilder because it is more specific than
     * CharSequence; only this one enables link clicks and a transparent highlight, so clickable
     * spans become tappable.
     */
    fun setContentText(text: SpannableStringBuilder?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        contentView?.text = text
        contentView?.highlightColor = Color.TRANSPARENT
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    /**
     * Sets text only, so click spans in a plain CharSequence do not respond to taps.
     */
    fun setContentText(text: CharSequence?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        contentView?.text = text
        return this
    }

    override fun onBackPressed() {
        // 屏蔽后退键
    }

    fun bindButtons() {
        cancelView?.setOnClickListener {
            // The listener is told before dismiss, so it still sees the dialog showing, and the
            // dialog is dismissed even when no listener is set.
            listener?.onButtonClick(this, BUTTON_CANCEL)
            dismiss()
        }
        confirmView?.setOnClickListener {
            listener?.onButtonClick(this, BUTTON_CONFIRM)
            dismiss()
        }
    }

    fun setListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    override fun show() {
        rootView.requestLayout()
        super.show()
    }

    /**
     * Chaining form of setListener that returns this, so it can follow the setters in one
     * expression.
     */
    fun withListener(listener: OnButtonClickListener?): PrivacyPolicyUpdateDialog {
        setListener(listener)
        return this
    }

    fun setTitleText(id: Int): PrivacyPolicyUpdateDialog {
        titleView?.setText(id)
        return this
    }

    fun setTitleText(text: String?): PrivacyPolicyUpdateDialog {
        if (text == null) {
            return this
        }
        titleView?.text = text
        return this
    }

    interface OnButtonClickListener {
        /**
         * 选择按钮响应事件，存在两个按钮：BUTTON_CANCEL、BUTTON_CONFIRM
         *
         * @param dialog 当前弹窗
         * @param button
         * 当 button 为 BUTTON_CANCEL 时，表示取消按钮被点击
         * 当 button 为 BUTTON_CONFIRM 时，表示确认按钮被点击
         */
        fun onButtonClick(dialog: PrivacyPolicyUpdateDialog?, button: Int)
    }

    // 以下是静态属性
    companion object {
        /**
         * 取消按钮
         */
        const val BUTTON_CANCEL = 0x00000001

        /**
         * 确认按钮
         */
        const val BUTTON_CONFIRM = 0x00000002

        /**
         * The factory always passes true for cancelable, so outside touches close the dialog; use
         * the constructor to get one that ignores them.
         */
        fun create(context: Context, updateBean: PrivacyPolicyUpdateBean?): PrivacyPolicyUpdateDialog {
            return PrivacyPolicyUpdateDialog(context, true, updateBean)
        }
    }
}
