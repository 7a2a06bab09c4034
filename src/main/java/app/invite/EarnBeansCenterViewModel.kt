/*
 * Backs an earn-beans center screen: it loads the center data, runs a daily sign-in with one
 * automatic retry, claims task rewards, refreshes the bean balance, reports ad events, binds an
 * identity and loads two activity configurations. Each request runs as a flow in viewModelScope
 * and hands its result to the UI by posting to one of the LiveData fields or by changing
 * signButton. getEarnBeansInfo caches the sign task id, the streak count and taskSignInfo, which
 * sign and changeUISigned later read, so the center data should be loaded before a sign-in. The
 * isSignSucess and isSigned flags decide whether a load goes on to sign and whether a sign request
 * is sent at all.
 */
package app.invite

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.login.LoginRepo
import app.signin.SignInState
import app.util.AppInfo2
import app.util.AppLog
import app.util.GsonUtils
import app.util.PrefsStore
import app.util.PublicParams
import app.util.ToastUtils
import app.util.TrackingEvent
import app.welfare.net.WelfareRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.eventbus.app.SignSuccessEvent
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.welfarecenter.bean.TaskSignInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type
import java.net.URLDecoder

class EarnBeansCenterViewModel : BaseViewModel2() {
    private val application: Application =
        BaseApplication.baseApplication
    //仓库
    private val repository: WelfareRepository = WelfareRepository.getInstance()

    private val identityRepository : LoginRepo = LoginRepo()

    //赚豆中心数据
    val earnBeansCenterInfo: MutableLiveData<EarnBeansCenterInfo?> =
        MutableLiveData<EarnBeansCenterInfo?>()

    //签到结果
    val signedEvent: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    //积分、巴豆领取结果
    val receiveEvent: MutableLiveData<Unit> = MutableLiveData<Unit>()

    //实体卡数据
    val cardInfo: MutableLiveData<UserCardInfo> =
        MutableLiveData<UserCardInfo>()

    //绑定结果
    val identityBindEvent: MutableLiveData<Unit> = MutableLiveData<Unit>()

    //UI状态
    val signButton = SignInState()

    //活动配置
    val anniversaryConfig = MutableLiveData<Map<String, String>>()
    val bmdCenterConfig = MutableLiveData<Map<String, String>>()

    /**
     * Sign fields are copied only when the response carries a taskSign block, so earlier values
     * stay in place when it is absent. After posting the data, a set isSignSucess flag turns this
     * load into a sign-in through signed(), so the sign request uses the task id that was just
     * cached.
     */
    fun getEarnBeansInfo() {
        viewModelScope.launch {
            val params = PublicParams.commonParams(application)
            repository.getEarnBeansInfo(params)
                .catch { e ->
                    handleError(e)
                    // On failure, null is posted after handleError, so observers get a value for
                    // failed loads as well as successful ones.
                    earnBeansCenterInfo.postValue(null)
                }
                .collect { beansCenterInfo ->
                    if (beansCenterInfo != null) {
                        val taskSignInfo = beansCenterInfo.taskSign
                        if (taskSignInfo != null) {
                            this@EarnBeansCenterViewModel.taskSignInfo = taskSignInfo
                            continueSignDays = taskSignInfo.continueSignDay
                            signTaskId = taskSignInfo.taskId
                        }
                    }
                    earnBeansCenterInfo.postValue(beansCenterInfo)
                    // changeUISigned and signError both clear this flag before any later reload,
                    // so the reload that changeUISigned starts does not sign again.
                    if (isSignSucess) {
                        signed()
                    }
                }
        }
    }

    fun getUserCardInfo() {
        // Without a logged-in cached user this returns at once and cardInfo receives nothing.
        if (SystemUserCache.cache?.loginStatus != true) return
        val params = PublicParams.commonParams(application)
        viewModelScope.launch {
            repository.getUserCardInfo(params)
                .catch { e ->
                    e.printStackTrace()
                    cardInfo.postValue(null)
                }
                .collect { returnData ->
                    cardInfo.postValue(returnData)
                }
        }
    }

