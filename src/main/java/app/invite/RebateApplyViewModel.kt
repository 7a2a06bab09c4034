/*
 * Runs the rebate-application requests for the UI. Each public method launches a coroutine in
 * viewModelScope, collects a flow from the shared repository, and writes the result into one
 * LiveData field. On failure the throwable goes to handleError, and all but ignoreRemind reset
 * their field to null or false, so observers still get a value.
 */
package app.invite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.util.RequestParams
import app.welfare.net.RebateRepository
import com.torvenix.pellanix.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.torvenix.pellanix.welfarecenter.bean.RebateAvailableListInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RebateApplyViewModel : BaseViewModel2() {
    private val repository = RebateRepository.getInstance()
    /**
     * Application-level context, used here only to build default request params, so the ViewModel
     * holds no Activity reference.
     */
    val context: Application = BaseApplication.baseApplication

    val rebateApplyList = MutableLiveData<List<RebateApplyBean>?>()          //旧的申请返利历史数据
    val availableListInfo = MutableLiveData<RebateAvailableListInfo?>()     //可申请返利列表数据
    val gameCharacterInfo = MutableLiveData<GameCharacterInformationBean?>() //获取游戏下的角色信息请求
    /**
     * Unset until the first batchApplyReward finishes; observers see nothing before then.
     */
    val applyResult = MutableLiveData<Boolean>()                           //返利申请是否成功

    //获取返利申请旧数据
    fun getRebateApplyOldData() {
        viewModelScope.launch {
            val map = RequestParams.builder.build(context)
            repository.getRebateApplyOldData(map)
                .catch {
                    // Null marks a failed load, which observers can tell apart from an empty list.
                    rebateApplyList.value = null
                    handleError(it)
                }
                .collect {
                    rebateApplyList.value = it
                }
        }
    }

    //群组申请
    fun groupApplication(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.groupApplication(map)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                    availableListInfo.value = null
                }
                .collect {
                    availableListInfo.value = it
                }
        }
    }

    //批量申请返利
    fun batchApplyReward(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.batchApplyReward(map)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                    applyResult.value = false
                }
                .collect {
                    // The emitted value is ignored: any emission counts as success. A flow that
                    // completes without emitting leaves applyResult unchanged.
                    applyResult.value = true
                }
        }
    }

    //获取游戏下的角色信息
    fun getApplyGameRole(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.getApplyGameRole(map)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                    gameCharacterInfo.value = null
                }
                .collect {
                    gameCharacterInfo.value = it
                }
        }
    }

    //忽略提醒
    fun ignoreRemind() {
        // Unlike the other calls, params are built before the launch, on the caller's thread.
        val params = RequestParams.builder.build(context)
        viewModelScope.launch {
            repository.ignoreRemind(params)
                .catch {
                    it.printStackTrace()
                    handleError(it)
                }
                .collect {
                }
        }
    }
}
