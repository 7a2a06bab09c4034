/*
 * Loads the withdrawal account list through paymentAccountList on open and on each
 * pull-to-refresh. Each paymentAccounts emission replaces the adapter's data. Load-more is
 * switched off, and each result is treated as the complete list.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding4.WithdrawalAccountManageBinding
import app.withdrawal.WithdrawalAccountManageVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.PaymentAccountAdapter

/**
 * 到账账户管理：列出已设置的提现账户（[WithdrawalAccountManageVM]），下拉刷新。
 */
class WithdrawalAccountManageActivity : BmBaseActivity<WithdrawalAccountManageBinding>() {

    private var viewModel: WithdrawalAccountManageVM? = null
    /**
     * Created with the activity and attached in initView; it holds only what the last result
     * delivered.
     */
    private val adapter = PaymentAccountAdapter()

    override fun getClassName(): String = getString(R.string.withdrawal_account_manage)

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_account_manage

    override fun initViewModel() {
        viewModel = getActivityViewModel(WithdrawalAccountManageVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.withdrawal_account_manage, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.rvAccountList?.layoutManager = LinearLayoutManager(this)
        binding?.rvAccountList?.adapter = adapter
        binding?.srl?.setEnableLoadMore(false)
        binding?.srl?.setOnRefreshListener { viewModel?.paymentAccountList() }
    }

    override fun loadData() {
        viewModel?.paymentAccountList()
    }

    override fun observe() {
        viewModel?.paymentAccounts?.observe(this) { list ->
            binding?.srl?.finishRefresh()
            // Each result replaces the whole list; a null one is passed to setNewInstance, which
            // leaves the adapter empty.
            adapter.setNewInstance(list?.toMutableList())
        }
    }
}
