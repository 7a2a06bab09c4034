/*
 * Gathers the earn-beans centre's requests from three Retrofit services: EarnBeansApi for the
 * page, card, task points and sign-in, BamenApiService for accumulated amounts and ad reports, and
 * UserCenterApi for the bean balance. Each method wraps one call in flowWrapper and passes the map
 * unchanged. getInstance lazily builds one shared instance, and that construction creates all
 * three services.
 */
package app.welfare.net

import app.api.welfare.BamenApiService
import app.base.BaseHttpFlowRepo
import app.user.api.UserCenterApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit

/** The earn-beans centre's requests: its page, sign-in, task rewards, the coin card and the bean balance. */
class WelfareRepository : BaseHttpFlowRepo() {

    companion object {
        private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WelfareRepository() }

        @JvmStatic
        fun getInstance(): WelfareRepository = repository
    }

    /**
     * All three services come from the same ApiDomainRetrofit instance, so they share its base
     * URL.
     */
    private val earnBeansApi = ApiDomainRetrofit.getInstance().getApiService(EarnBeansApi::class.java)
    private val bamenApi = ApiDomainRetrofit.getInstance().getApiService(BamenApiService::class.java)
    private val userApi = ApiDomainRetrofit.getInstance().getApiService(UserCenterApi::class.java)

    suspend fun getEarnBeansInfo(map: Map<String, Any>) = flowWrapper { earnBeansApi.getEarnBeansInfo(map) }

    suspend fun getUserCardInfo(map: Map<String, Any>) = flowWrapper { earnBeansApi.getUserCardInfo(map) }

    suspend fun receivePoint(map: Map<String, String>) = flowWrapper { earnBeansApi.receivePoint(map) }

    suspend fun sign(map: Map<String, String>) = flowWrapper { earnBeansApi.sign(map) }

    /**
     * Accumulated rewards and ad reports go to BamenApiService rather than EarnBeansApi.
     */
    suspend fun accumulateReceive(map: Map<String, String>) = flowWrapper { bamenApi.receiveAccumulateAmount(map) }

    suspend fun reportAdv(map: Map<String, String>) = flowWrapper { bamenApi.reportAd(map) }

    /**
     * The bean balance is fetched through the user-centre API.
     */
    suspend fun getBamenPeas(map: Map<String, Any>) = flowWrapper { userApi.getBamenPeas(map) }
}
