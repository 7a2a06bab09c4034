/*
 * Restores a user session in the background by choosing stored credentials or a token, sending
 * password, token or one-key-registration requests through the view model, and saving the returned
 * profile into the user cache and account record. Responses reach LiveData observers attached in
 * onCreate, which pass each one to a handler method that either chains the next request or
 * schedules a retry on the looper handler. The credential fields, the token and both retry
 * counters are shared across these callbacks. A saved profile posts login events, sends push and
 * user checks, then stops the service.
 */
package com.torvenix.pellanix.usercenter.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.config2.AppConfig
import app.download3.ApkIndex
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache as UserInfo2
import app.event.UserStateEvent
import flags.AppFlags
import app.storage.StoragePermissionHelper
import app.config.AppConfig.TransactionConstants
import app.util.AccountSyncUtils
import app.util.AgreementUrls
import app.util.AppInfo2
import app.util.KvStore
import app.util.PackageHelper
import app.util.PasswordEncryptor
import app.util.PrefsStore
import app.util.PublicParams
import app.util.SavedUsers
import app.util.TrackingEvent
import app.util2.AccountStore as UserRecordStore
import com.pellanix.greendaolib.bean.BmUserToken
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.eventbus.usercenter.PushInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.bean.useinfo.OnekeyRegisterEntity
import com.torvenix.pellanix.usercenter.event.LoginOrRegisterFailEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import usercenter.vm.LoginServiceVM

/**
 * 后台登录服务：一键注册、自动登录、刷新 token 及推送绑定，失败时重试
 */
class LoginService : LifecycleService() {

    /**
     * Credentials currently being used; saveUserInfo writes this password, not one from the
     * response, so it must be set before a profile arrives.
     */
    private var userName: String? = null
    private var password: String? = null
    /**
     * Last token received; saveUserInfo writes the account record only when this is non-empty.
     */
    private var userToken: BmUserToken? = null
    /**
     * Counts login retries; it is reset to 0 on a login response carrying a token or when the
     * limit triggers failure.
     */
    private var loginRetryCount = 0
    private var registerRetryCount = 0
    private var viewModel: LoginServiceVM? = null

