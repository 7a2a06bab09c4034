/*
 * Backs the coupon package screen. Two loaders fetch card-and-voucher data and voucher counts from
 * CardApi into LiveData, and click handlers record an analytics event before opening a store page,
 * web page or list screen. This class never sets flag and status. It only reads them to build the
 * extras for the list activities, so they must be set before those clicks, or null extras are
 * sent.
 */
package app.cashflow

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.BaseViewModel2
import app.config2.AppConfig
import app.download3.SystemUserCache
import app.login.CardApi
import app.util.TrackingEvent as Analytics
import app.util.PageJumpUtil
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.pellanix.usercenter.bean.cashflow.VouchersCountBean
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllBmBeanCardActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.AllCashCouponActivity
import com.torvenix.pellanix.usercenter.ui.activity.cashflow.CashCouponActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CouponPackageViewModel : BaseViewModel2() {

    val cardWrap = MutableLiveData<CardWrapBean>()

    val voucherCount = MutableLiveData<VouchersCountBean>()
    var flag = MutableLiveData<String>()
    val status = MutableLiveData<Boolean>()

    val service by lazy { CardApi() }

    fun loadCardVoucher(map: Map<String, Any>) {
        viewModelScope.launch {
            service.fetchCardVoucher(map)
                .catch {
                    it.printStackTrace()
                    // Only an ApiException with a non-empty message is shown as a toast. Any other
                    // failure is only printed.
                    if (it is ApiException) {
                        if (!TextUtils.isEmpty(it.errorMsg)) {
                            ToastUtils.showToast(BaseApplication.baseApplication, it.errorMsg)
                        }
                    }
                    // Any failure publishes null, so observers can tell a failed load from one
                    // still pending.
                    cardWrap.value = null
                }
                .collect {
                    // Null emissions are dropped, so an earlier good value stays published instead
                    // of being cleared.
                    if (it != null) {
                        cardWrap.value = it
                    }
                }
        }
    }

    fun onCardBuyClick(view: View) {
        // The discountPlan value selects the flow: a match opens the web store through bmbMallUrl,
        // and any other value, including a null cache instance, opens the bmdMallHomeUrl page.
        if (SystemUserCache.getInstance()?.discountPlan == AppConfig.counterI) {
            Analytics.trackEventWithValue(view.context, "我的_卡券包", "去买卡")
            val bundle = Bundle()
            bundle.putString("url", AppConfig.bmbMallUrl)
            bundle.putString("title", "平台币商城")
            PageJumpUtil.openWebView(bundle, view.context)
        } else {
            Analytics.trackEventWithValue(view.context, "我的_卡券包", "去兑卡")
            PageJumpUtil.jump(view.context, AppConfig.bmdMallHomeUrl, null)
        }
    }

    /**
     * The activity receives the current flag and status values as extras, whatever they hold at
     * click time.
     */
    fun onAllBmCardsClick(view: View) {
        Analytics.trackEventWithValue(view.context, "我的_卡券包", "平台币卡可使用全部")
        view.context.startActivity(
            Intent(
                view.context,
                AllBmBeanCardActivity::class.java
            )
                .putExtra("flag", flag.value)
                .putExtra("status", status.value)
        )
    }

    fun onCashCouponClick(view: View) {
        Analytics.trackEventWithValue(view.context, "我的_卡券包", "代金券可使用全部")
        // TextUtils.equals is null-tolerant. A flag of exactly "1" opens CashCouponActivity, and
        // any other value, including null, opens AllCashCouponActivity. Both receive the same two
        // extras.
        if (TextUtils.equals(flag.value, "1")) {
            view.context.startActivity(
                Intent(
                    view.context,
                    CashCouponActivity::class.java
                )
                    .putExtra("flag", flag.value)
                    .putExtra(
                        "status",
                        status.value
                    )
            )
        } else {
            view.context.startActivity(
                Intent(
                    view.context,
                    AllCashCouponActivity::class.java
                )
                    .putExtra("flag", flag.value)
                    .putExtra(
                        "status",
                        status.value
                    )
            )
        }
    }

    /**
     * Unlike the buy flow, this one always opens bmdMallUrl in a web view, titled from a string
     * resource.
     */
    fun onExchangeClick(view: View) {
        Analytics.trackEventWithValue(view.context, "我的_卡券包", "去兑券")
        val bundle = Bundle()
        bundle.putString("title", view.context.resources.getString(R.string.bamen_mall))
        bundle.putString("url", AppConfig.bmdMallUrl)
        PageJumpUtil.openWebView(bundle, view.context)
    }

    /**
     * Unlike loadCardVoucher, a failure here shows no toast. It is printed and publishes null.
     */
    fun loadVoucherCount(map: Map<String, Any>) {
        viewModelScope.launch {
            service.fetchVoucherCount(map)
                .catch {
                    it.printStackTrace()
                    voucherCount.value = null
                }
                .collect {
                    // Null results are skipped, so the previous count stays visible.
                    if (it != null) {
                        voucherCount.value = it
                    }
                }
        }
    }
}
