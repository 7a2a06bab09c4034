/*
 * Fetches home content from a caller-supplied URL and parameters through a lazily built
 * HomeRepository. It exposes only the first template's data list as hotClassifyData.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeHotClassifyViewModel : BaseViewModel2() {

    private val lazyRepository = lazy {
        HomeRepository()
    }

    private val repository by lazyRepository

    var hotClassifyData = MutableLiveData<List<BmHomeAppInfoEntity>>()

    fun loadHotClassify(url: String?, map: Map<String, String>) {
        viewModelScope.launch {
            // A null url is sent as an empty string rather than skipping the request.
            repository.fetchHomeContent(url ?: "", map)
                .catch {
                    it.printStackTrace()
                    // An error and a response with no templates both leave hotClassifyData null.
                    hotClassifyData.value = null
                }.collect {
                    hotClassifyData.value = it?.templates?.firstOrNull()?.data
                }
        }
    }
}
