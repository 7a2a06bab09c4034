/*
 * Sends footprint params through ReportService and returns the response's data as a single-item
 * cold flow. The request starts only when the flow is collected, runs on the IO dispatcher, and
 * any error goes to the collector.
 */
package app.forum

import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import app.api2.ReportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FootprintRepo {

    suspend fun fetchFootprint(params: Map<String?, Any?>): Flow<String?> = flow {
        val apiService = ApiDomainRetrofit.getInstance().getApiService(ReportService::class.java)
        val data = apiService.reportFootprint(params).data()
        emit(data)
    }.flowOn(Dispatchers.IO)
}
