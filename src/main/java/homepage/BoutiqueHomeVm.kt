/*
 * Wraps the repository's ad-list flow in LiveData: each call launches a viewModelScope coroutine
 * that sets every emitted value, or null after an error.
 */
package homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repo.HomeRepository
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BoutiqueHomeVm : HomeBaseVM() {
    /** 仓储对象：延迟初始化 */
    private val repository: HomeRepository by lazy { HomeRepository() }

    /**
     * 无限滚动-list 精品推荐列表
     */
    fun getInfiniteAdvList(params: Map<String, String>): MutableLiveData<AdvListEntity> {
        val data = MutableLiveData<AdvListEntity>()
        // Collection is cancelled when the view model is cleared.
        viewModelScope.launch {
            repository.getAdvList(params).catch {
                handleError(it)
                data.value = null
            }.collect {
                data.value = it
            }
        }
        // Returned at once; values arrive later.
        return data
    }
}
