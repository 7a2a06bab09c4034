/*
 * Two requests of one service, each handed to the base repository's flowWrapper. Both are suspend
 * functions, so they must be called from a coroutine.
 */
package repository

import app.api.welfare.BamenApiService
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.bean.GiftInfoEntity
import kotlinx.coroutines.flow.Flow

/** The free-game activity's requests: the column's games, and claiming the new user's gift bag. */
class GameService : BaseHttpFlowRepo() {

    /**
     * Built lazily on the first request, then reused by both calls.
     */
    private val bamenApi by lazy { ApiDomainRetrofit.getInstance().getApiService(BamenApiService::class.java) }

    suspend fun getAppColumnList(params: Map<String, String>): Flow<List<AppInfoEntity>?> =
        flowWrapper { bamenApi.getAppDataList(params) }

    suspend fun receiveGiftBag(params: Map<String, String>): Flow<GiftInfoEntity?> =
        flowWrapper { bamenApi.receiveGiftBag(params) }
}
