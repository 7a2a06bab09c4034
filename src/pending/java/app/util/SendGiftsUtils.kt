/*
 * Runs a phone-based reward flow: initGiftView either submits a reward at once for a phone whose
 * cached status is 1, or asks the server for that phone's reward status through rewardCheck. Based
 * on the returned status and whether the phone is already in checkedCodes, the flow shows a
 * verification popup, which checks a code and then binds the phone, or a RewardPopup whose
 * callback submits the chosen amount and text through invokeUserReward. Each network call runs in
 * a new IO coroutine as a one-shot flow. An ApiException message is shown as a toast through
 * MainHandler, and results go back through callbacks or UI-thread posts. The rewardPopup field is
 * shared state: it is built first and shown later.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.download3.SystemUserCache
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SendGiftsUtils {

    /**
     * Both services come from AppApiService.getInstance(). apiService handles the reward check,
     * reward submission and code check, while userApiService is used only by bindPhone.
     */
    private val apiService = app.api.service.AppApiService.getInstance()
    internal val userApiService = app.api.service.AppApiService.getInstance()

    /**
     * Keyed by phone number and caches the last known reward status. Only the value 1 lets
     * initGiftView submit a reward directly. A verified and bound number is added with its status.
     */
    private val checkedCodes = HashMap<String, Int>()
    /**
     * When true, initGiftView always goes through rewardCheck, and rewardCheck opens the panel
     * after a delay instead of checking the phone against checkedCodes.
     */
    private var needsLogin = false
    /**
     * Starts at 0 and is passed to every RewardPopup this class builds.
     */
    private var countdownSeconds = 0
    /**
     * Holds the last panel built by showRewardPopupNow or showRewardPopupDelayed. showConfirmPopup
     * reads it 800 ms later, so a panel built within that window replaces the earlier one.
     */
    private var rewardPopup: BasePopupView? = null

    /**
     * 主入口：校验打赏状态并触发后续流程
     */
    fun initGiftView(
        context: Context,
        emissionReceiverId: String,
        systemModulesId: String,
        revenueSource: String,
        yesDo: () -> Unit,
    ) {
        // 判断是否已校验过
        if (checkedCodes.containsKey(ApiUtils.getCacheTel())) {
            // Reading the status only leads to a submit when it equals 1. Any other cached value,
            // such as 0, submits nothing, although yesDo still runs.
            val status = checkedCodes.get(ApiUtils.getCacheTel())
            if (!needsLogin) {
                if (!ApiUtils.getCacheTel().isNullOrEmpty()) {
                    if (status == 1)
                        // Submits with an empty amount and empty content, and shows no panel.
                        invokeUserReward(emissionReceiverId, systemModulesId, revenueSource, "", "")
                } else {
                    loginAndVerify(context, emissionReceiverId, systemModulesId, revenueSource)
                }
            } else {
                loginAndVerify(context, emissionReceiverId, systemModulesId, revenueSource)
            }
            // yesDo runs right away in every branch, before any network call started here has
            // finished.
            yesDo()
        } else {
            loginAndVerify(context, emissionReceiverId, systemModulesId, revenueSource)
            yesDo()
        }
    }

    /**
     * 判断是否需要登录
     */
    val gfit4G: Pair<String, Boolean?>
        get() = if (SystemUserCache.getSystemUserCache() == null) {
            "暂时无法打赏，请先登录!" to true
        } else {
            "" to false
        }

    /**
     * 登录并进行打赏校验
     */
    private fun loginAndVerify(
        context: Context,
        emissionReceiverId: String,
        moduleId: String,
        revenueSource: String
    ) {
        // Passes its arguments on by position, so rewardCheck receives moduleId as systemModule,
        // emissionReceiverId as targetUserId and revenueSource as targetId.
        rewardCheck(context, moduleId, emissionReceiverId, revenueSource)
    }

    private fun rewardCheck(
        context: Context,
        systemModule: String,
        targetUserId: String,
        targetId: String
    ) {
        // Prefers the logged-in user's phone and falls back to the cached phone.
        val params = mapOf(
            "tel" to (SystemUserCache.getSystemUserCache()?.tel ?: ApiUtils.getCacheTel())
        )
        // Starts at 0 and takes the status returned by the check before the panels are built.
        var status = 0

        // A new scope is created on each call, so these requests are not tied to the lifecycle of
        // the context.
        CoroutineScope(Dispatchers.IO).launch {
            // 使用Flow处理奖励状态检查
            flow {
                val response = apiService.checkReward(params)
                emit(response.data())
            }
                .catch { error ->
                    // 处理错误
                    error.printStackTrace()
                    // Errors are only logged and possibly toasted. Because catch emits nothing,
                    // collect does not run and no popup appears.
                    if (error is ApiException) {
                        if (!TextUtils.isEmpty(error.errorMsg)) {
                            MainHandler.instance.post {
                                ToastUtils.showAppToast(error.errorMsg)
                            }
                        }
                    }
                }
                .collect {
                    // A missing or non-numeric result keeps the starting 0. For example, data "2"
                    // gives 2, while null or "abc" gives 0.
                    status = it?.toString()?.toIntOrNull() ?: status
                    // 根据状态处理后续逻辑
                    if (needsLogin) {
                        // 需要登录时的处理
                        (context as Activity).runOnUiThread {
                            // The cast requires an Activity context; any other Context throws
                            // ClassCastException here.
                            showRewardPopupDelayed(
                                context,
                                status,
                                systemModule,
                                targetUserId,
                                targetId
                            )
                        }
                    } else {
                        // 已登录状态检查
                        val tel = SystemUserCache.getSystemUserCache()?.tel
                        // A phone that was already verified and bound in this instance skips
                        // verification and gets the panel immediately.
                        if (!tel.isNullOrEmpty() && checkedCodes.containsKey(tel)) {
                            (context as Activity).runOnUiThread {
                                showRewardPopupNow(
                                    context,
                                    status,
                                    systemModule,
                                    targetUserId,
                                    targetId
                                )
                            }
                        } else {
                            // Unlike the two panel branches, this call is made directly from the
                            // collecting coroutine without runOnUiThread.
                            showVerificationPopup(
                                context,
                                systemModule,
                                targetUserId,
                                targetId,
                                status
                            )
                        }
                    }
                }
        }
    }

    /** 提交打赏 */
    private fun invokeUserReward(
        moduleId: String,
        emissionReceiverId: String,
        revenueSource: String,
        amount: String,
        text: String
    ) {
        // 用户主动打赏
        val body = mapOf(
            "rewardSource" to revenueSource,
            "objId" to moduleId,
            "rewardedUserId" to emissionReceiverId,
            "tel" to (SystemUserCache.getSystemUserCache()?.tel ?: ApiUtils.getCacheTel()),
            "rewardAmount" to amount,
            "rewardContent" to text
        )

        // The emitted success flag is collected but not used, so a failed submit that throws no
        // exception gives no feedback.
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                val response = apiService.userReward(body)
                emit(response.isSuccess())
            }
                .catch { error ->
                    error.printStackTrace()
                    if (error is ApiException && !TextUtils.isEmpty(error.errorMsg)) {
                        MainHandler.instance.post {
                            ToastUtils.showAppToast(error.errorMsg)
                        }
                    }
                }
                .collect { }
        }
    }


    /** 展示手机号校验弹窗（带密码输入） */
    fun showVerificationPopup(
        context: Context,
        systemModule: String,
        targetUserId: String,
        targetId: String,
        rewardCount: Int

    ) {
        // Prefills the popup with the cached phone. The entered phone and code are sent to
        // checkCode; once checked, the phone is bound, its status recorded and the reward panel shown.
        PopupUtils.showVerification(context, emitterType = ApiUtils.getCacheTel()) { tel, code ->
            sendBindPhone(tel, code) { checked ->
                if (checked) bindPhone(tel, code) { bound ->
                    if (bound) {
                        // Records the status under the bound phone, so a later initGiftView with
                        // the same cached phone and status 1 submits directly.
                        checkedCodes[tel] = rewardCount
                        (context as Activity).runOnUiThread {
                            // bindPhone calls back from its IO coroutine, so the panel is built on
                            // the UI thread.
                            showRewardPopupDelayed(context, rewardCount, systemModule, targetUserId, targetId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The arguments are handed on in swapped order twice. As a result, checkCode receives this
     * method's password as its code and this method's code as its password.
     */
    private fun sendBindPhone(code: String, password: String, callback: (Boolean) -> Unit) {
        sendCheckCode(
            password,
            code,
            callback
        )
    }

    /**
     * 发送校验验证码
     */
    private fun sendCheckCode(
        password: String,
        code: String,
        callback: (Boolean) -> Unit
    ) {
        checkCode(password, code, callback)
    }

    /** 立即展示打赏面板 */
    private fun showRewardPopupNow(
        context: Context,
        status: Int,
        systemModule: String,
        targetUserId: String,
        targetId: String
    ) {
        // The submit callback passes systemModule, targetUserId and targetId to invokeUserReward's
        // moduleId, emissionReceiverId and revenueSource.
        rewardPopup = RewardPopup(context, status, "", countdownSeconds) { amout, content ->
            invokeUserReward(systemModule, targetUserId, targetId, amout, content)
        }
        // Applies the same builder settings as showConfirmPopup, but shows the panel at once
        // instead of after a delay.
        val builder = tl.b_2.b_3(context)
        val info = builder.a
        info.o = true
        info.L = true
        info.J = true
        val view = rewardPopup
        view!!.a_6 = info
        view.O()
    }

    /** 创建打赏面板并延迟展示 */
    private fun showRewardPopupDelayed(
        context: Context,
        status: Int,
        systemModule: String,
        targetUserId: String,
        targetId: String
    ) {
        rewardPopup = RewardPopup(context, status, "", countdownSeconds) { amout, content ->
            invokeUserReward(
                systemModule,
                targetUserId,
                targetId,
                amout,
                content
            )
        }
        // Only the show step is delayed; the panel object already exists and is stored in
        // rewardPopup.
        MainHandler.instance.postDelayed(
            { showConfirmPopup(context) },
            800L
        )
    }

    /** 展示打赏面板 */
    private fun showConfirmPopup(context: Context) {
        val builder = tl.b_2.b_3(context)
        val info = builder.a
        info.o = true
        info.L = true
        info.J = true
        val view = rewardPopup
        // rewardPopup is non-null at this point because showRewardPopupDelayed assigns it before
        // posting this call.
        view!!.a_6 = builder.a
        view.O()
    }

    /** 绑定手机号 */
    fun bindPhone(
        code: String,
        password: String,
        callback: (Boolean) -> Unit
    ) {
        // The first parameter is sent as the phone number and the second as the verification code.
        val map = mapOf(
            "telphone" to code,
            "verifyCode" to password
        )
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                val response = userApiService.bindPhone(map)
                emit(response.data())
            }
                .catch { error ->
                    error.printStackTrace()
                    if (error is ApiException && !TextUtils.isEmpty(error.errorMsg)) {
                        MainHandler.instance.post {
                            ToastUtils.showAppToast(error.errorMsg)
                        }
                    }
                    // The callback runs on the IO thread, so callers must switch threads for any
                    // UI work.
                    callback(false)
                }
                .collect {
                    // Any emitted value counts as success, including a null data payload. Only a
                    // thrown error leads to false.
                    callback(true)
                }
        }
    }

    /** 校验验证码 */
    fun checkCode(
        code: String,
        password: String,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            flow {
                val response = apiService.checkVerfyCode(code, password)
                emit(response.data())
            }
                .catch { error ->
                    error.printStackTrace()
                    if (error is ApiException && !TextUtils.isEmpty(error.errorMsg)) {
                        MainHandler.instance.post {
                            ToastUtils.showAppToast(error.errorMsg)
                        }
                    }
                    // A failed check reports false, so showVerificationPopup neither binds the
                    // phone nor shows the panel.
                    callback(false)
                }
                .collect {
                    callback(true)
                }
        }
    }

    /**
     * Each invoke creates a new instance with its own empty checkedCodes and its own state, so
     * cached statuses are not shared between instances.
     */
    object SendGiftsUtilsFactory : () -> SendGiftsUtils {
        override fun invoke(): SendGiftsUtils {
            return SendGiftsUtils()
        }
    }
}
