/*
 * Runs the sign-in screen: it prefills the account fields, starts QQ and Weibo authorization
 * through UMShareAPI and WeChat authorization through the WeChat SDK, and sends the resulting
 * login requests through LoginVM. Server replies reach handleUserInfo or saveLoginResult, either
 * through the LiveData each LoginVM call returns or through the observers set up once in
 * observeViewModel. saveLoginResult writes the profile into the user cache, saves the account
 * record, posts EventBus notifications and requests permissions. EventBus registration happens in
 * loadData and is undone in onDestroy, and the sticky Close and RegisterEvent events are delivered
 * as soon as registration happens.
 */
package com.torvenix.pellanix.mvp.ui.activity.user

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import com.pellanix.greendaolib.bean.BmUserToken
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.BR
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.Close
import com.torvenix.pellanix.usercenter.bean.DataObjectEvent
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import app.util.PackageHelper
import app.util.AppInfo2 as ChannelHelper
import app.util.TrackingEvent
import app.util.AgreementUrls
import app.util.RequestParams
import app.util.KvStore
import app.util.PrefsStore
import app.util.ToastUtils
import app.util.DeviceInfo
import app.util.LoginGate
import app.util.setThrottledClick as throttleClick
import app.util.ActivityStarter
import app.util.ActivityStack
import app.util.PasswordEncryptor
import app.util2.AccountStore as LocalRecordStore
import app.dialog4.DialogHelper
import app.dialog4.CommonDialog
import app.dialog4.PasswordDialog
import app.download3.SystemUserCache as UserInfo
import accounttransaction.treasure.TextFormatter
import app.download3.NetworkState
import app.download3.ApkIndex as SharedPrefs
import app.databinding4.ActivityLoginBinding
import app.base.DataBindingConfig
import app.config2.AppConfig
import app.constants.EventConstants
import app.config.AppConfig.TransactionConstants
import app.util.DateUtils
import presenter.UserPermissionPresenter
import contract.UserPermissionView
import usercenter.vm.LoginVM

import app.event.WxAuthResp
import app.event.UserStateEvent
import app.event.RefreshEvent
import app.event.BindEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面
 */
class LoginActivity : BmBaseActivity<ActivityLoginBinding>(), UserPermissionView {


    /**
     * Assigned in initViewModel. Every use goes through ?., so any call made while it is still
     * null is skipped without error.
     */
    private var viewModel: LoginVM? = null

    /**
     * Set only by handleUserInfo from a server reply. saveLoginResult and requestPasswordLogin
     * read its token and expiresIn. When saveLoginResult is reached through newUserInfoLiveData,
     * this field is not refreshed, so it still holds an earlier value or null.
     */
    private var userToken: BmUserToken? = null
    /**
     * Holds the AppConfig tag of the provider being used (qqTag, weiboTag or wechatTag). It is the
     * first argument of thirdPartyLogin.
     */
    private var loginType = ""//登入类型

    //一键注册成功后返回登录
    private var isOneKeyRegister = false

    /**
     * instance points at this activity from initView until onDestroy, and is null at every other
     * time.
     */
    companion object {
        var instance: LoginActivity? = null
    }

