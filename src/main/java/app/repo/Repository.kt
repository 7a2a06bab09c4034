/*
 * Wraps the splash screen's four requests as flows; each first turns its parameters into text with
 * texts, so the interfaces receive string maps.
 */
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

    /**
     * Report, sandbox check and privacy update go through the base class's flowWrapper; only
     * advOpen builds its flow here.
     */
    suspend fun report(map: Map<String, *>): Flow<String?> = flowWrapper { bamenApi.reportStartApp(texts(map)) }

    /**
     * Cold flow on the IO dispatcher that emits the ad content, or null when the answer or its
     * data is null. Unlike the other repositories, a null value keeps its key: pos to 1 and tag to
     * null are sent as pos "1" and tag as empty text.
     */
    fun advOpen(map: Map<String, *>): Flow<AdvContentData?> = flow {
        emit(commonApi.getZksyPeacockPage(texts(map))?.data())
    }.flowOn(Dispatchers.IO)

    suspend fun sandboxEnvironment(params: Map<String, *>): Flow<SandBoxBean?> =
        flowWrapper { bamenApi.checkSandboxBlacklist(texts(params)) }

    suspend fun privacyPolicyUpdate(params: Map<String, *>): Flow<PrivacyPolicyUpdateBean?> =
        flowWrapper { bamenApi.getPrivacyPolicyUpdate(texts(params)) }

    /** The parameters as the query or form sends them: each value as text, a missing one empty. */
    private fun texts(params: Map<String, *>): MutableMap<String, String> =
        params.mapValuesTo(HashMap()) { it.value?.toString() ?: "" }
}
