package app.download.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AppCircleService {

    /**
     * The query map is passed as given, with nothing added; results come back wrapped in
     * ApiResponse.
     */
    @GET("api/app-new/v1/app/getExtByIds")
    suspend fun fetchExtByIds(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppCircleInfoEntity>>
}
