/*
 * Backs a phone registration screen: each public method launches a coroutine in viewModelScope
 * that collects one flow and reports the outcome through LiveData. A successful call posts its own
 * number to resultCode: 1 for send2Mobile, 2 for checkIdentifyingCode, 3 for registerPhone and 4
 * for checkPhone. A failed call instead posts a Message to messages whose what field holds that
 * same number. getUserNameRegisterSwitch writes a Boolean to usernameSwitch instead.
 * viewModelScope runs on the main dispatcher, which is why the catch and collect blocks can assign
 * LiveData.value directly; pending calls are cancelled when the ViewModel is cleared.
 */
package usercenter.vm

import android.app.Application
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import accounttransaction.viewmodel.LiveDataUtils
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.LoginRepo
import app.util.AppInfo2
import app.util.GsonUtils
import app.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.CommonSingleConfig
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import java.net.URLDecoder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RegisterBytelVM : BaseViewModel2() {

    val context: Application = BaseApplication.baseApplication
    /**
     * Receives, through LiveDataUtils.setValue, the number of a request that succeeded; observers
     * match it against Message.what values on messages.
     */
    val resultCode = MutableLiveData<Int>()

    /**
     * Failure channel: what names the request, and obj is display text for most requests but an
     * Int status for checkPhone.
     */
    val messages = MutableLiveData<Message>()
    /**
     * True keeps username registration available, false hides it; every failure path in
     * getUserNameRegisterSwitch yields true.
     */
    val usernameSwitch = MutableLiveData<Boolean>()

    /**
     * Created on first use, so a ViewModel that never sends a request never builds a LoginRepo.
     */
    val repository by lazy { LoginRepo() }

    fun checkIdentifyingCode(tel: String, identifyingCode: String) {
        viewModelScope.launch {

            repository.loginWithCredentials(tel, identifyingCode)
                .catch { e->
                    val message = Message()
                    message.what = 2//用于区分接口
                    // An ApiException with a non-empty errorMsg supplies the text; any other
                    // error, or an empty message, falls back to the generic network error string.
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        message.obj = e.errorMsg
                    } else {
                        message.obj = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                    messages.value = message
                }
                .collect {
                    // Any emitted item counts as success and its content is ignored; a flow that
                    // emitted twice would post 2 twice.
                    LiveDataUtils.setValue( 2,resultCode)
                }


        }
    }



    fun checkPhone(map: Map<String, Any>) {
        viewModelScope.launch {
            repository.checkPhone(map)
                .catch { e ->
                    val message = Message()
                    message.what = 4//用于区分接口
                    if (e is ApiException) {
                        // Unlike the other requests, obj carries the numeric status, so observers
                        // of what == 4 must read an Int; a toast is shown here for every status
                        // except 20902002.
                        message.obj = e.statusCode
                        //该状态码不弹提示
                        if (e.statusCode != 20902002) {
                            if (!TextUtils.isEmpty(e.errorMsg)) {
                                ToastUtils.showAppToast(e.errorMsg)
                            } else {
                                ToastUtils.showAppToast(BaseApplication.baseApplication.getString(R.string.network_err))
                            }
                        }
                    } else {
                        // -1 marks an error that is not an ApiException, and no toast is shown for
                        // it.
                        message.obj = -1
                    }
                    messages.value = message
                }
                .collect {
                    LiveDataUtils.setValue( 4,resultCode)
                }
        }

    }

    fun getUserNameRegisterSwitch(code: String) {
        viewModelScope.launch {
            flow {
                val service: CommonApi = ApiDomainRetrofit.getInstance().getApiService(CommonApi::class.java)
                val bmResponse = service.getConfigByKey(code)
                var bean: CommonSingleConfig? = null
                if (bmResponse != null) {
                    // A data() value of another type throws ClassCastException inside the flow,
                    // which the catch below turns into true.
                    bean = bmResponse.data() as CommonSingleConfig?
                }
                emit(bean)
            }
                .catch {
                    // Covers failures in building the service, in the request and in the cast, but
                    // not in the collect block below.
                    usernameSwitch.value = true
                }
                .collect {
                    if (it != null) {
                        val config = it!!
                        var map: Map<String, String>? = null
                        try {
                            // Decoded inside the try: a null value or a malformed percent-escape
                            // leaves map null, so usernames stay enabled; the upstream catch does
                            // not see exceptions thrown here, downstream.
                            val json: String = URLDecoder.decode(config.value, "UTF-8")
                            val type = object : TypeToken<Map<String,String>>() {}.type
                            map = GsonUtils.gson.fromJson(json!!,type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (map != null) {
                            val usernameStatisticsNos = map["usernameStatisticsNos"]
                            if (usernameStatisticsNos != null) {
                                // Split on "," without trimming, so a value "a, b" yields " b",
                                // which does not equal a channel id "b".
                                val nos = usernameStatisticsNos!!.split(",")
                                val channelId: String = AppInfo2.getChannelId(BaseApplication.baseApplication)
                                //包含渠道号，隐藏用户名注册
                                if (nos.contains(channelId)) {
                                    usernameSwitch.value = false
                                } else {
                                    usernameSwitch.value = true
                                }
                            } else {
                                //包渠道号为空则用户名可用
                                usernameSwitch.value = true
                            }
                        } else {
                            //解析不到配置则默认用户名可用
                            usernameSwitch.value = true
                        }
                    } else {
                        //取不到配置则默认用户名可用
                        usernameSwitch.value = true
                    }
                }
        }
    }

    fun registerPhone(map: Map<String,String>) {
        viewModelScope.launch {

            repository.registerPhone(map)
                .catch { e->
                    val message = Message()
                    message.what = 3//用于区分接口
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        message.obj = e.errorMsg
                    } else {
                        message.obj = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                    messages.value = message
                }
                .collect {
                    // Same success and failure pattern as checkIdentifyingCode, using 3 as the
                    // request number.
                    LiveDataUtils.setValue( 3,resultCode)
                }

        }
    }

    fun send2Mobile(map: Map<String, Any>) {
        viewModelScope.launch {

            repository.send2Mobile(map)
                .catch { e->
                    val message = Message()
                    message.what = 1//用于区分接口
                    if (e is ApiException && !TextUtils.isEmpty(e.errorMsg)) {
                        message.obj = e.errorMsg
                    } else {
                        message.obj = BaseApplication.baseApplication.getString(R.string.network_err)
                    }
                    messages.value = message
                }
                .collect {
                    // Same success and failure pattern as the other requests, using 1 as the
                    // request number.
                    LiveDataUtils.setValue(1,resultCode)
                }


        }
    }

}
