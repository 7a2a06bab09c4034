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

    fun getInfiniteAppList(params: Map<String, String>) = call { api.listAppInfos(params) }
    fun fetchAnotherAppData(params: Map<String, String>) = call { api.listAppInfos(params) }
    fun getUserSignInfo(params: Map<String, String>) = call { api.getUserSignInfo(params) }
    fun getFloatBall(params: Map<String, String>) = call { api.getNewUserFloatBall(params) }
    fun getBallInfo(params: Map<String, String>) = call { api.getFloatBallInfo(params) }
    fun gameUnInstallReport(params: Map<String, String>) = call { api.addUserGameUninstall(params) }
    fun getStandAloneData(pageCode: String, params: Map<String, String>) = call { api.getHomePageContent(pageCode, params) }
}
