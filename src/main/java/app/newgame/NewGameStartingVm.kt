/*
 * Loads a page of column apps and the home content into two LiveData fields. Each load launches a
 * coroutine in the view-model scope and collects the repository flow. Any error goes to
 * handleError, and the field is set to null so observers see the failed load.
 */
package app.newgame

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import app.repo.HomeRepository
import app.util.RequestParams
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewGameStartingVm : BaseViewModel2() {

    val homeContent = MutableLiveData<DataHomeContentBean>()
    val appColumnList = MutableLiveData<List<AppInfoEntity>>()

    private val service by lazy { HomeRepository() }
    private val repository by lazy { AppDetailsRepository() }

    /**
     * 加载专栏APP列表
     */
    fun loadAppColumnList(pageNumAppList: String, dataId: String, context: Context) {
        // The base parameters come from the caller's context; the page number and dataId are
        // passed in as strings, and the page size is fixed at ten.
        val params = RequestParams.build(context)
        params["pageNum"] = pageNumAppList
        params["pageSize"] = "10"
        params["dataId"] = dataId
        viewModelScope.launch {
            repository.fetchApps(params)
                .catch {
                    handleError(it)
                    appColumnList.value = null
                }
                .collect {
                    // Each emission replaces the previous value, so a later page overwrites the
                    // list rather than adding to it.
                    appColumnList.value = it
                }
        }
    }

    /**
     * 加载首页内容
     */
    fun loadHomeContent(pageCode: String, params: Map<String, String>) {
        viewModelScope.launch {
            // The caller's params map is passed through unchanged along with pageCode.
            service.fetchHomeContent(pageCode, params)
                .catch {
                    handleError(it)
                    homeContent.value = null
                }
                .collect {
                    homeContent.value = it
                }
        }
    }

}
