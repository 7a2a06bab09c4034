/*
 * Ties a pull-to-refresh, paged RecyclerView list to a BasePageLoadViewModel and shows loading,
 * empty and error pages. initView finds the views, builds the adapter and routes pull-to-refresh
 * to loadPageData and adapter load-more to onLoadMore. observe sends the view model's LiveData to
 * onDataLoaded, loadMore, onLoadMoreEnd, showEmpty and showError. State pages use loadService when
 * it is set; otherwise they become the adapter's empty view.
 */
package com.torvenix.pellanix.basecommons.base.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import app.download3.NetworkState
import app.util.NetworkUtils
import app.util3.ClientConfigurator
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.state.ListViewModelHost

abstract class BasePageLoadActivity<T, Y : ViewDataBinding> : BmBaseActivity<Y>(),
    ListViewModelHost.ListStateView {

    companion object {
        /**
         * A first page with fewer items than this ends load-more at once. For example, 7 items on
         * refresh means there is no next page.
         */
        const val PAGE_SIZE = 10
    }

    var refreshLayout: SmartRefreshLayout? = null

    var recyclerView: RecyclerView? = null

    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    var loadService: LoadService<*>? = null

    /**
     * Invoked with true each time a refreshed first page has been put into the adapter.
     */
    var loadCallback: ((Boolean) -> Unit)? = null

    var page = 1

    /**
     * Read only in initView. Changing it later neither adds nor removes the load-more listener.
     */
    open var isLoadMoreEnabled: Boolean = true

    abstract fun getRecyclerViewId(): Int
    abstract fun getRefreshLayoutId(): Int

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    // Without a LoadService, state pages are shown as the adapter's empty view.
    private fun showEmptyState(view: View) {
        // The list is cleared first so the state view takes the place of the rows.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        // Load-more is switched back on after the list is replaced by a state page.
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    override fun initView() {
        refreshLayout = findViewById(getRefreshLayoutId())
        recyclerView = findViewById(getRecyclerViewId())
        recyclerView?.layoutManager = createLayoutManager()
        adapter = createAdapter()

        if (isLoadMoreEnabled) {
            // ClientConfigurator below still configures the module even when no listener is
            // attached.
            adapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }
        }
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }

        recyclerView?.adapter = adapter

        refreshLayout?.setOnRefreshListener {
            loadPageData()
        }

        // SmartRefreshLayout's own load-more is turned off, so paging comes only from the
        // adapter's load-more module.
        refreshLayout?.setEnableLoadMore(false)

    }

    override fun loadData() {
        showLoading()
        loadPageData()
    }

    override fun observe() {
        getViewModel()?.pageData?.observe(this) { list ->
            val isRefresh = getViewModel()?.page == 1
            onDataLoaded(isRefresh, list)
        }
        getViewModel()?.noMoreEvent?.observe(this) { loadMore() }
        getViewModel()?.loadMoreFailedEvent?.observe(this) { onLoadMoreEnd() }
        getViewModel()?.emptyEvent?.observe(this) { showEmpty() }
        getViewModel()?.errorMessage?.observe(this) { showError(it) }
    }

    open fun loadPageData() {
        // Load-more is switched off while a refresh runs, so reaching the end of the list cannot
        // request a next page during it.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        getViewModel()?.refresh()
    }

    open fun onDataLoaded(isRefresh: Boolean, data: List<T>?) {
        refreshLayout?.finishRefresh(true)
        if (adapter == null) return
        if (isRefresh) {
            loadService?.showSuccess()
            adapter?.setNewInstance(data as MutableList<T>?)
            loadCallback?.invoke(true)
        } else {
            if (!data.isNullOrEmpty()) {
                adapter?.addData(data)
            }
        }
        val dataSize = data?.size ?: 0
        // Only a short first page ends paging here. For example, a refresh returning 4 items calls
        // loadMoreEnd(true), but an appended page of 4 calls loadMoreComplete. The end of later
        // pages comes from noMoreEvent instead.
        if (isRefresh && dataSize < PAGE_SIZE) {
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun showLoading() {
        if (loadService != null) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else if (recyclerView != null) {
            val emptyView =
                layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView?.parent as ViewGroup, false)
            showEmptyState(emptyView)
        }
    }

    override fun showEmpty() {
        refreshLayout?.finishRefresh(true)
        // The refresh spinner is stopped before this check, so it stops even when the page is no
        // longer alive.
        if (NetworkUtils.isContextDestroyed(this)) {
            return
        }
        if (loadService != null) {
            loadService?.showCallback(EmptyCallback::class.java)
        } else if (recyclerView != null) {
            val emptyView =
                LayoutInflater.from(this)
                    .inflate(R.layout.view_default_page_no_data, recyclerView?.parent as ViewGroup, false)
            showEmptyState(emptyView)
        }
    }


    fun onLoadMore() {
        // Re-enables load-more before asking the view model for the next page.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getViewModel()?.loadNextPage()
    }

    override fun loadMore() {
        // Runs on noMoreEvent and marks the list as fully loaded.
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadMoreEnd() {
        // Runs on loadMoreFailedEvent and shows the load-more failure state.
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun showError(msg: String?) {
        refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextDestroyed(this)) {
            return
        }
        if (loadService != null) {
            // The callback is chosen by connectivity: offline shows ErrorCallback, online shows
            // EmptyCallback2.
            val errorId =
                (if (!NetworkState.isNetworkAvailable()) ErrorCallback::class.java else EmptyCallback2::class.java)
            loadService?.showCallback(errorId)
        } else if (recyclerView != null) {
            val emptyView: View =
                if (!NetworkState.isNetworkAvailable()) {
                    LayoutInflater.from(this).inflate(
                        R.layout.view_default_page_net_work_error, recyclerView?.parent as ViewGroup,
                        false
                    )

                } else {
                    LayoutInflater.from(this).inflate(
                        R.layout.view_default_page_load_failure, recyclerView?.parent as ViewGroup,
                        false
                    )
                }
            showEmptyState(emptyView)
            // The safe call means a layout without this retry view simply gets no retry action.
            // Retry repeats loadData's steps: show loading, then refresh.
            val tvLoadFailureReTry = emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            tvLoadFailureReTry?.setOnClickListener {
                showLoading()
                loadPageData()
            }
        }
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // Has effect only after initView has found refreshLayout.
        refreshLayout?.setEnableRefresh(enabled)
    }
}
