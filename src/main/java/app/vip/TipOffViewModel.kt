/*
 * Loads report reasons and submits a report through the shared TipOffRepository, exposing each
 * result as LiveData for the UI to observe. Both calls collect a flow in viewModelScope, so
 * collection stops when the ViewModel is cleared.
 */
package app.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import repository.TipOffRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TipOffViewModel: BaseViewModel2() {
    private val repository = TipOffRepository.getInstance()

    val reasonList = MutableLiveData<List<ReportReasonEntity>>()
    val reportResult = MutableLiveData<Any>()

    fun fetchReasonList(map: Map<String, Any?>) {
        viewModelScope.launch {
            // A failed reason load is only logged, so reasonList keeps its previous value.
            repository.loadReasons(map)
                .catch { e -> e.printStackTrace() }
                .collect {
                    // postValue delivers on the main thread and may merge quick successive
                    // emissions into the latest one.
                    reasonList.postValue(it)
                }
        }
    }

    fun submitTipOff(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.reportTipOff(map)
                .catch { e ->
                    e.printStackTrace()
                    // Unlike fetchReasonList, a failed report is shown (showError) besides the
                    // stack trace, so the user sees it; reportResult is not posted on failure.
                    showError(e)
                }
                .collect {
                    // Each value the report flow emits is posted as is, untyped.
                    reportResult.postValue(it)
                }
        }
    }
}
