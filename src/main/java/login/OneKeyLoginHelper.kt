/*
 * Drives a singleton one-key phone login page and the third-party logins started from it, then
 * stores the resulting session. openOneKeyActivity has to run first: it stores the activity and
 * lifecycle owner, registers with EventBus and opens the auth page, and loginWithPlatform,
 * loginWithConfig and openPasswordCheck return early while no lifecycle owner is set. A one-key
 * token goes through loginWithThirdPartyToken. QQ and Weibo go through authListener, and WeChat
 * goes through loginWithConfig, launchWechatAuth and the wxLogin event, with these paths ending in
 * loginWithPlatform. A reply that carries a token stores it in userToken, and one with user detail
 * goes to saveUserInfo, which fills SystemUserCache, posts login events and then either confirms
 * success or generates a password.
 */
package login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pellanix.greendaolib.bean.BmUserToken
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.GsonBuilder
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.bean.UserPermissionInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import contract.UserPermissionView
import presenter.UserPermissionPresenter
import app.util.ActivityStarter
import app.util.AppInfo2 as ChannelHelper
import app.util.DateUtils
import app.util.GsonUtils
import app.util.KvStore
import app.util.PackageHelper
import app.util.PasswordEncryptor
import app.util.RequestParams
import app.util.SavedUsers
import app.util.ToastUtils
import app.util.TrackingEvent
import app.base.BaseApplication
import app.config2.AppConfig
import app.dialog4.DialogHelper
import app.dialog4.PasswordDialog
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.util2.AccountStore as LocalRecordStore
import app.constants.EventConstants
import com.google.gson.reflect.TypeToken
import usercenter.vm.LoginVM
import app.event.BindEvent
import app.event.RefreshEvent
import app.event.UserStateEvent
import app.event.WxAuthResp
import flags.AppFlags
import com.torvenix.pellanix.usercenter.R

/**
 * Serves as the auth page's button handler through LoginActions and as the receiver of the
 * permission query through UserPermissionView; the private constructor means instances come only
 * from getInstance.
 */
class OneKeyLoginHelper private constructor() : LoginActions, UserPermissionView {
    /**
     * Set by openOneKeyActivity and cleared by release; toasts, request params and activity
     * launches read it and accept null.
     */
    private var activity: Activity? = null
    /**
     * Built lazily by showLoadingDialog and set back to null by dismissDialog, so each dismissal
     * forces a new dialog on the next show.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Shared by every server call in this helper; openOneKeyActivity observes its errorLiveData.
     */
    private var loginViewModel: LoginVM? = LoginVM()
    /**
     * Token from the latest login reply; saveUserInfo and openPasswordCheck read it, so both reply
     * handlers assign it before calling saveUserInfo.
     */
    private var userToken: BmUserToken? = null
    /**
     * Platform tag of the current third-party login, assigned just before loginWithPlatform is
     * called.
     */
    private var loginType: String? = null
    /**
     * Lives on the singleton, so each later WeChat event is compared with the code from the
     * previous login.
     */
    private var lastWxCode: String? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Tracks the auth page's agreement checkbox; the WeChat, QQ and Weibo handlers refuse to
     * proceed while it is false.
     */
    private var agreementChecked = false

    var pendingText: String? = null

