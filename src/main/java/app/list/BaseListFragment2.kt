/*
 * Paged list fragment that wires a RecyclerView and adapter to a page-loading ViewModel when
 * lazyInit runs, and switches between loading, empty and error states. lazyInit builds the list
 * and starts the first request. ViewModel LiveData events then flow through the observers set up
 * in onViewBound into onDataLoaded or the state methods. State views come from loadService when a
 * subclass sets it; otherwise default layouts are inflated and placed as the adapter's empty view.
 * The adapter's load-more switch is shared state: loadNextPage turns it off, while refreshData and
 * showEmptyView turn it back on.
 */
package app.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import app.download3.NetworkState
import app.util.dpToPx
import app.util.NetworkUtils
import app.util3.ClientConfigurator
import screen.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.torvenix.pellanix.basecommons.R
import com.kingja.loadsir.core.LoadService
import callback.EmptyCallback
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.state.ListViewModelHost

abstract class BaseListFragment2<T, Y : ViewDataBinding> : LazyInitFragment<Y>(), ListViewModelHost.ListStateView {
    var recyclerView: RecyclerView? = null
    var adapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    var loadService: LoadService<*>? = null
    /**
     * Zero means the margin has not been computed yet, and setEmptyViewMargin fills it in on first
     * use.
     */
    open var emptyViewTopMargin: Int = 0
    var refreshListener: Function1<Boolean, kotlin.Unit>? = null
    var pageIndex: Int = 1
    open var showLoadingOnStart: Boolean = true
    open var showEmptyOnStart: Boolean = true
    var emptyText: String = ""

    /**
     * Only the size of the first page is compared with this value, to decide whether more pages
     * can exist.
     */
    var pageSize: Int = 10

    abstract fun getListLayoutResId(): Int
    abstract fun createAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
    abstract fun getViewModel(): BasePageLoadViewModel<T>?

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onViewBound() {
        val viewMode = getViewModel()
        // page is read again each time a result arrives, so a result counts as a refresh only
        // while the ViewModel is on page 1.
        viewMode?.pageData?.observe(
            this
        ) { list: List<T>? -> onDataLoaded(getViewModel()?.page == 1, list) }
        // noMoreEvent ends load-more through loadMore, while loadMoreFailedEvent marks the footer
        // as failed through onLoadMoreEnd.
        viewMode?.noMoreEvent?.observe(this) { loadMore() }
        viewMode?.loadMoreFailedEvent?.observe(this) { onLoadMoreEnd() }
        viewMode?.emptyEvent?.observe(this) { showEmpty() }
        viewMode?.errorMessage?.observe(this, this::showError)
    }

    override fun lazyInit() {
        // getListLayoutResId is used as a view id inside rootView, so rootView must already have
        // been set by onViewCreated.
        recyclerView = rootView?.findViewById(getListLayoutResId())
        recyclerView?.let {
            it.setLayoutManager(createLayoutManager())
        }

        adapter = createAdapter()
        // Reaching the footer calls refreshData, which asks the ViewModel for the next page.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            refreshData()
        }
        adapter?.loadMoreModule?.let {
            ClientConfigurator.configure(it)
        }

        recyclerView?.setAdapter(adapter)
        onInitView()
        // This runs after the adapter is attached, because the default loading view is shown as
        // the adapter's empty view.
        if (showLoadingOnStart) {
            showLoading()
        }

