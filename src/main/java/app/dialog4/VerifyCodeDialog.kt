/*
 * Only cancel closes the dialog itself. Confirm and send just report to the listener, so the
 * caller decides when to dismiss, typically after checking inputText. The timer that onCodeSent
 * starts is kept in countDown and cancelled on any dismissal.
 */
package app.dialog4

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.torvenix.pellanix.usercenter.R

/**
 * A dialog asking for an SMS code: the send button reports [BUTTON_SEND], the confirm button
 * [BUTTON_CONFIRM], cancel [BUTTON_CANCEL] and closes it. The caller sends the code and calls
 * [onCodeSent] once it went out, which counts the send button down for 60 seconds.
 */
class VerifyCodeDialog private constructor(context: Context) : Dialog(context) {

    fun interface ButtonListener {
        fun onClick(verifyDialog: VerifyCodeDialog?, button: Int)
    }

    var listener: ButtonListener? = null

    private val titleView: TextView
    private val messageView: TextView
    private val codeInput: EditText
    private val sendView: TextView
    private var countDown: CountDownTimer? = null

    /** The code typed so far, trimmed. */
    val inputText: String
        get() = codeInput.text.toString().trim()

    init {
        setContentView(R.layout.dialog_verify_code)
        titleView = findViewById(R.id.tv_verify_title)
        messageView = findViewById(R.id.tv_verify_message)
        codeInput = findViewById(R.id.et_verify_code)
        sendView = findViewById(R.id.tv_verify_send)
        sendView.setOnClickListener { listener?.onClick(this, BUTTON_SEND) }
        findViewById<Button>(R.id.btn_verify_confirm).setOnClickListener { listener?.onClick(this, BUTTON_CONFIRM) }
        findViewById<Button>(R.id.btn_verify_cancel).setOnClickListener {
            listener?.onClick(this, BUTTON_CANCEL)
            dismiss()
        }
        // Stops the ticks from rewriting the send view after the dialog is closed.
        setOnDismissListener { countDown?.cancel() }
    }

    fun title(@StringRes title: Int) = apply { titleView.setText(title) }

    fun message(message: String?) = apply { messageView.text = message }

    fun onCodeSent() {
        // Cancelling first keeps a second send from running two timers that fight over the label.
        countDown?.cancel()
        sendView.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left; for example, 59,400 ms remaining shows 59.
                sendView.text = context.getString(R.string.resend_after_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // After 60 seconds the send view is enabled again with its code-request label.
                sendView.isEnabled = true
                sendView.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    companion object {
        /**
         * These values are passed as the button argument to ButtonListener.onClick.
         */
        const val BUTTON_CANCEL = 1
        const val BUTTON_SEND = 2
        const val BUTTON_CONFIRM = 3

        @JvmStatic
        fun create(context: Context): VerifyCodeDialog = VerifyCodeDialog(context)
    }
}
