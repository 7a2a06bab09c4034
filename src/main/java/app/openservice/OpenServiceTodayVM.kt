/*
 * Loads today's open-service data through the repository into a LiveData created per call. The
 * flow is collected in viewModelScope; an error goes to handleError and then a null value is
 * posted, which observers must treat as a failed load.
 */
package app.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTodayEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OpenServiceTodayVM : BaseViewModel2() {

    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * 获取今日开服列表
     *
     * @param map Map<String, Any>
     * @return MutableLiveData<OpenServiceTodayEntity>
     */
    fun loadTodayList(map: Map<String, Any>): MutableLiveData<OpenServiceTodayEntity> {
        val liveData = MutableLiveData<OpenServiceTodayEntity>()
        viewModelScope.launch {
            repository.fetchTodayList(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect { response ->
                liveData.postValue(response)
            }
        }
        // Handed back at once; the value arrives when the flow emits.
        return liveData
    }
}
