/*
 * Declares Retrofit suspend calls, each mapping one HTTP endpoint to a typed result: config
 * lookups, verify-code sending and checking, phone checks and binding, reward info, records and
 * submission, upload info, version reports and a page layout query. Retrofit builds the
 * implementation at runtime from these annotations, so verb, path and encoding exist only here.
 * GET methods turn their maps into query parameters, and the @FormUrlEncoded POST methods send
 * theirs as a form body. Every method except getPackageVersion returns its result wrapped in
 * ApiResponse.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.RewardConfigEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ShareRewardAllBean
import com.torvenix.pellanix.download.bean.ShareRewardBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import androidx.annotation.Keep

/**
 * @Description 公共
 */
@Keep
interface CommonApi {
    /**
     * [key] String true 参数标识
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(@Query("key") key: String): ApiResponse<CommonSingleConfig>?

    @FormUrlEncoded
    @POST("api/public/v1/verifyCode/send")
    suspend fun sendVerifyCode(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap map: Map<String, String>): ApiResponse<String>?

    @GET("api/bmd-mall/v1/reward/record/list")
    suspend fun getRewardRecordList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<ShareRewardBean>>

    @GET("api/bmd-mall/v1/reward/info")
    suspend fun getRewardInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<RewardConfigEntity>

    /**
     * Query values are appended in parameter order, so the three fixed values come first and the
     * map entries follow. A map key such as channel is added as a second parameter and does not
     * replace the first. The body is parsed straight into UpdateVersion without the ApiResponse
     * wrapper.
     */
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(
        @Query("packageName") packageName: String,
        @Query("channel") channel: String,
        @Query("versionNo") versionNo: Int,
       @QueryMap map: Map<String, String>
    ) : UpdateVersion?

    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(
        @Query("mobile") telOrEmail: String?,
        @Query("verifyCode") verifyCode: String?
    ): ApiResponse<Any>

    @GET("api/user/v1/register/checkPhone")
    suspend fun checkPhone(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>?

    @FormUrlEncoded
    @POST("v1/api/user/phone/bindPhone")
    suspend fun bindPhone(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>

    /**
     * Each map entry becomes one form field, with its value converted by toString, so numbers can
     * be put in directly.
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v2/reward/user-reward")
    suspend fun submitUserReward(
        @FieldMap map: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<String>

    @GET
    suspend fun getUploadInfo(@Url url: String?): ApiResponse<UploadInfo>?

    @FormUrlEncoded
    @POST("api/app-new/v1/up-app/replace-upload-space")
    suspend fun replaceUploadSpace(@FieldMap map: Map<String, String>): ApiResponse<String>

    @GET("api/layout/pages/zksyPeacockPage")
    suspend fun getZksyPeacockPage(@QueryMap map: MutableMap<String, String>): ApiResponse<AdvContentData>?

    @GET("api/bmd-mall/v1/reward/summary")
    suspend fun getRewardSummary(@QueryMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<ShareRewardAllBean>?

    @GET("api/bmd-mall/v1/reward/check")
    suspend fun checkReward(@QueryMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<String>?

    @GET("api/user/v1/channel-whiter-list/check")
    suspend fun checkChannelWhiteList(@QueryMap map: MutableMap<String, String>): ApiResponse<Boolean>?

    /**
     * [keys] 参数标识
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@Query("keys") keys: String): ApiResponse<CommonSwitchContent>?


}
