package app.mainvm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.util.PrefsStore
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

class MainVM {

    val updateVersionData = MutableLiveData<UpdateVersion>()

    // 各请求完成后记录的序号
    val pendingIds: ArrayList<Int> = arrayListOf()

    // 用户vip及等级
    var vipUnreadSum: VipUnreadSumBean? = null

    /**
     * 弹出弹窗，3秒请求超时
     */
    suspend fun requestIdentificationPrompt(type: IdentificationPromptType, block: () -> Unit) {
        // The dialog and the callback run only when the request returns a non-null result within
        // the time limit; a timeout, an exception or a null result shows nothing.
        requestIdentificationPrompt(type)?.let {
            IdentificationPromptManager.getInstance().showDialog(type)
            block()
        }
    }

    /**
     * 3秒请求超时
     */
    private suspend fun requestIdentificationPrompt(type: IdentificationPromptType): IdentificationPromptBean? {
        return try {
            // withTimeoutOrNull turns a call taking longer than 3000 ms into null rather than an
            // exception, so a slow server behaves the same as a failed one.
            withTimeoutOrNull(3000L) {
                RetrofitUtils.getInstance().apiService.identificationPrompt(UserCache.getUserId()).checkBmResultNotNull()
            }
        } catch (e: Exception) {
            null
        }
    }

