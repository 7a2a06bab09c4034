/*
 * Backs a paged list of sold orders plus two statistics texts. The base class calls fetchPage with
 * its current page number. refresh first signals statisticsRefreshed, then restarts paging through
 * the base class, then reloads statistics. Results reach observers through postValue, which may be
 * called from any thread.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.InAuditBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.AmountFormatter
import app.util.RequestParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * 已出售
 */
class AlreadySoldViewModel : BasePageLoadViewModel<InAuditBean>(){
    val repository = AccountTransactionService.instance
    val childCountText = MutableLiveData<String>()
    val incomeText = MutableLiveData<String>()
    val ordersRefreshed = MutableLiveData<Unit>()
    val statisticsRefreshed = MutableLiveData<Unit>()
    override suspend fun fetchPage(): Flow<List<InAuditBean>?> {
        val params = RequestParams.RequestParamsBuilder.commonParams(getContext())
        // The base class's page counter is sent under the key "pageNum".
        MapUtils.putPage(page, params, "pageNum")
        return repository.getSoldOrders(params)
    }
    override fun refresh() {
        // This carries no payload and only tells observers that a refresh has begun.
        statisticsRefreshed.postValue(Unit)
        super.refresh()
        loadStatistics()
    }
    /**
     * 获取统计数据（子账号总数，收益总额）
     */
    fun loadStatistics() {
        viewModelScope.launch {
            val params = RequestParams.RequestParamsBuilder.commonParams(getContext())
            repository.getSoldStatistics(params)
                .catch {
                    // On failure the base class's showError handles the error, and neither text is
                    // posted.
                    showError(it)
                }.collect {
                    // When the statistics result is null, the posted text is empty.
                    childCountText.postValue(it?.totalChildUserId?.toString() ?: "")
                    incomeText.postValue(AmountFormatter.centsToYuanTwoDecimals(it?.totalIncomeAmount))
                }
        }
    }

    /**
     * 发送卖家已读
     */
    fun loadOrdersSeller(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.getOrdersSeller(map)
                .catch { it.printStackTrace() }
                .collect {
                    // Any emitted value, whatever its content, only signals ordersRefreshed. A
                    // failure is printed and signals nothing.
                    ordersRefreshed.postValue(Unit)
                }
        }
    }
}
