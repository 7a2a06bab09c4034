/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface whose implementation
 * Retrofit generates at runtime from the annotations. Each suspend method turns its argument map
 * into query parameters for GET and PUT, or into a form-encoded body for POST. It then sends the
 * request to the path shown and deserializes the response body into the declared type, which is
 * usually an ApiResponse wrapper around a bean. The interface holds no state, and no method here
 * depends on another having been called first, so any ordering, such as fetching a list before
 * cancelling entries from it, is left to the callers.
 */
package app.api3

import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.appcenter.data.bean.NoticeDetails
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.BmdGiftCdkEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GiftTabEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.LiangPingGroupEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.pellanix.appcenter.data.bean.sydador.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.RewardInformationBean
import com.torvenix.pellanix.appcenter.data.bean.sydador.ShareSuccess
import com.torvenix.pellanix.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.CommentSuccessInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.QuickReviewInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.appcenter.data.bean.comment.ScoreInfo
import com.torvenix.pellanix.appcenter.data.bean.gift.AvailableGiftBagEntity
import com.torvenix.pellanix.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.pellanix.appcenter.data.bean.gift.ReceivedGiftCdkInfo
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.pellanix.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.CommentScore
import com.torvenix.pellanix.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.ArchiveDetailsEntity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import com.torvenix.pellanix.basecommons.bean.BmShareInfo
import com.torvenix.pellanix.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import com.torvenix.pellanix.basecommons.bean.GameActivityVosEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity
import com.torvenix.pellanix.basecommons.bean.ModUpdateVersion
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import com.torvenix.pellanix.basecommons.bean.NewGamePublishEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RebateDetailsEntity
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.bean.ShareInfoEntity
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean
import com.torvenix.pellanix.basecommons.bean.WechatOfficialEntity
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.download.bean.ShareRewardBean

import app.api.PayApi

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import androidx.annotation.Keep

@Keep
@JvmSuppressWildcards
interface AppApi : PayApi {

