/*
 * Backs a phone-binding screen: phone and smsCode hold the user's input, the submit and request
 * methods validate it, build a parameter map from PublicParams and the cached user, then collect a
 * LoginRepo flow in viewModelScope. Results reach the UI only through LiveData: toastCode receives
 * a numeric success code and errorMsg receives a failure message. loading is set before every
 * request, and nothing in this class clears it, so observers must end the loading state on
 * toastCode or errorMsg.
 */
package usercenter.vm

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.login.LoginRepo
import accounttransaction.viewmodel.LiveDataUtils
import app.util.PublicParams
import app.util.TrackingEvent
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BindTelViewModel: BaseViewModel2(){

    val context: Application = BaseApplication.baseApplication
    val toastCode = MutableLiveData<Int>()
    val errorMsg = MutableLiveData<String>()

    val phone = MutableLiveData<String?>()
    val smsCode = MutableLiveData<String?>()
    val telError = MutableLiveData<String?>()
    /**
     * Starts true and is set to false when phone validation fails; no code here sets it back to
     * true, and codeErrorFlag works the same way.
     */
    val telErrorFlag = MutableLiveData<Boolean>(true)
    val codeError = MutableLiveData<String?>()
    val codeErrorFlag = MutableLiveData<Boolean>(true)
    val loading = MutableLiveData<Unit>()

    val repository by lazy { LoginRepo() }


    /**
     * 验证手机号是否已经绑定
     */
    private fun checkPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.checkPhone(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMsg.value = it.errorMsg
                    } else {
                        errorMsg.value = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                }
                .collect {
                        // Code 4 marks a passed phone check and is posted once for each value the
                        // flow emits.
                        LiveDataUtils.setValue(4, toastCode)
                }
        }
    }

    /**
     * 发送短信验证码
     * @param map Map<String, Any>
     */
    fun sendSms(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.send2Mobile(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMsg.value = it.errorMsg
                    } else {
                        errorMsg.value = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                }
                .collect {
                    // Code 1 marks an SMS that was sent.
                    LiveDataUtils.setValue(1, toastCode)
                }
        }
    }
    /**
     * 绑定手机号
     */
    fun bindPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.bindPhone(map)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMsg.value = it.errorMsg
                    } else {
                        errorMsg.value = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                }
                .collect {
                    // Code 12 is also posted when submitChangePhone succeeds, so an observer
                    // cannot tell a new binding from a changed number by the code alone.
                    LiveDataUtils.setValue(12, toastCode)
                }
        }
    }

    fun submitBind(view: View){
        TrackingEvent.trackEventWithValue(view.context,"我的_设置","绑定手机号_确定")
        // The SMS code is checked before the phone, so when both are empty only the code error is
        // shown.
        if(smsCode.value.isNullOrEmpty()){
            codeError.value = view.context.getString(R.string.empty_identifying_code)
            codeErrorFlag.value = false
            return
        }
        if(phone.value.isNullOrEmpty()){
            telError.value = view.context.getString(R.string.empty_tel)
            telErrorFlag.value = false
            return
        }

        loading.value = Unit
        val map = PublicParams.getParams(view.context)
        val user = SystemUserCache.loadCache()
        // With no cached user or no token, an empty string is sent as the token.
        map["token"] = user?.token ?: ""
        // Both values were checked as non-empty above, so toString yields the typed text and not
        // "null".
        map["phone"] = phone.value.toString()
        map["smsCaptcha"] = smsCode.value.toString()

        bindPhone(map)
    }



    /**
     * Validates only the phone and then runs the already-bound check; sendSms is not called from
     * this method.
     */
    fun requestSmsCode(view: View){
        if(phone.value.isNullOrEmpty()){
            telError.value = view.context.getString(R.string.empty_tel)
            telErrorFlag.value = false
            return
        }

        loading.value = Unit
        val map = PublicParams.getParams(view.context)
        map["phone"] = phone.value.toString()

        checkPhone(map)
    }


    /**
     * 提交更改手机
     * @param view View
     */
    fun submitChangePhone(view: View){
        // Uses the application context for tracking and error strings, while submitBind uses the
        // view's context.
        TrackingEvent.trackEventWithValue(context,"我的_设置","绑定手机号_确定")
        if(smsCode.value.isNullOrEmpty()){
            codeError.value = context.getString(R.string.empty_identifying_code)
            codeErrorFlag.value = false
            return
        }
        if(phone.value.isNullOrEmpty()){
            telError.value = context.getString(R.string.empty_tel)
            telErrorFlag.value = false
            return
        }
        loading.value = Unit
        //请求接口更改手机号
        viewModelScope.launch {
            val map = PublicParams.getParams(context)
            val user = SystemUserCache.loadCache()
            map["token"] = user?.token ?: ""
            // Takes the old number from the cached user's tel, or sends an empty string when no
            // user is cached.
            map["oldPhone"] = SystemUserCache.loadCache()?.tel ?: ""
            map["newPhone"] = phone.value ?: ""
            map["smsCaptcha"] = smsCode.value ?: ""
            repository.moreBinding(map)
                .catch {
                    //移动绑定手机号请求失败
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        errorMsg.value = it.errorMsg
                    } else if (!NetworkState.isConnected()) {
                        errorMsg.value = context.getString(R.string.network_err)
                    } else {
                        errorMsg.value = context.getString(R.string.update_tel_failure)
                    }
                }
                .collect {
                    //移动绑定手机请求成功
                    LiveDataUtils.setValue(12, toastCode)
                }

        }
    }

}
