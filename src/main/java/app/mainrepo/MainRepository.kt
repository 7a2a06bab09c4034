package app.mainrepo

import app.api.welfare.BamenApiService
import app.base.BaseApplication
import app.base.BaseHttpFlowRepo
import app.user.api.UserApi
import app.util.AppInfo2
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.AntiAddictionBean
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

    private val bamenApi by lazy { ApiDomainRetrofit.getInstance().getApiService(BamenApiService::class.java) }
    private val userApi by lazy { BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java) }

    private fun publicParams(): MutableMap<String, String> = PublicParams.getStringPublicParams(BaseApplication.baseApplication)

    fun sendPushClientId(params: Map<String, String>): Flow<String?> = flow {
        val map = publicParams()
        map.putAll(params)
        emit(userApi.saveGetuiClient(map)?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun antiAddictionSwitch(): Flow<AntiAddictionBean?> = flowWrapper {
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
}
