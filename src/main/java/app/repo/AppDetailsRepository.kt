/*
 * Exposes the app-detail, comment, gift, voucher, collection and payment requests as cold flows
 * for view models to collect. Almost every method builds its parameters with one of two filters,
 * given (non-null values kept as they are) or texts (values turned into strings), then hands a
 * suspend call to call, which runs it on the IO dispatcher and emits the answer's data once. Three
 * methods skip call and emit the whole answer instead. Each service is created on first use, and
 * that happens only when a flow that needs it is collected.
 */
package app.repo

import app.api.PayApi
import app.api3.AppApi
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiResponse
import com.torvenix.pellanix.basecommons.network.TaurusDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The app-detail, gift, comment, voucher and collection requests as flows, under the names the
 * view models call; each asks [AppApi] (or [PayApi] for payment) and emits the answer's data, or
 * fails with the answer's error. Parameters with a null value are left out of a request.
 */
class AppDetailsRepository {

    /**
     * Built from the ApiDomainRetrofit holder on first read. Every method except
     * loadNoticeDetailsPage, getPayChannel and queryPayResult goes through it.
     */
    private val api: AppApi by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi::class.java) }
    /**
     * Comes from a separate Retrofit holder, TaurusDomainRetrofit; only getPayChannel and
     * queryPayResult use it.
     */
    private val payApi: PayApi by lazy { TaurusDomainRetrofit.getInstance().getApiService(PayApi::class.java) }

    /**
     * Returns a cold flow: nothing is sent until it is collected. Then request runs on
     * Dispatchers.IO and its data() is emitted once. A null answer emits null, and an exception
     * thrown by the request ends the flow with that exception.
     */
    private fun <T> call(request: suspend () -> ApiResponse<T>?): Flow<T?> =
        flow { emit(request()?.data()) }.flowOn(Dispatchers.IO)

    /**
     * Drops entries whose value is null and keeps the rest unchanged and in order. The !! cannot
     * fail because the filter runs first, so {"page" to 2, "uid" to null} becomes {"page" to 2}.
     */
    private fun Map<String, Any?>.given(): Map<String, Any> =
        entries.filter { it.value != null }.associate { it.key to it.value!! }

    /**
     * Works like given, but each kept value becomes its toString() in a new HashMap. So {"page" to
     * 2, "uid" to null} becomes {"page" to "2"}, and a Boolean true becomes "true".
     */
    private fun Map<String, Any?>.texts(): MutableMap<String, String> =
        entries.filter { it.value != null }.associateTo(HashMap()) { it.key to it.value.toString() }

    // Comments
    fun addAppComment(map: Map<String, Any?>) = call { api.publishComment(map.given()) }
    fun addAppReply(map: Map<String, Any?>) = call { api.addCommentAppReply(map.given()) }
    fun addSpecialComment(map: Map<String, Any?>) = call { api.shareReportGradeComment(map.given()) }
    fun addSpecialReply(map: Map<String, Any?>) = call { api.shareReportGradeReply(map.given()) }
    /**
     * Praising and cancelling are separate requests, praiseApp and cancelPraiseApp, with the same
     * null filtering.
     */
    fun appPraise(map: Map<String, Any?>) = call { api.praiseApp(map.given()) }
    fun praiseCancel(map: Map<String, Any?>) = call { api.cancelPraiseApp(map.given()) }
    fun specialPraise(map: Map<String, Any?>) = call { api.addShareReportGradePraise(map.given()) }
    fun appReplyList(map: Map<String, Any?>) = call { api.getCommentAppReply(map.given()) }
    fun specialReplyList(map: Map<String, Any?>) = call { api.shareReportGradeReportList(map.given()) }
    fun fetchPage(map: Map<String, Any?>) = call { api.commentAppList(map.given()) }
    fun myComment(map: Map<String, Any?>) = call { api.getLoginUserComments(map.given()) }
    fun appStatistics(map: Map<String, Any?>) = call { api.getCommentStatistics(map.given()) }
    fun checkScore(map: Map<String, Any?>) = call { api.userScoreCheck(map.given()) }
    fun loadNoticeDetails(map: Map<String, Any?>) = call { api.getGameMessage(map.given()) }
    /**
     * Takes a map whose values are already strings and sends it through noticeApi without
     * filtering.
     */
    fun loadNoticeDetailsPage(map: Map<String, String>) = call { noticeApi.getNoticeApps(map) }

    /**
     * Declared after its first use, but as a lazy property it is read only when that flow runs,
     * which is after construction has finished.
     */
    private val noticeApi: NoticeAppsApi by lazy { ApiDomainRetrofit.getInstance().getApiService(NoticeAppsApi::class.java) }
    fun submitScore(map: Map<String, Any?>) = call { api.userScoreSubmit(map.given()) }
    fun getIdentity(map: Map<String, Any?>) = call { api.lightCommentIdentity(map.given()) }
    fun lightCommentAdd(map: Map<String, Any?>) = call { api.addLightComment(map.given()) }
    fun lightCommentCancel(map: Map<String, Any?>) = call { api.cancelLightComment(map.given()) }
    fun loadReasonList(map: Map<String, Any?>) = call { api.reportReasonList(map.given()) }
    fun report(map: Map<String, Any?>) = call { api.addAccusation(map.given()) }
    fun updateContact(map: Map<String, Any?>) = call { api.modifyContact(map.given()) }
    fun reportDetails(map: Map<String, Any?>) = call { api.reportRecord(map.given()) }

    // Topics: the topic's details, its games, its comments and their statistics, its share text
    fun getSpecialDetails(map: Map<String, Any?>) = call { api.shareDataList(map.texts()) }
    fun getSpecialGame(map: Map<String, Any?>) = call { api.getAppList(map.texts()) }
    fun getSpecialTopic(map: Map<String, Any?>) = call { api.shareReportGrade(map.texts()) }
    fun specialCommentList(map: Map<String, Any?>) = call { api.shareReportGradeList(map.texts()) }
    fun getSandboxShareInfo(map: Map<String, Any?>) = call { api.getBmShareInfo(map.texts()) }
    /**
     * pageCode goes as its own argument next to the string parameters, while the other topic calls
     * take only the map.
     */
    fun getTopics(pageCode: String, map: Map<String, Any?>) = call { api.getPacketPage(pageCode, map.texts()) }

    // Settings
    fun getCommonConfig(key: String) = call { api.commonSingleConfig(key) }
    /**
     * This method and the next two send the same commonSingleConfig(key) request as
     * getCommonConfig; the four differ only in name.
     */
    fun getCommonSingleConfig(key: String) = call { api.commonSingleConfig(key) }
    fun getConfig(key: String) = call { api.commonSingleConfig(key) }
    fun getPositionConfig(key: String) = call { api.commonSingleConfig(key) }

    // Games and their details
    fun getAppInfo(map: Map<String, Any?>) = call { api.getAppExternal(map.given()) }
    /**
     * Sends the same request as getAppInfo: both drop null parameters and emit only the data.
     */
    fun getByIdAppInfo(map: Map<String, Any?>) = call { api.getAppExternal(map.given()) }
    /**
     * fetchApps, getSubjectAppList and getSpecialGame all send getAppList with string parameters.
     */
    fun fetchApps(map: Map<String, Any?>) = call { api.getAppList(map.texts()) }
    fun getSubjectAppList(map: Map<String, Any?>) = call { api.getAppList(map.texts()) }
    fun getGameList(map: Map<String, Any?>) = call { api.getRecentNewGameList(map.given()) }
    fun getRecentVisit(map: Map<String, Any?>) = call { api.getTagList(map.given()) }
    /**
     * Sends the getAppDetail request with string parameters.
     */
    fun publishRequest(map: Map<String, Any?>) = call { api.getAppDetail(map.texts()) }
    /**
     * Sends the same request as reportBehavior further down.
     */
    fun postBehavior(map: Map<String, Any?>) = call { api.reportBehavior(map.given()) }
    fun askUpdate(map: Map<String, Any?>) = call { api.wantUpdateDesired(map.given()) }
    fun archiveDetails(map: Map<String, Any?>) = call { api.getArchiveDetails(map.given()) }
    fun requestBrowseRecords(map: Map<String, Any?>) = call { api.browseHistory(map.texts()) }
    fun getGameTags(map: Map<String, Any?>) = call { api.shareListByCategoryId(map.given()) }
    fun getWechatOfficial(map: Map<String, Any?>) = call { api.getWechatOfficialInfo(map.given()) }

    // Activities, rebates and messages
    fun getActivityList(map: Map<String, Any?>) = call { api.getNewGameBatch(map.given()) }
    fun listActivityByAppId(map: Map<String, Any?>) = call { api.getActivityByAppId(map.given()) }
    fun listHistoryActivityByAppId(map: Map<String, Any?>) = call { api.getHistoryActivityList(map.given()) }
    fun rebateActivityDetails(map: Map<String, Any?>) = call { api.getGameRebateActActivity(map.given()) }
    fun getRebateUnreadInfo(map: Map<String, Any?>) = call { api.rebatePropsInfo(map.given()) }
    fun getRebateGiftCodeList(map: Map<String, Any?>) = call { api.rebatePropsGiftBag(map.given()) }
    /**
     * Sends the same request as setMsgReadIdState further down.
     */
    fun updateReadMark(map: Map<String, Any?>) = call { api.userMessageReadById(map.given()) }
    fun cancelRedPoint(map: Map<String, Any?>) = call { api.cancelFunctionBadge(map.given()) }
    fun limitTask(map: Map<String, Any?>) = call { api.getTimeLimitTaskList(map.given()) }
    fun batchVisitReport(map: Map<String, Any?>) = call { api.setReportList(map.given()) }

    // Gift bags
    fun getAppGiftList(map: Map<String, Any?>) = call { api.getRealGiftList(map.given()) }
    /**
     * Sends the same getRealGiftList request as getAppGiftList.
     */
    fun getList(map: Map<String, Any?>) = call { api.getRealGiftList(map.given()) }
    fun giftDetails(map: Map<String, Any?>) = call { api.getGiftBagDetails(map.given()) }
    fun getGiftDetail(map: Map<String, Any?>) = call { api.getVipGiftBagDetails(map.given()) }
    fun vipGiftList(map: Map<String, Any?>) = call { api.getVipGiftBagList(map.given()) }
    fun allPrivilege(map: Map<String, Any?>) = call { api.getVipAllPrivilege(map.given()) }
    fun checkVip(map: Map<String, Any?>) = call { api.checkUserVip(map.given()) }
    fun rechargeBagList(map: Map<String, Any?>) = call { api.getRechargeGiftList(map.given()) }
    fun getBagCount(map: Map<String, Any?>) = call { api.getGiftBagCount(map.given()) }
    fun getCanDrawList(map: Map<String, Any?>) = call { api.userEnableDrawList(map.given()) }
    fun getUserCdkList(map: Map<String, Any?>) = call { api.getUserCdkList(map.given()) }
    /**
     * getCdk, fetchCdk and getGiftCdk all send getCDK2 with the non-null parameters.
     */
    fun getCdk(map: Map<String, Any?>) = call { api.getCDK2(map.given()) }
    fun fetchCdk(map: Map<String, Any?>) = call { api.getCDK2(map.given()) }
    fun getGiftCdk(map: Map<String, Any?>) = call { api.getCDK2(map.given()) }
    fun receiveGift(map: Map<String, Any?>) = call { api.getRechargeGiftDetails(map.given()) }
    fun bmdExchange(map: Map<String, Any?>) = call { api.exchangeGift(map.given()) }

    // Vouchers
    fun exclusiveList(map: Map<String, Any?>) = call { api.getExclusiveVoucher(map.given()) }
    /**
     * Asks getVoucher, where exclusiveList asks getExclusiveVoucher; the parameter filtering is
     * the same.
     */
    fun exclusiveListNotLogin(map: Map<String, Any?>) = call { api.getVoucher(map.given()) }
    fun receiveVouchers(map: Map<String, Any?>) = call { api.drawVoucher(map.given()) }
    fun receiveWhole(map: Map<String, Any?>) = call { api.drawTotalVoucher(map.given()) }

    // Sharing and rewards
    fun shareApp(map: Map<String, Any?>) = call { api.shareApp(map.given()) }
    fun updateShareApp(map: Map<String, Any?>) = call { api.updateShareApp(map.given()) }
    fun upgradeApp(map: Map<String, Any?>) = call { api.upgradeApp(map.given()) }
    fun updateUpgradeApp(map: Map<String, Any?>) = call { api.updateUpgradeApp(map.given()) }
    fun appShareList(map: Map<String, Any?>) = call { api.listMyShareApp(map.given()) }
    fun getShareableApp(map: Map<String, Any?>) = call { api.shareableApp(map.given()) }
    fun getShareRewardList(map: Map<String, Any?>) = call { api.getRewardRecords(map.given()) }
    fun getRewardInformation(map: Map<String, Any?>) = call { api.getRewardinfo(map.given()) }
    fun getRewardComment(map: Map<String, Any?>) = call { api.getRewardComment(map.given()) }
    fun userReward(map: Map<String, Any?>) = call { api.userReward(map.given()) }

    // Collections, played games and bookings
    fun collectList(map: Map<String, Any?>) = call { api.userFavoriteList(map.given()) }
    /**
     * Unlike batchCancelCollection, this sends its values as strings, as collect does.
     */
    fun cancelCollect(map: Map<String, Any?>) = call { api.cancelCollectApp(map.texts()) }
    fun batchCancelCollection(map: Map<String, Any?>) = call { api.favoriteBatchCancel(map.given()) }
    fun myPlayList(map: Map<String, Any?>) = call { api.userRechargeAppList(map.given()) }
    fun batchCancelPlay(map: Map<String, Any?>) = call { api.playAppBatchCancel(map.given()) }
    fun getAppointmentList(map: Map<String, Any?>) = call { api.userSubList(map.given()) }
    /**
     * Sends the same userSubList request as getAppointmentList.
     */
    fun getMyAppointmentList(map: Map<String, Any?>) = call { api.userSubList(map.given()) }
    fun newGameAppointment(map: Map<String, Any?>) = call { api.gameSubSubscription(map.given()) }
    fun cancelAppointment(map: Map<String, Any?>) = call { api.gameSubCancel(map.given()) }
    /**
     * wifiDownload and updateWifiDownload send the same gameSubscriptionByTypes request.
     */
    fun wifiDownload(map: Map<String, Any?>) = call { api.gameSubscriptionByTypes(map.given()) }
    fun updateWifiDownload(map: Map<String, Any?>) = call { api.gameSubscriptionByTypes(map.given()) }

    // Server openings
    fun fetchOpenServiceList(map: Map<String, Any?>) = call { api.kaifuList(map.given()) }
    fun fetchTodayList(map: Map<String, Any?>) = call { api.kaifuListToday(map.given()) }
    fun fetchDateTabs(map: Map<String, Any?>) = call { api.kaifuDateTab(map.given()) }

    // Bills and payment
    fun getBillList(map: Map<String, Any?>) = call { api.getUserZkList(map.given()) }
    /**
     * Skips call: the whole answer is emitted rather than its data, so the caller reads the status
     * and data itself. Like the other methods, it still runs on Dispatchers.IO.
     */
    fun createPayOrder(map: Map<String, Any?>) = flow { emit(api.postPayOrder(map.given())) }.flowOn(Dispatchers.IO)
    /**
     * Also emits the whole answer; it comes from payApi, with the parameters sent as strings.
     */
    fun getPayChannel(map: Map<String, Any?>) = flow { emit(payApi.getPayChannelList(map.texts())) }.flowOn(Dispatchers.IO)
    /**
     * The order number is passed on its own rather than in a map.
     */
    fun queryPayResult(orderNo: String) = call { payApi.queryOrder(orderNo) }

    // The game detail page (AppDetailVM): the details answer is emitted whole, its status read by the caller
    fun getAppInfoNotPerimeter(map: Map<String, Any?>) = flow { emit(api.getAppExternal(map.given())) }.flowOn(Dispatchers.IO)
    /**
     * getAppInfoNotPerimeter above asks getAppExternal and emits the whole answer; this method
     * asks getAppInfo with string parameters and emits only the data.
     */
    fun getAppInfoPerimeter(map: Map<String, Any?>) = call { api.getAppInfo(map.texts()) }
    fun getShareInfo(map: Map<String, Any?>) = call { api.getShareInfo(map.given()) }
    fun getNoticeUnreadList(map: Map<String, Any?>) = call { api.userUnreadMessage(map.texts()) }
    fun reportBehavior(map: Map<String, Any?>) = call { api.reportBehavior(map.given()) }
    fun setMsgReadIdState(map: Map<String, Any?>) = call { api.userMessageReadById(map.given()) }
    fun checkForUpdates(map: Map<String, Any?>) = call { api.checkUpdate(map.given()) }
    fun collect(map: Map<String, Any?>) = call { api.collectApp(map.texts()) }
    /**
     * This line and the next repeat newGameAppointment and cancelAppointment, with the same
     * requests and the same filtering.
     */
    fun getNewGameAppointment(map: Map<String, Any?>) = call { api.gameSubSubscription(map.given()) }
    fun cancelNewGameAppointment(map: Map<String, Any?>) = call { api.gameSubCancel(map.given()) }
    fun getCloudGamePlayTime(map: Map<String, Any?>) = call { api.getCloudGameExperienceInfo(map.given()) }
}

/**
 * The code names no path for a pushed notice's games (GoodGamePushViewModel's page, by the
 * notice's dataId); this one is named on the back end's stand-in side.
 */
interface NoticeAppsApi {
    /**
     * Retrofit adds this relative path to its holder's base URL and turns each entry of params
     * into a query parameter, so {"page" to "1"} is sent as page=1.
     */
    @retrofit2.http.GET("api/new-message/v1/notice/apps")
    suspend fun getNoticeApps(@retrofit2.http.QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>
}
