/*
 * Runs an in-app gift payment through three calls: loadChannel fetches the pay channels,
 * payGiftOrder creates a server order and passes its fields to the payment plugin, and queryOrder
 * checks the payment result. Results reach the UI only through the three LiveData fields, never
 * through return values. Each call runs in viewModelScope, so work still in progress is cancelled
 * when the ViewModel is cleared.
 */
package app.activitycenter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.pellanix.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.repo.AppDetailsRepository
import app.util.PackageHelper
import app.util.ToastUtils
import app.download3.SystemUserCache
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class GiftOrderVM : BaseViewModel2() {

    /**
     * Holds null when the channel request fails, so observers must treat null as the error case.
     */
    val payChannel = MutableLiveData<JokePayChannelBean?>()

    val paySuccess = MutableLiveData<Unit>()

    val errorMessage = MutableLiveData<String?>()


    val repository by lazy { AppDetailsRepository() }


    fun loadChannel(queryChannelMap: Map<String, String>) {
        viewModelScope.launch {
            repository.getPayChannel(queryChannelMap).catch {
                it.printStackTrace()
                payChannel.value = null
            }.collect {
                payChannel.value = it
            }
        }
    }


    fun payGiftOrder(bundle: Bundle, params: Map<String, Any?>, channel: JokePayChannelBean.PayChannelBean, context: Context) {
        viewModelScope.launch {
            repository.createPayOrder(params).catch {
                it.printStackTrace()
                ToastUtils.showToast(context, "下单失败，请稍后重试")
            }.collect {
                // A null response or null content ends silently, with no toast and no LiveData
                // update.
                if (it != null && it.content != null) {
                    // These are static fields on SecurePaymentActivity, so each new order
                    // overwrites the previous order's numbers.
                    SecurePaymentActivity.bmbOrderNo = it.content!!.bmbOrderNo
                    SecurePaymentActivity.orderNo = it.content!!.orderNo
                    bundle.putString("appOrderNo", it.content!!.orderNo)
                    bundle.putString("notifyUrl", it.content!!.notifyUrl)
                    bundle.putString("attach", it.content!!.attach.toString())
                    // Nickname if set, otherwise the user name
                    val nikeName =
                        if (TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname))
                            SystemUserCache.loadCache()?.userName
                        else SystemUserCache.loadCache()?.nickname
                    bundle.putString("roleName", nikeName)
                    bundle.putString("appId", it.content!!.appId)
                    bundle.putString("signature", it.content!!.signature)
                    bundle.putString("totalAmount", it.content!!.amount.toString())
                    // Every bundle key is copied, including any the caller added before this call.
                    // Non-string values come back as null from getString.
                    val params = HashMap<String, String?>()
                    for (key in bundle.keySet()) {
                        params[key] = bundle.getString(key)
                    }
                    params["packageName"] = PackageHelper.getPackageName(context)
                    JokePayImpl.selH5OrAppByCF(channel, params, null, context)
                }
            }
        }
    }


    fun queryOrder(orderNo: String?) {
        // A null order number starts no query and leaves both LiveData fields unchanged.
        orderNo ?: return
        viewModelScope.launch {
            repository.queryPayResult(orderNo).catch {
                it.printStackTrace()
                errorMessage.value = "服务器异常"
            }.collect {
                // A null result sets neither field, so observers get no signal. Any status other
                // than AppConfig.paySuccessStatus is reported as a failure.
                it?.let { rep ->
                    if (rep.payStatus == AppConfig.paySuccessStatus) {
                        paySuccess.value = Unit
                    } else {
                        errorMessage.value = "支付失败"
                    }
                }
            }
        }
    }

}
