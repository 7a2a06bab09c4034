package app.newgame

import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.RequestParams

class AppListVm : BasePageLoadViewModel() {
    var dataId: String? = "0"

    private val repository by lazy { AppDetailsRepository() }

    override suspend fun fetchPage(): Any? {
        val map = RequestParams.build(context)
        // A null dataId is sent as an empty string instead of being left out.
        map["dataId"] = dataId ?: ""
        map["pageNum"] = page.toString()
        map["pageSize"] = 10.toString()
        return repository.fetchApps(map)
    }
}
