/*
 * A bottom popup that verifies, or binds, a phone number with an SMS code before a reward. The
 * constructor's type picks one of three modes: TYPE_UP uses the upper layout, while TYPE_BIND and
 * TYPE_VERIFICATION share the bind-or-verify layout. Button clicks check the input and hand the
 * real work to the constructor callbacks. The caller then reports back through handleSendResult
 * and startCountdown, which close the loading dialog that the click opened. Views are looked up in
 * onCreate, then the phone and dialog are set up, and listeners are bound last.
 */
package com.torvenix.pellanix.basecommons.weight

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.lxj.xpopup.core.BottomPopupView
import app.util.ToastUtils
import app.util.setThrottledClick
import app.dialog4.DialogHelper
import app.util2.StringUtils
import countdown.CountdownUtil
import app.download3.SystemUserCache

/**
 * 打赏短信验证弹窗类型
 */
@SuppressLint("ViewConstructor")
class RewardSMSVerificationPopup(
    context: Context,
    private val type: Int = 1,
    private val send2Mobile: (phone: String) -> Unit,
    private val checkCode: (phone: String, code: String) -> Unit,
    private val verifyPhoneReg: ((phone: String) -> Unit)? = null,
    private val bindPhone: ((phone: String, code: String) -> Unit)? = null
) :  BottomPopupView(context){

    /**
     * Every view reference stays null until onCreate looks it up, and every use goes through ?.,
     * so a call made before onCreate changes nothing.
     */
    private var closeIcon: AppCompatImageView? = null
    private var gameIcon: BmRoundCardImageView? = null
    private var gameName: AppCompatTextView? = null
    private var gameVersion: AppCompatTextView? = null
    private var gameSize: AppCompatTextView? = null
    private var gameUpdateTime: AppCompatTextView? = null
    private var verifyCodeInput: AppCompatEditText? = null
    private var getCodeButton: AppCompatButton? = null
    private var checkCodeButton: AppCompatTextView? = null
    private var confirmButton: AppCompatTextView? = null
    private var phoneMsgText: AppCompatTextView? = null

    private var upParentLayout: ConstraintLayout? = null
    //绑定手机号 验证手机号视图
    private var bindOrVerifyLayout: LinearLayout? = null
    private var titleText: AppCompatTextView? = null
    private var hintText: AppCompatTextView? = null
    private var phoneText: AppCompatTextView? = null
    private var phoneInput: ClearEditText? = null
    private var codeInput: ClearEditText? = null
    private var codeTextView: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null

    /**
     * Both resend buttons pass this number of seconds to CountdownUtil after a send succeeds.
     */
    private val countdownSeconds = 60
    private var loadingDialog: Dialog? = null

    /**
     * In TYPE_UP and TYPE_VERIFICATION this holds the cached user number. In TYPE_BIND the
     * code-button click overwrites it with the typed number. checkCode, bindPhone and
     * handleSendResult all read this value.
     */
    private var phoneNumber: String = ""
    /**
     * An absent cache or tel leaves phoneNumber empty, and the masked prompt is built from that
     * empty value. TYPE_BIND sets no prompt here because the user types the number.
     */
    private fun initDialogAndPhone() {
        loadingDialog = DialogHelper.createProgressDialog(context, "请稍等").create()
        phoneNumber = SystemUserCache.getInstance()?.tel ?: ""
        if(type == TYPE_UP){
            phoneMsgText?.text = "请输入${StringUtils.maskMiddle(phoneNumber)}接收到的验证码"
        }else if(type == TYPE_VERIFICATION){
            phoneText?.text = "手机号：${StringUtils.maskMiddle(phoneNumber)}"
        }
    }
    /**
     * Each listener uses setThrottledClick, which keeps repeated taps from firing back-to-back
     * requests.
     */
    private fun bindClickListeners() {
        closeIcon?.setThrottledClick { dismiss() }

        cancelButton?.setThrottledClick { dismiss() }

        getCodeButton?.setThrottledClick {
            sendVerifyCode()
        }

        checkCodeButton?.setThrottledClick {
            submitVerifyCode()
        }
        // In bind mode this button first checks the typed number through verifyPhoneReg instead of
        // sending an SMS. The loading dialog stays open until the caller answers through
        // handleSendResult or startCountdown. The other modes send the code straight away.
        codeTextView?.setThrottledClick {
            if(type == TYPE_BIND){
                phoneNumber = phoneInput?.text.toString()
                if(phoneNumber.isEmpty()){
                    ToastUtils.showAppToast("请输入绑定的手机号")
                    return@setThrottledClick
                }
                loadingDialog?.show()
                verifyPhoneReg?.invoke(phoneNumber)
            }else{
                sendVerifyCode()
            }
        }
        // Outside bind mode the code comes from codeInput in the shared layout, not
        // verifyCodeInput. It gets the same empty and four-character checks as submitVerifyCode.
        confirmButton?.setThrottledClick {
            if(type == TYPE_BIND){
                submitBindCode()
            }else{
                val code = codeInput?.text.toString()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showContextToast(context, "请输入验证码")
                    return@setThrottledClick
                }
                if (code.length != 4) {
                    ToastUtils.showContextToast(context, "请输入正确的验证码")
                    return@setThrottledClick
                }
                checkCode(phoneNumber, code)
            }

        }
    }
    /**
     * This reads tel fresh from the cache instead of using phoneNumber. An empty or missing number
     * shows a toast and never opens the loading dialog, so no cancel is needed.
     */
    private fun sendVerifyCode() {
        val phone = SystemUserCache.getInstance()?.tel
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showContextToast(context, "请先绑定手机号")
            return
        }
        loadingDialog?.show()
        send2Mobile("")
    }

    /**
     * Used only by the TYPE_UP layout. For example, "123" and "12345" both fail the length check,
     * while "1234" reaches checkCode with the cached number.
     */
    private fun submitVerifyCode() {
        val code = verifyCodeInput?.text.toString()
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showContextToast(context, "请输入验证码")
            return
        }
        if (code.length != 4) {
            ToastUtils.showContextToast(context, "请输入正确的验证码")
            return
        }
        checkCode(phoneNumber, code)
    }
    override fun onCreate() {
        closeIcon = findViewById(R.id.iv_close)
        gameIcon = findViewById(R.id.iv_game_icon)
        gameName = findViewById(R.id.tv_game_name)
        gameVersion = findViewById(R.id.tv_game_version)
        gameSize = findViewById(R.id.tv_game_size)
        gameUpdateTime = findViewById(R.id.tv_game_update_time)
        verifyCodeInput = findViewById(R.id.et_verify_code)
        getCodeButton = findViewById(R.id.btn_get_verify_code)
        phoneMsgText = findViewById(R.id.tv_tel_phone_msg)
        checkCodeButton = findViewById(R.id.btn_check_verify_code)
        upParentLayout = findViewById(R.id.up_parent_layout)
        //绑定手机号 验证手机号视图
        bindOrVerifyLayout = findViewById(R.id.phone_bind_or_verification_layout)
        titleText = findViewById(R.id.title)
        hintText = findViewById(R.id.hint)
        phoneText = findViewById(R.id.phone_text)
        phoneInput = findViewById(R.id.input_phone)
        codeInput = findViewById(R.id.input_et_code)
        codeTextView = findViewById(R.id.click_code)
        cancelButton = findViewById(R.id.cancel)
        confirmButton = findViewById(R.id.confirm)

        // TYPE_UP shows only upParentLayout. Every other type value shows the bind/verify layout,
        // and only TYPE_BIND switches it to an editable number field with a bind label.
        if(type == TYPE_UP) {
            bindOrVerifyLayout?.visibility = View.GONE
            upParentLayout?.visibility = View.VISIBLE

        }else{
            bindOrVerifyLayout?.visibility = View.VISIBLE
            upParentLayout?.visibility = View.GONE
            if(type == TYPE_BIND){
                titleText?.text = "绑定手机号"
                hintText?.text = "为避免风险，打赏需绑定手机号。"
                phoneText?.visibility = View.GONE
                phoneInput?.visibility = View.VISIBLE
                phoneInput?.requestFocus()
                confirmButton?.text = "立即绑定"
            }else{
                titleText?.text = "验证手机号"
                hintText?.text = "为避免风险，打赏需验证手机号。"
                phoneText?.visibility = View.VISIBLE
                phoneInput?.visibility = View.GONE
                codeInput?.requestFocus()

            }
        }
        // This must come after the lookups above, because initDialogAndPhone writes into
        // phoneMsgText and phoneText. Listeners are bound last so the loading dialog already
        // exists when a click shows it.
        initDialogAndPhone()
        bindClickListeners()
    }
    /**
     * BottomPopupView inflates this layout before calling onCreate, so the findViewById lookups
     * can resolve.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_reward_sms_verification

    /**
     * These mode values are instance properties compared against type. The default type of 1
     * equals TYPE_UP.
     */
    val TYPE_UP = 1
    val TYPE_BIND = 2
    val TYPE_VERIFICATION = 3

    /**
     * The caller's send callback should call this with the result. It always cancels the loading
     * dialog, and on success it disables whichever resend control the current mode uses. The
     * countdown runs in the lifecycleScope of the view tree's owner, so it stops with that
     * lifecycle. A failure only closes the dialog.
     */
    fun startCountdown(isSuccess:Boolean) {
        loadingDialog?.cancel()
        if(type == TYPE_UP){
            if(isSuccess) {
                getCodeButton?.isEnabled = false
                CountdownUtil.countDown(
                    seconds = countdownSeconds,
                    scope = (ViewTreeLifecycleOwner.get(this) ?: return).lifecycleScope,
                    onTick = { remainingSeconds ->
                        getCodeButton?.text = String.format("%d秒后重新获取", remainingSeconds)
                    },
                    onFinish ={
                        getCodeButton?.text = "获取验证码"
                        getCodeButton?.isEnabled = true
                    }
                )
            }
        }else{
            if(isSuccess){
                codeTextView?.isEnabled = false
                CountdownUtil.countDown(
                    seconds = countdownSeconds,
                    scope = (ViewTreeLifecycleOwner.get(this) ?: return).lifecycleScope,
                    onTick = { remainingSeconds ->
                        codeTextView?.text = String.format("%d秒后重新获取", remainingSeconds)
                    },
                    onFinish = {
                        codeTextView?.text = "获取验证码"
                        codeTextView?.isEnabled = true
                    }
                )
            }
        }
    }

    /**
     * Same validation as the verification path, but it sends the typed phoneNumber stored by the
     * code-button click to bindPhone. If no bindPhone callback was given, nothing happens.
     */
    fun submitBindCode() {
        // 1. 获取输入的验证码
        val code = codeInput?.text.toString()
        // 2. 验证码的合法性校验
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showContextToast(context, "请输入验证码")
            return
        }
        if (code.length != 4) {
            ToastUtils.showContextToast(context, "请输入正确的验证码")
            return
        }
        // 3. 调用绑定方法
        bindPhone?.invoke(phoneNumber,code)
    }

    /**
     * This answers the verifyPhoneReg step in bind mode. On success it sends the SMS to the number
     * kept in phoneNumber and leaves the loading dialog open for startCountdown to close. On
     * failure it only closes the dialog.
     */
    fun handleSendResult(isSuccess: Boolean) {
        if(isSuccess){
            send2Mobile(phoneNumber)
        }else{
            loadingDialog?.cancel()
        }
    }
}
