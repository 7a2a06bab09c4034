/*
 * Backs a buy-now page for an account-transaction sale. At construction it reads promotional texts
 * from stored config, and it exposes results to the view through LiveData fields. Each request
 * method collects a repository flow in viewModelScope, clears `loading` on success or failure
 * where it sets it, and routes errors to `showError`, toasts or `errorMessage`. `checkGoodsStatus`
 * leads into `fetchShopDetails`, and `fetchBmBiAccount` sets `bmbAmount` before calling
 * `refreshPriceDisplay`. `toggleBalancePayment` switches between `refreshPriceDisplay` and
 * `refreshPayableAmount`, which recompute the amounts and pay flags and call `fetchChannels` while
 * `payChannels` is empty.
 */
package accounttransaction.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.AccountTransactionRepository
import app.accounttransaction.api.AccountTransactionService
import app.base.BaseApplication
import app.base.BaseViewModel2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.PayResultBean
import com.torvenix.pellanix.basecommons.bean.SdkPayOrderBean
import com.torvenix.pellanix.basecommons.network.ApiException
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import app.download3.NetworkState
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import settings.SettingsStore
import app.util.AmountFormatter
import app.util.GsonUtils
import app.util.PrefsStore
import app.util.PublicParams
import app.util.SignUtils
import app.util.ToastUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Mutable fields such as `price`, `goodsId` and `bmbAmount` are set from outside or by the fetch
 * callbacks and read when the price display is recomputed.
 */
class BuyNowViewModel : BaseViewModel2() {
    // UI 状态与表单数据
    var payBalanceSelected = false
    /**
     * Parsed by `TextFormatter.parseAmount` with a 0.0 default, so a null or unparsable price
     * counts as zero.
     */
    var price: String? = null
    /**
     * Set to "0" without balance, to the balance text when the balance covers part of the price,
     * and to `price` when it covers all of it.
     */
    var selectedAmount: String? = null
    var goodsId: String? = null
    /**
     * Account balance parsed from the `fetchBmBiAccount` response; it stays 0.0 until a response
     * with a balance arrives.
     */
    var bmbAmount = 0.0
    /**
     * Amount still due after any balance deduction, rounded to two decimals in
     * `refreshPayableAmount`.
     */
    var platformCoinAmount = 0.0
    var platformCoinText: String? = null
    var wechatContent: String = ""
    var alipayContent: String = ""
    var multipleText: String = ""
    private val application: Application
    var testMode = false
    var activityMode = false

    // 支付渠道
    private val payChannels: MutableList<JokePayChannelBean.PayChannelBean> = ArrayList()

    // 页面状态
    val buyPageVisible = MutableLiveData<Boolean>()
    val buyPageContent = MutableLiveData<CharSequence>()
    val priceText = MutableLiveData<CharSequence>()
    val balanceText = MutableLiveData<CharSequence>()
    val discountText = MutableLiveData<CharSequence>()
    val payAmountText = MutableLiveData<CharSequence>()
    val totalPriceText = MutableLiveData<CharSequence>()
    val payEnabled = MutableLiveData<Boolean>()
    val payDisabled = MutableLiveData<Boolean>()
    val channelList = MutableLiveData<List<JokePayChannelBean.PayChannelBean>>()
    val loading = MutableLiveData<Boolean>()

    // 仓库
    val repository: AccountTransactionRepository
    val accountRepository: AccountTransactionService

    // 请求结果
    val goodsDetails = MutableLiveData<GoodsDetailsBean?>()
    val applyResult = MutableLiveData<ApplyBean?>()
    val payResult = MutableLiveData<PayResultBean>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * The two config sources are exclusive: the anniversary config wins and the return-bmd config
     * is read only when no activity WeChat content exists.
     */
    init {
        application = BaseApplication.baseApplication

        // `run` lets `return@run` leave only the config reading, so the two repository vals below
        // are still assigned, as Kotlin requires in init.
        run {
            val string = PrefsStore.getCommonString("bm_anniversary_config")
            if (string.isNotEmpty()) {
                val map = GsonUtils.toBeanMap<String>(string)
                if (map != null) {
                    val contentMap = GsonUtils.toBeanMap<String>(string)
                    // Activity mode needs a non-empty `activity_wechat_content`; a parsed map
                    // without it falls through to the return-bmd config.
                    if (!TextUtils.isEmpty(contentMap?.get("activity_wechat_content"))) {
                        val activityMap = GsonUtils.toBeanMap<String>(string)
                        if (activityMap != null) {
                            activityMode = true
                            // In activity mode the buy-page banner is hidden and the payment texts
                            // come from the activity keys.
                            buyPageVisible.setValue(false)
                            wechatContent = activityMap.get("activity_wechat_content") ?: ""
                            alipayContent = activityMap.get("activity_alipay_content") ?: ""
                        }
                        // 活动配置优先，不再读取返利配置
                        return@run
                    }
                }
            }
            // This key holds a JSON object of string values, parsed with Gson into a map.
            if (!TextUtils.isEmpty(PrefsStore.getCommonString("account_transaction_return_bmd"))) {
                val returnBmdMap: Map<String, String> = Gson().fromJson(PrefsStore.getCommonString("account_transaction_return_bmd"),
                    object : TypeToken<Map<String, String>>() {}.type
                )
                // The banner shows only when `buy_page_content` is non-empty; otherwise it is
                // hidden while the payment texts are still read.
                if (!TextUtils.isEmpty(returnBmdMap["buy_page_content"])) {
                    buyPageContent.setValue(TextFormatter.formatText(returnBmdMap["buy_page_content"]))
                    buyPageVisible.setValue(true)
                } else {
                    buyPageVisible.setValue(false)
                }
                wechatContent = returnBmdMap["wechat_content"] ?: ""
                alipayContent = returnBmdMap["alipay_content"] ?: ""
                multipleText = returnBmdMap["multiple"] ?: ""
                activityMode = false
            }
        }

        repository = AccountTransactionRepository.getInstance()
        accountRepository = AccountTransactionService.getInstance()
    }

