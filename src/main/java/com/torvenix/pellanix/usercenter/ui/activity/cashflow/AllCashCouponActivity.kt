/*
 * Pages platform vouchers through WelfareSource1PageViewModel into CashCouponAdapter. The first
 * load and pull-to-refresh call refresh, and the adapter's load-more calls loadNextPage. Each
 * page's result either replaces or extends the list, depending on the view model's current page.
 * Separate events end or fail the load-more and refresh states.
 */
package com.torvenix.pellanix.usercenter.ui.activity.cashflow

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.cashflow.WelfareSource1PageViewModel
import app.databinding4.ActivityAllCashCouponBinding
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import usercenter.adapter.CashCouponAdapter

/**
 * 代金券（全部）：the coupon package's voucher list when the page has no game-coupon tab
 * (flag other than "1"); pages the platform vouchers and opens a voucher's details on a tap.
 */
class AllCashCouponActivity : BmBaseActivity<ActivityAllCashCouponBinding>() {

    /**
     * Constructed directly rather than through getActivityViewModel, so it lives only as long as
     * this activity instance.
     */
    private val pageViewModel by lazy { WelfareSource1PageViewModel() }

    private val adapter = CashCouponAdapter(null, 1)

    override fun getClassName(): String = getString(R.string.voucher)

    override fun getLayoutId(): Int = R.layout.activity_all_cash_coupon

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.voucher, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.listView?.layoutManager = LinearLayoutManager(this)
        binding?.listView?.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { pageViewModel.loadNextPage() }
        adapter.setOnItemClickListener { _, _, position ->
            val bean: CashCouponBean = adapter.getItem(position)
            // Both ids go out as strings, and the flag this page was opened with is forwarded
            // unchanged.
            startActivity(
                Intent(this, VoucherDetailsActivity::class.java)
                    .putExtra("id", bean.id.toString())
                    .putExtra("flag", intent.getStringExtra("flag"))
                    .putExtra("relationId", bean.relationId.toString())
            )
        }
        binding?.refreshLayout?.setOnRefreshListener { pageViewModel.refresh() }
    }

    override fun observe() {
        pageViewModel.pageData.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh(true)
            @Suppress("UNCHECKED_CAST")
            val page = (list?.filterNotNull() ?: emptyList()) as List<CashCouponBean>
            // Page 1 replaces the list and later pages append to it. For example, a refresh of 10
            // items followed by a second page of 10 shows 20.
            if (pageViewModel.page == 1) adapter.setNewInstance(page.toMutableList()) else adapter.addData(page)
            adapter.loadMoreModule.loadMoreComplete()
        }
        pageViewModel.noMoreEvent.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        pageViewModel.loadMoreFailedEvent.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        // An empty result ends the refresh as successful, while an error message ends it as
        // failed; neither changes the list.
        pageViewModel.emptyEvent.observe(this) { binding?.refreshLayout?.finishRefresh(true) }
        pageViewModel.errorMessage.observe(this) { binding?.refreshLayout?.finishRefresh(false) }
    }

    override fun loadData() {
        pageViewModel.refresh()
    }
}
