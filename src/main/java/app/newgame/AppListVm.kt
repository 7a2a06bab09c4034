/*
 * Supplies one page of app entries to the paging base class by building request parameters from
 * the application context and returning the app-details repository flow for that page.
 */
package app.newgame

import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import app.repo.AppDetailsRepository
import app.util.RequestParams

class AppListVm : BasePageLoadViewModel<AppInfoEntity>() {
    var dataId: String? = "0"

    private val repository by lazy { AppDetailsRepository() }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val map = RequestParams.build(BaseApplication.baseApplication)
        // A null dataId is sent as an empty string instead of being left out, and every request
        // asks for ten items.
        map["dataId"] = dataId ?: ""
        map["pageNum"] = page.toString()
        map["pageSize"] = 10.toString()
        return repository.fetchApps(map)
    }
}
