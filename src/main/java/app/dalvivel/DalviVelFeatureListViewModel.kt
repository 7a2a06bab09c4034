/*
 * Pages an app list for one dataId, ten items per page, optionally narrowed by a
 * featurePropertyIds string; fetchPage reads both fields each time it runs.
 */
package app.dalvivel

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

import accounttransaction.viewmodel.MapUtils
import app.base.BasePageLoadViewModel
import app.repo.DalviVelApiService
import app.util.PublicParams

class DalviVelFeatureListViewModel : BasePageLoadViewModel<AppInfoEntity>() {

    private val apiService by lazy { DalviVelApiService() }


    var dataId: Int = 0
    var featurePropertyIds: String? = null

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val params = PublicParams.getParams(getContext())

        MapUtils.putInt(dataId, params, "dataId")
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()

        // Copied to a local so the null check holds for the smart cast; a null or "" value sends
        // no featurePropertyIds parameter.
        val ids = featurePropertyIds
        if (ids != null && ids.isNotEmpty()) {
            params.put("featurePropertyIds", ids.toString())
        }

        return apiService.queryPage(params)
    }
}
