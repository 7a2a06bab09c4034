/*
 * Sends the tip-off requests of the report API as flows run on the IO dispatcher, each first
 * copying its parameters without null values. A single lazily created instance is returned by
 * getInstance().
 */
package repository

import app.api.ReportApi
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The tip-off screen's requests as flows: the reasons to pick from, and the report itself. Null values are left out of the request. */
class TipOffRepository private constructor() {

    private val api by lazy { ApiDomainRetrofit.getInstance().getApiService(ReportApi::class.java) }

    /**
     * Copies into a new map, so the caller's map is left unchanged: {"id" to 5, "note" to null}
     * becomes {"id" to 5}. An empty or all-null map gives an empty request.
     */
    private fun present(map: Map<String, Any?>): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        for ((key, value) in map) if (value != null) params[key] = value
        return params
    }

    /**
     * present runs inside the flow, so the map is read at collection time, not when loadReasons is
     * called.
     */
    fun loadReasons(map: Map<String, Any?>): Flow<List<ReportReasonEntity>?> = flow {
        emit(api.getReportReasons(present(map))?.data())
    }.flowOn(Dispatchers.IO)

    fun reportTipOff(map: Map<String, Any?>): Flow<Any?> = flow {
        emit(api.tipOff(present(map))?.data())
    }.flowOn(Dispatchers.IO)

    companion object {
        private val repository by lazy { TipOffRepository() }

        @JvmStatic
        fun getInstance(): TipOffRepository = repository
    }
}
