/*
 * Pages the purchase records straight from AccountTransactionService, with no view model. The page
 * field holds the last page that loaded successfully. The first load and pull-to-refresh ask for
 * page 1, and load-more asks for page + 1. Since page only moves forward on success, a failed
 * load-more retries the same page.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.PurchaseRecordAdapter
import accounttransaction.databinding.PurchaseRecordBinding
import app.accounttransaction.api.AccountTransactionService
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.network.ApiException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 超值捡漏的购买记录：分页列出买过的小号与状态。
 */
class PurchaseRecordActivity : BmBaseActivity<PurchaseRecordBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PurchaseRecordActivity::class.java))
        }
    }

    private val adapter = PurchaseRecordAdapter()
    private var page = 1

    override fun getClassName(): String = getString(R.string.purchase_records)

    override fun getLayoutId(): Int = R.layout.activity_purchase_record

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(getString(R.string.purchase_records))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // For example, after page 2 succeeds, this asks for page 3.
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        binding?.refreshLayout?.setOnRefreshListener { load(1) }
    }

    override fun loadData() {
        load(1)
    }

    /** 第 pageNum 页的记录：第一页换掉列表，后面的页接在后面；不足 10 条即到底。 */
    private fun load(pageNum: Int) {
        // The shared public parameters, with the paging keys added on top.
        val params = PublicParams.getPublicParams(this)
        params["pageNum"] = pageNum
        params["pageSize"] = 10
        // Tied to the activity's lifecycle, so the request is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            AccountTransactionService.instance.getSuperValueBuyRecords(params)
                .catch { e ->
                    binding?.refreshLayout?.finishRefresh()
                    // A first-page failure shows the server message for an ApiException, or the
                    // network error text otherwise. A later-page failure marks load-more as failed
                    // so it can be retried.
                    if (pageNum == 1) ToastUtils.showAppToast(if (e is ApiException) e.errorMsg else getString(R.string.network_err))
                    else adapter.loadMoreModule.loadMoreFail()
                }
                .collect { list ->
                    binding?.refreshLayout?.finishRefresh()
                    // Recorded only here, on success.
                    page = pageNum
                    if (pageNum == 1) adapter.setNewInstance(list?.toMutableList()) else adapter.addData(list.orEmpty())
                    // Ten rows keep load-more open. Seven rows, or a null list (counted as 0), end
                    // it.
                    if ((list?.size ?: 0) < 10) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                }
        }
    }
}
