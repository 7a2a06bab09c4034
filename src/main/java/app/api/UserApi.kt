/*
 * Declares Retrofit suspend calls for user data: token-based details, real-name and module
 * authentication, WeChat authorisation and official-account info, third-party configuration,
 * config by key, and the anti-addiction and age-rating switches. GET methods turn their maps into
 * query parameters, and the @FormUrlEncoded POST methods turn theirs into form fields. Every
 * result arrives as a nullable ApiResponse. getConfigByKey calls the same endpoint and returns the
 * same type as its twin in CommonApi.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.WXAuthEntity
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import androidx.annotation.Keep

@Keep
interface UserApi {

    /**
     * [key] String true 参数标识
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>?

    @GET("v1/api/user/thirdparty/configuration/{identityType}")
    suspend fun getConfigurationInfo(
        @Path("identityType") identityType: String?, @QueryMap map: MutableMap<String, String>
    ): ApiResponse<ConfigurationInformationInfo>?

    @FormUrlEncoded
    @POST("api/user/v1/user-authentication/wechat")
    suspend fun authenticateWechat(@FieldMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    //防沉迷开关
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiAddictionSwitch(
        @QueryMap map: Map<String, String>, @Query("appVersion") appVersion: Int
    ): ApiResponse<AntiAddictionBean>?

    @GET("api/user/v1/detail/token")
    suspend fun getUserToken(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmNewUserInfo>?

    //公众号
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficial(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WechatOfficialEntity>?

    //实名认证信息
    @GET("api/user/v3/user-authentication/get-real-name")
    suspend fun getRealNameInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmUserIDInfo>?

    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun checkModuleUser(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<ModuleUserAuthenBean>?

    //加密信息
    @GET("api/user/v3/user-authentication/get-encryption-real-name")
    suspend fun getEncryptedRealName(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<BmUserIDInfo>?

    // 获取年龄分级开关配置
    @GET("api/app-new/v1/app/get-age-rating-switch")
    suspend fun getAgeRatingSwitch(@QueryMap map: MutableMap<String, Any>): ApiResponse<Boolean>?

    //上报实名认证拦截信息
    @FormUrlEncoded
    @POST("api/temporary/v1/authenticate-event/report-authenticate-intercept")
    suspend fun reportAuthenticateIntercept(@FieldMap map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<String>?

    @FormUrlEncoded
    @POST("api/user/v1/qq-game/wechat-auth")
    suspend fun wechatAuth(
        @FieldMap params: Map<String, String>
    ): ApiResponse<WXAuthEntity>?

}
