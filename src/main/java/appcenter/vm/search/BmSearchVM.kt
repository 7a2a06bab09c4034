/*
 * Fetches keyword search results into appList and reports unsearched terms, each by collecting a
 * repository flow in a coroutine that handles failure instead of throwing.
 */
package appcenter.vm.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.CommonRepository
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class BmSearchVM : BaseViewModel2() {
    private val repository by lazy { CommonRepository() }

    val appList = MutableLiveData<List<AppInfoEntity>>()

    private val getRepository: CommonRepository
        get() = repository

    fun getKeyWord(params: MutableMap<String, Any>) {
        // Mutates the caller's map in place and overwrites any dataId it already held.
        params["dataId"] = "2077"
        viewModelScope.launch {
            getRepository.fetchKeyWord(params)
                .catch {
                    handleError(it)
                    // Observers get null on failure, not the previous list, so they must handle
                    // null.
                    appList.value = null
                }
                .collect {
                    appList.value = it
                }
        }
    }

    fun reportUnSearch(map: Map<String,Any>){
        // Runs outside viewModelScope, so the report continues after this view model is cleared;
        // its outcome is only logged.
        GlobalScope.launch {
            getRepository.reportUnSearch(map)
                .catch {
                    it.printStackTrace()
                    Log.i("Jordan.Lee","搜索词上报失败："+it.message)
                }
                .collect {
                    Log.i("Jordan.Lee","搜索词上报成功")
                }
        }
    }
}
