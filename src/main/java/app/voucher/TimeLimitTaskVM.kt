/*
 * Fetches a task list for observers: limitTask starts a coroutine in viewModelScope that collects
 * the repository's flow built from the given parameter map, posting each emitted list to
 * limitTasks and any upstream failure's message to errorMessage.
 */
package app.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

//限时任务
class TimeLimitTaskVM : BaseViewModel2() {

    val limitTasks = MutableLiveData<List<LimitTaskInfo>>()
    val errorMessage = MutableLiveData<String>()

    // 惰性初始化 Repository
    private val repository by lazy { AppDetailsRepository() }

    fun limitTask(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.limitTask(map)
                .catch { e ->
                    e.printStackTrace()
                    // The catch operator only sees exceptions from the upstream flow; the message
                    // may be null, which then reaches observers as a null value.
                    errorMessage.value = e.message
                }
                .collect { tasks ->
                    limitTasks.value = tasks
                }
        }
    }
}
