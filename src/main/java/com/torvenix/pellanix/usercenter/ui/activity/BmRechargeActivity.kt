/*
 * Runs a platform-coin recharge screen: the user picks a preset or types an amount, chooses a pay
 * channel, pays, and the order is then polled until success or error. loadData asks the view model
 * for the channel list, and the observer loads it into the RecyclerView. Tapping a channel
 * validates the amount, builds a Bundle and a signed map, and passes them to
 * viewModel.startPayment with this activity as the JokePayView, whose showOrderInfo launches
 * Alipay or a WAP page. The pay button instead fetches the channel switches and, when
 * "bmb_recharge" is on, relaunches this activity with the amount. On the next onResume a prompt
 * starts startPaymentPolling, and the success and error observers close the dialogs that
 * progressDialog and query hold.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.eventbus.transaction.RechargeSuccessBus
import com.torvenix.pellanix.usercenter.R
import com.torvenix.plugin.pay.JokePlugin
import com.torvenix.plugin.pay.http.bean.JokeOrderInfoBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean
import com.torvenix.plugin.pay.http.bean.JokePayResultBean
import com.torvenix.plugin.pay.jokepay.JokeAliPay
import com.torvenix.plugin.pay.jokepay.JokePay
import com.torvenix.plugin.pay.jokepay.JokeWapPay
import com.torvenix.plugin.pay.ui.view.JokePayView
import com.torvenix.plugin.pay.utils.JokePromptDialog
import com.torvenix.plugin.pay.utils.LightProgressDialog
import app.ui.adapters.PayChannelAdapter
import app.base.DataBindingConfig
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.treasure.TextFormatter
import app.config2.AppConfig
import app.databinding4.RechargeBinding
import app.dialog4.TimerDialog as PayProgressDialog
import com.torvenix.pellanix.BR
import settings.SettingsStore
import app.util.AppInfo2 as AppInfoUtils
import app.util.PackageHelper
import app.util.QqHelper
import app.util.SignUtils
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import usercenter.vm.BmRechargeViewModel
import textwatch.SimpleTextWatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 平台币充值页
 */
class BmRechargeActivity : BmBaseActivity<RechargeBinding>(), OnItemClickListener, JokePayView {

    /**
     * Passed into the data-binding config, and every LiveData observed in observe() comes from
     * this one instance.
     */
    private val viewModel by lazy { BmRechargeViewModel()}
    /**
     * The preset whose label afterTextChanged compares with the typed amount; while it is null,
     * that check is skipped.
     */
    private var selectedRadioButton: RadioButton? = null

    /**
     * A snapshot of the edit text, taken only on a pay-button press or a channel tap; order maps,
     * yuan-to-fen conversions and the "money" extras all read this copy, not the live text.
     */
    private var payAmount: String? = null
    /**
     * Copied into the relaunch intent, though the success observer reads the current intent
     * directly.
     */
    private var sourceType: Int = 0// 来源类型，为1时表示从用户中心进入

    private var channelAdapter: PayChannelAdapter? = null
    /**
     * Replaced together with channelAdapter in the same observer, so adapter positions index this
     * list in onItemClick.
     */
    private var payChannels: List<PayChannelBean>? = null

    /**
     * Set when a channel tap starts payment and cleared once the status prompt is shown, so each
     * attempt prompts at most once; the Alipay branch clears it because its own callback starts
     * polling.
     */
    private var isPayReturn = false
    /**
     * The first onResume is the initial launch, so the payment prompt is considered only from the
     * second resume on.
     */
    private var countResum: Int = 0

    private var payStatusDialog: JokePromptDialog? = null

    private var userNickName: String? = null

    private var growthValue: String? = null

    /**
     * Mirrors agreeCheck and selects QR_PAY_APP_ID or the stored TAURUS_APP_ID in every signed
     * map, and adds the qr_code_pay flag to the bundle.
     */
    private var qrPay = false

