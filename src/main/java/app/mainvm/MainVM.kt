/*
 * Drives the main screen's network calls and caches their results. Each public method builds a
 * parameter map, often from PublicParams, runs a MainRepository or AppDetailsRepository flow in a
 * coroutine, and then does one of three things: posts the result to a MutableLiveData, stores it
 * in a plain field, or writes derived values into PrefsStore, KvStore, AppConfig or
 * SystemUserCache for other screens to read. Switch payloads come as URL-encoded JSON strings.
 * getVowSwitch and its Two and Three variants fetch them and pass the content to one of three
 * apply methods, which decode each entry separately so one bad entry does not stop the rest.
 * Several collectors append a number to pendingIds after storing their result, so callers can tell
 * which responses have arrived. The suspend methods near the end wrap one repository emission in a
 * new flow and delegate the catch and collect steps to small named handler and collector classes.
 */
package app.mainvm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2 as BaseViewModel
import app.mainrepo.MainRepository
import app.repo.AppDetailsRepository
import app.util.AntiAddictionManager
import app.util.PrefsStore
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import app.config2.AppConfig
import app.download2.DownloadTaskManager
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.util.AppInfo2
import app.util.FileUtils
import app.util.GsonUtils
import app.util.KvStore
import app.util.PublicParams
import app.util.RequestParams
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lidroid.xutils.exception.DbException
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.CloseServiceNotice
import com.torvenix.downframework.service.BMDownloadService
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.reflect.Type
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.util.PackageHelper
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Open for subclassing. Per-instance state is limited to the fields and LiveData below. Everything
 * the apply methods and collectors write into PrefsStore, KvStore, AppConfig and SystemUserCache
 * outlives the view model and is shared with the rest of the app.
 */
open class MainVM : BaseViewModel() {
    /**
     * Both repositories are built lazily on first use, so creating the view model sends no
     * request; each instance keeps its own pair.
     */
    private val mainRepository by lazy { MainRepository() }
    private val appDetailsRepository by lazy { AppDetailsRepository() }

    // Ids of the popup requests that have already returned
    val pendingIds = ArrayList<Int>()

    /**
     * Written by both newbieExpireWelfare overloads. It is a plain field with no observer, so
     * readers see a value only after a request has finished.
     */
    var newbieExpireWelfare: BmNewbieExpireWelfare? = null
    var commonActivityInfo: CommonActivityInfo? = null
    var commentReward: CommentRewardBean? = null
    /**
     * Set by fetchUpGradeData and by UpGradeDataCollector; only the latter also appends 7 to
     * pendingIds.
     */
    var vipUnreadSum: VipUnreadSumBean? = null
    /**
     * Overwritten by both getCustomerInfo overloads and by getVipCustomerInfo; whichever response
     * arrives last wins.
     */
    var vipCustomer: VipCustomerBean? = null
    /**
     * Set only by getVipStatus; a failed request leaves the previous value.
     */
    var vipStatus: VipStatusBean? = null
    val downloadFileData = MutableLiveData<File>()
    val switchStateData = MutableLiveData<Boolean>()
    /**
     * Posted by applyCommonSwitchMain from the recommendPopUpDuration entry of
     * comment_guide_content; receives null when that key or the parsed map is missing.
     */
    val recommendPopDuration = MutableLiveData<Int>()
    /**
     * Posted by both getByIdAppInfo overloads. On failure the Long overload posts an empty
     * AppInfoEntity and the String overload posts null, so observers must handle both.
     */
    val appInfoData = MutableLiveData<AppInfoEntity>()
    /**
     * Fed by checkAppVersion and CheckAppVersionCollector. Only the checkAppCurrentVersion path
     * posts UpdateVersion(false) on failure; checkAppVersion posts nothing when it fails.
     */
    val updateVersionData = MutableLiveData<UpdateVersion>()
    val newUserWelfareData = MutableLiveData<BmNewUserWelfare>()

    /**
     * PrefsStore keys written by antiAddictionSwitch. The switch is stored as a boolean. The task
     * state and count are stored as text built by string templates, so a null field would be
     * stored as the text null.
     */
    companion object {
        private const val STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH ="stand_alone_game_anti_addiction_switch" //单机游戏防沉迷功能
        private const val STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE ="stand_alone_game_anti_addiction_switch_task_state" //单机游戏防沉迷功能
        private const val STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_BMD_COUNT ="stand_alone_game_anti_addiction_switch_bmd_count" //单机游戏防沉迷功能
        private const val ANTI_ADDICTION_COPYWRITING ="anti_addiction_copywriting" //防沉迷提示文案
    }

    /**
     * 上报个推设备号给服务端
     */
    fun sendPushClientId(pushClientId: String) {
        // Wraps the id into a one-entry map so it can use the same repository call as the
        // map-taking overload further down.
        val params = mapOf(
            "pushClientId" to pushClientId
        )
        viewModelScope.launch {
            // Errors are printed and swallowed. The empty collect is the terminal call that
            // actually runs the flow; the response itself is dropped.
            mainRepository.sendPushClientId(params).catch { it.printStackTrace() }.collect {}
        }
    }

