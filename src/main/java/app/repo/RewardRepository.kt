/*
 * Both requests are cold flows on the IO dispatcher, sent only when collected, each emitting the
 * answer's data.
 */
package app.repo

import app.api.CommonApi
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The share-reward requests of RewardListViewModel as flows: the summary and the record pages.
 */
class RewardRepository {

    private val api: CommonApi by lazy { ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java) }

    /**
     * The summary request receives a mutable copy of the map, so the caller's map is left as it
     * is.
     */
    fun fetchRewardSummary(map: Map<String, Any>) =
        flow { emit(api.getRewardSummary(map.toMutableMap())?.data()) }.flowOn(Dispatchers.IO)

    fun fetchRewards(map: Map<String, Any>) =
        flow { emit(api.getRewardRecordList(map).data()) }.flowOn(Dispatchers.IO)
}
