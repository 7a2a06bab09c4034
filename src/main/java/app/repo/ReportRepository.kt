/*
 * Serves the report screens' requests as cold flows that run on the IO dispatcher and emit the
 * answer's data, or null when the answer or its data is null; one shared instance comes from
 * getInstance.
 */
package app.repo

import app.api.ReportApi
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ReportDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The report requests as flows: the reasons a user can pick, a user's report, and the exception reports sent to the report domain. */
class ReportRepository private constructor() {

    private val api by lazy { ApiDomainRetrofit.getInstance().getApiService(ReportApi::class.java) }
    /**
     * Same ReportApi interface, built by the report domain's Retrofit, so only report goes there;
     * the reasons and user reports use api.
     */
    private val reportApi by lazy { ReportDomainRetrofit.getInstance().getApiService(ReportApi::class.java) }

    /**
     * The reasons come back copied into a mutable list for the caller.
     */
    fun getReportReasons(map: Map<String, Any>): Flow<MutableList<ReportReasonEntity>?> = flow {
        emit(api.getReportReasons(map)?.data()?.toMutableList())
    }.flowOn(Dispatchers.IO)

    fun submitReport(map: Map<String, Any>): Flow<String?> = flow {
        emit(api.submitUserReport(map)?.data())
    }.flowOn(Dispatchers.IO)

    fun report(map: MutableMap<String, Any>): Flow<Any?> = flow {
        emit(reportApi.reportException(map)?.data())
    }.flowOn(Dispatchers.IO)

    companion object {
        // Built on the first getInstance call; lazy's default locking gives every caller the same
        // instance.
        private val repository by lazy { ReportRepository() }

        @JvmStatic
        fun getInstance(): ReportRepository = repository
    }
}
