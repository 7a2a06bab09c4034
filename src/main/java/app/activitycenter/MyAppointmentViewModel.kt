/*
 * Pages through the user's appointment list and offers two actions: cancelling an appointment and
 * switching auto-download over wifi on or off. The base class drives paging through fetchPage.
 * Each action launches its own coroutine and returns a new LiveData that receives the result.
 */
package app.activitycenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MyAppointmentViewModel : BasePageLoadViewModel<AppInfoEntity>() {

    private val appointmentRepository: AppDetailsRepository by lazy {
        AppDetailsRepository()
    }

    /**
     * Adds the base class's current page number and a fixed page size of 10 to the common params.
     */
    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        val params = PublicParams.commonParams(getContext()).apply {
            put("pageNum", page.toString())
            put("pageSize", "10")
        }
        return appointmentRepository.getMyAppointmentList(params)
    }

    //预约取消
    fun cancelGameAppointment(map: Map<String, String>): MutableLiveData<String> {
        val liveData = MutableLiveData<String>()
        viewModelScope.launch {
            // Builds a new repository here instead of using the lazy one; on error only
            // handleError runs and the LiveData gets no value.
            AppDetailsRepository().cancelAppointment(map).catch {
                handleError(it)
            }.collect {
                liveData.value = it
            }
        }
        return liveData
    }

    /**
     * 更新wifi下自动下载 types 3插件芯片预约
     */
    fun wifiDownload(appId: String, isFlagUpdate: Boolean): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val params = PublicParams.commonParams(getContext()).apply {
                put("types", "3")
                put("appId", appId)
            }
            // When isFlagUpdate is false wifiDownload is called, otherwise updateWifiDownload;
            // both get the same params.
            val flow = if (!isFlagUpdate) {
                appointmentRepository.wifiDownload(params)
            } else {
                appointmentRepository.updateWifiDownload(params)
            }
            flow.catch {
                it.printStackTrace()
            }.collect {
                // Every emitted item posts true whatever its content; on error the stack trace is
                // printed and nothing is posted.
                liveData.value = true
            }
        }
        return liveData
    }

}
