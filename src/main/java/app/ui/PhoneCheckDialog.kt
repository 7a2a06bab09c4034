/*
 * Asks the logged-in user to confirm their bound phone with an SMS code. Requesting a code calls
 * send2Mobile and shows a loading dialog. The caller must then call startCountdown with the
 * result, which closes the loading dialog and, on success, locks the request button for a
 * countdown. Submitting checks that a phone number is known and that the code has exactly four
 * characters, then passes both to checkCode. The title and content setters return the dialog so
 * they can be chained.
 */
package app.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.dialog4.BaseDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache
import app.util.ActivityStarter
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 手机号验证弹窗
 *
 * 构造函数参数通过函数类型回调：
 * - [send2Mobile]：点击"获取验证码"按钮且已绑定手机号时触发
 * - [checkCode]：点击校验按钮且验证码格式正确时触发，携带 (phoneNumber, verifyCode)
 */
class PhoneCheckDialog(
    context: android.content.Context?,
    val send2Mobile: () -> Unit,
    val checkCode: (phoneNumber: String, verifyCode: String) -> Unit
) : BaseDialog(context!!) {

    private var closeButton: androidx.appcompat.widget.AppCompatImageView? = null
    private var verifyCodeButton: androidx.appcompat.widget.AppCompatButton? = null
    private var checkCodeButton: androidx.appcompat.widget.AppCompatTextView? = null
    private var phoneMsgView: androidx.appcompat.widget.AppCompatTextView? = null
    private var codeInput: androidx.appcompat.widget.AppCompatEditText? = null
    private var titleView: androidx.appcompat.widget.AppCompatTextView? = null
    private var contentView: androidx.appcompat.widget.AppCompatTextView? = null
    private var loadingDialog: Dialog? = null

    /**
     * Length of the lock after a successful request; the countdown emits countdownSeconds + 1
     * values.
     */
    private val countdownSeconds = 30
    /**
     * Filled from the user cache in initViews and used by submitVerifyCode; it is empty when no
     * number is bound.
     */
    private var phoneNumber = ""

    init {
        setCanceledOnTouchOutside(false)
        mContext = context!!
        // This must run before setContentView, because window features cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.bm_dialog_phone_number_check)
        initViews()
        initListeners()
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

    private fun initViews() {
        // Created once here and reused: requestVerifyCode shows it and startCountdown cancels it.
        loadingDialog = DialogHelper.createProgressDialog(context, "请稍等").create()
        closeButton = findViewById(R.id.iv_close)
        verifyCodeButton = findViewById(R.id.btn_get_verify_code)
        phoneMsgView = findViewById(R.id.tv_tel_phone_msg)
        checkCodeButton = findViewById(R.id.btn_check_verify_code)
        codeInput = findViewById<androidx.appcompat.widget.AppCompatEditText?>(R.id.et_verify_code)?.also {
            it.requestFocus()
        }
        // Keeps the keyboard open for the code field, which has just taken focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        titleView = findViewById(R.id.tv_verifiy_title)
        contentView = findViewById(R.id.tv_verifiy_content)

        val user = SystemUserCache.getInstance()
        phoneNumber = user?.tel ?: ""
        // Shows the number through StringUtils.maskMiddle rather than in full.
        phoneMsgView?.text = StringUtils.maskMiddle(phoneNumber)
    }

    private fun initListeners() {
        closeButton?.setThrottledClick { dismiss() }
        verifyCodeButton?.setThrottledClick { requestVerifyCode() }
        checkCodeButton?.setThrottledClick { submitVerifyCode() }
    }

    /** 清空验证码输入框 */
    fun clearCodeInput() {
        codeInput?.setText("")
    }

    /** 请求验证码 */
    fun requestVerifyCode() {
        val user = SystemUserCache.getInstance()
        // Checks the live cache rather than phoneNumber, so a number bound after the dialog opened
        // is accepted.
        if (TextUtils.isEmpty(user?.tel)) {
            ToastUtils.showContextToast(context, "请先绑定手机号")
            return
        }
        send2Mobile()
        // The loading dialog stays open until startCountdown is called.
        loadingDialog?.show()
    }

    /** 开始倒计时
     * @param success 请求验证码是否成功
     * @param message 提示文案（未使用）
     */
    fun startCountdown(success: Boolean, message: String?) {
        loadingDialog?.cancel()
        // On failure only the loading dialog is closed, and the button stays enabled.
        if (!success) return

        verifyCodeButton?.isEnabled = false
        // Emits 0 to 30, one second apart, starting at once, and the map turns these into 30 down
        // to 0. After 5 seconds the label reads 25. After the last value, completion restores the
        // default label and re-enables the button.
        Observable.intervalRange(0, (countdownSeconds + 1).toLong(), 0, 1, TimeUnit.SECONDS)
            .map { countdownSeconds - it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { verifyCodeButton?.text = "${it}秒后重新获取" }
            .doOnComplete {
                verifyCodeButton?.text = "获取验证码"
                verifyCodeButton?.isEnabled = true
            }
            .subscribe()
    }

    fun setContentText(content: String?): PhoneCheckDialog {
        contentView?.text = content
        return this
    }

    fun setContentColor(@androidx.annotation.ColorRes color: Int): PhoneCheckDialog {
        contentView?.setTextColor(ContextCompat.getColor(context, color))
        return this
    }

    fun setTitleText(title: String?): PhoneCheckDialog {
        titleView?.text = title
        return this
    }

    /** 提交验证码校验 */
    fun submitVerifyCode() {
        // phoneNumber is re-read from the cache, but the method still shows the bind prompt and
        // returns. Another tap is needed to continue with the new value.
        if (TextUtils.isEmpty(phoneNumber)) {
            val user = SystemUserCache.getInstance()
            phoneNumber = user?.tel ?: ""

            DialogHelper.createTwoFieldDialog(
                context,
                "温馨提示",
                "小号回收需要绑定手机号码，以便在回收出现问题时核实角色信息。",
                context.resources.getString(R.string.cancel),
                "立即绑定"
            ) { dialog, which ->
                if (which == 3) {
                    // The bind screen opens only when the callback's which equals 3.
                    ActivityStarter.startActivity(
                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                        context
                    )
                }
            }.show()
            return
        }

        val verifyCode = codeInput?.text.toString()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showContextToast(context, "请输入验证码")
            return
        }
        // Only a code of exactly four characters is passed on; its content is not checked here.
        if (verifyCode.length != 4) {
            ToastUtils.showContextToast(context, "请输入正确的验证码")
            return
        }
        checkCode(phoneNumber, verifyCode)
    }

}
