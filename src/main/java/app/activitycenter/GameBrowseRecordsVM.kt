/*
 * Fetches a page of ten browse history records and publishes it through browseRecords. request
 * adds paging values to the shared request parameters, then collects the repository flow in
 * viewModelScope. On failure it prints the error and posts null.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameBrowseRecordsVM : BaseViewModel2() {


    val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * Page number sent as pageNum. request never changes it, so callers must set it before each
     * call.
     */
    var pageNum = 1
    val browseRecords = MutableLiveData<List<BrowseHistoryEntity>?>()

    fun request() {
        val params = PublicParams.getParams(BaseApplication.baseApplication)
        params["pageSize"] = "10"
        params["pageNum"] = pageNum.toString()

        viewModelScope.launch {
            repository.requestBrowseRecords(params).catch {
                it.printStackTrace()
                browseRecords.value = null
            }.collect {
                browseRecords.value = it
            }
        }
    }

}
