/*
 * Declares the Retrofit service for account trading: goods listing and applications, orders and
 * payment, recycling, price watching, treasures, child accounts and badges. Each suspend method
 * maps to one HTTP endpoint, so every call must run inside a coroutine. Retrofit builds each
 * request from the annotations: QueryMap entries go into the URL query string, FieldMap entries go
 * into a form-encoded body, and {path} placeholders are filled from @Path arguments. Paths without
 * a leading slash are appended to the base URL's path, while the few that begin with "/" resolve
 * from the host root and ignore any path in the base URL. Every method except getSaleGoodsList
 * returns an ApiResponse envelope, which callers unwrap.
 */
package app.accounttransaction.api

import com.torvenix.accounttransaction.bean.AccountValueBean
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.AtSearchEntity
import com.torvenix.accounttransaction.bean.BargainDetailBean
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.DropGoodsWrapBean
import com.torvenix.accounttransaction.bean.FollowPriceBean
import com.torvenix.accounttransaction.bean.GameEntity
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.InitParametersBean
import com.torvenix.accounttransaction.bean.NewTreasureBean
import com.torvenix.accounttransaction.bean.RecentPlayBean
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import com.torvenix.accounttransaction.bean.ServiceNameBean
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.bean.TradingComTabRedDotBean
import com.torvenix.accounttransaction.bean.TradingRedDotBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TreasureBuyBean
import com.torvenix.accounttransaction.bean.TreasureDetailBean
import com.torvenix.accounttransaction.bean.TreasureRecordBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import com.torvenix.pellanix.basecommons.network.ApiResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import androidx.annotation.Keep

@Keep
@JvmSuppressWildcards
interface AccountTransactionApi {
    /**
     * Sends the phone number or email under the query name "mobile", whatever the Kotlin parameter
     * name says. It checks a code that sendVerifyCode requested earlier, so that call must come
     * first. The result is typed as Any, which means callers rely only on the envelope's status,
     * not on a typed body.
     */
    @GET("api/public/v1/verifyCode/check")
    suspend fun checkVerifyCode(
        @Query("mobile") telOrEmail: String?,
        @Query("verifyCode") verifyCode: String?
    ): ApiResponse<Any>

    /**
     * This query map is typed Map<String, String>, so values go out exactly as given. Maps typed
     * Map<String, Any> elsewhere are turned to text by Retrofit's string conversion instead, so an
     * Int page of 1 is sent as "1".
     */
    @GET("api/account-trans/v1/initialize/parameters")
    suspend fun getInitParameters(
        @QueryMap map: Map<String,String>
    ): ApiResponse<InitParametersBean>

