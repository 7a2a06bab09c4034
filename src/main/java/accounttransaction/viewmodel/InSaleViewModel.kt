/*
 * Loads the in-sale list page by page for the base pager and runs seller actions on listed items:
 * bargain change, price change, pulling off shelves and fetching report reasons. Each action
 * collects a service flow in viewModelScope. A failure goes to showError and leaves that action's
 * LiveData unchanged.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.InAuditBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.AppInfo2
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InSaleViewModel : BasePageLoadViewModel<InAuditBean>() {

    val service = AccountTransactionService.getInstance()

    val reasons = MutableLiveData<List<ReportReasonEntity>>()
    val bargainResult = MutableLiveData<Unit>()
    val pullOffResult = MutableLiveData<Boolean>()
    val priceResult = MutableLiveData<Unit>()

    /**
     * Adds the base pager's current page and a fixed page size of 10 to the shared params, then
     * sends the resolved channel with them.
     */
    override suspend fun fetchPage(): Flow<List<InAuditBean>?> {
        val params = PublicParams.getParams(getContext())
        params["pageNum"] = page
        params["pageSize"] = 10
        return service.inSaleList(AppInfo2.resolveChannel(getContext()), params)
    }

    /**
     * Each emission posts Unit, so observers get a bare signal rather than the response.
     */
    fun modifyBargain(map: Map<String, Any?>) {
        viewModelScope.launch {
            service.modifyBargain(map)
                .catch { e -> showError(e) }
                .collect { bargainResult.postValue(Unit) }
        }
    }

    fun modifyPrice(map: Map<String, Any?>) {
        viewModelScope.launch {
            service.modifyPrice(map)
                .catch { e -> showError(e) }
                .collect { priceResult.setValue(Unit) }
        }
    }

    /**
     * Observers only ever receive true here, and a failure never sets false.
     */
    fun pullOffShelves(map: Map<String, Any?>) {
        viewModelScope.launch {
            service.pullOffShelves(map)
                .catch { e -> showError(e) }
                .collect { pullOffResult.setValue(true) }
        }
    }

    /**
     * Asks only for reasons in the ACCOUNT_TRANSACTION module.
     */
    fun fetchReasons() {
        val params = PublicParams.getParams(getContext())
        params["module"] = "ACCOUNT_TRANSACTION"
        viewModelScope.launch {
            service.reportReasons(params)
                .catch { e -> showError(e) }
                .collect { reasons.postValue(it) }
        }
    }
}
