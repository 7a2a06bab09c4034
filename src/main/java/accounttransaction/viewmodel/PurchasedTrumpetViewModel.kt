/*
 * Loads a paged list of purchased records and a separate statistics summary, both filtered by the
 * same type value, which callers set before loading. fetchPage adds the page number, a fixed page
 * size of 10 and type to the common params and returns the service flow to the base class. refresh
 * signals completeEvent, runs the base refresh, then reloads statistics, so the list and the
 * totals are requested together.
 */
package accounttransaction.viewmodel

import kotlinx.coroutines.flow.Flow
import com.torvenix.accounttransaction.bean.InAuditBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounttransaction.api.AccountTransactionService
import app.base.BasePageLoadViewModel
import app.util.AmountFormatter
import app.util.AppInfo2
import app.util.PublicParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 已买到交易记录ViewModel
 * 使用 BasePageLoadViewModel 实现分页加载
 */
class PurchasedTrumpetViewModel : BasePageLoadViewModel<InAuditBean>() {

    private val api = AccountTransactionService.create()

    var type = 0
    @JvmField val childUserCount = MutableLiveData<String>()
    @JvmField var recordText = MutableLiveData<String>()
    @JvmField val expensesText = MutableLiveData<String>()
    val completeEvent = MutableLiveData<Unit>()

    /**
     * 获取已买到统计数据
     */
    fun loadAlreadyPurchasedStatistics() {
        viewModelScope.launch {
            val params = PublicParams.build(context = getContext())
            // type is read when the coroutine runs, so it must be set before this call.
            params["type"] = type

            api.getPurchasedStatistics(params)
                .catch { showError(it) }
                .collect { result ->
                    childUserCount.value = result?.totalChildUserId?.toString() ?: ""
                    // The minus sign is always prepended, and the possibly null amount goes to the
                    // formatter as it is.
                    expensesText.value = "-" + AmountFormatter.centsToYuanTwoDecimals(result?.totalExpensesAmount)
                }
        }
    }

    /**
     * 实现基类方法：加载分页数据
     */
    override suspend fun fetchPage(): Flow<List<InAuditBean>?> {
        val params = PublicParams.build(context = getContext())
        params["pageNum"] = page
        params["pageSize"] = 10
        params["type"] = type

        return api.getPurchasedList(AppInfo2.resolveChannel(getContext()), params)
    }

    /**
     * 重写刷新，同时刷新统计数据
     */
    override fun refresh() {
        // Setting value rather than posting it means refresh must be called on the main thread.
        completeEvent.value = Unit
        super.refresh()
        loadAlreadyPurchasedStatistics()
    }
}
