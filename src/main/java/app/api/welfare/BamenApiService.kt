/*
 * Declares the HTTP endpoints that a Retrofit instance turns into network calls for welfare, VIP,
 * config, version, comment and reporting features. Each method is a suspend function, so it runs
 * inside a coroutine and suspends until the response body has been converted. Reads use GET with a
 * @QueryMap whose entries become query parameters. Writes use POST with @FormUrlEncoded, sending a
 * @FieldMap as the form body. Most results arrive wrapped in ApiResponse, a few are parsed
 * straight into a bean, and the relative paths resolve against the base URL of whichever Retrofit
 * instance creates this interface.
 */
package app.api.welfare

import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.bean.CommentLimitInfo
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.PrivacyPolicyUpdateBean
import com.torvenix.pellanix.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.BmReceiveStatus
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.GameDownloadSwitchBean
import com.torvenix.pellanix.bean.GiftInfoEntity
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.bean.SandBoxBean
import com.torvenix.pellanix.bean.VipCustomerBean
import com.torvenix.pellanix.bean.VipStatusBean
import com.torvenix.pellanix.bean.VipUnreadSumBean
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create builds a proxy that issues the requests, so every method needs one HTTP
 * annotation and annotated parameters. The return types are bodies rather than Response, so a
 * non-2xx status is thrown as an HttpException and a network failure as an IOException.
 */
interface BamenApiService {

    /**
     * Each key/value pair in params is appended to the URL as a query parameter, and an empty map
     * sends the bare path; the list arrives inside ApiResponse.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppDataList(@QueryMap params: Map<String, String>):
            ApiResponse<List<AppInfoEntity>>

    @GET("api/activity-new/v1/lost-user-feedback/info")
    suspend fun getLostUserFeedbackInfo(@QueryMap params: Map<String, String>):
            ApiResponse<BmRecurringUserEntity>


    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun receiveAccumulateAmount(@FieldMap params: Map<String, String>):
            ApiResponse<ReceiveAmountInfo>


    /**
     * The return type is the bean itself rather than ApiResponse, so the configured converter must
     * map the whole response body onto BmNewbieExpireWelfareActiveEntity.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    suspend fun activateNewUserQualification(@FieldMap params: Map<String, String>):
            BmNewbieExpireWelfareActiveEntity

    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    suspend fun getNewUserRewardInfo(@QueryMap params: Map<String, String>):
            ApiResponse<BmNewUserWelfare>

    /**
     * Shares the v2 qualification prefix with activateNewUserQualification but reads with GET, and
     * the result comes inside ApiResponse instead of as a bare bean.
     */
    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    suspend fun getNewUserQualification(@QueryMap params: Map<String, String>):
            ApiResponse<BmNewbieExpireWelfare>

    /**
     * Uses the v1 new-user-welfare prefix, while the qualification and reward-info calls above use
     * v2.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    suspend fun receiveGiftBag(@FieldMap params: Map<String, String>):
            ApiResponse<GiftInfoEntity>

    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    suspend fun checkNewUserReceive(@QueryMap params: Map<String, String>):
            ApiResponse<BmReceiveStatus>

    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getAccountTransConfig(@QueryMap params: Map<String, String>):
            ApiResponse<CommonSingleConfig>

    /**
     * All requested keys travel in the single params map, and the reply is one CommonSwitchContent
     * object rather than a list.
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun getConfigListByKeys(@QueryMap params: Map<String, String>):
            ApiResponse<CommonSwitchContent>

    // vip
    @GET("api/taurus/v1/vip/upgrade-data")
    suspend fun getVipUpgradeData(@QueryMap params: Map<String, String>):
            ApiResponse<VipUnreadSumBean>


    /**
     * getVipStatus and getVipCustomerInfo share the platform vip-system prefix, while the
     * upgrade-data and upgrade-reward calls sit under the taurus prefix.
     */
    @GET("api/platform/v1/vip-system/get-status")
    suspend fun getVipStatus(@QueryMap params: Map<String, String>):
            ApiResponse<VipStatusBean>

    @GET("api/platform/v1/vip-system/get-customer-info")
    suspend fun getVipCustomerInfo(@QueryMap params: Map<String, String>):
            ApiResponse<VipCustomerBean>

    @GET("api/comment/v1/comment/recommend-pop-up")
    suspend fun getRecommendPopUp(@QueryMap params: Map<String, String>):
            ApiResponse<RecommendPopBean>

    @GET("api/task/v1/task-info/accumulate-pop-up")
    suspend fun getAccumulatePopUp(@QueryMap params: Map<String, String>):
            ApiResponse<CommentRewardBean>

    @GET("api/new-message/v1/system/error-info")
    suspend fun getSystemErrorInfo(@QueryMap params: Map<String, String>):
            ApiResponse<SystemAbnormalityEntity>

    /**
     * The ApiResponse payload is read as a plain String, so a structured payload would need a
     * different type parameter.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    suspend fun receiveVipUpgradeReward(@FieldMap params: Map<String, String>):
            ApiResponse<String>

    /**
     * Goes to the v2 notice path, while getSystemErrorInfo uses a v1 system path under the same
     * new-message prefix.
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(@QueryMap params: Map<String, String>):
            ApiResponse<CommonActivityInfo>

    // updateVersion
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(
        @Query("packageName") packageName: String,
        @Query("channel") channel: String,
        @Query("versionNo") versionNo: Int,
        @QueryMap params: MutableMap<String, String>
    ): UpdateVersion

    // appBlacklist
    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    suspend fun getSandboxSwitch(@QueryMap params: MutableMap<String, String>): ApiResponse<GameDownloadSwitchBean>

    //退出页内容
    @GET("api/layout/pages/zksyExitPage")
    suspend fun getExitPageContent(): ApiResponse<AdvContentData>

    /**
     * Shares its shape with reportAd and reportVersionUpdate: form fields go in and an
     * ApiResponse<String> comes back.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    suspend fun reportStartApp(@FieldMap params: Map<String, String>): ApiResponse<String>



    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun reportAd(@FieldMap params: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap params: Map<String, String>): ApiResponse<String>


    /**
     * 游戏防沉迷开关接口
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiIndulgenceSwitch(
        @QueryMap params: MutableMap<String, String>,
        @Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>


    /**
     * 获取隐私协议更新
     */
    @GET("api/platform/v1/privacy-policy-update/get")
    suspend fun getPrivacyPolicyUpdate(@QueryMap params: Map<String, String>):
            ApiResponse<PrivacyPolicyUpdateBean>


    //关联应用黑名单 游戏沙盒
    @GET("api/platform/v1/sandbox-blacklist/check")
    suspend fun checkSandboxBlacklist(@QueryMap params: Map<String, String>):
            ApiResponse<SandBoxBean>


    /**
     * Path segments are sent exactly as written, including the camel-case last segment, so the
     * server route has to match that case.
     */
    @GET("api/comment/v1/comment/commentLimitCondition")
    suspend fun getCommentLimitCondition(@QueryMap params: Map<String, String>): ApiResponse<CommentLimitInfo>

    /**
     * 获取游戏订阅下载列表
     * @param params Map<String, String?>
     * @return ApiResponse<List<AutomaticDownloadEntity>>
     */
    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    suspend fun getUserSubscriptDownloadList(@QueryMap params: Map<String, String?>): ApiResponse<List<AutomaticDownloadEntity>>

    /**
     * Like the other report calls, it sends form fields and reads an ApiResponse<String>.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/user-download-report")
    suspend fun reportUserDownload(@FieldMap params: Map<String, String>): ApiResponse<String>

}
