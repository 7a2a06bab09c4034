package app.repo

import app.api3.AppApi2
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app lists and search requests as flows, under the names the view models call; each emits
 * the answer's data or fails with its error. Parameters with a null value are left out.
 */
class CommonRepository {

    private val api: AppApi2 by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }

    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    private fun Map<String, Any?>.given(): Map<String, Any> =
        entries.filter { it.value != null }.associate { it.key to it.value!! }

    private fun Map<String, Any?>.texts(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }

    fun fetchCommonList(map: Map<String, Any?>) = call { api.getAppDataList(map.given()) }
    fun loadPage(map: Map<String, Any?>) = call { api.getAppDataList(map.given()) }
    fun fetchKeyWord(map: Map<String, Any?>) = call { api.getAppDataList(map.given()) }
    fun fuzzySearch(map: Map<String, Any?>) = call { api.fuzzySearchApps(map.texts()) }
    fun getHotWords(map: Map<String, Any?>) = call { api.getHotTextWords(map.texts()) }
    fun search(map: Map<String, Any?>) = call { api.mergeSearchByKeyword(map.given()) }
    fun reportUnSearch(map: Map<String, Any?>) = call { api.reportAppSearch(map.given()) }
}
