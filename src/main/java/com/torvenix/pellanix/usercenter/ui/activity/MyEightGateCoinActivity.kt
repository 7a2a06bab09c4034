package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import android.view.View
import app.base.DataBindingConfig
import app.config2.AppConfig
import app.databinding4.ActivityMyEightGateCoinBinding
import app.util.ToastUtils
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.EightGateCoinViewModel

/**
 * 我的平台币：hosts the binding and view model of the mine tab's coin entry. Shows the balance from
 * the user's extended info; the recharge button asks for the pay channels and goes on to the
 * recharge page only when the "bmb_recharge" channel is switched on, and stays hidden when the
 * black/white switch turns recharge off.
 */
class MyEightGateCoinActivity : BmBaseActivity<ActivityMyEightGateCoinBinding>() {

    private var viewModel: EightGateCoinViewModel? = null

    override fun getClassName(): String = getString(R.string.bamenbi)

    override fun getLayoutId(): Int = R.layout.activity_my_eight_gate_coin

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_my_eight_gate_coin, viewModel)
        config.addBindingParam(BR.viewModel, viewModel)
        return config
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(EightGateCoinViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bamenbi, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun observe() {
        viewModel?.bamenPeas?.observe(this) { peas ->
            binding?.actionText?.text = peas?.bmbAmountStr ?: "0"
        }
        viewModel?.rechargeEnabled?.observe(this) { enabled ->
            binding?.button?.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        viewModel?.channels?.observe(this) { list ->
            val recharge = list?.firstOrNull { it.code == "bmb_recharge" } ?: return@observe
            if (recharge.switchFlag == 1) {
                startActivity(Intent(this, BmRechargeActivity::class.java))
            } else {
                ToastUtils.showToast(this, "抱歉，充值暂未开放，如有问题，请联系客服")
            }
        }
    }

    override fun loadData() {
        viewModel?.getUserExtend()
        viewModel?.myMine(AppConfig.appBlackWhiteSwitchKey)
    }
}