    @POST("api/account-trans/v1/goods-application/resubmit")
    @FormUrlEncoded
    suspend fun resubmitGoodsApplication(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * Lists the current user's goods applications; paging and filters come only from the params
     * map. The list inside the envelope is nullable, so an empty page may come back as null, not
     * as an empty list, and callers must handle both.
     */
    @GET("api/account-trans/v1/goods-application/records/user")
    suspend fun getUserGoodsApplicationRecords(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<InAuditBean>?>

    /**
     * Returns the details of one application record. The identifiers that select the record are
     * passed in the map and not as fixed parameters, so the caller has to supply the keys the
     * server expects.
     */
    @GET("api/account-trans/v1/goods-application/records/user/details")
    suspend fun getUserGoodsApplicationRecordDetails(
        @QueryMap map : Map<String, Any>
    ) : ApiResponse<TransactionDetailsBean?>

    @GET
    suspend fun getUploadInfo(
        @Url url: String?,
    ): ApiResponse<UploadInfo?>

    /**
     * This submission uses the v2 endpoint and, unlike the resubmit and cancel calls, returns an
     * ApplyBean, so its response carries data the caller reads after submitting.
     */
    @POST("api/account-trans/v2/goods-application/submit")
    @FormUrlEncoded
    suspend fun submitGoodsApplication(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<ApplyBean?>

    /**
     * Cancels an application that was submitted earlier. The map must identify the application,
     * and only the envelope status is meaningful because the body is typed Any.
     */
    @POST("api/account-trans/v1/goods-application/cancel")
    @FormUrlEncoded
    suspend fun cancelGoodsApplication(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * Submits an account for recycling. It is typically preceded by assessRecycleValue, which
     * returns the estimated value for the same kind of form data.
     */
    @POST("api/account-trans/v1/recycle-application/submit")
    @FormUrlEncoded
    suspend fun submitRecycleApplication(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * Posts the account details as form fields and returns a nullable AccountValueBean, so a
     * successful envelope may still carry no valuation.
     */
    @POST("api/account-trans/v1/recycle-application/assess-value")
    @FormUrlEncoded
    suspend fun assessRecycleValue(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<AccountValueBean?>

    /**
     * Pages through the current user's recycle records. Count totals for the same data come from
     * getRecycleRecordTotal, which returns a separate statistics bean.
     */
    @GET("api/account-trans/v1/recycle-records/user")
    suspend fun getUserRecycleRecords(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<RecoveryRecordBean>?>

    /**
     * Unlike every other method here, the body is decoded straight into a list of AtSearchEntity
     * with no ApiResponse envelope. Callers therefore have no envelope code or message to check,
     * and they get the list itself as the result.
     */
    @GET("api/account-trans/v1/goods-info/sale-goods-list")
    suspend fun getSaleGoodsList(
        @QueryMap map: Map<String, Any>
    ): List<AtSearchEntity>

    /**
     * 交易列表：path 为 "sale"（最新出售）或 "clinch"（最新成交），与商品详情的路径一致。
     */
    @GET("api/account-trans/v1/goods-info/{path}/list")
    suspend fun getGoodsList(
        @Path("path") path: String,
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<AtHomeBean>?>

    /**
     * statisticsNo is sent as its own query parameter next to the map entries. Retrofit appends
     * query parameters and does not replace them, so if the map also holds "statisticsNo" the
     * request carries that name twice. The list type here is non-null, unlike most other list
     * endpoints in this interface.
     */
    @GET("api/account-trans/v1/goods-info/my-goods")
    suspend fun getMyGoods(
        @Query("statisticsNo") statisticsNo:String,
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<InAuditBean>>

    /**
     * 账号详情页
     */
    @GET("api/account-trans/v1/goods-info/{path}/details")
    suspend fun getGoodsDetails(
        @Path("path") path: String,
        @QueryMap map: Map<String, Any>
    ): ApiResponse<CommodityBean?>

    /**
     * 账号详情页 -我的商品详情
     */
    @GET("api/account-trans/v1/goods-info/my-goods/details")
    suspend fun getMyGoodsDetails(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<TransactionDetailsBean?>

    /**
     * 账号详情页 -我卖出详情
     */
    @GET("api/account-trans/v1/orders/my-sold/details")
    suspend fun getMySoldOrderDetails(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<TransactionDetailsBean?>

    /**
     * 账号详情页 -我购买详情
     */
    @GET("api/account-trans/v1/orders/my-purchased/details")
    suspend fun getMyPurchasedOrderDetails(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<TransactionDetailsBean?>

    /**
     * 账号详情页 -下架详情
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed/details")
    suspend fun getMyClosedGoodsDetails(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<TransactionDetailsBean?>

    /**
     * 账号详情页 -我卖出的订单
     */
    @GET("api/account-trans/v1/orders/my-sold")
    suspend fun getMySoldOrders(
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<InAuditBean>?>

    /**
     * 账号详情页 -我买到的订单
     */
    @GET("api/account-trans/v1/orders/my-purchased")
    suspend fun getMyPurchasedOrders(
        @Query("statisticsNo") statisticsNo:String,
        @QueryMap params: Map<String, Any>
    ): ApiResponse<List<InAuditBean>?>

    /**
     * 账号详情页 -交易或下架
     */
    @GET("api/account-trans/v1/goods-info/my-goods/closed")
    suspend fun getMyClosedGoods(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<InAuditBean>?>

    /**
     * 获取商品详情状态
     */
    @GET("api/account-trans/v1/goods/goods-status")
    suspend fun getGoodsStatus(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<TradingCommodityInfo?>

    /**
     * 是否开通子账户
     */
    @GET("api/account-trans/v1/child-user/check-surpport")
    suspend fun checkChildUserSupport(
        @QueryMap parms: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 手机验证码
     */
    @POST("api/public/v1/verifyCode/send")
    @FormUrlEncoded
    suspend fun sendVerifyCode(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 活动配置信息
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getActivityConfig(
        @QueryMap map: Map<String, String>
    ): ApiResponse<CommonSingleConfig>

    /**
     * 根据key获取配置项
     */
    @GET("api/public/v1/config/key")
    suspend fun getConfigByKey(
        @Query("key") key: String
    ): ApiResponse<CommonSingleConfig>

    /**
     * 获取子账户列表
     */
    @GET("api/account-trans/v1/child-user/list")
    suspend fun getChildUserList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<TrumpetEntity>>

    /**
     * 移除子账号
     */
    @POST("api/user/v1/child-user/remove")
    @FormUrlEncoded
    suspend fun removeChildUser(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 点赞
     */
    @POST("api/account-trans/v1/goods/star")
    @FormUrlEncoded
    suspend fun starGoods(
        @FieldMap parms: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 下架商品
     */
    @POST("api/account-trans/v1/goods/pull-off-shelves")
    @FormUrlEncoded
    suspend fun pullOffShelves(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 购买交易账号
     */
    @POST("api/account-trans/v1/goods/buy")
    @FormUrlEncoded
    suspend fun buyGoods(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<ApplyBean?>

    /**
     * 订单支付
     */
    @POST("api/account-trans/v1/orders/pay-order")
    @FormUrlEncoded
    suspend fun payOrder(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<SdkPayOrderBean.ContentBean?>

    /**
     * 取消支付
     */
    @POST("api/account-trans/v1/orders/cancel-pay")
    @FormUrlEncoded
    suspend fun cancelPay(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<String>

    /**
     * 卖家已读
     */
    @POST("api/account-trans/v1/orders/seller-read")
    @FormUrlEncoded
    suspend fun markSellerOrderRead(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 添加价格提醒
     */
    @POST("/api/account-trans/v1/goods-expect-price/add")
    @FormUrlEncoded
    suspend fun addGoodsExpectPrice(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * Fetches badge data for the trading tabs as a list, one bean per tab. getFunctionBadge serves
     * the function entries instead and returns a single TradingRedDotBean.
     */
    @GET("api/account-trans/v1/common/tab-badge")
    suspend fun getTabBadge(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<TradingComTabRedDotBean>>

    /**
     * 获取期望砍价列表
     */
    @GET("api/account-trans/v1/goods-expect-price/list")
    suspend fun getGoodsExpectPriceList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<BargainDetailBean>>

    /**
     * 价格监控
     */
    @GET("api/account-trans/v1/goods-expect-price/cheaper-list")
    suspend fun getCheaperGoodsList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<DropGoodsWrapBean>

    /**
     * 获取期望价格列表
     */
    @GET("api/account-trans/v1/goods-expect-price/watch-list")
    suspend fun getPriceWatchList(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<FollowPriceBean>>

    /**
     * 期望低价、期望砍价
     */
    @POST("api/account-trans/v1/goods-expect-price/{path}")
    @FormUrlEncoded
    suspend fun postGoodsExpectPrice(
        @FieldMap map: Map<String, Any>,
        @Path("path") path: String
    ): ApiResponse<String>

    /**
     * 商品砍价
     */
    @POST("api/account-trans/v1/goods-info/modify-bargain")
    @FormUrlEncoded
    suspend fun modifyBargain(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<String>

    /**
     * 商品取消降价提醒、期望低价、期望砍价
     */
    @POST("/api/account-trans/v1/goods-expect-price/un-watch")
    @FormUrlEncoded
    suspend fun unwatchGoodsExpectPrice(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 向指定地址提交表单
     */
    @POST
    @FormUrlEncoded
    suspend fun postToUrl(
        @Url url: String,
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 修改商品价格
     */
    @POST("api/account-trans/v1/goods/modify-price")
    @FormUrlEncoded
    suspend fun modifyGoodsPrice(
        @FieldMap map: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 上架页 -是否可以上架免费结算账号推荐
     */
    @GET("api/account-trans/v1/goods-info/user-recommend-status")
    suspend fun getGoodsRecommendStatus( @QueryMap map: Map<String, Any>): ApiResponse<GoodsRecommendBean>

    /**
     * 交易时的服务保障
     */
    @GET
    suspend fun getServiceName( @Url url: String,@QueryMap map: Map<String, Any>): ApiResponse<ServiceNameBean>

    /**
     * The data is an untyped map, so the caller must look up keys and cast each value itself. The
     * concrete types of those values depend on the JSON converter, not on any class declared here.
     */
    @GET("api/account-trans/v1/treasure/list-un-read")
    suspend fun getUnreadTreasureList( @QueryMap params: Map<String, Any>): ApiResponse<Map<String,Any>>


    /**
     * 交易宝藏列表
     */
    @GET("/api/account-trans/v1/treasure/list-by-game")
    suspend fun getTreasureListByGame( @QueryMap map: Map<String, Any>): ApiResponse<List<TakeTreasureBean>>

    /**
     * 交易宝藏列表
     */
    @GET("api/account-trans/v1/treasure/list")
    suspend fun getTreasureList( @QueryMap map: Map<String, String>): ApiResponse<List<TakeTreasureBean>>

    /**
     * 账号宝藏详情
     */
    @GET("api/account-trans/v1/treasure/details")
    suspend fun getTreasureDetails( @QueryMap parms: Map<String, Any>): ApiResponse<TreasureDetailBean>

    /**
     * 发起交易宝藏记录列表
     */
    @GET("api/account-trans/v1/treasure/my-list")
    suspend fun getMyTreasureList(@QueryMap params: Map<String, Any>): ApiResponse<List<TreasureRecordBean?>>


    /**
     * 购买宝藏
     */
    @POST("api/account-trans/v1/treasure/buy")
    @FormUrlEncoded
    suspend fun buyTreasure(@FieldMap params: Map<String, Any> ):ApiResponse<String>


    /**
     * 根据游戏展示宝藏
     */
    @GET("/api/account-trans/v1/treasure/list-new-treasure")
    suspend fun getNewTreasureList(@QueryMap map: Map<String, Any>): ApiResponse<NewTreasureBean>


    /**
     * 交易宝藏是否准备好被购买
     */
    @GET("api/account-trans/v1/treasure/ready-to-buy")
    suspend fun getTreasureReadyToBuy(@QueryMap params: Map<String, Any>): ApiResponse<TreasureBuyBean>

    /**
     * 最近玩过的游戏
     */
    @GET("api/user/v1/game-user/recent-play-list")
    suspend fun getRecentPlayList( @QueryMap params: Map<String, Any>): ApiResponse<List<RecentPlayBean>>

    /**
     * 玩过的游戏列表
     */
    @POST("api/app-new/v1/user-played/list")
    @FormUrlEncoded
    suspend fun getPlayedGameList(@FieldMap params: Map<String, Any>): ApiResponse<List<GameEntity>>

    /**
     * 搜索玩过的游戏
     */
    @GET("api/app-new/v1/user-played/search")
    suspend fun searchPlayedGames(@QueryMap params: Map<String, Any>): ApiResponse<List<GameEntity>>

    /**
     * 获取原因列表
     */
    @GET("api/platform/v1/common/reason/list")
    suspend fun getReasonList(@QueryMap map: Map<String, Any>): ApiResponse<List<ReportReasonEntity>>

    /**
     * 在售商品已读状态
     */
    @GET("api/account-trans/v1/goods-expect-price/sale-goods-read-status")
    suspend fun getSaleGoodsReadStatus(@QueryMap map: Map<String, Any>): ApiResponse<Map<String, Int>>

    /**
     * 获取超值账号
     */
    @GET("api/account-trans/v1/super-value-account/list")
    suspend fun getSuperValueAccountList(@QueryMap map: Map<String, Any>): ApiResponse<List<SuperValueAccountBean>>

    /**
     * 获取超值账号购买记录
     */
    @GET("api/account-trans/v1/super-value-account/buy-record")
    suspend fun getSuperValueBuyRecords(@QueryMap map: Map<String, Any>): ApiResponse<List<SuperValueAccountBean>?>

    /**
     * 官方精选
     */
    @GET("api/account-trans/v1/goods-info/sale/official-selection")
    suspend fun getOfficialSelection(
        @QueryMap map: Map<String, Any>
    ): ApiResponse<List<AtHomeBean>?>

    /**
     * 取消价格提醒
     */
    @POST("api/account-trans/v1/goods-info/cancel-price-remind")
    @FormUrlEncoded
    suspend fun cancelPriceRemind(
        @FieldMap parms: Map<String, Any>
    ): ApiResponse<Any>

    /**
     * 获取回收记录数量统计
     */
    @GET("api/account-trans/v1/recycle-records/total/user")
    suspend fun getRecycleRecordTotal(@QueryMap params: Map<String, Any>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 获取“我买到的”数量统计
     */
    @GET("api/account-trans/v1/orders/my-purchased/total")
    suspend fun getMyPurchasedOrderTotal(@QueryMap params: Map<String, Any>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 获取“我卖出的”数量统计
     */
    @GET("api/account-trans/v1/orders/my-sold/total")
    suspend fun getMySoldOrderTotal(@QueryMap params: Map<String, Any>): ApiResponse<RecoveryRecordStatisticsBean>

    /**
     * 获取功能入口的红点提示
     */
    @GET("api/account-trans/v1/common/function-badge")
    suspend fun getFunctionBadge(@QueryMap map: Map<String, Any>): ApiResponse<TradingRedDotBean>
}
