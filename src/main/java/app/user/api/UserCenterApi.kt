/*
 * Declares the Retrofit service for the user center, with calls for BM cards and vouchers, payment
 * channels, ad slots, red-dot badges and counters, favourites, balance and Bamen bean records, VIP
 * privileges, account info, tasks, achievements, withdrawals and forum user checks. It extends
 * PayApi, so one Retrofit instance built from this interface also serves the calls declared there.
 * Every method here is a suspend function, so Retrofit runs the request inside the calling
 * coroutine and either returns the converted body or throws, for example an HttpException on a
 * non-2xx status. GET methods put their map entries into the query string, and the form-encoded
 * POST methods send them as body fields. Retrofit rejects a null value in a @QueryMap or @FieldMap
 * with an IllegalArgumentException, even though the maps are typed Map<String, Any?>, so callers
 * must leave out keys that have no value rather than map them to null.
 */
package app.user.api

import app.api.PayApi

import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.BamenPeasBean
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.RedNumberInfo
import com.torvenix.pellanix.basecommons.bean.RedPointInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.forum.bean.ModuleUserAuthenBean
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.ContentBean
import com.torvenix.pellanix.usercenter.bean.LeadingTheWayEntity
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.MyAchievementEntity
import com.torvenix.pellanix.usercenter.bean.OpenDetails
import com.torvenix.pellanix.usercenter.bean.TaskCenterInfo
import com.torvenix.pellanix.usercenter.bean.UpdateVersionBean
import com.torvenix.pellanix.usercenter.bean.UpgradeTipsBean
import com.torvenix.pellanix.usercenter.bean.UserInfoBean
import com.torvenix.pellanix.usercenter.bean.VipPrivilegeContentBean
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponDetailsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.bean.cashflow.CheckMergeCardBean
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo
import com.torvenix.pellanix.usercenter.bean.useinfo.BmCommunityUserInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Without this annotation Kotlin would compile Map<String, Any?> parameters to Map<String, ?
 * extends Object> in the bytecode, because Map is covariant in its value type, and Retrofit
 * refuses parameter types that contain wildcards when it parses a method. Removing it would make
 * every map-taking method here fail at its first call.
 */
@JvmSuppressWildcards
interface UserCenterApi : PayApi {
    //卡卷功能
    //入账记录
    @GET("taurus/api/bmbCard/flowingList")
    suspend fun getFlowingList(@QueryMap map: Map<String, Any?>):
            ApiResponse<ModelPageInfo<UseRecordsBean>>

    //BM卡列表
    @GET("taurus/api/cardVoucher/bmbCardList")
    suspend fun getBmbCardList(@QueryMap map: Map<String, Any?>):
            ApiResponse<ModelPageInfo<BmCardBean>>

    //BM卡详情
    @GET("taurus/api/bmbCard/userDetails")
    suspend fun getBmbCardDetails(@QueryMap map: Map<String, Any?>):
            ApiResponse<BmCardBean>


    //BM卷列表
    @GET("taurus/api/cardVoucher/voucherList")
    suspend fun getVoucherList(@QueryMap map: Map<String, Any?>):
            ApiResponse<ModelPageInfo<CashCouponBean>>

    //获取各个券各自的数量
    @GET("api/taurus/v2/cardVoucher/query-voucher-count")
    suspend fun getVoucherCount(@QueryMap map: Map<String, Any?>):
            ApiResponse<VouchersCountBean?>

    //BM券 按来源列表
    @GET("api/taurus/v2/cardVoucher/list-voucher-by-source")
    suspend fun getVouchersBySource(@QueryMap map: Map<String, Any?>):
            ApiResponse<MutableList<CashCouponBean?>>

    //BM券详情
    @GET("taurus/api/voucher/details")
    suspend fun getVoucherDetails(@QueryMap map: Map<String, Any?>):
            ApiResponse<CashCouponDetailsBean?>

