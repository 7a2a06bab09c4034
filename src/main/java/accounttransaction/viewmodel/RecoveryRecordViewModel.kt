/*
 * Loads paged recovery records and, separately, a statistics object that observers read from
 * recordStatistics. fetchPage sends only the common params and the page number. refresh is not
 * overridden, so statistics load only when loadRecordStatistics is called explicitly.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.RecoveryRecordBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.PublicParams
import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 回收记录ViewModel
 * 使用 BasePageLoadViewModel 实现分页加载
 */
class RecoveryRecordViewModel : BasePageLoadViewModel<RecoveryRecordBean>() {

    val api = AccountTransactionService.create()

    val recordStatistics = MutableLiveData<RecoveryRecordStatisticsBean?>()

    /**
     * 获取回收记录统计数据
     */
    fun loadRecordStatistics() {
        viewModelScope.launch {
            val params = PublicParams.build(context = getContext())

            api.getRecoveryStatistics(params)
                .catch {
                    // A failure is not reported. It replaces any earlier statistics with null,
                    // which observers cannot tell apart from a null result.
                    recordStatistics.value = null
                }
                .collect { result ->
                    recordStatistics.value = result
                }
        }
    }

    /**
     * 实现基类方法：加载分页数据
     */
    override suspend fun fetchPage(): Flow<List<RecoveryRecordBean>?> {
        val params = PublicParams.build(context = getContext())
        // No page size or type filter is sent for this list.
        params["pageNum"] = page

        return api.getRecoveryRecords(params)
    }
}
