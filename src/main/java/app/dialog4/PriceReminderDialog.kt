/*
 * Shows a title-less dialog with an input field, several text areas and a price-reduction SMS
 * reminder toggle, and is created only through the companion factories. Cancel and confirm report
 * ACTION_CANCEL or ACTION_CONFIRM to the listener before dismissing, so the listener can still
 * read inputText. The toggle's click handler only reads the toggle's state. It opens a follow-up
 * dialog chosen from the cached user's phone number and that state, and only a confirm in the
 * follow-up reports ACTION_OPEN_CONFIRM or ACTION_CLOSE_CONFIRM. The listener can then apply the
 * new state with setPriceReduction.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.ToggleButton
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import app.util.ActivityStarter
import app.util.setThrottledClick
import app.util2.StringUtils

/**
 * @Description 改价提示弹窗
 */
class PriceReminderDialog private constructor(
    context: Context,
    private val cancelOnTouchOutside: Boolean
) : Dialog(context) {

    /** 按钮点击回调 */
    interface OnButtonClickListener {
        fun onButtonClick(dialog: PriceReminderDialog?, action: Int)
    }

    companion object {
        /**
         * These values reach OnButtonClickListener as action; cancel and confirm come from this
         * dialog's buttons, and the other two come from the toggle's follow-up dialogs.
         */
        const val ACTION_CANCEL = 2
        const val ACTION_CONFIRM = 3
        const val ACTION_OPEN_CONFIRM = 4
        const val ACTION_CLOSE_CONFIRM = 5

        /** 创建默认设置的弹窗（点击外部可取消） */
        fun create(context: Context): PriceReminderDialog =
            PriceReminderDialog(context, true)

        /** 可配置点击外部是否可取消 */
        fun createWithFlag(context: Context, cancelOnTouchOutside: Boolean): PriceReminderDialog =
            PriceReminderDialog(context, cancelOnTouchOutside)
    }

    private fun onCancelClick(view: View) {
        listener?.onButtonClick(this, ACTION_CANCEL)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onButtonClick(this, ACTION_CONFIRM)
        dismiss()
    }

    // ==================== 视图控件 ====================

    private var titleView: AppCompatTextView? = null
    private var introductionView: AppCompatTextView? = null
    private var contentView: AppCompatTextView? = null
    private var messageAlertView: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    private var confirmButton: AppCompatTextView? = null
    private var inputEdit: AppCompatEditText? = null
    private var priceReductionToggle: ToggleButton? = null

    // ==================== 回调 ====================

    private var listener: OnButtonClickListener? = null

    /** 获取输入框文本 */
    val inputText: String
        get() = if (inputEdit?.text != null) inputEdit?.text.toString() else ""

    /** 获取降价提醒开关 ToggleButton */
    fun getPriceReductionToggle(): ToggleButton? = priceReductionToggle

    // ==================== 初始化 ====================

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This local holds the inflated root and shadows the contentView field, which bindViews
        // later sets to the tv_content text view.
        val contentView = View.inflate(context, R.layout.dialog_price_reminder, null)
        setContentView(contentView)
        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        titleView = findViewById(R.id.tv_title)
        introductionView = findViewById(R.id.tv_introduction)
        contentView = findViewById(R.id.tv_content)
        inputEdit = findViewById(R.id.et_input)
        messageAlertView = findViewById(R.id.tv_message_alert)
        priceReductionToggle = findViewById(R.id.tb_price_reduction_check)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        // create passes true, so a default dialog closes on a touch outside it.
        setCanceledOnTouchOutside(cancelOnTouchOutside)
    }

    private fun setupListeners() {
        cancelButton?.setOnClickListener { this.onCancelClick(it) }
        confirmButton?.setOnClickListener { this.onConfirmClick(it) }

        // 价格降低提醒开关：带 1 秒防抖防重复点击
        priceReductionToggle?.let { toggle ->
            toggle.setThrottledClick(1000) { v ->
                val userInfo = SystemUserCache.cache
                // 未绑定手机
                if (TextUtils.isEmpty(userInfo?.tel) && priceReductionToggle?.getChecked() == false) {
                    // Reached only when the cached user has no phone and the toggle is off; a null
                    // user also counts, since isEmpty treats null as empty. A user with no phone
                    // whose toggle is already on falls through to the close confirmation.
                    DialogHelper.createDualSequenceDialog(
                        context,
                        context.getString(R.string.open_sms_reminder),
                        context.getString(R.string.not_bind_phone_tips),
                        context.getString(R.string.reminder_method),
                        context.getString(R.string.cancel),
                        context.getString(R.string.str_go_binding),
                        object : CommonDialog.DialogButtonListener {
                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                // Only which == 3 acts, by starting the activity named by the
                                // class-name string; any other value does nothing here.
                                if (which == 3) {
                                    ActivityStarter.startActivity(
                                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                        context
                                    )
                                }
                            }
                        }
                    ).show()
                } else {
                    // 已开启 → 弹关闭确认
                    if (priceReductionToggle?.getChecked() == true) {
                        // The toggle is on: confirming this dialog reports ACTION_CLOSE_CONFIRM,
                        // while the reminder dialog stays open and the toggle itself is left to
                        // the listener.
                        DialogHelper.createTwoFieldDialog(
                            context,
                            context.getString(R.string.close_sms_reminder),
                            context.getString(R.string.after_closing_tips),
                            context.getString(R.string.cancel_close),
                            context.getString(R.string.confirm_close),
                            object : CommonDialog.DialogButtonListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    if (which == 3) {
                                        listener?.onButtonClick(this@PriceReminderDialog, ACTION_CLOSE_CONFIRM)
                                    }
                                }
                            }
                        ).show()
                    } else {
                        // 已关闭 → 弹开启确认
                        DialogHelper.createDualSequenceDialog(
                            context,
                            context.getString(R.string.open_sms_reminder),
                            context.getString(R.string.after_opening_tips),
                            context.getString(
                                R.string.current_bind_phone,
                                StringUtils.maskMiddle(SystemUserCache.cache?.tel)
                            ),
                            context.getString(R.string.cancel_opening),
                            context.getString(R.string.confirm_on),
                            object : CommonDialog.DialogButtonListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    if (which == 3) {
                                        // Reached with the toggle off and a phone on file;
                                        // confirming the dialog that shows the number through
                                        // StringUtils.maskMiddle reports ACTION_OPEN_CONFIRM.
                                        listener?.onButtonClick(this@PriceReminderDialog, ACTION_OPEN_CONFIRM)
                                    }
                                }
                            }
                        ).show()
                    }
                }
            }
        }
    }

    // ==================== 辅助方法 ====================

    /** 监听器设置 */
    fun setListener(listener: OnButtonClickListener?) {
        this.listener = listener
    }

    // ==================== 链式配置方法（支持外部直接调用） ====================

    /** 设置标题 */
    fun setTitle(title: String?): PriceReminderDialog {
        if (title == null) return this
        titleView?.text = title
        return this
    }

    /** 设置介绍 */
    fun setIntroduction(introduction: String?): PriceReminderDialog {
        if (introduction == null) return this
        introductionView?.text = introduction
        return this
    }

    /** 设置内容 */
    fun setContent(content: CharSequence?): PriceReminderDialog {
        if (content == null) return this
        // The content is turned into a String before TextFormatter.format, so any spans on a
        // passed CharSequence do not reach the view.
        contentView?.text = TextFormatter.format(content.toString())
        return this
    }

    /** 设置输入框文本 */
    fun setInputText(text: String?): PriceReminderDialog {
        if (text == null) return this
        inputEdit?.setText(text)
        // Moves the cursor to the end of the new text, for example to index 4 for "12.5", so
        // typing continues after it.
        inputEdit?.setSelection(inputEdit?.text.toString().length)
        return this
    }

    /** 设置消息提醒文案 */
    fun setMessageAlert(text: String?): PriceReminderDialog {
        if (text == null) return this
        messageAlertView?.text = text
        return this
    }

    /** 设置降价提醒开关状态 */
    fun setPriceReduction(checked: Boolean): PriceReminderDialog {
        // This is the only shown path that sets the toggle's state; the follow-up dialogs report
        // the user's choice and leave the switch to the caller.
        if (checked) {
            priceReductionToggle?.toggleOn()
        } else {
            priceReductionToggle?.toggleOff()
        }
        return this
    }

    fun getListener(): OnButtonClickListener? = listener
    /**
     * Writes the same field as setListener; this form returns the dialog for chaining.
     */
    fun withListener(
        l: OnButtonClickListener?
    ): PriceReminderDialog {
        listener = l
        return this
    }
}
