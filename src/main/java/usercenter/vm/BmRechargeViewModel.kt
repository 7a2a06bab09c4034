/*
 * Drives a recharge payment through CardApi flows and exposes the results as LiveData.
 * fetchChannel and fetchPayChannelSwitch load the payment options. startPayment creates an order,
 * writes its fields into the caller's Bundle and hands a flattened copy to JokePayImpl. queryOrder
 * then checks the order status, and the paying flag lets it report success only for an order this
 * ViewModel created.
 */
package usercenter.vm

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.login.CardApi
import app.util.PackageHelper
import com.torvenix.pellanix.usercenter.bean.cashflow.PayAisleInfoBean
import com.torvenix.pellanix.usercenter.ui.activity.BmRechargeActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import com.torvenix.plugin.pay.ui.view.JokePayView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class BmRechargeViewModel : BaseViewModel2() {
    /**
     * CardApi is built on the first read of paymentService, not when the ViewModel is constructed.
     */
    private val paymentServiceLazy: Lazy<CardApi> = lazy { CardApi() }
    val paymentService: CardApi
        get() = paymentServiceLazy.value

    /**
     * Observers get null here when the channel request fails, so null means the load failed.
     */
    val channelLiveData: MutableLiveData<JokePayChannelBean?> = MutableLiveData()
    val paySuccessLiveData: MutableLiveData<Unit?> =
        MutableLiveData() // 支付成功
    val errorLiveData = MutableLiveData<String>()

    // Set once an order has been created; cleared when the paid order is confirmed
    private var paying: Boolean? = false
    /**
     * Writes order fields into paymentQueryParam in place, so the caller's Bundle keeps them
     * afterwards, and any existing entries under these keys are overwritten.
     */
    fun startPayment(
        paymentQueryParam: Bundle,
        map: HashMap<String, String>,
        channel: JokePayChannelBean.PayChannelBean,
        jokePayView: JokePayView,
        activity: Context
    ) {
        viewModelScope.launch {
            // Failures are printed and reported through errorLiveData.
            paymentService.bmPayV2(map)
                .catch { exception ->
                    exception.printStackTrace()
                    errorLiveData.value = "服务器异常"
                }
                .collect {
                    // If the response or its content is null, nothing is posted and paying keeps
                    // its previous value.
                    it?.content?.let { order ->
                        paying = true
                        // Kept in a field on BmRechargeActivity so a later queryOrder call can use
                        // it.
                        BmRechargeActivity.orderNo = order.orderNo
                        paymentQueryParam.putString("appOrderNo",order.orderNo)
                        paymentQueryParam.putString("notifyUrl",order.notifyUrl)
                        paymentQueryParam.putString("attach",order.attach.toString())
                        // Uses userName when nickname is null or empty. The cache is loaded again
                        // for each read.
                        paymentQueryParam.putString(
                            "roleName",
                            if (TextUtils.isEmpty(SystemUserCache.loadCache()?.nickname)) SystemUserCache.loadCache()?.userName else SystemUserCache.loadCache()?.nickname
                        )
                        paymentQueryParam.putString("appId",order.appId)
                        paymentQueryParam.putString("signature", order.signature)
                        paymentQueryParam.putString("totalAmount", order.amount.toString())
                        val params: MutableMap<String, String?> = java.util.HashMap()
                        // Bundle.getString returns null for values that are not Strings, so those
                        // keys reach params with null values.
                        for (key in paymentQueryParam.keySet()) {
                            params.put(key, paymentQueryParam.getString(key))
                        }
                        // Added only to params, not to the Bundle.
                        params["packageName"] = PackageHelper.getPackageName(activity)
                        JokePayImpl.selH5OrAppByCF(
                            channel,
                            (params as MutableMap<String?, String?>),
                            jokePayView,
                            activity
                        )
                    }
                }
        }
    }

    fun fetchChannel(params: Map<String, String>) {
        viewModelScope.launch {
            paymentService.getChannel(params)
                .catch {
                    it.printStackTrace()
                    channelLiveData.value = null
                }
                .collect { response ->
                    channelLiveData.value = response
                }
        }
    }

    /**
     * Set to null when the switch request fails.
     */
    val payAisleLiveData = MutableLiveData<PayAisleInfoBean?>()

    fun fetchPayChannelSwitch(params: Map<String, String>) {
        viewModelScope.launch {
            paymentService.getPayChannelSwitch(params)
                .catch {
                    it.printStackTrace()
                    payAisleLiveData.value = null
                }
                .collect { response ->
                    payAisleLiveData.value = response

                }
        }
    }


    fun queryOrder(orderNo: String?,) {
        // A null order number returns without posting anything.
        if (orderNo == null) return
        viewModelScope.launch {
            paymentService.queryOrder(orderNo)
                .catch {
                    it.printStackTrace()
                    errorLiveData.value = "服务器异常"
                }
                .collect { response ->
                    response?.let {
                        // Success needs both the paid status and a pending order from
                        // startPayment. Any other status, or a second paid response after paying
                        // was reset, posts the failure message. A null response posts nothing.
                        if (it.payStatus == AppConfig.PAY_SUCCESS && paying == true){
                            paying = false
                            paySuccessLiveData.value = Unit
                        }else{
                            errorLiveData.value = "支付失败"
                        }
                    }
                }
        }
    }
}
