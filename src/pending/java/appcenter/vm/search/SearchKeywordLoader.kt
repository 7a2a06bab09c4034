package appcenter.vm.search

import app.base.BasePageLoadViewModel
import repo.SearchRepository
import app.util.PublicParams

class SearchKeywordLoader : BasePageLoadViewModel() {

    private val repository: SearchRepository by lazy {
        SearchRepository()
    }


    var keyword: String? = null

    /**
     * Same paging as SearchAllLoader, with only keyword, page and size added to the common params.
     */
    override suspend fun fetchPage(): Any? {
        val map = PublicParams.commonParams(context)
        map["keyword"] = keyword ?: ""
        map["pageNum"] = page
        map["pageSize"] = 10
        return repository.searchKeyword(map)
    }
}
