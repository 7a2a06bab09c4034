/*
 * Loads the tag list for the item identified by AppConfig.kCounter and publishes it through the
 * tags LiveData. Common request parameters are built first and the id is added to them. The
 * repository flow is then collected in viewModelScope, so collection stops when the view model is
 * cleared.
 */
package sydador.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class AddTagsViewModel : BaseViewModel2() {
    val repository: AppDetailsRepository by lazy { AppDetailsRepository() }

    val tags: MutableLiveData<List<GameTagsInfo>?> = MutableLiveData()

    fun loadGameTags() {
        val params = PublicParams.getPublicParams(BaseApplication.baseApplication)
        params["id"] = AppConfig.kCounter
        viewModelScope.launch {
            repository.getGameTags(params)
                .catch {
                    // A failed request posts null, so observers see the failure as a missing list
                    // rather than an empty one.
                    this@AddTagsViewModel.tags.value = null
                }
                .collect { list ->
                    this@AddTagsViewModel.tags.value = list
                }
        }
    }
}
