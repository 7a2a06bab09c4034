/*
 * Runs a login by phone number and SMS code. A click requests a code, the view model reports
 * through countdownSeconds whether it was sent, and a main-thread handler then counts the resend
 * button down. Submitting the code returns a user info object. Its token goes into global config,
 * and its user detail is written into SystemUserCache before login events are posted. When the
 * detail reports passwordStatus 0, a generated password is encrypted and sent, then saved locally
 * and shown in a dialog. Permission data requested after login comes back through onPermissionInfo
 * and replaces EventConstants.userPermissionMap.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import contract.UserPermissionView
import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity
import com.torvenix.pellanix.usercenter.R
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config.AppConfig
import app.config2.AppConfig as AppConstants
import app.constants.EventConstants
import app.databinding4.ActivityVerificationLoginBinding
import app.dialog4.DialogHelper
import app.dialog4.PasswordDialog
import app.event.BindEvent
import app.event.RefreshEvent
import app.event.UserStateEvent
import org.greenrobot.eventbus.EventBus
import flags.AppFlags
import presenter.UserPermissionPresenter
import app.util2.AccountStore as LoginReporter
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.AppInfo2
import app.util.LoginGate
import app.util.PasswordEncryptor
import app.util.PrefsStore
import app.util.RequestParams
import app.util.SavedUsers
import app.util.ToastUtils
import app.util.setThrottledClick
import usercenter.vm.CodeLoginVM

class VerificationCodeLoginActivity : BmBaseActivity<ActivityVerificationLoginBinding>(), UserPermissionView {

    /**
     * Re-read from the first edit text on every click, so a number edited after the first code
     * request is the one sent with the login.
     */
    private var phone: String? = null
    /**
     * Seconds left on the resend button. The handler decrements it before drawing, so the first
     * label shows 59, and it goes back to 60 once it reaches 0.
     */
    private var countdown = 60
    /**
     * Null until initViewModel runs. Every call goes through ?., so a call made before that point
     * is skipped without any error.
     */
    private var viewModel: CodeLoginVM? = null
    /**
     * Set only when a login response carries a token. If it stays null, the token fields passed to
     * saveAccountRecord and setPassword become empty strings.
     */
    private var userToken: BmUserToken? = null

    /**
     * A state of "0" is ignored. Otherwise msg is serialized to JSON and parsed back, which turns
     * it into a String-to-String map whatever its declared type. A null msgInfo leaves the shared
     * map as it was, which after loginSuccess is null.
     */
    override fun onPermissionInfo(msgInfo: UserPermissionInfo?) {
        if (msgInfo?.state != null && msgInfo.state == "0") return
        // Complex map key serialization writes maps with non-primitive keys as arrays rather than
        // calling toString on each key.
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()
        if (msgInfo != null) {
            val json = gson.toJson(msgInfo.msg)
            val type = object : TypeToken<Map<String, String>>() {}.type
            EventConstants.userPermissionMap = gson.fromJson<Map<String, String>>(json, type)
        }
    }

    override fun getClassName(): String {
        return getString(R.string.sms_verification_code_login)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_login
    }

    override fun loadData() {}

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // The agreement label is the app name followed by a fixed suffix.
        binding?.fourthTextView?.text = AgreementUrls.getAppName(this) + "用户协议"
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.actionBar?.backBtn?.setOnClickListener { onBackClicked(it) }
        binding?.firstTextView?.setThrottledClick {
            phone = binding?.firstEditText?.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastResIdIn(this, R.string.empty_tel)
            } else {
                // If the agreement box is unticked, the code request moves into the block given to
                // LoginGate.requireAgreement, which ticks the box before sending. The else branch
                // sends the same parameters directly.
                if (binding?.checkBox?.isChecked == false) {
                    LoginGate.requireAgreement(this) {
                        binding?.checkBox?.isChecked = true
                        showProgressDialog(resources.getString(R.string.loading))
                        val hashMap = RequestParams.RequestParamsBuilder.buildParams(this)
                        hashMap["mobile"] = phone.toString()
                        hashMap["identityType"] = "pellanix"
                        // The outcome is not returned here. It arrives through countdownSeconds,
                        // which observe() watches.
                        viewModel?.send2Mobile(hashMap)
                    }
                } else {
                    showProgressDialog(resources.getString(R.string.loading))
                    val hashMap = RequestParams.RequestParamsBuilder.buildParams(this)
                    hashMap["mobile"] = phone.toString()
                    hashMap["identityType"] = "pellanix"
                    viewModel?.send2Mobile(hashMap)
                }
            }
        }
        // Checks the phone number first and then the code. Each failure shows its own toast and
        // stops before any request or progress dialog.
        binding?.button?.setThrottledClick {
            phone = binding?.firstEditText?.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastResIdIn(this, R.string.empty_tel)
                return@setThrottledClick
            }
            val smsCaptcha = binding?.secondEditText?.text.toString()
            if (TextUtils.isEmpty(smsCaptcha)) {
                ToastUtils.showToastResIdIn(this, R.string.empty_identifying_code)
                return@setThrottledClick
            }
            if (binding?.checkBox?.isChecked == false) {
                LoginGate.requireAgreement(this) {
                    binding?.checkBox?.isChecked = true
                    showProgressDialog(resources.getString(R.string.loading))
                    val hashMap = RequestParams.RequestParamsBuilder.buildParams(this)
                    hashMap["autogenerationUsername"] = "true"
                    hashMap["phone"] = phone.toString()
                    hashMap["smsCaptcha"] = smsCaptcha
                    // Observes the LiveData returned for this request, tied to this activity's
                    // lifecycle. A null user info only closes the progress dialog. A non-null one
                    // continues the login in handleUserInfo.
                    viewModel?.smsCaptcha(hashMap)?.observe(this) { userInfo ->
                        if (userInfo != null) {
                            handleUserInfo(userInfo)
                        } else {
                            dismissProgressDialog()
                        }
                    }
                }
            } else {
                showProgressDialog(resources.getString(R.string.loading))
                val hashMap = RequestParams.RequestParamsBuilder.buildParams(this)
                hashMap["autogenerationUsername"] = "true"
                hashMap["phone"] = phone.toString()
                hashMap["smsCaptcha"] = smsCaptcha
                viewModel?.smsCaptcha(hashMap)?.observe(this) { userInfo ->
                    if (userInfo != null) {
                        handleUserInfo(userInfo)
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
        }

        // 清空
        binding?.imageButton?.setThrottledClick {
            binding?.firstEditText?.setText("")
        }

        // 用户协议
        binding?.fourthTextView?.setThrottledClick {
            val bundle = Bundle()
            bundle.putString("url", AgreementUrls.getUserAgreementUrl(this))
            bundle.putString("title", getString(R.string.about_user))
            ActivityStarter.launcher.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this
            )
        }

        // 隐私政策
        binding?.thirdTextView?.setThrottledClick {
            val bundle = Bundle()
            bundle.putString("url", AgreementUrls.getPrivacyPolicyUrl(this))
            bundle.putString("title", getString(R.string.bm_privacy_policy))
            ActivityStarter.launcher.startActivityWithExtras(
                bundle,
                "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", this
            )
        }
        // Shows the clear button only while the phone field holds text, and hides it again when
        // the field is emptied.
        binding?.firstEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    binding?.imageButton?.visibility = View.VISIBLE
                } else {
                    binding?.imageButton?.visibility = View.GONE
                }
            }
        })

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(CodeLoginVM::class.java)
    }

    /**
     * countdownSeconds doubles as the send result. Only the value 1 starts the countdown, and any
     * other value, including null, just closes the progress dialog.
     */
    override fun observe() {
        // 验证码发送结果
        viewModel?.countdownSeconds?.observe(this) { seconds ->
            if (seconds != null && seconds == 1) {
                onCodeSent()
            } else {
                dismissProgressDialog()
            }
        }

        // 错误处理
        viewModel?.errorMessage?.observe(this) {
            dismissProgressDialog()
        }
    }

    @SuppressLint("HandlerLeak")
    val countdownHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            countdown--
            binding?.firstTextView?.text = TextFormatter.fromHtml(
                "<font color='#ff0000'>" + countdown + "s后</font>" + "<font color='#000000'>重新获取" + "</font>"
            )
            // Disabling the button blocks new code requests while the countdown runs, so a second
            // message chain cannot start from it.
            binding?.firstTextView?.isEnabled = false
            if (countdown > 0) {
                val message = obtainMessage()
                this.sendMessageDelayed(message, 1000)
            } else {
                countdown = 60
                binding?.firstTextView?.setText(R.string.get_identifying_code)
                binding?.firstTextView?.isEnabled = true
            }
        }
    }

    /**
     * Order matters here. The old permission map is cleared, the user is cached, and only then are
     * permissions requested, so a map left from an earlier session is not used. The presenter
     * reports back through onPermissionInfo because this activity is passed as the view.
     */
    private fun loginSuccess(userInfo: BmNewUserInfo) {
        val cipherUtil = UserPermissionPresenter(this, this)
        EventConstants.userPermissionMap = null
        saveUserInfo(userInfo)
        cipherUtil.requestUserPermission()
        checkUserListEntry()
        // A passwordStatus other than 0 closes this screen and LoginActivity's static instance
        // when one exists. A value of 0 goes on to generate a password.
        if (userInfo.passwordStatus != 0) {
            finish()
            val activity: Activity? = LoginActivity.instance
            if (activity != null) {
                activity.finish()
            }
        } else {
            loginWithPassword()
        }
    }

    /**
     * Copies the user detail field by field into SystemUserCache. The password is set empty
     * because a code login supplies none.
     */
    private fun saveUserInfo(userInfo: BmNewUserInfo) {
        SystemUserCache.setUserId(userInfo.userId)
        SystemUserCache.setUserName(userInfo.username)
        SystemUserCache.setUpdUsername(userInfo.usernameStatus)
        SystemUserCache.setPassword("")
        SystemUserCache.setBirthday(userInfo.birthday)
        SystemUserCache.setNickname(userInfo.nickname)
        SystemUserCache.setSex(userInfo.sex.toString())
        SystemUserCache.setTel(userInfo.phone)
        SystemUserCache.setLoginStatus(true)
        SystemUserCache.setHeadUrl(userInfo.avatar)
        SystemUserCache.setRealNameAuthentication(userInfo.realNameAuthentication)
        SystemUserCache.setWechatStatus(userInfo.wechatStatus)
        SystemUserCache.setQqStatus(userInfo.qqStatus)
        SystemUserCache.setSinaStatus(userInfo.weiboStatus)
        SystemUserCache.setDiscountPlan(userInfo.discountPlan)
        SystemUserCache.setContactInformation(userInfo.contact)
        SystemUserCache.setNicknameAuditState(userInfo.nicknameAuditState)
        SystemUserCache.setAuditingNickname(userInfo.auditingNickname)
        SystemUserCache.setAvatarAuditState(userInfo.avatarAuditState)
        SystemUserCache.setAuditingAvatar(userInfo.auditingAvatar)
        SystemUserCache.setAuditLimitDays(userInfo.limitDays)
        SystemUserCache.setCountryIdentityStatus(userInfo.countryIdentityStatus)
        val u_ver = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
        // Current time in whole seconds. For example, 12345678 ms gives "12345".
        val u_ver_extra = (System.currentTimeMillis() / 1000).toString()
        // Empty when there is no token, otherwise expiresIn as a string.
        val u_ver_extra2 = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
        LoginReporter.saveAccountRecord(userInfo.username, "", AppInfo2.getChannel(this), AppInfo2.getNumericChannelId(this), u_ver, u_ver_extra, u_ver_extra2)
        // These events are posted after every cache write, so subscribers that read
        // SystemUserCache see the new user.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(UserStateEvent(true))
        EventBus.getDefault().post(RefreshEvent())
        EventBus.getDefault().post(BindEvent(true))
    }

    fun checkUserListEntry() {
        val userCache: SystemUserCache? = SystemUserCache.loadCache()
        val userID = userCache?.userId.toString()
        val arrayList = PrefsStore.readStringList("UserList", "ListSize", "userId")
        for (i in arrayList.indices) {
            if (TextUtils.equals(userID, arrayList[i])) {
                break
            }
        }
    }

    /**
     * Sends one message right away. Its first run shows 59 and schedules the rest of the
     * countdown.
     */
    fun onCodeSent() {
        dismissProgressDialog()
        countdownHandler.sendMessage(countdownHandler.obtainMessage())
        ToastUtils.showToastResIdIn(this, R.string.send_identifying_code_to_tel_success)
    }

    /**
     * The token is stored before the user detail is checked, so a response without detail still
     * leaves the token in SystemUserCache, AppConstants and the transaction constants. An empty
     * user info or empty detail stops here with only the progress dialog closed.
     */
    fun handleUserInfo(userInfo: BmUserInfo) {
        dismissProgressDialog()
        if (ObjectUtils.isEmpty(userInfo)) return
        if (!ObjectUtils.isEmpty(userInfo.userToken)) {
            userToken = userInfo.userToken
            SystemUserCache.setToken(userInfo.userToken?.token)
            AppConstants.userToken = userInfo.userToken?.token
            AppConfig.TransactionConstants.pendingTitle = AppConstants.userToken
        }
        if (ObjectUtils.isEmpty(userInfo.userDetail)) return
        val userDetail = userInfo.userDetail ?: return
        loginSuccess(userDetail)
    }

    private fun loginWithPassword() {
        // The plain password is kept so it can be saved and shown. Only the encrypted form is sent
        // to the server.
        val pw = TextFormatter.generatePassword()
        val hashMap = RequestParams.RequestParamsBuilder.buildTokenParams(this)
        // A null token is sent as an empty string.
        hashMap["token"] = (if (userToken?.token == null) "" else userToken?.token)!!
        val encrypt = PasswordEncryptor.encrypt(pw)
        hashMap["password"] = encrypt.orEmpty()
        // Only the exact status "success" saves the account record and the SavedUsers entry with
        // the plain password and opens the dialog. Any other value, null included, shows a failure
        // toast.
        viewModel?.setPassword(hashMap)?.observe(this) { status ->
            if (TextUtils.equals(status, "success")) {
                val u_ver = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
                val u_ver_extra = (System.currentTimeMillis() / 1000).toString()
                val u_ver_extra2 = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
                val careCache = SystemUserCache.loadCache()
                LoginReporter.saveAccountRecord(careCache?.userName, pw, AppInfo2.getChannel(this), AppInfo2.getNumericChannelId(this), u_ver, u_ver_extra, u_ver_extra2)
                SavedUsers.saveUser(SimpleUser(SystemUserCache.loadCache()?.userName, pw))
                // The dialog is skipped if the activity is already finishing.
                if (!isFinishing) {
                    runOnUiThread {
                        showPasswordDialog(this, pw)
                    }
                }
            } else {
                ToastUtils.showToast(this, "密码生成失败，请重试")
            }
        }
    }

    /**
     * Button 1 only dismisses the dialog. Button 3 opens SetAccountPwActivity with the cached
     * username and this password. After any button, including other codes, the activity finishes
     * unless it is already finishing.
     */
    private fun showPasswordDialog(context: Activity, str: String) {
        val userCache: SystemUserCache? = SystemUserCache.loadCache()
        val userName = userCache?.userName ?: ""
        val dialog = DialogHelper.createAccountDialog(
            context,
            userName,
            str,
            object : PasswordDialog.OnButtonClickListener {
                override fun onButtonClick(dialog: PasswordDialog?, i: Int) {
                    when (i) {
                        1 -> {
                            dialog?.dismiss()
                        }
                        3 -> {
                            val bundle = Bundle()
                            bundle.putString(AppFlags.KEY_USERNAME, SystemUserCache.loadCache()?.userName)
                            bundle.putString(AppFlags.KEY_PASSWORD, str)
                            ActivityStarter.launcher.startActivityWithExtras(
                                bundle,
                                "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity",
                                this@VerificationCodeLoginActivity
                            )
                        }
                    }
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
        )
        dialog.show()
    }

    override fun onMessageReceived(str: String?) {}

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending countdown messages stops the delayed chain from running and touching
        // the binding after destroy.
        countdownHandler.removeCallbacksAndMessages(null)
    }
}
