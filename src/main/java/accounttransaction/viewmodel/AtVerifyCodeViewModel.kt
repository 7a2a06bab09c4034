/*
 * Requests a verification code for the cached user's phone and checks a code entered for a phone
 * or email, reporting through two LiveData fields. Each call collects a repo flow in
 * viewModelScope; on success it posts the operation's status constant to resultStatus, and on
 * failure it shows a toast and posts the same constant to errorStatus, so observers tell the two
 * operations apart by value.
 */
package accounttransaction.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 验证码获取，以及校验。
 */
class AtVerifyCodeViewModel : BaseViewModel() {

    companion object {
        // 表示要获取验证码
        const val STATUS_SEND_CODE = 1

        // 表示验证码校验情况
        const val STATUS_VERIFY_CODE = 2
    }

    val resultStatus = MutableLiveData<Int>()

    val errorStatus = MutableLiveData<Int>()

    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            repo.verifyCode(telOrEmail, code).catch {
                // The server's message is shown only when online and the error is an ApiException;
                // anything else gets a generic text.
                if (NetworkState.isConnected() && it is ApiException) {
                    ToastUtils.showAppToast(it.errorMsg)
                } else {
                    ToastUtils.showAppToast("网络开小差了,请稍候再试.")
                }
                errorStatus.postValue(STATUS_VERIFY_CODE)
            }.collect {
                resultStatus.postValue(STATUS_VERIFY_CODE)
            }
        }
    }

    fun send2Mobile() {
        viewModelScope.launch {
            val map = PublicParams.getParams(context)
            // With no cached user the request still goes out, with an empty mobile.
            val tel = SystemUserCache.cache?.tel ?: ""
            map["mobile"] = tel
            map["identityType"] = "pellanix"
            map["imei"] = SystemUtil.getImei(BaseApplication.baseApplication)
            repo.sendVerifyCode(map).catch {
                if (NetworkState.isConnected() && it is ApiException) {
                    ToastUtils.showToast(context, it.errorMsg)
                } else {
                    ToastUtils.showToast(context, "发送失败")
                }
                errorStatus.postValue(STATUS_SEND_CODE)
            }.collect {
                resultStatus.postValue(STATUS_SEND_CODE)
            }
        }
    }
}
