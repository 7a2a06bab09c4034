/*
 * Loads a list one page at a time from a caller-supplied Flow and posts each outcome to liveData
 * as a PagingResult. refresh cancels any running request and restarts at page 1. loadNextPage
 * advances the page unless a request is still running or the last page failed. Page 1 maps to
 * refresh result types and later pages map to load-more types.
 */
package app.base

import accounttransaction.viewmodel.MapUtils
import androidx.lifecycle.MutableLiveData
import app.util.RequestParams
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * @param scope 协程作用域
 * @param pageSize 每页数量
 * @param request 请求
 */
class PagingRequestController<T>(
    private val scope: CoroutineScope,
    private val pageSize: Int = 10,
    private val request: suspend (params: Map<String, Any?>) -> Flow<List<T>?>?
) {

    val liveData: MutableLiveData<PagingResult<T>> = MutableLiveData()

    var pageNum = 1

    /**
     * Set true only when a page after the first fails, so the next loadNextPage repeats that page
     * number. Any successful emission clears it.
     */
    private var loading = false

    private var job: Job? = null

    fun load() {
        // Copied before launching, so the result type matches the page that was requested even if
        // pageNum changes while the request runs.
        val page = pageNum
        job = scope.launch {
            val params = RequestParams.RequestParamsBuilder.build(BaseApplication.baseApplication)
            MapUtils.put(page, params, "pageNum")
            MapUtils.put(pageSize, params, "pageSize")
            // A null Flow emits nothing and leaves liveData unchanged. liveData.value must be set
            // on the main thread, so scope has to dispatch there.
            request(params)
                ?.catch {
                    it.printStackTrace()
                    var type = PagingResult.TYPE_REFRESH_ERROR

                    val result = PagingResult<T>(type)
                    if (page == 1) {
                        if (it is ApiException) {
                            result.msg = it.errorMsg
                        }
                    } else {
                        loading = true
                        type = PagingResult.TYPE_LOAD_MORE_ERROR
                    }

                    result.type = type
                    liveData.value = result
                }
                ?.collect {
                    val type: Int
                    if (page == 1) {
                        loading = false
                        type =
                            if (!it.isNullOrEmpty()) PagingResult.TYPE_REFRESH_DATA else PagingResult.TYPE_REFRESH_EMPTY
                    } else {
                        loading = false
                        type =
                            if (!it.isNullOrEmpty()) PagingResult.TYPE_LOAD_MORE_DATA else PagingResult.TYPE_LOAD_MORE_EMPTY
                    }
                    liveData.value = PagingResult(type, it)
                }
        }
    }

    fun loadNextPage() {
        // Returns early while a request is active, so pages are never fetched in parallel.
        if (job?.isActive == true) return
        // For example, if page 2 fails, loading becomes true, pageNum stays 2, and page 2 is
        // requested again.
        if (!loading) {
            pageNum++
        }
        load()
    }

    fun refresh() {
        job?.cancel()
        pageNum = 1
        load()
    }

}
