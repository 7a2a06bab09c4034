/*
 * Runs a slider captcha. refresh() fetches a puzzle image tied to a fresh token, and verify()
 * sends the slider offset with that same token to be checked. Both methods share target and
 * sliderX, so refresh() must run before verify(). Results reach observers through LiveData.
 */
package usercenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.LoginRepo
import accounttransaction.viewmodel.MapUtils
import app.util.PublicParams
import app.util.SignUtils
import app.util.SystemUtil
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.SliderVerifyEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SliderVerifyViewModel : BaseViewModel2() {

    private val repository: LoginRepo by lazy { LoginRepo() }

    val verifyEntity = MutableLiveData<SliderVerifyEntity?>()

    val error = MutableLiveData<ApiException?>()
    val verifyPassed = MutableLiveData<Boolean?>()

    // Token built from the device id and the current time, sent with both slider requests
    var target: String = ""

    /**
     * Horizontal offset sent as "xWidth" in verify(). refresh() resets it to 0 so an old offset is
     * never sent with a new image.
     */
    var sliderX: Int = 0

    fun refresh() {
        viewModelScope.launch {
            sliderX = 0
            val deviceId = SystemUtil.getDeviceId(BaseApplication.baseApplication)
            // Each refresh makes a new token that replaces the old one, so a later verify() is
            // checked only against the newest image.
            target = SignUtils.MD5(deviceId + System.currentTimeMillis())
            val params: MutableMap<String, Any> =
                PublicParams.Companion.getParams(BaseApplication.baseApplication)
            params["target"] = target
            repository
                .getSliderImage(params)
                .catch { cause ->
                    if (cause is ApiException) {
                        // An ApiException goes to error and leaves verifyEntity unchanged. Any
                        // other failure clears verifyEntity to null.
                        error.value = cause
                    } else {
                        verifyEntity.value = null
                    }
                }
                .collect { verifyEntity.value = it }
        }
    }

    fun verify() {
        viewModelScope.launch {
            val params: MutableMap<String, Any> =
                PublicParams.Companion.getParams(BaseApplication.baseApplication)
            params["target"] = target
            MapUtils.Companion.put(sliderX, params, "xWidth")
            // Any failure, API or not, posts null to verifyPassed and never reaches error.
            repository
                .checkSliderImage(params)
                .catch { verifyPassed.value = null }
                .collect { verifyPassed.value = it }
        }
    }


}
