/*
 * Declares the Retrofit endpoints for rebate applications, gift codes, game roles and reward
 * records. Read calls are GET requests whose map entries become query parameters. Write calls are
 * form-encoded POST requests whose map entries become form fields. @JvmSuppressWildcards keeps
 * Map<String, Any> from reaching Java reflection as Map<String, ? extends Object>, because
 * Retrofit rejects wildcard parameter types.
 */
package app.welfare.net

import androidx.annotation.Keep
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkEntity
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsEntity
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.bean.RebateAvailableListInfo
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.welfarecenter.bean.RebateRecordGameInfosBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 福利：返利申请、礼包码、返利记录等
 */
@Keep
@JvmSuppressWildcards
interface RebateApi {
    /**
     * Retrofit turns each map value into a query string with its string converter, which by
     * default uses toString.
     */
    @GET("api/app-surround/v1/game-activity/list-gift-cdk")
    suspend fun listGiftCdk(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<GiftCdkEntity>>

    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/ignore-remind")
    suspend fun ignoreRemind(@FieldMap map: Map<String, Any>): ApiResponse<String>

    @GET("api/platform/v1/rebate-application/get")
    suspend fun getRebateApplication(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<RebateRecordGameInfosBean>

    @GET("api/platform/v1/rebate-application/list")
    suspend fun listRebateApplications(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<RebateApplyBean>>

    /**
     * This path starts with v1/api/user rather than api/, so it targets a different route under
     * the same base URL.
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any>): ApiResponse<String>

    @GET("api/app-surround/v1/game-activity/list-application-reward")
    suspend fun listApplicationReward(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<RewardDetailsEntity>>

    @GET("api/app-surround/v1/game-activity/get-apply-game-role")
    suspend fun getApplyGameRole(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<GameCharacterInformationBean>

    /**
     * Reapply and save both post form fields and type the response data as Any, so nothing is
     * mapped to a bean.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/reapply")
    suspend fun reapply(
        @FieldMap params: Map<String, Any>
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/platform/v1/rebate-application/save")
    suspend fun saveRebateApplication(
        @FieldMap params: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * This call uses the v2 game-activity path, while every other game-activity call in this
     * interface uses v1.
     */
    @GET("api/app-surround/v2/game-activity/group-application")
    suspend fun groupApplication(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<RebateAvailableListInfo>

    @FormUrlEncoded
    @POST("api/app-surround/v1/game-activity/batch-apply-reward")
    suspend fun batchApplyReward(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<String>

    @GET("api/platform/v1/rebate-props/list-info")
    suspend fun listRebateProps(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<RebateGiftCodeBean>>

    @GET("api/platform/v1/rebate-application/application-info")
    suspend fun getApplicationInfo(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<RebateApplyGameInfosBean>

    @GET("api/app-surround/v1/game-activity/list-application")
    suspend fun listApplication(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<RebateApplyRecordNewBean>>

    /**
     * Returns the same element type as listApplication. Only the path differs.
     */
    @GET("api/app-surround/v1/game-activity/application-record")
    suspend fun applicationRecord(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<RebateApplyRecordNewBean>>
}
