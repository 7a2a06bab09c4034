/*
 * Runs home-screen repository requests in viewModelScope. Each getter makes a new MutableLiveData,
 * launches a coroutine that collects the repository flow into it, and returns it at once, so
 * callers observe it for the result. Failures go to handleError. The download report is
 * fire-and-forget, and saveCacheData writes templates through ApkIndex under the given key.
 */
package homepage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.repo.HomeRepository
import app.util.AppLog
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.Serializable

abstract class HomeBaseVM : BaseViewModel2() {

    private val homeRepository: HomeRepository by lazy { HomeRepository() }

    fun getAnotherAppDataList(index: Int, params: Map<String, String>): MutableLiveData<List<AppInfoEntity>?> {
        val data = MutableLiveData<List<AppInfoEntity>?>()
        viewModelScope.launch {
            homeRepository.getAnotherAppFlow(params).catch {
                handleError(it)
                // Observers get null for a failed request, so null must be handled apart from a
                // successful list.
                data.value = null
            }.collect {
                data.value = it
            }
        }
        return data
    }

    fun getDownloadReport(params: Map<String, Any?>) {
        viewModelScope.launch {
            homeRepository.reportDownload(params).catch {
                handleError(it)
            }.collect {

            }
        }

    }

    fun getHomeData(type: String, params: Map<String, String>): MutableLiveData<DataHomeContentBean?> {
        val data = MutableLiveData<DataHomeContentBean?>()
        viewModelScope.launch {
            homeRepository.getHomeData(type, params).catch {
                // Extra diagnostics only for a fixed set of accounts
                if (SystemUserCache.getInstance()?.userName in listOf("sample_user_a", "sample_user_b", "sample_user_b")) {
                    AppLog.logger.fileDebugWithTag("getHomeData", "请求失败,网络是否可用" + NetworkState.isNetworkAvailable())
                    AppLog.logger.fileError("getHomeData",it, "")
                }
                handleError(it)
                data.value = null
            }.collect {
                data.value = it
            }
        }
        return data
    }

    fun saveCacheData(context: Context, homecache: String, data: List<BmHomeNewTemplates>) {
        viewModelScope.launch {
            // The cast needs the list's runtime class to implement Serializable, or it throws
            // inside the coroutine.
            ApkIndex.get(context).put(homecache, data as Serializable)
        }
    }


}
