/*
 * Loads report reasons, submits reports and updates the user's contact through the repository's
 * flows, exposing results as LiveData. Each call runs in viewModelScope, collects one flow, and
 * catches upstream errors so a failure does not cancel the scope.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.SystemUserCache
import app.repo.AppDetailsRepository
import app.util.AppLog
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppReportVM : BaseViewModel2() {

    private val apiService by lazy { AppDetailsRepository() }

    val reasonList = MutableLiveData<List<ReportReasonEntity>>()
    val reportSuccess = MutableLiveData<Boolean>()

    fun modifyContact(contactNew: String?) {
        viewModelScope.launch {
            val map = PublicParams.addPublicParams(BaseApplication.context)
            // With no cached user, an empty token is sent.
            val token = SystemUserCache.getUserInfo()?.token ?: ""
            map["token"] = token
            // A null contact is sent as an empty string, but the cache below stores the raw null.
            map["contact"] = contactNew ?: ""
            apiService
                .updateContact(map).catch { e ->
                    e.printStackTrace()
                }.collect {
                    // Runs only for emitted values, so a failed request leaves the cached contact
                    // unchanged.
                    SystemUserCache.setContactInformation(contactNew)
                    AppLog.logInfo("用户联系方式已更新~")
                }
        }
    }

    fun reaSonList(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService
                .loadReasonList(map).catch { e ->
                    e.printStackTrace()
                }.collect {
                    // On failure nothing is posted, so observers keep the previous list.
                    reasonList.value = it
                }
        }
    }

    fun userReport(map: Map<String, Any>) {
        viewModelScope.launch {
            apiService
                .report(map).catch { e ->
                e.printStackTrace()
                handleException(e)
                // Lets observers tell a failed report from no result yet.
                reportSuccess.value = false
            }.collect {
                reportSuccess.value = true
            }
        }
    }

}
