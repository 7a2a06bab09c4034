/*
 * A base fragment that ties a paging view model to a RecyclerView with a quick adapter and
 * optional pull-to-refresh, and shows loading, empty and error states for it. onViewBound
 * subscribes to the view model's LiveData, and initViews wires up the views before optionally
 * showing loading and calling refreshData. Each pageData emission reaches onDataLoaded, which
 * replaces the list when the view model is on page 1 and appends otherwise. Scrolling to the end
 * calls requestNextPage, which asks the view model for the next page. State views go through
 * loadService when it is set; otherwise they are inflated and used as the adapter's empty view.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.download3.NetworkState
import app.state.ListViewModelHost
import app.util.NetworkUtils
import app.util3.ClientConfigurator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.kingja.loadsir.core.LoadService
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseListFragment<T, Y : ViewDataBinding> : LazyInitFragment<Y>(), ListViewModelHost.ListStateView {

    private var refreshLayout: SmartRefreshLayout? = null
    var recyclerView: RecyclerView? = null
        private set
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
        private set
    var loadService: LoadService<*>? = null

    var dataCallback: ((success: Boolean) -> Unit)? = null

    var page = 1

    private var showLoadingOnCreate = true
    private var loadOnCreate = true

    companion object {
        /**
         * This lives in the companion, so it is shared by every subclass, and changing it changes
         * the short-page check for all list fragments.
         */
        var pageSize = 10
    }

    abstract fun getRecyclerViewId(): Int

    open fun afterInitViews() {}

    open fun isLoadOnCreate() = loadOnCreate

    open fun setLoadOnCreate(value: Boolean) { loadOnCreate = value }

    open fun setShowLoadingOnCreate(value: Boolean) { showLoadingOnCreate = value }

    open fun isShowLoadingOnCreate() = showLoadingOnCreate

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?

    abstract fun getRefreshLayoutId(): Int

    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    override fun onViewBound() {
        // Whether the data replaces the list is decided from the view model's page at emission
        // time, not from this fragment's page field.
        getViewModel()?.pageData?.observe(this) { list ->
            onDataLoaded(getViewModel()?.page == 1, list)
        }
        // When the view model says there are no more pages, loadMore ends the adapter's load-more.
        getViewModel()?.noMoreEvent?.observe(this) { loadMore() }
        // A failed next-page request marks the load-more footer as failed, through onLoadMoreEnd.
        getViewModel()?.loadMoreFailedEvent?.observe(this) { onLoadMoreEnd() }
        getViewModel()?.emptyEvent?.observe(this) { showEmpty() }
        getViewModel()?.errorMessage?.observe(this) { msg -> showError(msg) }
    }

    /** The list is set up when the page first shows (see LazyInitFragment). */
    override fun lazyInit() {
        initViews()
    }

    override fun initViews() {
        val refreshId = getRefreshLayoutId()
        // An id of 0 means there is no refresh layout, so refreshLayout stays null and every
        // refresh call on it does nothing.
        if (refreshId != 0) {
            refreshLayout = rootView?.findViewById<SmartRefreshLayout>(getRefreshLayoutId())
        }

        recyclerView = rootView?.findViewById(getRecyclerViewId())
        recyclerView?.layoutManager = createLayoutManager()

        adapter = createAdapter()
        adapter?.loadMoreModule?.setOnLoadMoreListener { requestNextPage() }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        recyclerView?.adapter = adapter

        refreshLayout?.setOnRefreshListener { refreshData() }
        // Paging is handled by the adapter's load-more module, so the refresh layout's own
        // load-more is turned off.
        refreshLayout?.setEnableLoadMore(false)

        afterInitViews()

        // Loading is shown before the first refresh starts, so the state view is already up when
        // the data arrives.
        if (isShowLoadingOnCreate()) showLoading()
        if (isLoadOnCreate()) refreshData()
    }

    override fun showLoading() {
        loadService?.let {
            it.showCallback(LoadingCallback::class.java)
        } ?: run {
            if (null != recyclerView) {
                // The fallback view is inflated against the RecyclerView's parent, which must be a
                // ViewGroup or the cast throws.
                val loadingView: View = layoutInflater.inflate(
                    R.layout.view_default_page_loading,
                    recyclerView?.parent as ViewGroup,
                    false
                )
                showEmptyState(loadingView)
            }
        }
    }

    override fun loadMore() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun requestNextPage() {
        // Load-more is switched back on before the request, since refreshData and showEmptyState
        // change this flag.
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getViewModel()?.loadNextPage()
    }

    open fun onDataLoaded(isRefresh: Boolean, data: List<T>?) {
        refreshLayout?.finishRefresh(true)
        // With no adapter, the refresh indicator still stops, but the data is dropped and
        // afterDataLoaded is not called.
        adapter ?: return
        if (isRefresh) {
            loadService?.showSuccess()
            adapter?.setNewInstance(data as MutableList<T>?)
            // dataCallback is only called on a refresh, and always with true.
            dataCallback?.invoke(true)
        } else {
            if (!data.isNullOrEmpty()) {
                adapter?.addData(data)
            }
        }
        val size = data?.size ?: 0
        // With pageSize 10, a refresh that returns 7 items ends load-more, while one that returns
        // 10 completes it so another page can load. An appended page never ends load-more here;
        // that happens only through noMoreEvent.
        if (isRefresh && size < pageSize) {
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        afterDataLoaded(data)
    }

    open fun afterDataLoaded(data: List<T>?) {}

    open fun refreshData() {
        // Load-more stays off while a refresh is running, so an append cannot interleave with the
        // list being replaced; setNewInstance in onDataLoaded turns it back on with the new page.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        getViewModel()?.refresh()
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshLayout?.setEnableRefresh(enabled)
    }

    override fun showEmpty() {
        refreshLayout?.finishRefresh(true)

        // The refresh indicator is stopped first, so it does not keep spinning when the activity
        // is already gone.
        if (NetworkUtils.isContextDestroyed(activity)) return

        loadService?.let {
            it.showCallback(EmptyCallback::class.java)
        } ?: run {
            if (null != recyclerView) {
                val emptyView: View = LayoutInflater.from(requireActivity())
                    .inflate(
                        R.layout.view_default_page_no_data,
                        recyclerView?.parent as ViewGroup,
                        false
                    )
                showEmptyState(emptyView)
            }
        }
    }

    override fun onLoadMoreEnd() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun showError(msg: String?) {
        refreshLayout?.finishRefresh(false)

        if (NetworkUtils.isContextDestroyed(activity)) return

        loadService?.let {
            // With no network the ErrorCallback is shown; otherwise a failure shows
            // EmptyCallback2.
            it.showCallback(if (!NetworkState.isNetworkAvailable()) ErrorCallback::class.java else EmptyCallback2::class.java)
        } ?: run {
            if (null != recyclerView) {
                var errorView: View
                if (!NetworkState.isNetworkAvailable()) {
                    errorView =
                        LayoutInflater.from(requireActivity())
                            .inflate(
                                R.layout.view_default_page_net_work_error,
                                recyclerView?.parent as ViewGroup,
                                false
                            )
                } else {
                    errorView = LayoutInflater.from(requireActivity())
                        .inflate(
                            R.layout.view_default_page_load_failure,
                            recyclerView?.parent as ViewGroup,
                            false
                        )
                }
                showEmptyState(errorView)
                val reTryView = errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                // Retry repeats the startup order: loading first, then a fresh load of page 1.
                reTryView?.setOnClickListener {
                    showLoading()
                    refreshData()
                }
            }
        }
    }

    private fun showEmptyState(view: View) {
        // The adapter data is cleared and the adapter notified, so the empty view replaces any
        // rows still on screen.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }
}
