package app.repo

import app.api3.HomeApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The home pages' requests as flows, under the names the view models call: a layout page by its
 * code, the boutique items, app lists and the download report. Parameters with a null value are
 * left out.
 */
class HomeRepository {

    private val api: HomeApi by lazy { ApiDomainRetrofit.getInstance().getApiService(HomeApi::class.java) }

    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    private fun Map<String, Any?>.texts(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }

    private fun Map<String, Any?>.given(): Map<String, Any> =
        entries.filter { it.value != null }.associate { it.key to it.value!! }

    fun fetchHomeContent(pageCode: String, map: Map<String, Any?>) = call { api.getHomePageContent(pageCode, map.texts()) }
    fun fetchHotSearch(pageCode: String, map: Map<String, Any?>) = call { api.getHomePageContent(pageCode, map.texts()) }
    fun getHomeData(pageCode: String, map: Map<String, Any?>) = call { api.getHomePageContent(pageCode, map.texts()) }
    /** The game library's recommend layout page; the tree names no code for it, so the beans' package name serves. */
    fun getRecommendData(map: Map<String, Any?>) = call { api.getHomePageContent("gameLibrary", map.texts()) }
    fun getAdvList(map: Map<String, Any?>) = call { api.getAdvList(map.texts()) }
    fun getTopicsList(map: Map<String, Any?>) = call { api.getTopicsList(map.texts()) }
    fun getAnotherAppFlow(map: Map<String, Any?>) = call { api.listAppInfos(map.texts()) }
    fun reportDownload(map: Map<String, Any?>) = call { api.reportDownloadInfo(map.given()) }
}