    object EmptyFlowCollector : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {}
    }

    /**
     * 检查版本更新
     */
    suspend fun checkAppCurrentVersion() {
        // A failure anywhere in the request or the result check reaches the catch handler, which
        // posts UpdateVersion(false). Observers always receive one value, whether the call
        // succeeds or fails.
        flow { emit(BMRequestFactory.appCurrentVersion().checkBmResultNotNull()) }
            .catch (CheckAppVersionErrorHandler())
            .collect (CheckAppVersionCollector())
    }
    class StringMapTypeToken : TypeToken<Map<String, String>>()
    inner class CheckAppVersionErrorHandler : suspend (FlowCollector<UpdateVersion>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<UpdateVersion>, cause: Throwable) {
            cause.printStackTrace()
            // requestSuccess stays false on this path, unlike the success path, which sets it to
            // true.
            updateVersionData.value = UpdateVersion(false)
        }
    }
    inner class CheckAppVersionCollector : FlowCollector<UpdateVersion> {
        override suspend fun emit(value: UpdateVersion) {
            value.requestSuccess = true
            // Records 9 in pendingIds only after a successful response, before the LiveData is
            // updated.
            pendingIds.add(9)
            updateVersionData.value = value
        }
    }

    /**
     * 检查福利中心是否有未领取的活动/任务
     */
    suspend fun checkIsReceiveData(liveData: MutableLiveData<BmReceiveStatus>) {
        flow { emit(api().isUnReceiveData(UserCache.getUserId()).checkBmResultNotNull()) }
            .catch (CheckReceiveErrorHandler(liveData))
            .collect (CheckReceiveCollector(liveData))
    }

    class CheckReceiveErrorHandler(private val liveData: MutableLiveData<BmReceiveStatus>) : suspend (FlowCollector<BmReceiveStatus?>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<BmReceiveStatus?>, cause: Throwable) {
            cause.printStackTrace()
            // A failure posts null, so observers must handle a missing status.
            liveData.value = null
        }
    }
    /**
     * Passes every emitted value through, including null, so a response with no body clears the
     * observer just as a failure does.
     */
    class CheckReceiveCollector(private val liveData: MutableLiveData<BmReceiveStatus>) : FlowCollector<BmReceiveStatus?> {
        override suspend fun emit(value: BmReceiveStatus?) {
            liveData.value = value
        }
    }

    /**
     * 获取用户vip等级
     */
    suspend fun getUpGradeData() {
        flow { emit(BMRequestFactory.getVipBean().checkBmResultNotNull()) }
            .catch (UpGradeDataErrorHandler())
            .collect (UpGradeDataCollector())
    }
    class UpGradeDataErrorHandler : suspend (FlowCollector<VipUnreadSumBean?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<VipUnreadSumBean?>, cause: Throwable) {
            cause.printStackTrace()
        }
    }

    inner class UpGradeDataCollector: FlowCollector<VipUnreadSumBean?> {
        override suspend fun emit(value: VipUnreadSumBean?) {
            vipUnreadSum = value
            // Records 7 only when the VIP data arrives, including a null body. On failure
            // vipUnreadSum keeps its previous value and nothing is recorded.
            pendingIds.add(7)
        }
    }

    /**
     * 短评授权白名单
     */
    suspend fun getCommentAuthorityList() {
        // 短评授权白名单缓存
        if (!BuildConfig.isPsTt) {
            flow { emit(api().commentLimitInfo().checkBmResultNotNull()) }
                .catch (CommentLimitErrorHandler())
                .collect (CommentLimitCollector)
        }
    }
    class StringMapTypeToken2 : TypeToken<Map<String, String>>()
    inner class CommentLimitErrorHandler : suspend (FlowCollector<CommentLimitInfo?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<CommentLimitInfo?>, cause: Throwable) {
            handleError(cause)
        }
    }
    object CommentLimitCollector: FlowCollector<CommentLimitInfo?> {
        override suspend fun emit(value: CommentLimitInfo?) {
            // A null response writes null under this key, replacing any cached list.
            PrefsStore.putCommonString("comment_authority_list", value?.comment_authority_list)
        }
    }

    /**
     * 用户下载上报
     */
    suspend fun userDownloadReport() {
        // Returns without any request when no user is logged in.
        if (!UserManager.getInstance().hasLogined()) return
        flow { emit(BMRequestFactory.userDownloadReport().checkBmResultNotNull()) }
            .catch (UserDownloadReportErrorHandler())
            .collect (UserDownloadReportCollector)
    }
    class StringMapTypeToken3 : TypeToken<Map<String, String>>()
    class UserDownloadReportErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<String?>, cause: Throwable) {
            cause.printStackTrace()
        }
    }
    object UserDownloadReportCollector : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            Log.i("Report.Log", "上报成功~")
        }
    }

    /**
     * 运维错误信息
     */
    suspend fun errorInfo(liveData: MutableLiveData<SystemAbnormalityEntity>) {
        // Uses checkBmResultIsNull rather than checkBmResultNotNull, so a null body is allowed
        // through and is posted to the LiveData as null.
        flow { emit(api().errorInfo().checkBmResultIsNull()) }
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

    suspend fun versionUpdateReport(version: String) {
        flow { emit(BMRequestFactory.versionUpdateReport(version).checkBmResultIsNull()) }
            .catch (VersionUpdateReportErrorHandler())
            .collect (VersionUpdateReportCollector)
    }
    class StringMapTypeToken5 : TypeToken<Map<String, String>>()
    class VersionUpdateReportErrorHandler : suspend (FlowCollector<String?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<String?>, cause: Throwable) {
            cause.printStackTrace()
            // Logs the server message only for an ApiException with a non-empty errorMsg. Every
            // failure still prints its stack trace.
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
    suspend fun getGameSwitchData() {
        flow { emit(BMRequestFactory.getGameSwitch().checkBmResultIsNull()) }
            .catch (GameSwitchErrorHandler())
            .collect (GameDownloadCollector)
    }
    class StringMapTypeToken6 : TypeToken<Map<String, String>>()
    class GameSwitchErrorHandler : suspend (FlowCollector<GameDownloadSwitchBean?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<GameDownloadSwitchBean?>, cause: Throwable) {
            cause.printStackTrace()
            // Failure writes an empty string to "game_download_switch". Success writes to
            // GameDownloadSwitchBean.SP_CACHE_GAME_DOWNLOAD_SWITCH, so both paths stay consistent
            // only if that constant holds the same key.
            PrefsStore.putCommonString("game_download_switch", "")
        }
    }
    object GameDownloadCollector: FlowCollector<GameDownloadSwitchBean?> {
        override suspend fun emit(value: GameDownloadSwitchBean?) {
            (value?.newConfigSwitch?.toString() ?: "").let {
                PrefsStore.putCommonString(GameDownloadSwitchBean.SP_CACHE_GAME_DOWNLOAD_SWITCH, it)
            }
        }
    }

    inner class SetMsgReadIdStateErrorHandler : suspend (FlowCollector<Unit?>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Unit?>, cause: Throwable) {
            handleError(cause)
        }
    }
    object SetMsgReadIdStateCollector : FlowCollector<Unit?> {
        override suspend fun emit(value: Unit?) {}
    }

    /**
     * Errors routed here are dropped without logging.
     */
    private fun handleError(cause: Throwable) {}
}
