package com.torvenix.downframework.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import app.download3.NetworkState
import app.util3.ClientConfigurator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torvenix.pellanix.basecommons.R

/**
 * A download-observing screen that shows one paged list: the subclass names its refresh layout,
 * list, adapter and page view model; this class pages through the view model as
 * [app.list.BaseListFragment] does for fragments, and hands the download events on.
 */
abstract class BaseObserverPageLoadActivity<T, B : ViewDataBinding> : BaseObserverFragmentActivity<B>() {

    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var listAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    /** The adapter's load-more module, where the adapter has one. */
    private val loadMore get() = listAdapter?.takeIf { it is LoadMoreModule }?.loadMoreModule

    /** Runs after each page has been put into the list. */
    var loadCompleteListener: (() -> Unit)? = null

    abstract fun getRefreshLayoutId(): Int

    abstract fun getRecyclerViewId(): Int

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    abstract fun getPageModel(): BasePageLoadViewModel<T>?

    /** A download's state changed (first download event). */
    open fun onDataChanged(data: Any?) {}

    /** A download's progress changed (second download event). */
    open fun onDataUpdated(data: Any?) {}

    /** A download event for the main thread. */
    open fun onDataRemoved(data: Any?): Int = 0

    override fun handleFirstEvent(value: Any?) = onDataChanged(value)

    override fun handleSecondEvent(value: Any?) = onDataUpdated(value)

    override fun handleMainEvent(value: Any?): Int = onDataRemoved(value)

    override fun initView() {
        refreshLayout = findViewById(getRefreshLayoutId())
        recyclerView = findViewById(getRecyclerViewId())
        recyclerView?.layoutManager = LinearLayoutManager(this)
        listAdapter = createAdapter()
        loadMore?.setOnLoadMoreListener { getPageModel()?.loadNextPage() }
        loadMore?.let { ClientConfigurator.configure(it) }
        recyclerView?.adapter = listAdapter
        refreshLayout?.setOnRefreshListener { loadData() }
        // Paging runs through the adapter's load-more module, not the refresh layout's.
        refreshLayout?.setEnableLoadMore(false)
        showState(R.layout.view_default_page_loading)
    }

    override fun loadData() {
        getPageModel()?.refresh()
    }

    override fun observe() {
        val model = getPageModel() ?: return
        model.pageData.observe(this) { list -> onPageLoaded(model.page == 1, list) }
        model.noMoreEvent.observe(this) { loadMore?.loadMoreEnd() }
        model.loadMoreFailedEvent.observe(this) { loadMore?.loadMoreFail() }
        model.emptyEvent.observe(this) {
            refreshLayout?.finishRefresh(true)
            showState(R.layout.view_default_page_no_data)
        }
        model.errorMessage.observe(this) {
            refreshLayout?.finishRefresh(false)
            val view = showState(if (NetworkState.isNetworkAvailable()) R.layout.view_default_page_load_failure
                else R.layout.view_default_page_net_work_error)
            view?.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showState(R.layout.view_default_page_loading)
                loadData()
            }
        }
    }

    private fun onPageLoaded(isRefresh: Boolean, list: List<T>?) {
        refreshLayout?.finishRefresh(true)
        val adapter = listAdapter ?: return
        if (isRefresh) {
            adapter.setList(list)
        } else if (!list.isNullOrEmpty()) {
            adapter.addData(list)
        }
        // A short first page is the whole list; later pages end through noMoreEvent.
        if (isRefresh && (list?.size ?: 0) < 10) {
            loadMore?.loadMoreEnd(true)
        } else {
            loadMore?.loadMoreComplete()
        }
        loadCompleteListener?.invoke()
    }

    /** Empties the list and shows [layoutId] in its place. */
    private fun showState(layoutId: Int): View? {
        val parent = recyclerView?.parent as? ViewGroup ?: return null
        val view = layoutInflater.inflate(layoutId, parent, false)
        listAdapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
        }
        loadMore?.isEnableLoadMore = true
        return view
    }
}
