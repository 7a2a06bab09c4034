/*
 * Backs a screen of listings under review. It pages through them via fetchPage, loads report
 * reasons into reasons and cancels a consignment, with errors going to showError. reason and
 * cancelSale launch in viewModelScope, so their results arrive after the call returns.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.InAuditBean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InAuditViewModel : BasePageLoadViewModel<InAuditBean>() {
    val service: AccountTransactionService = AccountTransactionService.getInstance()

    /**
     * One instance serves every cancelSale call, so observers may see the id of whichever
     * cancellation succeeded last.
     */
    private val cancelSaleResult: MutableLiveData<Int> = MutableLiveData()
    val reasons = MutableLiveData<List<ReportReasonEntity>>()

    /**
     * 举报原因集合请求加载
     */
    fun reason() {
        val map: MutableMap<String, Any> = PublicParams.getPublicParams(getContext())
        // The module key is added on top of the common request parameters.
        map["module"] = "ACCOUNT_TRANSACTION"
        viewModelScope.launch {
            service.getReportReasons(map)
                    .catch { showError(it) }
                    .collect {
                        reasons.value = it
                    }
        }
    }

    // Loads one page of the listings that are still under review
    override suspend fun fetchPage(): Flow<List<InAuditBean>?> {
        val map: MutableMap<String, Any> = PublicParams.getPublicParams(getContext())
        // The page number comes from the base class; fetchPage reads it but never moves it.
        map["pageNum"] = this@InAuditViewModel.page
        return service.getInAuditList(map)
    }

    /**
     * 取消会员寄售
     */
    fun cancelSale(map: Map<String, Any>, id: Int): LiveData<Int> {
        viewModelScope.launch {
            service.cancelSale(map)
                .catch { showError(it) }
                .collect {
                    // Posts the caller's id only on success; a failed request posts nothing.
                    LiveDataUtils.setValue(id, cancelSaleResult)
                }
        }
        return cancelSaleResult
    }

}
