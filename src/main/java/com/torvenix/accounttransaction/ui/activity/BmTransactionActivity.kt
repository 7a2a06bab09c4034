/*
 * Hosts one BmTransactionFragment in frame_layout and passes it the "index" int from the launching
 * intent's extras.
 */
package com.torvenix.accounttransaction.ui.activity

import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import accounttransaction.databinding.ActivityBmTransactionBinding
import app.insale.ui.BmTransactionFragment

class BmTransactionActivity : BmBaseActivity<ActivityBmTransactionBinding>() {
    override fun getClassName(): String = getString(R.string.acount_transaction)

    override fun getLayoutId(): Int = R.layout.activity_bm_transaction

    override fun initView() {
        // If the extras bundle or the "index" key is missing, the index falls back to 0.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, BmTransactionFragment.newInstance(intent.extras?.getInt("index", 0)
            ?: 0)).commit()
    }

    override fun loadData() {
    }
}
