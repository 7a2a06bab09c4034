/*
 * Fetches one card's details by the relationId extra in loadData and fills the text views when
 * cardDetails emits. Amounts get a yen prefix and the scope text is parsed as HTML. Null values
 * leave the fields without text.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.text.TextUtils
import accounttransaction.treasure.TextFormatter
import app.cashflow.BmCardDetailsViewModel
import app.databinding4.ActivityCardDetailsBinding
import app.util.PublicParams
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 平台币卡详情：opened from the card list with the card's "relationId"; asks the back end for
 * the card through BmCardDetailsViewModel and shows its face value, balance, scope and source.
 */
class BmCardDetailsActivity : BmBaseActivity<ActivityCardDetailsBinding>() {

    private var detailsViewModel: BmCardDetailsViewModel? = null

    override fun getClassName(): String = getString(R.string.bm_beancard)

    override fun getLayoutId(): Int = R.layout.activity_card_details

    override fun initViewModel() {
        detailsViewModel = getActivityViewModel(BmCardDetailsViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bm_beancard, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun observe() {
        detailsViewModel?.cardDetails?.observe(this) { card ->
            val binding = binding ?: return@observe
            // A value of "100" shows as "¥100"; null leaves the field without text.
            binding.sixthTextView.text = card?.faceValueStr?.let { "¥$it" } // bmcard_total
            binding.firstTextView.text = card?.balanceStr?.let { "¥$it" } // bmcard_balance
            // Empty or null scope text shows nothing instead of being passed to fromHtml.
            binding.seventhTextView.text = if (TextUtils.isEmpty(card?.suitScopeStr)) "" else TextFormatter.fromHtml(card?.suitScopeStr) // bmcard_usagetype
            binding.tenthTextView.text = card?.sourceGroupName // voucher_source
        }
    }

    override fun loadData() {
        // The common parameters from PublicParams.build are extended with the card key before
        // loadCardDetails runs.
        val params = PublicParams.build(this)
        params["relationId"] = intent.getStringExtra("relationId").toString()
        detailsViewModel?.loadCardDetails(params)
    }
}
