package com.torvenix.pellanix.welfarecenter.ui.activity.rebate

import app.databinding4.ActivityRebateGiftCodeBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 返利礼包码：the page the rebate record's "view gift code" opens; hosts its binding.
 */
class RebateGiftCodeActivity : BmBaseActivity<ActivityRebateGiftCodeBinding>() {

    override fun getClassName(): String = getString(R.string.rebate_gift_code)

    override fun getLayoutId(): Int = R.layout.activity_rebate_gift_code

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.rebate_gift_code, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun loadData() {
    }
}
