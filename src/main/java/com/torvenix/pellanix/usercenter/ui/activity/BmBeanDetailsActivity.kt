/*
 * Shows the details of one cash-flow entry that arrives in the intent under the key "flowing".
 * loadData casts that extra to FlowingInfo and uses its transFlag to choose the label, the sign
 * and the colour of the amount. It then copies four text fields into the layout. initView only
 * sets up the action bar.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.config2.AppConfig
import app.databinding4.ActivityBeanDetailsBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo

class BmBeanDetailsActivity : BmBaseActivity<ActivityBeanDetailsBinding>() {

    override fun getClassName(): String = getString(com.torvenix.pellanix.usercenter.R.string.expenditure_details_title)

    override fun getLayoutId(): Int = com.torvenix.pellanix.usercenter.R.layout.activity_bean_details

    override fun initView() {
        initActionBar()
    }


    @SuppressLint("SetTextI18n")
    override fun loadData() {
        // Callers must put a FlowingInfo under "flowing": if the extra is missing, the non-null
        // cast throws and the screen cannot open.
        val info = intent.getSerializableExtra("flowing") as FlowingInfo
        // Income entries get a plus sign in the main colour, everything else is shown as spending
        if (info.transFlag == AppConfig.incomeFlag || info.transFlag == AppConfig.otherIncomeFlag) {
            binding?.beanCount?.text = getString(com.torvenix.pellanix.usercenter.R.string.eight_gate_notes)
            // The amount string is shown as it is, with a sign in front, so a transAmountStr of
            // "12.50" shows as "+12.50" here and as "-12.50" in the spending branch.
            binding?.beanTotal?.text = "+${info.transAmountStr}"
            binding?.beanTotal?.setTextColor(ContextCompat.getColor(this, com.torvenix.pellanix.usercenter.R.color.main_color))
        } else {
            binding?.beanCount?.text = getString(com.torvenix.pellanix.usercenter.R.string.eight_coins_for_account)
            binding?.beanTotal?.text = "-${info.transAmountStr}"
            binding?.beanTotal?.setTextColor(ContextCompat.getColor(this, com.torvenix.pellanix.usercenter.R.color.black_4d4d4d))
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing field shows as blank text.
        binding?.beanStatus?.text = if (TextUtils.isEmpty(info.transName)) "" else info.transName
        binding?.beanDate?.text = if (TextUtils.isEmpty(info.transFlagStr)) "" else info.transFlagStr
        binding?.beanDesc?.text = if (TextUtils.isEmpty(info.createTime)) "" else info.createTime
        binding?.beanNote?.text = if (TextUtils.isEmpty(info.transNo)) "" else info.transNo
    }


    /**
     * Sets a black title on a white bar, and the back button closes only this screen.
     */
    fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(com.torvenix.pellanix.usercenter.R.string.expenditure_details_title, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(com.torvenix.pellanix.usercenter.R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }
}
