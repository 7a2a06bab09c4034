package app.classification

import app.base.BasePageLoadViewModel
import app.repo.ThreeClassificationRepo
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The games of one category page under its filters (category, feature, tag, rule, size), page by page. */
class GameCategoryVM : BasePageLoadViewModel<AppInfoEntity>() {

    var params: MutableMap<String, Any> = mutableMapOf()

    private val repository by lazy { ThreeClassificationRepo() }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        params["pageNum"] = page
        params["pageSize"] = 10
        return repository.getGameListByRule(params).map { it?.filterNotNull() }
    }
}