    //用户券列表
    @GET("api/taurus/v1/user-voucher/list")
    suspend fun getUserVoucherList(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<UseVoucherBean>>

    //卡券汇总
    @GET("taurus/api/cardVoucher/allList")
    suspend fun getAllCardVoucherList(@QueryMap map: Map<String, Any?>):
            ApiResponse<CardWrapBean>

    //合并卡券
    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/merge-card")
    suspend fun mergeCard(@FieldMap map: Map<String, Any?>):
            ApiResponse<String?>

    /**
     * Form-encoded like mergeCard, so each map entry becomes a body field and its value is turned
     * into a string by Retrofit's string converter (toString by default). The parsed
     * CheckMergeCardBean comes back inside ApiResponse, whereas mergeCard only returns a nullable
     * string payload.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/user-card/check-merge-card")
    suspend fun checkMergeCard(@FieldMap map: Map<String, Any?>):
            ApiResponse<CheckMergeCardBean>

    //用户支付通道相关
    @GET("taurus/api/channelSwitch/info")
    suspend fun getChannelInfo(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<ChannelBean?>?>

    /**
     * Unlike its neighbours, this returns PayAisleInfoBean directly instead of inside ApiResponse.
     * The converter therefore parses the whole response body as that type.
     */
    @GET("taurus/api/channelSwitch/configuration")
    suspend fun getChannelConfiguration(@QueryMap map: Map<String, Any?>): PayAisleInfoBean


    @POST("ssproject/testDemo")
    suspend fun postTestDemo(@Query("param") param: String):
            ApiResponse<UserInfoBean>

    //广告位列表
    @GET("api/platform/v1/user-ad-manage/list")
    suspend fun getAdManageList(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<BmActivityEntity>>

    //红点功能标志列表
    @GET("api/platform/v2/function-badge/list")
    suspend fun getFunctionBadgeList(@QueryMap params: Map<String, Any?>):
            ApiResponse<List<RedPointInfo>>

    //取消红点功能
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(@FieldMap params: Map<String, Any?>):
            ApiResponse<String?>

    //红点数字标志列表
    @GET("api/platform/v2/function-number/list")
    suspend fun getFunctionNumberList(@QueryMap map: Map<String, Any?>):
            ApiResponse<MutableList<RedNumberInfo>?>

    //批量收藏
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-collect")
    suspend fun batchCollectFavorites(@FieldMap map: Map<String, Any?>):
            ApiResponse<String?>

    //v2余额收支明细
    @GET("api/taurus/v2/bmb-income-expend/list")
    suspend fun getIncomeExpendList(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<FlowingInfo>?>

    //巴门豆记录
    @GET("api/bmd-mall/v1/user-bmd-statement/list")
    suspend fun getBamenBeanStatementList(@QueryMap map: Map<String, Any?>):
            ApiResponse<MutableList<BamenBeanRecordInfo>?>

    //分享内容
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareContent(@QueryMap map: Map<String, Any?>): ApiResponse<BmShareInfo?>

    /**
     * The payload is a JSON object whose keys are strings and whose values are lists, for example
     * {"a":[x,y]} becomes a map with key "a" and two elements. The map itself may be null, and so
     * may any entry of a list, so each level needs a null check before use.
     */
    @GET("api/taurus/v1/vip-privilege/list")
    suspend fun getVipPrivilegeList(@QueryMap map: Map<String, Any?>): ApiResponse<Map<String, MutableList<VipPrivilegeContentBean?>>?>

    /**
     * Returns ApiResponse with a nullable OpenDetails, so callers must handle a response that
     * carries no details object.
     */
    @GET("api/taurus/v1/vip-privilege/open-details")
    suspend fun getOpenDetails(@QueryMap map: Map<String, Any?>): ApiResponse<OpenDetails?>

    /**
     * Same shape as getOpenDetails: query-map request and a nullable payload, here
     * UpgradeTipsBean.
     */
    @GET("api/taurus/v1/vip/new-rule-upgrade-tips")
    suspend fun getUpgradeTips(@QueryMap map: Map<String, Any?>): ApiResponse<UpgradeTipsBean?>

    /**
     * Reads from the bmd-mall service, not the taurus paths used by getUserExtend below, and the
     * two calls return different bean types, BamenPeasBean here and BamenPeas there.
     */
    @GET("api/bmd-mall/v1/user-bmd/get")
    suspend fun getBamenPeas(@QueryMap map: Map<String, Any?>): ApiResponse<BamenPeasBean?>

    /**
     * Shares the BamenPeas? result type with getUserExtendMore, so code that shows the result can
     * accept either call.
     */
    @GET("taurus/api/user/getUserExtend")
    suspend fun getUserExtend(@QueryMap map: Map<String, Any?>): ApiResponse<BamenPeas?>

    /**
     * Takes no parameters, so this method adds no query string of its own to the request, unlike
     * getUserExtend, which forwards its whole map.
     */
    @GET("api/taurus/v1/user/getUserExtendMore")
    suspend fun getUserExtendMore(): ApiResponse<BamenPeas?>

    @GET("")
    suspend fun getUpdateVersion(): ApiResponse<UpdateVersionBean>

    /**
     * @Description 用户账号信息
     */
    @GET("api/platform/v1/user/info")
    suspend fun getCommunityUserInfo(@QueryMap map: Map<String, Any?>): ApiResponse<BmCommunityUserInfoEntity?>

    /**
     * @Description 首页-首页用户拓展信息
     */
    @GET("api/platform/v1/user-item/list")
    suspend fun getUserItemList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<ContentBean?>>

    /**
     * @Description 首页-反防沉迷开关
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiIndulgenceSwitch(
        @QueryMap map: Map<String, Any?>,
        @Query("appVersion") appVersion: Int
    ): ApiResponse<AntiAddictionBean?>

    /**
     * @name 获取用户未读消息数
     */
    @GET("api/new-message/v1/user-message/unread-total-num")
    suspend fun getUnreadTotalNum(@QueryMap map: Map<String, Any?>):
            ApiResponse<Int?>

    //任务中心列表
    @GET("api/task/v1/task-info/list")
    suspend fun getTaskInfoList(@QueryMap map: Map<String, Any?>): ApiResponse<TaskCenterInfo>


    /*
    *   成就模块
    * */
    /**
     * @Description 首页-获取成就列表
     */
    @GET("api/achievement/v1/achievement-task/list")
    suspend fun getLeadingTheWayList(@QueryMap map: Map<String, Any?>): ApiResponse<LeadingTheWayEntity?>

    /**
     * @Description 首页-获取我的成就列表
     */
    @GET("api/achievement/v1/user-achievement/my-achievement")
    suspend fun getMyAchievement(@QueryMap map: Map<String, Any?>): ApiResponse<MyAchievementEntity>

    /**
     * @Description 获取成就详情列表
     */
    @GET("api/achievement/v1/user-achievement/list-details")
    suspend fun getAchievementDetailsList(@QueryMap map: Map<String, Any?>): ApiResponse<MutableList<AchievementDetailsEntity>>

    /**
     * @Description 首页-获取累计成就获得途径列表
     */
    @GET("api/achievement/v1/achievement-task/accumulated-task/level-list")
    suspend fun getAccumulatedTaskLevelList(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<AchievementWayBean?>>

    /**
     * @Description 首页-领取累计成就奖励
     */
    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/accumulated-task/draw")
    suspend fun drawAccumulatedTask(@FieldMap map: Map<String, Any?>): ApiResponse<AccumulatedAchievementEntity>

    /**
     * @Description 首页-领取每月成就奖励
     */
    @FormUrlEncoded
    @POST("api/achievement/v1/achievement-task/monthly-task/draw")
    suspend fun drawMonthlyTask(@FieldMap map: Map<String, Any?>): ApiResponse<MonthlyAchievementEntity>


    /*
     *   提现模块
     * */
    //校验提现权限
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/check-apply-qualification")
    suspend fun checkApplyQualification(@FieldMap map: Map<String, Any?>): ApiResponse<String?>

    //提现配置信息
    @GET("api/taurus/v1/withdrawal/page-info")
    suspend fun getWithdrawalPageInfo(@QueryMap map: Map<String, Any?>):
            ApiResponse<WithdrawalInfoEntity>

    //添加账户
    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/add")
    suspend fun addPaymentAccount(@FieldMap map: Map<String, Any?>):
            ApiResponse<String>

    //删除账户
    @FormUrlEncoded
    @POST("api/taurus/v1/payment-account/remove")
    suspend fun removePaymentAccount(@FieldMap map: Map<String, Any?>):
            ApiResponse<String>

    //账户列表
    @GET("api/taurus/v1/payment-account/list")
    suspend fun getPaymentAccountList(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<PaymentAccountEntity>>

    //提现申请
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/apply")
    suspend fun applyWithdrawal(@FieldMap map: Map<String, Any?>):
            ApiResponse<String>

    //取消提现申请
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/cancel")
    suspend fun cancelWithdrawal(@FieldMap map: Map<String, Any?>):
            ApiResponse<String>

    //全部标记已读
    @FormUrlEncoded
    @POST("api/taurus/v1/withdrawal/read")
    suspend fun markWithdrawalRead(@FieldMap map: Map<String, Any?>):
            ApiResponse<String>

    //提现记录列表
    @GET("api/taurus/v1/withdrawal/record-list")
    suspend fun getWithdrawalRecordList(@QueryMap map: Map<String, Any?>):
            ApiResponse<List<WithdrawalRecordEntity>>

    //总提现金额/未提现金额/可提现金额
    @GET("api/taurus/v1/withdrawal/record-summary")
    suspend fun getWithdrawalRecordSummary(@QueryMap map: Map<String, Any?>):
            ApiResponse<TotalWithdrawalAmountEntity>

    //提现未读数
    @GET("api/taurus/v1/withdrawal/get-unread-num")
    suspend fun getWithdrawalUnreadNum(@QueryMap map: Map<String, Any?>):
            ApiResponse<String>

    //API 接口真实性验证（论坛）
    @GET("api/user/v2/user-authentication/module/check-user")
    suspend fun checkModuleUser(@QueryMap map: Map<String, Any?>): ApiResponse<ModuleUserAuthenBean?>
}
