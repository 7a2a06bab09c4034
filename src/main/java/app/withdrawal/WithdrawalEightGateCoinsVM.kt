/*
 * View model for the withdrawal screen: it gates withdrawal on real-name status and a bound phone,
 * loads withdrawal info and payment accounts, and submits qualification checks and applications,
 * publishing results through LiveData. moduleUserAuthentication picks a real-name status, from the
 * server or from the cache, and passes it to checkRealNameStatus, which shows the matching dialog.
 * For a verified user with a phone it builds VerifyCodeDialog, stores it in the dialog field, and
 * wires its buttons to send2Mobile and checkVerifyCode. Those two methods reach the dialog only
 * through that field, so they update no dialog until checkRealNameStatus has created it.
 */
package app.withdrawal

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import accounttransaction.viewmodel.BundleBuilder
import app.api.UserApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.dialog4.VerifyCodeDialog
import app.download3.NetworkState
import app.download3.SystemUserCache as UserInfo2
import app.login.CardApi
import app.login.LoginRepo
import app.util.ActivityStarter
import app.util.PackageHelper
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WithdrawalEightGateCoinsVM : BaseViewModel2() {

    /**
     * Serves payment accounts, withdrawal info, the qualification check and the withdrawal
     * application.
     */
    val userRepository by lazy { CardApi() }//by lazy 为线程安全

    /**
     * Serves sending the SMS code and checking the entered code.
     */
    val withdrawalRepository by lazy { LoginRepo() }

    /**
     * Created when the view model is constructed, unlike the lazy repositories; only
     * moduleUserAuthentication uses it.
     */
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)


    /**
     * Set to null when the request fails, so observers must handle a null value.
     */
    val withdrawalInfoLiveData = MutableLiveData<WithdrawalInfoEntity>()
    /**
     * Only ever set to true, on success; failures go to handleError instead.
     */
    val applySubmittedLiveData = MutableLiveData<Boolean>()
    val paymentAccountsLiveData = MutableLiveData<List<PaymentAccountEntity>>()
    /**
     * Set to true only after the server accepts the SMS code; a rejected code posts nothing.
     */
    val verifyPassedLiveData = MutableLiveData<Boolean>()
    /**
     * Emits Unit only when the qualification check succeeds.
     */
    val qualifiedLiveData = MutableLiveData<Unit>()

    /**
     * Assigned only in the status 1 branch of checkRealNameStatus; every other use is a safe call,
     * so before that it is a no-op.
     */
    var dialog: VerifyCodeDialog?=null
    /**
     * Holds the last code the user confirmed, saved before the server checks it and not cleared if
     * the check fails.
     */
    var verifyCode:String? = null


    /**
     * Returns at once when handleLoginExpired reports true; otherwise sends the cached token, or
     * an empty string when no user is cached, with the module code for real-name checks.
     */
    fun moduleUserAuthentication(context: Context,isCheckVerifyCode:Boolean) {
        if (UserInfo2.handleLoginExpired()){
            return
        }

        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).toMutableMap()
        params["token"] = (UserInfo2.loadCache()?.token?:"")
        params["packageName"] = PackageHelper.getPackageName(BaseApplication.baseApplication)
        params["moduleCode"] = "common_real_name_type"
        // Any failure in the request falls back to the cached commonRealNameStatus, so the user
        // still gets a dialog.
        viewModelScope.launch {
            flow {
                emit(
                    apiService.checkModuleUser(params)?.data()
                )
            }.catch {
                it.printStackTrace()
                checkRealNameStatus(
                    context,
                    UserInfo2.commonRealNameStatus,
                    isCheckVerifyCode
                )
            }.collect {
                it?.apply {
                    // Only the exact switch value "on" trusts the server status; "off", any other
                    // text or null uses the cached status.
                    if (TextUtils.equals("on", realNameSwitch)){
                        checkRealNameStatus(context,status,isCheckVerifyCode)
                    }else{
                        checkRealNameStatus(
                            context,
                            UserInfo2.commonRealNameStatus,
                            isCheckVerifyCode
                        )
                    }
                }
                // A null response skips the apply block above, so this branch makes sure each
                // collected value triggers exactly one status check.
                if (it==null){
                    checkRealNameStatus(
                        context,
                        UserInfo2.commonRealNameStatus,
                        isCheckVerifyCode
                    )
                }
            }
        }
    }

    /**
     * Requests only the first page of 20 accounts, so accounts beyond the twentieth are not
     * loaded; a failure posts null.
     */
    internal fun paymentAccountList() {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).toMutableMap()
        params["pageNum"] = 1
        params["pageSize"] = 20
        viewModelScope.launch {
            userRepository.getPaymentAccounts(params)
                .catch {
                    paymentAccountsLiveData.value = null
                }.collect {
                    paymentAccountsLiveData.value = it
                }

        }
    }

    /**
     * Sends to the cached phone number, or to an empty string when there is none.
     */
    fun send2Mobile() {
        viewModelScope.launch {

            val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).toMutableMap()

            params["mobile"] = UserInfo2.loadCache()?.tel?:""
            params["identityType"] = "pellanix"
            params["imei"] = SystemUtil.getImei(BaseApplication.baseApplication)

            withdrawalRepository
                .send2Mobile(params = params)
                .catch {
                    // Shows the server's own message only when the device is online and the error
                    // is an ApiException; any other failure gets a generic send-failed toast.
                    if (NetworkState.isNetworkConnected() && it is ApiException){
                        ToastUtils.showAppToast(it.errorMsg)
                    }else{
                        ToastUtils.showAppToast("发送失败")
                    }

                }.collect {
                    // Tells the verification dialog the code went out; does nothing if the dialog
                    // was never created.
                    dialog?.onCodeSent()
                }
        }
    }


    /**
     * Passes the caller's params through unchanged, without adding the basic public params the
     * other requests use.
     */
    fun withdrawalApply(params: Map<String, Any?>) {
        viewModelScope.launch {
            userRepository.applyWithdrawal(params)
                .catch {
                   handleError(it)
                }.collect {
                    applySubmittedLiveData.value = true
                }

        }
    }

    /**
     * Sends only the basic public params; as with paymentAccountList, a failure posts null.
     */
    fun withdrawalInfo() {
        val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).toMutableMap()
        viewModelScope.launch {
            userRepository.getWithdrawalInfo(params)
                .catch {
                    withdrawalInfoLiveData.value = null
                }.collect {
                    withdrawalInfoLiveData.value = it
                }
        }
    }

    /**
     * 判断提现申请资格
     */
    fun checkApplyQualification(params: Map<String, Any?>) {
        // Errors go to handleError, so observers of qualifiedLiveData see only successes.
        viewModelScope.launch {
            userRepository.checkApplyQualification(params)
                .catch {
                    handleError(it)
                }.collect {
                    qualifiedLiveData.value = Unit
                }
        }
    }

    /**
     * On failure only a toast is shown and the dialog stays open, so the user can retry.
     */
    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            withdrawalRepository
                .loginWithCredentials(telOrEmail, code)
                .catch {
                    if (NetworkState.isNetworkConnected() && it is ApiException){
                        ToastUtils.showAppToast(it.errorMsg)
                    }else{
                        ToastUtils.showAppToast("网络开小差了,请稍候再试.")
                    }

                }.collect {
                    // The dialog is dismissed before the result is posted, so observers react with
                    // the dialog already closed.
                    dialog?.dismiss()
                    verifyPassedLiveData.value = true
                }
        }
    }




    /**
     *
     * 检查实名认证状态
     * @param context
     * @param status 0代表未实名，， 1代表实名通过，  2代表审核中,  3是审核失败
     *
     */

    private fun checkRealNameStatus(context: Context, status: Int? = 0, isCheckVerifyCode: Boolean) {
        // The default of 0 applies only when the argument is left out; an explicit null, as the
        // cached status may be, falls to the else branch, along with 0, 3 and any unknown value.
        when (status) {
            1 -> {
                // A verified user with no cached phone gets the bind-phone prompt, whatever the
                // value of isCheckVerifyCode.
                if (TextUtils.isEmpty(UserInfo2.loadCache()?.tel)) {
                    DialogHelper.createTwoTextDialog(
                        context,
                        context.getString(R.string.bind_phone_number_prompt),//提示绑定手机号
                        context.getString(R.string.withdrawal_requires_phone),//提现前必须绑定手机！
                        context.getString(R.string.cancel),//取消
                        context.getString(R.string.bind_tel),//绑定手机
                        object : CommonDialog.DialogButtonListener {
                            override fun onClick(commonDialog: CommonDialog?, button: Int) {
                                // Only button 3 opens the bind-phone screen; every other button
                                // just returns.
                                if (button != 3) {
                                    return
                                } else {
                                    ActivityStarter.startActivity(
                                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                        context
                                    )
                                }
                            }
                        }).show()
                } else if (isCheckVerifyCode){
                    // Each call builds a new dialog and replaces the field; any earlier dialog is
                    // not dismissed here. The message shows the phone number through
                    // StringUtils.maskMiddle.
                    dialog = VerifyCodeDialog
                        .create(context)
                        .title(R.string.sms_verification)
                        .message(context.getString(R.string.the_phone_number_you_bound, StringUtils.maskMiddle(UserInfo2.loadCache()?.tel)))
                    dialog?.listener = object :VerifyCodeDialog.ButtonListener{
                        override fun onClick(
                            verifyDialog: VerifyCodeDialog?, button: Int
                        ) {
                            // Button 2 requests an SMS code and button 3 confirms the entry; other
                            // button values are ignored.
                            when(button){
                                2->{
                                    send2Mobile()
                                }

                                3->{
                                    // An empty entry shows a toast and makes no network call.
                                    if (verifyDialog?.inputText.isNullOrEmpty()){
                                        ToastUtils.showAppToast("验证码不能为空")
                                        return
                                    }
                                    verifyCode = verifyDialog?.inputText

                                    // The code is checked against the cached phone number, or an
                                    // empty string if the cache has none.
                                    checkVerifyCode(UserInfo2.loadCache()?.tel?:"", verifyDialog?.inputText?:"")

                                }
                            }
                        }
                    }
                    dialog?.show()
                }
            }

            // Under review: a hint dialog with only a confirm button and no listener, so the flow
            // stops here.
            2 -> {//2代表审核中
                DialogHelper.createHintDialog(
                    context,
                    context.getString(R.string.real_name_authentication_reminder),//实名认证提醒
                    context.getString(R.string.real_name_under_certification),
                    context.getString(R.string.confirm),//确定
                    null
                ).show()
            }

            else -> {
                // Any status other than 1 or 2 prompts the user to complete real-name
                // authentication.
                DialogHelper.createTwoTextDialog(
                    context,
                    context.getString(R.string.real_name_authentication_reminder),//实名认证提醒
                    context.getString(R.string.withdrawal_requires_real_name_authentication),//提现前必须实名认证！
                    context.getString(R.string.cancel),//取消
                    context.getString(R.string.real_name_title),//实名认证
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(commonDialog: CommonDialog?, button: Int) {
                            when(button) {
                                2 -> {
                                    // Button 2 shows the bind-phone prompt only when no phone is
                                    // cached and isCheckVerifyCode is false; otherwise it just
                                    // returns.
                                    if (!TextUtils.isEmpty(UserInfo2.loadCache()?.tel)) {
                                        return
                                    }
                                    if (isCheckVerifyCode){
                                        return
                                    }
                                    DialogHelper.createTwoTextDialog(
                                        context,
                                        context.getString(R.string.bind_phone_number_prompt),//提示绑定手机号
                                        context.getString(R.string.withdrawal_requires_phone),//提现前必须绑定手机！
                                        context.getString(R.string.cancel),//取消
                                        context.getString(R.string.bind_tel),//绑定手机
                                        object : CommonDialog.DialogButtonListener {
                                            override fun onClick(
                                                commonDialog: CommonDialog?, button: Int
                                            ) {
                                                // As in the status 1 branch, only button 3 opens
                                                // BindTelActivity.
                                                if (button != 3) {
                                                    return
                                                } else {
                                                    ActivityStarter.startActivity(
                                                        "com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity",
                                                        context
                                                    )
                                                }
                                            }
                                        }).show()
                                }
                                3 -> {
                                    // Button 3 opens RealNameActivity with the same module code
                                    // used in moduleUserAuthentication.
                                    val extras = BundleBuilder.bundleOf(
                                        "moduleCode",
                                        "common_real_name_type"
                                    )
                                    // Uses the cached real-name type, or AppConfig.counterI when
                                    // none is cached.
                                    extras.putInt(
                                        "authentication_type",
                                        UserInfo2.commonRealNameType ?: AppConfig.counterI
                                    )
                                    ActivityStarter.startActivityWithExtras(
                                        extras,
                                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                        context
                                    )
                                }


                            }
                        }
                    }
                ).show()
            }
        }
    }

}
