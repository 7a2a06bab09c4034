package app.cashflow

import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams

class CardListRequest : BasePageLoadViewModel() {


    val service: CardApi by lazy { CardApi() }
    var flag : String ? = null
    override suspend fun fetchPage(): Any {
        // Uses list params with no paging keys and never sends flag, unlike CardPageRequest.
        val params: MutableMap<String, String> = PublicParams.getListParams(context)
       return service.fetchCardList(params)
    }
}
