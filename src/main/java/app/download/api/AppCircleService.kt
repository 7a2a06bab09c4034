/*
 * Retrofit contract for two GET calls: one fetches extension info for several apps and returns it
 * wrapped in ApiResponse; the other requests a complete dynamic URL and returns the raw body.
 */
package app.download.api

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface AppCircleService {

    /**
     * Each map entry becomes one query parameter; the reply is a list of AppCircleInfoEntity.
     */
    @GET("api/app-new/v1/app/getExtByIds")
    suspend fun fetchExtByIds(@QueryMap params: Map<String, String>): ApiResponse<MutableList<AppCircleInfoEntity>>

    /** An ad's report url (download_url, install_url), asked as it is. */
    @GET
    suspend fun reportUrl(@Url url: String): ResponseBody
}