    // 获取商品详情（协程）
    fun fetchShopDetails() {
        // The request carries the common params plus `id`, sent as an empty string when `goodsId`
        // is null.
        viewModelScope.launch {
            accountRepository.fetchShopDetails(
                "sale", PublicParams.getCommonParams(application).apply {
                    put("id", goodsId ?: "")
                })
                .catch { e ->
                    loading.setValue(false)
                    showError(e)
                }
                .collect { response ->
                    loading.setValue(false)
                    goodsDetails.postValue(response?.goodsDetails)
                }
        }
    }

    // 申请购买（协程）
    fun buyGoods(map: Map<String, Any>) {
        // The error toast is picked in order: no connection first, then the server message of an
        // ApiException, else a generic failure text.
        viewModelScope.launch {
            accountRepository.buyGoods(map)
                .catch { e ->
                    when {
                        !NetworkState.isConnected() ->
                            ToastUtils.showAppToast("请检查网络设置")

                        e is ApiException ->
                            ToastUtils.showAppToast(e.errorMsg)

                        else ->
                            ToastUtils.showAppToast("支付失败，请稍后重试")
                    }
                    loading.setValue(false)
                }
                .collect { response ->
                    loading.setValue(false)
                    applyResult.postValue(response)
                }
        }
    }

    // 检查商品是否可购买（协程）
    fun checkGoodsStatus() {
        // Status "4" or "5" ends the flow with a toast and clears loading. Any other status, or a
        // null response, goes on to `fetchShopDetails`, which clears loading when details arrive.
        viewModelScope.launch {
            accountRepository.checkGoodsStatus(PublicParams.getCommonParams(application).apply {
                put("id", goodsId ?: "")
            })
                .catch { e ->
                    loading.setValue(false)
                    showError(e)
                }
                .collect { cachedData ->
                    if (cachedData != null && (TextUtils.equals("4",
                            cachedData.status) || TextUtils.equals("5", cachedData.status))
                    ) {
                        ToastUtils.showAppToast("该小号已出售或已关闭")
                        loading.setValue(false)
                    } else {
                        fetchShopDetails()
                    }
                }
        }
    }

    /**
     * Acts only on an ImageView; for other views neither the flag nor the display changes.
     */
    fun toggleBalancePayment(view: View, selected: Boolean) {
        if (view is ImageView) {
            payBalanceSelected = selected
            if (!selected) {
                refreshPriceDisplay()
                view.setImageResource(R.drawable.ic_pay_unselect)
            } else {
                refreshPayableAmount()
                view.setImageResource(R.drawable.ic_pay_select)
            }
        }
    }

    // 生成订单（协程）
    fun payOrder(map: Map<String, Any>): LiveData<SdkPayOrderBean.ContentBean?> {
        // Each call returns a new LiveData that gets a value only on success; on error it stays
        // empty.
        val liveData = MutableLiveData<SdkPayOrderBean.ContentBean?>()
        viewModelScope.launch {
            repository.payOrder(map)
                .catch { e ->
                    e.printStackTrace()
                    showError(e)
                }
                .collect { response ->
                    liveData.setValue(response)
                }
        }
        return liveData
    }

    // 查询订单（协程）
    fun queryOrder(orderId: String?) {
        viewModelScope.launch {
            // A null order id ends the coroutine without touching `payResult` or `errorMessage`.
            if (orderId == null) return@launch
            repository.queryOrder(orderId)
                .catch { e ->
                    if (e is ApiException) errorMessage.postValue(e.errorMsg) else errorMessage.postValue("支付失败")
                }
                .collect { response ->
                    payResult.postValue(response)
                }
        }
    }

