/*
 * Builds the request map for one page of a filtered game list and hands it to the common
 * repository, with the page number taken from the base class. subscribe runs apart from paging: it
 * returns a LiveData that receives the appointment answer, while a failing flow goes to
 * handleError and sets nothing.
 */
package app.classification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.repo.CommonRepository
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The games of one list tab (its data id and filter), page by page, and the tab's game subscription. */
class SizeFilterVM : BasePageLoadViewModel<AppInfoEntity>() {

    var dataId = 0
    var filter: String? = null
    /** The package-size range in bytes; the whole range asks for every size. */
    var sizeStart = 0L
    var sizeEnd = Long.MAX_VALUE

    private val repository by lazy { CommonRepository() }
    private val appointments by lazy { AppDetailsRepository() }

    fun subscribe(map: Map<String, Any?>): MutableLiveData<String?> {
        // A new LiveData each call, so each answer reaches only its own caller.
        val liveData = MutableLiveData<String?>()
        viewModelScope.launch {
            appointments.newGameAppointment(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }
        return liveData
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val map = PublicParams.buildParams(getContext())
        map["dataId"] = dataId
        filter?.takeIf { it.isNotEmpty() }?.let { map["filter"] = it }
        // The size keys are sent only for a narrowed range: 0 to Long.MAX_VALUE sends neither,
        // while 0 to 50 sends both.
        if (sizeStart > 0 || sizeEnd != Long.MAX_VALUE) {
            map["packageSizeStart"] = sizeStart
            map["packageSizeEnd"] = sizeEnd
        }
        map["pageNum"] = page
        map["pageSize"] = 10
        return repository.fetchCommonList(map)
    }
}
