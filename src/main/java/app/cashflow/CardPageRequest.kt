/*
 * Supplies BasePageLoadViewModel with usage-record pages: each fetchPage call adds the inherited
 * page number, a page size of 10 and flag to the common parameters.
 */
package app.cashflow

import accounttransaction.viewmodel.PageParamsUtil
import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.PublicParams
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean
import kotlinx.coroutines.flow.Flow

class CardPageRequest : BasePageLoadViewModel<UseRecordsBean>() {

     val service: CardApi by lazy { CardApi() }

     var flag : String ? = null
     override suspend fun fetchPage(): Flow<List<UseRecordsBean>?> {
          val params: MutableMap<String, String> = PublicParams.getPageParams(getContext())
          PageParamsUtil.putPageParams(page,params,"pageNum","pageSize","10")
          // A null flag is sent as the text null, because toString on a null reference returns
          // that.
          params["flag"] = flag.toString()
          return service.fetchCardPage(params)
     }
}