    fun receivePoint(taskId: Int) {
        // When the sandbox flag is stored as true, a toast is shown and no request is sent.
        if (PrefsStore.getCommonBoolean("sandbox_environment")) {
            ToastUtils.showAppToast("设备异常，请更换设备领取")
            return
        }
        viewModelScope.launch {
            val params = PublicParams.stringParams(application)
            params["id"] = taskId.toString()

            // The balance refresh and toast run only for a non-null reward, but the center data is
            // reloaded after every emission.
            repository.receivePoint(params)
                .catch { e ->
                    handleError(e)
                }
                .collect { reward ->
                    if (reward != null) {
                        //更新用户巴豆
                        getBamenPeas()
                        ToastUtils.showContextToast(application,"领取成功，+ " + reward.amount + "八门豆")
                    }
                    getEarnBeansInfo()
                }
        }
    }


    /**
     * Fills the reward hint from a string resource formatted with the bean count, e.g. a balance
     * of 120 becomes that resource's text containing "120".
     */
    private fun initSignReward(beans: Int) {
        //我拥有的豆子数量
        val describesInfo = application.getString(R.string.str_earn_bean_bmd, beans.toString())
        signButton.rewardHint = TextFormatter.formatter.format(describesInfo)
    }

    /**
     * Stays 0 until getEarnBeansInfo sees a taskSign block, so a sign-in before that sends taskId
     * 0.
     */
    var signTaskId = 0 // 签到id
    /**
     * The login and sandbox checks return without calling signError, so they start no retry.
     */
    fun sign() {
        //禁止签到操作
        if (!SystemUserCache.isLoggedIn()) {
            return
        }
        if (PrefsStore.getCommonBoolean("sandbox_environment")) {
            ToastUtils.showAppToast("设备异常，请更换设备")
            return
        }
        val signParams = PublicParams.stringParams(
            application
        )
        signParams["taskId"] = signTaskId.toString()
        viewModelScope.launch {
            repository.sign(signParams)
                .catch { e ->
                    if(e is ApiException){
                        if (e.statusCode == 21401003) { // 已经签到过，这个时候可能是主线程未收到签到成功的事件  发送一个事件
                            EventBus.getDefault().post(SignSuccessEvent(true))
                        }
                    }
                    // Every failure, including the already-signed status above, goes through
                    // signError, so an already-signed reply also leads to one delayed retry.
                    signError()
                }
                .collect { returnData ->
                    AppLog.logger.debugWithTag("EarnBeans","签到成功")
                    //确认签到后执行签到成功的操作
                    changeUISigned() //ui刷新等等
                    EventBus.getDefault().post(SignSuccessEvent(true))
                }
        }
    }
    /**
     * With maxRetryCount at 1, a first failure finds 0, waits 500 ms, raises the count to 1 and
     * signs again; a second failure finds 1 and resets the count to 0 without retrying, so one
     * chain makes at most two attempts.
     */
    private var retryCount = 0
    private val maxRetryCount = 1

    // 签到失败时延迟后重试，超过次数则重置
    private fun signError() {
        // Cleared on every failure so that a later getEarnBeansInfo does not send another sign
        // request on its own.
        isSignSucess = false
        if (retryCount >= maxRetryCount) {
            retryCount = 0
        } else {
            viewModelScope.launch {
                delay(500L)
                retryCount++
                sign()
            }
        }
    }


    /**
     * 签到
     */
    fun signed() {
        // Copies the cached sign task id into the public taskId before the tracking event and the
        // sign request.
        taskId = signTaskId
        TrackingEvent.trackEventWithValue(
            application,
            "福利中心_去完成",
            "签到"
        )
        signConcurrentLock()
    }


