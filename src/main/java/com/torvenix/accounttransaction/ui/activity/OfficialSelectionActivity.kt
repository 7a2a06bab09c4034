/*
 * Shows a paged, pull-to-refresh list of transaction items fetched through BmTransactionViewModel,
 * and opens a detail screen when an item is tapped. loadData shows a loading placeholder and
 * requests page 1. Pull-to-refresh resets pageNum to 1, and the adapter's load-more callback goes
 * through loadNextPage. Every response arrives in requestPage's observer, which sends it to
 * updateList, to the error or no-data placeholders, or to the load-more end and fail states.
 * pageNum and isLoadMoreFailed are shared across these paths, and a failure leaves pageNum
 * unchanged so the next load repeats that page.
 */
package com.torvenix.accounttransaction.ui.activity

import accounttransaction.adapter.TransactionAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.download3.NetworkState
import app.download3.SystemUserCache
import accounttransaction.databinding.ActivityOfficialSelectionBinding
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import app.util.NetworkUtils
import app.util.RequestParams
import accounttransaction.viewmodel.BmTransactionViewModel

class OfficialSelectionActivity : BmBaseActivity<ActivityOfficialSelectionBinding>(),
    OnRefreshListener {

    private var viewModel: BmTransactionViewModel? = null
    private var adapter: TransactionAdapter? = null
    /**
     * Set by every failure path and cleared by every path that got a result; loadNextPage reads it
     * to decide whether to advance pageNum.
     */
    private var isLoadMoreFailed = false
    /**
     * One-based page index, sent as the "pageNum" request parameter.
     */
    private var pageNum = 1

    private fun showLoadingView() {
        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter displays it as its empty view.
        val pageView = layoutInflater.inflate(
            R.layout.view_default_page_loading, binding?.recyclerView?.parent as ViewGroup, false
        )
        showEmptyView(pageView)
    }

    private fun requestPage() {
        val mapParams = RequestParams.builder.buildParams(this)
        mapParams["pageNum"] = pageNum.toString()
        // Each call starts a new observation tied to this activity's lifecycle.
        viewModel?.loadOfficialSelectionListData(mapParams)?.observe(this){
            when {
                // A null result counts as a failure: on page 1 the whole list is replaced by an
                // error view, while on later pages only the load-more footer shows the failure.
                it == null -> {
                    if (MapValueMatcher.isValueEqual(mapParams, "pageNum", "1")) showErrorView()
                    else setLoadMoreFailed()
                }
                // The page is read from this request's map, not from pageNum, so a refresh that
                // resets pageNum while this request is pending does not change how this response
                // is handled.
                MapValueMatcher.isValueEqual(mapParams, "pageNum", "1") -> {
                    if (it.size > 0) {
                        updateList(true, it)
                    } else {
                        showNoDataView()
                    }
                }
                else -> {
                    // An empty later page marks the end of the list; a non-empty one is appended.
                    if (it.size <= 0) {
                        setLoadMoreEnd()
                    } else {
                        updateList(false, it)
                    }
                }
            }
        }
    }

    private fun initActionBar(){
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitle(getString(R.string.official_selection))
            backBtn?.setOnClickListener { finish() }
        }
    }

    private fun loadNextPage() {
        // a failed page is requested again instead of advancing
        if(!isLoadMoreFailed) pageNum++
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestPage()
    }

    private fun showEmptyView(view: View) {
        adapter?.apply {
            // Current items are cleared and the adapter is notified before the given view is set
            // as the empty view.
            data?.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    private fun showErrorView(){
        isLoadMoreFailed = true
        // The failure flag is set first, so a later retry still repeats the page even if the view
        // work below is skipped.
        if (NetworkUtils.isContextDestroyed(this)) return
        binding?.refreshLayout?.finishRefresh(false)
        // Without a network the network-error layout is used, otherwise the generic failure
        // layout. Both retry buttons call loadNextPage, which repeats the page: if page 1 fails,
        // pageNum stays 1 and page 1 is requested again.
        if (!NetworkState.isNetworkAvailable()) {
            val pageView = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error, binding?.recyclerView?.parent as ViewGroup, false
            )
            pageView?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                loadNextPage()
            }
            showEmptyView(pageView)
        } else {
            val pageView = layoutInflater.inflate(
                R.layout.view_default_page_load_failure, binding?.recyclerView?.parent as ViewGroup, false
            )

            pageView?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingView()
                loadNextPage()
            }
            showEmptyView(pageView)
        }
    }

    private fun showNoDataView() {
        isLoadMoreFailed = false
        if (NetworkUtils.isContextDestroyed(this)) return
        // An empty first page is a successful result, so the refresh ends as a success.
        binding?.refreshLayout?.finishRefresh(true)
        val pageView = layoutInflater.inflate(
            R.layout.view_default_page_no_data, binding?.recyclerView?.parent as ViewGroup, false
        )
        showEmptyView(pageView)
    }

    /**
     * On refresh the adapter's items are replaced; otherwise a non-empty list is appended. A first
     * page with fewer than 10 items ends load-more at once. For example, 7 items on page 1 show
     * the end state and request nothing more, while 7 items on page 3 only complete that load, so
     * the next load-more asks for page 4.
     */
    fun updateList(isRefresh: Boolean, entities: List<AtHomeBean>?) {
        isLoadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (adapter == null) {
            return
        }
        if (isRefresh) {
            adapter?.setNewInstance(entities?.toMutableList())
        } else {
            // A null or empty list adds nothing, so the !! is reached only for a non-null list.
            if (entities?.size ?: 0 > 0) adapter?.addData(entities!!)
        }
        val itemsNum = entities?.size ?: 0
        if (isRefresh && itemsNum < 10) {
            adapter?.loadMoreModule?.loadMoreEnd(true)
        } else adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun setLoadMoreEnd() {
        // The request succeeded with no items, so the failure flag is cleared and the next load
        // may advance.
        isLoadMoreFailed = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun setLoadMoreFailed() {
        // pageNum is left as is, so the next load-more request repeats this page.
        isLoadMoreFailed = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun getClassName(): String = getString(R.string.official_selection)

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the view model and this activity as the click handler into the layout.
        return DataBindingConfig(R.layout.activity_official_selection, viewModel).apply {
            addBindingParam(BR.viewModel, viewModel)
            addBindingParam(BR.click, this@OfficialSelectionActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_official_selection

    override fun initView() {
        initActionBar()
        binding?.apply {
            recyclerView?.let {
                adapter = TransactionAdapter(arrayListOf()).apply {
                    loadMoreModule?.preLoadNumber = 6
                }
                it.layoutManager = LinearLayoutManager(this@OfficialSelectionActivity)
                it.adapter = adapter
            }
        }
        // Paging is left to the adapter's load-more module; the refresh layout only handles
        // pull-to-refresh.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this@OfficialSelectionActivity)

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(BmTransactionViewModel::class.java)
    }

    override fun loadData() {
        // The first request is for page 1 because pageNum starts at 1.
        showLoadingView()
        requestPage()
        // Taps are routed by comparing the item's ids with the cached user's id. The userId check
        // runs first, so an item where both userId and buyUserId match goes down the first branch.
        adapter?.setOnItemChildClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item?.userId == SystemUserCache.cache?.userId) {
                val intent = Intent(baseContext, TransactionDetailsActivity::class.java)
                intent.putExtra("id", item?.id.toString())
                if (TextUtils.isEmpty(item?.clinchTime)) {
                    // Status is "2" when clinchTime is empty; otherwise it is "4" and orderNo is
                    // also passed.
                    intent.putExtra("status", "2")
                } else {
                    intent.putExtra("orderNo", item?.orderNo)
                    intent.putExtra("status", "4")
                }
                intent.putExtra("transactionIn", true)
                startActivity(intent)
            } else if (item?.buyUserId == SystemUserCache.cache?.userId) {
                val intent = Intent(baseContext, TransactionDetailsActivity::class.java)
                intent.putExtra("id", item?.id.toString())
                intent.putExtra("orderNo", item?.orderNo)
                intent.putExtra("status", "1")
                intent.putExtra("transactionIn", true)
                startActivity(intent)
            } else {
                val intent = Intent(baseContext, CommodityDetailsActivity::class.java)
                intent.putExtra("game_id", item?.gameId)
                intent.putExtra("id", item?.goodsId.toString())
                // is_clinch is true when clinchTime is non-empty.
                intent.putExtra("is_clinch", !TextUtils.isEmpty(item?.clinchTime))
                startActivity(intent)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The page-1 response replaces the whole list through updateList(true, ...), or shows the
        // error or no-data view.
        pageNum = 1
        requestPage()
    }

}
