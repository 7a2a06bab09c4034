/*
 * Exposes two app searches as flows run on the IO dispatcher. Each emits a list of apps or null,
 * so collectors must treat null as an absent page.
 */
package repo

import app.api3.AppApi2
import app.api3.SearchApi
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The pages of apps the search loaders read: the merged search's apps, and the keyword search. */
class SearchRepository {

    private val appApi by lazy { ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java) }

    private val searchApi by lazy { ApiDomainRetrofit.getInstance().getApiService(SearchApi::class.java) }

    fun searchAll(params: Map<String, Any>): Flow<List<AppInfoEntity>?> = flow {
        // The merged search nests the apps inside its data, so a null response or null data emits
        // null rather than an empty list.
        emit(appApi.mergeSearchByKeyword(params)?.data()?.apps)
    }.flowOn(Dispatchers.IO)

    fun searchKeyword(params: Map<String, Any>): Flow<List<AppInfoEntity>?> = flow {
        emit(searchApi.searchAppsByKeyword(params)?.data())
    }.flowOn(Dispatchers.IO)
}