    // 未签到时发起签到，否则通知已签到
    fun signConcurrentLock() {
        // isSigned is set to true only in changeUISigned, so after a success in this instance
        // further calls post false to signedEvent instead of sending another request.
        if (!isSigned) {
            sign()
        } else {
            signedEvent.postValue(false)
        }
    }


    /**
     * 签到成功
     */
    private fun changeUISigned() {
        isSigned = true
        // Both flags change before the reload below, so the returning center data cannot start
        // another sign-in.
        isSignSucess = false

        //更新状态和UI
        retryCount = 0
        signButton.signing = true

        signButton.enabled = false
        signButton.buttonText = application.getString(R.string.str_already_signed)
        // The shown streak is the cached count plus one: a server value of 4 shows 5, since the
        // sign-in has just succeeded.
        signButton.streakTitle = application.getString(R.string.continuous_sign, (continueSignDays + 1).toString())

        //获取巴豆
        getBamenPeas()
        //获取签到Item数据
        getEarnBeansInfo()

        signedEvent.postValue(true)
        // The balance and center reloads run in their own coroutines, so a later response can
        // replace taskSignInfo and continueSignDays with server values after these local updates.
        taskSignInfo?.continueSignDay = (continueSignDays + 1)
        taskSignInfo?.taskStatus = 1
    }


    var pendPoints = 0 //还有的积分
    /**
     * Works like receivePoint but sends the task under the key "taskId" instead of "id"; it also
     * reloads the center data after every emission and refreshes the balance only for a non-null
     * result.
     */
    fun accumulateReceive(taskId: Int) {

        if (PrefsStore.getCommonBoolean("sandbox_environment")) {
            ToastUtils.showAppToast("设备异常，请更换设备领取")
            return
        }

        val posterParams = PublicParams.stringParams(
            application
        )
        posterParams["taskId"] = taskId.toString()

        //网络请求
        viewModelScope.launch {
            repository.accumulateReceive(posterParams)
                .catch { e ->
                    handleError(e)
                }
                .collect { returnData ->
                    if (returnData != null) {
                        //更新巴豆
                        getBamenPeas()
                        ToastUtils.showContextToast(application,"领取成功，+ " + returnData.amount + "八门豆")
                    }
                    getEarnBeansInfo()
                }
        }
    }

    /**
     * Failures are only printed and logged, with the server message when the ApiException carries
     * one; nothing is posted to the UI in either case.
     */
    fun advReport(map:Map<String,String>){
        viewModelScope.launch {
            repository.reportAdv(map)
                .catch { e ->
                   e.printStackTrace()
                    if (e is ApiException && !TextUtils.isEmpty(
                            e.errorMsg
                        )
                    ) {
                        AppLog.logger.info("上报失败~" + e.errorMsg)
                    } else {
                        AppLog.logger.info("上报失败~")
                    }
                }
                .collect { returnData ->
                    AppLog.logger.info("上报成功~")
                }
        }
    }
    //===========================活动相关===========================================================
    //实体卡模块 入口点击
    //绑定请求
    fun countryIdentityBind(bizSeq: String, idCardAuthData: String) {
        // The package name and cached token go with the two identity values, and the token is an
        // empty string when no cached user exists; only success posts identityBindEvent.
        viewModelScope.launch {
            val params = PublicParams.commonParams(application)
            params["packageName"] = AppInfo2.getCurrentProcessName(application)
            params["token"] = SystemUserCache.cache?.token ?: ""
            params["bizSeq"] = bizSeq
            params["idCardAuthData"] = idCardAuthData
            identityRepository.countryIdentityBind(params)
                    .catch { e ->
                        handleError(e)
                    }
                    .collect { returnData ->
                        identityBindEvent.postValue(Unit)
                    }
        }
    }

