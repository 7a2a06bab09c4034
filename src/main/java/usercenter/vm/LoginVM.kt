/*
 * Drives a login screen: it reads the account and password fields from the bound layout, checks
 * them, and sends an encrypted login through the repository. A security check runs first, and a
 * slider puzzle dialog appears when that check does not pass or when login returns
 * StatusCodes.versionCode. Each network method launches in viewModelScope, collects one repository
 * flow, and reports through LiveData. The main login path uses the shared fields; the other calls
 * return a fresh LiveData. The activity setter must run before any click handler, since it fills
 * the binding that every view lookup uses.
 */
package usercenter.vm

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.databinding4.ActivityLoginBinding
import app.download3.ApkIndex
import app.download3.NetworkState
import app.login.LoginRepo
import app.network.StatusCodes
import app.storage.StoragePermissionHelper
import app.usercenter.dialog.UserHistoryPopup
import app.util.AccountSyncUtils
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.KvStore
import app.util.LoginGate
import app.util.PasswordEncryptor
import app.util.RequestParams.RequestParamsBuilder
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo
import com.torvenix.pellanix.basecommons.bean.BmUserInfo
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.forum.bean.ConfigurationInformationInfo
import com.torvenix.pellanix.usercenter.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import ui.mine.SliderVerifyDialog

class LoginVM : BaseViewModel2() {
    /**
     * Receives ApiExceptions from the login, security-check, third-party and country-identity
     * calls, and is set to null when the slider puzzle is not passed, so observers must accept
     * null.
     */
    val errorLiveData: MutableLiveData<ApiException> = MutableLiveData()
    /**
     * Holds the last value emitted by checkUser; a failure only goes to handleError and leaves
     * this unchanged.
     */
    val checkUserLiveData: MutableLiveData<Int> = MutableLiveData()
    val newUserInfoLiveData: MutableLiveData<BmNewUserInfo> = MutableLiveData()
    val userInfoLiveData: MutableLiveData<BmUserInfo> = MutableLiveData()
    /**
     * Created on first use, so building the view model makes no repository.
     */
    private val repository: LoginRepo by lazy {
        LoginRepo()
    }
    /**
     * Setting this also caches the activity's binding, which every view lookup in this class
     * reads.
     */
    @SuppressLint("StaticFieldLeak")
    var activity: BmBaseActivity<ActivityLoginBinding>? = null
        set(value) {
            field = value
            // Reads through the property just assigned, so setting null also clears binding.
            binding = activity?.binding
        }
    private var binding: ActivityLoginBinding? = null
    /**
     * Overwritten with the trimmed field text on each validateAndLogin call.
     */
    var accountNumber: String? = null
    var password: String? = null


    /**
     * Does nothing without an activity, because the dialog needs its fragment manager. On a passed
     * puzzle it writes imageCodeTarget and xWidth into the same map and retries newLogin, so
     * earlier keys such as accountNumber stay in place.
     */
    private fun showSliderVerify(params: MutableMap<String, Any>) {
        activity?.let {
            val dialog = SliderVerifyDialog().apply {
                onResult = { code, target, verifyData ->
                    if (code) {
                        params["imageCodeTarget"] = target
                        params["xWidth"] = verifyData.toString()
                        newLogin(params)
                    } else {
                        errorLiveData.value = null
                    }
                }
            }
            dialog.show(it.supportFragmentManager, "sliderVerify")
        }
    }

