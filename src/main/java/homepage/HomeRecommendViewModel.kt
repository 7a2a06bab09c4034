/*
 * Fetches home-page data through two repositories and publishes the results as LiveData for
 * observers. Most loaders build a parameter map, launch a coroutine in viewModelScope, collect a
 * repository flow and post each emitted value, or post null if the flow fails, so observers must
 * accept null. loadCustomerService works differently: it decodes a configuration value, writes
 * activity fields into AppConfig, sets activitySwitch from a time window, then posts
 * UpdateHomeTabEvent. Each call starts its own coroutine, so no call order is required.
 */
package homepage

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.repo.AppDetailsRepository
import app.repo.AppRepository
import app.util.GsonUtils
import app.util.PublicParams
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeActivityInfo
import com.torvenix.pellanix.appcenter.data.bean.home.UserSignInfo
import com.torvenix.pellanix.appcenter.data.event.UpdateHomeTabEvent
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.SuspensionBallInfo
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class HomeRecommendViewModel : HomeBaseVM() {
    val homeActivityInfo = MutableLiveData<BmHomeActivityInfo>()
    val ballInfo = MutableLiveData<SuspensionBallInfo>()
    val infiniteAppList = MutableLiveData<List<AppInfoEntity>>()
    val userSignInfo = MutableLiveData<UserSignInfo>()



    /**
     * Filled only by loadFloatBall, which requests the activity code "newUser-Welfare". ballInfo
     * is filled by loadBallInfo, which sends only the public parameters.
     */
    val floatBallInfo = MutableLiveData<SuspensionBallInfo>()


    private val appRepository: AppRepository by lazy { AppRepository() }
    private val configRepository: AppDetailsRepository by lazy { AppDetailsRepository() }

    /**
     * Requests one page of apps. The page size is fixed at 10, and the page number and dataId are
     * passed through as strings.
     */
    fun loadInfiniteAppList(pageNumAppList: String, dataId: String, context: Context) {
        val params =
            PublicParams.getPublicParams(context)
                .apply {
                    put("pageNum", pageNumAppList)
                    put("pageSize", "10")
                    put("dataId", dataId)
                }
        viewModelScope.launch {
            appRepository.getInfiniteAppList(params)
                .catch { e ->
                    e.printStackTrace()
                    // Null here tells observers the request failed, which is different from an
                    // empty list. postValue is used so the value can be set from any thread.
                    infiniteAppList.postValue(null)
                }
                .collect {
                    infiniteAppList.postValue(it)
                }
        }
    }

    fun loadUserSignInfo(params: Map<String, String>) {
        viewModelScope.launch {
            appRepository.getUserSignInfo(params)
                .catch { e ->
                    e.printStackTrace()
                    userSignInfo.postValue(null)
                }
                .collect {
                    userSignInfo.postValue(it)
                }
        }
    }


    fun loadFloatBall(context: Context) {
        val params = PublicParams.getPublicParams(context).apply {
            put("activityCode", "newUser-Welfare")
        }
        viewModelScope
            .launch {
                appRepository.getFloatBall(params)
                    .catch { e ->
                        e.printStackTrace()
                        floatBallInfo.postValue(null)
                    }
                    .collect {
                        floatBallInfo.postValue(it)
                    }
            }
    }

    fun reportGameUninstall(params: Map<String, String>) {
        viewModelScope.launch {
            // The returned flow is collected with an error handler; its result is not used
            appRepository.gameUnInstallReport(params)
                .catch { e ->
                    e.printStackTrace()
                }
                .collect { }
        }
    }


    /**
     * Errors go to handleError rather than printStackTrace before ballInfo is cleared to null.
     */
    fun loadBallInfo(context: Context) {
        val params =
            PublicParams.getPublicParams(context)
        viewModelScope.launch {
            appRepository.getBallInfo(params)
                .catch { e ->
                    handleError(e)
                    ballInfo.postValue(null)
                }
                .collect {
                    ballInfo.postValue(it)
                }
        }
    }

    /**
     * 首页配置
     */
    fun loadCustomerService(key: String) {
        viewModelScope.launch {
            // A failing flow only turns the activity off and does not post UpdateHomeTabEvent. An
            // emitted null item also turns it off, but the event is still posted.
            configRepository.getCommonSingleConfig(key)
                .catch { e ->
                    e.printStackTrace()
                    AppConfig.activitySwitch = "off"
                    Log.i("Better.Tan", "首页活动已关闭~")
                }
                .collect {
                    if (it != null) {
                        try {
                            // The config value is URL-encoded JSON that decodes to a flat string
                            // map. If parsing fails the map is null, so the header and jump URLs
                            // become "" and the background color becomes null.
                            val json = URLDecoder.decode(it.value, "UTF-8")
                            var map: Map<String, String>? = null
                            val type = object : TypeToken<Map<String, String>>() {}.type
                            map =
                                try {
                                    GsonUtils.gson.fromJson(json, type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            AppConfig.activityHeaderImgUrl = map?.get("headerImgUrl") ?: ""
                            AppConfig.activityBackgroundColor = map?.get("backgroundColor") ?: null
                            AppConfig.activityJumpUrl = map?.get("jumpUrl") ?: ""

                            // 开启判断
                            val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            // Both times use the pattern "yyyy-MM-dd HH:mm:ss". A missing or
                            // differently formatted entry makes parse throw, and the outer catch
                            // then switches the activity off.
                            val preheatTime =
                                LocalDateTime.parse(map?.get("preheatTime"), format)
                            val endTime =
                                LocalDateTime.parse(map?.get("endTime"), format)
                            // The current time is formatted and parsed again with the same
                            // pattern, which drops sub-second precision. This way now is compared
                            // with the configured times to the second.
                            val nowTime =
                                LocalDateTime.parse(
                                    LocalDateTime.now().format(format),
                                    format
                                )
                            Log.i(
                                "Better.Tan",
                                "preheatTime：$preheatTime nowTime：$nowTime endTime：$endTime headerImgUrl：${map?.get("headerImgUrl")} jumpUrl：${
                                    map?.get("jumpUrl")
                                }"
                            )
                            // The activity can be on only if both headerImgUrl and jumpUrl are
                            // non-empty. Otherwise it is off even inside the time window. Both
                            // times are parsed before this check, so bad times switch it off
                            // regardless.
                            if (!TextUtils.isEmpty(map?.get("headerImgUrl")) && !TextUtils.isEmpty(
                                    map?.get("jumpUrl")
                                )
                            ) {
                                // Both bounds are strict. With preheatTime 10:00:00 and now also
                                // 10:00:00, isBefore returns false and the activity stays off. The
                                // same happens when now equals endTime.
                                if (preheatTime.isBefore(nowTime) && endTime.isAfter(nowTime)) {
                                    // 开启
                                    AppConfig.activitySwitch = "on"
                                    Log.i("Better.Tan", "活动进行中")
                                } else {
                                    // 关闭
                                    AppConfig.activitySwitch = "off"
                                    Log.i("Better.Tan", "活动已结束")
                                }
                            } else {
                                AppConfig.activitySwitch = "off"
                                Log.i("Better.Tan", "活动已结束")
                            }
                        } catch (e: Exception) {
                            AppConfig.activitySwitch = "off"
                            Log.i("Better.Tan", "error：${e.message}")
                        }
                    } else {
                        AppConfig.activitySwitch = "off"
                        Log.i("Better.Tan", "首页活动已关闭~")
                    }

                    //刷新首页Tab
                 EventBus.getDefault().post( UpdateHomeTabEvent())
                }
        }
    }
}
