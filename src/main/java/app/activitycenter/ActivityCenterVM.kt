/*
 * Runs two repository requests in viewModelScope and hands each result to the UI through a new
 * MutableLiveData that is returned at once. A failure goes to handleError and posts null, so
 * observers must read null as an error.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ActivityCenterVM : BaseViewModel2() {

    /**
     * Built on first use, then shared by both requests.
     */
    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    /**
     * 获取活动
     */
    fun activityList(map: Map<String, Any?>): MutableLiveData<List<ActivityEntity>?> {
        val data = MutableLiveData<List<ActivityEntity>?>()
        viewModelScope.launch {
            repository.getActivityList(map)
                .catch { e: Throwable ->
                    handleError(e)
                    // setValue must run on the main thread, which viewModelScope's default
                    // dispatcher provides.
                    data.setValue(null)
                }.collect { value: List<ActivityEntity>? -> data.setValue(value) }
        }
        // Returned before the request finishes, so callers must observe it rather than read it
        // now.
        return data
    }

    /**
     * 取消红点
     */
    fun redPointCancel(map: Map<String, Any?>): MutableLiveData<String?> {
        val data = MutableLiveData<String?>()
        viewModelScope.launch {
            repository.cancelRedPoint(map)
                .catch({ e: Throwable ->
                    handleError(e)
                    data.setValue(null)
                }).collect {
                    data.setValue(it)
                }
        }
        return data
    }

}
