/*
 * Backs a platform-coin screen by loading payment channels and the user's extended data into
 * LiveData, deciding from a remote config switch whether recharge is shown, and handling recharge,
 * withdraw and guide clicks. A recharge click checks connectivity, logs a tracking event, then
 * calls channelSwitch, whose result reaches observers only through channels. Each request runs in
 * viewModelScope as a flow. Failures are caught and mapped to fallback values: channels keeps its
 * old list, bamenPeas becomes null, and recharge stays enabled.
 */
package usercenter.vm

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.network.ApiDomainRetrofit
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.BamenPeas
import com.torvenix.pellanix.usercenter.bean.cashflow.ChannelBean
import com.torvenix.pellanix.usercenter.ui.activity.withdrawal.WithdrawalEightGateCoinsActivity
import app.api.CommonApi
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.login.CardApi
import app.util.PublicParams
import app.util.QqHelper
import app.util.ToastUtils
import app.util.TrackingEvent
import app.download3.NetworkState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.net.URLDecoder

class EightGateCoinViewModel : BaseViewModel2() {
    val channels = MutableLiveData<List<ChannelBean>>()
    val bamenPeas = MutableLiveData<BamenPeas?>()
    /**
     * A getter that returns the same LiveData object as showRecharge, so writes through either
     * name reach the same observers.
     */
    val rechargeEnabled get() = showRecharge
    val showRecharge = MutableLiveData(true)
    /**
     * CardApi is built on first use, not when the view model is created.
     */
    val repository by lazy {
        CardApi()
    }

    fun channelSwitch(params: Map<String, Any>) {
        viewModelScope.launch {
            // On failure nothing is emitted, so channels keeps its previous list; only an
            // ApiException with a non-empty message is shown to the user.
            val list = repository.getChannelSwitch(params).catch { e ->
                e.printStackTrace()
                if (e is ApiException) {
                    if (!TextUtils.isEmpty(e.errorMsg)) {
                        ToastUtils.showToast(BaseApplication.baseApplication, e.errorMsg)
                    }
                }
            }
            list.collect {
                channels.value = it
            }
        }
    }

    fun openCoinGuide(view: View) {
        QqHelper.openCustomerService(view.context)
    }

    fun getUserExtend() {
        viewModelScope.launch {
            val data = PublicParams.buildParams(BaseApplication.baseApplication as Context)
            repository.getUserExtend(data).catch {
                it.printStackTrace()
                // Null tells observers the load failed.
                bamenPeas.value = null
            }.collect {
                bamenPeas.value = it
            }
        }
    }

    fun recharge(v: View) {
        // The offline check returns before tracking, so no event is logged without a network.
        if (NetworkState.isConnected().not()) {
            ToastUtils.showToastResIdIn(v.context, R.string.network_err)
            return
        }
        TrackingEvent.trackEventWithValue(
            v.context,
            "我的_平台币",
            "充值"
        )
        val params = PublicParams.buildParams(v.context)
        // The channel list arrives later through channels, so the view must observe it to react to
        // the click.
        channelSwitch(params)
    }

    fun withdraw(v: View) {
        if (NetworkState.isConnected().not()) {
            ToastUtils.showToastResIdIn(v.context, R.string.network_err)
            return
        }
        TrackingEvent.trackEventWithValue(
            v.context,
            "我的_平台币",
            "提现"
        )
        // Withdraw makes no request here and only opens the withdrawal screen.
        v.context.startActivity(
            Intent(
                v.context,
                WithdrawalEightGateCoinsActivity::class.java
            )
        )
    }

    fun myMine(code: String) {
        viewModelScope.launch {
            flow {
                emit(ApiDomainRetrofit.instance.getApiService(CommonApi::class.java).getConfigListByKeys(code)?.data())
            }.catch {
                rechargeEnabled.value = true
            }.collect {
                // A missing config entry or an empty value counts as enabled.
                if (it?.app_black_white_switch == null || TextUtils.isEmpty(it.app_black_white_switch?.value)) {
                    rechargeEnabled.value = true
                    return@collect
                }

                // Recharge is only turned off when the decoded switch map does not say "on"
                try {
                    // The value is URL-encoded JSON: %7B%22rechargeSwitch%22%3A%22off%22%7D
                    // decodes to {"rechargeSwitch":"off"} and gives false, "on" gives true, and a
                    // map without the key gives false.
                    val blackWhiteInfo = URLDecoder.decode(it.app_black_white_switch?.value, "UTF-8")
                    val type: Type = object : TypeToken<Map<String?, String?>?>() {}.type
                    val map: Map<*, *> = Gson().fromJson(blackWhiteInfo, type)
                    if (map.containsKey("rechargeSwitch") && "on" == map["rechargeSwitch"]) {
                        rechargeEnabled.value = true
                    } else {
                        rechargeEnabled.value = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    rechargeEnabled.value = true
                }
            }
        }
    }
}
