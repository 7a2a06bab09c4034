/*
 * Runs the buy-now screen for one listed goods item: it reads the item and its price from the
 * launch intent, lists payment channels, and creates a payment order that it hands to the pay
 * plugin. Both the buy button and a channel click call viewModel.checkGoodsStatus, and the
 * goodsDetails observer compares prices and shows a confirmation dialog before payOrder runs.
 * After paying, the Alipay callback or a prompt in onResume opens a status dialog, and
 * startPollingPayStatus queries the order 3 seconds later. payResult then either opens
 * TransactionDetailsActivity and finishes, or goes to showError, which may poll again. Order
 * numbers and the last click time live in the companion object, so every instance of this activity
 * in the process shares them.
 */
package com.torvenix.accounttransaction.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayResultBean
import com.torvenix.plugin.pay.jokepay.JokeAliPay
import com.torvenix.plugin.pay.jokepay.JokeWapPay
import com.torvenix.plugin.pay.ui.present.JokePayImpl
import com.torvenix.plugin.pay.ui.view.JokePayView
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import accounttransaction.viewmodel.BuyNowViewModel
import app.util.ActivityStarter
import app.util.AmountFormatter
import app.util.AppInfo2
import app.util.ImageLoader
import app.util.PackageHelper
import app.util.PublicParams
import app.util.SignUtils
import app.util.ToastUtils
import app.util.setThrottledClick
import accounttransaction.databinding.ActivityBuyNowBinding
import java.util.concurrent.TimeUnit
import app.dialog4.DialogHelper
import app.dialog4.TimerDialog as PayingDialog
import app.base.DataBindingConfig
import settings.SettingsStore
import app.config.AppConfig.TransactionConstants
import app.dialog4.BuyDialog
import app.dialog4.CommonDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.config2.AppConfig
import accounttransaction.treasure.TextFormatter
import app.download3.SystemUserCache
import accounttransaction.adapter.PayChannelAdapter
import accounttransaction.treasure.NotesDialog
import com.torvenix.pellanix.BR
import event.BalanceRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.models.TransactionRefreshEvent

/**
 * Passed as the JokePayView to JokePayImpl in payOrder, so the pay plugin reports back through
 * showOrderInfo, showLoading, hideLoading and showError.
 */
