/*
 * Runs the payment flow of a third-party payment screen as coroutines in viewModelScope over the
 * shared payment repository, publishing results through LiveData. getChannel loads the channel
 * list, buyFromOrder creates an order and hands it with the chosen channel to JokePayImpl, and
 * queryOrder checks an order's status by number. Failures surface as a null channel value, error
 * text or a toast.
 */
package app.vip

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache as UserInfo2
import app.util.PackageHelper
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.ui.ThirdPartyPaymentActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import api.AccountTransactionRepository as PaymentRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ThirdPartyPaymentVM: BaseViewModel2() {
    /**
     * A null value means the channel fetch failed, so observers must treat null as the error case.
     */
    val payChannelLiveData = MutableLiveData<JokePayChannelBean?>()
    val payResultLiveData = MutableLiveData<Unit>()
    val errorLiveData = MutableLiveData<String>()
    val repository = PaymentRepository.getInstance()

    fun getChannel(map: Map<String, String>) {
        viewModelScope.launch {
            repository.fetchChannels(map.toMutableMap()).catch { e->
                e.printStackTrace()
                payChannelLiveData.postValue(null)
            }.collect {
                payChannelLiveData.postValue(it)
            }
        }
    }

    fun queryOrder(orderNo: String?) {
        // A null order number returns at once, posting neither success nor error.
        orderNo?:return
        viewModelScope.launch {
            repository.queryOrder(orderNo).catch { e->
                e.printStackTrace()
                errorLiveData.postValue("服务器异常")
            }.collect {
                // A null response is skipped silently, so no LiveData is updated for it.
                it ?: return@collect
                // Only a status equal to AppConfig.flagJ counts as paid; any other status posts
                // the failure text.
                if (it.payStatus == AppConfig.flagJ) {
                    payResultLiveData.postValue(Unit)
                } else kotlin.run {
                    errorLiveData.postValue("支付失败")
                }
            }
        }
    }

    fun buyFromOrder(
        arg: Bundle,
        map: Map<String, Any>,
        channelBean: JokePayChannelBean.PayChannelBean,
        context: Context,
    ) {
        viewModelScope.launch {
            repository.payOrder(map).catch { e ->
                e.printStackTrace()
                ToastUtils.showToast(context, "下单失败，请稍后重试")
            }.collect {
                // A null order response ends here with no toast or other feedback.
                it?: return@collect
                ThirdPartyPaymentActivity.setOrderNo(it.orderNo)
                // These puts change the caller's own Bundle, so the caller sees the order fields
                // afterwards.
                arg.putString("appOrderNo", it.orderNo)
                arg.putString("notifyUrl", it.notifyUrl)
                arg.putString("attach", it.attach)
                val userInfo = UserInfo2.loadCache()
                val cachedInfo = UserInfo2.loadCache()
                // Fall back to the user name when no nickname is set
                val roleName =
                    if (TextUtils.isEmpty(userInfo?.nickname)) cachedInfo?.userName
                    else cachedInfo?.nickname
                arg.putString("roleName", roleName)
                arg.putString("appId", it.appId.toString())
                arg.putString("signature", it.signature)
                arg.putString("totalAmount", it.amount.toString())

                // Built after every put so it includes them; Bundle.getString returns null for
                // non-String values, so such keys map to null, and packageName, set last, replaces
                // any Bundle entry under that key.
                val map1 = HashMap<String, String?>().also {
                    for (key in arg.keySet()) it[key] = arg.getString(key)
                    it["packageName"] = PackageHelper.getPackageName(context)
                }

                JokePayImpl.selH5OrAppByCF(channelBean, map1, null, context)
            }
        }
    }

}
