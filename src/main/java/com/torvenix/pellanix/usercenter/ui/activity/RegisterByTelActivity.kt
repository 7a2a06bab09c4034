/*
 * Runs the phone-number registration screen. It checks the phone, code and password fields, sends
 * requests to RegisterBytelVM, and reacts to the ViewModel's resultCode and messages LiveData. The
 * steps are chained through observe(): a send-code click calls checkPhone, resultCode 4 calls
 * send2Mobile and resultCode 1 starts the handler countdown. A next click calls
 * checkIdentifyingCode, resultCode 2 calls registerPhone, and resultCode 3 saves the user, posts a
 * RegisterEvent and finishes. The phone, captcha and password fields carry values from the click
 * handlers into these later steps.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import app.databinding4.RegisterByTelBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import org.greenrobot.eventbus.EventBus
import accounttransaction.treasure.TextFormatter
import textwatch.SimpleTextWatcher
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.LoginGate
import app.util.PasswordEncryptor
import app.util.PublicParams
import app.util.SavedUsers
import app.util.SystemUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import usercenter.vm.RegisterBytelVM

/**
 * 手机号注册页。
 *
 * 验证码倒计时用 Handler 实现。
 */
class RegisterByTelActivity : BmBaseActivity<RegisterByTelBinding>() {

    /**
     * Set by onSendCodeClick and read again from etSmsCode at resultCode 2. It builds the
     * send2Mobile request at resultCode 4 and is saved at resultCode 3, where null becomes an
     * empty string.
     */
    private var phone: String? = null
    /**
     * Only onNextClick sets this, from etMobile. resultCode 2 sends it as smsCaptcha, so
     * registration uses the code typed at the last next click.
     */
    private var captcha: String? = null
    /**
     * Holds trimmed plain text from etPass. resultCode 2 sends only its encrypted form, while
     * resultCode 3 passes the plain value to SavedUsers and RegisterEvent.
     */
    private var password: String? = null
    /**
     * Stays null until initViewModel runs; every call goes through ?. so calls made before then do
     * nothing.
     */
    private var viewModel: RegisterBytelVM? = null
    /**
     * Countdown state shared with handler. It starts at 60, drops by one per message, and is reset
     * to 60 when it reaches 0 so the next countdown starts fresh.
     */
    private var seconds = 60

    /**
     * 验证码倒计时处理器。每秒执行一次，更新标签文字，到 0 后重置为 60s 并恢复可点击。
     * 当前线程没有 Looper 时为 null。
     */
    @SuppressLint("HandlerLeak")
    val handler: Handler? = Looper.myLooper()?.let {
        object : Handler(it) {

            override fun handleMessage(msg: Message) {
                // The first message comes from resultCode 1 and is handled at once: 60 becomes 59
                // and the label reads 59s. Each later message arrives 1000 ms after the one
                // before, so the 60th, about 59 s after the first, brings seconds to 0, resets it
                // and re-enables itemScan.
                seconds--
                binding?.itemScan?.text = TextFormatter.fromHtml("<font color='#ff0000'>${seconds}s后</font><font color='#000000'>重新获取</font>")
                // Disabled on every tick, so itemScan ignores clicks until the else branch enables
                // it again.
                binding?.itemScan?.isEnabled = false
                if (seconds > 0) {
                    // Each tick queues the next one, which keeps the chain going until seconds
                    // reaches 0.
                    val message = obtainMessage()
                    sendMessageDelayed(message, 1000)
                } else {
                    seconds = 60
                    binding?.itemScan?.setText(R.string.get_identifying_code)
                    binding?.itemScan?.isEnabled = true
                }
            }
        }
    }

    override fun getClassName(): String {
        return this.getString(R.string.phone_regist)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_by_tel
    }

