/*
 * Supplies pages of the new game list by overriding fetchPage. It sends the inherited page counter
 * as pageNum with a fixed page size of 10.
 */
package app.newgame

import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import app.repo.AppDetailsRepository
import app.util.PublicParams

/**
 * 新游列表
 */
class NewGameListVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val repository by lazy {
        AppDetailsRepository()
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        // These use commonParams, while the appointment list uses baseParams.
        val map = PublicParams.commonParams(BaseApplication.baseApplication)
        map.put("pageNum", page.toString())
        map.put("pageSize", 10.toString())
        return repository.getGameList(map)
    }
}
