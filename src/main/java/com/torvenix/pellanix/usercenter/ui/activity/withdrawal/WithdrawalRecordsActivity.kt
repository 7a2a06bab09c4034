/*
 * Plugs the withdrawal records into BasePageLoadActivity. The base class gets the list and refresh
 * views by id, the adapter from createAdapter and the paging view model from getViewModel. Each
 * lifecycle override does its own work around a call to the base class. loadData also reports the
 * records as read.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import app.base.BasePageLoadViewModel
import app.databinding4.ActivityWithdrawalRecordsBinding
import app.util.PublicParams
import app.withdrawal.WithdrawalRecordsVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity
import usercenter.adapter.WithdrawalRecordAdapter

/**
 * 提现记录：分页列出提现申请（[WithdrawalRecordsVM]），打开时把记录标为已读。
 */
class WithdrawalRecordsActivity : BasePageLoadActivity<WithdrawalRecordEntity, ActivityWithdrawalRecordsBinding>() {

    private var viewModel: WithdrawalRecordsVM? = null

    override fun getClassName(): String = getString(R.string.withdrawal_records)

    override fun getLayoutId(): Int = R.layout.activity_withdrawal_records

    override fun initViewModel() {
        viewModel = getActivityViewModel(WithdrawalRecordsVM::class.java)
    }

    override fun getRecyclerViewId(): Int = R.id.recycle_view

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder> = WithdrawalRecordAdapter()

    /**
     * Returns null until initViewModel has assigned the field.
     */
    override fun getViewModel(): BasePageLoadViewModel<WithdrawalRecordEntity>? = viewModel

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.withdrawal_records, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // The action bar is set up first, and the base class's own view setup runs after it.
        super.initView()
    }

    override fun loadData() {
        super.loadData()
        // Called after the base load has started, with the parameters from
        // PublicParams.buildParams.
        viewModel?.withdrawalRead(PublicParams.buildParams(this))
    }
}
