/*
 * Loads the open-service date tabs and the open-service list through the repository, each call
 * returning its own LiveData that gets the result later. Both loaders collect a repository flow in
 * viewModelScope, so work stops when the view model is cleared; on any error they call handleError
 * and post null, so observers must accept a null list.
 */
package app.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OpenServiceListVM : BaseViewModel2() {

    /**
     * Created on first use and then shared by both loaders.
     */
    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * 获取开服日期tab
     *
     * @param map Map<String, Any>
     * @return MutableLiveData<List<OpenServiceTimeEntity>>
     */
    fun loadDateTabs(map: Map<String, Any>): MutableLiveData<List<OpenServiceTimeEntity>> {
        val liveData = MutableLiveData<List<OpenServiceTimeEntity>>()
        viewModelScope.launch {
            repository.fetchDateTabs(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect { response ->
                liveData.postValue(response)
            }
        }
        // Returned before the coroutine finishes, so it starts empty, and each call makes a
        // separate instance.
        return liveData
    }

    /**
     * 获取开服列表
     *
     * @param map Map<String, Any>
     * @return MutableLiveData<List<AppInfoEntity>>
     */
    fun loadOpenServiceList(map: Map<String, Any>): MutableLiveData<List<AppInfoEntity>> {
        val liveData = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repository.fetchOpenServiceList(map).catch {
                handleError(it)
                liveData.postValue(null)
            }.collect { response ->
                liveData.postValue(response)
            }
        }
        return liveData
    }
}
