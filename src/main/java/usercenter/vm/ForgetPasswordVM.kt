/*
 * Fetches user details by login name or phone number for password recovery, collecting a flow from
 * the ForgetPasswordApi instance inside viewModelScope.
 */
package usercenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.login.ForgetPasswordApi
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ForgetPasswordVM : BaseViewModel2() {

    private val repository = ForgetPasswordApi.getInstance()

    /**
     * 接口作用：根据登录账号或手机号码查询用户详情，密码找回功能使用
     */
    fun getUserInfoByNameOrTel(map: MutableMap<String, Any>): LiveData<BmNewUserInfo?> {
        val liveData: MutableLiveData<BmNewUserInfo?> = MutableLiveData()
        viewModelScope.launch {
            // Errors go only to handleError and the returned LiveData stays unset, so observers
            // receive nothing on failure.
            repository.getUserInfoByNameOrTel(map).catch {
                handleError(it)
            }.collect {
                liveData.value = it
            }
        }

        return liveData // 返回根据 map 创建的 LiveData 对象
    }
}
