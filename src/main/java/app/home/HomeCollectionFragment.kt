/*
 * Shows a scrolling list of home template sections and pages through it two ways: by a discovery
 * page number, and by a dataSetId page index for infinite topic sections. lazyInit builds the list
 * and requests page 1. Pull-to-refresh, load-more and the retry buttons all lead to
 * requestDiscoveryPage, whose result goes to onHomeContentLoaded together with the page number it
 * asked for. The pair pageNumber/refreshing tracks discovery paging, while pageIndex/loadMoreEnd
 * tracks dataSetId paging. Scroll listeners report an estimated offset to the IndexCallback and
 * post HomeScollEvent when the top state flips, and download messages refresh matching adapter
 * rows.
 */
package app.home

import accounttransaction.viewmodel.PageParamsUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FragmentHomeCollectionBinding
import app.download3.NetworkState
import app.util.AppInfo2
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.ToastUtils
import app.util3.ClientConfigurator
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.CollectionCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import download.cache.AppCache
import homepage.CollectionHomeVm
import homepage.HomeBaseVM
import homepage.adapter.HomeMultiTypeAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCollectionFragment : HomeBaseFragment<FragmentHomeCollectionBinding>() {

    /**
     * Page counter for requestPageData. loadMoreData advances it unless loadMoreEnd is set, and
     * reloadFirstPage resets it to 0.
     */
    private var pageIndex = 0
    /**
     * While true, loadNextPage does not advance pageNumber, so the next discovery request asks for
     * the same page again. onLoadMoreFailed sets it to true.
     */
    private var refreshing = false
    private var loadMoreEnd = false
    private var adapter: HomeMultiTypeAdapter? = null
    private var viewModel: CollectionHomeVm? = null
    private var scrollListener: HomeTabFragment.IndexCallback? = null
    /**
     * Discovery page sent as "pageNum". It starts at 1 and goes back to 1 in reloadFirstPage.
     */
    private var pageNumber = 1
    private val requestCode = 123
    /**
     * True when getScrollOffset is 0. isPageInTop reads it, and the scroll listener compares
     * against it so that events are posted only when the value changes.
     */
    private var atTop = true


    override fun onAttachedHook() {
        // Until this runs, viewModel is null, so requestLiveData, getTemplateManager and both
        // request methods return null or do nothing.
        viewModel = getViewModel(CollectionHomeVm::class.java)
    }


    fun setScrollListener(callback: HomeTabFragment.IndexCallback?) {
        scrollListener = callback
    }

    override fun lazyInit() {
        initView()
        reloadFirstPage()
    }


    override fun onSecondaryMessage(msg: Any?) {
        // A null message does nothing, and rows are refreshed only for apps whose id AppCache
        // holds.
        val appInfo = msg as AppInfo?
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            adapter?.refreshItemByInfo(appInfo)
        }

    }

    override fun onDataMessage(msg: Any?) {
        // Unlike the other two handlers, this one refreshes the row without checking AppCache.
        val info = msg as AppInfo?
        if (info != null) {
            adapter?.refreshAppState(info)
        }
    }

    override fun onPrimaryMessage(msg: Any?): Int {
        val temInfo = msg as AppInfo?
        if (temInfo != null && AppCache.isInCache(temInfo.appid)) {
            adapter?.refreshAppState(temInfo)
        }
        // Always reports 0, whether or not a row was refreshed.
        return 0
    }

    override fun getAdapter(): HomeMultiTypeAdapter? {
        return adapter
    }

    override fun requestLiveData(position: Int, params: MutableMap<String, String>): MutableLiveData<List<AppInfoEntity>?>? {
        return viewModel?.getAnotherAppDataList(position, params)
    }

    override fun getPageId(): String {
        return "homeCollectionData"
    }

    override fun getTemplateManager(): HomeBaseVM? {
        return viewModel
    }

    override fun onLoadMoreEnd() {
        // Clears the retry flag and re-enables load-more on the refresh layout, so the next
        // loadNextPage advances to a new page.
        refreshing = false
        binding?.refreshLayout?.setEnableLoadMore(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadMoreFailed() {
        // Sets refreshing so that the next loadNextPage repeats the page that failed instead of
        // skipping it.
        refreshing = true
        binding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun setRefreshing(value: Boolean) {
        refreshing = value
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun isPageInTop(): Boolean {
        return atTop
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_collection
    }

    fun <T> autoDisposable2(): AutoDisposeConverter<T> {
        // Streams converted with this are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
    }


    fun addTemplates(templates: MutableList<BmHomeNewTemplates>?) {
        // Reset before the early return, so even a null or empty batch clears the end flag.
        this.loadMoreEnd = false
        if (this.adapter == null || templates == null || templates.isEmpty()) {
            return
        }
        // Converts the batch to list models, appends them after the existing rows, and then lets
        // the adapter ask for more.
        var multipleTypeModel = HomeMultipleTypeModel.transformSpecialTopicDatas(templates)
        adapter?.addData(multipleTypeModel)
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    fun getScrollOffset(): Int {
        var offset = 0
        // Estimates the offset as if every row had the first visible row's height. For example,
        // position 3 with height 200 and top -50 gives 3*200 + 50 = 650. The result is 0 when
        // there is no layout manager or visible view, or when row 0 sits with top 0.
        val layoutManager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
        layoutManager?.let { lm ->
            val firstPosition = lm.findFirstVisibleItemPosition()
            val firstVisibleItem = lm.findViewByPosition(firstPosition)
            firstVisibleItem?.let { item ->
                offset = firstPosition * item.height - item.top
            }

        }
        return offset
    }


    override fun showEmpty() {
        this.refreshing = false
        this.binding?.refreshLayout?.setEnableLoadMore(true)
        // The non-null assertion on binding requires the view to exist when this is called.
        val parent = binding!!.recyclerView.parent as ViewGroup
        val view = layoutInflater.inflate(R.layout.view_default_page_no_data, parent, false)
        setEmptyViewAndEnd(view)
    }


    fun initView() {
        // getScrollOffset casts the layout manager to LinearLayoutManager, so it must stay linear.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this.activity)
        binding?.refreshLayout?.setOnRefreshListener { reloadFirstPage() }

        // Creates the adapter before the rankTemplates check below, so that check sees a non-null
        // adapter.
        this.setupRecyclerView()
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reports the offset on every scroll step, including small ones.
                scrollListener?.onIndexSelected(getScrollOffset())
            }
        })

        // If HomeTabFragment already holds rankTemplates, they are shown at once. Otherwise a
        // loading placeholder stays until the first request answers.
        if (HomeTabFragment.rankTemplates != null && adapter != null) {
            var multipleTypeModelList =
                context?.let {
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        it,
                        HomeTabFragment.rankTemplates
                    )
                }
            this.adapter?.setNewInstance(multipleTypeModelList?.toMutableList<HomeMultipleTypeModel?>())
        } else {
            this.showLoadingView()
        }
    }

    private fun setupRecyclerView() {
        adapter = HomeMultiTypeAdapter(300, null)
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        // 自动加载 展示加载更多进度条
        adapter?.loadMoreModule?.setOnLoadMoreListener { this.loadNextPage() }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posts 2 when the list reaches the top and 1 when it leaves it, only on the
                // change. For example, scrolling from 0 to 300 and then to 500 posts a single 1.
                val temp = getScrollOffset() == 0
                if (temp != atTop) {
                    atTop = temp
                    if (temp) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })

    }

    private fun showLoadingView() {
        // Empties the rows and shows the loading layout as the adapter's empty view.
        val parent = binding!!.recyclerView.parent as ViewGroup
        val view = layoutInflater.inflate(R.layout.view_default_page_loading, parent, false)
        this.setEmptyViewAndEnd(view)
    }


    /**
     * 加载下一页
     */
    private fun loadNextPage() {
        // After a failure, refreshing is true, so the same pageNumber is requested again.
        if (!this.refreshing) {
            ++this.pageNumber
        }
        this.adapter?.loadMoreModule?.isEnableLoadMore = true
        this.requestDiscoveryPage()
    }

    private fun loadNextPageAgain() {
        loadNextPage()
    }


    private fun reloadFirstPage() {
        // Resets both pagers and clears the flags. Adapter load-more is turned off so that it
        // cannot call loadNextPage while page 1 is loading.
        pageNumber = 1
        pageIndex = 0
        refreshing = false
        loadMoreEnd = false
        this.adapter?.loadMoreModule?.isEnableLoadMore = false
        // sparsePositions is cleared along with the paging state before page 1 is requested again.
        this.adapter?.sparsePositions?.clear()
        this.requestDiscoveryPage()
    }

    private fun scrollToTop() {
        // atTop is set here directly, so a later onScrolled at offset 0 finds no change and posts
        // no event.
        binding?.recyclerView?.let {
            it.scrollToPosition(0)
            atTop = true
        }
    }


    private fun setEmptyViewAndEnd(view: View) {
        // Removes every row before showing the given view as the empty view, and then turns
        // adapter load-more back on.
        this.adapter?.let {
            it.data.clear()
            it.notifyDataSetChanged()
            it.setEmptyView(view)
            it.loadMoreModule?.isEnableLoadMore = true
        }
    }

    fun completeLoadMore() {
        // Clearing loadMoreEnd lets the next loadMoreData advance pageIndex.
        loadMoreEnd = false
        binding?.refreshLayout?.setEnableLoadMore(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    fun setLoadMoreEnd() {
        // Sets loadMoreEnd so the next loadMoreData keeps the same pageIndex, and marks the
        // adapter's load-more as failed.
        loadMoreEnd = true
        binding?.refreshLayout?.setEnableLoadMore(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载下一页数据
     *
     * @param dataSetId 数据集合标识 dataSetId
     */
    fun loadMoreData(dataSetId: Int) {
        // pageIndex stays put after a null response and moves on otherwise.
        if (!loadMoreEnd) {
            pageIndex++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestPageData(dataSetId)
    }

    /**
     * 请求发现页 section 的列表数据
     */
    fun requestDiscoveryPage() {
        // Common parameters, plus appVersion when an activity is attached, plus the current
        // pageNumber.
        val map: MutableMap<String, String> = PublicParams.baseParams(activity)
        activity?.let { AppInfo2.getVersionCode(it) }
            ?.let { map.put("appVersion", it.toString()) }

        map.put("pageNum", pageNumber.toString())
        val data = viewModel?.getHomeData("discoveryPage", map)
        // The map is local, so map["pageNum"] in the callback is the page this request sent, even
        // if pageNumber has changed since.
        data?.observe(this) { bmNewTemplatesBean ->
            onHomeContentLoaded(
                bmNewTemplatesBean,
                map["pageNum"].toString()
            )
        }
    }

    /**
     * 请求 section 对应 dataSetId 的列表数据
     *
     * @param dataSetId 数据集合标识 dataSetId
     */

    fun requestPageData(dataSetId: Int) {
        val params: MutableMap<String, String> = PublicParams.baseParams(activity)
        activity?.let {
            AppInfo2.getVersionCode(it)
        }?.let {
            params["appVersion"] = it.toString()
        }

        // pageIndex 标识分页数
        PageParamsUtil.putPageParams(pageIndex, params, "pageNum", "pageSize", "10")
        params["dataSetId"] = dataSetId.toString()
        val listData = viewModel?.getInfiniteTopicsList(params)
        listData?.observe(this) { bmHomeInfiniteTopicInfoBean ->
            if (bmHomeInfiniteTopicInfoBean == null) {
                setLoadMoreEnd()
            } else {
                if (bmHomeInfiniteTopicInfoBean.templates != null && bmHomeInfiniteTopicInfoBean.templates!!.isNotEmpty()) {
                    if ((bmHomeInfiniteTopicInfoBean.templates?.get(0)?.data?.size ?: 0) > 0) {
                        this.addTemplates(bmHomeInfiniteTopicInfoBean.templates)
                    } else {
                        completeLoadMore()
                    }
                } else {
                    completeLoadMore()
                }
            }
        }
    }

    override fun showToast(error: String?) {
        // Turns off pull load-more first, and leaves it off even when the method returns early
        // because the activity is destroyed.
        binding?.refreshLayout?.setEnableLoadMore(false)
        if (NetworkUtils.isContextDestroyed(activity)) {
            return
        }

        // Cached rankTemplates replace the list when available. Otherwise an error page becomes
        // the empty view.
        if (HomeTabFragment.rankTemplates != null && adapter != null) {
            val multipleTypeModelList = context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(
                    it,
                    HomeTabFragment.rankTemplates
                )
            }
            adapter?.setNewInstance(multipleTypeModelList?.toMutableList<HomeMultipleTypeModel?>())
        } else {
            val view: View
            // With no connection, the network error layout is shown without a toast. Both layouts
            // have a retry button that shows loading and then reloads page 1.
            if (!NetworkState.isConnected()) {
                val parent = binding?.recyclerView?.parent as ViewGroup
                view = layoutInflater.inflate(R.layout.view_default_page_net_work_error, parent, false)
                val reTryView = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTryView?.setOnClickListener(View.OnClickListener {
                    showLoadingView()
                    reloadFirstPage()
                })
            } else {
                // The error text is shown as a toast only when the network is connected.
                ToastUtils.showToast(activity, error)
                val parent = binding?.recyclerView?.parent as ViewGroup
                view = layoutInflater.inflate(
                    R.layout.view_default_page_load_failure,
                    parent,
                    false
                )
                val reTryView = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTryView?.setOnClickListener(View.OnClickListener {
                    showLoadingView()
                    reloadFirstPage()
                })
            }
            setEmptyViewAndEnd(view)
        }
    }

    /**
     * 合集分类 icon点击加载数据
     *
     * @param event 事件
     */
    @Subscribe
    fun onCollectionCategoryRockerEvent(event: CollectionCategoryRockerEvent) {
        // Passes the event's position, page number, page size and data id as strings to
        // loadHomeData, and only while an activity is attached.
        activity?.let { loadHomeData(it, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString()) }

    }

    /**
     * 合集分类 title点击加载数据
     *
     * @param event 事件
     */
    @Subscribe
    fun onCollectionCategoryTitleEvent(event: CollectionCategoryTitleChangeEvent) {
        activity?.let { loadHomeData(it, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString()) }
    }


    /**
     * Handled on the main thread. Only flag 3 scrolls to the top, while flags 1 and 2 come from
     * this fragment's own scroll listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        if (event.flag == 3) {
            scrollToTop()
        }
    }


    override fun onResume() {
        super.onResume()
        // Reports the current offset. If the adapter has no rows, it then reports 500, so the
        // callback's last value is 500.
        if (isVisible) {
            scrollListener?.onIndexSelected(getScrollOffset())
            val data = adapter?.data
            if (data != null && data!!.size == 0) {
                scrollListener?.onIndexSelected(500)
            }

        }
    }


}
