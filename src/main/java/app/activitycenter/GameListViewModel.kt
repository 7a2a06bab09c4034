/*
 * Loads a paged list of app entries and, separately, fetches one WeChat mini-game's info and
 * reports clicks and exposures for it. Paging reads and mutates the shared params map. The three
 * WeChat calls each build their own default parameter map, adding device identifiers, and never
 * touch that shared map. Click and exposure reports send the same JSON body shape, differing only
 * in endpoint and in whether the caller hears the outcome.
 */
package app.activitycenter

import accounttransaction.viewmodel.MapUtils
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.ThreeClassificationRepo
import app.util.PublicParams
import app.util.SystemUtil
import app.util2.JsonUtils
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.WeChatGameReportClickBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GameListViewModel : BasePageLoadViewModel<AppInfoEntity>() {

    private val repository by lazy { ThreeClassificationRepo() }

    /**
     * Filters the caller sets before loading. It persists across pages, and fetchPage overwrites
     * the page number and page size in it on every call.
     */
    var params: MutableMap<String, Any> = mutableMapOf()

    fun fetchWechatGameInfo(wxAppId: String, callBack: (Pair<String, AppInfoEntity>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This local map shadows the params field, so the query here never mixes with list
            // filters.
            val params = PublicParams.buildDefaultParams().apply {
                put("oaid", SystemUtil.getOaid())
                put("deviceManufacturer", Build.MANUFACTURER)
                put("deviceModel", Build.MODEL)
                put("appId", wxAppId)
            }

            // Failures are swallowed and null results are skipped, so the callback may never run.
            repository.getWechatGameInfo(params)?.catch {
                // errors are ignored
            }?.collect {
                if (it != null) {
                    // Runs on the IO dispatcher thread, not the main thread.
                    callBack(
                        wxAppId to it
                    )
                }
            }

        }
    }

    fun reportWechatClick(
        appId: String,
        recommendId: String,
        callBack: (Boolean) -> Unit
    ) {
        val bean = WeChatGameReportClickBean().apply {
            this.appId = appId
            this.recommendId = recommendId
        }

        // The server takes a list of entries, so a single report is wrapped in a one-element list.
        val list = ArrayList<WeChatGameReportClickBean>().apply {
            add(bean)
        }

        val params = PublicParams.buildDefaultParams().apply {
            put("appInfos", list)
            put("oaid", SystemUtil.getOaid())
            put("deviceManufacturer", Build.MANUFACTURER)
            put("deviceModel", Build.MODEL)
        }

        val requestBody =
            JsonUtils.toJsonWithNulls(params).toRequestBody("application/json".toMediaType())

        viewModelScope.launch {
            repository.wechatGameReportClick(requestBody)
                .catch {
                    // Called with false on failure and with true once per emitted value, so a flow
                    // that emits nothing gives no callback.
                    callBack(false)
                }.collect {
                    callBack(true)
                }
        }
    }

    fun reportWechatExposure(
        appId: String,
        recommendId: String
    ) {
        val bean = WeChatGameReportClickBean().apply {
            this.appId = appId
            this.recommendId = recommendId
        }

        val list = ArrayList<WeChatGameReportClickBean>().apply {
            add(bean)
        }

        val params = PublicParams.buildDefaultParams().apply {
            put("appInfos", list)
            put("oaid", SystemUtil.getOaid())
            put("deviceManufacturer", Build.MANUFACTURER)
            put("deviceModel", Build.MODEL)
        }

        val requestBody =
            JsonUtils.toJsonWithNulls(params).toRequestBody("application/json".toMediaType())

        viewModelScope.launch {
            // Same body as the click report, but both errors and results are discarded.
            repository.wechatGameReportExposure(requestBody)
                .catch {
                    // errors are ignored
                }.collect {
                    // the result is not used
                }
        }
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        MapUtils.putPageNum(page, params, "pageNum")
        params["pageSize"] = 10
        Log.i("Sample.Dev", "pageNum = $page")
        // Picks the endpoint by key presence. If a caller put "deviceManufacturer" into params,
        // the hot list is used; otherwise the rule-based list is used. Null entries are dropped
        // from either list.
        return if (params.containsKey("deviceManufacturer")) {
            repository.getWechatGameHotList(params)
        } else {
            repository.getGameListByRule(params)
        }.map { it?.filterNotNull() }
    }
}
