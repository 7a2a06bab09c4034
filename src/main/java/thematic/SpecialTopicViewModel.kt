/*
 * Loads one page of a layout page's topics through the repository and exposes it as LiveData. Each
 * call starts its own coroutine and returns a new LiveData, so the caller must observe the object
 * that call returned.
 */
package thematic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.thematic.TopicEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The topics list: one page of the layout page [pageCode]'s topics (null when the request fails). */
class SpecialTopicViewModel : BaseViewModel2() {

    private val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    fun getTopics(pageCode: String, params: Map<String, Any>): MutableLiveData<TopicEntity?> {
        val liveData = MutableLiveData<TopicEntity?>()
        viewModelScope.launch {
            // The flow is built and collected inside the coroutine, so nothing is requested until
            // getTopics is called.
            repository.getTopics(pageCode, params).catch {
                handleError(it)
                // Null tells the observer that the request failed, after handleError has dealt
                // with the error.
                liveData.postValue(null)
            }.collect {
                liveData.postValue(it)
            }
        }
        return liveData
    }
}