    /**
     * Sets AppConfig.isWxAuthLogin before it sends anything. It registers the app id read from
     * resources, then sends a SendAuth request whose scope and state come from the server
     * configuration fetched by the logoIcon handler. The code returned for this request is
     * consumed by wxLogin.
     */
    private fun sendWxAuth(informationInfo: ConfigurationInformationInfo) {
        AppConfig.isWxAuthLogin = true
        val wxapi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_share_appid), true)
        wxapi.registerApp(getString(R.string.wx_share_appid))
        val req = SendAuth.Req()
        req.scope = informationInfo.scope
        req.state = informationInfo.state
        wxapi.sendReq(req)
    }

    /**
     * Logs a tracking event under the login-page label, then opens the find-password screen by its
     * class name. The phoneHintText click calls this only when the network is available.
     */
    fun openFindPassword() {
        TrackingEvent.trackEventWithValue(
            this@LoginActivity,
            getString(R.string.login_page),
            getString(R.string.find_password)
        )
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.InputUserInfoForFindPasswordActivity", this@LoginActivity)
    }

    /**
     * A single listener shared by the QQ and Weibo buttons through authorizePlatform. Each of its
     * callbacks dismisses the progress dialog that the click handler showed, and onStart already
     * dismisses it.
     */
    var authListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            dismissProgressDialog()
        }

        // Only QQ and SINA build a login request from the returned map, which is read through the
        // keys uid, unionid, accessToken, name, iconurl and gender. Any other platform skips
        // straight to deleteOauth.
        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            dismissProgressDialog()
            Toast.makeText(this@LoginActivity, this@LoginActivity.getString(R.string.authorize_success), Toast.LENGTH_SHORT).show()
            when (platform) {
                SHARE_MEDIA.QQ, SHARE_MEDIA.SINA -> {
                    val thirdLoginParams = RequestParams.loginParams(this@LoginActivity)
                    thirdLoginParams["autogenerationUsername"] = "true"
                    thirdLoginParams["openId"] = data["uid"] ?: ""
                    var unionId = data["unionid"]
                    // A missing unionid becomes "", and the next line then leaves unionId out of
                    // the request instead of sending it empty.
                    if (unionId == null) unionId = ""
                    if (!TextUtils.isEmpty(unionId)) thirdLoginParams["unionId"] = unionId
                    thirdLoginParams["accessToken"] = data["accessToken"] ?: ""
                    // 登录的有效期时间戳（30 天后）
                    val expirationTime =
                        DateUtils.formatTimestamp(System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L)
                    // 30*24*60*60 is 2,592,000 as an Int. Multiplying by 1000L makes the product a
                    // Long, 2,592,000,000 ms. As an Int this would overflow, because it is larger
                    // than 2,147,483,647.
                    thirdLoginParams["expirationTime"] = expirationTime
                    thirdLoginParams["nickname"] = data["name"] ?: ""
                    thirdLoginParams["avatar"] = data["iconurl"] ?: ""
                    // Maps "男" to "1" and "女" to "0". Any other value, including a missing gender,
                    // is sent as "-1".
                    when {
                        "男" == data["gender"] -> {
                            thirdLoginParams["sex"] = "1"
                        }
                        "女" == data["gender"] -> {
                            thirdLoginParams["sex"] = "0"
                        }
                        else -> {
                            thirdLoginParams["sex"] = "-1"
                        }
                    }
                    showProgressDialog(getString(R.string.loging_ing))
                    // QQ maps to qqTag. Only SINA reaches the else branch, so it maps to weiboTag.
                    // The !! throws NullPointerException if the chosen tag is null.
                    loginType = when (platform) {
                        SHARE_MEDIA.QQ -> {
                            AppConfig.qqTag!!
                        }
                        else -> {
                            AppConfig.weiboTag!!
                        }
                    }
                    // The returned LiveData is observed with this activity as owner. A null result
                    // calls showLoginFailure(""), which, because the message is empty, only
                    // dismisses the progress dialog.
                    viewModel?.apply {
                        thirdPartyLogin(loginType, thirdLoginParams)?.observe(
                            this@LoginActivity,
                            { callback ->
                                if (callback != null) {
                                    handleUserInfo(callback)
                                } else {
                                    showLoginFailure("")
                                }
                            })
                    }
                }
                else -> {}
            }
            // Runs right after the login request is dispatched and does not wait for its result.
            // It clears the authorization for whichever platform called back.
            UMShareAPI.get(this@LoginActivity).deleteOauth(this@LoginActivity, platform, null)
        }

        override fun onError(platform: SHARE_MEDIA, i: Int, throwable: Throwable) {
            dismissProgressDialog()
            Toast.makeText(this@LoginActivity, "授权失败", Toast.LENGTH_SHORT).show()
            Log.e("data", "" + throwable)
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            dismissProgressDialog()
            Toast.makeText(this@LoginActivity, "关闭授权", Toast.LENGTH_SHORT).show()
            Log.e("data", "关闭授权")
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // Any edit to codeEditText hides agreementText and empties phoneEditText, the field
        // initView fills with the stored password. Code that sets both fields must therefore set
        // codeEditText first.
        binding?.codeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding?.agreementText?.visibility = View.INVISIBLE
                binding?.phoneEditText?.setText("")
            }
        })
        binding?.phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding?.submitText?.visibility = View.INVISIBLE
            }

        })
        // The back button logs a tracking event and closes the screen through onBackClick.
        binding?.actionBar?.backBtn?.setOnClickListener { view -> onBackClick(view) }
        // Starts QQ authorization. If the agreement box is unchecked, LoginGate.requireAgreement
        // runs the callback, which ticks the box and then does the same steps. The return stops
        // the handler from authorizing before that callback runs.
        binding?.clearCodeIcon?.throttleClick {
            // 未勾选协议时先弹窗确认，确认后自动勾选并继续登录
            if (binding?.agreeCheckBox?.isChecked == false) {
                LoginGate.requireAgreement(this) {
                    binding?.agreeCheckBox?.isChecked = true
                    showProgressDialog(getString(R.string.please_wait), true)
                    TrackingEvent.trackEventWithValue(
                        this,
                        getString(R.string.login_page),
                        getString(R.string.qq_login)
                    )
                    authorizePlatform(SHARE_MEDIA.QQ, authListener)
                }
                return@throttleClick
            }
            showProgressDialog(getString(R.string.please_wait), true)
            TrackingEvent.trackEventWithValue(
                this,
                getString(R.string.login_page),
                getString(R.string.qq_login)
            )
            authorizePlatform(SHARE_MEDIA.QQ, authListener)
        }

        // Same gate-then-authorize pattern as the QQ button, but for SINA (Weibo).
        binding?.passwordVisibleIcon?.throttleClick {
            if (binding?.agreeCheckBox?.isChecked == false) {
                LoginGate.requireAgreement(this) {
                    binding?.agreeCheckBox?.isChecked = true
                    showProgressDialog(getString(R.string.please_wait), true)
                    TrackingEvent.trackEventWithValue(
                        this,
                        getString(R.string.login_page),
                        getString(R.string.weibo_login)
                    )
                    authorizePlatform(SHARE_MEDIA.SINA, authListener)
                }
                return@throttleClick
            }
            showProgressDialog(getString(R.string.please_wait), true)
            TrackingEvent.trackEventWithValue(
                this,
                getString(R.string.login_page),
                getString(R.string.weibo_login)
            )
            authorizePlatform(SHARE_MEDIA.SINA, authListener)
        }

        // Starts WeChat sign-in behind the same agreement gate. No progress dialog is shown here.
        // When WeChat is installed, it fetches a configuration for wechatTag with the package name
        // added, and passes a non-null result to sendWxAuth. A null configuration does nothing.
        // When WeChat is missing, a toast is shown instead.
        binding?.logoIcon?.throttleClick {
            if (binding?.agreeCheckBox?.isChecked == false) {
                LoginGate.requireAgreement(this) {
                    binding?.agreeCheckBox?.isChecked = true
                    TrackingEvent.trackEventWithValue(
                        this,
                        getString(R.string.login_page),
                        getString(R.string.wx_login)
                    )
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        val params = RequestParams.loginParams(this)
                        params["packageName"] = PackageHelper.getPackageName(this)
                        viewModel?.configuration(AppConfig.wechatTag, params)?.observe(this) {
                            if (it != null) sendWxAuth(it)
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.please_install_wx), Toast.LENGTH_SHORT).show()
                    }
                }
                return@throttleClick
            }
            TrackingEvent.trackEventWithValue(
                this,
                getString(R.string.login_page),
                getString(R.string.wx_login)
            )
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                val params = RequestParams.loginParams(this)
                params["packageName"] = PackageHelper.getPackageName(this)
                viewModel?.configuration(AppConfig.wechatTag, params)?.observe(this) {
                    if (it != null) sendWxAuth(it)
                }
            } else {
                Toast.makeText(this, getString(R.string.please_install_wx), Toast.LENGTH_SHORT).show()
            }
        }

        // Opens registration only when NetworkState reports a connection, and shows a
        // network-error toast otherwise.
        binding?.tipText?.throttleClick {
            if (!NetworkState.isNetworkAvailable()) {
                ToastUtils.showToast(this, resources.getString(R.string.network_err))
            } else {
                openRegister()
            }
        }

        binding?.phoneHintText?.throttleClick {
            if (!NetworkState.isNetworkAvailable()) {
                ToastUtils.showToast(this, resources.getString(R.string.network_err))
            } else {
                openFindPassword()
            }
        }

        // Opens the SMS-code login screen without checking the network first.
        binding?.codeHintText?.throttleClick {
            TrackingEvent.trackEventWithValue(
                this,
                getString(R.string.login_page),
                getString(R.string.sms_verification_code_login)
            )
            ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity", this@LoginActivity)
        }
        // Moves the cursor to the end of whatever text initView placed in the field.
        binding?.codeEditText?.text?.let { text ->
            binding?.codeEditText?.setSelection(text.length)
        }
    }

    private fun openRegister() {
        TrackingEvent.trackEventWithValue(
            this@LoginActivity,
            getString(R.string.login_page),
            getString(R.string.register_now)
        )
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity", this@LoginActivity)
    }

    /**
     * Returns the same login-page label that every tracking event in this activity uses as its
     * first value.
     */
    override fun getClassName(): String {
        return getString(R.string.login_page)
    }

    /**
     * Binds the layout to viewModel under BR.viewmodel. The binding receives whatever viewModel
     * holds at the time this is called.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_login, viewModel)
        config.addBindingParam(BR.viewmodel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun onMessageReceived(message: String?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(wxAuthResp: WxAuthResp) {
        if (wxAuthResp.resp != null) {
            //保存此次的code，保证不重复登陆
            if (!TextUtils.isEmpty(wxCode) && TextUtils.equals(wxCode, wxAuthResp.resp.code)) {
                return
            } else {
                wxCode = wxAuthResp.resp.code
            }
            loginType = AppConfig.wechatTag
            showProgressDialog(getString(R.string.loging_ing))
            val thirdLoginParams = RequestParams.commonParams(this)
            thirdLoginParams["packageName"] = PackageHelper.getPackageName(this)
            thirdLoginParams["autogenerationUsername"] = "true"
            thirdLoginParams["code"] = wxAuthResp.resp.code
            thirdLoginParams["state"] = wxAuthResp.resp.state
            thirdLoginParams["lang"] = wxAuthResp.resp.lang
            thirdLoginParams["country"] = wxAuthResp.resp.country
            viewModel?.thirdPartyLogin(loginType, thirdLoginParams)?.observe(this) { callback: BmUserInfo? ->
                if (callback != null) {
                    handleUserInfo(callback)
                } else {
                    showLoginFailure("")
                }
            }
        }
    }

    //登入权限map集合
    override fun onPermissionInfo(userPermissionInfo: UserPermissionInfo?) {
        // A state of exactly "0" discards the reply, while a null state is let through. The later
        // check skips the update when the whole object is null.
        if (userPermissionInfo?.state != null && userPermissionInfo.state == "0") return
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        // Converts msg to JSON and parses it back as Map<String, String>, replacing the map that
        // saveLoginResult cleared before it sent the permission request.
        if (userPermissionInfo != null) {
            //登入权限json
            EventConstants.userPermissionMap = gson.fromJson(
                gson.toJson(userPermissionInfo.msg),
                object : TypeToken<Map<String, String>>() {}.type
            )
        }
    }

    /**
     * Proceeds only when both the reply and its userToken are non-empty. The token string is
     * copied into the user cache, AppConfig.userToken and TransactionConstants.pendingTitle.
     * saveLoginResult runs only if userDetail is also present; otherwise nothing beyond dismissing
     * the dialog happens.
     */
    private fun handleUserInfo(callback: BmUserInfo) {
        dismissProgressDialog()
        if (!ObjectUtils.isEmpty(callback) && !ObjectUtils.isEmpty(
                callback.userToken
            )
        ) {
            userToken = callback.userToken
            UserInfo.setToken(callback.userToken?.token)
            AppConfig.userToken = callback.userToken?.token
            TransactionConstants.pendingTitle = AppConfig.userToken
            if (ObjectUtils.isNotEmpty(callback.userDetail)) {
                saveLoginResult(callback.userDetail!!)
            }
        }
    }

    /**
     * A null or empty message only dismisses the dialog. If the message matches the
     * phone-not-exist or user-not-exist string, a prompt is shown, and button index 3 opens
     * registration. Any other message shows a custom toast.
     */
    private fun showLoginFailure(errorMsg: String?) {
        dismissProgressDialog()
        if (!TextUtils.isEmpty(errorMsg)) {
            if (TextUtils.equals(
                    getString(R.string.phone_not_exit),
                    errorMsg
                ) || TextUtils.equals(getString(R.string.user_not_exit), errorMsg)
            ) {
                DialogHelper.createWarmPromptDialog(
                    this,
                    getString(R.string.account_not_regist),
                    getString(R.string.cancel),
                    getString(R.string.register_now),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(j: CommonDialog?, i: Int) {
                            when (i) {
                                3 -> ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity", this@LoginActivity)
                            }
                        }
                    }
                ).show()
            } else {
                // On devices that DeviceInfo reports as Huawei with API level 27 (O_MR1) or
                // higher, this first resets phoneEditText to plain text input with the password
                // transformation.
                if (DeviceInfo.isHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    binding?.phoneEditText?.inputType = InputType.TYPE_CLASS_TEXT
                    binding?.phoneEditText?.setTransformationMethod(
                        PasswordTransformationMethod.getInstance()
                    )
                }
                ToastUtils.showCustomToast(this, errorMsg)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Sets the login_isShow flag to true; onDestroy sets it back to false.
        KvStore.putValue("login_isShow", true)
        viewModel?.activity = this
        instance = this
        // The local account record is used only when both its username and its password are
        // non-empty. Otherwise both fields come from the cached user, and either may be null.
        val localRecord = LocalRecordStore.query()
        if (TextUtils.isEmpty(localRecord.username) || TextUtils.isEmpty(localRecord.password)) {
            val cacheUser = UserInfo.loadCache()
            binding?.codeEditText?.setText(cacheUser?.userName)
            binding?.phoneEditText?.setText(cacheUser?.password)
        } else {
            binding?.codeEditText?.setText(localRecord.username)
            binding?.phoneEditText?.setText(localRecord.password)
        }
        // Observers and listeners are attached after the fields are filled, so the prefill does
        // not trigger the codeEditText watcher that clears phoneEditText.
        observeViewModel()
        bindClickListeners()
        // "用户协议" is appended after the app name to form the agreement link text.
        binding?.registerText?.text = AgreementUrls.appName(this@LoginActivity) + "用户协议"
    }

    override fun initViewModel() {
        // The view model is scoped to this activity.
        viewModel = getActivityViewModel(LoginVM::class.java)
    }

    override fun loadData() {
        // Registering here delivers any pending sticky Close or RegisterEvent at once. Both
        // handlers call viewModel, so viewModel must already be set by then.
        EventBus.getDefault().register(this)
        // Builds an HTML string with the no-account prompt in grey and the register-now text in
        // orange, which TextFormatter turns into styled text for tipText.
        val builder = StringBuilder("<font color='#909090'>")
            .append(resources.getString(R.string.have_not_account))
            .append("</font><font color='#F67B29'>")
            .append(resources.getString(R.string.register_now))
            .append("</font>")
        binding?.tipText?.text = TextFormatter.formatHtml(builder.toString())
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
    }

    /**
     * Holds the last WeChat code sent to the server. It lives as long as the activity and is never
     * reset.
     */
    private var wxCode: String? = null
    /**
     * newUserInfoLiveData goes straight to saveLoginResult and does not pass through
     * handleUserInfo, so userToken is not refreshed on that path. checkUserLiveData, filled after
     * checkUser in saveLoginResult, stores isAuthentication as the value's string, or as "0" when
     * it is null.
     */
    private fun observeViewModel() {
        viewModel?.newUserInfoLiveData?.observe(this) {
            dismissProgressDialog()
            if (it != null) {
                saveLoginResult(it)
            }
        }
        viewModel?.userInfoLiveData?.observe(this) {
            if (it != null) handleUserInfo(it)
        }
        viewModel?.errorLiveData?.observe(this) {
            showLoginFailure(it?.errorMsg)
        }
        viewModel?.checkUserLiveData?.observe(this) {
            if (it != null) {
                SharedPrefs.getInstance(this).putString("isAuthentication", it.toString())
            } else {
                SharedPrefs.getInstance(this).putString("isAuthentication", "0")
            }
        }
    }

    private var pendingName: String? = null

    @Subscribe(sticky = true)
    fun login(close: Close) {
        if (close.close) {
            binding?.codeEditText?.setText(close.username)
            binding?.phoneEditText?.setText(close.password)
            viewModel?.validateAndLogin(this)
        }
        EventBus.getDefault().removeStickyEvent(close)
    }

    /**
     * 保存登录后的结果
     */
    fun saveLoginResult(
        newUserInfo: BmNewUserInfo,
    ) {
        // Runs after a successful login. The tracking value is the username, or, when that is
        // null, "应用名_" followed by the app name.
        TrackingEvent.trackEventWithValue(
            this@LoginActivity,
            "用户登录",
            newUserInfo.username ?: ("应用名_" + AgreementUrls.appName(
                this@LoginActivity
            ))
        )
        // The presenter takes this activity as its view, so its reply comes back through
        // onPermissionInfo. The request itself is sent only at the end, after the map and the four
        // checked flags are reset below.
        val loadingHelper = UserPermissionPresenter(this, this)
        EventConstants.userPermissionMap = null
        EventConstants.permissionCheckedFourth = false
        EventConstants.permissionCheckedThird = false
        EventConstants.permissionCheckedSecond = false
        EventConstants.permissionCheckedFirst = false
        ToastUtils.showToast(this, getString(R.string.login_success))
        UserInfo.setUserId(newUserInfo.userId)
        UserInfo.setUserName(newUserInfo.username)
        UserInfo.setUpdUsername(newUserInfo.usernameStatus)
        // Stores viewModel.password. On the path where passwordStatus is 0, requestPasswordLogin
        // later replaces it and saves the generated password separately.
        UserInfo.setPassword(viewModel?.password)
        UserInfo.setBirthday(newUserInfo.birthday)
        UserInfo.setNickname(newUserInfo.nickname)
        UserInfo.setSex(newUserInfo.sex.toString())
        UserInfo.setTel(newUserInfo.phone)
        UserInfo.setLoginStatus(true)
        UserInfo.setHeadUrl(newUserInfo.avatar)
        UserInfo.setRealNameAuthentication(newUserInfo.realNameAuthentication)
        UserInfo.setWechatStatus(newUserInfo.wechatStatus)
        UserInfo.setQqStatus(newUserInfo.qqStatus)
        UserInfo.setSinaStatus(newUserInfo.weiboStatus)
        UserInfo.setDiscountPlan(newUserInfo.discountPlan)
        UserInfo.setContactInformation(newUserInfo.contact)
        UserInfo.setNicknameAuditState(newUserInfo.nicknameAuditState)
        UserInfo.setAuditingNickname(newUserInfo.auditingNickname)
        UserInfo.setAvatarAuditState(newUserInfo.avatarAuditState)
        UserInfo.setAuditingAvatar(newUserInfo.auditingAvatar)
        UserInfo.setAuditLimitDays(newUserInfo.limitDays)
        UserInfo.setCountryIdentityStatus(newUserInfo.countryIdentityStatus)
        // tokenStr is "" when there is no token. timeStampBegin is whole seconds, so 1234567 ms
        // gives "1234". timeStampEnd is expiresIn as text, which Kotlin renders as "null" if the
        // token exists but expiresIn is null.
        val tokenStr: String? = if (TextUtils.isEmpty(userToken?.token)) {
            ""
        } else {
            userToken?.token
        }
        val timeStampBegin = (System.currentTimeMillis() / 1000).toString()
        val timeStampEnd = if (TextUtils.isEmpty(userToken?.token)) {
            ""
        } else {
            userToken?.expiresIn.toString()
        }
        // The account record is saved here with the current password. It may be written again
        // below, either with a password found in LoginGate or with a generated one.
        LocalRecordStore.saveAccountRecord(
            newUserInfo.username,
            viewModel?.password,
            ChannelHelper.getChannel(this@LoginActivity),
            ChannelHelper.getNumericChannelId(this),
            tokenStr,
            timeStampBegin,
            timeStampEnd
        )
        // Four EventBus notifications announce the login, in this order, to any subscribers.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(UserStateEvent(true))
        EventBus.getDefault().post(RefreshEvent())
        EventBus.getDefault().post(BindEvent(true))
        // Set only by onRegisterComplete, so only a login that started from one-key registration
        // posts the account and password back.
        if (isOneKeyRegister) {
            EventBus.getDefault().post(
                OnekeyRegisterEntity(
                    viewModel?.accountNumber ?: "",
                    viewModel?.password ?: "",
                    ""
                )
            )
        }
        // The push registration is sent only when a pushClientId has been stored. The userId,
        // client id and package name are each added only when non-empty.
        val pushClientId = PrefsStore.getStringWithDefault("pushClientId", "")
        if (!TextUtils.isEmpty(pushClientId)) {
            val params = RequestParams.loginParams(this)
            params["token"] = tokenStr ?: ""
            if (!TextUtils.isEmpty(UserInfo.loadCache()?.userId.toString()))
                params["userId"] = UserInfo.loadCache()?.userId.toString()
            if (!TextUtils.isEmpty(PrefsStore.getCommonString("pushClientId")))
                params["getuiClientId"] = PrefsStore.getCommonString("pushClientId")
            val packageName = PackageHelper.getPackageName(this)
            if (!TextUtils.isEmpty(packageName))
                params["packageName"] = packageName
            viewModel?.sendPushClientId(params)
        }
        loadingHelper.requestUserPermission()
        // checkUser runs only with a cached token. Its result arrives through checkUserLiveData
        // and is stored as isAuthentication.
        if (!TextUtils.isEmpty(UserInfo.loadCache()?.token)) {
            val jPushParams = RequestParams.loginParams(this)
            jPushParams["token"] = UserInfo.loadCache()?.token ?: ""
            viewModel?.checkUser(jPushParams)
        }
        // Any non-zero passwordStatus closes the screen at once. If the view model holds a
        // password, it is saved as a SimpleUser. If not, each saved user whose username matches
        // rewrites the account record with that user's stored password. A status of 0 keeps the
        // screen open and hands over to requestPasswordLogin.
        if (newUserInfo.passwordStatus != 0) {
            finish()
            if (!TextUtils.isEmpty(viewModel?.password)) {
                LoginGate.saveUser(
                    SimpleUser(
                        newUserInfo.username,
                        viewModel?.password
                    )
                )
            } else {
                val users = LoginGate.getAllUsers()
                if (users.isNotEmpty()) {
                    for (user in users) {
                        if (TextUtils.equals(user.username, newUserInfo.username)) {
                            LocalRecordStore.saveAccountRecord(
                                newUserInfo.username,
                                user.password,
                                ChannelHelper.getChannel(
                                    this
                                ),
                                ChannelHelper.getNumericChannelId(this), tokenStr, timeStampBegin,
                                timeStampEnd
                            )
                        }
                    }
                }
            }
        } else {
            requestPasswordLogin()
        }
        ActivityStack.hasActivity(SetAccountPwActivity::class.java)
    }

    private fun onBackClick(view: View) {
        TrackingEvent.trackEventWithValue(
            this@LoginActivity,
            getString(R.string.login_page),
            getString(R.string.button_back))
        finish()
    }

    fun requestPasswordLogin() {
        // The generated password is put into viewModel before the request is sent, and the server
        // receives only the encrypted form. The token comes from userToken, so it is empty if
        // handleUserInfo never set it.
        val password = TextFormatter.generatePassword()
        viewModel?.password = password
        val params = RequestParams.paramsWithUser(this)
        params["token"] = userToken?.token ?: ""
        params["password"] = PasswordEncryptor.encrypt(password) ?: ""
        viewModel?.setPassword(params)?.observe(this) { response: String? ->
            if (TextUtils.equals(response, "success")) {
                val tokenStr: String? = if (TextUtils.isEmpty(userToken?.token)) {
                    ""
                } else {
                    userToken?.token
                }
                val timeStampBegin = (System.currentTimeMillis() / 1000).toString()
                var timeStampEnd = ""
                if (!TextUtils.isEmpty(userToken?.token)) {
                    timeStampEnd = userToken?.expiresIn.toString()
                }
                LocalRecordStore.saveAccountRecord(
                    UserInfo.loadCache()?.userName,
                    password,
                    ChannelHelper.getChannel(
                        this@LoginActivity
                    ),
                    ChannelHelper.getNumericChannelId(this@LoginActivity), tokenStr, timeStampBegin, timeStampEnd
                )
                LoginGate.saveUser(
                    SimpleUser(
                        UserInfo.loadCache()?.userName,
                        password
                    )
                )
                // The dialog is skipped once the activity is finishing, because passwordDone would
                // otherwise show a dialog on a closing screen.
                if (!isFinishing) {
                    runOnUiThread { passwordDone(password) }
                }
            } else {
                ToastUtils.showToast(this@LoginActivity, "密码生成失败，请重试")
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRegisterComplete(event: RegisterEvent) {
        binding?.codeEditText?.setText(event.account)
        binding?.phoneEditText?.setText(event.password)
        isOneKeyRegister = true
        binding?.agreeCheckBox?.isChecked = true
        viewModel?.validateAndLogin(this)
        EventBus.getDefault().removeStickyEvent(event)
    }

    private fun passwordDone(pw: String) {
        // Shows the account name with the generated password. Button 1 only dismisses the dialog.
        // Button 3 opens SetAccountPwActivity with both values in a bundle. Every button then
        // finishes this activity unless it is already finishing.
        DialogHelper.createAccountDialog(
            this,
            UserInfo.loadCache()?.userName ?: "",
            pw,
            object : PasswordDialog.OnButtonClickListener {
                override fun onButtonClick(dialog: PasswordDialog?, which: Int) {
                    if (which != 1) {
                        if (which == 3) {
                            val bundle = Bundle()
                            bundle.putString(EventConstants.KEY_USERNAME, UserInfo.loadCache()?.userName)
                            bundle.putString(EventConstants.KEY_PASSWORD, pw)
                            ActivityStarter.startActivity(
                                bundle,
                                "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity",
                                this@LoginActivity
                            )
                        }
                    } else {
                        dialog?.dismiss()
                    }
                    if (!isFinishing) {
                        finish()
                    }
                }
            }
        ).show()
    }

    fun authorizePlatform(type: SHARE_MEDIA, authListener: UMAuthListener) {
        // Asks UMShareAPI to authorize and fetch the user's profile for the given platform, and
        // reports the outcome to the listener passed in.
        UMShareAPI.get(this).getPlatformInfo(this@LoginActivity, type, authListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to UMShareAPI so that it can finish the authorization and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // instance is cleared before the base teardown runs. The EventBus subscription and the
        // login_isShow flag are undone after it.
        instance = null
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        KvStore.putValue("login_isShow", false)
    }

    @Subscribe
    fun onLogoutResult(event: DataObjectEvent) {
        // Only type 10 is handled. Status 2 or -1 shows a network-error toast. Status 1 clears the
        // cached user and logs in again with whatever the fields hold. Every other status is
        // ignored.
        val type = event.type
        if (type == 10) {
            when (event.status) {
                //退出失败
                2, -1 -> {
                    ToastUtils.showToastResIdIn(this@LoginActivity, R.string.network_err)
                }
                //退出成功
                1 -> {
                    UserInfo.clearUserInfo()
                    viewModel?.validateAndLogin(this)
                }
                else -> {}
            }
        }
    }
}
