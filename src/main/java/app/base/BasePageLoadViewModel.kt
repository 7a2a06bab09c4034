/*
 * Drives paged loading: load collects the subclass's fetchPage flow and routes each result to
 * LiveData according to whether page is the first one. On page 1, a non-empty list goes to
 * pageData, a null or empty one fires emptyEvent, and a failure sets errorMessage. On later pages,
 * an empty result fires noMoreEvent and a failure fires loadMoreFailedEvent. refresh resets page
 * to 1, while loadNextPage advances it only after a successful load, so a failed page is requested
 * again.
 */
package app.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 *加载分页数据viewmodel基类
 *通用逻辑:
 * 1.加载数据
 * 2.Flow数据源
 * 3.根据页码是否第一页来发送数据 还是 错误数据还是空数据
 */
abstract class BasePageLoadViewModel<T>(): BaseViewModel2() {

    /**
     * This is read at construction, so BaseApplication.baseApplication must already be assigned,
     * or creating the view model throws.
     */
    private val appContext: Application = BaseApplication.baseApplication

    fun getContext(): Application {
        return appContext
    }
    /**
     * Set when a later page fails and cleared by every successful emission; loadNextPage checks it
     * to retry the same page number.
     */
    private var hasLoadFailed = false


    /** 分页数据源 及相关数据 */

    val pageData = MutableLiveData<List<T>?>()
    val errorMessage = MutableLiveData<String?>()
    val emptyEvent = MutableLiveData<Unit>()
    val noMoreEvent = MutableLiveData<Unit>()
    val loadMoreFailedEvent = MutableLiveData<Unit>()
    val hasMoreData = MutableLiveData<Boolean?>()

    /**
     * 当前页
     */

    var page: Int = 1
    fun load (){
        viewModelScope.launch {
            fetchPage()
                .catch {
                    it.printStackTrace()

                    if(page == 1){
                        if (it is ApiException) {
                            errorMessage.value = it.errorMsg
                        }else{
                            errorMessage.value = appContext.getString(R.string.the_system_busy)
                        }

                    }else{
                        hasLoadFailed = true
                        loadMoreFailedEvent.value = Unit
                    }
                }
                .collect {
                    when {
                        page == 1 -> {
                            hasLoadFailed = false
                            when {
                                !it.isNullOrEmpty() -> {
                                    pageData.value = it
                                }
                                else -> {
                                    emptyEvent.value = Unit
                                }
                            }
                        }
                        else -> {
                            hasLoadFailed = false
                            when {
                                !it.isNullOrEmpty() -> {
                                    // pageData holds only this page's items, not a list
                                    // accumulated across pages.
                                    pageData.value = it
                                }
                                else -> {
                                    noMoreEvent.value = Unit
                                }
                            }
                        }
                    }

                    it?.apply {
                        // A page of 10 or more items counts as possibly having more, so 10 gives
                        // true and 7 gives false; a null result leaves hasMoreData unchanged.
                        hasMoreData.postValue(this.size >= 10)
                    }
                }
        }
    }

    abstract suspend fun fetchPage(): Flow<List<T>?>

    open fun loadNextPage() {
        if (!hasLoadFailed) {
            page++
        }
        load()
    }

    open fun refresh() {
        page = 1
        load()
    }

}
