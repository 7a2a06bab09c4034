/*
 * Drives an app detail screen by turning repository requests into LiveData updates. Each public
 * method launches a coroutine in viewModelScope, collects one repository Flow, catches its errors
 * inside that Flow, and writes the result into one of the LiveData fields at the bottom of the
 * class. getAppInfo instead runs two requests concurrently on the IO dispatcher and merges both
 * into a single GameInfoEntity before posting it. checkForUpdates writes its result to ApkIndex
 * storage rather than to LiveData.
 */
package app.comment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config.AppConfig
import app.download3.ApkIndex
import app.repo.AppDetailsRepository
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDetailVM : BaseViewModel2() {
    /**
     * Application context, used for toasts and for building the basic request parameters.
     */
    val context: Application = BaseApplication.baseApplication

    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    // Prints the error and shows the server message, if any
    override fun handleError(e: Throwable) {
        e.printStackTrace()
        // Only an ApiException with a non-empty errorMsg shows a toast; every other error is only
        // printed.
        if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
            ToastUtils.showToast(context, e.errorMsg)
        }
    }

    fun getShareInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getShareInfo(map)
                .catch { e ->
                    handleError(e)
                    // Posting null on failure lets observers tell a failed share request apart
                    // from no update at all.
                    shareInfo.value = null
                }
                .collect { entity ->
                    shareInfo.value = entity
                }
        }
    }

    fun getWechatOfficial(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getWechatOfficial(map)
                .catch { e ->
                    e.printStackTrace()
                    // A failed request gives the same false as a null entity.
                    wechatOfficialState.value = false
                }
                .collect { entity ->
                    if (entity == null) {
                        wechatOfficialState.value = false
                    } else {
                        // True only when both flags equal 1; for example wechatState 1 and
                        // officialState 0 gives false.
                        wechatOfficialState.value =
                            entity.wechatState == 1 && entity.officialState == 1
                    }
                }
        }
    }

    fun noticeUnreadList(map: MutableMap<String, Any?>) {
        viewModelScope.launch {
            repository.getNoticeUnreadList(map)
                .catch { e -> e.printStackTrace() }
                .collect { info -> noticeInfo.value = info }
        }
    }

    fun reportBehavior(appId: Int, behavior: String) {
        viewModelScope.launch {
            // The basic parameters come first, so the behavior, appId and uuId keys override any
            // entries with the same names.
            val basicParams = PublicParams.buildBasicParams(BaseApplication.baseApplication)
            basicParams["behavior"] = behavior
            basicParams["appId"] = appId
            basicParams["uuId"] = SystemUtil.getUuid(BaseApplication.baseApplication)
            // The empty collect block only drives the request; the emitted value is discarded.
            repository.reportBehavior(basicParams)
                .catch { e -> e.printStackTrace() }
                .collect { }
        }
    }

    fun setMsgReadIdState(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Errors go to handleException from the base class, not to handleError, so no toast
            // from this class is shown.
            repository.setMsgReadIdState(map)
                .catch { e -> handleException(e) }
                .collect { }
        }
    }

    fun cancelCollect(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repository.cancelCollect(map)
                .catch { e ->
                    handleError(e)
                }
                .collect {
                    // Set only when the Flow emits; on failure, collected keeps its previous
                    // value.
                    collected.value = false
                }
        }
    }

    fun cancelNewGameAppointment(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.cancelNewGameAppointment(params)
                .catch { e -> 
                    handleError(e)
                    // This condition is the exact opposite of the one in handleError, so exactly
                    // one toast appears: the server message or this generic retry message.
                    if (e !is ApiException || TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.showAppToast("系统繁忙，请稍后重试")
                    }
                }
                .collect {
                    // Unit works as an event signal; observers react to each post, not to its
                    // value.
                    newGameAppointmentResult.value = Unit
                }
        }
    }

    fun checkForUpdates(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.checkForUpdates(map)
                .catch { e ->
                    e.printStackTrace()
                    // On failure the stored download info is blanked, so stale version data under
                    // this key is not reused.
                    ApkIndex.getInstance(BaseApplication.baseApplication)
                        .putString("mod_32_download_info", "")
                }
                .collect { version ->
                    ApkIndex.getInstance(BaseApplication.baseApplication)
                        .putObject("mod_32_download_info", version)
                }
        }
    }

    fun collect(map: MutableMap<String, String>) {
        viewModelScope.launch {
            repository.collect(map)
                .catch { e -> handleError(e) }
                .collect {
                    collected.value = true
                }
        }
    }

    fun getAppInfo(params: MutableMap<String, String>, perimeterParams: MutableMap<String, String>) {
        viewModelScope.launch {
            // Both async blocks mutate this one object, but each writes different fields.
            val info = GameInfoEntity()
            withContext(Dispatchers.IO) {
                val taskAppInfo = async {
                    repository.getAppInfoNotPerimeter(params)
                        .catch { e -> e.printStackTrace() }
                        .collect {
                            // A status equal to platformId stores the data; any other status is
                            // kept as a string and appInfo stays unset.
                            if (it.status == AppConfig.platformId) {
                                info.appInfo = it.data()
                            } else {
                                info.status = it.status.toString()
                            }
                        }
                }
                val taskPerimeter = async {
                    repository.getAppInfoPerimeter(perimeterParams)
                        .catch { e -> e.printStackTrace() }
                        .collect {
                            info.peripheralInfo = it
                        }
                }
                // Each Flow catches its own errors, so one failed request does not cancel the
                // other, and info is posted with whatever fields succeeded.
                taskAppInfo.await()
                taskPerimeter.await()
            }
            // Runs after withContext returns to the viewModelScope dispatcher, which is the main
            // thread, as setting value requires.
            gameInfo.value = info
        }
    }

    fun getCloudGamePlayTime(appId: String?) {
        viewModelScope.launch {
            val params = PublicParams.buildBasicParams(context)
            // A null appId is sent as an empty string.
            params["appId"] = appId ?: ""
            repository.getCloudGamePlayTime(params)
                .catch { e ->
                    handleException(e)
                    // Posting null after handleException lets observers clear the play time on
                    // failure.
                    cloudGameTime.value = null
                }
                .collect { entity ->
                    cloudGameTime.value = entity
                }
        }
    }

    fun getNewGameAppointment(params: Map<String, Any>) {
        viewModelScope.launch {
            repository.getNewGameAppointment(params)
                .catch { e -> 
                    handleError(e)
                    if (e !is ApiException || TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.showAppToast("系统繁忙，请稍后重试")
                    }
                }
                .collect {
                    // This field is shared with cancelNewGameAppointment, so it alone cannot show
                    // which action finished.
                    newGameAppointmentResult.value = Unit
                }
        }
    }

    // LiveData定义
    val gameInfo = MutableLiveData<GameInfoEntity>()
    /**
     * The nullable LiveData types let failures be posted as null instead of leaving the old value.
     */
    val shareInfo = MutableLiveData<ShareInfoEntity?>()
    val collected = MutableLiveData<Boolean>()
    val newGameAppointmentResult = MutableLiveData<Unit>()
    val wechatOfficialState = MutableLiveData<Boolean>()
    val noticeInfo = MutableLiveData<CommonActivityInfo?>()
    val cloudGameTime = MutableLiveData<CloudGameTimeEntity?>()
}
