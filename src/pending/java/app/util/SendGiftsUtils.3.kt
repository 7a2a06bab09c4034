/*
 * Runs a reward claim as one shared instance. requestReward first waits on a reward-info request
 * that records whether tips are shown for the module. It then either asks a user with no stored
 * phone to bind one by SMS, or goes straight to the reward check. A passing check opens a reward
 * popup: confirming it claims the reward at once, or, for users who just bound a phone, first
 * sends and verifies a second SMS code. Each request runs inside runBlocking, so each step and its
 * callbacks finish before the caller continues.
 */
package app.util

import android.content.Context
import app.api.CommonApi
import app.base.BaseApplication
import app.config2.AppConfig
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import com.torvenix.pellanix.basecommons.weight.RewardSMSVerificationPopup
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class SendGiftsUtils {
    /**
     * Reward, check and SMS-sending calls go through this service; phone binding, code checks and
     * reward info use userApiService instead.
     */
    private val apiService = ApiDomainRetrofit.getInstance()
        .getApiService(CommonApi::class.java)
    internal val userApiService = BmUserDomanRetrofit.getInstance1().getApiService(CommonApi::class.java)

    /**
     * Holds whichever SMS popup was created last, the binding one or the verification one, so each
     * dismiss here acts only on the most recent.
     */
    private var smsPopup: RewardSMSVerificationPopup? = null
    private var rewardPopup: RewardPopup? = null
    /**
     * Set to true only when requestReward found no cached phone; it makes the reward popup route
     * through SMS verification before claiming.
     */
    private var isLogin: Boolean = false
    /**
     * Replaced on each requestReward call, so with the shared instance only the latest caller
     * hears the outcome of userReward.
     */
    private var onSuccess: ((Boolean) -> Unit)? = null
    /**
     * Carries the comment from the reward popup to showVerifyPopup's code callback, which claims
     * the reward after that popup has closed.
     */
    private var rewardComment: String = ""
    private var countdownTimeSeconds = 90
    /**
     * Holds two kinds of keys: systemModule keys for the tip flag from rewardInfo, and
     * phone-number keys for code results. rewardCheck reads only a module key, and a missing key
     * there still lets the popup show.
     */
    private var codeStatus: HashMap<String, Boolean> = hashMapOf()

    companion object {
        val instance: SendGiftsUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SendGiftsUtils() }
        const val UP_APP = "UP_APP"
        const val APP_SHARE = "APP_SHARE"
        const val POST_COMMENT = "POST_COMMENT"
        const val POST = "POST"
    }

    /**
     * 用户奖励(获取积分)
     */
    private fun userReward(systemModule: String, targetUserId: String, targetId: String, amount: String, comment: String) {
        val params = PublicParams.buildBasicParams()
        params["systemModule"] = systemModule
        params["targetId"] = targetId
        params["targetUserId"] = targetUserId
        params["amount"] = amount
        // An empty comment is left out of the request entirely rather than sent as an empty value.
        if (comment.isNotEmpty()) {
            params["comment"] = comment
        }
        // catch handles only failures from the request itself; an exception thrown inside collect,
        // such as from onSuccess, is not routed to it.
        runBlocking {
            flow {
                emit(apiService.userReward(params))
            }.catch {
                it.printStackTrace()
                onSuccess?.invoke(false)
            }.collect {
                // The reward popup closes only on a successful response. On failure the error is
                // printed, the popup stays open and onSuccess gets false.
                rewardPopup?.dismiss()
                onSuccess?.invoke(true)
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun send2Mobile(mobile: String?, onResult: (Boolean) -> Unit) {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication)
        // A null number, for example when no user is cached, is sent as an empty string.
        params["mobile"] = mobile ?: ""
        params["identityType"] = "demoapp"
        params["imei"] = DeviceIdProvider.imei(BaseApplication.baseApplication)
        runBlocking {
            flow {
                emit(apiService.send2Mobile(params))
            }.catch {
                onResult(false)
            }.collect {
                onResult(true)
            }
        }
    }

    /**
     * 请求奖励
     */
    fun requestReward(context: Context, systemModule: String, targetId: String, targetUserId: String, onSuccess: ((Boolean) -> Unit)? = null) {
        // With an expired login nothing is requested and onSuccess is never called.
        if (SystemUserCache.handleLoginExpired()) return
        // This must finish before rewardCheck, because rewardCheck reads the tip flag it stores in
        // codeStatus; runBlocking makes that order hold.
        rewardInfo(systemModule)
        this.onSuccess = onSuccess
        val systemUserCache = SystemUserCache.loadCache()
        if (systemUserCache?.tel.isNullOrEmpty()) {
            isLogin = true
            smsPopup =
                RewardSMSVerificationPopup(context, AppConfig.kCounter, { }, { _, _ -> }, {
                    verifyPhoneReg(it) { result ->
                        codeStatus[it] = result
                    }
                }, { phoe, code ->
                    bindPhone(phoe, code) { result ->
                        if (result) {
                            SystemUserCache.loadCache()?.tel = phoe
                            smsPopup?.dismiss()
                            rewardCheck(context, systemModule, targetId, targetUserId)
                        }
                    }
                })
            XPopup.Builder(context).apply {
                dismissOnTouchOutside(true)
                hasShadowBg(true)
                isDestroyOnDismiss(true)
            }.asCustom(smsPopup).show()
        } else {
            isLogin = false
            rewardCheck(context, systemModule, targetId, targetUserId)
        }
    }

    /**
     * 领取奖励前向已绑定的手机号发送验证码并校验
     */
    private fun showVerifyPopup(context: Context, systemModule: String, targetId: String, targetUserId: String, amount: Int) {
        smsPopup = RewardSMSVerificationPopup(context, AppConfig.kRewardVerify, {
            // The code goes to the stored phone; if sending fails the popup closes and no reward
            // is claimed.
            send2Mobile(SystemUserCache.loadCache()?.tel) { result ->
                if (!result) {
                    smsPopup?.dismiss()
                }
            }
        }, { phone, code ->
            checkCode(phone, code) { result ->
                if (result) {
                    // The phone is marked as verified only after the server accepts the code. The
                    // reward is then claimed with the comment typed in the reward popup.
                    codeStatus[phone] = true
                    smsPopup?.dismiss()
                    userReward(systemModule, targetUserId, targetId, amount.toString(), rewardComment)
                }
            }
        })
        XPopup.Builder(context).apply {
            dismissOnTouchOutside(true)
            hasShadowBg(true)
            isDestroyOnDismiss(true)
        }.asCustom(smsPopup).show()
    }

    /**
     * 手机号获取验证码
     */
    private fun verifyPhoneReg(phone: String, onResult: (Boolean) -> Unit) {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication)
        params["phone"] = phone
        runBlocking {
            flow {
                emit(userApiService.verifyPhoneReg(params))
            }.catch {
                onResult(false)
            }.collect {
                onResult(true)
            }
        }
    }

    /**
     * 绑定手机号(简单登录)
     */
    private fun bindPhone(phone: String, smsCaptcha: String, onBindPhone: (Boolean) -> Unit) {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication)
        params["token"] = SystemUserCache.loadCache()?.token.toString()
        params["phone"] = phone
        params["smsCaptcha"] = smsCaptcha
        runBlocking {
            flow {
                emit(userApiService.simpleTelLogin(params))
            }.catch {
                onBindPhone(false)
            }.collect {
                onBindPhone(true)
            }
        }
    }

    /**
     * 验证码校验
     */
    private fun checkCode(phone: String, code: String, onResult: (Boolean) -> Unit) {
        // Any response that does not throw counts as a passed check; the body is not inspected.
        runBlocking {
            flow {
                emit(userApiService.verif(phone, code))
            }.catch {
                onResult(false)
            }.collect {
                onResult(true)
            }
        }
    }

    /**
     * 领取奖励的检测
     */
    private fun rewardCheck(context: Context, systemModule: String, targetId: String, targetUserId: String) {
        val params = PublicParams.buildBasicParams(context)
        // Maps the module to the popup type. For example, POST gives 2, while any unknown module
        // gets 0, the same as APP_SHARE.
        val type = when (systemModule) {
            APP_SHARE -> {
                0
            }
            UP_APP -> {
                1
            }
            POST -> {
                2
            }
            POST_COMMENT -> {
                3
            }
            else -> {
                0
            }
        }
        params["systemModule"] = systemModule
        params["targetUserId"] = targetUserId
        params["targetId"] = targetId
        runBlocking {
            flow {
                emit(apiService.rewardCheck(params))
            }.catch {
                // On failure only the stack trace is printed: no popup opens and onSuccess is not
                // called.
                it.printStackTrace()
            }.collect {
                // 奖励提示已关闭时不弹窗
                if (codeStatus[systemModule] == false) return@collect
                // Confirming yields the amount and comment. Users who just bound a phone must
                // verify a code first; the others claim straight away.
                rewardPopup = RewardPopup(context, type) { amount: Int, comment: String ->
                    if (isLogin) {
                        rewardComment = comment
                        showVerifyPopup(context, systemModule, targetId, targetUserId, amount)
                    } else {
                        userReward(systemModule, targetUserId, targetId, amount.toString(), comment)
                    }
                }
                // Unlike the SMS popups, this one uses the builder's default settings.
                XPopup.Builder(context).asCustom(rewardPopup).show()
            }
        }
    }

    /**
     * 获取奖励信息
     */
    private fun rewardInfo(systemModule: String) {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication)
        params["systemModule"] = systemModule
        runBlocking {
            flow {
                emit(userApiService.rewardInfo(params))
            }.catch {
                // A failed request only prints the trace, so rewardCheck still shows its popup
                // unless an earlier call stored false for this module.
                it.printStackTrace()
            }.collect { info ->
                if (info != null) {
                    codeStatus[info.systemModule] = info.isShowTip
                }
            }
        }
    }
}