    /**
     * 获取防沉迷开关状态
     */
    val refreshStateData = MutableLiveData<Unit>()
    /**
     * Fetches the anti-addiction config and mirrors it into PrefsStore and AntiAddictionManager.
     * refreshStateData fires only after a response arrives, whether a bean or null, and only once
     * every preference is written. A failed request resets just the switch and the task state,
     * leaves the copy text, the count and the cached bean as they were, and does not fire
     * refreshStateData.
     */
    fun antiAddictionSwitch() {
        viewModelScope.launch {
            mainRepository.antiAddictionSwitch().catch { e ->
                e.printStackTrace()
                PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "")
            }.collect { antiAddictionBean: AntiAddictionBean? ->
                if (antiAddictionBean != null) {
                    // gameDownloadSwitch is overwritten with modStartSwitch before caching, so
                    // anything reading gameDownloadSwitch from the cached bean gets the mod start
                    // value.
                    antiAddictionBean.gameDownloadSwitch = antiAddictionBean.modStartSwitch
                    AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                    Log.i("Better.Tan","downloadLocationSwitch=${antiAddictionBean.downloadLocationSwitch}, modStartSwitch=${antiAddictionBean.modStartSwitch}#${antiAddictionBean.countdownSwitch}#${antiAddictionBean.countdown}, task_state=${antiAddictionBean .taskState}, bmdCount=${antiAddictionBean.bmdCount}")
                    // Only the exact lowercase text on enables the switch; On, ON, empty or null
                    // all store false.
                    if (!TextUtils.isEmpty(antiAddictionBean.downloadLocationSwitch)
                        && antiAddictionBean.downloadLocationSwitch == "on"
                    ) {
                        PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, true)
                    } else {
                        PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                    }
                    // Empty or null content stores an empty string, so older copy text is not left
                    // behind.
                    if (!TextUtils.isEmpty(antiAddictionBean.content)) {
                        PrefsStore.putCommonString(ANTI_ADDICTION_COPYWRITING, antiAddictionBean.content)
                    } else {
                        PrefsStore.putCommonString(ANTI_ADDICTION_COPYWRITING, "")
                    }
                    // Both values go through string templates, so a null taskState or bmdCount
                    // would be stored as the text null rather than removed.
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "${antiAddictionBean.taskState}")
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_BMD_COUNT, "${antiAddictionBean.bmdCount}")
                } else {
                    // A null bean clears the switch, the task state and the cached bean, but keeps
                    // the copy text and count from the last non-null response.
                    PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "")
                    AntiAddictionManager.saveCachedAntiAddictionBean(null)
                }
                // Posted last so an observer that reads PrefsStore or AntiAddictionManager sees
                // the new values; the Unit carries no data.
                refreshStateData.value = Unit
            }
        }
    }

    /**
     * 首页推荐弹窗
     */
    val recommendPopData = MutableLiveData<RecommendPopBean?>()
    fun recommendPopUp() {
        // Requests only for a logged-in cached user. When getInstance returns null or loginStatus
        // is false, nothing is sent and recommendPopData keeps its previous value.
        val user = SystemUserCache.getInstance()
        if (user != null && user.loginStatus) {
            viewModelScope.launch {
                // A null bean is posted as it is, so observers must accept null; errors post
                // nothing.
                mainRepository.recommendPopUp().catch { it.printStackTrace() }.collect { bean: RecommendPopBean? ->
                    recommendPopData.value = bean
                }
            }
        }
    }

    /**
     * 累计充值弹窗
     */
    var accumulatePopUpData: CommentRewardBean? = null
    fun accumulatePopUp() {
        viewModelScope.launch {
            // Stores the bean, possibly null, before appending 1, so anyone who finds 1 in
            // pendingIds can read accumulatePopUpData. On error nothing is stored and 1 is not
            // appended.
            mainRepository.accumulatePopUp().catch { it.printStackTrace() }.collect { bean: CommentRewardBean? ->
                accumulatePopUpData = bean
                pendingIds.add(1)
            }
        }
    }

    /**
     * 领取累计奖励
     */
    fun accumulateReceive(params: Map<String, String>) {
        viewModelScope.launch {
            // Errors here go through handleError, unlike the other requests, which only print the
            // stack trace.
            mainRepository.accumulateReceive(params).catch { handleError(it) }.collect { info: ReceiveAmountInfo? ->
                if (info != null) {
                    // A null info shows nothing; otherwise the toast text includes info.amount.
                    ToastUtils.showToast(BaseApplication.baseApplication, "\u9886\u53d6\u6210\u529f\uff0c+ ${info.amount}\u516b\u95e8\u8c46")
                }
            }
        }
    }

    /**
     * 回归用户信息
     */
    var recurringUserData: BmRecurringUserEntity? = null
    fun recurringUser() {
        viewModelScope.launch {
            // Follows the accumulatePopUp pattern with id 5. recurringUser(map) further down
            // writes the same field but appends nothing.
            mainRepository.recurringUser().catch { it.printStackTrace() }.collect { entity: BmRecurringUserEntity? ->
                recurringUserData = entity
                pendingIds.add(5)
            }
        }
    }

    /**
     * 新用户福利信息
     */
    val rewardInfoData = MutableLiveData<BmNewUserWelfare?>()
    fun rewardInfo() {
        viewModelScope.launch {
            // Shares rewardInfoData with rewardInfo(map), so whichever response arrives last wins;
            // errors post nothing.
            mainRepository.rewardInfo().catch { it.printStackTrace() }.collect { welfare: BmNewUserWelfare? ->
                rewardInfoData.value = welfare
            }
        }
    }

    /**
     * 存档详情，获取后清空剪贴板
     */
    val archiveDetailsData = MutableLiveData<ArchiveDetailsEntity?>()
    /**
     * On success the clipboard is replaced with an empty clip even when entity is null. On failure
     * null is posted and the clipboard is left alone.
     */
    fun archiveDetails(context: Context, params: Map<String, String>) {
        viewModelScope.launch {
            appDetailsRepository.archiveDetails(params).catch {
                it.printStackTrace()
                archiveDetailsData.value = null
            }.collect { entity: ArchiveDetailsEntity? ->
                archiveDetailsData.value = entity
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // newRawUri(null, null) builds a clip with no label and no uri, which overwrites
                // whatever the clipboard held.
                clipboardManager.setPrimaryClip(ClipData.newRawUri(null, null))
            }
        }
    }

    /**
     * Parses json as an array of JsonObject, then converts each element to clazz with a new Gson
     * instance, keeping order. For example, a two-element array of objects yields two clazz
     * instances. json must hold a JSON array, and an element that cannot be mapped to clazz makes
     * Gson throw out of this method.
     */
    private fun <T> jsonToList(json: String?, clazz: Class<T>): List<T> {
        // The anonymous TypeToken keeps ArrayList<JsonObject> available at runtime, which a plain
        // class literal cannot express because of generic erasure.
        val type: Type = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val list: ArrayList<JsonObject> = Gson().fromJson(json, type)
        val result = ArrayList<T>()
        for (jsonObject in list) {
            result.add(Gson().fromJson(jsonObject, clazz))
        }
        return result
    }

    /**
     * The response is dropped; only failures matter here, and they go to handleError.
     */
    fun postCommentLimit(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.commentLimit(map)
                .catch { e ->
                    handleError(e)
                }
                .collect {
                }
        }
    }

    /**
     * Each call returns a new LiveData that only that caller holds. It receives one value on
     * success and none on failure.
     */
    fun errorInfo(map: Map<String, String>): MutableLiveData<SystemAbnormalityEntity> {
        val liveData = MutableLiveData<SystemAbnormalityEntity>()
        viewModelScope.launch {
            mainRepository.errorInfo(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    // Assigning value directly is allowed because viewModelScope dispatches on
                    // Dispatchers.Main.immediate, and the LiveData value setter requires the main
                    // thread.
                    liveData.value = it
                }
        }
        return liveData
    }

    /**
     * Builds public params at call time and discards the response. getGameDownloadSwitch and
     * getGameSwitchData call the same repository method and also cache fields from the result.
     */
    fun gameSwitch() {
        val map = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            mainRepository.gameSwitch(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * Same contract as errorInfo(map): a new LiveData per call, left without a value on error.
     */
    fun getExitDialog(): MutableLiveData<AdvContentData> {
        val liveData = MutableLiveData<AdvContentData>()
        viewModelScope.launch {
            mainRepository.getExitDialog()
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    liveData.value = it
                }
        }
        return liveData
    }

    /**
     * 站内信：修改读取状态
     */
    fun setMsgReadIdState(map: Map<String, Any>) {
        // Marks messages as read. Errors are printed and the response is dropped.
        viewModelScope.launch {
            appDetailsRepository.updateReadMark(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * 获取版本更新信息
     */
    fun fetchUpGradeData(map: Map<String, String>) {
        // Stores the result in vipUnreadSum but, unlike getUpGradeData, appends nothing to
        // pendingIds.
        viewModelScope.launch {
            mainRepository.upGradeData(map).catch { e ->
                e.printStackTrace()
            }.collect {
                // The upgrade data is the user's VIP level data, kept in vipUnreadSum.
                vipUnreadSum = it
            }
        }
    }

    /**
     * Errors go to handleError and leave the returned LiveData without a value.
     */
    fun receiveNewbieExpireWelfare(map: Map<String, String>): MutableLiveData<BmNewbieExpireWelfareActiveEntity> {
        val liveData = MutableLiveData<BmNewbieExpireWelfareActiveEntity>()
        viewModelScope.launch {
            mainRepository.receiveNewbieExpireWelfare(map)
                .catch { error -> handleError(error) }
                .collect { entity ->
                    liveData.value = entity
                }
        }
        return liveData
    }

    /**
     * Sends whatever map it is given and drops the result. The suspend userDownloadReport further
     * down adds a login check and logs success.
     */
    fun fetchUserDownloadReport(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.userDownloadReport(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * 应用接口下发的开关配置
     */
    fun applyCommonSwitch3(context: Context, content: CommonSwitchContent) {
        // Sets sandbox_skip_permission and, when present, core3_white_list. The sandbox flag is
        // written on every path: from the remote entry when it parses and matches this build,
        // otherwise from the channel rule in applySandboxPermission.
        Log.i("Alex.Doe", "commonSwitch3 = " + Gson().toJson(content))
        val channel = AppInfo2.getChannelId(context)
        // An empty entry falls back to the channel rule.
        if (ObjectUtils.isEmpty(content.sandbox_skip_permission_version)) {
            applySandboxPermission(channel)
        } else {
            try {
                // The value is a URL-encoded JSON object. It is decoded and read as a string map,
                // and any exception during decoding or parsing lands in the catch below, which
                // also falls back to the channel rule.
                val sandboxSkipPermissionVersionUrlDecoder =
                    URLDecoder.decode(content.sandbox_skip_permission_version?.value, "UTF-8")
                val sandboxSkipPermissionVerisonMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(sandboxSkipPermissionVersionUrlDecoder)

                if (
                    sandboxSkipPermissionVerisonMap != null &&
                    sandboxSkipPermissionVerisonMap.containsKey("versionCode")
                ) {
                    Log.e("xyz", "xyz ===2 ${sandboxSkipPermissionVerisonMap["permission"]}")
                    val localVersionCode: Int = AppInfo2.getVersionCode(context)
                    val remoteVersionCode = sandboxSkipPermissionVerisonMap["versionCode"]
                    val remoteChannel = sandboxSkipPermissionVerisonMap["statisticsNo"]
                    // Both values are compared as strings. A local versionCode of 120 becomes 120,
                    // so a remote 0120 or a different statisticsNo counts as a mismatch and stores
                    // true.
                    if (localVersionCode.toString() == remoteVersionCode && channel == remoteChannel) {//判断版本号和渠道号都符合才处理
                        // Only the literal false turns skipping off; a missing or any other
                        // permission value stores true.
                        if ("false" == sandboxSkipPermissionVerisonMap["permission"]) {
                            KvStore.putValue("sandbox_skip_permission", false)
                        } else {
                            KvStore.putValue("sandbox_skip_permission", true)
                        }
                    } else {
                        KvStore.putValue("sandbox_skip_permission", true)
                    }
                } else {
                    // A parsed map without versionCode falls back to the channel rule.
                    applySandboxPermission(channel)
                }
            } catch (ex: Exception) {
                applySandboxPermission(channel)
            }
        }
        // There is no else branch, so an empty entry leaves the stored core3_white_list untouched;
        // a decoding exception is ignored the same way.
        if (!ObjectUtils.isEmpty(content.core3_white_list)) {
            try {
                val core3WhiteListStr: String? =
                    URLDecoder.decode(content.core3_white_list?.value, "UTF-8")
                // A decoded empty string stores an empty value, which clears any previous list.
                if (core3WhiteListStr != null && core3WhiteListStr.isNotEmpty()) {
                    KvStore.putValue(
                        "core3_white_list",
                        core3WhiteListStr
                    )
                } else {
                    KvStore.putValue("core3_white_list", "")
                }
            } catch (ex: Exception) {
            }
        }

    }

    /**
     * 渠道为 3732 时关闭沙盒跳过权限，其余渠道开启
     */
    fun applySandboxPermission(channel: String?) {
        // Any channel other than 3732, including null, gets true.
        if ("3732" == channel) {
            KvStore.putValue("sandbox_skip_permission", false)
        } else {
            KvStore.putValue("sandbox_skip_permission", true)
        }
    }

    /**
     * 应用接口下发的开关配置
     */
    fun applyCommonSwitch2(context: Context, content: CommonSwitchContent) {
        // Caches another batch of switch entries. Each is URL-encoded text, and most hold a JSON
        // object. pcdn_config and platform_currency_withdrawal are reset to empty when their entry
        // is missing; the remaining entries keep their last stored value when missing. Most values
        // go to KvStore, but speed_sandbox_page goes to PrefsStore, so readers must use the
        // matching store.
        Log.i("Alex.Doe", "commonSwitch2 = " + Gson().toJson(content))
        if (ObjectUtils.isNotEmpty(content.pcdn_config)) {
            try {
                // Stored as the decoded text without JSON parsing. A decoding exception is
                // swallowed and keeps the previous value.
                val pcdnConfigValueUrlDecoder = URLDecoder.decode(content.pcdn_config?.value, "UTF-8")
                if (!TextUtils.isEmpty(pcdnConfigValueUrlDecoder)) {
                    KvStore.putValue("pcdn_config", pcdnConfigValueUrlDecoder)
                } else {
                    KvStore.putValue("pcdn_config", "")
                }
            } catch (e: Exception) {
            }
        } else {
            KvStore.putValue("pcdn_config", "")
        }
        if (ObjectUtils.isNotEmpty(content.speed_sandbox_page)) {
            try {
                val speedSandboxPageUrlDecoder =
                    URLDecoder.decode(content.speed_sandbox_page?.value, "UTF-8")
                val speedSandboxPageMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(speedSandboxPageUrlDecoder)

                // Stores selectGameJumpUrl when present. A missing key, a null map or any
                // exception writes null, while an absent entry leaves the key alone.
                if (speedSandboxPageMap != null && speedSandboxPageMap["selectGameJumpUrl"] != null) {
                    PrefsStore.putCommonString(
                        "speed_sandbox_page",
                        speedSandboxPageMap["selectGameJumpUrl"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "speed_sandbox_page",
                        null
                    )
                }
            } catch (ex: Exception) {
                PrefsStore.putCommonString(
                    "speed_sandbox_page",
                    null
                )
            }
        }
        if (ObjectUtils.isNotEmpty(content.platform_currency_withdrawal)) {
            try {
                // Stored as decoded text; a decoding exception stores an empty string.
                val platformCurrencyWithdrawalValueUrlDecoder =
                    URLDecoder.decode(content.platform_currency_withdrawal?.value, "UTF-8")
                KvStore.putValue(
                    "platform_currency_withdrawal",
                    platformCurrencyWithdrawalValueUrlDecoder
                )
            } catch (ex: Exception) {
                KvStore.putValue(
                    "platform_currency_withdrawal",
                    ""
                )
            }
        } else {
            KvStore.putValue("platform_currency_withdrawal", "")
        }

        // mod_online_action_time_limit 游戏在线开关
        if (ObjectUtils.isNotEmpty(content.mod_online_action_time_limit)) {
            try {
                val modOnlineActionTimeLimitValueUrlDecoder =
                    URLDecoder.decode(content.mod_online_action_time_limit?.value, "UTF-8")
                val modOnlineActionTimeLimitValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(modOnlineActionTimeLimitValueUrlDecoder)
                // reportSwitch and intervalTime are copied separately into mod_online_switch and
                // mod_online_switch_time as strings. A missing key leaves its stored value as it
                // was.
                if (modOnlineActionTimeLimitValueMap != null && modOnlineActionTimeLimitValueMap.containsKey(
                        "reportSwitch"
                    )
                ) {
                    Log.w(
                        "xyz",
                        "mod_online_action_time_limit == ${modOnlineActionTimeLimitValueMap["reportSwitch"]}"
                    )
                    KvStore.putValue(
                        "mod_online_switch",
                        modOnlineActionTimeLimitValueMap["reportSwitch"]
                    )
                }
                if (modOnlineActionTimeLimitValueMap != null && modOnlineActionTimeLimitValueMap.containsKey(
                        "intervalTime"
                    )
                ) {
                    Log.w(
                        "xyz",
                        "mod_online_action_time_limit ==== ${modOnlineActionTimeLimitValueMap["intervalTime"]}"
                    )
                    KvStore.putValue(
                        "mod_online_switch_time",
                        modOnlineActionTimeLimitValueMap["intervalTime"]
                    )
                }
            } catch (ex: Exception) {

            }
        }
        if (ObjectUtils.isNotEmpty(content.speed_sandbox_function)) {
            try {
                val speed_sandbox_functionValueUrlDecoder =
                    URLDecoder.decode(content.speed_sandbox_function?.value, "UTF-8")
                Log.w("xyz", "speed_sandbox === $speed_sandbox_functionValueUrlDecoder")
                val speed_sandbox_functionValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(speed_sandbox_functionValueUrlDecoder)
                if (speed_sandbox_functionValueMap != null && speed_sandbox_functionValueMap.containsKey(
                        "bit64Url"
                    )
                ) {
                    // A changed bit64Url is saved and speed_sandbox_function_64_switch is reset to
                    // false. An identical url leaves both keys alone, so the switch survives
                    // repeated config fetches.
                    if ((KvStore.getString("speed_sandbox_function_64")) != speed_sandbox_functionValueMap["bit64Url"]) {
                        Log.w(
                            "xyz",
                            "speed_sandbox_function_64:${speed_sandbox_functionValueMap["bit64Url"]}"
                        )
                        KvStore.putValue(
                            "speed_sandbox_function_64",
                            speed_sandbox_functionValueMap["bit64Url"]
                        )
                        KvStore.putValue("speed_sandbox_function_64_switch", false)
                    }
                }
                if (speed_sandbox_functionValueMap != null && speed_sandbox_functionValueMap.containsKey(
                        "bit32Url"
                    )
                ) {
                    // Same rule for bit32Url and speed_sandbox_function_32_switch.
                    if (KvStore.getString("speed_sandbox_function_32") != speed_sandbox_functionValueMap["bit32Url"]) {
                        Log.w(
                            "xyz",
                            "speed_sandbox_function_32:${speed_sandbox_functionValueMap["bit32Url"]}"
                        )
                        KvStore.putValue(
                            "speed_sandbox_function_32",
                            speed_sandbox_functionValueMap["bit32Url"]
                        )
                        KvStore.putValue("speed_sandbox_function_32_switch", false)
                    }
                }
                //反馈相关
                if (speed_sandbox_functionValueMap != null && speed_sandbox_functionValueMap.containsKey(
                        "feedbackDuration"
                    )
                ) {
                    // The raw text goes to KvStore, and AppConfig.feedbackDuration gets it through
                    // TextFormatter.parseInt with 5 as the second argument. Without the key,
                    // KvStore gets 0 and AppConfig is left unchanged.
                    KvStore.putValue(
                        "feedbackDuration",
                        speed_sandbox_functionValueMap["feedbackDuration"]
                    )
                    AppConfig.feedbackDuration =
                        TextFormatter.parseInt(speed_sandbox_functionValueMap["feedbackDuration"], 5)
                } else {
                    KvStore.putValue("feedbackDuration", "0")
                }

                if (speed_sandbox_functionValueMap != null && speed_sandbox_functionValueMap.containsKey(
                        "scoreDuration"
                    )
                ) {
                    // scoreDuration has no AppConfig counterpart; without the key it is stored as
                    // 0.
                    KvStore.putValue(
                        "scoreDuration",
                        speed_sandbox_functionValueMap["scoreDuration"]
                    )
                } else {
                    KvStore.putValue("scoreDuration", "0")
                }

                if (speed_sandbox_functionValueMap != null && speed_sandbox_functionValueMap.containsKey(
                        "adPackageSize"
                    )
                ) {
                    // Only AppConfig.adPackageSize is updated, nothing is persisted, and a missing
                    // key leaves it unchanged.
                    AppConfig.adPackageSize =
                        TextFormatter.parseInt(speed_sandbox_functionValueMap["adPackageSize"], 5)
                }
            } catch (ex: Exception) {

            }
        }
        if (ObjectUtils.isNotEmpty(content.google_download)) {
            try {
                val googleDownloadValueUrlDecoder =
                    URLDecoder.decode(content.google_download?.value, "UTF-8")
                Log.w("xyz", "google_download === $googleDownloadValueUrlDecoder")
                val googleDownloadValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(googleDownloadValueUrlDecoder)
                // Only a present downloadUrl is stored; nothing in this method clears
                // google_download_url.
                if (googleDownloadValueMap != null && googleDownloadValueMap.containsKey("downloadUrl")) {
                    val downloadUrl = googleDownloadValueMap["downloadUrl"]
                    Log.w("xyz", "google_download === $downloadUrl")
                    KvStore.putValue(
                        "google_download_url",
                        downloadUrl
                    )
                }
            } catch (ex: Exception) {
            }
        }

        if (ObjectUtils.isNotEmpty(content.score_authority_config)) {
            try {
                val score_authority_configValueUrlDecoder =
                    URLDecoder.decode(content.score_authority_config?.value, "UTF-8")
                val score_authority_configValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(score_authority_configValueUrlDecoder)
                // The list value is stored as the decoded text without further parsing.
                if (score_authority_configValueMap != null && score_authority_configValueMap.containsKey("score_authority_list_bamen")) {
                    KvStore.putValue(
                        "score_authority_list_bamen",
                        score_authority_configValueMap["score_authority_list_bamen"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.app_click)) {
            try {
                val app_clickValueUrlDecoder =
                    URLDecoder.decode(content.app_click?.value, "UTF-8")
                val app_clickValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(app_clickValueUrlDecoder)
                // app_click and app_recorder both carry a videoUrl key, but they go to separate
                // KvStore keys: connect_videourl here and recorder_videourl below.
                if (app_clickValueMap != null && app_clickValueMap.containsKey("videoUrl")) {
                    KvStore.putValue(
                        "connect_videourl",
                        app_clickValueMap["videoUrl"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.app_recorder)) {
            try {
                val app_recorderValueUrlDecoder =
                    URLDecoder.decode(content.app_recorder?.value, "UTF-8")
                val app_recorderMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(app_recorderValueUrlDecoder)
                if (app_recorderMap != null && app_recorderMap.containsKey("videoUrl")) {
                    KvStore.putValue(
                        "recorder_videourl",
                        app_recorderMap["videoUrl"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.icp_configuration)) {
            try {
                val icp_configurationValueUrlDecoder =
                    URLDecoder.decode(content.icp_configuration?.value, "UTF-8")
                val icp_configurationMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(icp_configurationValueUrlDecoder)
                // queryJumpLink is stored under query_jump_link only when present.
                if (icp_configurationMap != null && icp_configurationMap.containsKey("queryJumpLink")) {
                    KvStore.putValue(
                        "query_jump_link",
                        icp_configurationMap["queryJumpLink"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.webdisk_share_config)) {
            try {
                val webdisk_share_configValueUrlDecoder =
                    URLDecoder.decode(content.webdisk_share_config?.value, "UTF-8")
                val webdisk_share_configValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(webdisk_share_configValueUrlDecoder)
                // intent and agreement are copied separately; a missing key keeps its previous
                // value.
                if (webdisk_share_configValueMap != null && webdisk_share_configValueMap.containsKey(
                        "intent"
                    )
                ) {
                    KvStore.putValue(
                        "webdisk_share_intent",
                        webdisk_share_configValueMap["intent"]
                    )
                }
                if (webdisk_share_configValueMap != null && webdisk_share_configValueMap.containsKey(
                        "agreement"
                    )
                ) {
                    KvStore.putValue(
                        "webdisk_share_agreement",
                        webdisk_share_configValueMap["agreement"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.reward_limit)) {
            try {
                val reward_limitValueUrlDecoder =
                    URLDecoder.decode(content.reward_limit?.value, "UTF-8")
                val reward_limitValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(reward_limitValueUrlDecoder)
                // growthLevel is reset to an empty string when the key is missing or an exception
                // occurs. An absent reward_limit entry leaves it untouched.
                if (reward_limitValueMap != null && reward_limitValueMap.containsKey("growthLevel")) {
                    KvStore.putValue(
                        "growthLevel",
                        reward_limitValueMap["growthLevel"]
                    )
                } else {
                    KvStore.putValue("growthLevel", "")
                }
            } catch (ex: Exception) {
                KvStore.putValue("growthLevel", "")
            }
        }
    }

    /**
     * Map overload: it stores the result but, unlike newbieExpireWelfare(context), appends nothing
     * to pendingIds.
     */
    fun newbieExpireWelfare(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.newbieExpireWelfare(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    newbieExpireWelfare = it
                }
        }
    }

    /**
     * Shares rewardInfoData with the no-argument rewardInfo; errors post nothing.
     */
    fun rewardInfo(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.rewardInfo(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    rewardInfoData.value = it
                }
        }
    }


    /**
     * 新老用户弹框
     */
    fun recurringUser(map: Map<String, String>) {
        // Writes recurringUserData like recurringUser(), but does not append 5.
        viewModelScope.launch {
            mainRepository.recurringUser(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    recurringUserData = it
                }
        }
    }

    /**
     * Sends public params and drops the response; errors are only printed.
     */
    fun receiveUpGradeReward() {
        val map = PublicParams.getStringPublicParams(BaseApplication.baseApplication)

        viewModelScope.launch {
            mainRepository.receiveUpGradeReward(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * Observers receive the response on success and null on failure, so the observer fires either
     * way.
     */
    fun checkReceive(map: Map<String, String>): MutableLiveData<BmReceiveStatus> {
        val liveData = MutableLiveData<BmReceiveStatus>()
        viewModelScope.launch {
            mainRepository.checkReceive(map)
                .catch { e ->
                    e.printStackTrace()
                    liveData.value = null
                }
                .collect {
                    liveData.value = it
                }
        }
        return liveData
    }

    /**
     * Refuses to send when the PrefsStore flag sandbox_environment is true: it shows a toast and
     * makes no request. Otherwise it sends only public params, unlike accumulateReceive(params),
     * and shows no success toast.
     */
    fun accumulateReceive() {
        if (PrefsStore.getCommonBoolean("sandbox_environment")) {
            ToastUtils.showAppToast("设备异常，请更换设备领取")
            return
        }
        val map = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            mainRepository.accumulateReceive(map)
                .catch { e ->
                    handleError(e)
                }
                .collect {
                }
        }
    }

    /**
     * 更新版本上报
     */
    fun versionUpdateReport(map: Map<String, String>) {
        // Sends the given map and drops the response; errors are only printed.
        viewModelScope.launch {
            mainRepository.versionUpdateReport(map)
                .catch { e->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * 检测游戏我的预约
     */
    fun fetchMyAppointmentList(): MutableLiveData<List<AutomaticDownloadEntity>> {
        // Failure posts an empty list rather than null, so observers can iterate without a null
        // check. getMyAppointmentList(page, rows) posts null instead.
        val myAppointmentActivityListData: MutableLiveData<List<AutomaticDownloadEntity>> =
            MutableLiveData()
        val map: Map<String, String> = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
        viewModelScope.launch {
            mainRepository.getMyAppointmentList(map)
                .catch {
                    myAppointmentActivityListData.value = arrayListOf()
                    it.printStackTrace()
                }
                .collect {
                    myAppointmentActivityListData.value = it
                }
        }
        return myAppointmentActivityListData
    }

    /**
     * Does nothing unless DownloadTaskManager.appContext is set and a download manager can be
     * obtained from it. With a network connection, it first pauses every matching task. It then
     * checks whether any task still matches and, if none does, asks the download service to close.
     */
    fun refreshAppDownloads() {
        val context = DownloadTaskManager.appContext
        val downloadManager: DownloadTaskManager? =
            if (context != null) BMDownloadService.getDownloadManager(context) else null
        var mData: List<AppInfo>?
        if (NetworkState.isConnected() && downloadManager != null) {
            mData = downloadManager.downloadList
            if (mData != null && mData.isNotEmpty()) {
                for (appInfo in mData) {
                    // A task matches when appstatus is not 2 and state is 0, 1 or 2. It is marked
                    // as not a 4G download before pausing. A DbException from one task is printed
                    // and the loop moves on.
                    if (appInfo.appstatus != 2 && (appInfo.state == 0 || appInfo.state == 2 || appInfo.state == 1)) {
                        try {
                            appInfo.setIs4GDownload(false)
                            downloadManager.pauseDownload(appInfo)
                        } catch (e: DbException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        if (downloadManager != null) {
            // The list is read again instead of reusing mData, so state changes made by the pauses
            // above can show up. This second pass also runs without a network connection.
            mData = downloadManager.downloadList
            if (mData != null && mData.isNotEmpty()) {
                var isHasTask = false
                for (info in mData) {
                    if (info.appstatus != 2 && (info.state == 0 || info.state == 2 || info.state == 1)) {
                        isHasTask = true
                        break
                    }
                }
                // 没有进行中的任务时关闭下载服务
                if (!isHasTask) {
                    // Posted on the default EventBus only for a non-empty list with no matching
                    // task; an empty or null list posts nothing.
                    EventBus.getDefault().post(CloseServiceNotice())
                }
            }
        }
    }

    /**
     * Map overload of sendPushClientId; errors are printed and the response dropped.
     */
    fun sendPushClientId(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.sendPushClientId(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {}
        }
    }

    /**
     * Drops the response. getReturningBeans calls the same repository method and caches the
     * decoded value.
     */
    fun fetchReturningBeans(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.getReturningBeans(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                }
        }
    }

    /**
     * Sends appId, resultVersion set to the current time in milliseconds (so each request carries
     * a different value) and includes set to android, on top of the object params. Failure posts a
     * blank AppInfoEntity rather than null.
     */
    fun getByIdAppInfo(context: Context, appId: Long) {
        val map: MutableMap<String, Any> = RequestParams.getObjectParams()
        map["appId"] = appId
        map["resultVersion"] = System.currentTimeMillis()
        map["includes"] = "android"
        viewModelScope.launch {
            appDetailsRepository.getByIdAppInfo(map)
                .catch {
                    appInfoData.value = AppInfoEntity()
                }
                .collect {
                    appInfoData.value = it
                }
        }
    }

    /**
     * 获取存档详情
     */
    fun archiveDetails(context: Context, shareArchiveId: Long) {
        // Unlike the map overload above, this one neither clears the clipboard nor prints errors;
        // failure posts null.
        val map: MutableMap<String, Any> = RequestParams.getObjectParams()
        map["shareArchiveId"] = shareArchiveId
        viewModelScope.launch {
            appDetailsRepository.archiveDetails(map)
                .catch {
                    archiveDetailsData.value = null
                }
                .collect {
                    archiveDetailsData.value = it
                }
        }
    }

    /**
     * Fetches the switch entries named by key and passes a non-null result to
     * applyCommonSwitchMain. The Three and Two variants send the same request but use
     * applyCommonSwitch3 and applyCommonSwitch2, each of which reads only its own fields of
     * CommonSwitchContent. Exceptions thrown inside the apply call come from the collector, so the
     * upstream catch does not handle them.
     */
    fun getVowSwitch(context: Context, key: String) {
        val map: MutableMap<String, String> = RequestParams.getCommonParams(context)
        map["keys"] = key
        viewModelScope.launch {
            mainRepository.getVowSwitch(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    it?.let { applyCommonSwitchMain(context, it) }
                }
        }
    }

    fun getVowSwitchThree(context: Context, key: String) {
        val map: MutableMap<String, String> = RequestParams.getCommonParams(context)
        map["keys"] = key
        viewModelScope.launch {
            mainRepository.getVowSwitch(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    it?.let { applyCommonSwitch3(context, it) }
                }
        }
    }

    fun getVowSwitchTwo(context: Context, key: String) {
        val map: MutableMap<String, String> = RequestParams.getCommonParams(context)
        map["keys"] = key
        viewModelScope.launch {
            mainRepository.getVowSwitch(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    it?.let { applyCommonSwitch2(context, it) }
                }
        }
    }

    /***
     * 获取自定义客服配置
     */
    fun getCustomerService(key: String) {
        // A null config clears both customer-service prefs. For a non-null config, decoding and
        // parsing failures each become null, and retDict?.get then returns null, so a broken value
        // also clears both keys instead of keeping the old ones.
        viewModelScope.launch {
            mainRepository.getCustomerService(key)
                .catch { error ->
                    handleError(error)
                }
                .collect { value: CommonSingleConfig? ->
                    if (value != null) {
                        val result = try {
                            URLDecoder.decode(value.value, "UTF-8")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        val retDict = try {
                            GsonUtils.gson.fromJson<MutableMap<String, String>>(
                                result,
                                object : TypeToken<MutableMap<String, String>>() {
                                }.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        val qq = retDict?.get("customerServiceQQNumber")
                        val url = retDict?.get("customerServiceQQ")

                        PrefsStore.putCommonString("customer_service_qq_number", qq)
                        PrefsStore.putCommonString("customer_service_qq_url", url)
                    } else {
                        PrefsStore.putCommonString("customer_service_qq_number", null)
                        PrefsStore.putCommonString("customer_service_qq_url", null)
                    }
                }

        }
    }

    /**
     * Map overload; it writes vipCustomer without appending 6.
     */
    fun getCustomerInfo(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.getVipCustomerInfo(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    vipCustomer = it
                }
        }
    }

    /**
     * Adds type (AppConfig.popUpType as text) and positionCode (AppConfig.appPopUpKey) to a new
     * public-params map, which must be mutable for these writes.
     */
    fun getVipCustomerInfo() {
        val map = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
        map["type"] = AppConfig.popUpType.toString()
        map["positionCode"] = AppConfig.appPopUpKey
        viewModelScope.launch {
            mainRepository.getVipCustomerInfo(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    vipCustomer = it
                }
        }
    }

    /**
     * Stores vipStatus on success; errors are printed and the previous value stays.
     */
    fun getVipStatus(map: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.getVipStatus(map)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect {
                    vipStatus = it
                }
        }
    }

    /**
     * The response is dropped and errors go to handleError; getModuleUserAuthentication further
     * down is the variant that stores the result.
     */
    fun getModuleUserAuth(params: Map<String, String>) {
        viewModelScope.launch {
            mainRepository.getModuleUserAuthentication(params)
                .catch { e ->
                    handleError(e)
                }
                .collect {
                }
        }
    }

    /**
     * 应用接口下发的开关配置
     */
    fun applyCommonSwitchMain(context: Context, content: CommonSwitchContent) {
        // Caches a second batch of switch entries: mall links, speed-up, tasks, account pages,
        // remind texts, real-name app ids, archive encryption, VIP options, comment guidance and
        // the stacking voucher window. task_switch, bamen_account_recycle_adv,
        // vip_center_open_way, json_vip_day, mod_float_ball_speed_switch and
        // superposition_voucher_switch are reset when their entry is missing. The remaining keys
        // keep their last value when their entry is missing.
        Log.i("Alex.Doe", "commonSwitch = " + Gson().toJson(content))
        if (!ObjectUtils.isEmpty(content.bamen_mall_config)) {
            try {
                val bamenMallConfigUrlDecoder =
                    URLDecoder.decode(content.bamen_mall_config?.value, "UTF-8")
                val bamenMallConfigMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(bamenMallConfigUrlDecoder)
                if (bamenMallConfigMap != null && bamenMallConfigMap.containsKey("bmbMallUrl")
                    && !TextUtils.isEmpty(bamenMallConfigMap["bmbMallUrl"])
                ) {
                    AppConfig.bmbMallUrl =
                        bamenMallConfigMap["bmbMallUrl"]?.replace(Regex("(?<!:)//"), "/")
                }
                if (bamenMallConfigMap != null && bamenMallConfigMap.containsKey("bmdMallUrl")
                    && !TextUtils.isEmpty(bamenMallConfigMap["bmdMallUrl"])
                ) {
                    AppConfig.bmdMallUrl =
                        bamenMallConfigMap["bmdMallUrl"]?.replace(Regex("(?<!:)//"), "/")
                }
                if (bamenMallConfigMap != null && bamenMallConfigMap.containsKey("cardIntroduction")
                    && !TextUtils.isEmpty(bamenMallConfigMap["cardIntroduction"])
                ) {
                    AppConfig.cardIntroUrl =
                        bamenMallConfigMap["cardIntroduction"]?.replace(Regex("(?<!:)//"), "/")
                }
            } catch (ex: Exception) {
            }
        }
        if (!ObjectUtils.isEmpty(content.speed_up_config)) {
            try {
                val speedUpConfigUrlDecoder =
                    URLDecoder.decode(content.speed_up_config?.value, "UTF-8")
                val speedUpConfigMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(speedUpConfigUrlDecoder)
                // A non-empty switch is written to PrefsStore as bm_speed_mod and, with the same
                // value, through FileUtils.saveString under bm_speed. An empty or missing switch
                // writes neither.
                if (speedUpConfigMap != null && speedUpConfigMap.containsKey("switch")
                    && !TextUtils.isEmpty(speedUpConfigMap["switch"])
                ) {
                    PrefsStore.putCommonString(
                        "bm_speed_mod",
                        speedUpConfigMap["switch"]
                    )
                    //保存到文件
                    FileUtils.saveString(
                        context,
                        "bm_speed",
                        speedUpConfigMap["switch"]
                    )
                }
            } catch (ex: Exception) {
            }
        }
        if (!ObjectUtils.isEmpty(content.experience_task_switch)) {
            try {
                val experienceTaskSwitchUrlDecoder =
                    URLDecoder.decode(content.experience_task_switch?.value, "UTF-8")
                val experienceTaskSwitch: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(experienceTaskSwitchUrlDecoder)

                // Only exactly on stores true. Off, a missing switch, a parse error and a missing
                // entry all store false.
                if (experienceTaskSwitch != null && experienceTaskSwitch.containsKey("switch")
                    && "on" == experienceTaskSwitch["switch"]
                ) {
                    PrefsStore.putCommonBoolean("task_switch", true)
                } else {
                    PrefsStore.putCommonBoolean("task_switch", false)
                }
            } catch (ex: Exception) {
                PrefsStore.putCommonBoolean("task_switch", false)
            }

        } else {
            PrefsStore.putCommonBoolean("task_switch", false)
        }

        if (!ObjectUtils.isEmpty(content.account_written_off_config)) {
            try {
                val accountWrittenOffConfigUrlDecoder =
                    URLDecoder.decode(content.account_written_off_config?.value, "UTF-8")
                val accountWrittenOffConfig: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(accountWrittenOffConfigUrlDecoder)

                // When switch is on, the url value is stored, which is null if url is absent; any
                // other switch clears it. Exceptions leave the old value.
                if (accountWrittenOffConfig != null && accountWrittenOffConfig.containsKey("switch")
                    && "on" == accountWrittenOffConfig["switch"]
                ) {
                    PrefsStore.putCommonString(
                        "account_written_off_config",
                        accountWrittenOffConfig["url"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "account_written_off_config",
                        null
                    )
                }
            } catch (ex: Exception) {
            }

        }

        if (!ObjectUtils.isEmpty(content.bamen_account_recycle_adv)) {
            try {
                val bamenAccountRecycleAdvUrlDecoder =
                    URLDecoder.decode(content.bamen_account_recycle_adv?.value, "UTF-8")
                PrefsStore.putCommonString(
                    "bamen_account_recycle_adv",
                    bamenAccountRecycleAdvUrlDecoder
                )
            } catch (e: Exception) {
                PrefsStore.putCommonString("bamen_account_recycle_adv", null)
            }
        } else {
            PrefsStore.putCommonString("bamen_account_recycle_adv", null)
        }
        if (ObjectUtils.isNotEmpty(content.modify_price_time_limit)) {
            try {
                val modifyPriceTimeLimitUrlDecoder =
                    URLDecoder.decode(content.modify_price_time_limit?.value, "UTF-8")
                // The map is parsed with Any values, so timeLimit is stored only if the parser
                // yields a String. Any other type makes the cast throw, the exception is
                // swallowed, and the previous value stays.
                val modifyPriceTimeLimit: Map<String, Any>? =
                    GsonUtils.toBeanMap<Any>(modifyPriceTimeLimitUrlDecoder)

                if (modifyPriceTimeLimit != null && modifyPriceTimeLimit.containsKey("timeLimit")) {
                    PrefsStore.putCommonString(
                        "modify_price_time_limit",
                        modifyPriceTimeLimit["timeLimit"] as String?
                    )
                } else {
                    PrefsStore.putCommonString(
                        "modify_price_time_limit",
                        null
                    )
                }
            } catch (e: Exception) {
            }

        }

        if (ObjectUtils.isNotEmpty(content.biu_tag_num)) {
            try {
                val biuTagNumUrlDecoder =
                    URLDecoder.decode(content.biu_tag_num?.value, "UTF-8")
                val biuTagNum: Map<String, Any>? =
                    GsonUtils.toBeanMap<Any>(biuTagNumUrlDecoder)

                // Same cast rule as timeLimit above, applied to biuTagNum.
                if (biuTagNum != null && biuTagNum.containsKey("biuTagNum")) {
                    PrefsStore.putCommonString(
                        "biu_tag_num",
                        biuTagNum["biuTagNum"] as String?
                    )
                } else {
                    PrefsStore.putCommonString("biu_tag_num", null)
                }

            } catch (e: Exception) {
            }

        }

        if (ObjectUtils.isNotEmpty(content.infringement_remind)) { // 关于--侵权投诉--投诉、游戏举报提醒
            try {
                val infringementRemindUrlDecoder =
                    URLDecoder.decode(content.infringement_remind?.value, "UTF-8")
                val infringementRemind: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(infringementRemindUrlDecoder)

                // game_remind and report_remind are set or cleared separately; an exception leaves
                // both as they were.
                if (infringementRemind != null && infringementRemind.containsKey("game_remind")) {
                    PrefsStore.putCommonString(
                        "game_remind",
                        infringementRemind["game_remind"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "game_remind",
                        null
                    )
                }
                if (infringementRemind != null && infringementRemind.containsKey("report_remind")) {
                    PrefsStore.putCommonString(
                        "report_remind",
                        infringementRemind["report_remind"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "report_remind",
                        null
                    )
                }
            } catch (e: Exception) {
            }

        }

        if (ObjectUtils.isNotEmpty(content.in_card_description)) {
            try {
                val cardDescriptionUrlDecoder =
                    URLDecoder.decode(content.in_card_description?.value, "UTF-8")
                val inCardDescription: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(cardDescriptionUrlDecoder)

                // Tests the content value for null instead of using containsKey, so a key mapped
                // to null also clears the stored text.
                if (inCardDescription != null && inCardDescription["content"] != null) {
                    PrefsStore.putCommonString(
                        "in_card_description",
                        inCardDescription["content"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "in_card_description",
                        null
                    )
                }
            } catch (e: Exception) {
                PrefsStore.putCommonString("in_card_description", null)
            }

        }

        if (ObjectUtils.isNotEmpty(content.app_cpc_auth_config)) {
            try {
                val cpcAuthConfigUrlDecoder =
                    URLDecoder.decode(content.app_cpc_auth_config?.value, "UTF-8")
                val appCpcAuthConfig: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(cpcAuthConfigUrlDecoder)

                // appId and modAppId are set or cleared separately. An exception clears both,
                // unlike the remind block above.
                if (appCpcAuthConfig != null && appCpcAuthConfig.containsKey("appId")) {
                    PrefsStore.putCommonString(
                        "real_game_appId",
                        appCpcAuthConfig["appId"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "real_game_appId",
                        null
                    )
                }
                if (appCpcAuthConfig != null && appCpcAuthConfig.containsKey("modAppId")) {
                    PrefsStore.putCommonString(
                        "real_game_modAppId",
                        appCpcAuthConfig["modAppId"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "real_game_modAppId",
                        null
                    )
                }
            } catch (e: Exception) {
                PrefsStore.putCommonString("real_game_appId", null)
                PrefsStore.putCommonString("real_game_modAppId", null)
            }

        }
        if (ObjectUtils.isNotEmpty(content.cloud_archive_upload)) {
            try {
                val cloudArchiveUploadUrlDecoder =
                    URLDecoder.decode(content.cloud_archive_upload?.value, "UTF-8")
                val appCloudArchiveUpload: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(cloudArchiveUploadUrlDecoder)

                // encryptionSwitch on sets AppConfig.switchFlag to true and any other present
                // value sets it to false. Without the key the flag keeps its in-memory value;
                // nothing is persisted here.
                if (appCloudArchiveUpload != null && appCloudArchiveUpload.containsKey("encryptionSwitch")) {
                    AppConfig.switchFlag = (
                        appCloudArchiveUpload["encryptionSwitch"]=="on"
                    )
                }
            } catch (e: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(content.mod_update_content_410)) {
            try {
                val modUpdateContent410ValueUrlDecoder =
                    URLDecoder.decode(content.mod_update_content_410?.value, "UTF-8")
                val modUpdateContent410ValueMap: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(modUpdateContent410ValueUrlDecoder)

                // Stores content when it is non-null and clears it otherwise; exceptions leave the
                // old value.
                if (modUpdateContent410ValueMap != null && modUpdateContent410ValueMap["content"] != null) {
                    PrefsStore.putCommonString(
                        "mod_update_content_410",
                        modUpdateContent410ValueMap["content"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "mod_update_content_410",
                        null
                    )
                }
            } catch (e: Exception) {
            }
        }

        if (ObjectUtils.isNotEmpty(content.vip_center_open_way)) {
            try {
                val vipCenterOpenWayUrlDecoder =
                    URLDecoder.decode(content.vip_center_open_way?.value, "UTF-8")
                val vipCenterOpenWay: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(vipCenterOpenWayUrlDecoder)

                // Only showSwitch on stores true; every other path, including a missing entry,
                // stores false.
                if (vipCenterOpenWay != null && vipCenterOpenWay.containsKey("showSwitch")
                    && "on" == vipCenterOpenWay["showSwitch"]
                ) {
                    PrefsStore.putCommonBoolean("vip_center_open_way", true)
                } else {
                    PrefsStore.putCommonBoolean("vip_center_open_way", false)
                }
            } catch (e: Exception) {
                PrefsStore.putCommonBoolean("vip_center_open_way", false)
            }

        } else {
            PrefsStore.putCommonBoolean("vip_center_open_way", false)
        }

        if (ObjectUtils.isNotEmpty(content.vip_day)) {
            try {
                val valueUrlDecoder =
                    URLDecoder.decode(content.vip_day?.value, "UTF-8")
                // The decoded JSON text is stored whole; readers parse it themselves.
                PrefsStore.putCommonString("json_vip_day", valueUrlDecoder)
            } catch (e: Exception) {
                PrefsStore.putCommonString("json_vip_day", "")
            }

        } else {
            PrefsStore.putCommonString("json_vip_day", "")
        }

        //测速悬浮球 mod_float_ball_speed_switch
        if (ObjectUtils.isNotEmpty(content.mod_float_ball_speed_switch)) {
            try {
                val valueUrlDecoder =
                    URLDecoder.decode(content.mod_float_ball_speed_switch?.value, "UTF-8")
                val mapConfig: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(valueUrlDecoder)
                // The entry maps channel names to values, and off is stored only when the current
                // channel from AppInfo2.getChannel maps to off. For example, an entry of
                // {"c1":"off"} stores off on channel c1 and an empty string on channel c2.
                if (mapConfig != null && mapConfig.containsKey(
                        AppInfo2.getChannel(
                            context
                        )
                    ) && "off" == mapConfig[AppInfo2.getChannel(context)]
                ) {
                    PrefsStore.putCommonString("mod_float_ball_speed_switch", "off")
                } else {
                    PrefsStore.putCommonString("mod_float_ball_speed_switch", "")
                }

            } catch (e: Exception) {
                PrefsStore.putCommonString("mod_float_ball_speed_switch", "")
            }

        } else {
            PrefsStore.putCommonString("mod_float_ball_speed_switch", "")
        }

        //评论引导内容 comment_guide_content
        if (ObjectUtils.isNotEmpty(content.comment_guide_content)) {
            try {
                val valueUrlDecoder =
                    URLDecoder.decode(content.comment_guide_content?.value, "UTF-8")
                val mapConfig: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(valueUrlDecoder)
                // A null map or a missing guideContent stores null.
                if (mapConfig != null && mapConfig["guideContent"] != null) {
                    PrefsStore.putCommonString(
                        "comment_guide_content",
                        mapConfig["guideContent"]
                    )
                } else {
                    PrefsStore.putCommonString(
                        "comment_guide_content",
                        null
                    )
                }

                // Posts the parsed recommendPopUpDuration, so an entry of 30 posts 30; a missing
                // key or map posts null. A non-numeric value makes parseInt throw into the catch,
                // which writes null to comment_guide_content after it was stored above and posts
                // no duration.
                recommendPopDuration.value =
                    mapConfig?.get("recommendPopUpDuration")?.let {
                        Integer.parseInt(it)
                    }

            } catch (e: Exception) {
                PrefsStore.putCommonString("comment_guide_content", null)
            }

        }
        // 是否开启叠加券
        if (ObjectUtils.isNotEmpty(content.pay_wallet_rule)) {
            try {
                val value = URLDecoder.decode(content.pay_wallet_rule?.value, "UTF-8")
                val config: Map<String, String>? =
                    GsonUtils.toBeanMap<String>(value)

                // The voucher flag is on only when superpositionVoucherSwitch is on, both times
                // are present, and now falls within the closed window from start to end. Every
                // other path stores an empty string, including a time that does not match the
                // yyyy-MM-dd HH:mm:ss pattern, since its parse exception reaches the catch.
                if (config != null && config.containsKey("superpositionVoucherSwitch") && "on" == config["superpositionVoucherSwitch"]) {
                    if (config.containsKey("superpositionVoucherStartTime") && config.containsKey(
                            "superpositionVoucherEndTime"
                        )
                    ) {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                        val startTime: LocalDateTime = LocalDateTime.parse(
                            config["superpositionVoucherStartTime"],
                            formatter
                        )
                        // Formatting now and parsing it back drops fractions of a second, so
                        // 12:00:05.789 becomes 12:00:05 and compares equal to an end time of
                        // 12:00:05.
                        val endTimeStr: String =
                            LocalDateTime.now().format(formatter)
                        val nowTime: LocalDateTime = LocalDateTime.parse(
                            endTimeStr,
                            formatter
                        )
                        val endTime: LocalDateTime = LocalDateTime.parse(
                            config["superpositionVoucherEndTime"],
                            formatter
                        )
                        Log.i(
                            "Alex.Doe",
                            "superpositionVoucherEndTime " + "startTime=" + startTime + ", " + "nowTime=" + nowTime + ", " + "endTime=" + endTime
                        )
                        // Both ends are inclusive: with start 10:00:00 and end 12:00:00, a now of
                        // 12:00:00 still turns the flag on and 12:00:01 does not.
                        val isBeforeEqual: Boolean =
                            startTime.isBefore(nowTime) || startTime.isEqual(nowTime)
                        val isEndTimeBeforeEqual: Boolean =
                            endTime.isAfter(nowTime) || endTime.isEqual(nowTime)
                        if (isBeforeEqual && isEndTimeBeforeEqual) {
                            PrefsStore.putCommonString("superposition_voucher_switch", "on")
                            Log.i("Alex.Doe", "superpositionVoucherEndTime set On")
                            // AppConfig receives the raw start and end strings only when the
                            // window is open; other paths leave AppConfig's previous values in
                            // place.
                            AppConfig.superpositionVoucherStartTime = config["superpositionVoucherStartTime"]
                            AppConfig.superpositionVoucherEndTime = config["superpositionVoucherEndTime"]
                        } else {
                            PrefsStore.putCommonString("superposition_voucher_switch", "")
                        }
                    } else {
                        PrefsStore.putCommonString("superposition_voucher_switch", "")
                    }
                } else {
                    PrefsStore.putCommonString("superposition_voucher_switch", "")
                }
            } catch (e: Exception) {
                PrefsStore.putCommonString("superposition_voucher_switch", "")
            }
        } else {
            PrefsStore.putCommonString("superposition_voucher_switch", "")
        }

    }

    /**
     * 检测新版本
     */
    fun checkAppVersion(packageName: String, channel: String, versionCode: Int, map: Map<String, String>) {
        // Errors are printed and passed to handleError, and no value is posted, so observers of
        // updateVersionData see nothing for a failed check here, unlike the checkAppCurrentVersion
        // path.
        viewModelScope.launch {
            mainRepository.checkAppVersion(packageName, channel, versionCode, map)
                .catch { e ->
                    e.printStackTrace()
                    handleError(e)
                }
                .collect {
                    updateVersionData.value = it
                }
        }
    }

    fun getGameDownloadSwitch(){
        viewModelScope.launch {
            // Uses an anonymous FlowCollector instead of a lambda; it behaves the same as collect
            // with a block.
            mainRepository.gameSwitch(PublicParams.getStringPublicParams(BaseApplication.baseApplication)).catch { e -> e.printStackTrace() }.collect(object : FlowCollector<GameDownloadSwitchBean?> {
                override suspend fun emit(value: GameDownloadSwitchBean?) {
                    if (value != null) {
                        // Stores gameDownloadSwitch under game_download_switch. getGameSwitchData
                        // stores newConfigSwitch under
                        // GameDownloadSwitchBean.SP_CACHE_GAME_DOWNLOAD_SWITCH instead.
                        PrefsStore.putCommonString(
                            "game_download_switch",
                            value.gameDownloadSwitch
                        )

                        val gameInstallSwitch = value.gameInstallSwitch
                        // A gameInstallSwitch of on in any letter case sets
                        // isOpenForceDownloadSplit to false. Any other value leaves it unchanged;
                        // nothing here sets it back to true.
                        if (!TextUtils.isEmpty(gameInstallSwitch)) {
                            if (TextUtils.equals(
                                    "on",
                                    gameInstallSwitch?.lowercase(Locale.ROOT)
                                )
                            ) {
                                AppConfig.isOpenForceDownloadSplit = false
                            }
                        }
                    } else {
                        // A null bean stores an empty string; a failed request leaves the key as
                        // it was.
                        PrefsStore.putCommonString(
                            "game_download_switch",
                            ""
                        )
                    }
                }
            })
        }
    }




    //根据ID获取应用信息
    fun getByIdAppInfo(context: Context, appId: String) {
        // Sends only appId, without the object params used by the Long overload. On success the
        // clipboard is emptied even if appInfoEntity is null; on failure null is posted and the
        // clipboard is left alone.
        viewModelScope.launch {
            appDetailsRepository.getByIdAppInfo(mapOf("appId" to appId))
                .catch { error: Throwable ->
                    error.printStackTrace()
                    appInfoData.value = null
                }
                .collect { appInfoEntity: AppInfoEntity? ->
                    appInfoData.value = appInfoEntity
                    val clipboardManager =
                        context.getSystemService("clipboard") as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newRawUri(null, null))   //清空剪切板的值
                }
        }
    }

    //获取vip客服信息
    fun getCustomerInfo() {
        // Stores the customer info, which may be null, and then appends 6; errors only print.
        viewModelScope.launch {
            mainRepository.getVipCustomerInfo(PublicParams.getStringPublicParams(BaseApplication.baseApplication))
                .catch { error: Throwable -> error.printStackTrace() }
                .collect { value: VipCustomerBean? ->
                    this@MainVM.vipCustomer = value

                    // Marks id 6 as pending each time customer info arrives, as ids 1 and 5 are.
                    pendingIds.add(6)
                }
        }
    }

    //获取实名认证状态
    fun getModuleUserAuthentication() {
        // Stores status, type, adult status and age in SystemUserCache, then copies status and
        // adult status into the cached anti-addiction bean so both caches agree. With no cached
        // bean, both apply calls do nothing and null is saved back. A null response changes
        // nothing.
        viewModelScope.launch {
            mainRepository.getModuleUserAuthentication(RequestParams.getObjectParams())
                .catch { error: Throwable ->
                    handleError(error)
                }
                .collect { value: ModuleUserAuthenBean? ->
                    if (value != null) {
                        // 保存实名认证状态
                        SystemUserCache.setCommonRealNameStatus(value.status)
                        SystemUserCache.setCommonRealNameType(value.type)
                        SystemUserCache.setCommonAdultStatus(value.adultStatus)
                        SystemUserCache.setAge(value.age)

                        // 同步更新防沉迷状态缓存中的实名认证和成年状态
                        val cachedAntiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                        cachedAntiAddictionBean?.apply { commonRealNameStatus = value.status }
                        cachedAntiAddictionBean?.apply { commonAdultStatus = value.adultStatus }
                        AntiAddictionManager.saveCachedAntiAddictionBean(cachedAntiAddictionBean)
                    }
                }
        }
    }

    //获取已预约游戏数据
    fun getMyAppointmentList(page: Int, rows: Int): MutableLiveData<List<AutomaticDownloadEntity>?> {
        // page and rows are sent as decimal text on top of the public params; failure posts null.
        val myAppointmentData = MutableLiveData<List<AutomaticDownloadEntity>?>()
        val map = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
        map["page"] = page.toString()
        map["rows"] = rows.toString()
        viewModelScope.launch {
            mainRepository.getMyAppointmentList(map)
                .catch { error ->
                    error.printStackTrace()
                    myAppointmentData.value = null
                }
                .collect { value ->
                    myAppointmentData.value = value
                }
        }
        return myAppointmentData
    }

    /**
     * Discards every value it receives.
     */
    object EmptyFlowCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }

    /**
     * 检查版本更新
     */
    suspend fun checkAppCurrentVersion() {
        // Suspends until the check finishes. A request failure, or an empty repository flow
        // (first() throws NoSuchElementException), goes to CheckAppVersionErrorHandler; a success
        // goes to CheckAppVersionCollector. Both post with the LiveData value setter, so the
        // caller must be on the main thread.
        val context = BaseApplication.baseApplication
        // A null channel is sent as an empty string.
        flow { emit(mainRepository.checkAppVersion(PackageHelper.getPackageName(context), AppInfo2.getChannel(context) ?: "",
            AppInfo2.getVersionCode(context), publicParams()).first()) }
            .catch (CheckAppVersionErrorHandler())
            .collect (CheckAppVersionCollector())
    }
    /**
     * A TypeToken subclass that keeps Map<String, String> available at runtime for Gson.
     */
    class StringMapTypeToken : TypeToken<Map<String, String>>()
    /**
     * Implements the suspend function type that catch expects, taking the collector as its first
     * parameter in place of a receiver. It is an inner class so it can reach updateVersionData.
     */
    inner class CheckAppVersionErrorHandler : suspend (FlowCollector<UpdateVersion>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<UpdateVersion>, cause: Throwable) {
            cause.printStackTrace()
            updateVersionData.value = UpdateVersion(false)
        }
    }
    /**
     * Marks the response as successful, appends 9, and only then posts, so an observer reacting to
     * the post already finds 9 in pendingIds.
     */
    inner class CheckAppVersionCollector : FlowCollector<UpdateVersion> {
        override suspend fun emit(value: UpdateVersion) {
            value.requestSuccess = true
            pendingIds.add(9)
            updateVersionData.value = value
        }
    }

    /**
     * 检查福利中心是否有未领取的活动/任务
     */
    suspend fun checkIsReceiveData(liveData: MutableLiveData<BmReceiveStatus>) {
        // Same shape as checkAppCurrentVersion: failure or an empty flow posts null to the given
        // LiveData, and success posts the value. The handler and collector are nested rather than
        // inner classes, so they hold only the LiveData passed in.
        flow { emit(mainRepository.checkReceive(publicParams()).first()) }
            .catch (CheckReceiveErrorHandler(liveData))
            .collect (CheckReceiveCollector(liveData))
    }

    class CheckReceiveErrorHandler(private val liveData: MutableLiveData<BmReceiveStatus>) : suspend (FlowCollector<BmReceiveStatus?>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<BmReceiveStatus?>, cause: Throwable) {
            cause.printStackTrace()
            liveData.value = null
        }
    }
    class CheckReceiveCollector(private val liveData: MutableLiveData<BmReceiveStatus>) : FlowCollector<BmReceiveStatus?> {
        override suspend fun emit(value: BmReceiveStatus?) {
            liveData.value = value
        }
    }

    /**
     * 获取用户vip等级
     */
    suspend fun getUpGradeData() {
        // Failure only prints; success stores vipUnreadSum and appends 7 through
        // UpGradeDataCollector.
        flow { emit(mainRepository.upGradeData(publicParams()).first()) }
            .catch (UpGradeDataErrorHandler())
            .collect (UpGradeDataCollector())
    }
    class UpGradeDataErrorHandler : suspend (FlowCollector<VipUnreadSumBean?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<VipUnreadSumBean?>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    /**
     * An inner class because it writes vipUnreadSum and pendingIds on the view model.
     */
    inner class UpGradeDataCollector: FlowCollector<VipUnreadSumBean?> {
        override suspend fun emit(value: VipUnreadSumBean?) {
            vipUnreadSum = value
            pendingIds.add(7)
        }
    }

    /**
     * 用户下载上报
     */
    suspend fun userDownloadReport() {
        // Returns without sending a request when no user is logged in.
        if (!SystemUserCache.isLoggedIn()) return
        flow { emit(mainRepository.userDownloadReport(publicParams()).first()) }
            .catch (UserDownloadReportErrorHandler())
            .collect (UserDownloadReportCollector)
    }
    class StringMapTypeToken3 : TypeToken<Map<String, String>>()
    class UserDownloadReportErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<String?>, cause: Throwable) {
            cause.printStackTrace()
        }
    }
    /**
     * Logs on every emission, including a null body.
     */
    object UserDownloadReportCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            Log.i("Report.Log", "上报成功~")
        }
    }

    /**
     * 运维错误信息
     */
    suspend fun errorInfo(liveData: MutableLiveData<SystemAbnormalityEntity>) {
        // Failure only prints and leaves the given LiveData unchanged; success posts the value,
        // which may be null.
        flow { emit(mainRepository.errorInfo(publicParams()).first()) }
            .catch (ErrorInfoErrorHandler())
            .collect(ErrorInfoCollector(liveData))
    }
    class StringMapTypeToken4 : TypeToken<Map<String, String>>()
    class ErrorInfoErrorHandler : suspend (FlowCollector<SystemAbnormalityEntity?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<SystemAbnormalityEntity?>, cause: Throwable) {
            cause.printStackTrace()
        }
    }
    class ErrorInfoCollector(private val liveData: MutableLiveData<SystemAbnormalityEntity>) : FlowCollector<SystemAbnormalityEntity?> {
        override suspend fun emit(value: SystemAbnormalityEntity?) {
            liveData.value = value
        }
    }

    /**
     * publicParams() returns a new map on each call, so adding versionNo here does not affect any
     * other request.
     */
    suspend fun versionUpdateReport(version: String) {
        flow { emit(mainRepository.versionUpdateReport(publicParams().apply { put("versionNo", version) }).first()) }
            .catch (VersionUpdateReportErrorHandler())
            .collect (VersionUpdateReportCollector)
    }
    class StringMapTypeToken5 : TypeToken<Map<String, String>>()
    /**
     * Logs the server message only for an ApiException with a non-empty errorMsg; other errors are
     * only printed.
     */
    class VersionUpdateReportErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<String?>, cause: Throwable) {
            cause.printStackTrace()
            if (cause is ApiException && !TextUtils.isEmpty(cause.errorMsg)) {
                Log.i("Report.Log", "上报失败:${cause.errorMsg}")
            }
        }
    }
    object VersionUpdateReportCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            Log.i("Report.Log", "上报成功")
        }
    }
    /**
     * Failure clears game_download_switch through GameSwitchErrorHandler; success stores
     * newConfigSwitch through GameDownloadCollector.
     */
    suspend fun getGameSwitchData() {
        flow { emit(mainRepository.gameSwitch(publicParams()).first()) }
            .catch (GameSwitchErrorHandler())
            .collect (GameDownloadCollector)
    }
    class StringMapTypeToken6 : TypeToken<Map<String, String>>()
    class GameSwitchErrorHandler : suspend (FlowCollector<GameDownloadSwitchBean?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<GameDownloadSwitchBean?>, cause: Throwable) {
            cause.printStackTrace()
            PrefsStore.putCommonString("game_download_switch", "")
        }
    }
    /**
     * A null bean or a null newConfigSwitch stores an empty string; otherwise its toString() is
     * stored.
     */
    object GameDownloadCollector: FlowCollector<GameDownloadSwitchBean?> {
        override suspend fun emit(value: GameDownloadSwitchBean?) {
            (value?.newConfigSwitch?.toString() ?: "").let {
                PrefsStore.putCommonString(GameDownloadSwitchBean.SP_CACHE_GAME_DOWNLOAD_SWITCH, it)
            }
        }
    }

    /**
     * An inner class because handleError belongs to the view model.
     */
    inner class SetMsgReadIdStateErrorHandler : suspend (FlowCollector<Unit?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Unit?>, cause: Throwable) {
            handleError(cause)
        }
    }
    object SetMsgReadIdStateCollector : FlowCollector<Unit?> {
        override suspend fun emit(value: Unit?) {}
    }

    // ── getReturningBeans ─────────────────────────────────────────────────
    fun getReturningBeans() {
        // Runs in a new CoroutineScope on Dispatchers.Main instead of viewModelScope, so clearing
        // the view model does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(mainRepository.getReturningBeans(publicParams()).first())
            }.catch {
                it.printStackTrace()
            }.collect { config: CommonSingleConfig? ->
                // 配置值为 URL 编码，解码后缓存；为空或解码失败时写入 null
                if (!ObjectUtils.isEmpty(config)) {
                    try {
                        val decoded = URLDecoder.decode(config?.value, "UTF-8")
                        PrefsStore.putCommonString("account_transaction_return_bmd", decoded)
                    } catch (e: Exception) {
                        PrefsStore.putCommonString("account_transaction_return_bmd", null)
                    }
                } else {
                    PrefsStore.putCommonString("account_transaction_return_bmd", null)
                }
            }
        }
    }

    // ── bm活动挂件 -- 新手过期福利 ────────────────────────────────────────
    fun newbieExpireWelfare(context: Context) {
        // Also uses its own main-thread scope. It stores the result in newbieExpireWelfare before
        // appending 8, and sends only public params.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                emit(mainRepository.newbieExpireWelfare(publicParams()).first())
            }.catch {
                it.printStackTrace()
            }.collect { r ->
                newbieExpireWelfare = r
                pendingIds.add(8)
            }
        }
    }

    /**
     * Builds a new public-params map from the application context on each call, so callers may add
     * entries without affecting other requests.
     */
    private fun publicParams() = PublicParams.getStringPublicParams(BaseApplication.baseApplication)
}
