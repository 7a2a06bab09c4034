/*
 * Fetches home content from a caller-given URL and query map through a lazily created
 * HomeRepository. It publishes the data list of the first template to amwayWallData.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeAmwayWallViewModel: BaseViewModel2() {

    private val lazyRepository = lazy {
        HomeRepository()
    }

    private val repository by lazyRepository

    var amwayWallData = MutableLiveData<List<BmHomeAppInfoEntity>>()

    fun loadAmwayWall(url: String?, map: Map<String, String>) {
        viewModelScope.launch {
            repository.fetchHomeContent(url ?: "", map)
                .catch {
                    it.printStackTrace()
                    // A failure prints its stack trace and publishes null, the same value that a
                    // response without templates yields below.
                    amwayWallData.value = null
                }.collect {
                    amwayWallData.value = it?.templates?.firstOrNull()?.data
                }
        }
    }
}
