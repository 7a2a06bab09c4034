package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.GiftOrderVM
import app.config2.AppConfig
import app.databinding2.PaymentMethodBindingBase
import app.download3.SystemUserCache
import app.ui.adapters.PayChannelAdapter
import app.util.PackageHelper
import app.util.PublicParams
import app.util.SignUtils
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean
import com.torvenix.plugin.pay.utils.JokePromptDialog
import org.greenrobot.eventbus.EventBus
import settings.SettingsStore

/**
 * 礼包支付页：礼包页带着价格（amount）、priceStr 和 giftBagId 打开它。选一个支付通道后由 GiftOrderVM
 * 下单并交给支付插件；回到本页时问一次是否已支付，再向服务端查询订单。
 */
class SecurePaymentActivity : BmBaseActivity<PaymentMethodBindingBase>(), OnItemClickListener {

    private val viewModel: GiftOrderVM by viewModels()
    private var payChannels: List<PayChannelBean>? = null
    private var qrPay = false
    private var waitingForPayReturn = false
    private var resumeCount = 0

    override fun getClassName(): String = getString(R.string.pay_secure_payment_title)

    override fun getLayoutId(): Int = R.layout.activity_secure_payment

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.pay_secure_payment_title, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.titleText?.text = intent.getStringExtra("priceStr")
        binding?.paymentList?.layoutManager = LinearLayoutManager(this)
        binding?.agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            qrPay = isChecked
            loadChannels()
        }
    }

    override fun loadData() {
        loadChannels()
    }

    private fun payAppId(): String = if (qrPay) AppConfig.QR_PAY_APP_ID else SettingsStore.get("TAURUS_APP_ID")

    private fun loadChannels() {
        val map = HashMap<String, String>()
        map["appId"] = payAppId()
        map["sign"] = SignUtils.getSign(map)
        map["payMode"] = if (qrPay) AppConfig.PAY_MODE_QR else AppConfig.PAY_MODE_DEFAULT
        viewModel.loadChannel(map)
    }

    override fun observe() {
        viewModel.payChannel.observe(this) {
            if (it == null) return@observe
            payChannels = it.content
            val adapter = PayChannelAdapter(payChannels?.toMutableList())
            adapter.setOnItemClickListener(this)
            binding?.paymentList?.adapter = adapter
        }
        viewModel.paySuccess.observe(this) {
            ToastUtils.showToast(this, getString(R.string.pay_gift_paid))
            EventBus.getDefault().post(VipGiftBuySuccessEvent(bmbOrderNo))
            finish()
        }
        viewModel.errorMessage.observe(this) {
            ToastUtils.showToast(this, it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val channel = payChannels?.getOrNull(position) ?: return
        waitingForPayReturn = true
        val bundle = Bundle()
        bundle.putString("userId", SystemUserCache.getInstance()?.userId.toString())
        val params = PublicParams.buildBasicParams(this)
        params["giftBagId"] = intent.getIntExtra("giftBagId", 0)
        params["amount"] = intent.getLongExtra("amount", 0L)
        params["appId"] = payAppId()
        params["packageName"] = PackageHelper.getPackageName(this)
        params["sign"] = SignUtils.getSign(params)
        viewModel.payGiftOrder(bundle, params, channel, this)
    }

    override fun onResume() {
        super.onResume()
        resumeCount++
        // Back from the payment: ask once, then let the server tell whether the order was paid.
        if (resumeCount > 1 && waitingForPayReturn && !TextUtils.isEmpty(orderNo)) {
            waitingForPayReturn = false
            JokePromptDialog.with(this)
                .setContent(getString(R.string.confirm_payment_status))
                .setRightButtonText(getString(R.string.paid))
                .setLeftButtonText(getString(R.string.i_no_pay))
                .setOnclick(object : JokePromptDialog.OnClickListener {
                    override fun onLiftClick(dialog: JokePromptDialog, view: View) {
                        viewModel.queryOrder(orderNo)
                        dialog.dismiss()
                    }

                    override fun onRightClick(dialog: JokePromptDialog, view: View) {
                        viewModel.queryOrder(orderNo)
                        dialog.dismiss()
                    }
                })
                .show()
        }
    }

    companion object {
        /** The gift order being paid (set by GiftOrderVM when the order is made). */
        var orderNo: String? = null
        var bmbOrderNo: String? = null
    }
}
