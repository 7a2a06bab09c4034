/*
 * Fetches a page of bill records through the repository's flow and delivers each emitted page to
 * observers via LiveData.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.repo.AppDetailsRepository
import com.torvenix.pellanix.appcenter.data.bean.BillBean
import com.torvenix.pellanix.basecommons.bean.ModelPageInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyBillVM : BaseViewModel2() {

    private val repository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * Each call returns a new LiveData, so observers must subscribe to the returned instance.
     */
    fun billList(map: Map<String, Any>): MutableLiveData<ModelPageInfo<BillBean>?> {
        val result = MutableLiveData<ModelPageInfo<BillBean>?>()
        viewModelScope.launch {
            // Errors are printed and reported as null, so observers should treat null as a failed
            // load.
            repository.getBillList(map).catch {
                it.printStackTrace()
                result.value = null
            }.collect {
                result.value = it
            }
        }
        return result
    }
}
