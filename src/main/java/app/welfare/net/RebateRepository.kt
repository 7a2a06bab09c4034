/*
 * Exposes the rebate requests, each wrapping one RebateApi call in flowWrapper from
 * BaseHttpFlowRepo and passing the caller's map through unchanged. getInstance returns one shared
 * instance, created on its first call. Several method names differ from the API calls they make,
 * so search by the API method when tracing a request.
 */
package app.welfare.net

import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit

/**
 * 返利 Repository（HTTP）：返利申请、申请记录、礼包码与奖励明细
 */
class RebateRepository : BaseHttpFlowRepo() {

    companion object {
        /**
         * SYNCHRONIZED lazy construction means concurrent first calls still build exactly one
         * repository.
         */
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RebateRepository() }

        @JvmStatic
        fun getInstance(): RebateRepository = shared
    }

    /**
     * Built once, when the shared instance is constructed, from the ApiDomainRetrofit instance.
     */
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(RebateApi::class.java)

    suspend fun getGiftCdkList(map: Map<String, Any>) = flowWrapper { apiService.listGiftCdk(map) }

    suspend fun getRewardDetails(map: Map<String, Any>) = flowWrapper { apiService.listApplicationReward(map) }

    suspend fun getRebateRecords(map: Map<String, Any>) = flowWrapper { apiService.applicationRecord(map) }

    /**
     * The old application data comes from listRebateApplications.
     */
    suspend fun getRebateApplyOldData(map: Map<String, Any>) = flowWrapper { apiService.listRebateApplications(map) }

    suspend fun groupApplication(map: Map<String, Any>) = flowWrapper { apiService.groupApplication(map) }

    suspend fun batchApplyReward(map: Map<String, Any>) = flowWrapper { apiService.batchApplyReward(map) }

    suspend fun getApplyGameRole(map: Map<String, Any>) = flowWrapper { apiService.getApplyGameRole(map) }

    suspend fun ignoreRemind(map: Map<String, Any>) = flowWrapper { apiService.ignoreRemind(map) }

    /**
     * recordGameInfo calls getRebateApplication, while applyGameInfo below calls
     * getApplicationInfo.
     */
    suspend fun recordGameInfo(map: Map<String, Any>) = flowWrapper { apiService.getRebateApplication(map) }

    suspend fun applyGameInfo(map: Map<String, Any>) = flowWrapper { apiService.getApplicationInfo(map) }

    suspend fun submitApply(map: Map<String, Any>) = flowWrapper { apiService.saveRebateApplication(map) }

    /**
     * An edit is sent through reapply, not through saveRebateApplication.
     */
    suspend fun submitEdit(map: Map<String, Any>) = flowWrapper { apiService.reapply(map) }

    suspend fun updateContact(map: Map<String, Any>) = flowWrapper { apiService.modifyContact(map) }
}