    /**
     * A status code equal to StatusCodes.versionCode opens the slider instead of being reported,
     * and a passed slider calls back here with the same map, so this can repeat until another
     * result arrives. Other ApiExceptions go to errorLiveData; any other throwable becomes an
     * ApiException with code 0. Each emitted user goes to userInfoLiveData.
     */
    fun newLogin(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.newLogin(params)
                .catch {
                    if (it is ApiException) {
                        if (it.statusCode == StatusCodes.versionCode) {
                            showSliderVerify(params)
                        } else {
                            errorLiveData.value = it
                        }
                    } else {
                        errorLiveData.value =
                            ApiException("网络连接超时,请稍候重试…", 0)
                    }
                }
                .collect {
                    userInfoLiveData.value = it
                }
        }
    }

    /**
     * Returns a new LiveData at once and fills it later, with the result, or with null after
     * handleError on failure.
     */
    fun configuration(
        identityType: String,
        params: Map<String, Any?>
    ): MutableLiveData<ConfigurationInformationInfo> {
        val data = MutableLiveData<ConfigurationInformationInfo>()
        viewModelScope.launch {
            repository.configuration(identityType, params)
                .catch {
                    handleError(it)
                    data.value = null
                }
                .collect {
                    data.value = it
                }
        }
        return data
    }


    /**
     * Login goes straight ahead only when the result is non-null and its state equals
     * AppConfig.SECURITY_STATE_PASSED. A null result or any other state goes through the slider
     * first. Errors that are not ApiException are posted as a generic timeout ApiException.
     */
    private fun checkSecurity(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            repository.checkSecurity(params)
                .catch {
                    if (it is ApiException) {
                        errorLiveData.value = it
                    } else {
                        errorLiveData.value =
                            ApiException("网络连接超时,请稍候重试…", 0)
                    }
                }
                .collect {
                    // For example, a passed state reaches newLogin at once, while a null result
                    // shows the slider before any login call.
                    if (it != null && it.state == AppConfig.SECURITY_STATE_PASSED) {
                        newLogin(params)
                    } else {
                        showSliderVerify(params)
                    }
                }
        }
    }


    /**
     * The path argument is handed to the repository unchanged. Only ApiExceptions are reported,
     * through errorLiveData; other failures leave the returned LiveData without a value.
     */
    fun thirdPartyLogin(
        path: String,
        params: Map<String, Any?>
    ): MutableLiveData<BmUserInfo> {
        val data = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repository.thirdPartyLogin(path, params)
                .catch {
                    if (it is ApiException) {
                        errorLiveData.value = it
                    }
                }
                .collect {
                    data.value = it
                }
        }
        return data
    }

    /**
     * Follows the same pattern as thirdPartyLogin: the result goes to the returned LiveData, and
     * only ApiExceptions reach errorLiveData.
     */
    fun countryIdentity(params: Map<String, Any?>): MutableLiveData<BmUserInfo> {
        val data = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repository.countryIdentity(params)
                .catch {
                    if (it is ApiException) {
                        errorLiveData.value = it
                    }
                }
                .collect {
                    data.value = it
                }
        }
        return data
    }


    fun checkUser(params: Map<String, Any?>) {
        viewModelScope.launch {
            repository.checkUser(params)
                .catch {
                    handleError(it)
                }
                .collect {
                    checkUserLiveData.value = it
                }
        }
    }

    /**
     * The emitted value is not used; success is only logged, and failures go to handleError.
     */
    fun sendPushClientId(params: Map<String, Any?>) {
        viewModelScope.launch {
            repository.sendPushClientId(params)
                .catch {
                    handleError(it)
                }
                .collect {
                    Log.i("PushReport", "个推Cid上报成功")
                }
        }
    }

    /**
     * Posts "success" for each emitted item and "fail" after handleError, so callers compare
     * strings rather than read a result.
     */
    fun setPassword(params: Map<String, Any>): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        viewModelScope.launch {
            repository.setPassword(params)
                .catch {
                    handleError(it)
                    data.value = "fail"
                }
                .collect {
                    data.value = "success"
                }
        }
        return data
    }


    /**
     * Posts null after handleError on failure, so observers must check for null before reading the
     * user.
     */
    fun phoneFlash(params: Map<String, Any>): MutableLiveData<BmUserInfo> {
        val data = MutableLiveData<BmUserInfo>()
        viewModelScope.launch {
            repository.phoneFlash(params)
                .catch {
                    handleError(it)
                    data.value = null
                }
                .collect {
                    data.value = it
                }
        }
        return data
    }

    /**
     * 选择用户
     */
    private fun showUserPicker(view: View) {
        // The popup anchors to codeEditText. A selection writes the username into codeEditText and
        // the user's password into phoneEditText, then records a marker in ApkIndex.
        val swiperPopup = UserHistoryPopup(view.context)
        swiperPopup.showPopup(activity?.binding?.codeEditText)
        swiperPopup.setSelectListener(object : UserHistoryPopup.OnUserSelectListener {
            override fun onUserSelected(user: SimpleUser?) {
                binding?.codeEditText?.setText(user?.username)
                binding?.phoneEditText?.setText(user?.password)
                // Puts the cursor after the inserted text in each field.
                binding?.codeEditText?.text?.let {
                    binding?.codeEditText?.setSelection(it.length)
                }
                binding?.phoneEditText?.text?.let {
                    binding?.phoneEditText?.setSelection(it.length)
                }
                //弹窗点击
                ApkIndex.getInstance(view.context)
                    .putString("register_user", "register")
            }

        })

    }

    /**
     * 登录
     */
    fun onLoginClick(v: View) {
        // The connection check runs before any field validation, so an offline tap shows only the
        // toast.
        if (!NetworkState.isConnected()) {
            ToastUtils.showToast(v.context, v.context.resources.getString(R.string.network_err))
            return
        }
        validateAndLogin(v.context)
    }

    /**
     * 隐私政策
     */
    fun bindPrivacyPolicyLink(view: View) {
        // The throttled click goes on forgetText, not on the passed view, which only supplies the
        // context. Nothing is bound while binding is null.
        binding?.forgetText?.let { textView ->
            textView.setThrottledClick {
                TrackingEvent.trackEventWithValue(
                    view.context,
                    "用户登录页面",
                    "隐私政策"
                )
                val bundle = Bundle()
                bundle.putString("url", AgreementUrls.privacyPolicyUrl(view.context))
                bundle.putString("title", view.context.getString(R.string.bm_privacy_policy))
                // The web page activity is started by its class name, with the url and title
                // passed as extras.
                ActivityStarter.startActivityWithExtras(
                    bundle,
                    "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", view.context
                )

            }
        }
    }

    /**
     * 用户协议
     */
    fun bindUserAgreementLink(view: View) {
        // Same as bindPrivacyPolicyLink, but on registerText and with the user agreement url and
        // title.
        binding?.registerText?.let { textView ->
            textView.setThrottledClick {
                TrackingEvent.trackEventWithValue(
                    view.context,
                    "用户登录页面",
                    "用户协议"
                )
                val bundle = Bundle()
                bundle.putString("url", AgreementUrls.userAgreementUrl(view.context))
                bundle.putString("title", view.context.getString(R.string.about_user))
                ActivityStarter.startActivityWithExtras(
                    bundle,
                    "com.torvenix.pellanix.ui.activity.NativeWebViewActivity", view.context
                )

            }
        }
    }

    /**
     * 切换密码显示
     */
    fun togglePasswordVisibility(view: View) {
        // A checked rememberCheckBox shows the password as plain text. An unchecked box, or a null
        // binding, masks it.
        val isChecked = binding?.rememberCheckBox?.isChecked
        binding?.phoneEditText?.transformationMethod = if (isChecked == true) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // 更新光标位置，保持在文本末尾
        binding?.phoneEditText?.text?.let { text -> binding?.phoneEditText?.setSelection(text.length) }
    }


    /**
     * 选择用户
     */
    fun clickChooseUser(view: View) {
        // Once the flag is set, the picker opens directly. Otherwise storage access is requested:
        // granting stores the flag, syncs accounts and then opens the picker, while refusing opens
        // it without a sync. Without an activity, the picker opens directly.
        if (KvStore.getBoolean(AppConfig.AUTOMATIC_SYNCHRONIZED_NOT_TIP)) {
            showUserPicker(view)
        } else {
            //登录页面（用于展示历史登录）
            activity?.let {
                StoragePermissionHelper
                    .requestAllFilesAccessWithRationale(it,{
                        // Storing the flag before the sync means later clicks skip the permission
                        // request.
                        KvStore.putValue(AppConfig.AUTOMATIC_SYNCHRONIZED_NOT_TIP, true)
                        // The picker opens only after syncAccounts returns, so it lists the
                        // accounts just synced.
                        viewModelScope.launch {
                            AccountSyncUtils.syncAccounts()
                            showUserPicker(view)
                        }
                    },{ showUserPicker(view)})
            }?:showUserPicker(view)
        }
    }

    fun validateAndLogin(context: Context) {
        // The predicate strips every character up to and including the space, so control
        // characters at either end are removed too.
        accountNumber = binding?.codeEditText?.text.toString().trim { it <= ' ' }
        password = binding?.phoneEditText?.text.toString().trim { it <= ' ' }
        // An empty account shows its message in agreementText and returns before the password is
        // checked, so at most one message appears per tap.
        if (TextUtils.isEmpty(accountNumber)) {
            binding?.agreementText?.text =
                activity?.resources?.getString(R.string.empty_username_or_tel)
            binding?.agreementText?.visibility = View.VISIBLE
            return
        }

        if (TextUtils.isEmpty(password)) {
            binding?.submitText?.visibility = View.VISIBLE
            binding?.submitText?.text = activity?.getString(R.string.empty_password)
            return
        }

        // An unticked agreement hands the login steps to LoginGate.requireLogin as a callback that
        // first ticks the box, and this method returns at once. A null binding does not compare
        // equal to false, so it takes the direct path below.
        if (binding?.agreeCheckBox?.isChecked == false) {
            LoginGate.requireLogin(context) {
                binding?.agreeCheckBox?.isChecked = true
                activity?.let {
                    // 打点
                    TrackingEvent.trackEventWithValue(
                        it,
                        "登录页",
                        "登录"
                    )
                }
                activity?.showProgressDialog(activity?.applicationContext?.getString(R.string.loging_ing))
                val params = RequestParamsBuilder.buildParams(activity)
                params["accountNumber"] = accountNumber ?: ""
                // A null encryption result is sent as an empty string rather than leaving the key
                // out.
                params["password"] = PasswordEncryptor.encrypt(password) ?: ""
                checkSecurity(params)
            }
            return
        }
        activity?.let {
            // 打点
            TrackingEvent.trackEventWithValue(
                it,
                "登录页",
                "登录"
            )
        }
        // The progress dialog appears before the request, and the tracking event is recorded
        // before it.
        activity?.showProgressDialog(activity?.applicationContext?.getString(R.string.loging_ing))
        val params = RequestParamsBuilder.buildParams(activity)
        params["accountNumber"] = accountNumber ?: ""
        params["password"] = PasswordEncryptor.encrypt(password) ?: ""
        // checkSecurity decides between a direct newLogin and the slider, and results arrive
        // through userInfoLiveData or errorLiveData.
        checkSecurity(params)

    }

}
