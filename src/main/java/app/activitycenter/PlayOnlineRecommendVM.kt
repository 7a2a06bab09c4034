/*
 * Turns two repository flows into LiveData. Each call returns a new LiveData and starts a
 * coroutine that copies every emitted value into it, or sets null if the flow fails. Observers
 * must therefore treat null as an error.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.IndicatorRepository
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PlayOnlineRecommendVM : BaseViewModel2()  {
    /**
     * Built on first use and shared by both methods.
     */
    private val repository : IndicatorRepository by lazy { IndicatorRepository() }

    fun getCommonList(params: Map<String, Any>): MutableLiveData<List<AppInfoEntity?>?> {
        val liveData = MutableLiveData<List<AppInfoEntity?>?>()
        // viewModelScope runs on the main thread, so setting value directly is allowed. The
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.fetchCommonList(params).catch {
                liveData.value = null
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }
    fun getHomeData(params: Map<String, String?>): MutableLiveData<DataHomeContentBean?> {
        val liveData = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            repository.fetchHomeData("appH5gameHome", params)
                .catch {
                    // Unlike getCommonList, this method also passes errors to handleError before
                    // observers get null.
                    handleError(it)
                    liveData.value = null
                }
                .collect {
                    liveData.value = it
                }
        }
        return liveData
    }
}
