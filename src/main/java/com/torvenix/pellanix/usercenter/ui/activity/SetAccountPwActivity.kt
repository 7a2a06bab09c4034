package com.torvenix.pellanix.usercenter.ui.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.databinding4.SetAccountPwBinding
import app.download3.SystemUserCache
import app.util.PasswordEncryptor
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.R
import flags.AppFlags
import org.greenrobot.eventbus.EventBus
import usercenter.vm.SetAccountPwVM

/**
 * 设置账号密码：一键注册或验证码登录后，把自动生成的账号和密码改成用户自己的，改好后用新账号重新登录
 */
class SetAccountPwActivity : BmBaseActivity<SetAccountPwBinding>() {
    private var viewModel: SetAccountPwVM? = null
    /**
     * Filled by submit and read later by the observers, after the modify and login requests
     * return.
     */
    private var username: String = ""
    private var password: String = ""

    override fun getClassName(): String = getString(R.string.set_account_pw)

    override fun getLayoutId(): Int = R.layout.activity_set_account_pw

    override fun initViewModel() {
        viewModel = getActivityViewModel(SetAccountPwVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.set_account_pw, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // 账号输入框（inputPassword）、清除键（imageEye）、密码输入框（inputConfirmPassword）、显示密码（checkAgreement）
        binding?.inputPassword?.setText(intent.getStringExtra(AppFlags.KEY_USERNAME))
        binding?.inputConfirmPassword?.setText(intent.getStringExtra(AppFlags.KEY_PASSWORD))
        binding?.imageEye?.setOnClickListener { binding?.inputPassword?.setText("") }
        binding?.checkAgreement?.setOnCheckedChangeListener { _, checked ->
            binding?.inputConfirmPassword?.transformationMethod =
                if (checked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }
        binding?.buttonSubmit?.setOnClickListener { submit() }
    }

    /** 账号 6-16 位字母或数字，密码 6-16 位；不合规则时在提示处说明 */
    private fun submit() {
        username = binding?.inputPassword?.text.toString().trim()
        password = binding?.inputConfirmPassword?.text.toString().trim()
        // The first failing rule wins, and both values are trimmed first. For example, "abc12"
        // fails the account rule, while "abc123" with password "12345" fails the password length
        // check.
        val hint = when {
            !username.matches(Regex("[A-Za-z0-9]{6,16}")) -> getString(R.string.username_rule)
            password.length !in 6..16 -> getString(R.string.password_rule)
            else -> null
        }
        if (hint != null) {
            binding?.textHint?.visibility = View.VISIBLE
            binding?.textHint?.text = hint
            return
        }
        binding?.textHint?.visibility = View.GONE
        showProgressDialog(getString(R.string.loading))
        val params = HashMap<String, Any>(PublicParams.buildPlatformParams(this))
        // With no cached user, the token goes out empty and the request is still sent.
        params["token"] = SystemUserCache.loadCache()?.token ?: ""
        params["username"] = username
        params["password"] = PasswordEncryptor.encrypt(password) ?: ""
        viewModel?.modifyUsernamePassword(params)
    }

    override fun loadData() {}

    override fun observe() {
        viewModel?.success?.observe(this) { ok ->
            if (ok == true) {
                val params = PublicParams.buildPlatformParams(this)
                params["accountNumber"] = username
                params["password"] = PasswordEncryptor.encrypt(password) ?: ""
                viewModel?.newLogin(params)
            } else {
                // A false or null result closes the dialog; any error text is shown by the
                // errorMsg observer below.
                dismissProgressDialog()
            }
        }
        viewModel?.errorMsg?.observe(this) {
            binding?.textHint?.visibility = View.VISIBLE
            binding?.textHint?.text = it
        }
        viewModel?.userInfo?.observe(this) { info ->
            dismissProgressDialog()
            // Without a token, the page stays open and nothing is saved, though the dialog is
            // already closed.
            val token = info?.userToken?.token ?: return@observe
            SystemUserCache.setToken(token)
            SystemUserCache.setUserName(username)
            SystemUserCache.setPassword(password)
            EventBus.getDefault().post(LoginComplete(true))
            finish()
        }
    }
}
