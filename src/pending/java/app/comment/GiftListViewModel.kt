/*
 * Supplies pages of GameCodeBean items to BasePageLoadViewModel by adding paging fields to the
 * public params and returning the repository's flow.
 */
package app.comment

import accounttransaction.viewmodel.MapUtils
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.appcenter.data.bean.appdetails.GameCodeBean
import kotlinx.coroutines.flow.Flow

class GiftListViewModel : BasePageLoadViewModel() {

    var pageIndex = 0

    private val repository by lazy {
        AppDetailsRepository()
    }

    override suspend fun fetchPage(): Flow<List<GameCodeBean>?> {
        val map = PublicParams.getParams(context)
        map["pageNum"] = page
        map["pageSize"] = 10
        // pageIndex goes into the map under "id", so it must be set before a page is fetched.
        MapUtils.putParam(pageIndex, map, "id")
        return repository.getList(map)
    }
}
