/*
 * Runs a tip flow that requires the user's phone number to pass an SMS code check before a reward
 * popup is shown and the chosen amount is submitted. startSendGitfs looks for a number in
 * SystemUserCache and, depending on what it finds, either shows a checked verification popup,
 * shows an unchecked one, or goes straight to rewardCheck. send2Mobile and verifyCode report
 * through Boolean callbacks that drive the popup countdown and the next step. userReward sends
 * what the RewardPopup returns. The instance keeps the open popups, the countdown value and the
 * verified numbers, and it clears those numbers after each successful reward.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.api.CommonApi
import app.download3.SystemUserCache
import app.event.RewardEventMessage
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.weight.RewardPopup
import com.torvenix.pellanix.basecommons.weight.RewardSMSVerificationPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

//使用请调用startSendGitfs方法
class SendGiftsUtils {
    private val apiService: CommonApi = RetrofitManager.create(CommonApi::class.java)
    private var smsPopup: RewardSMSVerificationPopup? = null//验证码弹窗
    private var rewardPopup: BottomPopupView? = null//打赏弹窗
    /**
     * Passed to both RewardPopup constructions. Only rewardInfo replaces it, with the response's
     * maxAmount, and that request is made only when no phone number is cached, so otherwise 30 is
     * used.
     */
    private var countdownSeconds = 30 //开始时的倒计时秒数，从配置中获取
    /**
     * Read only by rewardCheck. The popup built after verifying an already cached number takes the
     * rewardNumber parameter directly.
     */
    private var requestedRewardNumber = 5 //调用方请求的打赏数额
    //缓存已经获取过验证码的用户手机号
    private val checkedCodes = HashMap<String, Boolean>()

    fun startSendGitfs(
        context: Context,
        rewardNumber: Int,
        orderId: String,
        orderName: String,
        activityId: String
    ) {
        // Stored before any branch, because rewardCheck may run later from an async verification
        // callback and reads this field.
        requestedRewardNumber = rewardNumber
        //判断是否绑定过手机号
        var tel = SystemUserCache.cacheTel
        val cacheUser = SystemUserCache.loadCache()

        //没有绑定手机号
        if (tel == "" || tel == null) {
            // Falls back to the loaded user record when cacheTel is empty. Only when both are
            // empty is the popup with local input checks built.
            if (cacheUser?.tel == null || cacheUser.tel == "") {
                // Not awaited, so countdownSeconds changes whenever the response arrives. Any
                // reward popup built before then uses the previous value.
                rewardInfo()
                //启动短信验证弹窗
                smsPopup = RewardSMSVerificationPopup(
                    context, object : RewardSMSVerificationPopup.CallbackSMSChecked {
                        override fun callback(tel: String) {
                            // An empty or pattern-mismatched number is rejected without a request,
                            // and handleSendResult(false) tells the popup the send failed.
                            if ("" == tel || telPattern.matcher(tel).matches().not()) {
                                ToastUtils.showAppToast("请输入正确的手机号码")
                                smsPopup?.handleSendResult(false)
                            } else {
                                // The countdown starts with true only when the request succeeded.
                                // On failure send2Mobile has already toasted any server message.
                                send2Mobile(tel) {
                                    //成功获取短信验证码
                                    if (it) {
                                        smsPopup?.startCountdown(true)
                                    } else {
                                        smsPopup?.startCountdown(false)
                                    }
                                }
                            }
                        }
                    }, object : RewardSMSVerificationPopup.CallBackPhoneCode {
                        override fun callvackPhoneCode(tel: String, code: String) {
                            if ("" == tel || telPattern.matcher(tel).matches().not()) {
                                ToastUtils.showAppToast("请输入正确的手机号码")
                            } else if ("" == code) {
                                ToastUtils.showAppToast("请输入验证码")
                            } else {
                                verifyCode(tel, code) {
                                    if (it) {
                                        // Writes the number to the cache setter and to the loaded
                                        // record. rewardCheck looks the number up through
                                        // loadCache()?.tel, and only a number found in
                                        // checkedCodes opens the reward popup.
                                        SystemUserCache.setTel(tel)
                                        SystemUserCache.loadCache()?.tel = tel

                                        smsPopup?.dismiss()
                                        smsPopup = null

                                        // Must be set before rewardCheck runs, because rewardCheck
                                        // shows nothing for an unmarked number.
                                        checkedCodes[tel] = true
                                        //校验验证码成功后自动打赏
                                        rewardCheck(
                                            context,
                                            orderId,
                                            orderName,
                                            activityId
                                        )
                                    }
                                }
                            }

                        }
                    })

                smsPopup?.show()

            } else {

                // This reassignment is what lets the block below run. In the branch above, tel
                // stays empty, so that block is skipped and the flow continues only from the popup
                // callback.
                tel = cacheUser.tel
            }
        }

        if (tel != "" && tel != null) {
            // A number verified earlier in this instance, and not yet cleared by a successful
            // reward, skips the code step.
            if (checkedCodes.containsKey(tel)) {
                rewardCheck(context, orderId, orderName, activityId)
            } else {
                // Unlike the first popup, these callbacks send the number and code without local
                // checks and never save the number to SystemUserCache. Any rejection comes from
                // the server.
                smsPopup = RewardSMSVerificationPopup(
                    context, object : RewardSMSVerificationPopup.CallbackSMSChecked {
                        override fun callback(tel: String) {
                            send2Mobile(tel) {
                                if (it) {
                                    smsPopup?.startCountdown(true)
                                } else {
                                    smsPopup?.startCountdown(false)
                                }
                            }
                        }
                    }, object : RewardSMSVerificationPopup.CallBackPhoneCode {
                        override fun callvackPhoneCode(tel: String, code: String) {
                            verifyCode(tel, code) {
                                if (it) {
                                    smsPopup?.dismiss()
                                    smsPopup = null
                                    // Marks the number so a later call on this instance goes
                                    // straight to rewardCheck until a reward succeeds.
                                    checkedCodes[tel] = true
                                    // This path passes the caller's rewardNumber and an empty
                                    // string, while rewardCheck passes the stored number and "5".
                                    rewardPopup = RewardPopup(
                                        context,
                                        rewardNumber,
                                        "",
                                        countdownSeconds
                                    ) { amout, content ->
                                        userReward(orderId, orderName, activityId, amout, content)
                                    }
                                    // Shown 800 ms later through MainThreadExecutor, after
                                    // smsPopup has been dismissed and nulled.
                                    MainThreadExecutor.postDelayed({
                                        XPopup.Builder(context)
                                            .moveUpToKeyboard(true)
                                            .enableDrag(true)
                                            .isDestroyOnDismiss(true)
                                            .asCustom(rewardPopup)
                                            .show()
                                    }, 800L)
                                }
                            }
                        }
                    })

                smsPopup?.show()
            }
        }


    }

    /**
     * Requests the tel_for_rewards setting and, on a non-null result, copies its maxAmount into
     * countdownSeconds. Errors are only printed, leaving the previous value.
     */
    private fun rewardInfo() {
        val map = hashMapOf<String, Any>("key" to "tel_for_rewards")
        MainScope().launch {
            flow { emit(apiService.getRewardInfo(map).data()) }
                .catch {
                    //处理异常
                    it.printStackTrace()
                }
                .collect {
                    if (it != null) {
                        countdownSeconds = it.maxAmount
                    }
                }
        }
    }

    /**
     * Asks the server to send a code with source reward. The callback gets false after any error,
     * with a non-empty ApiException message toasted first, and true once the flow emits.
     */
    private fun send2Mobile(tel: String, callback: (Boolean) -> Unit) {
        val map = hashMapOf<String, Any>(
            "tel" to tel,
            "source" to "reward"
        )
        MainScope().launch {
            flow { emit(apiService.sendVerifyCode(map).data()) }
                .catch {
                    it.printStackTrace()
                    // Only ApiException messages reach the user. Other errors are printed and just
                    // produce false.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            //切换主线程显示异常信息
                            MainThreadExecutor.post {
                                ToastUtils
                                    .showAppToast(it.errorMsg)
                            }
                        }
                    }
                    callback.invoke(false)
                }
                .collect {
                    callback.invoke(true)
                }
        }
    }

    /**
     * Same request shape as send2Mobile plus the code. Failures are printed but not toasted, so a
     * rejected code leaves the popup open with no message from this method.
     */
    private fun verifyCode(tel: String, code: String, callback: (Boolean) -> Unit) {
        val map = hashMapOf<String, Any>(
            "code" to code,
            "tel" to tel,
            "source" to "reward"
        )
        MainScope().launch {
            flow { emit(apiService.verifyCode(map).data()) }
                .catch {
                    it.printStackTrace()
                    callback.invoke(false)
                }
                .collect {
                    callback.invoke(true)
                }
        }
    }

    /**
     * Also callable from outside this class. It reads the number from loadCache(), not cacheTel,
     * and does nothing when that number is null or not in checkedCodes.
     */
    fun rewardCheck(
        context: Context,
        orderId: String,
        orderName: String,
        activityId: String
    ) {
        //判断是否校验过验证码
        val tel = SystemUserCache.loadCache()?.tel
        if (tel != null && checkedCodes.containsKey(tel)) {
            rewardPopup =
                RewardPopup(context, requestedRewardNumber,
                    "5",
                    countdownSeconds
                ) { amout, content ->
                    userReward(orderId, orderName, activityId, amout, content)
                }
            MainThreadExecutor.postDelayed({
                XPopup.Builder(context)
                    .moveUpToKeyboard(true)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true)
                    .asCustom(rewardPopup)
                    .show()
            }, 800L)
        }
    }

    /**
     * Submits the amount and message returned by the RewardPopup. On failure the popup stays open;
     * on success it is closed.
     */
    private fun userReward(
        orderId: String,
        orderName: String,
        activityId: String,
        amout: String,
        content: String
    ) {
        val map = hashMapOf<String, Any>(
            "source" to "reward",
            "orderName" to orderName,
            "rewardNumber" to amout,
            "orderId" to orderId,
            "activityId" to activityId,
            "content" to content
        )
        MainScope().launch {
            flow { emit(apiService.submitUserReward(map).data()) }
                .catch {
                    it.printStackTrace()
                    // Only ApiException messages are shown. Other failures are printed and leave
                    // the popup as it was.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            //切换主线程显示异常信息
                            MainThreadExecutor.post {
                                ToastUtils
                                    .showAppToast(it.errorMsg)
                            }
                        }
                    }
                }
                .collect {
                    // Clearing every verified number means the next reward, for any number, goes
                    // through SMS verification again.
                    checkedCodes.clear()
                    rewardPopup?.dismiss()
                    // The success toast and a RewardEventMessage carrying the chosen amount
                    // follow, so EventBus subscribers learn of each submitted reward.
                    rewardPopup = null
                    //切换主线程提示打赏成功
                    MainThreadExecutor.post { ToastUtils.showAppToast("打赏成功") }
                    //发送打赏成功事件
                    EventBus.getDefault().post(RewardEventMessage(amout))
                }
        }
    }

}
