/*
 * Drives a verification-code screen by running three LoginRepo flows in viewModelScope: send a
 * code to a phone, unbind a phone, and check a code. Each flow reports its outcome by passing an
 * operation code to setState with either successState or errorState. Observers can tell which
 * operation finished by that number. Every failure path shows one toast before errorState is set.
 */
package userinfo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.NetworkState
import app.login.LoginRepo
import app.util.ToastUtils
import accounttransaction.viewmodel.LiveDataUtils.setValue as setState
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @Description: 验证码界面VM
 */
class IdentifyingCodeViewModel : BaseViewModel2() {

    private val repository = LoginRepo()
    /**
     * successState and errorState use the same operation codes: 1 for sending a code, 13 for
     * unbinding, 2 for checking the code.
     */
    val successState = MutableLiveData<Int>() // 成功
    val errorState = MutableLiveData<Int>() // 失败
    /**
     * Every toast in this class uses this Application context taken from BaseApplication.
     */
    private val application: Application = BaseApplication.baseApplication
    // 发送验证码到手机
    fun sendToMobile(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.send2Mobile(map)
                    .catch {
                        // The server's errorMsg is shown only when the network is up and the error
                        // is an ApiException. An ApiException while offline, or any other
                        // exception, falls back to the generic network error string.
                        if (NetworkState.isNetworkAvailable() && it is ApiException) {
                            ToastUtils.showToast(application, it.errorMsg)
                        } else {
                            ToastUtils.showToastResIdIn(application, R.string.network_err)
                        }
                        // Runs after the toast, so a send failure is both shown and posted to
                        // errorState as code 1.
                        setState(1, errorState)
                    }.collect {
                        // Runs once for each value the flow emits, so multiple emissions would
                        // toast and post success again.
                        ToastUtils.showToastResIdIn(application, R.string.send_identifying_code_to_tel_success)
                        setState(1, successState)
                    }
        }
    }

    // 解绑手机号
    fun unbindPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.unbindPhone(map)
                    .catch {
                        if (NetworkState.isNetworkAvailable() && it is ApiException) {
                            ToastUtils.showToast(application, it.errorMsg)
                        } else {
                            ToastUtils.showToastResIdIn(application, R.string.network_err)
                        }
                        // Code 13 on errorState marks an unbind failure, after the same toast
                        // logic as the other operations.
                        setState(13, errorState)
                    }.collect {
                        setState(13, successState)
                    }
        }
    }

    // 验证验证码正确性
    fun checkIdentifyingCode(tel: String, identifyingCode: String) {
        viewModelScope.launch {
            // Success here means the repository accepted the phone number and code pair, reported
            // as code 2.
            repository.loginWithCredentials(tel, identifyingCode)
                    .catch {
                        if (NetworkState.isNetworkAvailable() && it is ApiException) {
                            ToastUtils.showToast(application, it.errorMsg)
                        } else {
                            ToastUtils.showToastResIdIn(application, R.string.network_err)
                        }
                        setState(2, errorState)
                    }.collect {
                        setState(2, successState)
                    }
        }
    }
}