class BuyNowActivity : BmBaseActivity<ActivityBuyNowBinding>(),
    JokePayView {

    private var gameIcon: String? = null
    /**
     * 0 shows infoLayout and 1 shows payLayout; any other value shows neither, and the companion
     * starter always passes 1.
     */
    private var pageType = 0
    val viewModel: BuyNowViewModel by viewModels()
    /**
     * Only a channel click sets this. The Alipay path in showOrderInfo clears it, and so does
     * onResume once it has shown its prompt.
     */
    private var waitingForPayReturn = false // 等待支付返回标志
    /**
     * The first onResume is the screen's own first display, so only later calls can be a return
     * from a pay page.
     */
    private var resumeCount = 0 // onResume调用次数计数
    /**
     * Set only in the payResult success branch, so applyResult adds the "multiple" extra only
     * after such a success.
     */
    private var paymentDone = false // 支付是否完成

    /**
     * Binds the same viewModel to the layout's viewModel variable, so the LiveData fields set in
     * initGoodsData show up in the layout.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            R.layout.activity_buy_now,
            viewModel
        )
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun getClassName(): String {
        return getString(R.string.buy_now)
    }

    /**
     * Left empty; this screen learns the outcome from viewModel.payResult after queryOrder.
     */
    override fun onFilish(p0: String?) {
        // 支付完成回调
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * The order goes to its channel. Alipay answers through its own callback, so the return prompt
     * is turned off and the order is queried; an H5 channel opens its pay page, and the return asks.
     */
    override fun showOrderInfo(p0: String?, p1: JokeOrderInfoBean?) {
        if (p0 == "appalipay") {
            waitingForPayReturn = false
            JokeAliPay {
                // orderNo is the companion value stored by payOrder's observer; if it is empty, no
                // dialog is shown and no query is started.
                if (!TextUtils.isEmpty(orderNo)) {
                    showQueryStatusDialog()
                    startPollingPayStatus()
                }
            }.pay(this, p1)
        } else {
            JokeWapPay("joke_H5", p1?.content?.payUrl).pay(this, null)
        }
    }

    override fun showLoading() {
        // Does nothing before initView creates the dialog, and does not call show again while the
        // dialog is already up.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun showPayChannel(p0: JokePayChannelBean?) {
    }

    override fun showPayResult(p0: JokePayResultBean?) {
    }

    override fun showError(p0: String?) {
        if (payingDialog != null ) {
            // The number shown in the paying dialog controls retries: while it is above 1, an
            // error only schedules another query 3 seconds later and returns.
            val integer = payingDialog?.numText?.text

            if (Integer.parseInt(integer.toString()) > 1) {
                startPollingPayStatus()
                return
            }
        }
        // Reached when there is no paying dialog or its number has fallen to 1 or less; a generic
        // failure toast replaces the dialog.
        if (payingDialog != null ) {
            ToastUtils.showToast(this, "交易失败，如有疑问，请联系客服")
            payingDialog?.dismiss()
            payingDialog = null
        }
        // On the query-dialog path the caller's own message is toasted. If neither dialog is held,
        // the error has no visible effect.
        if (queryStatusDialog != null ) {
            ToastUtils.showToast(this, p0)
            queryStatusDialog?.dismiss()
            queryStatusDialog = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_now
    }

    /**
     * Chooses which confirmation dialog the goodsDetails observer builds: true for the buy button,
     * false for a channel click.
     */
    private var isDirectBuy = false // 是否直购
    /**
     * Set only by a channel click, and passed to payOrder by both confirmation dialogs.
     */
    private var selectedPayChannel: JokePayChannelBean.PayChannelBean? = null // 当前选中的通道
    private var payChannelAdapter: PayChannelAdapter? = null
    private var loadingDialog: android.app.AlertDialog? = null
    private var promptDialog: JokePromptDialog? = null // 提示对话框

    private var goodsTitle: String? = null
    private var goodsName: String? = null
    private var roleName: String? = null // 角色名或用户名
    /**
     * Copied from goodsDetails. A value of 2 adds the purchase reminder to the dialog and sends
     * status "7" to the details screen.
     */
    private var auditType = 1 // 审核类型

    // 是否侦测漏洞
    private var detectLeakage = false
    private var queryStatusDialog: android.app.AlertDialog? = null // 查询状态对话框
    private var payingDialog: PayingDialog? = null // 交易进行中对话框

    override fun initView() {
        // The plugin's showLoading and hideLoading use this dialog; it is created once and then
        // reused.
        loadingDialog = LightProgressDialog.create(
            this, getString(R.string.loading_please_wait)
        )
        loadingDialog?.setCanceledOnTouchOutside(false)
        // Cancelling with back is allowed, but the listener adds no action.
        loadingDialog?.setOnCancelListener { ignoreCancel(it) }

        binding?.actionBar?.apply {
            setMiddleTitleRes(R.string.buy_now, "#000000")
            setActionBarBackgroundColor("#FFFFFF")
            setBackBtnResource(R.drawable.back_black)
            setRightBtnResource(R.drawable.kefu_icon)
            rightBtn?.setOnClickListener {
                openServiceWebView()

            }
            backBtn?.setOnClickListener { finish() }
        }
        val userDetails = SystemUserCache.cache
        // Falls back to the nickname when the user name is empty; buildSignedParams uses this
        // value for both roleName and nickName.
        roleName = if (TextUtils.isEmpty(userDetails?.userName)) userDetails?.nickname else userDetails?.userName
        // The companion starter stores the icon under "gameIcon"; the "icon" key covers other
        // launchers.
        gameIcon = intent?.getStringExtra("gameIcon") ?: intent?.getStringExtra("icon")
        pageType = intent?.getIntExtra("pageType", 0) ?: 0
        goodsTitle = intent?.getStringExtra("goodsTitle")
        goodsName = intent?.getStringExtra("goodsName")
        viewModel.price = intent?.getStringExtra("goodsPrice")
        viewModel.goodsId = intent?.getStringExtra("id")
        detectLeakage = intent?.getBooleanExtra("detectLeakage", false) ?: false
        when (pageType) {
            0 -> binding?.infoLayout?.visibility = android.view.View.VISIBLE
            1 -> binding?.payLayout?.visibility = android.view.View.VISIBLE
            else -> {}
        }
        // initChannelData must run before initAction, because initAction attaches its click
        // listener through the nullable payChannelAdapter.
        initIntentData()
        initGoodsData()
        initChannelData()
        initAction()
        if (!detectLeakage) {
            NotesDialog(this, 1).show()
        }

        //查询账户喜点
        viewModel.fetchBmBiAccount()
    }

    private fun openServiceWebView() {
        val args = Bundle().apply {
            putString("url", TransactionConstants.customerServiceKey) // 客服链接
        }
        // The web screen is started by its class name, with the customer-service link in the "url"
        // extra.
        ActivityStarter.startActivity(args, "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity", this)
    }

    override fun loadData() {
    }

    fun initIntentData() {
        // Each view is written only when its extra is present; an absent key leaves the layout's
        // own text.
        intent?.let { intent ->
            intent.getStringExtra("gameIcon")?.let { icon ->
                binding?.cardImage?.setIconImage(icon)
            }
            intent.getStringExtra("gameName")?.let { name ->
                binding?.stockText?.text = name
            }
            intent.getStringExtra("label")?.let { label ->
                binding?.priceText?.text = label
            }
            intent.getStringExtra("desc")?.let { desc ->
                binding?.totalText?.text = desc
            }
            intent.getStringExtra("rechargeAmount")?.let { amount ->
                binding?.discountText?.text = "${amount}元"
            }
        }
    }




    /**
     * 初始化商品详情数据
     */
    fun initGoodsData() {
        // The default transaction picture is used as the placeholder when the icon does not load.
        ImageLoader.displayImageUrlSized(this, gameIcon ?: "", binding?.avatarIcon, 5, R.drawable.default_transaction_pic)
        viewModel.run {
            // The companion starter does not put "goodsTitle" or "goodsName", so both are null
            // when the screen is launched through it.
            discountText.value = goodsTitle
            balanceText.value = goodsName
            // The list price is formatted with the pay_price string and shown struck through.
            priceText.value = TextFormatter.setStrikeThrough(getString(R.string.pay_price, price))
        }
    }

    /**
     * 初始化支付通道列表
     */
    fun initChannelData() {
        val linearLayoutManager = LinearLayoutManager(this@BuyNowActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        payChannelAdapter = PayChannelAdapter(
            viewModel.wechatContent,
            viewModel.alipayContent,
            viewModel.activityMode
        )
        // Registering the pay view id is what lets setOnItemChildClickListener in initAction
        // receive clicks on it.
        payChannelAdapter!!.addChildClickViewIds(R.id.pay)
        binding?.recyclerView?.adapter = payChannelAdapter
    }

    private fun initAction() {
        // 勾选状态监听
        binding?.agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.testMode = isChecked
            viewModel.refreshPriceDisplay()
        }
        // Direct buy skips channel selection, so selectedPayChannel keeps whatever an earlier
        // channel click left, or null.
        binding?.buyButton?.setThrottledClick {
            isDirectBuy = true
            viewModel.checkGoodsStatus()
        }
        payChannelAdapter?.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.pay) {
                // A pay click within 2 seconds of the last accepted click is ignored.
                if (isDuplicateClick()) {
                    return@setOnItemChildClickListener
                }
                isDirectBuy = false
                waitingForPayReturn = true
                // Clearing the shared order number stops onResume from prompting about an earlier
                // order until payOrder stores a new one.
                orderNo = null
                selectedPayChannel = payChannelAdapter?.getItem(i)
                viewModel.checkGoodsStatus()
            }
        }
    }

    /**
     * 创建支付订单并拉起支付
     */
    fun payOrder(bundle: Bundle, payChannel: JokePayChannelBean.PayChannelBean?, payView: JokePayView) {
        val map = PublicParams.getPublicParams(this)
        // The test-mode checkbox picks the secondary app id; otherwise the id stored under
        // TAURUS_APP_ID is used.
        val appId = if (viewModel.testMode) AppConfig.SECONDARY_APP_ID else SettingsStore.getString("TAURUS_APP_ID")
        map["appId"] = appId!!
        // The price is sent in the smallest unit, so a price of "88.00" becomes "8800".
        // needRechargeAmount is scaled by 100 the same way.
        map["totalAmount"] = Math.round(TextFormatter.parseAmount(viewModel.price, 0.0) * 100).toString()
        map["packageName"] = PackageHelper.getPackageName(this)
        map["versionName"] = "PELLANIX_" + PackageHelper.getVersionName(this) + "_" + PackageHelper.getVersionCode(this)
        map["platformSource"] = "2"
        map["goodsId"] = viewModel.goodsId ?: ""
        // platformCoinAmount is rounded to whole cents and then formatted back into yuan, for
        // example 12.5 becomes 1250 cents before centsToYuanTwoDecimals.
        map["needRechargeAmount"] = AmountFormatter.centsToYuanTwoDecimals(Math.round(viewModel.platformCoinAmount * 100))
        viewModel.payOrder(map).observe(this) { bean ->
            if (bean != null) {
                // Setting paying arms the payResult observer, which ignores status 1 unless this
                // flag is set.
                paying = true
                // These companion fields are read later by showOrderInfo, onResume,
                // startPollingPayStatus and the payResult branch.
                orderNo = bean.orderNo
                bmbOrderNo = bean.bmbOrderNo
                accountOrderNo = bean.accountOrderNo
                val user = SystemUserCache.cache
                val userRoleName = if (TextUtils.isEmpty(user?.userName)) user?.nickname else user?.userName
                bundle.putString("appOrderNo", bean.orderNo)
                bundle.putString("notifyUrl", bean.notifyUrl)
                bundle.putString("attach", bean.attach.toString())
                bundle.putString("roleName", userRoleName)
                bundle.putString("appId", bean.appId)
                bundle.putString("signature", bean.signature)
                bundle.putString("totalAmount", bean.amount.toString())
                val params = HashMap<String, String?>()
                // Every bundle entry is copied as a string; both callers pass an empty Bundle, so
                // the map holds only the keys set just above, plus packageName.
                for (key in bundle.keySet()) {
                    params[key!!] = bundle.getString(key)
                }
                params["packageName"] = PackageHelper.getPackageName(this@BuyNowActivity)
                // The order goes to the pay plugin, which reports back through this activity's
                // JokePayView methods.
                JokePayImpl.selH5OrAppByCF(payChannel, params, payView, this@BuyNowActivity)
            }
        }
    }

    override fun observe() {
        // Only the false value acts; showing a progress dialog is left to other code.
        viewModel.loading.observe(this) { loading ->
            if (!loading) {
                dismissProgressDialog()
            }
        }
        // View-model errors go through showError, so an error during polling can schedule another
        // query.
        viewModel.errorMessage.observe(this) { message ->
            showError(message)
        }
        // Success counts only when the status is 1 and paying is set. Any other result, including
        // a second status 1 after paying was cleared, shows the payment-failed error.
        viewModel.payResult.observe(this) { result ->
            if (result.payStatus == 1 && paying) {
                paying = false
                paymentDone = true

                // 关闭所有对话框
                if (payingDialog != null) {
                    payingDialog!!.dismiss()
                }
                if (queryStatusDialog != null) {
                    queryStatusDialog!!.dismiss()
                }

                // The events are posted sticky, so subscribers that register after this screen
                // finishes still receive them.
                EventBus.getDefault().postSticky(RechargeSuccessBus())
                EventBus.getDefault().postSticky(TransactionRefreshEvent())
                EventBus.getDefault().postSticky(BalanceRefreshEvent(true))
                val intent = android.content.Intent(this@BuyNowActivity, TransactionDetailsActivity::class.java)
                intent.putExtra("orderNo", accountOrderNo)
                // An auditType of 2 opens the details screen with status "7"; any other value uses
                // "1".
                if(auditType == 2){
                    intent.putExtra("status", "7")
                }else{
                    intent.putExtra("status", "1")
                }
                intent.putExtra("transactionIn", true)
                // paymentDone was set just above, so the rate multiplier is always added on this
                // path.
                if(paymentDone)
                    intent.putExtra("multiple", viewModel.multipleText) // 传入倍率
                intent.putExtra("paySuccess", "paySuccess") // 标识支付成功
                intent.putExtra("detectLeakage", detectLeakage)
                startActivity(intent)
                finish()
            } else {
                showError(getString(R.string.payment_failed))
            }
        }
        // Replaces the adapter's list with a mutable copy; a null list is passed on as null.
        viewModel.channelList.observe(this) { channelList ->
            payChannelAdapter?.setNewInstance(channelList?.toMutableList())
        }
        viewModel.goodsDetails.observe(this) { goodsDetailsBean: GoodsDetailsBean? ->
            if (goodsDetailsBean != null) {
                // auditType is saved before the price check so payResult can use it later. The
                // check compares viewModel.price as text with the detail price formatted from
                // cents, so the intent price must match the formatter's output exactly.
                auditType = goodsDetailsBean.auditType
                // 判断商品详情价格与列表价格是否一致
                if (TextUtils.equals(viewModel.price, AmountFormatter.centsToYuanTwoDecimals(goodsDetailsBean.price))) {
                    if (isDirectBuy) {
                        // The direct-buy dialog shows the price and selected amount, but no
                        // platform-coin line.
                        DialogHelper.createTextInputSimpleDialog(this, getString(R.string.confirm_purchase), viewModel.price + "元", viewModel.selectedAmount + "元", if (goodsDetailsBean.auditType == 2) getString(R.string.purchase_reminder) else "", getString(R.string.cancel), getString(R.string.confirm_purchase), object : BuyDialog.OnOptionSelectedListener { override fun onOptionSelected(dialog: BuyDialog?, which: Int) {
                            if (which == BuyDialog.TYPE_THREE) {
                                // Only the TYPE_THREE choice, the confirm button, creates the
                                // order; any other choice just closes.
                                payOrder(Bundle(), selectedPayChannel, this@BuyNowActivity)
                            }
                        } }).show()
                    } else {
                        // The channel dialog adds platformCoinAmount as a third amount line.
                        DialogHelper.createTextInputDialog(this, getString(R.string.confirm_purchase), viewModel.price + "元", viewModel.selectedAmount + "元", viewModel.platformCoinAmount.toString() + "元", if (goodsDetailsBean.auditType == 2) getString(R.string.purchase_reminder) else "", getString(R.string.cancel), getString(R.string.confirm_purchase), object : BuyDialog.OnOptionSelectedListener { override fun onOptionSelected(dialog: BuyDialog?, which: Int) {
                            if (which == BuyDialog.TYPE_THREE) {
                                payOrder(Bundle(), selectedPayChannel, this@BuyNowActivity)
                            }
                        } }).show()
                    }
                } else {
                    // When the prices differ no order is created, and the dialog's only button
                    // closes this screen.
                    DialogHelper.createHintDialog(
                        this, this.getString(R.string.warm_prompt), getString(R.string.price_change_tips), getString(R.string.return_product_details), object : CommonDialog.DialogButtonListener { override fun onClick(dialog: CommonDialog?, which: Int) { finish() } }
                    ).show()

                }
            }
        }
        // The progress dialog is dismissed for every result, even one with no order number.
        viewModel.applyResult.observe(this) { result: ApplyBean? ->
            // 关闭加载进度条
            dismissProgressDialog()
            // This local orderNo hides the companion field of the same name.
            val orderNo = result?.orderNo
            if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
                EventBus.getDefault().postSticky(RechargeSuccessBus())
                EventBus.getDefault().postSticky(TransactionRefreshEvent())
                EventBus.getDefault().postSticky(BalanceRefreshEvent(true))
                val intent = android.content.Intent(this@BuyNowActivity, TransactionDetailsActivity::class.java)
                intent.putExtra("orderNo", orderNo)
                // Unlike the payResult branch, status is always "1" here and detectLeakage is not
                // forwarded.
                intent.putExtra("status", "1")
                intent.putExtra("transactionIn", true)
                if (paymentDone)
                    intent.putExtra("multiple", viewModel.multipleText) // 传入倍率
                intent.putExtra("paySuccess", "paySuccess") // 标识支付成功
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
        // 第一次onResume不处理
        if (resumeCount > 1 && waitingForPayReturn) {
            // Without an order number the flag stays set, so a later resume can still prompt once
            // payOrder has stored one.
            if (!TextUtils.isEmpty(orderNo)) {
                // 有订单号，询问用户是否已支付
                promptDialog = JokePromptDialog.with(this)
                    .setContent(getString(R.string.confirm_payment_status))
                    .setRightButtonText(getString(R.string.paid))
                    .setLeftButtonText(getString(R.string.i_no_pay))
                    .setOnclick(object : JokePromptDialog.OnClickListener {
                        // The not-paid choice uses the query dialog, so a failed query is toasted
                        // once and the dialog closes.
                        override fun onLiftClick(dialog: JokePromptDialog, view: android.view.View) {
                            // 未支付按钮，显示查询状态对话框并查询订单
                            showQueryStatusDialog()
                            startPollingPayStatus()
                            dialog.dismiss()
                        }

                        // The paid choice uses the paying dialog, so showError keeps polling while
                        // that dialog's number is above 1.
                        override fun onRightClick(dialog: JokePromptDialog, view: android.view.View) {
                            // 已支付按钮，显示交易进行中对话框并查询订单
                            showPayingDialog()
                            startPollingPayStatus()
                            dialog.dismiss()
                        }
                    })
                promptDialog?.show()
                // Clearing the flag makes the prompt appear only once for each channel click.
                waitingForPayReturn = false
            }
        }
    }

    /**
     * Set when an order is created, and cleared by the first status-1 result that payResult
     * handles.
     */
    private var paying = false

    /**
     * 是否是重复点击
     */
    private fun isDuplicateClick(): Boolean {
        val current = System.currentTimeMillis()
        val timeD: Long = current - lastClickTime
        // The window runs from the last accepted click: with lastClickTime 7000, a click at 10000
        // is accepted and recorded, but one at 11500 is rejected without updating the time.
        if (timeD > 2000) {//所以2秒内不允许重复点击执行事件
            lastClickTime = current
            return false
        } else {
            return true
        }
    }

    /**
     * 组装支付参数
     */
    private fun buildPayParams(): HashMap<String, String> {
        val map = buildSignedParams()
        val bundle = Bundle()
        val user = SystemUserCache.cache
        bundle.putString("userId", user?.userId.toString())
        bundle.putString("productName", viewModel.platformCoinText)
        return map
    }

    /**
     * 组装带签名的订单参数
     */
    private fun buildSignedParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Unlike payOrder, this amount is scaled by 100 without rounding.
        map["totalAmount"] = (viewModel.platformCoinAmount * 100).toString()
        map["productName"] = viewModel.platformCoinText ?: ""
        map["roleName"] = roleName ?: ""
        map["userId"] = SystemUserCache.cache?.userId?.toString() ?: ""
        val appId = if (viewModel.testMode) AppConfig.SECONDARY_APP_ID else SettingsStore.getString("TAURUS_APP_ID")
        map["appId"] = appId!!
        map["packageName"] = PackageHelper.getPackageName(this)
        map["platformId"] = "2"
        map["nickName"] = roleName ?: ""
        map["statisticsNo"] = AppInfo2.resolveChannel(this)
        map["payProcess"] = "4"
        // The signature is computed over the entries already in the map, so any key added after
        // this line would not be signed.
        map["sign"] = SignUtils.getSign(map)
        return map
    }


    /**
     * 延时 3 秒查询订单支付状态
     */
    @SuppressLint("CheckResult")
    private fun startPollingPayStatus() {
        if (buildPayParams() != null) {
            // The timer fires once after 3 seconds on the io scheduler, and the query runs on the
            // main thread. orderNo is read when the timer fires, not when it is scheduled.
            Flowable.timer(3L, TimeUnit.SECONDS).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe {
                    viewModel.queryOrder(orderNo)
                }
        }
    }

    /**
     * 显示查询状态对话框
     */
    private fun showQueryStatusDialog() {
        // A new non-cancelable dialog is created when none is held or the held one is showing;
        // otherwise the held dialog is shown again.
        if (queryStatusDialog == null || queryStatusDialog?.isShowing == true) {
            queryStatusDialog = LightProgressDialog.create(
                this, getString(R.string.query_transaction_status)
            )
            queryStatusDialog?.setCanceledOnTouchOutside(false)
            queryStatusDialog?.setCancelable(false)
        }
        queryStatusDialog?.show()
    }

    /**
     * 显示交易进行中对话框
     */
    private fun showPayingDialog() {
        // The same rule as showQueryStatusDialog applies; showError reads this dialog's numText to
        // decide whether to retry.
        if (payingDialog == null || payingDialog?.isShowing == true) {
            payingDialog = PayingDialog(this)
            payingDialog?.setCanceledOnTouchOutside(false)
            payingDialog?.setCancelable(false)
        }
        payingDialog?.show()
    }

    companion object {
        /**
         * Companion fields are static, so their values outlive a finished activity and are shared
         * with the next instance.
         */
        private var lastClickTime: Long = 0
        private var orderNo: String? = null
        private var bmbOrderNo: String? = null
        private var accountOrderNo: String? = null

        /**
         * DialogInterface 空实现，用于 setOnCancelListener 等只要求 DialogInterface 参数的地方
         */
        private fun ignoreDismiss(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        }

        private fun ignoreCancel(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        }

        /**
         * The only starter shown here; it fills the extras that initView and initIntentData read.
         */
        fun startActivity(
            context: Context,
            id: String,
            icon: String,
            name: String,
            rechargeAmount: String,
            price: String,
            label: String,
            desc: String,
            detectLeakage: Boolean
        ) {
            val intent = Intent(context, BuyNowActivity::class.java).apply {
                putExtra("id", id)
                putExtra("gameIcon", icon)
                putExtra("gameName", name)
                putExtra("rechargeAmount", rechargeAmount)
                putExtra("goodsPrice", price)
                putExtra("label", label)
                putExtra("desc", desc)
                // pageType 1 always shows payLayout for screens opened this way.
                putExtra("pageType", 1)
                putExtra("detectLeakage", detectLeakage)
            }
            context.startActivity(intent)
        }
    }

}
