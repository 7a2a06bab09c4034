package app.repo

import app.api3.HomeApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The recommend and stand-alone home pages' requests as flows, under the names their view models
 * call: the endless app list, the user's sign-in, the floating balls, the uninstall report and the
 * stand-alone layout page.
 */
class AppRepository {

    private val api: HomeApi by lazy { ApiDomainRetrofit.getInstance().getApiService(HomeApi::class.java) }

    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    private fun Map<String, Any?>.texts(): Map<String, String> =
        entries.filter { it.value != null }.associate { it.key to it.value.toString() }

    fun getInfiniteAppList(params: Map<String, Any?>) = call { api.listAppInfos(params.texts()) }
    fun fetchAnotherAppData(params: Map<String, Any?>) = call { api.listAppInfos(params.texts()) }
    fun getUserSignInfo(params: Map<String, Any?>) = call { api.getUserSignInfo(params.texts()) }
    fun getFloatBall(params: Map<String, Any?>) = call { api.getNewUserFloatBall(params.texts()) }
    fun getBallInfo(params: Map<String, Any?>) = call { api.getFloatBallInfo(params.texts()) }
    fun gameUnInstallReport(params: Map<String, Any?>) = call { api.addUserGameUninstall(params.texts()) }
    fun getStandAloneData(pageCode: String, params: Map<String, Any?>) = call { api.getHomePageContent(pageCode, params.texts()) }
}