    companion object {
        /**
         * Holds the one helper for the process, along with the activity it stores until release
         * runs.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: OneKeyLoginHelper? = null

        /**
         * Creates the helper on the first call and returns that same object afterwards; the
         * declared nullable result is never null after this check.
         */
        fun getInstance(): OneKeyLoginHelper? {
            if (instance == null) {
                instance = OneKeyLoginHelper()
            }
            return instance
        }

    }
    /** 保存用户信息 */
    fun saveUserInfo(userInfo: BmNewUserInfo) {
        // Only built when an activity is set; it reports back through onPermissionInfo after
        // requestUserPermission.
        val loginFlowHelper = activity?.let { UserPermissionPresenter(it, this) }

        // Stays null; it is only the fallback toast text when no activity is set.
        var content: String? = null
        // Clears the previous user's permission map before requestUserPermission fetches the new
        // one.
        EventConstants.userPermissionMap = null
        SystemUserCache.setUserId(userInfo.userId)
        SystemUserCache.setUserName(userInfo.username)
        SystemUserCache.setUpdUsername(userInfo.usernameStatus)
        // The cache gets an empty password; a password is only known here after openPasswordCheck
        // generates one.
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
        var token = ""
        var createTime = ""
        var valTime = ""
        // The account record is written only while a token is held. createTime is whole seconds,
        // for example 1700000000123 ms becomes "1700000000", and valTime is expiresIn as text.
        if (ObjectUtils.isNotEmpty(userToken)) {
            token = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.token ?: ""
            }
            createTime = (System.currentTimeMillis() / 1000).toString()
            valTime = if (TextUtils.isEmpty(userToken?.token)) {
                ""
            } else {
                userToken?.expiresIn.toString()
            }
            // Saved with an empty password here; the loop below saves it again with a stored
            // password for a matching username.
            LocalRecordStore.saveAccountRecord(userInfo.username, "", ChannelHelper.getChannel(activity), ChannelHelper.getNumericChannelId(activity), token, createTime, valTime)
        }

        // Posted before the permission request and the password step, so listeners see the login
        // even if later steps fail.
        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(UserStateEvent(true))
        EventBus.getDefault().post(RefreshEvent())
        EventBus.getDefault().post(BindEvent(true))

        loginFlowHelper?.requestUserPermission()

