/*
 * Backs a form that registers an Alipay withdrawal account: the form fields are two-way LiveData,
 * and the click handlers validate them before calling the account and payment flows. When the
 * cached user has no phone, sending a code goes through checkPhone and submitting goes through
 * bindPhone; otherwise both go straight to sendCodeToMobile and submitPaymentAccount. Identity
 * details loaded by fetchIdCardNumber are kept in userInfo and replace any field the user left
 * masked with '*'. A self-rescheduling Handler runs the resend countdown, and onCleared drops its
 * pending messages.
 */
package app.withdrawal

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import app.login.CardApi
import app.login.LoginRepo
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.bean.BmUserIDInfo
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AddWithdrawalAccountViewModel : BaseViewModel2() {

    /**
     * Set only by fetchIdCardNumber and null until that call returns; while null, masked fields
     * are submitted exactly as typed.
     */
    private var userInfo: BmUserIDInfo? = null

    private val application: Application = BaseApplication.baseApplication

    // Countdown timer for SMS code
    private var countdown = 60
    @SuppressLint("HandlerLeak")
    val countdownHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Starting from 60, the first tick shows 59s. The tick that reaches 0 resets the
            // counter to 60, restores the label and re-enables sending, so the button stays
            // disabled for about 60 seconds.
            countdown--
            countdownTextLiveData.value =
                TextFormatter.fromHtml("<font color='#ff0000'>${countdown}s后</font><font color='#000000'>重新获取</font>")
            sendEnabledLiveData.value = false
            if (countdown > 0) {
                val subMessage = obtainMessage()
                sendMessageDelayed(subMessage, 1000)
            } else {
                countdown = 60
                countdownTextLiveData.value = TextFormatter.fromHtml(application.getString(R.string.get_identifying_code))
                sendEnabledLiveData.value = true
            }
        }
    }

    override fun onCleared() {
        // Removes queued ticks so the handler stops updating LiveData after the ViewModel is
        // cleared.
        countdownHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    val withdrawalRepository by lazy { CardApi() }
    val accountRepository by lazy { LoginRepo() }
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)

    // Live data for UI state management
    val loadingLiveData = MutableLiveData<Boolean>()
    val paymentSuccessLiveData = MutableLiveData<Unit>()
    val userInfoLiveData = MutableLiveData<BmUserIDInfo?>()

    // Live data for form binding
    val realNameLiveData = MutableLiveData<String>()
    val idCardNumberLiveData = MutableLiveData<String>()
    val accountLiveData = MutableLiveData<String>()
    val confirmAccountLiveData = MutableLiveData<String>()
    val phoneLiveData = MutableLiveData<String>()
    val smsCodeLiveData = MutableLiveData<String>()

    /**
     * The initial label is a literal string, while the end of the countdown restores it from the
     * get_identifying_code resource.
     */
    val countdownTextLiveData = MutableLiveData<Spanned>(TextFormatter.fromHtml("获取验证码"))
    val sendEnabledLiveData = MutableLiveData(true)

    // Network request functions
    fun fetchIdCardNumber(map: Map<String, Any>) {
        // Any failure goes to handleError and leaves userInfo unchanged; a response without data
        // stores null.
        viewModelScope.launch {
            flow {
                emit(apiService.getRealNameInfo(map)?.data())
            }.flowOn(Dispatchers.IO)
                .catch { cause: Throwable -> handleError(cause) }
                .collect {
                    userInfo = it
                }
        }
    }

    /**
     * Posts null on failure, so observers get a value whether the call succeeds or fails.
     */
    fun fetchRealNameInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                emit(apiService.getEncryptedRealName(map)?.data())
            }.flowOn(Dispatchers.IO)
                .catch { cause: Throwable ->
                    handleError(cause)
                    userInfoLiveData.postValue(null)
                }
                .collect {
                    userInfoLiveData.postValue(it)
                }
        }
    }

    /**
     * Shows loading and builds the request from the public params plus the form.
     * confirmAccountLiveData and phoneLiveData are not sent here.
     */
    fun submitPaymentAccount() {
        loadingLiveData.value = true

        val paramMap = PublicParams.getPublicParams(application).apply {
            put("paymentMode", "alipay")

            val user = userInfo

            // Handle real name parameter
            if (user != null) {
                // A '*' in the field means it still holds the masked value shown to the user. For
                // example, "1101********1234" is replaced by the full value from userInfo, while a
                // fully typed value is sent as is. A missing value becomes an empty string.
                if (realNameLiveData.value?.contains("*") == true) {
                    put("realName", user.realName ?: "")
                } else {
                    put("realName", realNameLiveData.value ?: "")
                }
            } else {
                put("realName", realNameLiveData.value ?: "")
            }

            // Handle ID card number parameter
            if (user != null) {
                if (idCardNumberLiveData.value?.contains("*") == true) {
                    put("idCardNumber", user.idCardNumber ?: "")
                } else {
                    put("idCardNumber", idCardNumberLiveData.value ?: "")
                }
            } else {
                put("idCardNumber", idCardNumberLiveData.value ?: "")
            }

            put("account", accountLiveData.value ?: "")
            put("smsCaptcha", smsCodeLiveData.value ?: "")
        }

        viewModelScope.launch {
            withdrawalRepository.addPaymentAccount(paramMap)
                .catch {
                    loadingLiveData.value = false
                    handleError(it)
                }
                .collect {
                    loadingLiveData.value = false
                    paymentSuccessLiveData.postValue(Unit)
                }
        }
    }

    /**
     * A phone field containing '*' is taken to be the masked, already bound number, so the real
     * number is read from the user cache instead.
     */
    fun sendCodeToMobile(context: Context) {
        val paramMap = PublicParams.getPublicParams(context).apply {
            if (phoneLiveData.value != null && phoneLiveData.value?.contains("*") == true) {
                put("mobile", SystemUserCache.loadCache()?.tel ?: "")
            } else {
                put("mobile", phoneLiveData.value ?: "")
            }
            put("identityType", "pellanix")
            put("imei", SystemUtil.getImei(context))
        }

        loadingLiveData.value = true

        viewModelScope.launch {
            // On failure, shows the server's message for an ApiException and a generic text
            // otherwise. On success, one message starts the countdown, loading is cleared and a
            // success toast is shown.
            accountRepository.send2Mobile(paramMap)
                .catch {
                    if (it is ApiException) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast("发送失败")
                    }
                    loadingLiveData.value = false
                }
                .collect {
                    countdownHandler.sendMessage(countdownHandler.obtainMessage())
                    loadingLiveData.value = false
                    ToastUtils.showToastResId(R.string.send_identifying_code_to_tel_success)
                }
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast. The
     * confirmation must exactly equal the account, so an empty confirmation also fails.
     */
    fun onSubmitClick(view: View) {
        // Validate real name
        if (TextUtils.isEmpty(realNameLiveData.value)) {
            ToastUtils.showAppToast("请输入您的真实姓名")
            return
        }

        // Validate ID card number
        if (TextUtils.isEmpty(idCardNumberLiveData.value)) {
            ToastUtils.showAppToast("请输入身份证号")
            return
        }

        // Validate account
        if (TextUtils.isEmpty(accountLiveData.value)) {
            ToastUtils.showAppToast("请输入提现账户")
            return
        }

        // Validate confirmed account
        if (TextUtils.isEmpty(confirmAccountLiveData.value) || confirmAccountLiveData.value != accountLiveData.value) {
            ToastUtils.showAppToast("确认账号与提现账号不一致")
            return
        }

        // Validate phone
        if (TextUtils.isEmpty(phoneLiveData.value)) {
            ToastUtils.showAppToast("手机号不能为空")
            return
        }

        // Validate SMS code
        if (TextUtils.isEmpty(smsCodeLiveData.value)) {
            ToastUtils.showAppToast("验证码不能为空")
            return
        }

        // Check if we need to bind phone first
        if (TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)) {
            val paramMap = PublicParams.getPublicParams(view.context).apply {
                put("token", SystemUserCache.loadCache()?.token ?: "")
                put("phone", phoneLiveData.value ?: "")
                put("smsCaptcha", smsCodeLiveData.value ?: "")
            }
            bindPhone(paramMap, view.context)
        } else {
            // Phone is already bound, submit directly
            submitPaymentAccount()
        }
    }

    /**
     * On success, caches the phone so later submissions skip binding, then submits. No loading
     * state is shown during binding itself; on failure, nothing is submitted.
     */
    fun bindPhone(paramMap: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            accountRepository.bindPhone(paramMap)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast(application.getString(R.string.network_err))
                    }
                }
                .collect {
                    SystemUserCache.setTel(phoneLiveData.value)
                    submitPaymentAccount()
                }
        }
    }

    /**
     * A successful check leads straight to sending the SMS code; on failure only a toast is shown.
     */
    fun checkPhone(paramMap: Map<String, Any>, context: Context) {
        viewModelScope.launch {
            accountRepository.checkPhone(paramMap)
                .catch {
                    if (it is ApiException && !TextUtils.isEmpty(it.errorMsg)) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast(application.getString(R.string.network_err))
                    }
                }
                .collect {
                    sendCodeToMobile(context)
                }
        }
    }

    /**
     * Requires a non-empty phone field. If the cache has no phone, the number is checked first and
     * the code is sent only after that check succeeds.
     */
    fun onSendCodeClick(view: View) {
        if (TextUtils.isEmpty(phoneLiveData.value)) {
            ToastUtils.showAppToast("手机号不能为空")
            return
        }

        // Check if phone is already bound
        if (TextUtils.isEmpty(SystemUserCache.loadCache()?.tel)) {
            // Phone not bound, check if phone number exists and send code
            val paramMap = PublicParams.getPublicParams(view.context).apply {
                put("phone", phoneLiveData.value ?: "")
            }
            checkPhone(paramMap, view.context)
        } else {
            // Phone already bound, send code directly
            sendCodeToMobile(view.context)
        }
    }
}
