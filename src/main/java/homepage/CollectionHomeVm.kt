/*
 * Turns the repository's topics-list flow into LiveData, with one fresh holder per request, so
 * callers must observe the instance each call returns.
 */
package homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CollectionHomeVm : HomeBaseVM() {

    /** 仓储对象：延迟初始化 */
    private val repository: HomeRepository by lazy { HomeRepository() }
    /**
     * 无限滚动--list 游戏合集列表
     */
    fun getInfiniteTopicsList(params: Map<String, String>): MutableLiveData<DataHomeContentBean?> {
        val data = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            repository.getTopicsList(params).catch {
                handleError(it)
                // Failures reach handleError first, then observers get null and must treat it as a
                // failed load.
                data.value = null
            }.collect {
                data.value = it
            }
        }
        return data
    }
}
