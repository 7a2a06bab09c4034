/*
 * Declares Retrofit suspend calls for user reports, tip-offs, reason lists and exception reports,
 * plus the account-trade verification settings and latest goods lists. GET methods encode their
 * maps as query parameters, and the @FormUrlEncoded POST methods send theirs as a form body. Every
 * result is a nullable ApiResponse. getLatestGoodsInfo URL-encodes its path argument into the
 * middle segment, so a slash in the value becomes %2F rather than a new segment.
 */
package app.api

import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import androidx.annotation.Keep

@Keep
interface ReportApi {

    /**
     * Retrofit builds one form field per map entry and calls toString on each value, so numbers
     * and booleans can go in directly.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun submitUserReport(@FieldMap params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<String>?

    @GET("api/platform/v1/common/reason/list")
    suspend fun getReportReasons(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<List<ReportReasonEntity>>?

    @GET("api/account-trans/v1/user-verification/get-system-config")
    suspend fun getVerificationSystemConfig(@QueryMap params: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<AccountTransactionVerifyBean>?

    @FormUrlEncoded
    @POST("api/temporary/v1/exception/report")
    suspend fun reportException(@FieldMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    @GET("api/account-trans/v2/goods-info/{path}/latest")
    suspend fun getLatestGoodsInfo(
        @Path("path") path: String,
        @QueryMap map: MutableMap<String, String>
    ): ApiResponse<List<AtHomeBean>>?

    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/modify-verification")
    suspend fun modifyVerification(@FieldMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/account-trans/v1/user-verification/switch-goods-config")
    suspend fun switchGoodsConfig(@FieldMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

    //举报
    @FormUrlEncoded
    @POST("api/platform/v1/report/tip-off")
    suspend fun tipOff(@FieldMap map: MutableMap<String, @JvmSuppressWildcards Any>): ApiResponse<Any>?

}
