/*
 * Pages keyword search results. fetchPage merges the common params with the keyword and page
 * number, always requests 10 items, and returns the repository flow.
 */
package appcenter.vm.search

import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import repo.SearchRepository
import app.util.PublicParams

class SearchKeywordLoader : BasePageLoadViewModel<AppInfoEntity>() {

    private val repository: SearchRepository by lazy {
        SearchRepository()
    }


    var keyword: String? = null

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val map = PublicParams.commonParams(getContext())
        // A null keyword becomes an empty string.
        map["keyword"] = keyword ?: ""
        map["pageNum"] = page
        map["pageSize"] = 10
        return repository.searchKeyword(map)
    }
}