        // The first request only starts here when showEmptyOnStart is true; otherwise a subclass
        // has to call loadNextPage itself.
        if (showEmptyOnStart) {
            loadNextPage()
        }
    }

    open fun onInitView() {}

    /**
     * @param data ViewModel 处理这次页面请求之后最新的内容数据
     */
    open fun onDataBound(data: List<T>?) {}

    open fun refreshData() {
        adapter?.loadMoreModule?.isEnableLoadMore = true
        getViewModel()?.loadNextPage()
    }


    open fun onDataLoaded(isRefresh: Boolean, data: List<T>?) {
        // Results that arrive before lazyInit has created the adapter are dropped.
        if (adapter == null) {
            return
        }
        if (isRefresh) {
            loadService?.showSuccess()
            // A first page replaces the whole list and then calls refreshListener with true. Later
            // pages are appended, and empty later pages are ignored.
            adapter?.setNewInstance(data as MutableList<T>?)
            if (refreshListener != null) {
                refreshListener!!.invoke(true)
            }
        } else {
            if (data != null && !data.isEmpty()) {
                adapter?.addData(data)
            }
        }

        val loadedCount = data?.size ?: 0
        // With pageSize 10, a first page of 7 items ends load-more at once, while a first page of
        // 10 leaves it open. Later pages always just complete, and the end for them comes from
        // noMoreEvent.
        if (isRefresh && loadedCount < pageSize) {
            adapter?.loadMoreModule?.loadMoreEnd(isRefresh)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        onDataBound(data)
    }

    override fun loadMore() {
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    open fun loadNextPage() {
        // Load-more stays off while the refresh runs, so the footer cannot start a second request
        // at the same time. setNewInstance on a first-page result, or refreshData, turns it back on.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        getViewModel()?.refresh()
    }

    override fun showLoading() {
        if (loadService != null) {
            loadService!!.showCallback(LoadingCallback::class.java)
        } else if (recyclerView != null) {
            // Without loadService, the default Lottie loading layout is inflated against the
            // list's parent for its layout params and then shown as the adapter's empty view.
            val defaultLoadingPageView =
                layoutInflater.inflate(R.layout.view_default_page_loading, recyclerView?.parent as ViewGroup, false)
            val loadingView = defaultLoadingPageView.findViewById<LottieAnimationView?>(R.id.lottieAnimationView)
            setEmptyViewMargin(loadingView!!)
            showEmptyView(defaultLoadingPageView)
        }
    }

    override fun showEmpty() {
        // Returns early when NetworkUtils.isContextDestroyed is true for the host activity.
        if (NetworkUtils.isContextDestroyed(
                activity
            )
        ) {
            return
        }
        if (loadService != null) {
            loadService!!.showCallback(EmptyCallback::class.java)
        } else {
            val defaultNoDataPageView =
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_no_data,
                    recyclerView?.parent as ViewGroup,
                    false
                )
            val nodata_layout = defaultNoDataPageView.findViewById<LinearLayout?>(R.id.nodata_layout)
            setEmptyViewMargin(nodata_layout!!)
            if (!TextUtils.isEmpty(emptyText)) {
                val textView = defaultNoDataPageView.findViewById<TextView>(R.id.tv_no_data)
                textView.text = emptyText
            }
            showEmptyView(defaultNoDataPageView)
        }
    }

    // 未设置过上边距时，按屏幕尺寸的一半减去 120dp 计算
    fun setEmptyViewMargin(lottieAnimationView: View) {
        if (emptyViewTopMargin == 0) {
            // The result is stored, so it is computed only once. For example, a screen 1080 pixels
            // wide with dpToPx(120) returning 360 gives 540 - 360 = 180. A result of exactly 0 is
            // computed again on the next call.
            emptyViewTopMargin = ScreenUtils.getScreenWidth(context) / 2 - dpToPx(120)
        }
        // The view must sit in a LinearLayout, or this cast throws.
        val layoutParams = lottieAnimationView.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = emptyViewTopMargin
        lottieAnimationView.layoutParams = layoutParams
    }

    override fun onLoadMoreEnd() {
        adapter?.loadMoreModule?.loadMoreFail()
    }

    // 清空列表数据，并把给定视图设为列表的空视图
    private fun showEmptyView(view: View) {
        // The data is cleared first so the empty view takes the list's place, and load-more is
        // switched back on afterwards.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }


    override fun showError(error: String?) {
        if (NetworkUtils.isContextDestroyed(
                activity
            )
        ) return

        if (loadService != null) {
            // Without a connection the network-error state is used; otherwise the generic failure
            // state is shown.
            val value = if (!NetworkState.isConnected()) ErrorCallback::class.java else EmptyCallback2::class.java
            loadService!!.showCallback(value);
        } else if (recyclerView != null) {
            val defaultLoadingPageView: View? = if (!NetworkState.isConnected()) LayoutInflater.from(activity).inflate(
              R.layout.view_default_page_net_work_error,
              recyclerView?.parent as ViewGroup,
              false
            ) else LayoutInflater.from(activity).inflate(
              R.layout.view_default_page_load_failure,
              recyclerView?.parent as ViewGroup,
              false
            )
            val view_layout = defaultLoadingPageView!!.findViewById<LinearLayout?>(R.id.view_layout)
            setEmptyViewMargin(view_layout!!)
            showEmptyView(defaultLoadingPageView)
            val id_tv_defaultPage_loadFailure_reTry =
                defaultLoadingPageView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
            // Retry shows the loading state, then repeats the same request that loadNextPage
            // makes.
            id_tv_defaultPage_loadFailure_reTry.setOnClickListener {
                showLoading()
                loadNextPage()
            }
        }

    }


}
