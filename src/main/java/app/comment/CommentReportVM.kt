/*
 * Backs a comment-report screen: each of the three methods launches on viewModelScope, collects a
 * repository Flow and pushes its emissions into the matching LiveData for observers. Failures are
 * caught and printed, so a failed call leaves its LiveData unchanged; only report also shows a
 * toast.
 */
package app.comment

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.ToastUtils
import com.torvenix.pellanix.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommentReportVM : BaseViewModel2() {

    /**
     * Created on first access by any method, then shared by all three calls.
     */
    val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    val reportDetails: MutableLiveData<ReportDetailsInfo> = MutableLiveData()
    val reasonList: MutableLiveData<List<ReportReasonEntity>> = MutableLiveData()
    /**
     * Carries no data; each emission only signals that the report Flow emitted a value.
     */
    val reportResult: MutableLiveData<Unit> = MutableLiveData()


    fun loadReasonList(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.loadReasonList(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    reasonList.value = it
                }

        }
    }

    fun report(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.report(map)
                .catch {
                    it.printStackTrace()
                    // Shows a toast only for an ApiException with a non-empty errorMsg; other
                    // failures only print a stack trace.
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                    }
                }
                .collect {
                    reportResult.value = Unit
                }

        }
    }

    fun loadReportDetails(map: Map<String, Any?>) {
        viewModelScope.launch {
            repository.reportDetails(map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // Setting value directly works because collect runs in viewModelScope, which
                    // uses the main dispatcher.
                    reportDetails.value = it
                }

        }
    }
}
