/*
 * Wraps three verification calls of the report API as cold flows. Each call runs only when its
 * flow is collected, on the IO dispatcher, and emits the response's data, or null when the
 * response is null. One lazily created instance is shared through getInstance().
 */
package repo

import app.api.ReportApi
import com.torvenix.pellanix.basecommons.bean.AccountTransactionVerifyBean
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The account-trading verification requests as flows: the switches' config, the recycle switch and a goods switch. */
class AtVerifyRepository private constructor() {

    /**
     * The service is looked up on first access, which happens inside a flow body, so nothing is
     * built until a flow is collected.
     */
    private val api by lazy { ApiDomainRetrofit.getInstance().getApiService(ReportApi::class.java) }

    fun fetchSystemConfig(params: MutableMap<String, Any>): Flow<AccountTransactionVerifyBean?> = flow {
        emit(api.getVerificationSystemConfig(params)?.data())
    }.flowOn(Dispatchers.IO)

    fun enableRecycle(params: MutableMap<String, Any>): Flow<Any?> = flow {
        emit(api.modifyVerification(params)?.data())
    }.flowOn(Dispatchers.IO)

    fun switchGoodsConfig(params: MutableMap<String, Any>): Flow<Any?> = flow {
        emit(api.switchGoodsConfig(params)?.data())
    }.flowOn(Dispatchers.IO)

    companion object {
        // The lazy delegate's default mode is synchronized, so concurrent first calls still get
        // one instance.
        private val repository by lazy { AtVerifyRepository() }

        @JvmStatic
        fun getInstance(): AtVerifyRepository = repository
    }
}