    //活动配置
    fun getAnniversaryInfo() {
        viewModelScope.launch {
            flow {
                // Both configuration keys are sent in one request as a single comma-joined string,
                // and the two parts of the response are handled separately below.
                val response = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)!!.getConfigListByKeys("new_task_reward_increase_activity," + "bmd_center_comment_activity")
                var data: CommonSwitchContent? = null
                if (response != null) {
                    data = response.data()
                }
                emit(data)
            }.catch { e ->
                emit(null)
            }.collect {
                // A null body or a failed request posts null to both configs; errors in the
                // request are turned into a null emission by the catch.
                var data = it
                if(data != null){
                    if(data.new_task_reward_increase_activity != null){
                        try{
                            // Each config that is present overwrites serverCurrentTimeMillis, so
                            // when both arrive the comment activity's value, set later, is the one
                            // kept.
                            serverCurrentTimeMillis = data.new_task_reward_increase_activity!!.serverCurrentTimeMillis
                            // The value is URL-decoded as UTF-8 and then parsed as a JSON object
                            // of string pairs; a parse failure leaves map null, which is still
                            // posted, while a decode failure goes to the outer catch, which also
                            // posts null.
                            val decode = URLDecoder.decode(data.new_task_reward_increase_activity!!.value, "UTF-8")
                            var map: Map<String, String>? = null
                            try {
                                val type: Type = object : TypeToken<Map<String, String>>() {}.type
                                val gson: Gson = GsonUtils.gson
                                map = gson.fromJson(decode, type)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            anniversaryConfig.postValue(map)
                        }catch (e : Exception){
                            e.printStackTrace()
                            anniversaryConfig.postValue(null)
                        }
                    }else{
                        anniversaryConfig.postValue(null)
                    }
                    //===============评论活动=======================
                    if(data.bmd_center_comment_activity != null){
                        try{
                            serverCurrentTimeMillis = data.bmd_center_comment_activity!!.serverCurrentTimeMillis
                            val decode = URLDecoder.decode(data.bmd_center_comment_activity!!.value, "UTF-8")
                            var map: Map<String, String>? = null
                            try {
                                val type: Type = object : TypeToken<Map<String, String>>() {}.type
                                val gson: Gson = GsonUtils.gson
                                map = gson.fromJson(decode, type)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            bmdCenterConfig.postValue(map)
                        }catch (e : Exception){
                            e.printStackTrace()
                            bmdCenterConfig.postValue(null)
                        }
                    }else{
                        bmdCenterConfig.postValue(null)
                    }

                } else {
                    anniversaryConfig.postValue(null)
                    bmdCenterConfig.postValue(null)
                }

            }
        }
    }

    fun getBamenPeas() {
        // Fetch errors are swallowed by the empty catch, so the stored points and the hint keep
        // their previous values.
        if (SystemUserCache.cache?.loginStatus == true) {
            val params = PublicParams.commonParams(application)
            viewModelScope.launch {
                repository.getBamenPeas(params)
                        .catch {
                        }
                        .collect { returnData ->
                            if (returnData != null) {
                                // The fetched balance is stored as the user's peas, and the
                                // same amount fills the reward hint.
                                SystemUserCache.setPoints(returnData.amount)
                                initSignReward(returnData.amount)
                            }
                        }
            }
        }else{
            // Without a logged-in user no request is made and the hint is built from
            // AppConfig.counterI instead.
            initSignReward(AppConfig.counterI)
        }
    }

    // 是否需要 继续签到
    var isSignSucess: Boolean = false
    /**
     * Set only after a confirmed sign-in; it makes signConcurrentLock report false rather than
     * send a request.
     */
    var isSigned = false


    /**
     * Remains 0 until an activity config that carries a server time is received.
     */
    var serverCurrentTimeMillis: Long = 0L

    var taskSignInfo: TaskSignInfo? = null

    /**
     * Kept private and only written from the taskSign block of loaded center data; changeUISigned
     * reads it to build the streak title and the cached count.
     */
    private var continueSignDays :Int = 0

    var taskId:Int = 0
}
