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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainVM : BaseViewModel() {
    private val mainRepository by lazy { MainRepository() }
    private val appDetailsRepository by lazy { AppDetailsRepository() }

    // Ids of the popup requests that have already returned
    private var pendingIds = ArrayList<Int>()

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
        val params = mapOf(
            "pushClientId" to pushClientId
        )
        viewModelScope.launch {
            // The result is discarded. Collecting is what starts the request, and failures are
            // only printed.
            mainRepository.sendPushClientId(params).catch { it.printStackTrace() }.collect {}
        }
    }

    /**
     * 获取防沉迷开关状态
     */
    val refreshStateData = MutableLiveData<Unit>()
    fun antiAddictionSwitch() {
        viewModelScope.launch {
            mainRepository.antiAddictionSwitch().catch { e ->
                e.printStackTrace()
                // On failure the switch is turned off and the task state cleared, but the
                // copywriting and bmd count keep their earlier stored values.
                PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "")
            }.collect { antiAddictionBean: AntiAddictionBean? ->
                if (antiAddictionBean != null) {
                    // The cached bean carries modStartSwitch in gameDownloadSwitch too, so both
                    // fields read the same value once saved.
                    antiAddictionBean.gameDownloadSwitch = antiAddictionBean.modStartSwitch
                    AntiAddictionManager.saveCachedAntiAddictionBean(antiAddictionBean)
                    Log.i("Better.Tan","downloadLocationSwitch=${antiAddictionBean.downloadLocationSwitch}, modStartSwitch=${antiAddictionBean.modStartSwitch}#${antiAddictionBean.countdownSwitch}#${antiAddictionBean.countdown}, task_state=${antiAddictionBean .taskState}, bmdCount=${antiAddictionBean.bmdCount}")
                    // Only the exact string "on" enables the switch. Null, empty or any other
                    // value stores false.
                    if (!TextUtils.isEmpty(antiAddictionBean.downloadLocationSwitch)
                        && antiAddictionBean.downloadLocationSwitch == "on"
                    ) {
                        PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, true)
                    } else {
                        PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                    }
                    if (!TextUtils.isEmpty(antiAddictionBean.content)) {
                        PrefsStore.putCommonString(ANTI_ADDICTION_COPYWRITING, antiAddictionBean.content)
                    } else {
                        PrefsStore.putCommonString(ANTI_ADDICTION_COPYWRITING, "")
                    }
                    // A null taskState or bmdCount is stored as the text "null", not as an empty
                    // string.
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "${antiAddictionBean.taskState}")
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_BMD_COUNT, "${antiAddictionBean.bmdCount}")
                } else {
                    // A null response turns the switch off, clears the task state and drops the
                    // cached bean. The copywriting and bmd count stay unchanged.
                    PrefsStore.putCommonBoolean(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH, false)
                    PrefsStore.putCommonString(STAND_ALONE_GAME_ANTI_ADDICTION_SWITCH_TASK_STATE, "")
                    AntiAddictionManager.saveCachedAntiAddictionBean(null)
                }
                // Observers are notified for both null and non-null responses, but not on failure,
                // because the catch block ends the flow before collect.
                refreshStateData.value = Unit
            }
        }
    }

    /**
     * 首页推荐弹窗
     */
    val recommendPopData = MutableLiveData<RecommendPopBean?>()
    fun recommendPopUp() {
        viewModelScope.launch {
            // Failure leaves recommendPopData unchanged, so observers receive nothing.
            mainRepository.recommendPopUp().catch { it.printStackTrace() }.collect { bean: RecommendPopBean? ->
                recommendPopData.value = bean
            }
        }
    }

    /**
     * 累计充值弹窗
     */
    var accumulatePopUpData: CommentRewardBean? = null
    fun accumulatePopUp() {
        viewModelScope.launch {
            mainRepository.accumulatePopUp().catch { it.printStackTrace() }.collect { bean: CommentRewardBean? ->
                accumulatePopUpData = bean
                // Id 1 is recorded even when the bean is null, but never on failure. Repeated
                // calls add it again, so the list can hold duplicates.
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
                    // The toast is shown only for a non-null info. A null response completes
                    // silently.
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
            mainRepository.recurringUser().catch { it.printStackTrace() }.collect { entity: BmRecurringUserEntity? ->
                recurringUserData = entity
                // Id 5 follows the same rule as id 1: it is added on any response, including null,
                // and may repeat.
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
            mainRepository.rewardInfo().catch { it.printStackTrace() }.collect { welfare: BmNewUserWelfare? ->
                rewardInfoData.value = welfare
            }
        }
    }

    /**
     * 存档详情，获取后清空剪贴板
     */
    val archiveDetailsData = MutableLiveData<ArchiveDetailsEntity?>()
    fun archiveDetails(context: Context, params: Map<String, String>) {
        viewModelScope.launch {
            appDetailsRepository.archiveDetails(params).catch {
                it.printStackTrace()
                // Failure also posts null, so observers see the same value as a successful null
                // response and cannot tell the two apart.
                archiveDetailsData.value = null
            }.collect { entity: ArchiveDetailsEntity? ->
                archiveDetailsData.value = entity
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clipboard is replaced with an empty raw-URI clip only after a successful
                // response, even a null one. On failure the clipboard is left as it was.
                clipboardManager.setPrimaryClip(ClipData.newRawUri(null, null))
            }
        }
    }
}
