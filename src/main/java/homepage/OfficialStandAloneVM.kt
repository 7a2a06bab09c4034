/*
 * Two loaders each create a fresh LiveData, collect a repository flow in viewModelScope, and set
 * each emitted value, or null after passing any error to handleError. Each call starts its own
 * collection and returns its own LiveData.
 */
package homepage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppRepository
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class OfficialStandAloneVM : BaseViewModel2() {

    /**
     * Created on first use, then shared by both loaders.
     */
    private val repository by lazy { AppRepository() }

    fun getAnotherAppDataList(page: Int, params: Map<String, String>): MutableLiveData<List<AppInfoEntity>> {
        val result = MutableLiveData<List<AppInfoEntity>>()
        viewModelScope.launch {
            repository.fetchAnotherAppData(params)
                .catch {
                    handleError(it)
                    // Null marks a failure, so observers must accept a null list.
                    result.value = null
                }
                .collect {
                    result.value = it
                }
        }
        // Returned before the flow emits, so results only reach observers.
        return result
    }


    /**
     * 获取单机数据
     */
    fun getStandAloneData(
        pageCode:String,params: Map<String, String>
    ): MutableLiveData<DataHomeContentBean> {
        val result = MutableLiveData<DataHomeContentBean>()
        viewModelScope.launch {
            repository.getStandAloneData(pageCode,params)
                .catch {
                    handleError(it)
                    // Same failure convention as the list loader.
                    result.value = null
                }
                .collect {
                    result.value = it
                }
        }
        return result
    }

}
