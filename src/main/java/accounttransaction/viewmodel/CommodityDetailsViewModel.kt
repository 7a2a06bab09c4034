/*
 * Drives the goods detail screen of the account-trading module. It loads goods details,
 * recommendation state and goods status through `accountService`, and stores results in LiveData
 * and observable fields that the view binds to. `getShopDetails` must run first: it sets
 * `goodsId`, which `clickRecommend` and the purchase intent read. Its posted `CommodityBean` is
 * what `handleRealNameStatus` reads to build the purchase screen. `updateRecommendView` stores the
 * count that decides whether `clickRecommend` adds or withdraws a recommendation, and
 * `moduleUserAuthentication` gates the purchase behind the real-name and adult checks in
 * `handleRealNameStatus`.
 */
package accounttransaction.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.config2.AppConfig
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.goodsdetail.GoodsDetailViewModel
import app.util.ActivityStarter
import app.util.AmountFormatter
import app.util.PackageHelper
import app.util.PrefsStore
import app.util.PublicParams
import app.util.QqHelper
import app.util.TrackingEvent
import com.torvenix.accounttransaction.bean.CommodityBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.bean.GoodsRecommendBean
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.TradingCommodityInfo
import com.torvenix.pellanix.basecommons.network.BmUserDomanRetrofit
import java.net.URLDecoder
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CommodityDetailsViewModel : BaseViewModel() {
    /**
     * Latest details result. `handleRealNameStatus` reads its current value, so the purchase
     * screen cannot open until a result has been posted.
     */
    private val commodityLiveData = MutableLiveData<CommodityBean>()
    /**
     * Set to true after `expectedPrice` succeeds and to false after `cancelPriceRemind` succeeds,
     * so observers can tell from the value which action finished.
     */
    private val actionResultLiveData = MutableLiveData<Boolean>()
    /**
     * Receives null when no user is logged in, otherwise the server's recommendation state;
     * `clickRecommend` refreshes it after each toggle.
     */
    private val recommendLiveData = MutableLiveData<GoodsRecommendBean>()
    /**
     * Only its `introText` is written here, in `updateRecommendView`; the instance is exposed
     * through `getRefreshEvent`.
     */
    private val refreshEvent = GoodsDetailViewModel()
    /**
     * A var, because `setButtonEnabled` can replace the instance; `updateButtonEnabled` always
     * writes whichever instance is current.
     */
    private var buttonEnabled: ObservableBoolean = ObservableBoolean(true)
    /**
     * This class never sets it. `updatePriceText` treats only true as the not-for-sale case; false
     * or unset selects the buy label.
     */
    private val loadingState = ObservableField<Boolean>()
    private val priceText = ObservableField<String>()
    private var recommendText: ObservableField<String> = ObservableField()
    private val recommendCountObservable = ObservableInt(0)
    /**
     * Parsed in `getShopDetails`; it stays 0 until then, and `clickRecommend` and the purchase
     * intent would use that 0.
     */
    private var goodsId: Long = 0 //商品id
    private var recommended = false    //是否已经推荐
    private var closed = false    //商品是否已下架
    /**
     * Copied from `recommendNum` in `updateRecommendView`. A value of exactly 1 makes
     * `clickRecommend` send the withdraw parameters.
     */
    private var recommendCount = 0
    /**
     * Used only by `moduleUserAuthentication`; the other requests go through `accountService`.
     */
    private val apiService = BmUserDomanRetrofit.getInstance().getApiService(UserApi::class.java)
    /**
     * Stores the URL-decoded config value under a shared preference key. A null result or a failed
     * decode writes null instead, so no stale value survives a bad response. A flow error goes to
     * `handleError` and leaves the stored value unchanged.
     */
    fun getReturningBeans() {
        val params = PublicParams
            .getPublicStringParams(getContext())
        params["activityCode"] = "account-transaction-return-bmd"
        viewModelScope.launch {
            accountService.getReturningBeans(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect { configBean ->
                    if (configBean != null) {
                        // Any exception here, such as a malformed percent escape or a null value,
                        // falls through to the catch, which clears the key.
                        try {
                            PrefsStore.putCommonString(
                                "account_transaction_return_bmd",
                                URLDecoder.decode(configBean.value, "UTF-8")
                            )
                        } catch (e: Exception) {
                            PrefsStore.putCommonString(
                                "account_transaction_return_bmd",
                                null
                            )
                        }
                    } else {
                        PrefsStore.putCommonString(
                            "account_transaction_return_bmd",
                            null
                        )
                    }
                }
        }
    }

    fun getCommodityLiveData(): MutableLiveData<CommodityBean> {
        return commodityLiveData
    }

    //不同状态的商品页面
    fun getShopDetails(isPurchased: Boolean, commonTradeId: String?) {
        // Example: "12345" gives 12345, while null or a non-numeric id gives the 0L fallback
        // passed here.
        goodsId = TextFormatter.parseLong(commonTradeId, 0L)
        val params = PublicParams
            .getPublicParams(getContext())
        // A null id is still sent, as an empty string.
        params["id"] = commonTradeId ?: ""
        // Picks the path segment passed to `getShopDetails`: purchased goods use "clinch", the
        // rest "sale".
        val api = if (isPurchased) {
            "clinch" //已购买的商品详情
        } else {
            "sale" //未购买
        }
        viewModelScope.launch {
            accountService.getShopDetails(api, params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect {
                    // Errors post nothing, so observers keep whatever value they had.
                    commodityLiveData.postValue(it)
                }
        }
    }

    fun getLoadingState(): ObservableField<Boolean> {
        return loadingState
    }

    fun getButtonEnabled(): ObservableBoolean {
        return buttonEnabled
    }

    fun getRecommendText(): ObservableField<String> {
        return recommendText
    }

    fun getRecommendCount(): ObservableInt {
        return recommendCountObservable
    }

    //商品状态
    fun goodsStatus(
        goodsId: String?,
        onSuccess: (TradingCommodityInfo) -> Unit,
        onError: () -> Unit
    ) {
        // Each emitted value triggers exactly one callback: `onSuccess` for a non-null status and
        // `onError` for null. A thrown error calls `handleError` first and then `onError`.
        viewModelScope.launch {
            val params = PublicParams
                .getPublicParams(getContext())
            params["id"] = goodsId ?: ""
            accountService.goodsStatus(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                    onError()
                }
                .collect {
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onError()
                    }
                }
        }
    }

    //获取商品是否被推荐
    fun httpRecommendState(goodId: String) {
        val cache = SystemUserCache.cache
        // No request is made without a logged-in user; observers must handle the null posted here.
        if (cache == null || cache.loginStatus.not()) {
            recommendLiveData.postValue(null)
            return
        }
        val params = PublicParams
            .getPublicParams(getContext())
        params["id"] = goodId
        viewModelScope.launch {
            accountService.httpRecommendState(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect {
                    recommendLiveData.postValue(it)
                }
        }
    }

    fun isRecommended(): Boolean {
        return recommended
    }
    fun updateButtonEnabled(enable: Boolean) {
        buttonEnabled.set(enable)
    }
    fun isClosed(): Boolean {
        return closed
    }
    /**
     * Stops if the login has expired. Otherwise it asks the server for the real-name module state.
     * Only a non-null result with `realNameSwitch` equal to "on" uses the server's statuses; a
     * switched-off module, null data or a request error falls back to the statuses cached in
     * preferences.
     */
    fun moduleUserAuthentication(view: View) {
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        viewModelScope.launch {
            val params = PublicParams
                .getPublicParams(getContext())
            val systemUser: SystemUserCache? = SystemUserCache.cache
            // Sent as an empty token when no user is cached.
            var token: String? = ""
            if (systemUser != null) {
                token = systemUser.token
            }
            params["token"] = token ?: ""
            params["packageName"] = PackageHelper.getPackageName(getContext())
            params["moduleCode"] = "common_real_name_type"
            // A cold flow, so the request runs only when collected below. That is why the `catch`
            // also covers exceptions thrown by the network call.
            val flow = flow {
                // The params are copied into a `HashMap<String, Any?>` for `checkModuleUser`.
                val authenBeanBmResponse = apiService.checkModuleUser(HashMap<String, Any?>(params))
                // A null response emits null, which the else branch below handles with the cached
                // statuses.
                emit(authenBeanBmResponse?.data())
            }
            flow
                .catch {
                    it.printStackTrace()
                    // Missing preferences give nulls here. The default parameter values apply only
                    // to omitted arguments, so a null `status` reaches the final branch of
                    // `handleRealNameStatus` and shows the go-authenticate dialog.
                    val status = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                    val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                    handleRealNameStatus(view, status, adultStatus)
                }
                .collect {
                    if (it != null) {
                        // `TextUtils.equals` returns false for a null switch, so that case also
                        // falls back to the cached statuses.
                        if (TextUtils.equals(
                                "on",
                                it?.realNameSwitch
                            )
                        ) {
                            //开启了实名认证
                            handleRealNameStatus(
                                view,
                                it.status,
                                it.adultStatus
                            )
                        } else {
                            val status = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                            val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                            handleRealNameStatus(view, status, adultStatus)
                        }
                    } else {
                        val status = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameStatus")
                        val adultStatus = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonAdultStatus")
                        handleRealNameStatus(view, status, adultStatus)
                    }
                }
        }
    }

    fun setRecommended(recommended: Boolean) {
        this.recommended = recommended
    }

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }

    /**
     * Takes two counts. `recommendCount` picks the hint text: 0 gives the not-recommended string
     * and 3 gives the count hint formatted with "3". `recommendNum` is stored for `clickRecommend`
     * and published to the count observable.
     */
    @SuppressLint("StringFormatInvalid")
    fun updateRecommendView(
        desc: String,
        recommendCount: Int,
        recommendNum: Int,
    ) {
        this.recommendCount = recommendNum
        val hintText = if (recommendCount == 0) {
            getContext().getString(R.string.goods_not_recommended)
        } else {
            getContext().getString(R.string.recommend_num_hint, recommendCount.toString())
        }
        // The formatted hint goes to the shared `refreshEvent` rather than to a field of this
        // class.
        this.refreshEvent.introText.set(TextFormatter.formatText(hintText))
        // An empty `desc` is replaced by the fixed zero-recommendations text.
        if (!TextUtils.isEmpty(desc)) {
            this.recommendText.set(desc)
        } else {
            this.recommendText.set("0人推荐")
        }
        Log.w("status", "status: $recommendNum")
        this.recommendCountObservable.set(recommendNum)
    }

    /**
     * `closed` must be set through `setClosed` before this call, because it decides between the
     * closed and sold texts when `loadingState` is true. Otherwise the buy label carries the price
     * formatted by `AmountFormatter`.
     */
    fun updatePriceText(price: Long) {
        this.priceText.set(
            if (loadingState.get() == true) {
                if (closed) {
                    getContext().getString(R.string.closed)
                } else {
                    getContext().getString(R.string.has_sold)
                }
            } else {
                getContext().getString(R.string.to_buy) + " (${AmountFormatter.centsToYuanTwoDecimals(price)}平台币)"
            }
        )
    }

    fun setButtonEnabled(buttonEnabled: ObservableBoolean) {
        this.buttonEnabled = buttonEnabled
    }

    fun setRecommendText(recommendText: ObservableField<String>) {
        this.recommendText = recommendText
    }

    /**
     * Posts false for each emitted value; an error posts nothing, so observers see no result.
     */
    fun cancelPriceRemind( goodsId: Long) {
        val params = PublicParams
            .getPublicParams(getContext())
        params["id"] = goodsId
        viewModelScope.launch {
            accountService.cancelPriceRemind(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect {
                    actionResultLiveData.postValue(false)
                }
        }
    }

    //点击推荐商品
    fun clickRecommend() {
        // Does nothing when the login has expired.
        if (SystemUserCache.handleLoginExpired()) {
            return
        }
        val params = PublicParams
            .getPublicParams(getContext())
        params["goodsId"] = goodsId
        // Example: a stored count of 1 sends star 0 and `recommendType` 0 (withdraw); 0 or 2 sends
        // star 5 and `recommendType` 1.
        if (recommendCount != 1) {
            params["star"] = 5
            params["recommendType"] = 1
        } else {
            params["star"] = 0
            params["recommendType"] = 0
        }
        viewModelScope.launch {
            accountService.clickRecommend(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect {
                    // After a success, it re-queries the server instead of flipping local state,
                    // so `recommendLiveData` shows the server's view.
                    httpRecommendState(goodsId.toString())
                }
        }
    }

    //检查实名认证状态
    fun handleRealNameStatus(view: View, status: Int? = 0, adultStatus: Int? = 1) {
        if (status == 1) {
            if (adultStatus == 1) {
                // If no details have been posted yet, the `let` below is skipped and nothing
                // happens.
                val purchaseBean: CommodityBean? = commodityLiveData.value
                val goodsDetails: GoodsDetailsBean? = purchaseBean?.goodsDetails
                goodsDetails?.let {
                    TrackingEvent.trackEventWithValue(
                        view.getContext(),
                        "商品详情_立即购买",
                        it.gameName ?: ""
                    )
                    val intent = Intent(view.getContext(), BuyNowActivity::class.java)
                    intent.putExtra("id", goodsId.toString())
                    // The first screenshot URL is passed as the icon only when the list is
                    // non-null and non-empty.
                    if (it.goodsScreenshotsList != null && it.goodsScreenshotsList?.size != 0) {
                        intent.putExtra("icon", it.goodsScreenshotsList?.get(0)?.url)
                    }
                    intent.putExtra("goodsTitle", it.tradeTitle)
                    intent.putExtra("goodsName", it.gameName)
                    // The price is passed as the formatted string from `AmountFormatter`, not as
                    // the raw number.
                    intent.putExtra("goodsPrice", AmountFormatter.centsToYuanTwoDecimals(it.price))
                    view.getContext().startActivity(intent)
                }
            } else {
                DialogHelper.createHintDialog(
                    view.getContext(),
                    view.getContext().getString(R.string.real_name_prompt),
                    view.getContext().getString(R.string.under_age_rule),
                    view.getContext().getString(R.string.confirm),
                    null
                ).show()
            }
        } else {
            if (status == 2) {
                DialogHelper.createHintDialog(
                    view.getContext(),
                    view.getContext().getString(R.string.real_name_prompt),
                    view.getContext().getString(R.string.in_real_name_authentication),
                    view.getContext().getString(R.string.confirm),
                    null
                ).show()
            } else {
                DialogHelper.createTwoTextDialog(
                    view.getContext(),
                    view.getContext().getString(R.string.real_name_prompt),
                    view.getContext().getString(R.string.small_purchase_real_content),
                    view.getContext().getString(R.string.cancel),
                    view.getContext().getString(R.string.go_real_name_authentication),
                    object : CommonDialog.DialogButtonListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // Any other button value does nothing here.
                            if (which == 3) { //去实名认证
                                val bundle = Bundle()
                                bundle.putString(
                                    "moduleCode",
                                    "common_real_name_type"
                                )
                                val realNameType = PrefsStore.getCommonInteger("com.zhangkongapp.joke.pellanix.commonRealNameType")
                                // Falls back to `AppConfig`'s default type when the preference
                                // holds no value.
                                bundle.putInt("authentication_type", realNameType ?: AppConfig.DEFAULT_AUTHENTICATION_TYPE)
                                // The activity is named by a class-name string, so a rename of
                                // that activity is not caught at compile time.
                                ActivityStarter.startActivity(
                                        bundle,
                                        "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity",
                                        view.getContext()
                                    )
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Hands the view's context to `QqHelper` to open customer service.
     */
    fun openService(view: View) {
        QqHelper.openCustomerService(view.getContext())
    }

    /**
     * Posts true for each emitted value; an error posts nothing.
     */
    fun expectedPrice( goodsId:Long,expectedPrice:Long) {
        val params = PublicParams
            .getPublicParams(getContext())
        params["goodsId"] = goodsId
        params["expectedPrice"] = expectedPrice
        viewModelScope.launch {
            accountService.expectedPrice(params)
                .catch {
                    this@CommodityDetailsViewModel.handleError(it)
                }
                .collect {
                    actionResultLiveData.postValue(true)
                }
        }
    }

    fun getPriceText(): ObservableField<String> {
        return priceText
    }

    fun getActionResult(): MutableLiveData<Boolean> {
        return actionResultLiveData
    }

    fun getRefreshEvent(): GoodsDetailViewModel {
        return refreshEvent
    }
    fun getRecommendLiveData(): MutableLiveData<GoodsRecommendBean> {
        return recommendLiveData
    }

    companion object {
        @BindingAdapter("commodityDetailsSubmitStatus")
        @JvmStatic
        fun setSubmitStatus(view: Button, isSubmitted: Boolean) {
            if (isSubmitted) {
                view.setBackgroundResource(R.drawable.bm_shape_bg_color_f3f4f5_r22)
            } else {
                view.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22)
            }
        }
    }
}
