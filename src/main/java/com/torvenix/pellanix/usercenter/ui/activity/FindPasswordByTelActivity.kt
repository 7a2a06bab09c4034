/*
 * Builds its screen by hand in onCreate rather than through the base activity. It reads the phone
 * from the key_tel extra, sets up two throttled clicks and observes two view models. sendCode asks
 * IdentifyingCodeViewModel to text that phone, and a successState of 1 starts a 60-second
 * countdown on the get-code label. submit checks both inputs locally and only then calls
 * ResetPasswordVm. A statusCode of 6 from it shows success and closes the screen, while -1 shows
 * its errorMessage. The phone and the timer are the only state the two paths share.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.util.PasswordEncryptor
import app.util.PublicParams
import app.util.ToastUtils
import app.util.setThrottledClick
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.usercenter.R
import login.SystemState
import userinfo.IdentifyingCodeViewModel
import userinfo.ResetPasswordVm

/**
 * 找回密码第二步：给账号绑定的手机发验证码，填入验证码和新密码后重设密码。
 * 第一步（[InputUserInfoForFindPasswordActivity]）传入 key_tel（手机号）和 status（"reset"），
 * 并把账号的用户名和 id 存在 [SystemState]。
 */
class FindPasswordByTelActivity : AppCompatActivity() {

    /**
     * viewModels() scopes both view models to this activity and creates each one lazily on first
     * access, so they survive configuration changes.
     */
    private val codeViewModel by viewModels<IdentifyingCodeViewModel>()
    private val resetViewModel by viewModels<ResetPasswordVm>()
    /**
     * Holds the current countdown so startCountDown and onDestroy can cancel it.
     */
    private var countDown: CountDownTimer? = null
    /**
     * A missing key_tel extra leaves this blank rather than null. sendCode, submit and the masked
     * label all use this value.
     */
    private var phone: String = ""

    /**
     * lateinit fields, each assigned in onCreate before the clicks and observers that use it are
     * registered.
     */
    private lateinit var getCodeText: TextView
    private lateinit var codeInput: EditText
    private lateinit var passwordInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_password_by_tel)
        // Read before the label below is built, since that label shows this number.
        phone = intent.getStringExtra("key_tel").orEmpty()

        // The safe call styles the bar only if findViewById returns a view.
        findViewById<BamenActionBar>(R.id.action_bar)?.apply {
            setMiddleTitleRes(R.string.forget_pwd_1, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.tv_find_pwd_tel).text =
            getString(R.string.find_pwd_code_sent_to, StringUtils.maskMiddle(phone))
        getCodeText = findViewById(R.id.tv_find_pwd_get_code)
        codeInput = findViewById(R.id.et_find_pwd_code)
        passwordInput = findViewById(R.id.et_find_pwd_new_password)

        getCodeText.setThrottledClick { sendCode() }
        findViewById<Button>(R.id.btn_find_pwd_submit).setThrottledClick { submit() }

        // Only a successState of 1 starts the countdown; any other state leaves the label and
        // button as they are.
        codeViewModel.successState.observe(this) { if (it == 1) startCountDown() }
        // Code 6 shows success and closes the screen, -1 shows the error message the view model
        // holds at that moment, and every other code does nothing.
        resetViewModel.statusCode.observe(this) { code ->
            when (code) {
                6 -> {
                    ToastUtils.showToast(this, getString(R.string.modify_success))
                    finish()
                }
                -1 -> ToastUtils.showToast(this, resetViewModel.errorMessage.value)
            }
        }
    }

    private fun sendCode() {
        // Uses the same mobile and identityType keys as the code request in BindTelActivity.
        val params = PublicParams.getParams(this)
        params["mobile"] = phone
        params["identityType"] = "pellanix"
        codeViewModel.sendToMobile(params)
    }

    /** The code must be filled in and the new password must keep the password rule. */
    private fun submit() {
        // Both inputs are trimmed. A code made only of spaces therefore counts as empty, and
        // spaces around the password are dropped before the rule check and encryption.
        val code = codeInput.text.toString().trim()
        val password = passwordInput.text.toString().trim()
        // The checks run in order, so an empty code is reported before a bad password and at most
        // one toast shows per tap.
        when {
            TextUtils.isEmpty(code) -> ToastUtils.showToast(this, getString(R.string.empty_identifying_code))
            !StringUtils.isValidPassword(password) -> ToastUtils.showToast(this, getString(R.string.password_rule))
            else -> {
                val params = PublicParams.getParams(this)
                params["phone"] = phone
                params["smsCaptcha"] = code
                params["username"] = SystemState.getUsername()
                params["userId"] = SystemState.getUserId()
                // Only the encrypted form of the password is sent. If encrypt returns null,
                // orEmpty sends an empty value instead of null.
                params["password"] = PasswordEncryptor.encrypt(password).orEmpty()
                resetViewModel.resetPassword(params, "")
            }
        }
    }

    private fun startCountDown() {
        // Cancel any running timer so a repeated success does not start a second countdown on the
        // same label.
        countDown?.cancel()
        // The label stays disabled until onFinish, which blocks another send during the wait.
        getCodeText.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, so 42 700 ms left shows 42.
                getCodeText.text = getString(R.string.resend_after_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                getCodeText.isEnabled = true
                getCodeText.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops the timer so no tick writes to the label after the activity is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }
}
