/*
 * Backs the new game appointment screen. Its list pages come from the fetchPage override, which
 * reads dataId and the inherited page counter, so dataId must be set before a page loads. Making
 * and cancelling an appointment each return a new LiveData with the server reply. The WeChat
 * official account check reports through the shared officialBound LiveData.
 */
package app.newgame

import app.base.BaseApplication
import androidx.lifecycle.MutableLiveData
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import app.base.BasePageLoadViewModel
import app.repo.AppDetailsRepository
import app.util.PublicParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 新游预约
 */
class NewGameAppointmentVM : BasePageLoadViewModel<AppInfoEntity>() {

    private val repository by lazy {
        AppDetailsRepository()
    }

    /**
     * Starts as "0"; if set to null, fetchPage sends an empty string as dataId.
     */
    var dataId : String? = "0" //游戏ID

    val officialBound = MutableLiveData<Boolean>()


    //游戏预约
    fun getNewGameAppointment(map: Map<String, Any?>): MutableLiveData<String?> {
        // A fresh LiveData per call means each caller sees only its own reply. On error,
        // handleError runs and the LiveData is never set.
        val liveData = MutableLiveData<String?>()
        viewModelScope.launch {
            repository.newGameAppointment(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }
        return liveData
    }

    //判断公众号绑定状态
    fun getWechatOfficial(map: Map<String, Any>){
        viewModelScope.launch {
            repository.getWechatOfficial(map)
                .catch { it.printStackTrace()
                    // Any failure during the check is shown as not bound.
                    officialBound.value = false}
                .collect {
                    // A null result is treated the same as not bound.
                    if (it==null) {
                        officialBound.value = false
                    } else {
                        // Both states must equal 1, so wechatState 1 with officialState 0 still
                        // gives false.
                        if (it.wechatState == 1 && it.officialState == 1) //已微信注册且公众号绑定
                        //显示绑定成功
                            officialBound.value = true
                        else
                        //显示未绑定
                            officialBound.value = false
                    }
                }
        }
    }

    override suspend fun fetchPage(): Flow<List<AppInfoEntity>?> {
        // The page number comes from the inherited counter, with a fixed page size of 10.
        val map = PublicParams.baseParams(BaseApplication.baseApplication,)
        map.put("dataId", dataId?:"")
        map.put("pageNum", page.toString())
        map.put("pageSize", 10.toString())
        map.put("pageLocation","newGameAppointment")
        return repository.getAppointmentList(map)
    }

    //游戏取消预约
    fun cancelNewGameAppointment(map: Map<String, Any?>): MutableLiveData<String?> {
        // Same pattern as making an appointment: one new LiveData per call, and errors go to
        // handleError.
        val liveData = MutableLiveData<String?>()
        viewModelScope.launch {
            repository.cancelAppointment(map)
                .catch { handleError(it) }
                .collect { liveData.value = it }
        }
        return liveData
    }
}
