/*
 * Loads a list page by page. refresh resets page to 1 and loadMore advances it, and both call
 * load, which collects the subclass's loadData flow in viewModelScope. Page 1 results go to
 * listData, and later non-empty pages go to appendData. hasMore shows whether the page was full,
 * and failures post their message to errorMessage.
 */
package accounttransaction.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 处理列表类型加载的基类
 */
abstract class BaseListViewModel<T> : BaseViewModel() {

    val resources: Resources = context.resources


    /**
     * 主动获取的单页数据
     */
    val listData = MutableLiveData<List<T>>()

    val appendData = MutableLiveData<List<T>>()

    /**
     * 是否有更多数据
     */
    val hasMore = MutableLiveData<Boolean>()

    /**
     * 请求失败
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * 当前页
     */
    var page = 1

    private var pageSize = 10

    private var loading = false

    /**
     * 加载数据，实现类对该方法根据需要进行重写
     */
    abstract suspend fun loadData(): Flow<List<T>?>

    /**
     * 调用该方法进行刷新
     */
    open fun refresh() {
        page = 1

        load()
    }

    /**
     * 调用该方法进行加载更多
     */
    open fun loadMore() {
        // page only advances while no load is running, so a call made mid-load requests the same
        // page again instead of skipping one.
        if (!loading) {
            ++page
        }

        load()
    }

    /**
     * 处理常规数据请求
     */
    private fun load() {
        loading = true
        viewModelScope.launch {

            val flow = loadData()

            flow.catch {
                it.printStackTrace()
                errorMessage.postValue(it.message)
            }.collect {
                if (it != null) {
                    if (page == 1) {
                        loading = false
                        listData.postValue(it)
                    } else {
                        loading = false
                        //有新数据再显示
                        if (!it.isEmpty()) {
                            appendData.postValue(it)
                        }
                    }
                    // With pageSize 10, a 10-item page sets true and a 9-item page sets false.
                    hasMore.setValue(it.size >= pageSize)
                }
            }
        }
    }
}
