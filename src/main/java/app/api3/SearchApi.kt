/*
 * Declares a Retrofit service for search: keyword app search and up-user search. It also declares
 * the config key lookup and the app-data list at the same paths and result types as in AppApi2.
 */
package app.api3

import com.torvenix.pellanix.appcenter.data.bean.search.AppUpUserSearchEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface SearchApi {

    /**
     * 通过key获取单个配置
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    /**
     * 推荐 上榜发布人
     */
    @GET("api/app-new/v1/up-user/search")
    suspend fun searchUpUsers(@QueryMap params: Map<String, Any>): ApiResponse<List<AppUpUserSearchEntity>>

    /**
     * Every map entry becomes a query parameter written with toString. The reply decodes to an
     * ApiResponse list of AppInfoEntity, the same type getAppDataList returns.
     */
    @GET("api/app-new/v1/app/searchByKeyword")
    suspend fun searchAppsByKeyword(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取标签列表数据
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

}
