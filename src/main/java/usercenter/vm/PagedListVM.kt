/*
 * Loads one page of FlowingInfo per fetch: it builds the shared public parameters, adds transFlag,
 * the page number and a page size of 10, then returns the repository's flow.
 */
package usercenter.vm

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import accounttransaction.viewmodel.MapUtils
import app.base.BaseApplication
import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams

class PagedListVM : BasePageLoadViewModel<FlowingInfo>() {
    var transFlag = 0
    val repository: CardApi by lazy {
        CardApi()
    }

    override suspend fun fetchPage(): Flow<List<FlowingInfo>?> {
        val map = PublicParams.getPublicParams(BaseApplication.baseApplication)
        MapUtils.put(transFlag, map, "transFlag")
        map["pageNum"] = page
        // Fixed at ten items per page.
        map["pageSize"] = 10
        return repository.countryIdentity(map)
    }

}
