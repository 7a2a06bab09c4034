/*
 * Loads AppInfoEntity lists in two ways: getCommonList pushes a single result into the shared
 * commonList, while fetchPage supplies pages to BasePageLoadViewModel's paging.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.CommonRepository
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppCommonVM : BasePageLoadViewModel<AppInfoEntity>() {
    val commonList = MutableLiveData<List<AppInfoEntity>>()
    var page2 = 1
    var params: MutableMap<String, Any> = HashMap()

    private val repository by lazy { CommonRepository() }

    fun getCommonList(
        params: Map<String, Any>
    ) {
        viewModelScope.launch {
            // Reads the passed map, not the params field, so it leaves paging state untouched.
            repository.fetchCommonList(params)
                .catch { errorMsg ->
                    handleError(errorMsg)
                    // Null tells commonList observers that the load failed.
                    commonList.value = null
                }
                .collect { data ->
                    commonList.value = data
                }
        }
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        // Overwrites pageNum in the reused params map on every page, e.g. page 3 is sent as "3";
        // other entries stay as set.
        params.put("pageNum", page.toString())
        return repository.fetchCommonList(params)
    }

}
