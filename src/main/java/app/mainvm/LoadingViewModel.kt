/*
 * Runs the loading screen's background requests and stores their results in app-wide settings,
 * key-value stores and LiveData. Each network call is wrapped in a Flow inside viewModelScope, and
 * failures are caught within that Flow and mapped to a default such as false, "off" or a null
 * LiveData value. getHomeTabSwitch fetches seven config keys in one request, and
 * applyTabSwitchContent decodes each URL-encoded value in its own try block, so a bad entry does
 * not stop the others. loadHomeCache instead uses RxJava: the companion reads six cached template
 * lists on an IO thread, and HomeCacheCollector hands each list to a fragment static on the main
 * thread.
 */
package app.mainvm

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.ApkIndex
import app.solremex.GameLibraryFragment
import app.home.HomeTabFragment
import app.home.NewOnlineGamesFragment as NewOnlineGameFragment
import app.repo.Repository
import app.util.AppInfo2
import app.util.AppLog
import app.util.GsonUtils
import app.util.KvStore
import app.util.PackageHelper
import app.util.PrefsStore
import app.util.PublicParams
import app.util2.ConnectionUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.HomeCacheDataWrapper
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.BmCertificateEntity
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.FilingNumberEntity
import com.torvenix.pellanix.basecommons.bean.PrivacyPolicyUpdateBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.download.bean.ObjectUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LoadingViewModel : BaseViewModel2() {
    /**
     * Created on first use and shared by the report, ad, sandbox and privacy-policy requests.
     */
    private val repository by lazy { Repository() }

    /**
     * Written only from loadAdvOpen inside viewModelScope, which runs on the main thread, so
     * setting value directly is allowed. Null means the ad request failed.
     */
    var advContentLiveData = MutableLiveData<AdvContentData?>()
    /**
     * Receives the privacy-policy response, or null when the request fails.
     */
    var privacyPolicyLiveData = MutableLiveData<PrivacyPolicyUpdateBean?>()
    /**
     * A bare signal with no payload. Observers must re-read the bamen_app_filings keys from
     * PrefsStore after it fires.
     */
    var filingLiveData = MutableLiveData<Unit>()

    /**
     * Fire-and-forget: the outcome is only logged, and nothing is stored or returned to the
     * caller.
     */
    fun startReport(map: MutableMap<String, String>) {
        viewModelScope.launch {
            // Catching inside the flow keeps the error from cancelling the coroutine. Only an
            // ApiException with a non-empty message gets a log line beyond the stack trace.
            repository.report(map).catch {e ->
               e.printStackTrace()
                if (e is ApiException){
                    if (!TextUtils.isEmpty(e.errorMsg)){
                        Log.i("Better.Tan", "上报失败:" + e.errorMsg,)
                    }
                }
            }.collect {
                Log.i("Better.Tan", "上报成功",)
            }
        }
    }

    /**
     * 请求配置开关
     */
    fun getHomeTabSwitch() {
        viewModelScope.launch {
            // The suspend call runs inside flow so that its exceptions reach catch. If catch
            // fires, collect never runs and no AppConfig or KvStore value is touched. A successful
            // call that returns null data still goes through applyTabSwitchContent.
            flow {
                val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                // Comma-separated key list. Each key matches a field of CommonSwitchContent that
                // is read in applyTabSwitchContent.
                val result = apiService.getConfigListByKeys("gamelib_newuser_guide,bamen_app_filings,home_activity_push,up_web_desk_config,post_type_config,mobile_security_alliance_cert,device_service_config")
                emit(result?.data())
            }.catch {
                it.printStackTrace()
                Log.i("Better.Tan", "config请求接口报错!")
            }.collect { commonSwitchContent: CommonSwitchContent? -> applyTabSwitchContent(commonSwitchContent) }
        }
    }

    /**
     * Each section depends only on its own key and has its own try block. When a key is absent,
     * most sections leave the stored values as they were, but the home activity section forces
     * activitySwitch to "off".
     */
    private suspend fun applyTabSwitchContent(commonSwitchContent: CommonSwitchContent?) {
        // The guide is shown only on a first start whose channel id appears in
        // gameLibStatisticsNos. For example, a list "a,b,c" with channel "b" gives true. A missing
        // key, bad JSON or a decode error all give false.
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.gamelib_newuser_guide)) {
            try {
                val gameLibJson = URLDecoder.decode(
                    commonSwitchContent?.gamelib_newuser_guide?.value,
                    "UTF-8"
                )
                // Returning null here, instead of throwing, sends malformed JSON to the explicit
                // false branch rather than the outer catch. Both paths end in the same result.
                val gameLibMap: Map<String, String>? = try {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    GsonUtils.gson.fromJson<Map<String, String>>(gameLibJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (gameLibMap != null) {
                    val gameLibStatisticsNos = gameLibMap["gameLibStatisticsNos"]
                    if (gameLibStatisticsNos != null) {
                        // This method only reads the flag; it does not write it.
                        if (!PrefsStore.getCommonBoolean("isNotFirstStart")) {
                            AppConfig.showGameLibGuide = gameLibStatisticsNos.split(",")
                                .contains(AppInfo2.getChannelId(BaseApplication.baseApplication))
                        } else {
                            AppConfig.showGameLibGuide = false
                        }
                    } else {
                        //远程后台(不需要展示/接口错误)
                        AppConfig.showGameLibGuide = false
                    }
                } else {
                    //远程后台(不需要展示/接口错误)
                    AppConfig.showGameLibGuide = false
                }
            } catch (e: Exception) {
                AppConfig.showGameLibGuide = false
            }
        }

        //APP备案
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.bamen_app_filings)) {
            try {
                // Both keys are cleared before parsing, so a filing stored on an earlier launch
                // does not survive when nothing matches now or parsing fails.
                PrefsStore.putCommonString("bamen_app_filings",null)
                PrefsStore.putCommonString("bamen_app_filings_jumpUrl",null)
                val data: String = URLDecoder.decode(commonSwitchContent?.bamen_app_filings?.value, "UTF-8")
                // A malformed list throws here and is swallowed by the empty catch. In that case
                // the keys stay cleared and filingLiveData is not fired.
                val list: MutableList<FilingNumberEntity> =
                    parseJsonList(data, FilingNumberEntity::class.java)
                if (list.size > 0) {
                    for (filing in list) {
                        // The first entry whose appName equals this app's label wins, and break
                        // ignores any later duplicates.
                        if (TextUtils.equals(PackageHelper.getAppLabel(BaseApplication.baseApplication), (filing?.appName))) {
                            PrefsStore.putCommonString("bamen_app_filings",filing?.showText)
                            PrefsStore.putCommonString("bamen_app_filings_jumpUrl",filing?.jumpUrl)
                            break
                        }
                    }
                }
                // Fired even when no entry matched, so observers also see the cleared state.
                filingLiveData.value = Unit
            } catch (e: Exception) {
            }

        }
        //首页活动时间配置
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.home_activity_push)) {
            try {
                val activityJson = URLDecoder.decode(
                    commonSwitchContent?.home_activity_push?.value,
                    "UTF-8"
                )
                // A parse failure yields null, so the URL fields fall back to "" and the date
                // parse below throws, which turns the switch off.
                val gameLibMap: Map<String, String>? = try {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    GsonUtils.gson.fromJson<Map<String, String>>(activityJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                AppConfig.activityHeaderImgUrl = (gameLibMap?.get("headerImgUrl") ?: "")
                // Unlike the two URL fields, the colour has no default and may be stored as null.
                AppConfig.activityBackgroundColor = gameLibMap?.get("backgroundColor")
                AppConfig.activityJumpUrl = (gameLibMap?.get("jumpUrl") ?: "")

                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                // A missing or badly formatted time makes parse throw, which the catch below turns
                // into "off".
                val preheatTime = LocalDateTime.parse(gameLibMap?.get("preheatTime"), formatter)
                val endTime = LocalDateTime.parse(gameLibMap?.get("endTime"), formatter)
                // Formatting and re-parsing drops fractions of a second, so all three times
                // compare at whole-second precision.
                val nowTime = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)

                Log.i("Better.Tan", "preheatTime：" + preheatTime + " nowTime：" + nowTime
                        + " endTime：" + endTime+ " headerImgUrl：" + gameLibMap?.get("headerImgUrl")
                        + " jumpUrl："+ gameLibMap?.get("jumpUrl"))
                // Both bounds are strict and both URLs must be non-empty. For example, preheat
                // 10:00:00, end 12:00:00 and now 12:00:00 gives "off", and so does now equal to
                // 10:00:00.
                if (!TextUtils.isEmpty(gameLibMap?.get("headerImgUrl"))
                    && !TextUtils.isEmpty(gameLibMap?.get("jumpUrl"))
                    && preheatTime.isBefore(nowTime)
                    && endTime.isAfter(nowTime)) {
                    AppConfig.activitySwitch = ("on")
                    Log.i("Better.Tan", "活动进行中")
                } else {
                    AppConfig.activitySwitch = ("off")
                    Log.i("Better.Tan", "活动已结束")
                }
            } catch (e: Exception) {
                AppConfig.activitySwitch = ("off")
                Log.i("Better.Tan", "error：" + e.message)
            }
        } else {
            // 活动关闭(不需要展示)
            AppConfig.activitySwitch = ("off")
            Log.i("Better.Tan", "首页活动已关闭~")
        }
        //pc页面配置
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.up_web_desk_config)) {
            try {
                val webDeskJson = URLDecoder.decode(
                    commonSwitchContent?.up_web_desk_config?.value,
                    "UTF-8"
                )
                // On bad JSON the map is null, and both switches below are then stored as null.
                val map: Map<String, String>? = try {
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    GsonUtils.gson.fromJson<Map<String, String>>(webDeskJson, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // The values are copied as the raw strings from the server and are not converted
                // to booleans here.
                KvStore.putValue(
                    "normal_user_auth_switch",
                    map?.get("normalUserAuthSwitch")
                )
                KvStore.putValue(
                    "web_desk_switch",
                    map?.get("webDeskSwitch")
                )
            } catch (ignored: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.post_type_config)) {
            try {
                val value = URLDecoder.decode(
                    commonSwitchContent?.post_type_config?.value,
                    "UTF-8"
                )
                // Stored decoded but unparsed; its readers must handle the JSON format themselves.
                KvStore.putValue(
                    "post_type_config", value
                )
            } catch (ignored: Exception) {
            }
        }
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.mobile_security_alliance_cert)) {
            try {
                //判断远程后台是否配置了应用
                val value = URLDecoder.decode(commonSwitchContent?.mobile_security_alliance_cert?.value, "UTF-8")
                // A parse failure leaves the list null, so cert stays null and is still written
                // below, replacing any earlier value.
                val bmCertificateEntityList: List<BmCertificateEntity?>? = try {
                    val type = object : TypeToken<List<BmCertificateEntity>>() {}.type
                    GsonUtils.gson.fromJson<List<BmCertificateEntity?>>(value, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                var cert: String? = null
                if (bmCertificateEntityList != null) {
                    val packageName = BaseApplication.baseApplication.getPackageName()
                    for (mBmCertificateEntity in bmCertificateEntityList) {
                        // The first entry whose packageName equals this app's package supplies the
                        // cert. With no match, null is stored.
                        if (mBmCertificateEntity?.packageName == packageName) {
                            cert = mBmCertificateEntity?.cert
                            break
                        }
                    }
                }
                KvStore.putValue("package_name_cert", cert)
            } catch (ignored: Exception) {
            }
        }

        //设备服务配置开关
        if (ObjectUtils.isNotEmpty(commonSwitchContent?.device_service_config)) {
            try {
                val deviceServiceConfigBean = URLDecoder.decode(commonSwitchContent?.device_service_config?.value, "UTF-8")
                // An empty decoded value skips the write, so a previously stored config is kept.
                if (!deviceServiceConfigBean.isNullOrEmpty()) {
                    KvStore.putValue(
                        "device_service_config",
                        deviceServiceConfigBean
                    )
                }
            } catch (ignored: Exception) {
            }
        }
    }
    /**
     * 请求黑白名单开关
     */
    fun getVowSwitch(vow: String) {
        // vow is passed straight through as the key list. A request failure writes false in catch,
        // so the preference is written whether the request fails or succeeds.
        viewModelScope.launch{
            flow {
                val apiService = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                val result = apiService.getConfigListByKeys(vow)
                emit(result?.data())
            }.catch {
                Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                PrefsStore.putCommonBoolean("app_black_white_switch",false)
            }.collect { commonSwitchContent: CommonSwitchContent? -> applyBlackWhiteSwitch(commonSwitchContent) }
        }
    }

    /**
     * Every path through this method writes app_black_white_switch. It becomes true only when a
     * decoded map holds both times and now lies inside them.
     */
    private suspend fun applyBlackWhiteSwitch(commonSwitchContent: CommonSwitchContent?) {
        val appBlackWhiteSwitch = commonSwitchContent?.app_black_white_switch
        if (appBlackWhiteSwitch != null && !TextUtils.isEmpty(appBlackWhiteSwitch.value)) {
            try {
                val map = Gson().fromJson<Map<String, String>>(
                    URLDecoder.decode(appBlackWhiteSwitch.value, "UTF-8"),
                    object : TypeToken<Map<String, String>>() {}.type
                )
                // If either time key is missing, the switch is forced to false rather than using
                // an open-ended range.
                if (map.containsKey("startTime") && map.containsKey("endTime")) {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val startTime = LocalDateTime.parse(map["startTime"], formatter)
                    val nowTime = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                    val endTime = LocalDateTime.parse(map["endTime"], formatter)
                    Log.i("Better.Tan", "startTime=" +startTime + ", nowTime=" + nowTime + ", endTime=" + endTime)
                    // Unlike the home activity window, both bounds are inclusive. For example,
                    // start 10:00:00 with now 10:00:00 counts as inside the window.
                    val startOk = startTime.isBefore(nowTime) || startTime.isEqual(nowTime)
                    val endOk = endTime.isAfter(nowTime) || endTime.isEqual(nowTime)
                    if (startOk && endOk) {
                        //在startTime和endTime范围内
                        Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set true")
                        PrefsStore.putCommonBoolean("app_black_white_switch",true)
                    } else {
                        // 黑白名单配置不启用
                        Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false")
                        PrefsStore.putCommonBoolean("app_black_white_switch",false)
                    }
                } else {
                    // 远程后台未配置黑白名单,置false
                    Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                    PrefsStore.putCommonBoolean("app_black_white_switch",false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 远程后台未配置黑白名单,置false
                Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
                PrefsStore.putCommonBoolean("app_black_white_switch",false)
            }
        } else {
            // 远程后台未配置黑白名单,置false
            Log.i("Better.Tan", "APP_BLACK_WHITE_SWITCH set false not config")
            PrefsStore.putCommonBoolean("app_black_white_switch",false)
        }
    }

    /**
     * 加载广告
     */
    fun loadAdvOpen(context: Context) {

        // Starts from the shared public parameters. The packageName field is taken from the
        // current process name, and a missing signature becomes "".
        val map = PublicParams.getParams(context)
        map["packageName"] = AppInfo2.getCurrentProcessName(context)
        map["packageSign"] = PackageHelper.getSignatureMd5(context) ?:""
        map["appVersion"] = AppInfo2.getVersionCode(context).toString()

        viewModelScope.launch {
            // On failure the error goes to handleError and null is posted, so observers still get
            // a result.
            repository.advOpen(map).catch {
                handleError(it)
                advContentLiveData.value = null
            }.collect {
                advContentLiveData.value = it
            }
        }
    }

    /**
     * 获取首页模板缓存数据
     */
    @SuppressLint("CheckResult")
    fun loadHomeCache(context: Context) {
        // The six cache reads run on an IO thread, and each wrapper is delivered on the main
        // thread in the order it was emitted.
        Observable.create { emitter: ObservableEmitter<HomeCacheDataWrapper> ->
            emitCachedHomeData(
                context,
                emitter
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeCacheCollector())
    }


    /**
     * 沙盒环境检查
     */
    fun checkSandboxEnvironment(context: Context) {
        // The build properties are read when this method is called, and each missing one is sent
        // as "" so every field is present in the request.
        val params = PublicParams.getParams(context)
        params["buildId"] = ConnectionUtils.get().getProperty("ro.build.id") ?: ""
        params["buildHost"] = ConnectionUtils.get().getProperty("ro.build.host") ?: ""
        params["machineName"] = ConnectionUtils.get().getProperty("ro.product.name") ?: ""
        params["deviceName"] = ConnectionUtils.get().getProperty("ro.product.device") ?: ""
        params["productName"] = ConnectionUtils.get().getProperty("ro.build.product") ?: ""
        viewModelScope.launch {
            repository.sandboxEnvironment(params)
                .catch {
                    it.printStackTrace()
                    // A failed request counts as not being a sandbox.
                    PrefsStore.putCommonBoolean("sandbox_environment", false)
                }.collect {
                    // Only a non-null response with checkBool true stores true. A null response,
                    // false or an error all store false.
                    if(it!=null && it.checkBool){
                        PrefsStore.putCommonBoolean("sandbox_environment", true)
                    }else{
                        PrefsStore.putCommonBoolean("sandbox_environment", false)
                    }
                }
        }
    }

    /**
     * 隐私条款查询
     */
    fun getPrivacyPolicyUpdate(context: Context) {
        val params = PublicParams.getParams(context)
        viewModelScope.launch {
            repository.privacyPolicyUpdate(params)
                .catch {
                    // Null tells observers that the query failed.
                    privacyPolicyLiveData.value = null
                }.collect {
                    privacyPolicyLiveData.value = it
                }
        }
    }

    /**
     * Parses a JSON array into a list of clazz in two passes: first into generic JsonObjects, then
     * each element into clazz. The runtime class is used because T alone gives Gson no element
     * type. An empty array gives an empty list, and malformed JSON throws to the caller.
     */
    fun <T> parseJsonList(json: String, clazz: Class<T>?): MutableList<T> {
        val beanListType = object : TypeToken<ArrayList<JsonObject?>?>() {}.type

        val beanList: ArrayList<JsonObject> = Gson().fromJson(json, beanListType)
        val displayList: MutableList<T> = ArrayList()

        for (bean in beanList) {
            val recommend: T = Gson().fromJson(bean, clazz)
            displayList.add(recommend)
        }

        return displayList
    }

    /**
     * Routes each cached wrapper by its key to the matching fragment static. Keys not listed are
     * ignored, and errors are only logged.
     */
    private class HomeCacheCollector : Observer<HomeCacheDataWrapper> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(wrapper: HomeCacheDataWrapper) {
            if ("homeOneData" == wrapper.key) {
                // The three HomeTabFragment lists drop null elements. The other three fragments
                // receive the list unchanged, nulls included.
                HomeTabFragment.newGameTemplates = wrapper.templates?.filterNotNull()
            } else if ("homeBoutiqueData" == wrapper.key) {
                HomeTabFragment.recommendTemplates = wrapper.templates?.filterNotNull()
            } else if ("homeCollectionData" == wrapper.key) {
                HomeTabFragment.rankTemplates = wrapper.templates?.filterNotNull()
            } else if ("gameLibraryData" == wrapper.key) {
                GameLibraryFragment.setCachedTemplates(wrapper.templates)
            } else if ("newOnlineGameData" == wrapper.key) {
                NewOnlineGameFragment.setNewOnlineTemplates(wrapper.templates)
            } else if ("singleNewProductData" == wrapper.key){
                NewOnlineGameFragment.setSingleNewProductTemplates(wrapper.templates)
            }
        }

        override fun onError(e: Throwable) {
            AppLog.logInfo("error = " + e.message)
        }
        override fun onComplete() {}
    }

    companion object {

        /**
         * Reads six cached template lists by key and emits one wrapper per key, always in the same
         * order. A missing list, or a stored object that is not a list, becomes null through as?.
         * The element type is not checked. The key strings here must match the ones
         * HomeCacheCollector compares against.
         */
        fun emitCachedHomeData(
            context: Context,
            emitter: ObservableEmitter<HomeCacheDataWrapper>
        ) {
            val homeOne: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("homeOneData") as? MutableList<BmHomeNewTemplates?>
            val homeBoutiquem: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("homeBoutiqueData") as? MutableList<BmHomeNewTemplates?>
            val homeCollection: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("homeCollectionData") as? MutableList<BmHomeNewTemplates?>
            val gamelib: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("gameLibraryData") as? MutableList<BmHomeNewTemplates?>
            val newOnlineGame: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("newOnlineGameData") as? MutableList<BmHomeNewTemplates?>
            val signalNewProduct: MutableList<BmHomeNewTemplates?>? =
                ApkIndex.get(context).getList("singleNewProductData") as? MutableList<BmHomeNewTemplates?>

            // The wrappers are emitted even when a list is null, so each fragment static below is
            // assigned on every load.
            emitter.onNext(HomeCacheDataWrapper("homeOneData", homeOne))
            emitter.onNext(HomeCacheDataWrapper("homeBoutiqueData", homeBoutiquem))
            emitter.onNext(HomeCacheDataWrapper("homeCollectionData", homeCollection))
            emitter.onNext(HomeCacheDataWrapper("gameLibraryData", gamelib))
            emitter.onNext(HomeCacheDataWrapper("newOnlineGameData", newOnlineGame))
            emitter.onNext(HomeCacheDataWrapper("singleNewProductData", signalNewProduct))
        }
    }

}
