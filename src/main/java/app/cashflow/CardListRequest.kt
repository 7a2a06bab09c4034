/*
 * Supplies BasePageLoadViewModel with card-list pages: fetchPage builds the common list parameters
 * and returns CardApi's card-list flow, adding neither a page number nor flag.
 */
package app.cashflow

import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams
import com.torvenix.pellanix.usercenter.bean.cashflow.BmCardBean
import kotlinx.coroutines.flow.Flow

class CardListRequest : BasePageLoadViewModel<BmCardBean>() {


    val service: CardApi by lazy { CardApi() }
    var flag : String ? = null
    override suspend fun fetchPage(): Flow<List<BmCardBean>?> {
        val params: MutableMap<String, String> = PublicParams.getListParams(getContext())
       return service.fetchCardList(params)
    }
}
