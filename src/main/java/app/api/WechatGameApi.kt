/*
 * Declares Retrofit suspend calls that look up a WeChat game by app id and report clicks and
 * download info. reportClick sends the caller's RequestBody unchanged, with that body's media type
 * setting the Content-Type. reportDownloadInfo form-encodes its map, one field per entry.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import androidx.annotation.Keep

@Keep
interface WechatGameApi {

    @GET("api/app-new/v1/wechat-game/get-by-app-id")
    suspend fun getGameByAppId(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<AppInfoEntity>?

    @POST("api/app-new/v1/wechat-game/report-click")
    suspend fun reportClick(@Body requestBody: RequestBody): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/app-new/v1/app/reportDownloadInfo")
    suspend fun reportDownloadInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

}
