/*
 * Builds a request from the id and relationId extras in loadData. When voucherDetails emits, it
 * copies each field of the result into its own text view. A null result clears every field, since
 * each assignment reads through the nullable details.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import app.cashflow.VoucherDetailsVM
import app.databinding4.VoucherDetailsBinding
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 代金券详情：opened from the voucher lists with the voucher's "id" and "relationId"; asks the
 * back end for the voucher's details through VoucherDetailsVM.
 */
class VoucherDetailsActivity : BmBaseActivity<VoucherDetailsBinding>() {

    private var detailsViewModel: VoucherDetailsVM? = null

    override fun getClassName(): String = getString(R.string.voucher_details)

    override fun getLayoutId(): Int = R.layout.activity_voucher_details

    override fun initViewModel() {
        detailsViewModel = getActivityViewModel(VoucherDetailsVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.voucher_details, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun observe() {
        // Every emission overwrites all nine fields, so a later result fully replaces an earlier
        // one.
        detailsViewModel?.voucherDetails?.observe(this) { details ->
            val binding = binding ?: return@observe
            // Values are shown exactly as received, with no formatting or prefix added here.
            binding.couponNameText.text = details?.couponName
            binding.couponValueText.text = details?.couponValue
            binding.couponTypeText.text = details?.couponType
            binding.couponLimitText.text = details?.couponLimit
            binding.validTimeText.text = details?.validTime
            binding.couponSourceText.text = details?.couponSource
            binding.usageText.text = details?.usage
            binding.explainText.text = details?.explain
            binding.statusText.text = details?.status
        }
    }

    override fun loadData() {
        // Both ids are read as strings, matching how AllCashCouponActivity puts them with
        // toString().
        val params = PublicParams.build(this)
        params["id"] = intent.getStringExtra("id").toString()
        params["relationId"] = intent.getStringExtra("relationId").toString()
        detailsViewModel?.loadVoucherDetails(params)
    }
}