        // A passwordStatus of 0 leads to openPasswordCheck; any other value shows the success
        // toast and looks for a stored password.
        if (userInfo.passwordStatus != 0) {
            ToastUtils.showToast(activity, activity?.getString(R.string.login_success) ?: content)

            val arrayList = SavedUsers.loadUsers()
            if (arrayList.isNotEmpty()) {
                for (user in arrayList) {
                    // Each saved entry whose username matches, while a token is held, rewrites the
                    // account record with that entry's password.
                    if (TextUtils.equals(user.username, userInfo.username) && ObjectUtils.isNotEmpty(userToken)) {
                        LocalRecordStore.saveAccountRecord(userInfo.username, user.password, ChannelHelper.getChannel(activity), ChannelHelper.getNumericChannelId(activity), token, createTime, valTime)
                    }
                }
            }

        } else {
            openPasswordCheck()
        }
    }

    /**
     * Receives the QQ and Weibo authorization results requested by fetchPlatformInfo; any other
     * platform completes without a login request.
     */
    var authListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            // dismissDialog removes the loading dialog shown before authorization and, through
            // closeAuthPage, the auth page.
            dismissDialog()
        }

        override fun onComplete(platform: SHARE_MEDIA, i: Int, data: Map<String, String>) {
            dismissDialog()
            activity?.let {
                ToastUtils.showNewToast(it, it.getString(R.string.authorize_success))

                val params: MutableMap<String, Any>
                when (platform) {
                    // Translates the platform's user map into server fields; missing keys are sent
                    // as empty strings.
                    SHARE_MEDIA.QQ, SHARE_MEDIA.SINA -> {
                        params = RequestParams.getObjectParams(activity)
                        params["autogenerationUsername"] = "true"
                        params["openId"] = data["uid"] ?: ""
                        params["unionId"] = data["unionid"] ?: ""
                        params["accessToken"] = data["accessToken"] ?: ""
                        // Expiration is set 30 days ahead: 30 * 24 * 3600 * 1000 = 2,592,000,000
                        // ms added to the current time, then formatted by DateUtils.
                        params["expirationTime"] = DateUtils.formatTimestamp(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
                        params["nickname"] = data["name"] ?: ""
                        params["avatar"] = data["iconurl"] ?: ""
                        // Gender text 男 maps to "1", 女 to "0", and anything else, including a
                        // missing value, to "-1".
                        if ("男" == data["gender"]) {
                            params["sex"] = "1"
                        } else if ("女" == data["gender"]) {
                            params["sex"] = "0"
                        } else {
                            params["sex"] = "-1"
                        }

                        showLoadingDialog(activity)
                        // QQ gets qqTag and Sina gets weiboTag; since loginType was just assigned,
                        // the wechatTag fallback below is not reached on this path.
                        loginType = if (platform == SHARE_MEDIA.QQ) AppConfig.qqTag else AppConfig.weiboTag
                        loginWithPlatform(loginType ?: AppConfig.wechatTag, params)
                    }

                    else -> {}
                }
                //解绑第三方平台
                UMShareAPI.get(activity).deleteOauth(activity, platform, null)
            }
        }

        // Shows a failure toast and logs the throwable; no login request is made.
        override fun onError(platform: SHARE_MEDIA, i: Int, t: Throwable) {
            dismissDialog()
            Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show()
            Log.e("data", "" + t)
        }

        override fun onCancel(platform: SHARE_MEDIA, i: Int) {
            dismissDialog()
            Toast.makeText(activity, "关闭授权", Toast.LENGTH_SHORT).show()
            Log.e("data", "关闭授权")
        }
    }

    /** 使用第三方用户token登录 */
    fun loginWithThirdPartyToken(thirdPartyToken: String) {
        // Sends the one-key token with packageName and autogenerationUsername to phoneFlash.
        // observeForever runs even when no lifecycle owner is set, unlike the other reply
        // observers.
        val stringStringHashMap = RequestParams.getStringParams(activity)
        stringStringHashMap["packageName"] = PackageHelper.getPackageName(activity ?: BaseApplication.baseApplication)
        stringStringHashMap["thirdPartyToken"] = thirdPartyToken
        stringStringHashMap["autogenerationUsername"] = "true"
        loginViewModel?.phoneFlash(stringStringHashMap)?.observeForever { bmUserInfo: BmUserInfo? ->
            if (bmUserInfo != null) {
                // The token is stored first because saveUserInfo reads userToken when it builds
                // the account record.
                if (!ObjectUtils.isEmpty(bmUserInfo.userToken)) {
                    userToken = bmUserInfo.userToken
                    SystemUserCache.setToken(bmUserInfo.userToken?.token)
                    AppConfig.userToken = bmUserInfo.userToken?.token
                }
                if (!ObjectUtils.isEmpty(bmUserInfo.userDetail)) {
                    bmUserInfo.userDetail?.let { saveUserInfo(it) }
                }
            }
            // Runs for null and non-null replies alike, so the loading dialog and auth page close
            // either way.
            dismissDialog()
        }
    }

    /** 调闪验的登录页面 */
    fun openOneKeyActivity(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Marks the auth page as showing; closeAuthPage sets the flag back to false.
        KvStore.putValue("login_isShow", true)
        this.lifecycleOwner = lifecycleOwner
        // Registration is guarded because the singleton may still be registered from an earlier
        // open; wxLogin only receives events while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.activity = activity
        // The page configuration comes from OneKeyLoginUi, which receives this helper.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(activity?.let { OneKeyLoginUi.buildUiConfig(it, this@OneKeyLoginHelper) }, null)
        // Reset before the listener is installed, so every newly opened page starts unchecked.
        agreementChecked = false
        OneKeyLoginManager.getInstance().setActionListener { actionType: Int, code: Int, obj: String ->
            // 2：隐私协议勾选框
            if (actionType == 2) {
                // Any nonzero code counts as checked; zero counts as unchecked.
                agreementChecked = code != 0
            }
        }
        // The first callback reports the page opening: any code other than 1000 unregisters from
        // EventBus and falls back to LoginActivity.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { code: Int, result: String ->
            if (code != 1000) {
                //跳转到APP具体位置
                EventBus.getDefault().unregister(this@OneKeyLoginHelper)
                ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", activity)
            }
        }) { code: Int, result: String ->
            when (code) {
                // In the result callback, 1000 carries a JSON body whose token field goes to
                // loginWithThirdPartyToken; every other code only dismisses.
                1000 -> {
                    // A body that fails to parse ends in the catch, which dismisses without
                    // sending a request.
                    try {
                        val jObjec = JSONObject(result)
                        val token = jObjec.optString("token")
                        loginWithThirdPartyToken(token)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        dismissDialog()
                    }
                }
                1011 -> dismissDialog()
                else -> dismissDialog()
            }
        }

        // Observed with the caller's lifecycle, so server errors reach showErrorMessage only while
        // that owner is active.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            loginViewModel?.errorLiveData?.observe(lifecycleOwner) { error: ApiException? ->
                showErrorMessage(error?.errorMsg)
            }
        }
    }

    /** 显示错误消息  */
    private fun showErrorMessage(thr: String?) {
        // Any error also closes the loading dialog and auth page through dismissDialog; an empty
        // or null message shows no toast.
        dismissDialog()
        if (!TextUtils.isEmpty(thr)) {
            ToastUtils.showToast(BaseApplication.baseApplication, thr)
        }
    }

    /** 关闭闪验登录页弹窗 */
    fun closeAuthPage() {
        // Removes every SDK listener, including the checkbox listener, so a new openOneKeyActivity
        // call is needed to reinstall them; dismissDialog also calls this.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
        KvStore.putValue("login_isShow", false)
    }

    /** 调用账号密码修改 */
    private fun openPasswordCheck() {
        // Without a lifecycle owner or view model, nothing happens, and the success toast is
        // skipped as well.
        val localLifecycleOwner = lifecycleOwner ?: return
        val localLoginViewModel = loginViewModel ?: return

        val hashMap = RequestParams.getObjectParams(activity)
        // The password is generated locally and sent encrypted with the current token, while the
        // plain value is kept for the record and dialog.
        val password: String = TextFormatter.randomPassword()
        hashMap["token"] = userToken?.token ?: ""
        val encode = PasswordEncryptor.encrypt(password)
        // A null result from encrypt is sent as an empty string.
        hashMap["password"] = encode.orEmpty()
        localLoginViewModel.setPassword(hashMap)?.observe(localLifecycleOwner) { data: String? ->
            if (data != null && TextUtils.equals(data, "success")) {
                //账号密码埋点
                if (ObjectUtils.isNotEmpty(userToken)) {
                    // Only the exact reply "success" reaches this point; the record is written
                    // with the generated password, using the username that saveUserInfo cached.
                    val token: String = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token ?: ""
                    val createTime: String = (System.currentTimeMillis() / 1000).toString()
                    val valTime: String = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
                    val user = SystemUserCache.loadCache()
                    LocalRecordStore.saveAccountRecord(user?.userName, password, ChannelHelper.getChannel(activity), ChannelHelper.getNumericChannelId(activity), token, createTime, valTime)
                }

                val user = SystemUserCache.loadCache()
                // Also kept in SavedUsers, which saveUserInfo searches on later logins for a
                // matching username.
                SavedUsers.saveUser(SimpleUser((user?.userName), password))
                activity?.apply {
                    // Posted to the UI thread and skipped when the activity is finishing.
                    if (!isFinishing) runOnUiThread { showPasswordDialog(this, password) }
                }
            } else {
                ToastUtils.showToast(activity, "密码生成失败，请重试")
            }
        }
    }

    /** 弹窗显示账号密码 */
    private fun showPasswordDialog(mContext: Activity, pw: String) {
        // A missing cached user leaves the username empty in the dialog.
        val user = SystemUserCache.loadCache()
        val username = user?.userName ?: ""

        DialogHelper.createAccountDialog(mContext, username, pw, object : PasswordDialog.OnButtonClickListener {
            override fun onButtonClick(dialog: PasswordDialog?, which: Int) {
                // Button 1 only dismisses; button 3 opens SetAccountPwActivity with the username
                // and generated password as extras, without dismissing the dialog; any other value
                // does nothing.
                when (which) {
                    1 -> dialog?.dismiss()
                    3 -> {
                        //去账号设置修改密码
                        val extrasBundle = Bundle()
                        extrasBundle.putString(AppFlags.getSRegisterAccount, SystemUserCache.loadCache()?.userName)
                        extrasBundle.putString(AppFlags.getSRegisterPassword, pw)
                        ActivityStarter.startActivityWithExtras(extrasBundle, "com.torvenix.pellanix.usercenter.ui.activity.SetAccountPwActivity", mContext)
                    }
                }
            }
        }).show()
    }

    /** 使用第三方平台token登录 */
    fun loginWithPlatform(platformTag: String, params: Map<String, Any?>?) {
        // Returns silently without a lifecycle owner or view model; a null params map throws at
        // the !! below.
        val localLifecycleOwner = lifecycleOwner ?: return
        val localLoginViewModel = loginViewModel ?: return

        localLoginViewModel.thirdPartyLogin(platformTag, params!!)?.observe(localLifecycleOwner) { bmUserInfo: BmUserInfo? ->
            if (bmUserInfo != null) {
                // Both branches dismiss, so any reply closes the loading dialog and the auth page.
                dismissDialog()
                if (!ObjectUtils.isEmpty(bmUserInfo.userToken)) {
                    userToken = bmUserInfo.userToken
                    SystemUserCache.setToken(bmUserInfo.userToken?.token)
                    AppConfig.userToken = bmUserInfo.userToken?.token
                }
                if (!ObjectUtils.isEmpty(bmUserInfo.userDetail)) {
                    bmUserInfo.userDetail?.let { saveUserInfo(it) }
                }
            } else {
                dismissDialog()
            }
        }
    }

    /** 显示登录dialog */
    fun showLoadingDialog(activity: Activity ?) {
        // Reuses an existing dialog; a new one is created only when none exists and an activity is
        // given.
        if (loadingDialog == null && activity != null) {
            loadingDialog = DialogHelper.createProgressDialog(activity, activity.getString(R.string.please_wait)).create()
        }
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(true)
        // With a null activity, any existing dialog is still shown; only a finishing activity
        // suppresses it.
        if (activity == null || !activity.isFinishing) {
            loadingDialog?.show()
        }
    }
    /** 取消dialog */
    private fun dismissDialog() {
        // The reference is cleared after dismissing so the next show builds a new dialog;
        // closeAuthPage runs even when no dialog existed.
        loadingDialog?.apply {
            dismiss()
            loadingDialog = null
        }
        closeAuthPage()
    }


    /** QQ/微博授权  */
    private fun fetchPlatformInfo(media: SHARE_MEDIA, listener: UMAuthListener?) {
        // Results arrive on the given listener; every caller here passes authListener.
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener)
    }

    override fun onVerificationCodeLogin() {
        // Closes the auth page before opening the verification-code screen.
        closeAuthPage()
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.VerificationCodeLoginActivity", activity)
    }

    override fun onWechatLogin() {
        // Needs the agreement checkbox. The page closes before the install check, so it also
        // closes when WeChat is missing; with WeChat installed, the server configuration is
        // fetched first.
        if (!agreementChecked) {
            ToastUtils.showToastResId(R.string.check_agreement)
        } else {
            activity?.let {
                TrackingEvent.trackEventWithValue(it, it.getString(R.string.login_page), it.getString(R.string.wx_login))
            }
            closeAuthPage()
            if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                val params = RequestParams.getConfigParams(activity)
                params["packageName"] = PackageHelper.getPackageName(activity ?: BaseApplication.baseApplication)

                loginWithConfig(AppConfig.wechatTag, params)
            } else {
                Toast.makeText(activity, activity?.getString(R.string.please_install_wx), Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onQqLogin() {
        // With the box checked but no activity set, nothing happens, not even the page closing.
        if (!agreementChecked) {
            ToastUtils.showToastResId(R.string.check_agreement)
        } else {
            activity?.let {
                TrackingEvent.trackEventWithValue(it, it.getString(R.string.login_page), it.getString(R.string.qq_login))
                closeAuthPage()
                showLoadingDialog(activity)
                fetchPlatformInfo(SHARE_MEDIA.QQ, authListener)
            }
        }
    }

    override fun onAccountLogin() {
        closeAuthPage()
        // Unregisters because the account page takes over; the next openOneKeyActivity registers
        // again.
        EventBus.getDefault().unregister(this)
        ActivityStarter.startActivity("com.torvenix.pellanix.mvp.ui.activity.user.LoginActivity", activity)
    }

    override fun onWeiboLogin() {
        // The agreement check sits inside the activity check, so a null activity gives no toast at
        // all.
        activity?.let { hactivity ->
            if (!agreementChecked) {
                ToastUtils.showToastResId(R.string.check_agreement)
            } else {
                TrackingEvent.trackEventWithValue(hactivity, hactivity.getString(R.string.login_page), hactivity.getString(R.string.weibo_login))
                closeAuthPage()
                showLoadingDialog(activity)
                fetchPlatformInfo(SHARE_MEDIA.SINA, authListener)
            }
        }
    }

    override fun onPermissionInfo(msgInfo: UserPermissionInfo?) {
        // A null reply or state "0" leaves the map null, as saveUserInfo set it.
        if (msgInfo == null || (msgInfo.state != null && msgInfo.state == "0")) {
            return
        } else {
            // msg is serialized and parsed back to turn it into a Map<String, String>.
            val gson = GsonBuilder().enableComplexMapKeySerialization().create()
            EventConstants.userPermissionMap = gson.fromJson(
                gson.toJson(msgInfo.msg),
                object : TypeToken<Map<String, String>>() {}.type
            )
        }
    }

    override fun onMessageReceived(message: String?) {}

    /** 处理微信回调消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLogin(baseResp: WxAuthResp) {
        // Events with a null resp are ignored entirely.
        if(baseResp.resp != null) {
            val event = baseResp.resp
            // 校验 code 唯一性：相同则重复消息，直接丢弃，不清空也不发起请求
            if (!TextUtils.isEmpty(lastWxCode) && TextUtils.equals(lastWxCode, event.code)) return
            // Recorded before the request, so a repeat of this code is dropped even if this
            // request later fails.
            lastWxCode = event.code
            loginType = AppConfig.wechatTag

            // 显示 loading
            showLoadingDialog(activity)

            // Sends the response's code, state, lang and country to loginWithPlatform under
            // wechatTag.
            val params: MutableMap<String, Any> = RequestParams.getObjectParams(activity)
            params["packageName"] = PackageHelper.getPackageName(activity ?: BaseApplication.baseApplication)
            params["autogenerationUsername"] = "true"

            params["code"] = event.code
            params["state"] = event.state
            params["lang"] = event.lang
            params["country"] = event.country

            loginWithPlatform(loginType ?: AppConfig.wechatTag, params)
        }
    }

    /** 查询第三方平台的参数信息  */
    fun loginWithConfig(type: String, params: Map<String, Any?>?) {
        // Returns silently without a lifecycle owner or view model; a null params map is sent as
        // an empty map.
        val localLifecycleOwner = lifecycleOwner ?: return
        val localLoginViewModel = loginViewModel ?: return

        // A null configuration reply does nothing, so no WeChat request is made.
        localLoginViewModel.configuration(type, params ?: emptyMap())?.observe(localLifecycleOwner) { bmUserInfo: ConfigurationInformationInfo? -> bmUserInfo?.let { launchWechatAuth(it) } }
    }

    /** 启动微信登录 */
    private fun launchWechatAuth(result: ConfigurationInformationInfo) {
        // The request carries the scope and state returned by the server configuration; nothing is
        // sent for an empty configuration.
        if (!ObjectUtils.isEmpty(result)) {
            // 创建微信IWXAPI对象
            AppConfig.defaultTrueBoolean = true
            val api: IWXAPI = WXAPIFactory.createWXAPI(activity, activity?.getString(R.string.wx_share_appid), true)
            // 将应用的appid注册到微信
            api.registerApp(activity?.getString(R.string.wx_share_appid))
            // 微信登录请求
            val req = SendAuth.Req()
            req.scope = result.scope
            req.state = result.state
            api.sendReq(req)
        }
    }

    /** 清空资源,防止内存泄漏 */
    fun release(){
        // Clears only the activity and lifecycle owner; the EventBus registration, dialog and
        // userToken stay, and calls that need the lifecycle owner then return early.
        activity = null
        lifecycleOwner = null
    }
}
