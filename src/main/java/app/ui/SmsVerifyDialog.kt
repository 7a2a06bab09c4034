/*
 * A dialog that checks a code sent to the phone. The constructor inflates the layout, wires the
 * buttons and calls reset. The send button disables itself and calls onSendCode, and the caller
 * must answer with onSendCodeResult, which either re-enables the button or starts a one-minute
 * countdown that relabels it each second. Confirm passes the cached phone and the trimmed code to
 * onConfirm only when a code was typed, and leaves closing the dialog to the caller. The countdown
 * is the only changing state; reset and dismiss cancel it so no tick touches the button after a
 * restart or close.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.download3.SystemUserCache
import app.util.ToastUtils
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.R

/**
 * 短信验证：验证码发到已绑定的手机（号码打码显示），填入后确认。
 * [onSendCode] 发送验证码，结果由 [onSendCodeResult] 告知（成功则 60 秒内不能重发）；
 * [onConfirm] 收到手机号与验证码。
 */
class SmsVerifyDialog(
    context: Context,
    private val onSendCode: () -> Unit,
    private val onConfirm: (phone: String, smsCode: String) -> Unit,
) : Dialog(context) {

    private val titleView: AppCompatTextView
    private val contentView: AppCompatTextView
    private val phoneView: AppCompatTextView
    private val codeInput: AppCompatEditText
    private val sendButton: AppCompatButton
    private val confirmView: AppCompatTextView
    /**
     * This stays null until a send succeeds. Only one timer runs at a time, because each new one
     * cancels the last.
     */
    private var countDown: CountDownTimer? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(context, R.layout.dialog_sms_verification, null))
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        phoneView = findViewById(R.id.tv_describe)
        codeInput = findViewById(R.id.et_input)
        sendButton = findViewById(R.id.btn_get_verify_code)
        confirmView = findViewById(R.id.tv_confirm)
        findViewById<AppCompatTextView>(R.id.tv_cancel).apply {
            text = "取消"
            setOnClickListener { cancel() }
        }
        confirmView.text = "确定"
        sendButton.setOnClickListener {
            // The button is disabled before the request so repeated taps can't ask for several
            // codes. It comes back on through a failed result, the countdown's end or reset.
            sendButton.isEnabled = false
            onSendCode()
        }
        confirmView.setOnClickListener {
            val code = codeInput.text?.toString()?.trim() ?: ""
            if (code.isEmpty()) {
                ToastUtils.showToast(context, "请输入验证码")
            } else {
                onConfirm(phone(), code)
            }
        }
        reset()
    }

    /**
     * The phone is read on every call rather than stored, so a number cached after construction is
     * still used. With no cached user the phone is empty.
     */
    private fun phone(): String = SystemUserCache.loadCache()?.tel ?: ""

    /** success starts the 60-second resend wait; a failure lets the user ask again at once. */
    fun onSendCodeResult(success: Boolean, msg: String) {
        if (msg.isNotEmpty()) ToastUtils.showToast(context, msg)
        if (!success) {
            sendButton.isEnabled = true
            return
        }
        countDown?.cancel()
        // The timer ticks once a second for 60 seconds. The label shows whole seconds left, since
        // the division truncates; for example, 59999 ms reads 59.
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                sendButton.text = String.format("%d秒后重新获取", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                sendButton.isEnabled = true
                sendButton.text = "获取验证码"
            }
        }.start()
    }

    /** Back to a fresh attempt: no code typed, no countdown, the bound number shown again. */
    fun reset() {
        countDown?.cancel()
        countDown = null
        codeInput.setText("")
        sendButton.isEnabled = true
        sendButton.text = "获取验证码"
        phoneView.text = StringUtils.maskMiddle(phone())
    }

    fun setTitleText(title: String?): SmsVerifyDialog {
        titleView.text = title
        return this
    }

    fun setContentText(content: String?): SmsVerifyDialog {
        contentView.text = content
        return this
    }

    fun setConfirmButtonColor(@ColorRes colorId: Int): SmsVerifyDialog {
        confirmView.setTextColor(ContextCompat.getColor(context, colorId))
        return this
    }

    override fun dismiss() {
        countDown?.cancel()
        super.dismiss()
    }
}
