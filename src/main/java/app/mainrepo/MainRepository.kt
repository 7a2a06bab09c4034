/*
 * Builds the main screen's requests as Flows against four Retrofit services. Each service is
 * created once per repository, the first time it is used. Calls without parameters send the public
 * string parameters. Calls that take parameters either merge them over the public ones or send
 * them as they are. Most calls go through BaseHttpFlowRepo's flowWrapper. A few build their own
 * flow on Dispatchers.IO and emit either data() or the raw response. Nothing is sent until a flow
 * is collected.
 */
package app.mainrepo

import app.api.CommonApi
import app.api.UserApi as ModuleUserApi
import app.api.welfare.BamenApiService
import app.base.BaseApplication
import app.base.BaseHttpFlowRepo
import app.user.api.UserApi
import app.util.AppInfo2
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.bean.CommonSwitchContent
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.bean.BmRecurringUserEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.bean.BmNewUserWelfare
import com.torvenix.pellanix.bean.CommentRewardBean
import com.torvenix.pellanix.bean.RecommendPopBean
import com.torvenix.pellanix.welfarecenter.bean.ReceiveAmountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The main screen's requests; those without parameters send the public ones. */
class MainRepository : BaseHttpFlowRepo() {

    /**
     * Unlike the getter-based repositories, each service here is fetched on first use and then
     * kept for the life of the repository.
     */
    private val bamenApi by lazy { ApiDomainRetrofit.getInstance().getApiService(BamenApiService::class.java) }
    private val userApi by lazy { BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java) }
    private val commonApi by lazy { ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java) }
    /**
     * This UserApi comes from app.api and is aliased so it can sit beside app.user.api's UserApi.
     * Both are built on the user domain.
     */
    private val moduleUserApi by lazy { BmUserDomanRetrofit.getInstance().getApiService(ModuleUserApi::class.java) }

    private fun publicParams(): MutableMap<String, String> = PublicParams.getStringPublicParams(BaseApplication.baseApplication)

    fun sendPushClientId(params: Map<String, String>): Flow<String?> = flow {
        val map = publicParams()
        // The caller's entries are added after the public ones, so a key present in both takes the
        // caller's value.
        map.putAll(params)
        // A null response emits null. Otherwise the flow emits the response's data().
        emit(userApi.saveGetuiClient(map)?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun antiAddictionSwitch(): Flow<AntiAddictionBean?> = flowWrapper {
        // Sends the public parameters along with the app's version code.
        bamenApi.getAntiIndulgenceSwitch(publicParams(), AppInfo2.getVersionCode(BaseApplication.baseApplication))
    }

    suspend fun recommendPopUp(): Flow<RecommendPopBean?> = flowWrapper { bamenApi.getRecommendPopUp(publicParams()) }

    suspend fun accumulatePopUp(): Flow<CommentRewardBean?> = flowWrapper { bamenApi.getAccumulatePopUp(publicParams()) }

    suspend fun accumulateReceive(params: Map<String, String>): Flow<ReceiveAmountInfo?> = flowWrapper {
        val map = publicParams()
        map.putAll(params)
        bamenApi.receiveAccumulateAmount(map)
    }

    suspend fun recurringUser(): Flow<BmRecurringUserEntity?> = flowWrapper { bamenApi.getLostUserFeedbackInfo(publicParams()) }

    suspend fun rewardInfo(): Flow<BmNewUserWelfare?> = flowWrapper { bamenApi.getNewUserRewardInfo(publicParams()) }

    // The requests below send the given parameters as they are.
    suspend fun commentLimit(params: Map<String, String>) = flowWrapper { bamenApi.getCommentLimitCondition(params) }

    suspend fun errorInfo(params: Map<String, String>) = flowWrapper { bamenApi.getSystemErrorInfo(params) }

    suspend fun gameSwitch(params: MutableMap<String, String>) = flowWrapper { bamenApi.getSandboxSwitch(params) }

    suspend fun getExitDialog(): Flow<AdvContentData?> = flowWrapper { bamenApi.getExitPageContent() }

    suspend fun upGradeData(params: Map<String, String>) = flowWrapper { bamenApi.getVipUpgradeData(params) }

    /**
     * This call bypasses flowWrapper, and its flow emits the raw response without data().
     */
    fun receiveNewbieExpireWelfare(params: Map<String, String>) = flow {
        emit(bamenApi.activateNewUserQualification(params))
    }.flowOn(Dispatchers.IO)

    suspend fun userDownloadReport(params: Map<String, String>) = flowWrapper { bamenApi.reportUserDownload(params) }

    suspend fun newbieExpireWelfare(params: Map<String, String>) = flowWrapper { bamenApi.getNewUserQualification(params) }

    /**
     * Unlike the overload without parameters, this one sends only the given parameters and no
     * public ones. The recurringUser overload below works the same way.
     */
    suspend fun rewardInfo(params: Map<String, String>) = flowWrapper { bamenApi.getNewUserRewardInfo(params) }

    suspend fun recurringUser(params: Map<String, String>) = flowWrapper { bamenApi.getLostUserFeedbackInfo(params) }

    suspend fun receiveUpGradeReward(params: Map<String, String>) = flowWrapper { bamenApi.receiveVipUpgradeReward(params) }

    suspend fun checkReceive(params: Map<String, String>) = flowWrapper { bamenApi.checkNewUserReceive(params) }

    suspend fun versionUpdateReport(params: Map<String, String>) = flowWrapper { bamenApi.reportVersionUpdate(params) }

    /**
     * The map's values may be null, and they are passed through as given.
     */
    suspend fun getMyAppointmentList(params: Map<String, String?>) = flowWrapper { bamenApi.getUserSubscriptDownloadList(params) }

    suspend fun getReturningBeans(params: Map<String, String>): Flow<CommonSingleConfig?> = flowWrapper { bamenApi.getAccountTransConfig(params) }

    suspend fun getVowSwitch(params: Map<String, String>): Flow<CommonSwitchContent?> = flowWrapper { bamenApi.getConfigListByKeys(params) }

    fun getCustomerService(key: String): Flow<CommonSingleConfig?> = flow {
        // Only the key is sent. A null response emits null.
        emit(commonApi.getConfigByKey(key)?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun getVipCustomerInfo(params: Map<String, String>) = flowWrapper { bamenApi.getVipCustomerInfo(params) }

    suspend fun getVipStatus(params: Map<String, String>) = flowWrapper { bamenApi.getVipStatus(params) }

    fun getModuleUserAuthentication(params: Map<String, Any?>) = flow {
        // The Any? map is passed as given, with nulls included, and the flow emits the response's
        // data() or null.
        emit(moduleUserApi.checkModuleUser(params)?.data())
    }.flowOn(Dispatchers.IO)

    fun checkAppVersion(packageName: String, channel: String, versionCode: Int, params: Map<String, String>): Flow<UpdateVersion> = flow {
        // The parameters are copied into a mutable map, and the UpdateVersion response is emitted
        // without unwrapping.
        emit(bamenApi.getPackageVersion(packageName, channel, versionCode, params.toMutableMap()))
    }.flowOn(Dispatchers.IO)
}