    /**
     * 防止重复点击
     */
    private var clickTime: Long = 0
    /**
     * Shown when the user says they paid; both error paths parse its numText and compare it with
     * POLL_LIMIT to decide whether to poll again.
     */
    private var progressDialog: PayProgressDialog? = null
    /**
     * Spinner shown when the user says they did not pay or when the Alipay callback fires; error
     * paths show the message and drop it.
     */
    private var query: AlertDialog? = null
    private var plugin: JokePay? = null
    private val resultOk = 1 //表示返回的结果成功
    private val requestCode = 2 //为了得到开启Activity的结果
    /**
     * Starts as "requesting", is overwritten in onActivityResult, and is returned to the caller
     * under "money" when leaving by back key or back button.
     */
    private var thisPayResult: String? = "requesting"


    override fun getLayoutId(): Int {
        return R.layout.activity_recharge
    }

    /**
     * Registers the view model under BR.viewModel so layout expressions can read it.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = DataBindingConfig(R.layout.activity_recharge, viewModel)
        dataBindingConfig.addBindingParam(BR.viewModel, viewModel)
        return dataBindingConfig
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        sourceType = intent.getIntExtra(AppConfig.EXTRA_SOURCE_TYPE, 0)
        // The page relaunched by the pay button (recharge switch on) gets its amount in "money".
        growthValue = intent.getStringExtra("growthValue") ?: intent.getStringExtra("money")
        if (!TextUtils.isEmpty(growthValue)) {
            // A growth value below 1, or one that is not a number (the default 0 is used then), is
            // raised to "1", because amounts under 1 are rejected later.
            growthValue = if (TextFormatter.parseAmount(growthValue, 0.0) < 1) {
                "1"
            } else {
                // For example "0.5" and "abc" (which parses to the default 0.0) both become "1",
                // while "50" is kept.
                growthValue
            }
        }
        initActionBar()
        binding?.rechargeList?.layoutManager = LinearLayoutManager(this)

        // Falls back to userName when nickname is empty; the result is sent as both roleName and
        // nickName in the signed maps.
        userNickName = if (TextUtils.isEmpty(SystemUserCache.getInstance()?.nickname))
            SystemUserCache.getInstance()?.userName else SystemUserCache.getInstance()?.nickname

    }

    override fun loadData() {
        // The first load always uses the default, non-QR pay mode; agreeCheck reloads in QR mode
        // later.
        requestPayChannels(false)
        if (TextUtils.isEmpty(growthValue)) {
            // With no passed amount, 30 is filled in and the radio bound as selectedRadio is
            // checked; a passed amount is shown without checking any preset.
            binding?.amountEdit?.setText("30")
            binding?.selectedRadio?.id?.let { binding?.payTypeGroup?.check(it) }
        } else {
            binding?.amountEdit?.setText(growthValue)
        }

        // Puts the cursor after the prefilled text.
        binding?.amountEdit?.text?.length?.let { binding?.amountEdit?.setSelection(it) }
        // Tracking starts from rb_defaut, whatever button is checked, until the user checks
        // another one.
        selectedRadioButton = findViewById<View>(R.id.rb_defaut) as RadioButton
        // Checking a preset copies its label into the amount field and logs the choice with the
        // label as value.
        binding?.payTypeGroup?.setOnCheckedChangeListener { _, checkedId ->
            selectedRadioButton = findViewById<View>(checkedId) as RadioButton
            binding?.amountEdit?.setText(selectedRadioButton?.text.toString())
            binding?.amountEdit?.let {
                it.setSelection(it.text.length)
            }
            TrackingEvent.trackEventWithValue(this,"我的_充值平台币", selectedRadioButton?.text.toString())
        }

        binding?.amountEdit?.addTextChangedListener(object : SimpleTextWatcher() {

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // 删除“.”后面超过2位后的数据
                if (charSequence.toString().contains(".")) {
                    // Example: for "12.345" the dot is at index 2 and 6 - 1 - 2 = 3 > 2, so the
                    // text becomes the first 5 characters, "12.34"; setText fires the watcher
                    // again, and that pass changes nothing.
                    if (charSequence.length - 1 - charSequence.toString().indexOf(".") > 2) {
                        val s = charSequence.toString()
                            .subSequence(0, charSequence.toString().indexOf(".") + 3)
                        binding?.amountEdit?.setText(s)
                        binding?.amountEdit?.setSelection(s.length)
                    }
                }
                // 如果只输入了".",则在前面自动补0
                if (charSequence.toString().trim { it <= ' ' } == ".") {
                    // "." becomes "0." with the cursor at 2, after the added zero and the dot.
                    val s = "0$charSequence"
                    binding?.amountEdit?.setText(s)
                    binding?.amountEdit?.setSelection(2)
                }

                // 如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (charSequence.toString().startsWith("0")) {
                    val str = charSequence.toString().trim { it <= ' ' }
                    // Example: "05" has '5' in second place, so the field is reset to "0"; "0.5"
                    // passes untouched.
                    if (str.length > 1 && str.substring(1, 2) != ".") {
                        charSequence.subSequence(0, 1).let {
                            binding?.amountEdit?.setText(it)
                            binding?.amountEdit?.setSelection(1)
                        }
                        return
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (selectedRadioButton == null) return
                val charSequence = editable.toString()
                // When the typed amount no longer equals the tracked preset's label, the group's
                // check is cleared. The listener is removed first because check(-1) would notify
                // it with -1, findViewById(-1) would return null and the cast to RadioButton would
                // throw; it is then put back.
                if (charSequence != selectedRadioButton?.text.toString()) {
                    binding?.payTypeGroup?.setOnCheckedChangeListener(null)
                    binding?.payTypeGroup?.check(-1)
                    binding?.payTypeGroup?.setOnCheckedChangeListener { _, checkedId ->
                        selectedRadioButton = findViewById<View>(checkedId) as RadioButton
                        binding?.amountEdit?.setText(selectedRadioButton?.text.toString())
                        binding?.amountEdit?.let {
                            it.setSelection(it.text.length)
                        }
                    }
                }
            }
        })

        bindButtonListeners()
    }

    private fun bindButtonListeners() {
        // Toggling the box switches qrPay and reloads the channel list in QR or default mode.
        binding?.agreeCheck?.setOnCheckedChangeListener { _, isChecked ->
            qrPay = isChecked
            requestPayChannels(isChecked)
        }

        // Throttled to one press per 2000 ms. After network and amount checks the button is made
        // unclickable until the switch response arrives, since the payAisleLiveData observer makes
        // it clickable again.
        binding?.payButton?.setThrottledClick(2000) {
            if (!NetworkState.isConnected()) {
                ToastUtils.showToastResIdIn(this, R.string.network_err)
                return@setThrottledClick
            } else {
                payAmount = binding?.amountEdit?.text.toString()
                if (TextUtils.isEmpty(payAmount)) {
                    ToastUtils.showToast(this, "充值金额不能为空")
                    return@setThrottledClick
                }
                if (!isAmountValid(payAmount)) {
                    return@setThrottledClick
                }
                binding?.payButton?.isClickable = false
                //请求筛选支付通道接口
                val map = HashMap<String, String>()
                // Seconds since epoch; the sign is computed over time and id before the sign entry
                // itself is added.
                map["time"] = (System.currentTimeMillis() / 1000).toString()
                // The !! throws if the chosen app id is null.
                map["id"] = (if (qrPay) AppConfig.QR_PAY_APP_ID else SettingsStore.get("TAURUS_APP_ID"))!!
                val sign = SignUtils.getSign(map)
                map["sign"] = sign
                viewModel.fetchPayChannelSwitch(map)
            }
        }

        binding?.tipText?.setThrottledClick {
            QqHelper.openCustomerService(this)
        }
    }

    private fun requestPayChannels(isQrPay: Boolean) {
        val map = HashMap<String, String>()
        // The sign covers only appId, because payMode is added after signing.
        map["appId"] = (if (isQrPay) AppConfig.QR_PAY_APP_ID else SettingsStore.get("TAURUS_APP_ID"))!!
        map["sign"] = SignUtils.getSign(map)
        map["payMode"] = (if (isQrPay) AppConfig.PAY_MODE_QR else AppConfig.PAY_MODE_DEFAULT)!!
        viewModel.fetchChannel(map)
    }

    override fun observe() {

        // 渠道列表
        viewModel.channelLiveData.observe(this) {
            // A null response keeps the current list; any other response replaces both the list
            // and the adapter.
            if (it == null) return@observe
            payChannels = it.content
            channelAdapter = PayChannelAdapter(payChannels?.toMutableList())
            binding?.rechargeList?.adapter = channelAdapter
            channelAdapter?.setOnItemClickListener(this)
        }

        // 筛选支付通道
        viewModel.payAisleLiveData.observe(this) {
            // Made clickable again on every response, including one with no switches.
            binding?.payButton?.isClickable = true
            if (it?.content?.channelSwitches.isNullOrEmpty()) return@observe
            it?.content?.channelSwitches?.let { list ->
                for (i in list.indices) {
                    when {
                        // Only entries coded "bmb_recharge" act: switch on relaunches this
                        // activity with the amount in "money", which initView reads, plus the
                        // source type and info; any other flag shows the not-open toast. Other
                        // codes are ignored.
                        list[i].switchFlag == 1 && list[i].code.equals("bmb_recharge")
                        -> startActivity(
                            Intent(this@BmRechargeActivity, BmRechargeActivity::class.java)
                                .putExtra("money", payAmount)
                                .putExtra(AppConfig.EXTRA_SOURCE_TYPE, sourceType)
                                .putExtra(AppConfig.EXTRA_SOURCE_INFO, intent.getStringExtra(AppConfig.EXTRA_SOURCE_INFO))
                        )

                        list[i].switchFlag != 1 && list[i].code.equals("bmb_recharge") -> {
                            ToastUtils.showToast(this@BmRechargeActivity, "抱歉，充值暂未开放，如有问题，请联系客服")
                        }
                    }
                }
            }

        }

        // 支付成功
        viewModel.paySuccessLiveData.observe(this) {
            // Success closes whichever wait dialog is open. From the user center (source type 1),
            // a sticky RechargeSuccessBus is posted, so a subscriber that registers later still
            // receives it; otherwise the transaction details page opens with the amount. Both
            // paths finish this screen.
            progressDialog?.dismiss()
            query?.dismiss()

            // 如果是用户中心过来的，则退回用户中心
            if (intent.getIntExtra(AppConfig.EXTRA_SOURCE_TYPE, 0) == 1) {
                ToastUtils.showToast(this, "充值成功")
                EventBus.getDefault().postSticky(RechargeSuccessBus())
            } else {
                // 跳转交易详情
                startActivity(
                    Intent(this@BmRechargeActivity, TransactionDetailsActivity::class.java)
                        .putExtra("money", payAmount)
                )
            }

            finish()
        }

        viewModel.errorLiveData.observe(this) {
            // While the progress dialog's number is above POLL_LIMIT, an error schedules another
            // poll instead of being reported.
            if (progressDialog != null && TextFormatter.parseInt(
                    progressDialog?.numText?.text.toString(),
                    AppConfig.DEFAULT_INT
                ) > AppConfig.POLL_LIMIT
            ) {
                startPaymentPolling()
                return@observe
            }
            // No dialog yet: the order itself failed.
            if (progressDialog == null && query == null) ToastUtils.showToast(this, it)
            // The "paid" path ends with a generic failure toast; the "not paid" path below shows
            // the server message.
            if (progressDialog != null) {
                ToastUtils.showToast(this, "交易失败，如有疑问，请联系客服")
                progressDialog?.dismiss()
                progressDialog = null
            }
            if (query != null) {
                ToastUtils.showToast(this, it)
                query?.dismiss()
                query = null
            }
        }
    }

    /**
     * Re-reads and validates the amount on each tap, checks that the position is inside the
     * channel list, then applies the 2-second repeat guard before starting payment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        payAmount = binding?.amountEdit?.text.toString()
        if (TextUtils.isEmpty(payAmount)) {
            ToastUtils.showToast(this, "充值金额不能为空")
            return
        }
        if (!isAmountValid(payAmount)) return
        if ((payChannels?.size ?: AppConfig.DEFAULT_INT) <= position) return

        if (isRepeatClick()) {
            return
        }
        isPayReturn = true

        //跳转第三方支付页面
        val payChannelBean = payChannels?.get(position) ?: return
        startPayWithChannel(payChannelBean)
    }

    /**
     * Makes the pay button clickable first, so a rejected amount leaves it usable. Accepted range
     * is 1 to 10000 inclusive: "0" gives the incorrect-amount toast, while "0.5" and "10000.5"
     * give the range toast.
     */
    private fun isAmountValid(amount: String?): Boolean {
        binding?.payButton?.isClickable = true
        if (TextUtils.isEmpty(amount) || amount?.toFloat() == 0.0f) {
            ToastUtils.showToast(this, "充值金额不正确")
            return false
        }
        if ((amount?.toFloat() ?: AppConfig.DEFAULT_INT.toFloat()) > 10000 || (amount?.toFloat() ?: AppConfig.DEFAULT_INT.toFloat()) < 1) {
            ToastUtils.showToast(this, "请输入1~10000以内的金额")
            return false
        }
        return true
    }

