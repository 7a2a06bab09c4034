/*
 * Registers a new account by username and password, and also offers one-key registration that
 * fills in generated credentials and then logs in with them. For username sign-up the flow runs:
 * the input is checked on the device, the agreement is confirmed, the view model checks the
 * username, a slider check runs, and then registerName is called. Its outcome arrives through the
 * view model's code and message LiveData. Every login path goes through onLoginSuccess, which
 * stores the token and asks for the profile. The profile comes back through the userInfo LiveData
 * into onRegisterSuccess, which caches the user, posts events and closes the screens. The
 * username, password, userToken and flag fields carry state between these steps, so onLoginSuccess
 * must run before the profile result is handled.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.pellanix.greendaolib.bean.BmUserToken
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
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.RegisterEvent
import usercenter.vm.RegistByNameVM
import app.util.RequestParams
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.AppInfo2 as ChannelHelper
import app.util.LoginGate
import app.util.PackageHelper
import app.util.PasswordEncryptor
import app.util.PrefsStore
import app.util.SavedUsers
import app.util.TrackingEvent
import app.util.ToastUtils
import app.util.setThrottledClick as clickWithDebounce
import app.config.AppConfig
import app.config2.AppConfig as BmConstants
import app.constants.EventConstants
import flags.AppFlags
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.ApkIndex as ConfigManager
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.databinding4.RegisterByUsernameBinding
import app.ui.OnekeyRegisterDialog
import app.util2.StringUtils
import app.util2.AccountStore as UserSession
import app.base.BaseApplication
import app.event.UserStateEvent
import presenter.UserPermissionPresenter
import contract.UserPermissionView
import org.greenrobot.eventbus.EventBus
import textwatch.SimpleTextWatcher
import ui.mine.SliderVerifyDialog
import java.util.HashMap

/**
 * Also implements UserPermissionView, so the UserPermissionPresenter created in onRegisterSuccess
 * reports back through onPermissionInfo and onMessageReceived.
 */
class RegisterByUserNameActivity : BmBaseActivity<RegisterByUsernameBinding>(), UserPermissionView {
    /**
     * Set only in onLoginSuccess and read later in onRegisterSuccess for the saved token and
     * expiresIn. If it is still null there, both values are saved as empty strings.
     */
    private var userToken: BmUserToken? = null
    private var viewModel: RegistByNameVM? = null
    /**
     * Holds the one-key generated password or the trimmed typed one from validateAndLogin, and is
     * also set by the bind-phone branch. onRegisterSuccess writes this field, not the form text,
     * into the user cache and account record.
     */
    private var password: String? = null
    private var username: String? = null
    /**
     * Blocks a second one-key request while one is in flight. It is set before startOnekeyRegister
     * and cleared in onOnekeyRegisterSuccess and onRegisterSuccess.
     */
    private var isRegistering=false
    /**
     * True only after a login started from the bind-phone prompt. onRegisterSuccess then opens
     * BindTelActivity after closing this screen.
     */
    private var isNeedBindTel=false