    /**
     * Sets the action bar texts first, then wires the click and text listeners to the binding
     * views.
     */
    override fun initView() {
        initActionBar()
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun initActionBar() {
        // The title comes from AgreementUrls with the literal suffix appended.
        binding?.itemTel4?.text = AgreementUrls.getAgreementTitle(this) + "用户协议"
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
    }

    private fun initListeners() {
        binding?.actionBar?.backBtn?.setOnClickListener(::onBackClick)
        binding?.itemTel4?.setOnClickListener(::onAgreementClick)
        binding?.itemServer?.setOnClickListener(::onPrivacyClick)
        binding?.submitBtn?.setOnClickListener(::onNextClick)
        binding?.itemUserAgreement?.setOnClickListener(::onUsernameRegisterClick)
        binding?.itemScan?.setOnClickListener(::onSendCodeClick)
        // cbPrivacy is used as the show-password toggle; cbAgreement is the box checked in
        // onSendCodeClick and onNextClick.
        binding?.cbPrivacy?.setOnClickListener(::onTogglePasswordClick)

        // etSmsCode is the field read as the phone number; editing it hides the itemTel3 error
        // that the empty-phone checks show.
        binding?.etSmsCode?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                binding?.itemTel3?.visibility = View.INVISIBLE
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // Compares the length of the whole text with PHONE_LENGTH. Typing the 11th
                // character moves focus to etMobile, which onNextClick reads as the captcha; a
                // 12-character paste does not move it.
                if (s.toString().length == PHONE_LENGTH) {
                    binding?.etMobile?.isFocusable = true
                    binding?.etMobile?.isFocusableInTouchMode = true
                    binding?.etMobile?.requestFocus()
                }
            }
        })
        // Editing etPass hides itemTel2, which shows both the empty-password error and server
        // errors from showAgreementError.
        binding?.etPass?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                binding?.itemTel2?.visibility = View.INVISIBLE
            }
        })
        // Editing etMobile hides itemTel, the captcha error label.
        binding?.etMobile?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                binding?.itemTel?.visibility = View.INVISIBLE
            }
        })
    }

    /**
     * "获取验证码"按钮。先校验手机号非空→再检查协议勾选→调用 checkPhone 接口。
     */
    private fun onSendCodeClick(v: View) {
        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "获取验证码")
        // Stored in the field, not a local, because resultCode 4 later reads phone to build the
        // send2Mobile request. The trim drops leading and trailing spaces and control characters.
        phone = binding?.etSmsCode?.text.toString().trim { it <= ' ' }
        when {
            TextUtils.isEmpty(phone) -> {
                binding?.itemTel3?.setText(R.string.empty_tel)
                binding?.itemTel3?.visibility = View.VISIBLE
            }
            // With the agreement unticked, the request goes into the block given to
            // LoginGate.requireAgreement. That block ticks cbAgreement, then sends the same
            // checkPhone request as the else branch.
            binding?.cbAgreement?.isChecked == false -> {
                LoginGate.requireAgreement(this) {
                    binding?.cbAgreement?.isChecked = true
                    val checkTelMap = PublicParams.buildParams(this)
                    checkTelMap["phone"] = phone ?: ""
                    viewModel?.checkPhone(checkTelMap)
                    showProgressDialog(this.resources.getString(R.string.loading))
                }
            }
            else -> {
                val checkTelMap = PublicParams.buildParams(this)
                checkTelMap["phone"] = phone ?: ""
                // The progress dialog stays up until the resultCode or messages observer dismisses
                // it.
                viewModel?.checkPhone(checkTelMap)
                showProgressDialog(this.resources.getString(R.string.loading))
            }
        }
    }

    /** 密码可见性切换 CheckBox：选中显示明文，取消显示掩码。 */
    private fun onTogglePasswordClick(v: View) {
        if (binding?.cbPrivacy?.isChecked == true) {
            binding?.etPass?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding?.etPass?.transformationMethod = PasswordTransformationMethod
                .getInstance()
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onAgreementClick(v: View) {
        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "用户协议")
        // The agreement and privacy links both open NATIVE_WEBVIEW with url and title extras; only
        // the values differ.
        val bundle = Bundle()
        bundle.putString("url", AgreementUrls.getUserAgreementUrl(this))
        bundle.putString("title", this.getString(R.string.about_user))
        ActivityStarter.startActivityWithExtras(bundle, NATIVE_WEBVIEW, this)
    }

    private fun onPrivacyClick(v: View) {
        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "隐私政策")
        val bundle = Bundle()
        bundle.putString("url", AgreementUrls.getPrivacyPolicyUrl(this))
        bundle.putString("title", this.getString(R.string.bm_privacy_policy))
        ActivityStarter.startActivityWithExtras(bundle, NATIVE_WEBVIEW, this)
    }

    /**
     * "下一步"按钮 —— 全面输入校验。依次校验手机/验证码/密码是否为空，
     * 再检查协议勾选。通过后调用 checkIdentifyingCode 验证验证码有效性。
     */
    private fun onNextClick(v: View) {
        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "下一步")
        // The phone is kept in a local here, so the phone field set by onSendCodeClick is left as
        // it was.
        val inputPhone = binding?.etSmsCode?.text.toString().trim { it <= ' ' }
        password = binding?.etPass?.text.toString().trim { it <= ' ' }
        captcha = binding?.etMobile?.text.toString().trim { it <= ' ' }
        when {
            TextUtils.isEmpty(inputPhone) -> {
                binding?.itemTel3?.setText(R.string.empty_tel)
                binding?.itemTel3?.visibility = View.VISIBLE
            }
            TextUtils.isEmpty(captcha) -> {
                binding?.itemTel?.setText(R.string.empty_identifying_code)
                binding?.itemTel?.visibility = View.VISIBLE
            }
            TextUtils.isEmpty(password) -> {
                binding?.itemTel2?.setText(R.string.empty_password)
                binding?.itemTel2?.visibility = View.VISIBLE
            }
            binding?.cbAgreement?.isChecked == false -> {
                LoginGate.requireAgreement(this) {
                    binding?.cbAgreement?.isChecked = true
                    viewModel?.checkIdentifyingCode(inputPhone, captcha ?: "")
                    showProgressDialog(this.resources.getString(R.string.loading))
                }
            }
            else -> {
                viewModel?.checkIdentifyingCode(inputPhone, captcha ?: "")
                showProgressDialog(this.resources.getString(R.string.loading))
            }
        }
    }

    /** 跳转到用户名注册页 */
    private fun onUsernameRegisterClick(v: View) {
        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "使用用户名注册")
        // The target is started by class name, and this screen finishes, so back does not return
        // to it.
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.RegisterByUserNameActivity", this)
        finish()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(RegisterBytelVM::class.java)
    }

    override fun loadData() {
        // The usernameSwitch observer hides itemUserAgreement when this lookup yields false.
        viewModel?.getUserNameRegisterSwitch("auto_register_channel_blacklist")
    }

    override fun observe() {
        // Every result dismisses the progress dialog first. This includes 4 and 2, which start
        // another request at once without showing the dialog again.
        viewModel?.resultCode?.observe(this) { resultCode: Int? ->
            dismissProgressDialog()
            if (resultCode != null && resultCode == 1) {
                TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "验证码成功发送到手机号码上")
                // Sends the first countdown tick at once; with no Looper the handler is null and
                // no countdown runs.
                handler?.let { it.sendMessage(it.obtainMessage()) }
                ToastUtils.showToastResIdIn(this, R.string.send_identifying_code_to_tel_success)
            } else if (resultCode != null && resultCode == 4) {
                // Uses the phone captured at the last send-code click, with the fixed identityType
                // and the device IMEI.
                val telRegisterMap = PublicParams.buildParams(this)
                val mobile = phone
                telRegisterMap["mobile"] = mobile ?: ""
                telRegisterMap["identityType"] = "pellanix"
                telRegisterMap["imei"] = SystemUtil.getImei(this)
                viewModel?.send2Mobile(telRegisterMap)
            } else if (resultCode != null && resultCode == 2) {
                // Phone and password are read again from the fields here, while captcha keeps the
                // value from onNextClick.
                phone = binding?.etSmsCode?.text.toString().trim { it <= ' ' }
                password = binding?.etPass?.text.toString().trim { it <= ' ' }
                val telRegisterMap = PublicParams.buildStringParams(this)
                telRegisterMap["autogenerationUsername"] = "true"
                telRegisterMap["phone"] = phone.toString()
                val encryptedPwd = PasswordEncryptor.encrypt(password.toString())
                // orEmpty sends an empty string if the encryptor returns null.
                telRegisterMap["password"] = encryptedPwd.orEmpty()
                telRegisterMap["smsCaptcha"] = captcha ?: ""
                viewModel?.registerPhone(telRegisterMap)
            } else if (resultCode != null && resultCode == 3) {
                // Saves the stored values, then notifies RegisterEvent subscribers before closing
                // the screen.
                SavedUsers.saveUser(SimpleUser(phone, password))
                TrackingEvent.trackEventWithValue(this, "用户注册成功", phone ?: "")
                ToastUtils.showToast(this, "注册成功")
                EventBus.getDefault().post(RegisterEvent(phone ?: "", password ?: ""))
                finish()
            }
        }
        viewModel?.messages?.observe(this) { message: Message? ->
            dismissProgressDialog()
            // message.what selects the failure. Branches 1 and 3 cast obj to String, and branch 4
            // compares obj with the number in its when branch.
            if (message != null) {
                when (message.what) {
                    1 -> {
                        TrackingEvent.trackEventWithValue(this, PHONE_REGISTER_PAGE_NAME, "验证码发送到手机上失败")
                        ToastUtils.showToast(this, message.obj as String)
                    }
                    2 -> {
                        ToastUtils.showToastResIdIn(this, R.string.err_identifying_code)
                    }
                    3 -> {
                        TrackingEvent.trackEventWithValue(this, "用户注册失败", phone ?: "")
                        // Shows the server text under the password field as well as in a toast.
                        runOnUiThread { this.showAgreementError(message) }
                        ToastUtils.showToast(this, message.obj as String)
                    }
                    4 -> when (message.obj) {
                        // Other obj values under what 4 do nothing beyond the dismissed progress
                        // dialog.
                        20902002 -> DialogHelper.createWarmPromptDialog(this, this.getString(R.string.tel_is_exist), this.getString(R.string.collect_cancel), this.getString(R.string.go_login), object : CommonDialog.DialogButtonListener {
                            override fun onClick(dialog: CommonDialog?, buttonType: Int) {
                                // Only buttonType 3 closes this screen; any other button leaves it
                                // open.
                                if (buttonType == 3) {
                                    this@RegisterByTelActivity.finish()
                                }
                            }
                        }).show()
                    }
                }
            }
        }
        viewModel?.usernameSwitch?.observe(this) {
            if (!it) {
                binding?.itemUserAgreement?.visibility = View.GONE
            }
        }
    }

    private fun showAgreementError(message: Message) {
        binding?.itemTel2?.text = message.obj.toString()
        binding?.itemTel2?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued countdown ticks so handleMessage cannot run against this destroyed
        // activity's views.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * 站内网页页面的类名
         */
        private const val NATIVE_WEBVIEW = "com.torvenix.pellanix.ui.activity.NativeWebViewActivity"
        /**
         * 手机号长度
         */
        private const val PHONE_LENGTH = 11
        /**
         * Page label passed to TrackingEvent by the button handlers and the failure messages.
         */
        private const val PHONE_REGISTER_PAGE_NAME = "手机号注册页面"
    }
}
