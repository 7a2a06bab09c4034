/*
 * Declares the earn-beans requests for Retrofit. Read requests are GETs whose map values go into
 * the query, and actions are form-encoded POSTs with String field maps. Every call suspends and
 * returns ApiResponse. The paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance builds this interface; WelfareRepository takes it from ApiDomainRetrofit.
 */
package app.welfare.net

import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.welfarecenter.bean.EarnBeansCenterInfo
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import com.torvenix.pellanix.welfarecenter.bean.UserCardInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The earn-beans centre's own requests. The code names no paths for them; these are the stand-in
 * server's (welfare/…).
 */
interface EarnBeansApi {
    @GET("welfare/earn_beans_info")
    suspend fun getEarnBeansInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<EarnBeansCenterInfo>

    @GET("welfare/user_card")
    suspend fun getUserCardInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<UserCardInfo>

    @FormUrlEncoded
    @POST("welfare/receive_point")
    suspend fun receivePoint(@FieldMap map: Map<String, String>): ApiResponse<ReceiveAmountInfo>

    /**
     * The sign-in response body is read as a plain String.
     */
    @FormUrlEncoded
    @POST("welfare/sign")
    suspend fun sign(@FieldMap map: Map<String, String>): ApiResponse<String>
}