    /**
     * Each call schedules exactly one order query 3 seconds later, delivered on the main thread;
     * further queries come only from error handlers calling this again.
     */
    private fun startPaymentPolling() {
        val param = buildPayParams() ?: return
        Flowable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.queryOrder(orderNo)
            }
    }

    /**
     * Returns the signed order map from buildOrderParams; the Bundle built here is not returned.
     */
    private fun buildPayParams(): HashMap<String, String>? {
        val paramsM = buildOrderParams()
        val params = Bundle()
        params.putString("userId", SystemUserCache.getInstance()?.userId.toString())
        params.putString("productName", payAmount + "个平台币")
        return paramsM
    }

    private fun buildOrderParams(): HashMap<String, String> {
        val paramsM = HashMap<String, String>()

        // Keeps the decimal scale, e.g. "12.5" becomes "1250.0".
        paramsM["totalAmount"] = payAmount?.yuanToFenString().toString()
        paramsM["productName"] = payAmount + "个平台币"
        paramsM["roleName"] = userNickName.toString()
        paramsM["userId"] = SystemUserCache.getInstance()?.userId.toString()
        paramsM["appId"] = (if (qrPay) AppConfig.QR_PAY_APP_ID else SettingsStore.get("TAURUS_APP_ID"))!!
        paramsM["packageName"] = PackageHelper.getPackageName(this)
        paramsM["platformId"] = 1.toString()
        paramsM["platformSource"] = "2"
        paramsM["nickName"] = userNickName.toString()
        paramsM["statisticsNo"] = AppInfoUtils.resolveChannel(this)
        paramsM["payProcess"] = AppConfig.PAY_PROCESS.toString()
        // Signed last, over all entries added above.
        paramsM["sign"] = SignUtils.getSign(paramsM)
        return paramsM
    }

    /**
     * Builds a second signed map, including type "1" and a version string, and hands it with the
     * bundle to viewModel.startPayment; iAction (this activity) receives the order info or error
     * callbacks.
     */
    private fun submitPayment(
        params: Bundle,
        channelBean: PayChannelBean,
        iAction: JokePayView
    ) {
        val paramsM = HashMap<String, String?>()

        paramsM["userId"] = SystemUserCache.getInstance()?.userId.toString()
        paramsM["totalAmount"] = params.getString("totalAmount")
        paramsM["appId"] = if (qrPay) AppConfig.QR_PAY_APP_ID else SettingsStore.get("TAURUS_APP_ID")
        paramsM["statisticsNo"] = AppInfoUtils.resolveChannel(this)
        paramsM["platformId"] = 1.toString()
        paramsM["platformSource"] = "2"
        paramsM["type"] = "1"
        paramsM["productName"] = "$payAmount" + "个平台币"
        paramsM["roleName"] = userNickName
        paramsM["packageName"] = PackageHelper.getPackageName(this)
        paramsM["nickName"] = userNickName
        // Formed as "PELLANIX_" + version name + "_" + version code.
        paramsM["versionName"] = "PELLANIX_" + AppInfoUtils.getVersionName(this) + "_" + AppInfoUtils.getVersionCode(this)
        paramsM["sign"] = SignUtils.getSign(paramsM)

        viewModel.startPayment(params, paramsM as HashMap<String, String>, channelBean, iAction, this)

    }

    /**
     * Returns false and records the time only when more than 2000 ms have passed; otherwise
     * returns true without updating. Example: taps at 5000, 6500 and 7100 ms give false, true,
     * false.
     */
    private fun isRepeatClick(): Boolean {
        return if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis()
            false
        } else {
            true
        }
    }

    /**
     * Only results for request code 2 are read: null data or "requesting" shows a cancel toast,
     * "fail" shows a failure toast, and any other value is only stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (data != null) {
                thisPayResult = data.getStringExtra("money")
                if (TextUtils.equals("requesting", thisPayResult)) {
                    ToastUtils.showToast(this, "取消支付")
                } else if (TextUtils.equals("fail", thisPayResult)) {
                    ToastUtils.showToast(this, "支付失败")
                }
            } else {
                ToastUtils.showToast(this, "取消支付")
            }
        }
    }

    override fun onFilish(message: String?) {}

    /**
     * On return from a payment app, the status prompt appears only if a payment was started and
     * orderNo is non-empty.
     */
    override fun onResume() {
        super.onResume()
        countResum++
        if (countResum > 1) {
            if (isPayReturn && !TextUtils.isEmpty(orderNo)) {
                payStatusDialog = JokePromptDialog.with(this)
                    .setContent(getString(R.string.payment_status))
                    .setRightButtonText(getString(R.string.paid))
                    .setLeftButtonText(getString(R.string.i_no_pay))
                    .setOnclick(object : JokePromptDialog.OnClickListener {
                        // Both answers start polling; "not paid" shows the query spinner, "paid"
                        // shows the progress dialog, and each closes the prompt.
                        override fun onLiftClick(jokePromptDialog: JokePromptDialog, view: View) {
                            showQueryDialog()
                            startPaymentPolling()
                            jokePromptDialog.dismiss()
                        }

                        override fun onRightClick(jokePromptDialog: JokePromptDialog, view: View) {
                            showProgressDialog2()
                            startPaymentPolling()
                            jokePromptDialog.dismiss()
                        }
                    })
                payStatusDialog?.show()
                isPayReturn = false
            }
        }
    }

    /**
     * A hidden existing dialog is shown again; otherwise a new one is built that neither back nor
     * outside taps can cancel.
     */
    private fun showProgressDialog2() {
        if (progressDialog != null && progressDialog?.isShowing == false) {
            progressDialog?.show()
        } else {
            progressDialog = PayProgressDialog(this)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
        }
    }

    /**
     * Same reuse-or-create rule as showProgressDialog2, applied to the query spinner.
     */
    private fun showQueryDialog() {
        if (query != null && query?.isShowing == false) {
            query?.show()
        } else {
            query = LightProgressDialog.create(
                this,
                getString(R.string.querying_transaction_status_please_wait)
            )
            query?.setCanceledOnTouchOutside(false)
            query?.setCancelable(false)
            query?.show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back returns the current status string with result code 1 before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putExtra("money", thisPayResult)
            setResult(resultOk, intent) //不管是支付成功还是支付失败，都要将当前的结果返回
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getClassName(): String {
        return getString(R.string.bm_recharge_title)
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bm_recharge_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("money", thisPayResult)
            setResult(resultOk, intent)
            finish()
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showPayResult(result: JokePayResultBean?) {

    }

    override fun showPayChannel(channel: JokePayChannelBean?) {

    }

    /**
     * Dispatches on the channel identifier: "appalipay" starts Alipay and polls from its callback
     * when JokePlugin.JokeOrderNo is set; the two WAP identifiers open the order's payUrl and fail
     * with an error when it is empty; any other identifier reports that no such channel exists.
     */
    override fun showOrderInfo(identification: String?, orderInfoBean: JokeOrderInfoBean?) {
        when (identification) {
            "appalipay" -> {
                isPayReturn = false

                plugin = JokeAliPay(JokeAliPay.AliPayResult { resultInfo ->
                    if (!TextUtils.isEmpty(JokePlugin.JokeOrderNo)) {
                        showQueryDialog()
                        startPaymentPolling()
                    }
                })

                plugin?.pay(this, orderInfoBean)
            }

            "wapappwmalipay", "wapappwmwechatpay" -> {
                val payUrl2 = orderInfoBean?.content?.payUrl
                if (TextUtils.isEmpty(payUrl2)) {
                    showError("支付异常")
                    return
                }
                plugin =
                    JokeWapPay("joke_H5", orderInfoBean?.content?.payUrl)
                plugin?.pay(this, null)
            }

            else -> showError("无此支付通道")
        }
    }

    /**
     * Mirrors the errorLiveData observer, except that nothing is shown when neither dialog exists.
     */
    override fun showError(message: String?) {
        if (progressDialog != null && TextFormatter.parseInt(
                progressDialog?.numText?.text.toString(),
                AppConfig.DEFAULT_INT
            ) > AppConfig.POLL_LIMIT
        ) {
            startPaymentPolling()
            return
        }
        if (progressDialog != null) {
            ToastUtils.showToast(this, "交易失败，如有疑问，请联系客服")
            progressDialog?.dismiss()
            progressDialog = null
        }
        if (query != null) {
            ToastUtils.showToast(this, message)
            query?.dismiss()
            query = null
        }
    }

    private fun putTotalAmountAndPay(
        params: Bundle,
        payChannelBean: PayChannelBean
    ) {
        // This is the fen amount that submitPayment reads back from the bundle.
        params.putString("totalAmount", payAmount?.yuanToFenInt())
        submitPayment(params, payChannelBean, this)
    }

    /**
     * 元转分 Int
     */
    private fun String.yuanToFenInt(): String {
        // Drops the scale, e.g. "12.34" becomes 1234 and then "1234"; any digits past the second
        // decimal are cut off.
        return (this.toBigDecimal().multiply(BigDecimal(100))).toInt().toString()
    }

    /**
     * 元转分 String
     */
    private fun String.yuanToFenString(): String {
        // Unlike yuanToFenInt, the scale stays in the text, e.g. "12.34" becomes "1234.00".
        return (this.toBigDecimal().multiply(BigDecimal(100))).toString()
    }

    /**
     * The bundle carries user id, product name and, in QR mode, the qr_code_pay flag; totalAmount
     * is added just before submission.
     */
    private fun startPayWithChannel(payChannelBean: PayChannelBean) {
        val params = Bundle()
        params.putString("userId", SystemUserCache.getInstance()?.userId.toString())
        params.putString("productName", payAmount + "个平台币")
        if (qrPay) {
            params.putString("qr_code_pay", "QrCodePay")
        }
        putTotalAmountAndPay(params, payChannelBean)
    }

    companion object {
        /**
         * Read by onResume and startPaymentPolling; being in the companion object, it is shared by
         * every instance of this activity, including one relaunched by the pay button.
         */
        var orderNo: String? = null
    }
}