    /**
     * Set once a one-key account is created, so that onRegisterSuccess also posts the generated
     * credentials for the login screen to pick up.
     */
    private var isOnekeyRegister=false
    /**
     * 初始化标题栏
     */
    @SuppressLint("SetTextI18n")
    private fun initTitleBar(){
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        // The agreement label is the app name from AgreementUrls followed by a fixed suffix.
        binding?.agreementText?.text =
            AgreementUrls.getAppName(this) + "用户协议"
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        binding?.actionBar?.backBtn?.setOnClickListener {
            TrackingEvent.trackEventWithValue(this, "用户名注册", "返回")
            finish()
        }
        // Typing in either field hides the error or hint shown for that field by the last failed
        // check.
        binding?.passwordEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                binding?.errorText?.visibility = View.INVISIBLE
            }
        })
        binding?.usernameEdit?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                binding?.hintText?.visibility = View.INVISIBLE
            }
        })
        // The title text starts one-key registration. With no network it only shows a toast, and
        // no request or agreement dialog follows.
        binding?.titleText?.clickWithDebounce {
            TrackingEvent
                .trackEventWithValue(this, "一键注册", AgreementUrls.getAppName(this))
            if (!NetworkState.isConnected()) {
                ToastUtils.showToast(
                    this,
                    resources.getString(R.string.network_err)
                )
            } else {
                // 协议未勾选时先弹出协议确认，确认后自动勾选
                if (binding?.agreementCheckBox?.isChecked == false) {
                    // The callback runs only after the user accepts the agreement. It ticks the
                    // box and then applies the same isRegistering guard as the already-checked
                    // branch.
                    LoginGate.showAgreementDialog(this) {
                        binding?.agreementCheckBox?.isChecked = true
                        // 执行一键注册操作...
                        if (!isRegistering) {
                            isRegistering = true
                            startOnekeyRegister()
                        }
                    }

                } else {
                    // 执行一键注册操作...
                    if (!isRegistering) {
                        isRegistering = true
                        startOnekeyRegister()
                    }
                }
            }
        }
        /**
         * 手机注册
         */
        binding?.loginText?.clickWithDebounce {
            TrackingEvent
                .trackEventWithValue(
                    this, getString(R.string.register_by_username),
                    "手机号码注册"
                )
            // Switches to phone-number registration and finishes this screen, so back does not
            // return here.
            ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.RegisterByTelActivity",this)
            finish()
        }
        /**
         * 用户名注册提交数据
         */
        binding?.submitButton?.clickWithDebounce {
            TrackingEvent
                .trackEventWithValue(
                    this, getString(R.string.register_by_username),
                    getString(R.string.next_step)
                )
            // The username is checked first, then the password. The first failure shows its rule
            // text and returns, so no request is sent and no agreement dialog opens.
            val username = binding?.usernameEdit?.text.toString()
            val password = binding?.passwordEdit?.text.toString()
            if (!StringUtils.isValidUsername(username)) {
                binding?.hintText?.setText(R.string.username_rule)
                binding?.hintText?.visibility = View.VISIBLE
                return@clickWithDebounce
            }
            if (!StringUtils.isValidPassword(password)) {
                binding?.errorText?.setText(R.string.password_rule)
                binding?.errorText?.visibility = View.VISIBLE
                return@clickWithDebounce
            }
            // 协议未勾选时先弹出协议确认，确认后自动勾选
            if (binding?.agreementCheckBox?.isChecked == false) {
                LoginGate.showAgreementDialog(this) {
                    binding?.agreementCheckBox?.isChecked = true
                    // The map is built inside the callback, so the request only happens once the
                    // agreement is accepted.
                    val map = RequestParams.commonParams(this)
                    map["username"] = username
                    showProgressDialog(resources.getString(R.string.loading))
                    // The password is added only after the username check emits. It is encrypted,
                    // and orEmpty turns a null result into an empty string before the slider check
                    // is shown.
                    viewModel?.checkUsername(map)?.observe(this){
                        map["password"] = PasswordEncryptor.encrypt(password).orEmpty()
                        showSliderVerify(map)
                    }
                }
            } else {
                val map = RequestParams.commonParams(this)
                map["username"] = username
                showProgressDialog(resources.getString(R.string.loading))
                viewModel?.checkUsername(map)?.observe(this){
                    map["password"] = PasswordEncryptor.encrypt(password).orEmpty()
                    showSliderVerify(map)
                }
            }
        }
        //是否显示密码
        binding?.rememberCheckBox?.setOnClickListener {
            // Checked shows the password as plain text; unchecked masks it again.
            if (binding?.rememberCheckBox?.isChecked == true) {
                binding?.passwordEdit?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding?.passwordEdit?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }
        // 用户协议
        binding?.agreementText?.setOnClickListener {
            TrackingEvent
                .trackEventWithValue(this, getString(R.string.register_by_username), "用户协议")

            // The URL and title are passed as extras to the web view activity; the privacy link
            // below uses the same keys.
            val bundle = Bundle()
            bundle.putString("url", AgreementUrls.getUserAgreementUrl(this))
            bundle.putString(
                "title",
                getString(R.string.about_user)
            )
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity",this)
        }
        // 隐私政策
        binding?.forgetText?.setOnClickListener {
            TrackingEvent
                .trackEventWithValue(this, getString(R.string.register_by_username), "隐私政策")

            val bundle = Bundle()
            bundle.putString("url",AgreementUrls.getPrivacyPolicyUrl(this))
            bundle.putString(
                "title",
                getString(R.string.bm_privacy_policy)
            )
            ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.ui.activity.NativeWebViewActivity",this)
        }


    }

    override fun initView() {
        initTitleBar()
        bindClickListeners()

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(RegistByNameVM::class.java)
    }

    override fun loadData() {
    }

    override fun observe() {
        // A non-null profile completes sign-in through onRegisterSuccess. Null only removes the
        // progress dialog left from login or profile loading.
        viewModel?.userInfo?.observe(this){userInfo->
            if (userInfo!=null){
                onRegisterSuccess(userInfo)
            }else{
                dismissProgressDialog()
            }
        }
        // Result channel for registerName. Every emission closes the progress dialog, and only
        // code 3 continues.
        viewModel?.code?.observe(this){code->
            dismissProgressDialog()
            // Code 3 is the registered case. The typed credentials are read back from the form,
            // because this observer does not receive them.
            if (code==3){
                val username = binding?.usernameEdit?.text.toString()
                val password = binding?.passwordEdit?.text.toString()
                TrackingEvent.trackEventWithValue(this,"用户注册成功",username)

                // Saves the plain typed credentials to the saved-user list before the user picks a
                // button.
                SavedUsers.saveUser(SimpleUser(username = username, password = password))
                // 注册成功提醒绑定手机号
                DialogHelper.createWarmPromptDialog(
                    this, getString(R.string.bind_tel_tips),
                    getString(R.string.next_times),
                    getString(R.string.bind),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // Button 2 posts the credentials through RegisterEvent and closes the
                            // screen. Button 3 logs in right away with the same credentials and
                            // opens the bind-phone page afterwards.
                            if (which == 2){
                                EventBus.getDefault().post(RegisterEvent(username, password))
                                finish()

                            }else if (which == 3){
                                // 登录操作...
                                this@RegisterByUserNameActivity.password = password
                                // Login uses the key accountNumber, while registration used
                                // username. The password is encrypted here as well.
                                val map = RequestParams.commonParams(this@RegisterByUserNameActivity)
                                map["accountNumber"] = username
                                map["password"] = PasswordEncryptor.encrypt(password).orEmpty()
                                viewModel?.newLogin(map)?.observe(this@RegisterByUserNameActivity){userInfo->
                                    if (userInfo!=null){
                                        // Set before onLoginSuccess so that the later
                                        // onRegisterSuccess call opens the bind-phone page.
                                        isNeedBindTel = true
                                        onLoginSuccess(userInfo)
                                    }
                                }

                            }

                        }
                    }
                ).show()
            }
        }
        viewModel?.message?.observe(this){message->
            dismissProgressDialog()
            // Only what == 3 is shown to the user: obj goes into errorText and a toast, and the
            // toast casts obj to String. Other messages just close the progress dialog.
            if (message != null && message.what == 3) {
                runOnUiThread {
                    binding?.errorText?.text = message.obj.toString()
                    binding?.errorText?.visibility = View.VISIBLE
                }
                ToastUtils.showToast(
                    BaseApplication.baseApplication,
                    message.obj as String
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register_by_username
    }

    override fun getClassName(): String {
        return getString(R.string.register_by_username)
    }

    override fun onMessageReceived(msg: String?) {
    }

    override fun onPermissionInfo(msgInfo: UserPermissionInfo?) {
        // State "0" is ignored. Any other state, including a null one, refreshes the permission
        // map.
        if (msgInfo?.state != null && msgInfo.state == "0") {
            // state 为 0 时不处理
        } else {
            // msg is serialized to JSON and read back as Map<String, String>. This turns whatever
            // type msg holds into a string map stored globally in EventConstants.
            val gson = GsonBuilder().enableComplexMapKeySerialization()
                .create()
            if (msgInfo != null) {
                val msg = gson.toJson(msgInfo.msg)
                val type = object :
                    TypeToken<Map<String, String>>() {}.type
                EventConstants.userPermissionMap = gson.fromJson<Map<String, String>>(msg, type)
            }
        }
    }

    /**
     * 保存是否实名认证结果
     *
     * @param state 实名认证状态
     */
    private fun forwardAuthentication(state: Int?) {
        // Kotlin turns a null state into the string "null", so that text is stored rather than
        // nothing.
        ConfigManager.getInstance(this).putString("isAuthentication", state.toString())
    }

    private fun startOnekeyRegister() {
        TrackingEvent.trackEventWithValue(this, getString(R.string.login_page), "一键注册")
        showProgressDialog(getString(R.string.onekey_register_ing))
        // One-key registration sends only the common parameters; the server supplies the username
        // and password.
        val map = RequestParams.commonParams(this)
        viewModel?.oneKeyRegister(map)?.observe(this){
            onOnekeyRegisterSuccess(it)
        }

    }
    /**
     * The progress dialog and the isRegistering guard are cleared even when the entity is null. In
     * that case nothing else happens and no login starts.
     */
    private fun onOnekeyRegisterSuccess(oneKeyRegisterEntity: OnekeyRegisterEntity?) {
        dismissProgressDialog()
        isRegistering = false
        oneKeyRegisterEntity?.let {
            ConfigManager.getInstance(application).putString("register_user", "register")
            password = oneKeyRegisterEntity.password
            username = oneKeyRegisterEntity.username
            isOnekeyRegister=true
            // Inside apply, this is the Bundle holding the generated credentials. The dialog
            // receives both the activity and that bundle.
            Bundle().apply {
                putString("key_username",username)
                putString("key_password",password)
                val onekeyDialog = OnekeyRegisterDialog(this@RegisterByUserNameActivity,this)
                // Closing the dialog in any way triggers the refill and login below.
                onekeyDialog.setOnDismissListener {
                    refreshOnDialogDismiss(it)
                }
                onekeyDialog.show()
            }
        }
    }
    /**
     * 对话框关闭后回填一键注册的账号密码，并校验后调用登录接口
     *
     * [di] 对话框接口
     */
    protected fun refreshOnDialogDismiss(di: DialogInterface?) {
        // Puts the generated credentials into the form, so validateAndLogin reads them back the
        // same way as typed input.
        binding?.usernameEdit?.setText(username)
        binding?.passwordEdit?.setText(password)
        validateAndLogin()
    }

    private fun validateAndLogin() {

        // Trimming removes every character up to and including space at both ends. For example "
        // ab\t" becomes "ab", and the trimmed values replace the fields.
        username = binding?.usernameEdit?.text.toString().trim { it <= ' ' }
        password= binding?.passwordEdit?.text.toString().trim { it <= ' ' }

        // An empty username or password shows its message and stops before any login request or
        // progress dialog.
        if (TextUtils.isEmpty(username)) {
            binding?.hintText?.text = resources
                .getString(R.string.empty_username_or_tel)
            binding?.hintText?.visibility = View.VISIBLE
            return
        }

        if (TextUtils.isEmpty(password)) {
            binding?.errorText?.visibility = View.VISIBLE
            binding?.errorText?.text = resources
                .getString(R.string.empty_password)
            return
        }

        TrackingEvent
            .trackEventWithValue(this, getString(R.string.login_page), getString(R.string.login))

        // 调用登录接口（登录成功之后调用获取用户信息接口）...
        showProgressDialog(getString(R.string.loging_ing))

        val map = RequestParams.commonParams(this)
        map["accountNumber"] = username ?: ""
        // A null from the encryptor is sent as an empty string.
        map["password"] = PasswordEncryptor.encrypt(password) ?: ""

        // A non-null login result goes to onLoginSuccess. The profile it then requests arrives
        // later through the userInfo observer.
        viewModel?.newLogin(map)?.observe(this){userInfo->
            if (userInfo!=null){
                onLoginSuccess(userInfo)
            }else{
                dismissProgressDialog()
            }
        }

    }

    /**
     * 登录成功会调过来（处理登录成功之后需要处理的一些业务代码）
     *
     * @param userInfo 用户信息对象
     */
    fun onLoginSuccess(userInfo: BmUserInfo) {
        // Needs both a non-empty userInfo and a non-empty token; otherwise it only closes the
        // progress dialog. The token is copied into several global holders before the profile
        // request.
        if (!ObjectUtils.isEmpty(userInfo)) {
            if (!ObjectUtils.isEmpty(userInfo.userToken)) {
                userToken=userInfo.userToken
                // 缓存用户token
                BmConstants.userToken = userInfo.userToken?.token
                AppConfig.TransactionConstants.pendingTitle = BmConstants.userToken
                AppFlags.token = BmConstants.userToken
                SystemUserCache.setToken(userInfo.userToken?.token)

                // 调用用户信息接口刷新用户数据，结果由 userInfo 回调
                val map = RequestParams.userParams(this)
                map["token"] = userInfo.userToken?.token ?: ""
                // The result is not observed here. It arrives through viewModel.userInfo in
                // observe() and ends in onRegisterSuccess.
                viewModel?.byTokenGetUserInfo(map)

            } else {
                dismissProgressDialog()
            }
        } else {
            dismissProgressDialog()
        }
    }
    /**
     * 登录成功返回用户数据
     */
    private fun onRegisterSuccess(userInfo: BmNewUserInfo) {
        // Runs with the profile fetched by token after a login, whichever path started it. It
        // relies on userToken and password already set by the login step.
        isRegistering = false
        dismissProgressDialog()

        if (!ObjectUtils.isEmpty(userInfo)) {
            TrackingEvent
                .trackEventWithValue(this, "用户登录", userInfo.username?:"")
            val permissionPresenter = UserPermissionPresenter(this@RegisterByUserNameActivity, this)


            // Cleared first so that the new request below repopulates it through onPermissionInfo,
            // without entries from an earlier account.
            EventConstants.userPermissionMap = null

            ToastUtils.showToast(this@RegisterByUserNameActivity, getString(R.string.login_success))
            /**存储用户基本信息  */
            SystemUserCache.setUserId(userInfo.userId)
            SystemUserCache.setUserName(userInfo.username)
            SystemUserCache.setUpdUsername(userInfo.usernameStatus)
            SystemUserCache.setPassword(password)
            SystemUserCache.setBirthday(userInfo.birthday)
            SystemUserCache.setNickname(userInfo.nickname)
            SystemUserCache.setSex(userInfo.sex.toString())
            SystemUserCache.setTel(userInfo.phone)
            SystemUserCache.setWechatStatus(userInfo.wechatStatus)
            SystemUserCache.setQqStatus(userInfo.qqStatus)
            SystemUserCache.setSinaStatus(userInfo.weiboStatus)
            SystemUserCache.setRealNameAuthentication(userInfo.realNameAuthentication)
            SystemUserCache.setHeadUrl(userInfo.avatar)
            SystemUserCache.setLoginStatus(true)
            SystemUserCache.setDiscountPlan(userInfo.discountPlan)
            SystemUserCache.setContactInformation(
                userInfo.contact
            )
            SystemUserCache.setNicknameAuditState(userInfo.nicknameAuditState)
            SystemUserCache.setAuditingNickname(userInfo.auditingNickname)
            SystemUserCache.setAvatarAuditState(userInfo.avatarAuditState)
            SystemUserCache.setAuditingAvatar(userInfo.auditingAvatar)
            SystemUserCache.setAuditLimitDays(userInfo.limitDays)
            SystemUserCache.setCountryIdentityStatus(userInfo.countryIdentityStatus)

            // A missing token gives empty strings for both the token and survivalTime. The
            // timestamp is in whole seconds, for example 1700000000123 ms becomes "1700000000".
            val token: String? = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.token
            }
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val survivalTime = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.expiresIn.toString()
            }
            UserSession.saveAccountRecord(
                userInfo.username,
                password,
                ChannelHelper.getChannel(this),
                ChannelHelper.getNumericChannelId(this),
                token,
                timestamp,
                survivalTime
            )

            EventBus.getDefault().post(LoginComplete(true))
            EventBus.getDefault().post(UserStateEvent(true))
            // Only after one-key registration are the generated credentials posted again, so the
            // login screen can fill them in.
            if (isOnekeyRegister){
                // 一键注册完后需要修改登录界面账号密码
                EventBus.getDefault().post(
                    OnekeyRegisterEntity(
                        username = username ?: "",
                        password = password ?: "",
                        ""
                    )
                )
            }

            // 上报个推注册...
            val isPushClientId = PrefsStore.getStringWithDefault(
                "pushClientId", ""
            )
            // Push registration runs only when a pushClientId is stored. The userId, client id and
            // package name are added only when each is non-empty.
            if (!TextUtils.isEmpty(isPushClientId)) {
                // 个推上报
                val pushParam = RequestParams.userParams(this)
                pushParam["token"] = token ?: ""
                if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.userId.toString())) {
                    pushParam["userId"] = SystemUserCache.loadCache()?.userId.toString()
                }
                if (!TextUtils.isEmpty(PrefsStore.getCommonString("pushClientId"))) {
                    pushParam["getuiClientId"] =
                        PrefsStore.getCommonString("pushClientId")
                }
                val packageName = PackageHelper.getPackageName(this)
                if (!TextUtils.isEmpty(packageName)) {
                    pushParam["packageName"] = packageName
                }
                viewModel?.sendPushClientId(pushParam)
            }
            // The result returns asynchronously through onPermissionInfo.
            permissionPresenter.requestUserPermission()

            // 获取实名认证认证信息
            if (!TextUtils.isEmpty(SystemUserCache.loadCache()?.token)) {
                val responseParams = RequestParams.userParams(this)
                responseParams["token"] = SystemUserCache.loadCache()?.token?:""
                viewModel?.checkUser(responseParams)?.observe(this){
                    forwardAuthentication(it)
                }
            }

            SavedUsers.saveUser(
                SimpleUser(
                    username = userInfo.username,
                    password = password
                )
            )
            // Closes this screen and any open LoginActivity, and clears its static reference.
            // BindTelActivity is started afterwards from the finishing activity.
            finish()
            LoginActivity.instance?.finish()
            LoginActivity.instance = null

            // 是否要跳转到绑定手机号页面
            if (isNeedBindTel) {
                ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",this)

            }
        }
    }
    /**
     * Lets other code read or preset whether onRegisterSuccess should open BindTelActivity.
     */
    fun getNeedBindTel(): Boolean {
        return isNeedBindTel
    }

    fun setNeedBindTel(needBindTel: Boolean) {
        isNeedBindTel = needBindTel
    }
    /**
     * 调用拖动验证功能，验证通过后提交注册
     */
    private fun showSliderVerify(map: MutableMap<String, Any>) {
        // A passed slider adds imageCodeTarget and xWidth, as a string, to the map that already
        // holds the username and encrypted password, then calls registerName. Its result comes
        // back through code and message. A failed check closes the progress dialog opened before
        // the username check.
        val sliderVerifyDialog = SliderVerifyDialog()
        sliderVerifyDialog.onResult = { isValidate, imageCodeTarget, xWidth->
            if (isValidate){
                map["imageCodeTarget"] = imageCodeTarget
                map["xWidth"] = xWidth.toString()
                viewModel?.registerName(map)
            }else{
                dismissProgressDialog()
            }
        }
        sliderVerifyDialog.show(supportFragmentManager, "sliderVerify")

    }


}
