/*
 * Fetches game categories and tag collections from ThreeClassificationRepo and keeps the latest
 * results in LiveData that callers read through the getters. Each loader launches a coroutine in
 * viewModelScope and stores every emitted value. Any flow error resets that LiveData to null, so
 * observers cannot tell a failure from a null result.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.ThreeClassificationRepo
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CommonGameCategoryViewModel: BaseViewModel2() {

    private val service: ThreeClassificationRepo by lazy { ThreeClassificationRepo() }

    private val categoryList = MutableLiveData<List<GameCategoryEntity>?>()

    private val tagList = MutableLiveData<FilterCriteriaCollectionEntity?>()

    private val tagListByCategory = MutableLiveData<FilterCriteriaCollectionEntity?>()


    fun loadCustomCategory(map: Map<String, Any>) {
        // Assigning value directly works because viewModelScope dispatches on the main thread.
        viewModelScope.launch {
            service.customCategory(map)
                .catch { it.printStackTrace()
                    categoryList.value = null
                }
                .collect {
                    // Null entries are dropped from the list, and a null response stays null.
                    categoryList.value = it?.filterNotNull()
                }
        }
    }

    fun loadGameTagList(map: Map<String, Any>) {
        viewModelScope.launch {
            service.gameTagList(map)
                .catch {
                    tagList.value = null
                }
                .collect {
                    tagList.value = it
                }
        }
    }

    /**
     * Makes the same repo call as loadGameTagList but stores the result separately, so
     * per-category tags never overwrite the general tag list.
     */
    fun loadGameTagListByCategory(map: Map<String, Any>) {
        viewModelScope.launch {
            service.gameTagList(map)
                .catch {
                    tagListByCategory.value = null
                }
                .collect {
                    tagListByCategory.value = it
                }
        }
    }

    fun getTagListByCategory() = tagListByCategory

    fun getCategoryList() = categoryList

    fun getTagList() = tagList


}
