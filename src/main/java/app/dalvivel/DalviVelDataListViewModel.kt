/*
 * Builds the request for each page of an app list keyed by dataId, ten items per page, and returns
 * the service's flow for the paging base class to consume; set dataId before the first load.
 */
package app.dalvivel

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow

import accounttransaction.viewmodel.MapUtils
import app.base.BasePageLoadViewModel
import app.repo.DalviVelApiService
import app.util.PublicParams

class DalviVelDataListViewModel : BasePageLoadViewModel<AppInfoEntity>() {

    private val apiService by lazy { DalviVelApiService() }


    var dataId: Int = 0


    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val params = PublicParams.getParams(getContext())

        MapUtils.putInt(dataId, params, "dataId")
        params["pageNum"] = page.toString()
        params["pageSize"] = 10.toString()

        return apiService.queryPage(params)
    }
}
