/*
 * Drives account and password setting. modifyUsernamePassword reports its outcome through success,
 * and for server messages also through errorMsg and a toast. newLogin posts the logged-in user to
 * userInfo, or null on failure. Both collect repository flows in viewModelScope and set LiveData
 * values directly.
 */
package usercenter.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config.AppConfig
import app.login.LoginRepo
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SetAccountPwVM : BaseViewModel2() {
    val context: Application = BaseApplication.baseApplication
    val userInfo = MutableLiveData<BmUserInfo?>()
    val success = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()
    val params = MutableLiveData<Map<String, String>?>()

    val repository: LoginRepo by lazy {
        LoginRepo()
    }

    //修改
    fun modifyUsernamePassword(input: Map<String, Any>) {
        viewModelScope.launch {
            repository.modifyUsernamePassword(input).catch {
                // An ApiException with a non-empty message shows that message; anything else shows
                // the generic failure text.
                if (it is ApiException && (!TextUtils.isEmpty(it.errorMsg))) {
                    errorMsg.value = it.errorMsg
                    ToastUtils.showToast(context, it.errorMsg)
                } else {
                    ToastUtils.showToast(context, "设置失败")
                }
                success.value = false
            }.collect {
                // Any emitted value counts as success; the value itself is ignored.
                success.value = true

            }
        }
    }

    //重新登录
    fun newLogin(maps: Map<String, String>) {
        viewModelScope.launch {
            repository.newLogin(maps).catch {
                it.printStackTrace()
                if (it is ApiException) {
                    if (!TextUtils.isEmpty(it.errorMsg)) {
                        // When the status code equals AppConfig.versionCode, the original maps are
                        // posted to params instead of a toast, so observers receive the same
                        // input.
                        if (it.statusCode == AppConfig.versionCode) {
                            params.value = maps
                        } else {
                            ToastUtils.showToast(context, it.errorMsg)
                        }
                    } else {
                        ToastUtils.showToast(context, "重新登录失败")
                    }
                } else {
                    ToastUtils.showToast(context, "重新登录失败")
                }
                // Every failure path ends by clearing userInfo to null.
                userInfo.value = null

            }.collect {
                userInfo.value = it
            }
        }


    }
}
