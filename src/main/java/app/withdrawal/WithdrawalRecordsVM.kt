/*
 * Loads withdrawal records page by page and runs cancel, mark-as-read and total-amount requests
 * against `CardApi`, each inside `viewModelScope`. Results go out through LiveData fields or the
 * local key-value store, not as return values. Cancel, read and summary each start a separate
 * coroutine, so repeated calls can overlap.
 */
package app.withdrawal

import kotlinx.coroutines.flow.Flow
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.login.CardApi
import app.util.KvStore
import app.util.PublicParams
import accounttransaction.viewmodel.PageParamsUtil
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalRecordsVM : BasePageLoadViewModel<WithdrawalRecordEntity>() {
    val repository by lazy { CardApi() }
    val totalAmount = MutableLiveData<TotalWithdrawalAmountEntity?>()
    val unreadStatus = MutableLiveData<Boolean?>()

    // Loads one page of records, 10 per page
    override suspend fun fetchPage(): Flow<List<WithdrawalRecordEntity>?> =
        repository.fetchRecords(
            PublicParams.buildParams(getContext()).also {
                // The page number comes from the base class's `page`, and the size is passed as
                // the string "10" under `pageSize`.
                PageParamsUtil.addPageParams(page, it, "pageNum", "pageSize", "10")
            }
        )

    fun withdrawalCancel(params: Map<String, Any?>) {
        viewModelScope.launch {
            repository.withdrawalCancel(params)
                .catch { handleError(it) }
                .collect {
                    // The emitted value is ignored. A failure goes to `handleError` and leaves
                    // `unreadStatus` unchanged.
                    unreadStatus.value = true
                }
        }
    }

    // Resets the locally stored unread count once the records are marked as read
    fun withdrawalRead(params: Map<String, Any?>) {
        viewModelScope.launch {
            // Failures are only printed, so the stored unread count keeps its old value.
            repository.withdrawalRead(params)
                .catch { it.printStackTrace() }
                .collect {
                    KvStore.putValue("withdrawal_unread_num", 0)
                    Log.i("Demo.Dev", "已读~~~")
                }
        }
    }

    fun loadRecordSummary() {
        // The params are built before the coroutine starts.
        val params = PublicParams.buildParams(getContext())
        viewModelScope.launch {
            // Each emission, null included, replaces `totalAmount`.
            repository.loadRecordSummary(params)
                .catch { it.printStackTrace() }
                .collect { totalAmount.value = it }
        }
    }
}
