package app.mainvm

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean

import app.config2.AppConfig
import app.download3.SystemUserCache
import app.util.AntiAddictionManager
import app.util.ConfigManager
import app.util.GsonUtils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import java.net.URLDecoder
import java.util.Locale

/**
 * 主页ViewModel
 */
class MainVM : BaseViewModel() {

    private val _appInfoData = MutableLiveData<AppInfoEntity?>()
    val appInfoData: LiveData<AppInfoEntity?> = _appInfoData

    var vipCustomer: VipCustomerBean? = null
    private val pendingIds: MutableSet<Int> = HashSet()


    fun getGameDownloadSwitch(){
        lifecycleScope.launch {
            apiService.getGameDownloadSwitch().collect(object : FlowCollector<GameDownloadSwitchBean?> {
                override suspend fun emit(value: GameDownloadSwitchBean?) {
                    if (value != null) {
                        ConfigManager.putCommonString(
                            "game_download_switch",
                            value.gameDownloadSwitch
                        )

                        val gameInstallSwitch = value.gameInstallSwitch
                        if (!TextUtils.isEmpty(gameInstallSwitch)) {
                            if (TextUtils.equals(
                                    "on",
                                    gameInstallSwitch?.lowercase(Locale.ROOT)
                                )
                            ) {
                                // Only an "on" value, compared case-insensitively, turns the
                                // force-split flag off; any other value leaves the flag as it
                                // already is.
                                AppConfig.isOpenForceDownloadSplit = false
                            }
                        }
                    } else {
                        // A null response stores an empty string, so readers see a defined value
                        // rather than one kept from an earlier fetch.
                        ConfigManager.putCommonString(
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
        lifecycleScope.launch {
            apiService.getAppInfoById(appId)
                .catch { error: Throwable ->
                    error.printStackTrace()
                    // On failure the value is set to null, so observers can tell a failed lookup
                    // apart from one still in progress.
                    _appInfoData.value = null
                }
                .collect { appInfoEntity: AppInfoEntity? ->
                    _appInfoData.value = appInfoEntity
                    val clipboardManager =
                        context.getSystemService("clipboard") as ClipboardManager
                    // Clears the clipboard only after the app info arrives, so a failed lookup
                    // leaves the clipboard content in place for a later attempt.
                    clipboardManager.setPrimaryClip(ClipData.newRawUri(null, null))   //清空剪切板的值
                }
        }
    }

    //获取vip客服信息
    fun getCustomerInfo() {
        lifecycleScope.launch {
            apiService.getCustomerInfo()
                .catch { error: Throwable -> error.printStackTrace() }
                .collect { value: VipCustomerBean? ->
                    this@MainVM.vipCustomer = value

                    // Marks id 6 as pending each time customer info arrives; since this is a set,
                    // repeated fetches add it only once.
                    pendingIds.add(6)
                }
        }
    }

    //获取需要的通用配置
    fun getCustomerService() {
        lifecycleScope.launch {
            apiService.getCustomerServiceConfig()
                .catch { error ->
                    handleError(error)
                }
                .collect { value: CommonSingleConfig? ->
                    if (value != null) {
                        // The config value arrives URL-encoded and must be decoded before Gson can
                        // parse it as a JSON object.
                        val result = URLDecoder.decode(value.value, "UTF-8")

                        // Malformed JSON yields a null map rather than an exception, so both keys
                        // below are stored as null instead of keeping stale values.
                        val retDict = try {
                            GsonUtils.getGson().fromJson<MutableMap<String, String>>(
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

                        ConfigManager.putCommonString("customer_service_qq_number", qq)
                        ConfigManager.putCommonString("customer_service_qq_url", url)
                    } else {
                        // Clearing both keys on a null response keeps the QQ number and link
                        // consistent with each other.
                        ConfigManager.putCommonString("customer_service_qq_number", null)
                        ConfigManager.putCommonString("customer_service_qq_url", null)
                    }
                }

        }
    }



    //获取退出时弹窗
    fun getExitDialog(): MutableLiveData<AdvContentData?> {
        // Each call returns a new LiveData, so observers must use the instance returned by that
        // call, and repeated calls start separate requests.
        val exitDialogData = MutableLiveData<AdvContentData?>()
        lifecycleScope.launch {
            apiService.getExitDialog()
                .catch { error: Throwable -> error.printStackTrace() }
                .collect { value: AdvContentData? -> exitDialogData.value = value }
        }
        return exitDialogData
    }


    //获取实名认证状态
    fun getModuleUserAuthentication() {
        lifecycleScope.launch {
            apiService.getModuleUserAuthen()
                .catch { error: Throwable ->
                    handleError(error)
                }
                .collect { value: ModuleUserAuthenBean? ->
                    if (value != null) {
                        // 保存实名认证状态
                        SystemUserCache.setCommonRealNameStatus(value.status)
                        // Status, type, adult status and age are each saved separately, so every
                        // field is overwritten even when the server value is empty.
                        SystemUserCache.setCommonRealNameType(value.type)
                        SystemUserCache.setCommonAdultStatus(value.adultStatus)
                        SystemUserCache.setAge(value.age)

                        // 同步更新防沉迷状态缓存中的实名认证和成年状态
                        val cachedAntiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                        // Only the real-name and adult fields of the cached anti-addiction bean
                        // are updated; its other fields keep their cached values.
                        cachedAntiAddictionBean?.apply { commonRealNameStatus = value.status }
                        cachedAntiAddictionBean?.apply { commonAdultStatus = value.adultStatus }
                        // Called even when no bean is cached, in which case null is passed to the
                        // save call.
                        AntiAddictionManager.saveCachedAntiAddictionBean(cachedAntiAddictionBean)
                    }
                }
        }
    }

    //获取已预约游戏数据
    fun getMyAppointmentList(page: Int, rows: Int): MutableLiveData<List<AutomaticDownloadEntity>?> {
        // As with the exit dialog, every call creates its own LiveData for this page and row
        // count.
        val myAppointmentData = MutableLiveData<List<AutomaticDownloadEntity>?>()
        lifecycleScope.launch {
            apiService.getMyAppointmentList(page, rows)
                .catch { error ->
                    error.printStackTrace()
                    // A failed request posts null, while a successful one posts whatever list the
                    // service returned.
                    myAppointmentData.value = null
                }
                .collect { value ->
                    myAppointmentData.value = value
                }
        }
        return myAppointmentData
    }

}
