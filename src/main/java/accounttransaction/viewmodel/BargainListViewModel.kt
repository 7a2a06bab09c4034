/*
 * Pages bargain entries, ten per page, for the bargain chosen by bargainId, and tells the server
 * the seller has read expectation messages. Each page request adds the current bargainId as "id"
 * to the controller's params; results arrive through bargainPages, and loadMore requests the next
 * page.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.base.PagingRequestController
import app.base.PagingResult
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.BargainDetailBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BargainListViewModel : BaseViewModel2() {
    var bargainId: Long = 0
        set(value) {
            // The field is set before refresh so the reloaded requests carry the new id.
            field = value
            _bargainPagingController.refresh()
        }
    private val _bargainPagingController = PagingRequestController<BargainDetailBean>(viewModelScope, 10) { params ->
        AccountTransactionService.instance.getBargainList(params + ("id" to bargainId))
    }

    val bargainPages: LiveData<PagingResult<BargainDetailBean>> = _bargainPagingController.liveData

    fun loadMore() = _bargainPagingController.loadNextPage()

    /**
     * 通知服务器，期望消息已读
     */
    fun sellerReadExpectMsg(ids: String) {
        viewModelScope.launch {
            val map = PublicParams.getParams(BaseApplication.baseApplication)
            map["ids"] = ids
            // Failures are only printed; the empty collect just runs the request.
            AccountTransactionService.instance.readExpectMsg(map, "seller-read").catch {
                it.printStackTrace()
            }.collect { }
        }
    }
}
