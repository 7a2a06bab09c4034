/*
 * Backs a real-name verification form: the fields are LiveData bound to the view, submit validates
 * them and sends them through LoginRepo with the common request parameters, and the loading,
 * countdown and success LiveData report progress back to the view. initModule sets realNameType
 * and moduleCode, and submit reads both. They decide whether phone and SMS code are checked and
 * sent, and which module the request names. getCode asks for an SMS code and, only on success,
 * starts a Handler-driven countdown that disables the send button, and onCleared drops any pending
 * countdown message. moduleUserAuthentication writes the adult status into SystemUserCache and the
 * cached anti-addiction bean, and getIDCardNumber pre-fills the name and ID fields.
 */
package usercenter.vm

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.login.LoginRepo
import app.util.AntiAddictionManager
import app.util.PackageHelper
import app.util.PrefsStore
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RealNameVM : BaseViewModel2() {

    private val application: Application = BaseApplication.baseApplication
    private val loginRepo = LoginRepo()

    val tipsData = MutableLiveData<Spanned>()
    val agreementChecked = MutableLiveData<Boolean>(false)
    val phoneData = MutableLiveData<String>()
    val realNameData = MutableLiveData<String>()
    val idCardData = MutableLiveData<String>()
    val captchaData = MutableLiveData<String>()

    val loadingData = MutableLiveData<Boolean>()
    /**
     * Only the starting label is this literal; when the countdown ends, the label is set from the
     * get_identifying_code string resource instead.
     */
    val countdownTextData = MutableLiveData<Spanned>(TextFormatter.fromHtml("获取验证码"))
    val sendEnabledData = MutableLiveData<Boolean>(true)
    val submitSuccessData = MutableLiveData<Boolean>()
    val isModuleData = MutableLiveData<Boolean>()

    /**
     * With 1, submit requires and sends phone and SMS code; with the default 2, neither is checked
     * nor sent.
     */
    var realNameType = 2
    var moduleCode: String? = null

    /**
     * A failed request and a null result end the same way: real-name status 1 and adult status -1.
     * Only a non-null result copies its adultStatus into both caches. If there is no cached bean,
     * the field writes are skipped, yet saveCachedAntiAddictionBean is still called with null.
     */
    fun moduleUserAuthentication(mModuleCode: String) {
        viewModelScope.launch {
            val map = PublicParams.getPublicStringParams(application)
            map.put("token", SystemUserCache.getInstance()?.token ?: "")
            map.put("packageName", PackageHelper.getPackageName(application))
            // An empty code adds no key at all rather than an empty value.
            if (!TextUtils.isEmpty(mModuleCode)) {
                map.put("moduleCode", mModuleCode)
            }
            loginRepo.getModuleUserAuthen(map)
                .catch {
                    it.printStackTrace()
                    SystemUserCache.setCommonAdultStatus(-1)
                    val cachedAntiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                    cachedAntiAddictionBean?.commonRealNameStatus = 1
                    cachedAntiAddictionBean?.commonAdultStatus = -1
                    AntiAddictionManager.saveCachedAntiAddictionBean(cachedAntiAddictionBean)
                }
                .collect {

                    val cachedAntiAddictionBean = AntiAddictionManager.getCachedAntiAddictionBean()
                    cachedAntiAddictionBean?.commonRealNameStatus = 1

                    if (null != it) {
                        SystemUserCache.setCommonAdultStatus(it.adultStatus)
                        cachedAntiAddictionBean?.commonAdultStatus = it.adultStatus
                    } else {
                        SystemUserCache.setCommonAdultStatus(-1)
                        cachedAntiAddictionBean?.commonAdultStatus = -1
                    }

                    AntiAddictionManager.saveCachedAntiAddictionBean(cachedAntiAddictionBean)

                }
        }
    }

    /**
     * Both branches of the outer when do the same thing. Whatever moduleCode is, nameType 1
     * pre-checks the agreement and 2 clears it. Any other value leaves the previous state, which
     * is false on a new instance.
     */
    fun initModule(moduleCode: String, nameType: Int) {
        realNameType = nameType
        this.moduleCode = moduleCode
        tipsData.value = TextFormatter.fromHtml(application.getString(R.string.real_type_tips))

        when {
            TextUtils.equals(
                "common_real_name_type",
                moduleCode
            ) || TextUtils.equals(
                "community_real_name_type",
                moduleCode
            ) || TextUtils.equals(
                "treasure_real_name_type",
                moduleCode
            ) -> {
                when (nameType) {
                    1 -> {
                        agreementChecked.value = true
                    }
                    2 -> {
                        agreementChecked.value = false
                    }
                }
            }
            else -> {
                when (nameType) {
                    1 -> {
                        agreementChecked.value = true
                    }
                    2 -> {
                        agreementChecked.value = false
                    }
                }
            }
        }
    }

    /**
     * Errors are swallowed and a null result changes nothing, so the fields keep whatever the user
     * typed.
     */
    fun getIDCardNumber() {
        viewModelScope.launch {
            val map = PublicParams.getPublicParams(application)
            map.put("token", SystemUserCache.getInstance()?.token ?: "")
            loginRepo.getIdCardNumber(map)
                .catch {

                }
                .collect {
                    if (null != it) {
                        idCardData.value = it.idCardNumber
                        realNameData.value = it.realName
                    }
                }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun submit(view: View) {
        // Checks run in order and the first failure returns after a toast, before loadingData is
        // touched, so no spinner shows for invalid input.
        if (TextUtils.isEmpty(realNameData.value)) {
            ToastUtils.showAppToast("请输入您的真实姓名")
            return
        }
        if (TextUtils.isEmpty(idCardData.value)) {
            ToastUtils.showAppToast("请输入身份证号")
            return
        }

        var smsCaptcha: String? = null
        if (realNameType == 1) {
            if (TextUtils.isEmpty(phoneData.value)) {
                ToastUtils.showAppToast("手机号不能为空")
                return
            }
            smsCaptcha = captchaData.value
            if (TextUtils.isEmpty(smsCaptcha)) {
                ToastUtils.showAppToast("验证码不能为空")
                return
            }
        }
        // The module flag chooses which stored app id is read. An empty stored value falls back to
        // AppConfig.counterI. For example, if real_game_appId is empty, the request sends counterI
        // as text.
        val appId: String?
        if (isModuleData.value == true) {
            appId = PrefsStore.getCommonString("real_game_modAppId")
        } else {
            appId = PrefsStore.getCommonString("real_game_appId")
        }
        var requestAppId: String? = appId
        if (TextUtils.isEmpty(requestAppId)) {
            requestAppId = AppConfig.counterI.toString()
        }

        // The launched request sets loadingData back to false in both the catch and collect paths,
        // so the spinner always ends.
        loadingData.value = true
        viewModelScope.launch {
            val map = PublicParams.getPublicParams(application)
            map.put("realName", realNameData.value ?: "")
            map.put("iDCardNumber", idCardData.value ?: "")
            // The send condition is realNameType != 2, while validation uses == 1.
            if (realNameType != 2) {
                map.put("phone", phoneData.value ?: "")
                map.put("smsCaptcha", smsCaptcha ?: "")
            }
            map.put("token", SystemUserCache.getInstance()?.token ?: "")
            map.put("productCode", "pellanix")
            map.put("moduleCode", moduleCode ?: "")
            map.put("appId", requestAppId ?: "")
            loginRepo.realName(map)
                .catch {
                    // Other exception types only clear the loading flag, with no message to the
                    // user.
                    if (it is ApiException) {
                        ToastUtils.showGlobalToast(it.errorMsg)
                    }
                    loadingData.value = false
                }.collect {
                    submitSuccessData.postValue(true)
                    loadingData.value = false
                }
        }
    }

    /**
     * State shared across handler messages. It holds the seconds left and returns to 60 once a
     * countdown finishes, so the next send starts fresh.
     */
    private var countdown = 60

    // Counts the resend button down once per second, then restores it.
    @SuppressLint("HandlerLeak")
    val countdownHandler = object : Handler() {
        // Each message decrements first, so the first message from getCode shows 59s at once. Each
        // call then re-posts itself after 1000 ms. At 60 → 59 … → 1 the button stays disabled. The
        // message that takes it to 0 resets the counter, restores the label and re-enables
        // sending.
        override fun handleMessage(msg: Message) {
            countdown -= 1
            countdownTextData.value = TextFormatter.fromHtml("<font color='#ff0000'>${countdown}s后</font><font color='#000000'>重新获取</font>")
            sendEnabledData.value = false
            if (countdown > 0) {
                val message = obtainMessage()
                sendMessageDelayed(message, 1000)
            } else {
                countdown = 60
                countdownTextData.value = TextFormatter.fromHtml(application.getString(R.string.get_identifying_code))
                sendEnabledData.value = true
            }
        }
    }

    /**
     * Removing every pending message stops the self-rescheduling chain, so no countdown step
     * writes to LiveData after the view model is cleared.
     */
    override fun onCleared() {
        countdownHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Only the phone field is validated here. The request carries the mobile number, a fixed
     * identity type and the device IMEI on top of the common parameters.
     */
    fun getCode(view: View) {
        if (TextUtils.isEmpty(phoneData.value)) {
            ToastUtils.showAppToast("手机号不能为空")
            return
        }
        val map = PublicParams.getPublicParams(application)
        map.put("mobile", phoneData.value ?: "")
        map.put("identityType", "pellanix")
        map.put("imei", SystemUtil.getImei(application))

        loadingData.value = true
        viewModelScope.launch {
            loginRepo.send2Mobile(map)
                .catch {
                    if (it is ApiException) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast("发送失败")
                    }
                    loadingData.value = false
                }.collect {
                    // The countdown starts only after the server confirms the send, by posting one
                    // immediate message.
                    countdownHandler.sendMessage(countdownHandler.obtainMessage())
                    loadingData.value = false
                    ToastUtils.showToastResId(R.string.send_identifying_code_to_tel_success)
                }
        }
    }

}
