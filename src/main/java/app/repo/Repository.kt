package app.repo

import app.api.CommonApi
import app.api.welfare.BamenApiService
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.AdvContentData
import com.torvenix.pellanix.basecommons.bean.PrivacyPolicyUpdateBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.bean.SandBoxBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The splash screen's requests: start report, opening ad, sandbox check and privacy update. */
class Repository : BaseHttpFlowRepo() {

    private val commonApi by lazy { ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java) }
    private val bamenApi by lazy { ApiDomainRetrofit.getInstance().getApiService(BamenApiService::class.java) }

    suspend fun report(map: MutableMap<String, String>): Flow<String?> = flowWrapper { bamenApi.reportStartApp(map) }

    fun advOpen(map: MutableMap<String, String>): Flow<AdvContentData?> = flow {
        emit(commonApi.getZksyPeacockPage(map)?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun sandboxEnvironment(params: MutableMap<String, String>): Flow<SandBoxBean?> =
        flowWrapper { bamenApi.checkSandboxBlacklist(params) }

    suspend fun privacyPolicyUpdate(params: MutableMap<String, String>): Flow<PrivacyPolicyUpdateBean?> =
        flowWrapper { bamenApi.getPrivacyPolicyUpdate(params) }
}
