package app.repo

import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The mod's choose-game page (its layout templates) as a flow, under the name the view model
 * calls; emits the answer's data, or fails with the answer's error.
 */
class ModChooseGameRepository {

    private val api: ModChooseGameApi by lazy { ApiDomainRetrofit.getInstance().getApiService(ModChooseGameApi::class.java) }

    fun fetchModChooseGame(params: Map<String, String>): Flow<DataHomeContentBean?> =
        flow { emit(api.getModChooseGame(params)?.data()) }.flowOn(Dispatchers.IO)
}

/**
 * The code names no path for the choose-game page; this one is named on the back end's stand-in
 * side.
 */
interface ModChooseGameApi {
    @GET("api/layout/v1/mod/choose-game")
    suspend fun getModChooseGame(@QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>?
}