    /**
     * Each map entry becomes its own query parameter, with the value rendered through Retrofit's
     * string conversion, so mapOf("page" to 1, "size" to 20) is sent as ?page=1&size=20. An empty
     * map adds no parameters, and the key names are whatever the caller chooses.
     */
    @GET("api/app-new/v1/share/listMyShareApp")
    suspend fun listMyShareApp(@QueryMap params:Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    @FormUrlEncoded
    @POST("api/app-new/v1/share/upgradeApp")
    suspend fun upgradeApp(@FieldMap params: Map<String, Any>): ApiResponse<ShareSuccess>

    /**
     * Shares the ShareSuccess result type with upgradeApp, updateUpgradeApp and shareApp, so
     * callers can handle all four share actions with the same result code. Only the path decides
     * which server action runs.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/updateShareApp")
    suspend fun updateShareApp(@FieldMap params: Map<String, Any>): ApiResponse<ShareSuccess>

    /**
     * Differs from upgradeApp and updateShareApp only by its path. All three take a form map of
     * the same shape and return the same type, so swapping the method called silently changes the
     * server action without any compile error.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/update-upgradeApp")
    suspend fun updateUpgradeApp(@FieldMap params: Map<String, Any>): ApiResponse<ShareSuccess>

    /**
     * The payload arrives as a plain String inside ApiResponse rather than as a bean. Any
     * structure inside that string has to be parsed by the caller.
     */
    @GET("api/app-new/v1/share/shareableApp")
    suspend fun shareableApp(@QueryMap  params: Map<String, Any>): ApiResponse<String>

    /**
     * Unlike the map-based methods, this one sends a single named parameter. The key argument
     * becomes ?key=<value>, URL-encoded by Retrofit, and one CommonSingleConfig comes back for
     * that key.
     */
    @GET("api/public/v1/config/key")
    suspend fun commonSingleConfig(@Query("key") key:String):ApiResponse<CommonSingleConfig>

    /**
     * As a suspend function with a body-typed return, a non-2xx HTTP status surfaces as an
     * HttpException thrown to the caller rather than as a returned ApiResponse. Callers therefore
     * need both a try/catch and a check of the wrapper.
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/share/shareApp")
    suspend fun shareApp(@FieldMap params: Map<String, Any>): ApiResponse<ShareSuccess>

    /**
     * This is one of four separate reward requests, along with the comment read, the record list
     * and the user-reward post. None of them carries state into another, so each must receive
     * every parameter it needs in its own map.
     */
    @GET("api/bmd-mall/v1/reward/get-reward-info")
    suspend fun getRewardinfo(@QueryMap params: Map<String, Any>): ApiResponse<RewardInformationBean>

    /**
     * The query map is passed through unchanged, so the parameter names and any required keys are
     * defined only by what the caller puts into the map.
     */
    @GET("api/bmd-mall/v1/reward/get-reward-comment")
    suspend fun getRewardComment(@QueryMap params: Map<String, Any>): ApiResponse<ARewardBean>

    /**
     * Returns the records as a List directly inside ApiResponse, with no page wrapper. Paging, if
     * the server supports it, can only be expressed through keys in the map.
     */
    @GET("api/bmd-mall/v1/reward/record/list")
    suspend fun getRewardRecords(@QueryMap params: Map<String, Any>): ApiResponse<List<ShareRewardBean>>

    /**
     * 用户打赏
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v1/reward/user-reward")
    suspend fun userReward(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * Takes Map<String, String> rather than Map<String, Any>, so callers must convert numbers and
     * other values to strings before the call.
     */
    @GET("api/app-surround/v5/app/info")
    suspend fun getAppInfo(@QueryMap params: Map<String, String>): ApiResponse<PeripheralInformationEntity>

    /**
     * 平台检查更新
     */
    @GET("api/platform/v1/version/check-for-updates")
    suspend fun checkUpdate(@QueryMap params: Map<String, Any>): ApiResponse<ModUpdateVersion>

    /**
     * 用户行为统计上报
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/user/report-behavior")
    suspend fun reportBehavior(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    /**
     * 修改联系方式
     */
    @FormUrlEncoded
    @POST("v1/api/user/detail/modifyContact")
    suspend fun modifyContact(@FieldMap param: Map<String,Any>):ApiResponse<String>

    /**
     * Reads a WechatOfficialEntity with a GET request and a free-form query map, like most reads
     * in this interface.
     */
    @GET("api/user/v1/wechat/get-wechat-official")
    suspend fun getWechatOfficialInfo(@QueryMap params: Map<String, Any>): ApiResponse<WechatOfficialEntity>

    //活动
    @GET("api/app-surround/v2/game-activity/list-activity-by-appId")
    suspend fun getActivityByAppId(@QueryMap params: Map<String, Any>): ApiResponse<GameActivityVosEntity>

    //往期活动
    @GET("api/app-surround/v1/game-activity/list-history-activity-by-appId")
    suspend fun getHistoryActivityList(@QueryMap params: Map<String, Any>): ApiResponse<List<GameActivityEntity>>

    /**
     * The version segment is hard-coded into each path, and this path uses v1 while
     * getActivityByAppId uses v2. Changing one method's version therefore leaves the others
     * untouched.
     */
    @GET("api/app-surround/v1/game-activity/rebate-activity/details")
    suspend fun getGameRebateActActivity(@QueryMap params: Map<String, Any>): ApiResponse<RebateDetailsEntity>

    //礼包使用说明
    @GET("api/app-surround/v5/gift-bag/detail")
    suspend fun getGiftBagDetails(@QueryMap params: Map<String, Any>): ApiResponse<GiftDetailsEntity>

    //获取平台内VIP礼包
    @GET("api/app-surround/v1/gift-bag/vip-bag-detail")
    suspend fun getVipGiftBagDetails(@QueryMap params:Map<String, Any>): ApiResponse<GiftBagEntity>

    //获取平台外VIP礼包
    @GET("api/app-surround/v5/gift-bag/vip-bag-list")
    suspend fun getVipGiftBagList(@QueryMap params:Map<String, Any>): ApiResponse<AppVipGiftEntity>

    //充值礼包列表
    @GET("api/app-surround/v1/gift-bag/recharge-bag-list")
    suspend fun getRechargeGiftList(@QueryMap params: Map<String, Any>): ApiResponse<List<RechargeGiftListEntity>>

    //充值礼包详情
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/recharge-bag")
    suspend fun getRechargeGiftDetails(@FieldMap params: Map<String, Any>): ApiResponse<RechargeGiftDetailsEntity>

    // 获取单个app详情信息
    @GET("api/app-new/v1/app-data/list-single-game")
    suspend fun getAppDetail(@QueryMap params: Map<String, String>): ApiResponse<NewGamePublishEntity>

    // 获取平台内真实游戏礼包
    @GET("api/app-surround/v5/gift-bag/list-by-app-id")
    suspend fun getRealGiftList(@QueryMap params: Map<String, Any>): ApiResponse<GameGiftEntity>

    // 游戏攻略
    @GET
    suspend fun getStrategyData(@Url url: String, @QueryMap params: Map<String, Any?>): ApiResponse<List<StrategyListInfo>>

    // 查询是否购买过vip
    @GET("api/app-surround/v2/gift-bag/check-vip")
    suspend fun checkUserVip(@QueryMap params:Map<String, Any>): ApiResponse<BmUserVipStatusInfo>

    // VIP全部特权
    @GET("taurus/api/vip/allPrivilege")
    suspend fun getVipAllPrivilege(@QueryMap params: Map<String, Any>): ApiResponse<VipPricilegeBean>

    // 获取app外置信息,是否收藏
    @GET("api/app-new/v1/app/getById")
    suspend fun getAppExternal(@QueryMap params: Map<String, Any>): ApiResponse<AppInfoEntity>

    /**
     * Uses the same path as getBmShareInfo. The two methods differ only in the bean the response
     * is parsed into and in the map's value type, so one server reply can be read in either shape.
     * Both beans must stay compatible with that reply.
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getShareInfo(@QueryMap params: Map<String, Any>): ApiResponse<ShareInfoEntity>

    /**
     * Parses the same endpoint as getShareInfo into BmShareInfo. The values in the map must
     * already be strings.
     */
    @GET("api/platform/v1/share-content/get")
    suspend fun getBmShareInfo(@QueryMap params: Map<String, String>): ApiResponse<BmShareInfo>

    /**
     * Returns a single GiftTabEntity rather than a list, taken from the v5 gift-bag path.
     */
    @GET("api/app-surround/v5/gift-bag/bag-count")
    suspend fun getGiftBagCount(@QueryMap params: Map<String, Any>): ApiResponse<GiftTabEntity>

    // 用户中心-我的礼包
    @GET("api/app-surround/v6/gift-bag/user-cdk-list")
    suspend fun getUserCdkList(@QueryMap params: Map<String, Any>): ApiResponse<ReceivedGiftCdkInfo>

    // 用户中心-我的储值卡
    @GET("taurus/api/consume/bill")
    suspend fun getUserZkList(@QueryMap params: Map<String, Any>): ApiResponse<ModelPageInfo<BillBean>>

    // /游戏资讯信息
    @GET("api/new-message/v1/notice/details")
    suspend fun getGameMessage(@QueryMap params: Map<String, Any>): ApiResponse<NoticeDetails>

    /**
     * This is the only method declared here whose result is not wrapped in ApiResponse. The body
     * is parsed straight into SdkPayOrderBean, so any status the server sends has to be read from
     * that bean itself and not from the shared wrapper.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/gift-bag/order")
    suspend fun postPayOrder(@FieldMap params: Map<String, Any>): SdkPayOrderBean

    /**
     * Favoriting and its cancel are two independent POSTs with String-valued form maps. Nothing in
     * the interface keeps them paired, so the caller has to track whether an item is currently
     * favorited.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/collect")
    suspend fun collectApp(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Reverses collectApp for the item named in the map. It takes String values, whereas
     * favoriteBatchCancel accepts Map<String, Any>.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/cancel")
    suspend fun cancelCollectApp(@FieldMap params: Map<String, String>): ApiResponse<String>

    /**
     * Batch form of cancelCollectApp, sent as one form POST. How several items are packed into the
     * single flat map is decided entirely by the caller.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-favorite/batch-cancel")
    suspend fun favoriteBatchCancel(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * Returns a bare List of AppInfoEntity, and an empty list is a valid result for a user with no
     * favorites.
     */
    @GET("api/app-surround/v1/user-favorite/list")
    suspend fun userFavoriteList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * Reads the user-play-app list, which playAppBatchCancel below removes entries from. Any
     * display built from this list goes stale after a cancel unless it is fetched again.
     */
    @GET("api/app-surround/v1/user-play-app/list")
    suspend fun userRechargeAppList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * Removes several user-play-app entries in one request. Only a String comes back, not the
     * updated list.
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-play-app/batch-cancel")
    suspend fun playAppBatchCancel(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * Takes a String-valued map and returns BrowseHistoryEntity items as a plain list.
     */
    @GET("api/app-new/v1/app/browse-history")
    suspend fun browseHistory(@QueryMap params: Map<String, String>): ApiResponse<List<BrowseHistoryEntity>>

    /**
     * Uses the v6 gift-bag path, the same version as getUserCdkList, and returns one
     * AvailableGiftBagEntity.
     */
    @GET("api/app-surround/v6/gift-bag/can-draw-list")
    suspend fun userEnableDrawList(@QueryMap params: Map<String, Any>): ApiResponse<AvailableGiftBagEntity>

    /**
     * Returns the subscribed games as AppInfoEntity items. The subscribe and cancel POSTs further
     * down act on what this list shows.
     */
    @GET("api/app-new/v1/app/list-user-game-subscript")
    suspend fun userSubList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * Reads one ArchiveDetailsEntity. Which archive is returned is selected only by the map's
     * contents.
     */
    @GET("api/app-surround/v1/cloud-archive-share/detail")
    suspend fun getArchiveDetails(@QueryMap params: Map<String, Any>): ApiResponse<ArchiveDetailsEntity>

    /**
     * The Unit type argument means no payload is expected, so the caller only inspects the
     * ApiResponse wrapper to learn whether the read mark was accepted.
     */
    @FormUrlEncoded
    @POST("api/new-message/v1/user-message/read-by-id")
    suspend fun userMessageReadById(@FieldMap params:Map<String, Any>):ApiResponse<Unit>

    /**
     * Returns a single CommonActivityInfo rather than a list from the v2 last-unread path, and
     * takes String values.
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun userUnreadMessage(@QueryMap params: Map<String, String>): ApiResponse<CommonActivityInfo>

    /**
     * Three endpoints share the kaifu path group: this list, kaifuListToday and kaifuDateTab. Each
     * returns a different type, so their results cannot be swapped for one another.
     */
    @GET("api/app-surround/v1/kaifu/list")
    suspend fun kaifuList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * Returns one OpenServiceTodayEntity rather than a list of AppInfoEntity like kaifuList.
     */
    @GET("api/app-surround/v1/kaifu/list/today")
    suspend fun kaifuListToday(@QueryMap params: Map<String, Any>): ApiResponse<OpenServiceTodayEntity>

    /**
     * Returns a list of OpenServiceTimeEntity from the date-tab path.
     */
    @GET("api/app-surround/v1/kaifu/date-tab")
    suspend fun kaifuDateTab(@QueryMap params: Map<String, Any>): ApiResponse<List<OpenServiceTimeEntity>>

    //查询游戏战报分类下图片
    @GET("api/app-new/v1/share/list-by-category-id")
    suspend fun shareListByCategoryId(@QueryMap params: Map<String, Any>): ApiResponse<List<GameTagsInfo>>

    //官网战报消息列表
    @GET("api/layout/v1/data-special/getDataIdById")
    suspend fun shareDataList(@QueryMap params: Map<String, String>): ApiResponse<ThematicDetailsInfo>

    //获取优惠卷
    @GET("api/taurus/v4/voucher/without-login/app/exclusive-list")
    suspend fun getVoucher(@QueryMap params: Map<String, Any>): ApiResponse<GameVouchersBean>

    //获取专属优惠卷
    @GET("api/taurus/v6/voucher/app/exclusive-list")
    suspend fun getExclusiveVoucher(@QueryMap params: Map<String, Any>): ApiResponse<GameVouchersBean>

    //领取优惠卷
    @FormUrlEncoded
    @POST("api/taurus/v3/voucher/app/receive")
    suspend fun drawVoucher(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * The whole-receive counterpart of drawVoucher. It is on the v4 path while drawVoucher uses
     * v3, and both return only a String.
     */
    @FormUrlEncoded
    @POST("api/taurus/v4/voucher/app/receive-whole")
    suspend fun drawTotalVoucher(@FieldMap params: Map<String, Any>): ApiResponse<String>

    //举报理由列表
    @GET("api/platform/v1/common/reason/list")
    suspend fun reportReasonList(@QueryMap params: Map<String, Any>): ApiResponse<List<ReportReasonEntity>>

    //用户提交举报
    @FormUrlEncoded
    @POST("api/platform/v1/report/user-report")
    suspend fun reportUser(@FieldMap map: Map<String, Any>): ApiResponse<String>

    //举报记录
    @GET("api/comment/v1/accusation/details")
    suspend fun reportRecord(@QueryMap params: Map<String, Any>): ApiResponse<ReportDetailsInfo>

    //配用配置列表
    @GET("api/platform/v1/rebate-props/get-info")
    suspend fun rebatePropsInfo(@QueryMap params: Map<String, Any>): ApiResponse<NoticeRebateBean>

    //更新红色标记
    @PUT("api/platform/v1/rebate-props/update-read-mark")
    suspend fun rebatePropsMark(@QueryMap params: Map<String, Any>): ApiResponse<String>

    //可获取礼包列表
    @GET("api/platform/v1/rebate-props/list-gift-bag")
    suspend fun rebatePropsGiftBag(@QueryMap params: Map<String, Any>): ApiResponse<RebateGiftCodeListBean>

    //搜索
    @GET("api/app-new/v1/app-data/list")
    suspend fun searchV2(@QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * 版本分页列表
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun getAppList(@QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * 日历版本列表
     */
    @GET("api/app-new/v1/app-data/listByDate")
    suspend fun getAppListByDate(@QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取游戏分享专区首页的标签列表 - 滤选条件集合
     */
    @GET("api/app-new/v1/game-tag/list")
    suspend fun getTagList(@QueryMap params: Map<String, Any>): ApiResponse<FilterCriteriaCollectionEntity>

    /**
     * 近期上新
     */
    @GET("api/app-new/v1/app-data/list-new-game")
    suspend fun getRecentNewGameList(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 对app点赞/点踩
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/app")
    suspend fun praiseApp(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 【取消】 对app点赞/点踩
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/cancel")
    suspend fun cancelPraiseApp(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    /**
     * 添加app评论
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/app")
    suspend fun publishComment(@FieldMap params: Map<String, Any>): ApiResponse<CommentSuccessInfo>

    /**
     * 获取app评论标签列表
     */
    @GET("api/comment/v1/default-comment/list")
    suspend fun defaultCommentList(@QueryMap params: Map<String, Any>): ApiResponse<List<QuickReviewInfo>>

    /**
     * 获取app评论列表
     */
    @GET("api/comment/v1/comment/app/list")
    suspend fun commentAppList(@QueryMap params: Map<String, Any>): ApiResponse<List<CommentListInfo>>

    /**
     * 获取app评论回复列表
     */
    @GET("api/comment/v2/reply/app/list")
    suspend fun getCommentAppReply(@QueryMap params: Map<String, Any>): ApiResponse<CommentReplyInfo>

    /**
     * 添加app评论回复
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/app")
    suspend fun addCommentAppReply(@FieldMap params: Map<String, Any>): ApiResponse<CommentSuccessInfo>

    /**
     * 获取app评论统计数量（类似于评分）
     */
    @GET("api/comment/v1/target-statistics/app")
    suspend fun getCommentStatistics(@QueryMap params: Map<String, Any>): ApiResponse<CommentScoreInfo>

    /**
     * 获取登入用户评论列表
     */
    @GET("api/comment/v1/comment/my-comment")
    suspend fun getLoginUserComments(@QueryMap params: Map<String, Any>): ApiResponse<List<CommentListInfo>>

    /**
     * 评论举报
     */
    @FormUrlEncoded
    @POST("api/comment/v1/accusation/add")
    suspend fun addAccusation(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 查询评论信息
     */
    @GET("api/comment/v1/user-score/check")
    suspend fun userScoreCheck(@QueryMap params: Map<String, Any>): ApiResponse<ScoreInfo>

    /**
     * 添加app评分
     */
    @FormUrlEncoded
    @POST("api/comment/v1/user-score/submit")
    suspend fun userScoreSubmit(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    /**
     * 用户轻评论标识
     */
    @GET("api/comment/v1/light-comment/get-identity")
    suspend fun lightCommentIdentity(@QueryMap params: Map<String, Any>): ApiResponse<LiangPingGroupEntity>

    /**
     *添加单个app轻评论
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/add")
    suspend fun addLightComment(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    /**
     * 取消单app轻评论
     */
    @FormUrlEncoded
    @POST("api/comment/v1/light-comment/cancel")
    suspend fun cancelLightComment(@FieldMap params: Map<String, Any>): ApiResponse<Unit>

    /**
     * 批量上报应用信息
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/common/batch-visit-report")
    suspend fun setReportList(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 添加订阅
     */
    @FormUrlEncoded
    @POST("api/app-new/v2/new-game/subscription")
    suspend fun gameSubSubscription(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 取消订阅
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel")
    suspend fun gameSubCancel(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 按类型添加订阅
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-by-types")
    suspend fun gameSubscriptionByTypes(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 按类型取消订阅
     */
    @FormUrlEncoded
    @POST("api/app-new/v1/new-game/subscription-cancel-by-types")
    suspend fun gameSubscriptionCancelByTypes(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * 取消功能徽章
     */
    @FormUrlEncoded
    @POST("api/platform/v1/function-badge/cancel")
    suspend fun cancelFunctionBadge(@FieldMap params: Map<String, Any>): ApiResponse<String>

    /**
     * Fetches an AppGiftCdkEntity with a GET request on the v5 gift-bag path. exchangeGift below
     * yields a different type from a POST on the mall path, so their results are not
     * interchangeable.
     */
    @GET("api/app-surround/v5/gift-bag/get-cdk")
    suspend fun getCDK2(@QueryMap params: Map<String, Any>): ApiResponse<AppGiftCdkEntity>

    /**
     * A form POST to the v2 mall exchange path whose result is parsed into BmdGiftCdkEntity.
     */
    @FormUrlEncoded
    @POST("api/bmd-mall/v2/product/exchange/bamen/virtual")
    suspend fun exchangeGift(@FieldMap params: Map<String, Any>): ApiResponse<BmdGiftCdkEntity>

    /**
     * 获取云游戏体验卡信息
     */
    @GET("/api/app-new/v1/cloud-game/experience-info")
    suspend fun getCloudGameExperienceInfo(@QueryMap params: Map<String, Any>): ApiResponse<CloudGameTimeEntity>

    /**
     *新增想要发货的游戏
     */
    @FormUrlEncoded
    @POST("api/app-surround/v1/user-upgrading-demand/accept")
    suspend fun wantUpdateDesired(@FieldMap params:Map<String,Any>):ApiResponse<String>

    /**
     * 限时任务列表
     */
    @GET("api/task/v1/time-limit-task/info/list")
    suspend fun getTimeLimitTaskList(@QueryMap params: Map<String, Any>): ApiResponse<List<LimitTaskInfo>>

    /**
     * 添加战报评论点赞
     */
    @FormUrlEncoded
    @POST("api/comment/v1/praise/special-topic")
    suspend fun addShareReportGradePraise(@FieldMap params:Map<String,Any>):ApiResponse<String>

    /**
     * 获取战报评论
     */
    @GET("api/comment/v1/comment/special-topic/list")
    suspend fun shareReportGradeList(@QueryMap params:Map<String,String>):ApiResponse<List<CommentListInfo>>

    /**
     * 获取战报评论回复列表
     */
    @GET("api/comment/v2/reply/special-topic/list")
    suspend fun shareReportGradeReportList(@QueryMap params:Map<String,Any>):ApiResponse<CommentReplyInfo>

    /**
     * 战报评论回复
     */
    @FormUrlEncoded
    @POST("api/comment/v2/reply/special-topic")
    suspend fun shareReportGradeReply(@FieldMap params: Map<String, Any>): ApiResponse<CommentSuccessInfo>


    /**
     * 获取战报评分
     */
    @GET("api/comment/v1/target-statistics/special-topic")
    suspend fun shareReportGrade(@QueryMap params:Map<String,String>):ApiResponse<CommentScore>

    /**
     * 战报发送评论
     */
    @FormUrlEncoded
    @POST("api/comment/v2/comment/special-topic")
    suspend fun shareReportGradeComment(@FieldMap params:Map<String,Any>):ApiResponse<CommentSuccessInfo>

    @GET("api/activity-new/v1/activity/get-by-position-codes")
    suspend fun getWelfareH5Data(@QueryMap params: Map<String, Any?>): ApiResponse<Map<String, List<BmActivityEntity>>>

    /**
     * 获取首页推荐
     */
    @GET("api/app-new/v1/app/recommend")
    suspend fun getAppRecommend(@QueryMap params: Map<String, Any>): ApiResponse<List<AppInfoEntity>>

    /**
     * 获取资源包首页数据
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getPacketPage(@Path("pageCode")pageCode:String,@QueryMap params: Map<String, String>): ApiResponse<TopicEntity>

    /**
     * 新游开测活动批量获取
     */
    @GET("api/activity-new/v1/activity/list")
    suspend fun getNewGameBatch(@QueryMap params: Map<String, Any>): ApiResponse<List<ActivityEntity>>

}
