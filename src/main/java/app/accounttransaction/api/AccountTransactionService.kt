/*
 * One entry point for the account-trading requests. Each public method makes one call on the
 * shared API interface and returns a cold Flow that runs it when collected and emits the unwrapped
 * data. Callers' parameter maps may hold nulls: params drops them, and stringParams also turns the
 * remaining values into text for endpoints that take string maps. Many methods are aliases that
 * return the same Flow as another method. The companion holds the single lazily created instance
 * and the paths passed to the generic endpoints.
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
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 账号交易的请求：每个请求是一个 Flow，发出接口的数据（ApiResponse 不成功时抛出 ApiException）。
 * 参数表里为 null 的值不发送。
 */
class AccountTransactionService private constructor() {

    /**
     * Resolved once when the single instance is built; every request below goes through this one
     * service object.
     */
    private val api: AccountTransactionApi =
        ApiDomainRetrofit.getInstance().getApiService(AccountTransactionApi::class.java)

    /**
     * Builds a new map in the caller's key order without null values, so {page=1, keyword=null}
     * becomes {page=1}; the caller's map is left unchanged.
     */
    private fun params(map: Map<String, Any?>): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) result[key] = value
        }
        return result
    }

    /**
     * Filters like params but turns each kept value into its toString() text, so {gameId=42L,
     * sort=null} becomes {gameId="42"}.
     */
    private fun stringParams(map: Map<String, Any?>): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for ((key, value) in map) {
            if (value != null) result[key] = value.toString()
        }
        return result
    }

    /**
     * The call runs only when the Flow is collected, and again on each collection. Any exception
     * from the call or from data() ends the Flow and reaches the collector's catch.
     */
    private fun <T> request(call: suspend () -> ApiResponse<T>): Flow<T?> = flow { emit(call().data()) }

    // 交易页
    fun getInitParameters(map: Map<String, Any?>) = request { api.getInitParameters(stringParams(map)) }
    /**
     * The key is sent as given, with no parameter map.
     */
    fun getCommonSingleConfig(key: String) = request { api.getConfigByKey(key) }
    /**
     * Like getInitParameters above and getTreasureList below, this endpoint takes its values as
     * text, so stringParams is used.
     */
    fun getReturningBeans(map: Map<String, Any?>) = request { api.getActivityConfig(stringParams(map)) }
    fun getOfficialSelectionList(map: Map<String, Any?>): Flow<List<AtHomeBean>?> = request { api.getOfficialSelection(params(map)) }
    fun getTradingRedDot(map: Map<String, Any?>): Flow<TradingRedDotBean?> = request { api.getFunctionBadge(params(map)) }
    fun getCommonTabBadge(map: Map<String, Any?>): Flow<List<TradingComTabRedDotBean>?> = request { api.getTabBadge(params(map)) }

    /** 交易列表：type 为 "sale"（最新出售）或 "clinch"（最新成交）。 */
    fun getTrumpetList(type: String, map: Map<String, Any?>): Flow<List<AtHomeBean>?> = request { api.getGoodsList(type, params(map)) }
    /**
     * Unlike the other methods, this emits the API result directly, with no data() unwrapping.
     */
    fun getSaleGames(map: Map<String, Any?>): Flow<List<AtSearchEntity>?> = flow { emit(api.getSaleGoodsList(params(map))) }
    fun getRecentPlayList(map: Map<String, Any?>): Flow<List<RecentPlayBean>?> = request { api.getRecentPlayList(params(map)) }

    // 商品
    fun getShopDetails(path: String, map: Map<String, Any?>): Flow<CommodityBean?> = request { api.getGoodsDetails(path, params(map)) }
    /**
     * Alias of getShopDetails with the same path and parameters.
     */
    fun fetchShopDetails(path: String, map: Map<String, Any?>) = getShopDetails(path, map)
    fun goodsStatus(map: Map<String, Any?>): Flow<TradingCommodityInfo?> = request { api.getGoodsStatus(params(map)) }
    /**
     * Both aliases return the goodsStatus request unchanged.
     */
    fun checkGoodsStatus(map: Map<String, Any?>) = goodsStatus(map)
    fun getGoodStatus(map: Map<String, Any?>) = goodsStatus(map)
    fun httpRecommendState(map: Map<String, Any?>): Flow<GoodsRecommendBean?> = request { api.getGoodsRecommendStatus(params(map)) }
    fun clickRecommend(map: Map<String, Any?>) = request { api.starGoods(params(map)) }
    fun expectedPrice(map: Map<String, Any?>) = request { api.addGoodsExpectPrice(params(map)) }
    fun cancelPriceRemind(map: Map<String, Any?>) = request { api.cancelPriceRemind(params(map)) }
    fun buyGoods(map: Map<String, Any?>): Flow<ApplyBean?> = request { api.buyGoods(params(map)) }

    // 议价、关注、降价
    fun getBargainList(map: Map<String, Any?>): Flow<List<BargainDetailBean>?> = request { api.getGoodsExpectPriceList(params(map)) }
    /**
     * The path comes after the map in the API call; markAsRead below is an alias.
     */
    fun readExpectMsg(map: Map<String, Any?>, path: String) = request { api.postGoodsExpectPrice(params(map), path) }
    fun markAsRead(map: Map<String, Any?>, path: String) = readExpectMsg(map, path)
    fun getPriceDrop(map: Map<String, Any?>): Flow<DropGoodsWrapBean?> = request { api.getCheaperGoodsList(params(map)) }
    fun getFollowList(map: Map<String, Any?>): Flow<List<FollowPriceBean>?> = request { api.getPriceWatchList(params(map)) }
    fun unwatchFollow(map: Map<String, Any?>) = request { api.unwatchGoodsExpectPrice(params(map)) }

    // 我的交易
    fun getInAuditList(map: Map<String, Any?>): Flow<List<InAuditBean>?> = request { api.getUserGoodsApplicationRecords(params(map)) }
    /**
     * statisticsNo is passed apart from the filtered map, as is the one in getPurchasedList.
     */
    fun inSaleList(statisticsNo: String, map: Map<String, Any?>): Flow<List<InAuditBean>?> = request { api.getMyGoods(statisticsNo, params(map)) }
    fun getSoldOrders(map: Map<String, Any?>): Flow<List<InAuditBean>?> = request { api.getMySoldOrders(params(map)) }
    fun getSoldStatistics(map: Map<String, Any?>): Flow<RecoveryRecordStatisticsBean?> = request { api.getMySoldOrderTotal(params(map)) }
    fun getPurchasedList(statisticsNo: String, map: Map<String, Any?>): Flow<List<InAuditBean>?> = request { api.getMyPurchasedOrders(statisticsNo, params(map)) }
    fun getPurchasedStatistics(map: Map<String, Any?>): Flow<RecoveryRecordStatisticsBean?> = request { api.getMyPurchasedOrderTotal(params(map)) }
    fun getClosedList(map: Map<String, Any?>): Flow<List<InAuditBean>?> = request { api.getMyClosedGoods(params(map)) }
    /**
     * Despite its name, this sends markSellerOrderRead.
     */
    fun getOrdersSeller(map: Map<String, Any?>) = request { api.markSellerOrderRead(params(map)) }
    fun cancelSale(map: Map<String, Any?>) = request { api.cancelGoodsApplication(params(map)) }
    fun pullOffShelves(map: Map<String, Any?>) = request { api.pullOffShelves(params(map)) }
    fun modifyBargain(map: Map<String, Any?>) = request { api.modifyBargain(params(map)) }
    fun modifyPrice(map: Map<String, Any?>) = request { api.modifyGoodsPrice(params(map)) }
    fun getReportReasons(map: Map<String, Any?>): Flow<List<ReportReasonEntity>?> = request { api.getReasonList(params(map)) }
    /**
     * Alias of getReportReasons.
     */
    fun reportReasons(map: Map<String, Any?>) = getReportReasons(map)

    // 交易详情：状态 1 已买到（订单号），2 在售，3、6 申请记录，5 已关闭，4、7、8 已出售（订单号）
    fun fetchOrderRequest(map: Map<String, Any?>): Flow<TransactionDetailsBean?> = request { api.getMyPurchasedOrderDetails(params(map)) }
    fun fetchBuyerRequest(map: Map<String, Any?>): Flow<TransactionDetailsBean?> = request { api.getMyGoodsDetails(params(map)) }
    fun fetchSellerRequest(map: Map<String, Any?>): Flow<TransactionDetailsBean?> = request { api.getUserGoodsApplicationRecordDetails(params(map)) }
    fun fetchCancelRequest(map: Map<String, Any?>): Flow<TransactionDetailsBean?> = request { api.getMyClosedGoodsDetails(params(map)) }
    fun fetchOrderByNo(map: Map<String, Any?>): Flow<TransactionDetailsBean?> = request { api.getMySoldOrderDetails(params(map)) }
    /**
     * Alias of fetchSellerRequest, the application record details.
     */
    fun queryTransactionDetails(map: Map<String, Any?>) = fetchSellerRequest(map)

    // 出售
    fun applyTransaction(map: Map<String, Any?>): Flow<ApplyBean?> = request { api.submitGoodsApplication(params(map)) }
    fun restartApply(map: Map<String, Any?>) = request { api.resubmitGoodsApplication(params(map)) }
    /**
     * Both service-name lookups use one API method and differ only in the path constant.
     */
    fun queryChildServiceName(map: Map<String, Any?>): Flow<ServiceNameBean?> = request { api.getServiceName(CHILD_SERVICE_NAME_URL, params(map)) }
    fun queryServiceName(map: Map<String, Any?>): Flow<ServiceNameBean?> = request { api.getServiceName(GAME_SERVICE_NAME_URL, params(map)) }
    /**
     * mobile and code are passed as they are and may be null; no map filtering applies here.
     */
    fun verifyCode(mobile: String?, code: String?) = request { api.checkVerifyCode(mobile, code) }
    /**
     * Unlike verifyCode, this goes through params, so null entries are dropped.
     */
    fun sendVerifyCode(map: Map<String, Any?>) = request { api.sendVerifyCode(params(map)) }

    // 小号
    fun getTrumpetList(map: Map<String, Any?>): Flow<List<TrumpetEntity>?> = request { api.getChildUserList(params(map)) }
    fun selectTrumpet(map: Map<String, Any?>) = getTrumpetList(map)
    fun getTaurusTrumpets(map: Map<String, Any?>) = getTrumpetList(map)
    /**
     * Sent through the generic postToUrl with the bind path from the companion.
     */
    fun bindChild(map: Map<String, Any?>) = request { api.postToUrl(BIND_CHILD_URL, params(map)) }
    fun removeTrumpet(map: Map<String, Any?>) = request { api.removeChildUser(params(map)) }
    fun getGameList(map: Map<String, Any?>): Flow<List<GameEntity>?> = request { api.getPlayedGameList(params(map)) }
    /**
     * getGameList and searchGameList serve the played-games list in TrumpetViewModel, the search
     * variant when a keyword is set.
     */
    fun searchGameList(map: Map<String, Any?>): Flow<List<GameEntity>?> = request { api.searchPlayedGames(params(map)) }

    // 回收
    fun assessTrumpet(map: Map<String, Any?>): Flow<AccountValueBean?> = request { api.assessRecycleValue(params(map)) }
    fun recycleTrumpet(map: Map<String, Any?>) = request { api.submitRecycleApplication(params(map)) }
    fun getRecoveryRecords(map: Map<String, Any?>): Flow<List<RecoveryRecordBean>?> = request { api.getUserRecycleRecords(params(map)) }
    fun getRecoveryStatistics(map: Map<String, Any?>): Flow<RecoveryRecordStatisticsBean?> = request { api.getRecycleRecordTotal(params(map)) }

    // 超值捡漏
    fun getSuperValueAccounts(map: Map<String, Any?>): Flow<List<SuperValueAccountBean>?> = request { api.getSuperValueAccountList(params(map)) }
    fun getSuperValueBuyRecords(map: Map<String, Any?>): Flow<List<SuperValueAccountBean>?> = request { api.getSuperValueBuyRecords(params(map)) }

    // 夺宝
    fun fetchTakeTreasure(map: Map<String, Any?>): Flow<List<TakeTreasureBean>?> = request { api.getTreasureListByGame(params(map)) }
    /**
     * This list endpoint takes text values, so stringParams is used instead of params.
     */
    fun getTreasureList(map: Map<String, Any?>): Flow<List<TakeTreasureBean>?> = request { api.getTreasureList(stringParams(map)) }
    fun getDetail(map: Map<String, Any?>): Flow<TreasureDetailBean?> = request { api.getTreasureDetails(params(map)) }
    fun readyToBuy(map: Map<String, Any?>): Flow<TreasureBuyBean?> = request { api.getTreasureReadyToBuy(params(map)) }
    fun buy(map: Map<String, Any?>) = request { api.buyTreasure(params(map)) }
    fun getNewTreasure(map: Map<String, Any?>): Flow<NewTreasureBean?> = request { api.getNewTreasureList(params(map)) }

    companion object {
        /** 小号所在区服名与游戏区服名的地址（GET，参数 childUserId / gameId）。 */
        const val CHILD_SERVICE_NAME_URL = "api/account-trans/v1/child-user/service-name"
        const val GAME_SERVICE_NAME_URL = "api/account-trans/v1/goods-application/service-name"

        /** 绑定小号到当前游戏的地址（POST，参数 token、childUserId）。 */
        const val BIND_CHILD_URL = "api/user/v1/child-user/bind"

        /**
         * Created on the first access to any accessor below and shared from then on.
         */
        val instance: AccountTransactionService by lazy { AccountTransactionService() }

        /**
         * The JvmName is needed because the instance property's getter already has the JVM name
         * getInstance; Java sees this function as instance().
         */
        @JvmName("instance")
        fun getInstance(): AccountTransactionService = instance

        /**
         * create, getService and service are further names for the same instance.
         */
        fun create(): AccountTransactionService = instance

        fun getService(): AccountTransactionService = instance

        fun service(): AccountTransactionService = instance
    }
}
