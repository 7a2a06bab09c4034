/*
 * Loads AppInfoEntity pages: each fetchPage writes the current page number into the shared params
 * as pageNum, then returns the repository's flow for that request.
 */
package homepage

import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import app.repo.CommonRepository

class PagedDataVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val repository: CommonRepository by lazy { CommonRepository() }

    var params: MutableMap<String, Any> = HashMap()
    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        params["pageNum"] = page.toString()
        return repository.loadPage(params)
    }

}
