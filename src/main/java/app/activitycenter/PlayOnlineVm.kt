/*
 * Loads page indicators, game categories and filter tags from two repositories and exposes them as
 * LiveData. Each loader collects a repository flow in a viewModelScope coroutine, so collection
 * stops when the ViewModel is cleared. Failures are caught in the flow and published as null, so
 * observers must treat null as a failed load. The category and tag loaders write into shared
 * fields, so a later call overwrites an earlier result.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.IndicatorRepository
import app.repo.ThreeClassificationRepo
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 在线玩页面的 ViewModel：加载指标、游戏分类和筛选标签数据
 */
class PlayOnlineVm : BaseViewModel2(){

    private val indicatorRepository: IndicatorRepository by lazy {
        IndicatorRepository()
    }

    val categoryRepository: ThreeClassificationRepo by lazy {
        ThreeClassificationRepo()
    }

    val gameCategoryList = MutableLiveData<List<GameCategoryEntity>>()
    val filterCriteria = MutableLiveData<FilterCriteriaCollectionEntity>()

    /**
     * 获取页面指标数据，失败时发出 null
     */
    fun categoryList(pageCode: String): MutableLiveData<BmIndicatorEntity> {
        // Each call builds a new LiveData, so the caller must observe the instance returned by
        // that call.
        return MutableLiveData<BmIndicatorEntity>().apply {
            viewModelScope.launch {
                // catch and collect run in viewModelScope's main-thread context, which is why
                // value can be set directly.
                indicatorRepository.getIndicator(pageCode)
                    .catch { e ->
                        // 统一异常处理
                        handleError(e)
                        value = null
                    }
                    .collect { data ->
                        value = data
                    }
            }
        }
    }

    /**
     * 获取游戏分类数据
     */
    fun customCategory(map: Map<String, Any>) {
        viewModelScope.launch {
            // Null entries are dropped, so [a, null, b] is published as [a, b], while a null list
            // stays null.
            categoryRepository.customCategory(map)
                .catch { e ->
                    e.printStackTrace()
                    gameCategoryList.value = null
                }
                .collect { data ->
                    gameCategoryList.value = data?.filterNotNull()
                }
        }
    }

    /**
     * 获取游戏标签列表
     */
    fun gameTagList(map: Map<String, Any>) {
        viewModelScope.launch {
            categoryRepository.gameTagList(map)
                .catch {
                    // The exception is not logged or passed to handleError, so null is the only
                    // sign of failure.
                    filterCriteria.value = null
                }
                .collect { data ->
                    filterCriteria.value = data
                }
        }
    }
}