    /**
     * Bound to the looper of the thread that builds the service; without a looper it is null and
     * every handler?. call does nothing.
     */
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }

    companion object {
        const val DELAY_MS_LOGIN = 2000
        const val DELAY_MS_REGISTER = 2000
        /**
         * With a limit of 2, login gets two attempts: counts 0 and 1 send requests and count 2
         * fails; registration sends three requests because the counter is checked before it is
         * incremented.
         */
        const val MAX_RETRY_COUNT = 2
    }

    override fun onCreate() {
        super.onCreate()
        // The view model must exist before observeViewModel, which reaches it through safe calls.
        viewModel = LoginServiceVM()
        observeViewModel()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing callbacks keeps pending retries from running reLogin or requestAppInfo after
        // the service is gone.
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
    }

    // 推送事件
    @Subscribe
    fun onEventPushService(pushInfo: PushInfo) {
        val currentUser = UserInfo2.loadCache()
        // A missing cache or a user id of -1 means no logged-in user, so no binding is sent.
        if (currentUser == null || currentUser.userId == -1L) return

        // Token and userId are added to the user parameter map before the push client id and
        // package name.
        val params = PublicParams.userParams(this)
        if (!TextUtils.isEmpty(UserInfo2.loadCache()?.token)) params["token"] = UserInfo2.loadCache()?.token ?: ""
        // toString on a null id yields "null", which is not empty, so the userId entry is always
        // set here.
        if (!TextUtils.isEmpty(UserInfo2.loadCache()?.userId.toString())) params["userId"] = UserInfo2.loadCache()?.userId.toString()
        if (!TextUtils.isEmpty(pushInfo.pushClientId)) pushInfo.pushClientId?.let { params["getuiClientId"] = it }

        val packageName = PackageHelper.getPackageName(this)
        if (!TextUtils.isEmpty(packageName)) params["packageName"] = packageName

        // Binds the push client id to the cached user only when a PushInfo event arrives after
        // login.
        viewModel?.sendPushClientId(params)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // 渠道开关及登录触发
        if (TextUtils.equals("baidu", AppInfo2.getChannel(this)) || TextUtils.equals("baidu2", AppInfo2.getChannel(this))) {
            viewModel?.getVowSwitch("mod_switch")
        }
        // Each start command runs reLogin again, including restarts the system makes because of
        // START_STICKY.
        reLogin()
        return Service.START_STICKY
    }

    /** 请求一键注册 */
    private fun requestAppInfo() {
        // Sends only base parameters; the response ends up in handleOnekeyRegister through its
        // observer.
        val params = PublicParams.baseParams(applicationContext)
        viewModel?.oneKeyRegister(params)
    }

    /** 登录重试或失败处理 */
    private fun reLogin() {
        // Entered on every retry, so the limit is checked before any new request is made.
        if (loginRetryCount >= MAX_RETRY_COUNT) {
            loginRetryCount = 0
            // Dropping queued callbacks and clearing the cache leaves no retry pending and no
            // stale user before LoginOrRegisterFailEvent is posted.
            handler?.removeCallbacksAndMessages(null)
            UserInfo2.clearUserInfo()
            EventBus.getDefault().post(LoginOrRegisterFailEvent(true))
            return
        }

        // The flag is saved before the coroutine starts, so later calls skip the sync even if this
        // one fails.
        if (StoragePermissionHelper.hasStoragePermission(this) && !KvStore.getBoolean(AppConfig.AUTOMATIC_SYNCHRONIZED)) {
            KvStore.putValue(AppConfig.AUTOMATIC_SYNCHRONIZED, true)
            lifecycleScope.launch { AccountSyncUtils.syncAccounts() }
        }

        // The stored account record comes first: username and password go to autoLogin; a token
        // with a username but no password goes to token login; otherwise the cache is tried the
        // same way. If nothing matches, no request is sent and no retry is scheduled.
        val userInfo = UserRecordStore.query()
        if (!TextUtils.isEmpty(userInfo.username) && !TextUtils.isEmpty(userInfo.password)) {
            userName = userInfo.username
            password = userInfo.password
            autoLogin(userName, password)
        } else if (!TextUtils.isEmpty(userInfo.token) && !TextUtils.isEmpty(userInfo.username) && TextUtils.isEmpty(userInfo.password)) {
            loginWithToken(userInfo.token)
        } else {
            val cachedUser = UserInfo2.loadCache()
            val cachedToken = cachedUser?.token
            val cachedUsername = cachedUser?.userName
            val cachedPassword = cachedUser?.password
            if (!TextUtils.isEmpty(cachedUsername) && !TextUtils.isEmpty(cachedPassword)) {
                autoLogin(cachedUsername, cachedPassword)
            } else if (!cachedToken.isNullOrEmpty()) {
                loginWithToken(cachedToken)
            }
        }
    }

    /** 根据本地 token 刷新或重新登录 */
    private fun autoLogin(userName: String?, password: String?) {
        val userInfo = UserRecordStore.query()
        // The token is reused only if both the token and its landing time were recorded; otherwise
        // a password login runs.
        if (!TextUtils.isEmpty(userInfo.token) && !TextUtils.isEmpty(userInfo.landingTime)) {
            // Seconds since the token was saved. Example: landing 1000, now 5000 gives 4000; with
            // expires 7200 the limit is 6600, so the token path is taken. A missing expires parses
            // as 0, so the limit becomes -600 and a password login follows.
            val lastTime = System.currentTimeMillis() / 1000 - TextFormatter.toLongOrDefault(userInfo.landingTime, 0)
            val expires = TextFormatter.toLongOrDefault(userInfo.expires, 0)
            if (lastTime > expires - 10 * 60) {
                loginWithPassword(userName, password)
            } else {
                val currentName = UserInfo2.loadCache()?.userName ?: ""
                // A valid token is used only when the cached username matches the account being
                // logged in.
                if (!TextUtils.isEmpty(currentName) && TextUtils.equals(currentName, userName)) loginWithToken(userInfo.token)
                else loginWithPassword(userName, password)
            }
        } else {
            loginWithPassword(userName, password)
        }
    }

    /** 刷新 token 回调处理 */
    private fun handleRefreshToken(refreshTokenInfo: BmUserToken?) {
        if (refreshTokenInfo != null) {
            // The new token is copied to every global holder and the cache before the user profile
            // is fetched with it.
            AppConfig.userToken = refreshTokenInfo.token
            TransactionConstants.pendingTitle = AppConfig.userToken
            AppFlags.token = AppConfig.userToken
            UserInfo2.setToken(refreshTokenInfo.token)
            userToken = refreshTokenInfo
            requestRefreshToken(refreshTokenInfo.token)
        } else {
            // A null token response falls back to password login only when credentials are held;
            // otherwise the flow stops without a retry.
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) loginWithPassword(userName, password)
        }
    }

    /**
     * A non-null response resets loginRetryCount only if it carries a token; its profile is saved
     * only if userDetail is non-empty.
     */
    private fun handleUserInfo(userInfo: BmUserInfo?) {
        if (userInfo != null) {
            if (ObjectUtils.isNotEmpty(userInfo.userToken)) {
                Log.w("login", "登录成功")
                loginRetryCount = 0
                userToken = userInfo.userToken
                AppConfig.userToken = userInfo.userToken?.token
                TransactionConstants.pendingTitle = AppConfig.userToken
                AppFlags.token = AppConfig.userToken
                UserInfo2.setToken(userInfo.userToken?.token)
            }
            userInfo.userDetail?.let { if (ObjectUtils.isNotEmpty(it)) saveUserInfo(it) }
        } else {
            handler?.postDelayed({
                loginRetryCount++
                reLogin()
            }, DELAY_MS_LOGIN.toLong())
            // The cache is cleared right away, before the delayed reLogin, so that retry can only
            // use the stored account record.
            UserInfo2.clearUserInfo()
        }
    }

    /**
     * An empty profile schedules reLogin without raising loginRetryCount, so this path is not
     * bounded by MAX_RETRY_COUNT.
     */
    private fun handleNewUserInfo(userInfo: BmNewUserInfo) {
        if (!ObjectUtils.isEmpty(userInfo)) {
            saveUserInfo(userInfo)
        } else {
            handler?.postDelayed({ reLogin() }, DELAY_MS_REGISTER.toLong())
        }
    }

    private fun handleOnekeyRegister(registerEntity: OnekeyRegisterEntity?) {
        if (registerEntity != null) {
            // Marks the device as having registered through one-key registration.
            ApkIndex.getInstance(application).putString("register_user", "register")
            password = registerEntity.password
            userName = registerEntity.username
            // Token, landing time and expires are saved empty, so the autoLogin below goes to a
            // password login.
            UserRecordStore.saveAccountRecord(userName, password, AppInfo2.getChannel(this), AppInfo2.getNumericChannelId(this), "", "", "")
            registerRetryCount = 0

            TrackingEvent.trackEventWithValue(this, "一键注册", userName ?: ("应用名_" + AgreementUrls.getAppName(this)))
            autoLogin(userName, password)
            // The posted entity is tagged "service" and built with empty strings in place of null
            // credentials.
            EventBus.getDefault().post(OnekeyRegisterEntity(userName ?: "", password ?: "", "service"))
        } else {
            if (registerRetryCount >= MAX_RETRY_COUNT) {
                registerRetryCount = 0
                // Registration failure mirrors reLogin's limit, but posts the fail event with
                // false.
                handler?.removeCallbacksAndMessages(null)
                UserInfo2.clearUserInfo()
                EventBus.getDefault().post(LoginOrRegisterFailEvent(false))
                return
            }
            handler?.postDelayed({
                registerRetryCount++
                requestAppInfo()
            }, DELAY_MS_REGISTER.toLong())
        }
    }

    private fun observeViewModel() {
        // The service is the lifecycle owner, so these observers detach when it is destroyed.
        viewModel?.getTokenData()?.observe(this, Observer<BmUserToken?> { handleRefreshToken(it) })
        viewModel?.getUserInfoData()?.observe(this, Observer<BmUserInfo?> { handleUserInfo(it) })
        viewModel?.getCheckUserData()?.observe(this, Observer<Int?> { integer ->
            if (integer != null) ApkIndex.getInstance(this).putString("isAuthentication", integer.toString())
            else ApkIndex.getInstance(this).putString("isAuthentication", "0")
        })
        viewModel?.getOneKeyRegisterData()?.observe(this, Observer<OnekeyRegisterEntity?> { handleOnekeyRegister(it) })
        // A null new-user profile is ignored instead of being treated as a failure.
        viewModel?.getNewUserInfoData()?.observe(this, Observer<BmNewUserInfo?> { it?.let { handleNewUserInfo(it) } })
        // A true switch value starts one-key registration.
        viewModel?.getOneKeySwitchData()?.observe(this, Observer<Boolean?> { aBoolean -> if (aBoolean!!) requestAppInfo() })
    }

    /** 保存用户信息并处理后续推送与检查 */
    private fun saveUserInfo(userInfo: BmNewUserInfo) {
        // Every profile field is copied into the user cache, and login status is set to true.
        UserInfo2.setUserId(userInfo.userId)
        UserInfo2.setUserName(userInfo.username)
        UserInfo2.setUpdUsername(userInfo.usernameStatus)
        UserInfo2.setPassword(password)
        UserInfo2.setBirthday(userInfo.birthday)
        UserInfo2.setNickname(userInfo.nickname)
        UserInfo2.setSex(userInfo.sex.toString())
        UserInfo2.setTel(userInfo.phone)
        UserInfo2.setWechatStatus(userInfo.wechatStatus)
        UserInfo2.setQqStatus(userInfo.qqStatus)
        UserInfo2.setSinaStatus(userInfo.weiboStatus)
        UserInfo2.setRealNameAuthentication(userInfo.realNameAuthentication)
        UserInfo2.setDiscountPlan(userInfo.discountPlan)
        UserInfo2.setContactInformation(userInfo.contact)
        UserInfo2.setHeadUrl(userInfo.avatar)
        UserInfo2.setLoginStatus(true)
        UserInfo2.setNicknameAuditState(userInfo.nicknameAuditState)
        UserInfo2.setAuditingNickname(userInfo.auditingNickname)
        UserInfo2.setAvatarAuditState(userInfo.avatarAuditState)
        UserInfo2.setAuditingAvatar(userInfo.auditingAvatar)
        UserInfo2.setAuditLimitDays(userInfo.limitDays)
        UserInfo2.setCountryIdentityStatus(userInfo.countryIdentityStatus)

        if (ObjectUtils.isNotEmpty(userToken)) {
            // Token and expires are saved as empty strings when the token string is empty, which
            // makes later autoLogin calls use the password.
            val token = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.token
            // Landing time is in seconds, matching the arithmetic in autoLogin.
            val landing = (System.currentTimeMillis() / 1000).toString()
            val expires = if (TextUtils.isEmpty(userToken?.token)) "" else userToken?.expiresIn.toString()
            UserRecordStore.saveAccountRecord(userInfo.username, password, AppInfo2.getChannel(this), AppInfo2.getNumericChannelId(this), token, landing, expires)
        }

        // Tracking falls back to an app-name label when the cache has no username.
        val currentUserName = UserInfo2.loadCache()?.userName ?: ("应用名_" + AgreementUrls.getAppName(this))
        TrackingEvent.trackEventWithValue(this, "用户登录", currentUserName)

        EventBus.getDefault().post(LoginComplete(true))
        EventBus.getDefault().post(UserStateEvent(true))

        // The push binding is sent only when a client id was stored earlier.
        if (!TextUtils.isEmpty(PrefsStore.getStringWithDefault("pushClientId", ""))) {
            val params = PublicParams.userParams(this)
            if (!TextUtils.isEmpty(UserInfo2.loadCache()?.token)) params["token"] = UserInfo2.loadCache()?.token ?: ""
            if (!TextUtils.isEmpty(UserInfo2.loadCache()?.userId.toString())) params["userId"] = UserInfo2.loadCache()?.userId.toString()
            if (!TextUtils.isEmpty(PrefsStore.getCommonString("pushClientId"))) params["getuiClientId"] = PrefsStore.getCommonString("pushClientId")
            val packageName = PackageHelper.getPackageName(this)
            if (!TextUtils.isEmpty(packageName)) params["packageName"] = packageName
            viewModel?.sendPushClientId(params)
        }

        // The user check is sent only when the cache holds a token.
        if (!TextUtils.isEmpty(UserInfo2.loadCache()?.token)) {
            val params = PublicParams.userParams(this)
            params["token"] = UserInfo2.loadCache()?.token ?: ""
            viewModel?.checkUser(params)
        }

        val user = SimpleUser(userInfo.username, password)
        SavedUsers.saveUser(user)
        // Stopping here ends the flow; onDestroy then drops any pending retries.
        stopSelf()
    }

    private fun loginWithToken(token: String) {
        val params = PublicParams.baseParams(applicationContext)
        // The token is sent to the view model's refreshToken request in place of credentials.
        params["token"] = token
        viewModel?.refreshToken(params)
    }

    private fun requestRefreshToken(token: String) {
        val params = PublicParams.baseParams(this)
        params["token"] = token
        // Fetches the user profile with the refreshed token.
        viewModel?.byTokenGetUserInfo(params)
    }

    private fun loginWithPassword(userName: String?, password: String?) {
        val params = PublicParams.baseParams(applicationContext)
        params["accountNumber"] = userName ?: ""
        // The password is encrypted before sending, and an empty string is used when encryption
        // returns null.
        params["password"] = PasswordEncryptor.encrypt(password) ?: ""
        viewModel?.newLogin(params)
    }
}
