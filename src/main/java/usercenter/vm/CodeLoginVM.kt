/*
 * Backs an SMS-code login screen: each action launches a coroutine in viewModelScope that collects
 * a flow from a lazily built LoginRepo. Sending a code reports through the shared countdownSeconds
 * and errorMessage fields, while password setting and SMS login return a new LiveData on every
 * call.
 */
package usercenter.vm

import accounttransaction.viewmodel.LiveDataUtils.setValue as setLiveDataValue
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.LoginRepo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CodeLoginVM : BaseViewModel2() {

    /**
     * Built on the first lazyApi call, not when the view model is created.
     */
    private val apiService = lazy {
        LoginRepo()
    }

    private fun lazyApi() = apiService.value

    val countdownSeconds = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    /**
     * 发送手机验证码
     */
    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {
            lazyApi().send2Mobile(map).catch { e ->
                handleError(e)
                // TextUtils.isEmpty also treats null as empty, so a failure without a server
                // message shows the generic network error string.
                if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                    errorMessage.value = e.errorMsg
                } else {
                    errorMessage.value = BaseApplication.baseApplication.getString(R.string.network_err)
                }
            }.collect {
                // Runs once per emitted value; the content of the response is not used.
                setLiveDataValue(1, countdownSeconds)
            }
        }
    }

    fun setPassword(map: Map<String, Any>): MutableLiveData<String> {
        // Stays unset if the flow completes without emitting anything.
        val liveData: MutableLiveData<String> = MutableLiveData()
        viewModelScope.launch {
            lazyApi().setPassword(map)
                .catch {
                    handleError(it)
                    liveData.value = "fail"
                }.collect {
                    liveData.value = "success"
                }
        }
        return liveData
    }

    /**
     * 短信直接登录接口
     */
    fun smsCaptcha(map: Map<String, Any?>): MutableLiveData<BmUserInfo?> {
        val liveData: MutableLiveData<BmUserInfo?> = MutableLiveData()
        viewModelScope.launch {
            lazyApi().smsCaptcha(map)
                .catch {
                    handleError(it)
                    // Null on failure, so observers cannot tell an error apart from a null user
                    // emitted by the flow.
                    liveData.value = null
                }.collect {
                    liveData.value = it
                }
        }
        return liveData
    }
}
