package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.api.DownloadManagerRepo
import com.torvenix.downframework.data.entity.AppCircleInfoEntity
import kotlinx.coroutines.launch

/**
 * Fetches the circle and voucher information of the games in the download manager's list.
 */
class DownloadViewModel : ViewModel() {
    val extInfo = MutableLiveData<List<AppCircleInfoEntity?>?>()
    private val repo by lazy { DownloadManagerRepo() }

    /** ids: the app ids, each followed by a comma; nothing is asked for an empty list. */
    fun requestAppCircleInfo(ids: String) {
        if (ids.isEmpty()) return
        viewModelScope.launch {
            try {
                repo.getExtByIds(mapOf("appIds" to ids.trimEnd(','))).collect { extInfo.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Calls an ad's report url (its download or install url); an empty url asks nothing, a failure is dropped. */
    fun reportUrl(url: String) {
        if (url.isEmpty()) return
        viewModelScope.launch {
            try {
                repo.reportUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
