/*
 * Handles the withdrawal-account screen: it loads and deletes payment accounts, sends a
 * verification code to the user's mobile, and checks a code. Each action starts a coroutine in
 * viewModelScope and collects a Flow from CardApi or LoginRepo. Results reach the UI through
 * LiveData, while failures become toasts, a null list or handleError. A successful delete reloads
 * the list, so observers of paymentAccounts see the removal.
 */
package app.withdrawal

import accounttransaction.viewmodel.PageParamsFiller
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.download3.NetworkState
import app.download3.SystemUserCache
import app.login.CardApi
import app.login.LoginRepo
import app.util.PublicParams
import app.util.SystemUtil
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class WithdrawalAccountManageVM : BaseViewModel2() {

    /**
     * Null means the load failed, which is different from an empty list.
     */
    val paymentAccounts = MutableLiveData<List<PaymentAccountEntity>?>()

    /**
     * Set to Unit after each successful send; like any LiveData, a newly attached observer gets
     * the last value again.
     */
    val mobileSentEvent = MutableLiveData<Unit>()

    val verifyCodeEvent = MutableLiveData<Unit>()

    /**支付账户相关API*/
    val paymentApi by lazy { CardApi() }

    val accountApi by lazy { LoginRepo() }

    fun checkVerifyCode(telOrEmail: String, code: String) {
        viewModelScope.launch {
            accountApi.loginWithCredentials(telOrEmail, code)
                .catch {
                    // The server's message is shown only for an ApiException while the network is
                    // up; anything else shows a generic retry message.
                    if (NetworkState.isNetworkAvailable() && (it is ApiException)) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast("网络开小差了,请稍候再试.")
                    }
                }
                .collect {
                    // Fires once for every item the Flow emits.
                    verifyCodeEvent.value = Unit
                }
        }
    }

    fun paymentAccountList() {
        val map = PublicParams.buildBasicParams(BaseApplication.baseApplication)
        // Only page 1 is requested, with 20 per page.
        PageParamsFiller.addPageParam(1, map, "pageNum", 20, "pageSize")
        viewModelScope.launch {
            paymentApi.fetchPaymentAccounts(map).catch {
                paymentAccounts.value = null
            }.collect {
                paymentAccounts.value = it
            }
        }
    }

    fun paymentAccountRemove(map: Map<String, Any>) {
        viewModelScope.launch {
            paymentApi.deletePaymentAccount(map).catch {
                handleError(it)
            }.collect {
                // Reloads the list so the deleted account disappears.
                paymentAccountList()
            }
        }
    }

    fun send2Mobile() {
        viewModelScope.launch {
            val params = PublicParams.buildBasicParams(BaseApplication.baseApplication).toMutableMap()
            // If no cached user exists, an empty mobile is sent.
            val mobile = SystemUserCache.getInstance()?.tel ?: ""
            params["mobile"] = mobile
            params["identityType"] = "pellanix"
            params["imei"] = SystemUtil.getImei(BaseApplication.baseApplication)
            accountApi.send2Mobile(params)
                .catch {
                    if (NetworkState.isNetworkAvailable() && (it is ApiException)) {
                        ToastUtils.showAppToast(it.errorMsg)
                    } else {
                        ToastUtils.showAppToast("发送失败")
                    }
                }
                .collect {
                    mobileSentEvent.value = Unit
                }
        }
    }
}