    // 不使用余额抵扣时的价格展示
    fun refreshPriceDisplay() {
        // Without the balance the whole price is due. With price "12.5", `platformCoinAmount`
        // becomes 12.5 and the coin text becomes "12.5个平台币".
        payEnabled.setValue(true)
        payDisabled.setValue(false)
        payAmountText.setValue(bmbAmount.toString())
        selectedAmount = "0"
        platformCoinAmount = TextFormatter.parseAmount(price, 0.0)
        platformCoinText = "$platformCoinAmount" + "个平台币"
        totalPriceText.setValue(TextFormatter.formatText(application.getString(R.string.pay_allprice,
            price)))
        if (payChannels.isEmpty()) {
            fetchChannels()
        }
    }

    // 使用余额抵扣后的价格展示
    fun refreshPayableAmount() {
        // When the balance is below the price, the remainder is due. With price "30" and a balance
        // of 12.5, the pay text is "-12.5" and the remainder is 17.5. Otherwise the balance covers
        // everything, the total shows "0" and payment is disabled.
        val priceValue = TextFormatter.parseAmount(price, 0.0)
        if (priceValue - bmbAmount > 0) {
            // With a zero balance the pay text shows "0" and `selectedAmount` is left as it was.
            if (bmbAmount == 0.0) {
                payAmountText.setValue("0")
            } else {
                selectedAmount = bmbAmount.toString()
                payAmountText.setValue("-" + bmbAmount)
            }
            // BigDecimal with HALF_UP rounding keeps the remainder at two decimals.
            platformCoinAmount =
                BigDecimal(priceValue).subtract(BigDecimal(bmbAmount)).setScale(2,
                    RoundingMode.HALF_UP).toDouble()
            platformCoinText = "$platformCoinAmount" + "个平台币"
            totalPriceText.setValue(TextFormatter.formatText(application.getString(R.string.pay_allprice,
                "$platformCoinAmount")))
            payEnabled.setValue(true)
            payDisabled.setValue(false)
            if (payChannels.isEmpty()) {
                fetchChannels()
            }
        } else {
            // An unparsable price also gives 0.0 here, so it shows "0" as the pay text.
            if (priceValue == 0.0) {
                payAmountText.setValue("0")
            } else {
                selectedAmount = price
                payAmountText.setValue("-" + price)
            }
            totalPriceText.setValue(TextFormatter.formatText(application.getString(R.string.pay_allprice,
                "0")))
            payEnabled.setValue(false)
            payDisabled.setValue(true)
        }
    }

    // 支付（协程）
    fun payWithBmb(map: HashMap<String, String>): LiveData<SdkPayOrderBean?> {
        val liveData = MutableLiveData<SdkPayOrderBean?>()
        // Loading is cleared whether the payment succeeds or fails; on failure the returned
        // LiveData gets no value.
        viewModelScope.launch {
            repository.payWithBmb(map)
                .catch { e ->
                    loading.setValue(false)
                    showError(e)
                }
                .collect { response ->
                    loading.setValue(false)
                    liveData.postValue(response)
                }
        }
        return liveData
    }

    // 获取玩币账户（协程）
    fun fetchBmBiAccount() {
        // On error the display is still refreshed with the current `bmbAmount`. A null response
        // also keeps the previous balance.
        viewModelScope.launch {
            repository.fetchBmBiAccount()
                .catch { e ->
                    showError(e)
                    refreshPriceDisplay()
                }
                .collect { response ->
                    response?.let {
                        // The balance text is parsed as a double; an unparsable value gives 0.0.
                        bmbAmount = TextFormatter.parseAmount(it.bmbAmountStr, 0.0)
                    }
                    refreshPriceDisplay()
                }
        }
    }

    // 获取支付渠道（协程）
    fun fetchChannels() {
        // `testMode` picks the app id and pay mode from `AppConfig`; otherwise the app id comes
        // from the stored `TAURUS_APP_ID`.
        val params = HashMap<String, String>()
        val appId = if (testMode) AppConfig.channelId else SettingsStore.getString(
            "TAURUS_APP_ID")
        // A null app id or pay mode throws here, before any request is launched.
        params["appId"] = appId!!
        // The sign is computed while the map holds only `appId`, so `payMode`, added after it, is
        // not part of the signed input.
        params["sign"] = SignUtils.getSign(params)
        val payMode = if (testMode) AppConfig.defaultFlagOne else AppConfig.defaultFlagZero
        params["payMode"] = payMode!!
        viewModelScope.launch {
            repository.fetchChannels(params)
                .catch { e ->
                    showError(e)
                }
                .collect { response ->
                    channelList.postValue(response?.content?.let { it.toMutableList() })
                }
        }
    }

}
