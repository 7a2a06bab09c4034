/*
 * Loads home-page content into one shared LiveData and writes template lists to a local cache.
 * Each loadHomeData call feeds the same homeData, so anyone observing getHomeData sees every
 * reload, including null after a failure.
 */
package homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.cache.CacheManager
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.Serializable

class NewTourHomeVm : BaseViewModel2() {

    private val repository: HomeRepository by lazy { HomeRepository() }

    /**
     * Overlapping loads can finish in any order, and the last value set wins.
     */
    private val homeData = MutableLiveData<DataHomeContentBean>()

    fun loadHomeData(type: String, params: Map<String, Any?>) {
        viewModelScope.launch {
            repository.getHomeData(type, params).catch {
                handleError(it)
                homeData.value = null
            }.collect {
                homeData.value = it
            }
        }
    }

    fun getHomeData(): MutableLiveData<DataHomeContentBean> = homeData

    /** 将模板数据写入本地缓存 */
    fun saveCacheData(
        context: Context,
        gameLibraryCache: String,
        data: List<BmHomeNewTemplates?>
    ) {
        viewModelScope.launch {
            val cache = CacheManager.getInstance(context)
            // The cast requires the runtime list to be Serializable; otherwise it throws
            // ClassCastException inside the coroutine.
            cache.put(gameLibraryCache, data as Serializable)
        }
    }
}
