/*
 * Declares six Retrofit suspend requests, each returning a nullable ApiResponse around the
 * answer's data. The form-encoded POSTs send their map as form fields, the GETs send theirs as
 * query parameters, and getContent puts the activity code into the path.
 */
package webview.repository

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.webmodule.bean.ActivityContentInfo
import com.torvenix.pellanix.webmodule.bean.ActivityShareInfo
import com.torvenix.pellanix.webmodule.bean.H5UrlInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The web page requests of WebViewRepository (activity content and share text, the H5 address,
 * share and real-name reports, the WeChat binding).
 */
interface WebViewApi {

    /**
     * Retrofit accepts a FieldMap only on a method marked FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("api/user/v1/thirdparty/wechat/bind")
    suspend fun weChatBind(@FieldMap map: Map<String, String>): ApiResponse<Any>?

    @GET("api/platform/v1/activity/get")
    suspend fun getActivity(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ActivityContentInfo>?

    @GET("api/platform/v1/activity/share/{activityCode}")
    suspend fun getContent(@Path("activityCode") activityCode: String): ApiResponse<ActivityShareInfo>?

    @GET("api/platform/v1/h5/url")
    suspend fun getH5Url(@QueryMap map: Map<String, String>): ApiResponse<H5UrlInfo>?

    @FormUrlEncoded
    @POST("api/platform/v1/share/report")
    suspend fun shareReport(@FieldMap map: Map<String, String>): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/report")
    suspend fun userAuthentication(@FieldMap map: Map<String, String>): ApiResponse<Any>?
}
