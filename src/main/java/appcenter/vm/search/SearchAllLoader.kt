/*
 * Loads one page of combined search results. fetchPage adds to the common params the keyword,
 * search source, app version name and code, paging values and a module flag, then returns the
 * repository flow. Set keyword and searchActionSource before each fetch.
 */
package appcenter.vm.search

import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import accounttransaction.viewmodel.MapUtils
import app.config2.AppConfig
import repo.SearchRepository
import app.util.AppInfo2
import app.util.PublicParams

class SearchAllLoader : BasePageLoadViewModel<AppInfoEntity>() {

    val repository: SearchRepository by lazy {
        SearchRepository()
    }


    var keyword: String? = null

    var searchActionSource=0

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val map = PublicParams.commonParams(getContext())
        // A null keyword is sent as an empty string.
        map["keyword"] = keyword ?: ""
        map["searchActionSource"] = searchActionSource
        map["version"] = AppInfo2.getVersionName(getContext()) ?: ""
        MapUtils.putInt(AppInfo2.getVersionCode(getContext()), map, "versionNo")
        map["pageNum"] = page
        // Page size is fixed at 10, while page comes from the base loader.
        map["pageSize"] = 10
        map["searchModule"] = AppConfig.kCounter
        return repository.searchAll(map)
    }
}
