/*
 * Wraps calls to the AppApi2 service in cold Flows that load tabs, categories, tag filters, app
 * lists and per-game info. Every method passes its argument unchanged to one service call, so the
 * keys or body must match what that endpoint expects. Some methods build the flow themselves and
 * emit the response's data() on the IO dispatcher. The rest hand the call to the inherited
 * flowWrapper. No request is sent until a caller collects the returned flow.
 */
package app.repo

import app.api3.AppApi2
import app.base.BaseHttpFlowRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class ThreeClassificationRepo : BaseHttpFlowRepo() {

    /**
     * The service is built once per repo instance, from the Retrofit client returned by
     * getInstance().
     */
    private val apiService = ApiDomainRetrofit.getInstance().getApiService(AppApi2::class.java)
    suspend fun getTabByCode(map: Map<String, Any>): Flow<List<TagListEntity>?> {


        // Each collection sends a new request on Dispatchers.IO and emits at most one value: the
        // response's data(), which the declared type allows to be null.
        return flow {
            emit(apiService.getMultiTabByCode(map).data())
        }.flowOn(Dispatchers.IO)

    }

    suspend fun customCategory(map: Map<String, Any>): Flow<List<GameCategoryEntity?>?> {


        // Unlike getTabByCode, this method leaves running the request and producing the emitted
        // value to the inherited flowWrapper; the lambda only names the call.
        return flowWrapper {
            apiService.listCustomCategories(map)
        }

    }

    suspend fun gameTagList(map: Map<String, Any>): Flow<FilterCriteriaCollectionEntity?> {

        return flowWrapper {
            apiService.getGameTagList(map)
        }

    }

    suspend fun getClassifyByParentId(map: Map<String, Any>): Flow<List<BmIndicatorChildEntity>?> {

        return flow {
            emit(apiService.getMultiTabChildrenByParentId(map).data())
        }.flowOn(Dispatchers.IO)

    }

    suspend fun getCommonList(map: Map<String, Any>): Flow<List<AppInfoEntity>?> {

        return flow {
            emit(apiService.getAppDataList(map).data())
        }.flowOn(Dispatchers.IO)

    }

    suspend fun getGameListByRule(map: MutableMap<String, Any>): Flow<List<AppInfoEntity?>?> {
        return flowWrapper {
            apiService.listAppsByRule(map)
        }
    }

    /**
     * The flow type is inferred from flowWrapper, and the endpoint receives a prepared RequestBody
     * rather than a parameter map.
     */
    suspend fun wechatGameReportClick(map: RequestBody)= flowWrapper {
        apiService.reportWechatGameClick(map)
    }

    suspend fun wechatGameReportExposure(map: RequestBody)= flowWrapper {
        apiService.reportWechatGameExposure(map)
    }

    suspend fun getWechatGameHotList(map: Map<String, Any>): Flow<List<AppInfoEntity?>?> {
        return flowWrapper {
            apiService.getWechatGameHotList(map)
        }
    }

    /**
     * The declared type lets the flow reference itself be null, so callers must null-check it
     * before collecting.
     */
    suspend fun getWechatGameInfo(map: Map<String, Any>): Flow<AppInfoEntity?>? {
        return flowWrapper {
            apiService.getWechatGameByAppId(map)
        }
    }

}
