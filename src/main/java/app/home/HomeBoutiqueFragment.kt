/*
 * Shows the home page's boutique feed in a pull-to-refresh list and loads more content into it as
 * the user scrolls. lazyInit builds the list and adapter, then refreshData resets the paging state
 * and requests page 1 through the view model. Responses arrive as LiveData and are either handed
 * to the base class or appended here. Once the last loaded item is marked with an end module, each
 * further load-more call switches from boutique pages to an endless advertisement list keyed by
 * that item's data set id. Scroll position goes out through a callback and over EventBus, and
 * download messages refresh the matching app rows.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RefreshRecyclerBindingBase
import app.download3.ApkIndex
import app.download3.NetworkState
import app.download3.SystemUserCache
import utils.ContextUtils
import app.util.AppInfo2
import app.util.PublicParams
import app.util.ToastUtils
import app.util3.ClientConfigurator
import accounttransaction.viewmodel.PageParamsUtil
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.AdvListEntity
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryRockerEvent
import com.torvenix.pellanix.appcenter.data.event.BoutiqueCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.data.event.HomeScollEvent
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torvenix.pellanix.appcenter.widget.banner.cyclebanner.CycleViewPager
import download.cache.AppCache
import homepage.BoutiqueHomeVm
import homepage.HomeBaseVM
import homepage.adapter.HomeMultiTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeBoutiqueFragment : HomeBaseFragment<RefreshRecyclerBindingBase>() {
    private var adapter: HomeMultiTypeAdapter? = null
    /**
     * Guards the increment of currentPage, so while it is true the next load-more call requests
     * the same boutique page again.
     */
    private var isLoadMoreEnd = false
    /**
     * Set by finishLoadMore and cleared on any non-null advertisement response; while true,
     * loadAdvPage requests the same advertisement page again.
     */
    private var isLoadMoreError = false
    /**
     * Zero means no advertisement page has been requested yet, so the first loadAdvPage call asks
     * for page 1.
     */
    private var currentAdvPage = 0
    private var isLoaded = false
    private var viewModel: BoutiqueHomeVm? = null
    private var boutiqueListener: HomeTabFragment.IndexCallback? = null
    private var isPageChecked = false
    private var atTop = true
    /**
     * Boutique pages start at 1, so the first load-more call after a refresh asks for page 2.
     */
    private var currentPage = 1
    /**
     * -1 means no end-module data set has been captured since the last refresh.
     */
    private var moduleId = -1
    /**
     * Starts true because a fresh list sits at its top, which lets the first scroll away post an
     * event.
     */
    var isOpenHomeBanner = true

    override fun onAttachedHook() {
        viewModel = getViewModel(BoutiqueHomeVm::class.java)
    }

    /**
     * Views must exist before refreshData runs, because refreshData uses the adapter's load-more
     * module.
     */
    override fun lazyInit() {
        setupViews()
        refreshData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_boutique
    }

    private fun setupPageScroll() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var scrollState = 0

            fun setScrollState(state: Int) {
                scrollState = state
            }

            fun getScrollState(): Int {
                return scrollState
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                scrollState = state
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (boutiqueListener != null) {
                    boutiqueListener!!.onIndexSelected(getScrollOffset())
                }
            }
        })
    }

    fun setupViews() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh restarts paging from page 1 rather than reloading only the current page.
        binding?.refreshLayout?.setOnRefreshListener { layout -> this.refreshData() }
        initAdapter()
        setupPageScroll()
        // If templates are already held by HomeTabFragment, they are shown at once while the
        // network request is in flight. Otherwise a loading page fills the list until a response
        // arrives.
        if (HomeTabFragment.recommendTemplates != null && adapter != null) {
            val models = this.context?.let {
                HomeMultipleTypeModel.transformTemplatesDatas(
                    it,
                    HomeTabFragment.recommendTemplates
                )
            }
            adapter?.setNewInstance(models?.toMutableList<HomeMultipleTypeModel?>())
        } else {
            showLoadingPage()
        }
    }

    private fun initAdapter() {
        adapter = HomeMultiTypeAdapter(200, null)
        // Load-more fires when the user scrolls within 6 items of the end, so the next page is
        // fetched before the list runs out.
        adapter!!.loadMoreModule?.preLoadNumber = 6
        adapter!!.loadMoreModule?.setOnLoadMoreListener { this.checkEndModule() }
        adapter!!.loadMoreModule?.let {
            ClientConfigurator.configure(
                it
            )
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The scroll event is posted only when the at-top state changes, not on every
                // scroll pixel. Flag 2 means the list has reached the top and flag 1 means it has
                // left the top.
                val z = getScrollOffset() == 0
                if (z != atTop) {
                    atTop = z
                    if (atTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })
    }

    private fun showLoadingPage() {
        // The loading view is inflated against the list's parent for layout params but not
        // attached, because the adapter shows it as its empty view.
        val loadingView = layoutInflater.inflate(
            R.layout.view_default_page_loading,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        showEmptyView(loadingView)
    }

    private fun showEmptyView(view: View) {
        // Existing rows are cleared first so the empty view becomes visible, and load-more is
        // enabled again for when data returns.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * Chooses the next source from the last loaded item. If it has an end module, the
     * advertisement list is loaded; otherwise the next boutique page is. An empty list or a null
     * last item starts no request.
     */
    private fun checkEndModule() {
        val data = adapter?.data
        if (data != null && !data.isEmpty()) {
            val model = data.get(data.size - 1)
            if (model != null) {
                if (1 == model.hasEndModule) {
                    // The data set id is captured only once per refresh, so later advertisement
                    // rows appended at the end do not replace it.
                    if (this.moduleId == -1) {
                        this.moduleId = model.dataSetId
                    }
                    this.loadAdvPage(this.moduleId)
                } else {
                    this.loadNextPageNoEnd()
                }
            }
        }
    }

    fun loadAdvPage(dataSetId: Int) {
        // Example: after a refresh currentAdvPage is 0, so the first call requests page 1. If page
        // 2 then fails, isLoadMoreError stays true and the next call requests page 2 again.
        if (!this.isLoadMoreError) {
            this.currentAdvPage++
        }

        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAdvList(dataSetId)
    }

    private fun loadNextPageNoEnd() {
        if (!this.isLoadMoreEnd) {
            this.currentPage++
        }

        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestBoutiqueList()
    }

    fun requestAdvList(dataSetId: Int) {
        val params = PublicParams.getStringParams(this.activity)
        // The page number and a page size of 10 are written into the shared request params under
        // the keys pageNum and pageSize.
        PageParamsUtil.putPageParams(this.currentAdvPage, params, "pageNum", "pageSize", "10")
        params.put("dataSetId", dataSetId.toString())
        viewModel?.let { vm ->
            vm.getInfiniteAdvList(params)?.observe(this) { entity ->
                val advListEntity = entity as AdvListEntity?
                if (advListEntity == null) {
                    // A null result is treated as a failed load. A non-empty list is appended, and
                    // an empty list marks the end of the advertisement feed.
                    this.finishLoadMore()
                } else if (advListEntity.advList != null && advListEntity.advList!!.size > 0) {
                    this.appendHomeItems(advListEntity.advList)
                } else {
                    this.onAdvListEnd()
                }
            }
        }
    }

    private fun appendHomeItems(list: List<BmHomeAppInfoEntity>?) {
        // Clearing the error flag lets the next loadAdvPage call move on to the following page.
        isLoadMoreError = false
        if (adapter != null && list != null && !list.isEmpty()) {
            val models = HomeMultipleTypeModel.transformAdvDatas(list)
            adapter?.addData(models)
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    private fun onAdvListEnd() {
        this.isLoadMoreError = false
        // The refresh header is closed as successful, and the footer then shows that no more items
        // exist.
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    private fun finishLoadMore() {
        this.isLoadMoreError = true
        // The flag is set before the footer shows failure, so a retry through checkEndModule
        // requests the same advertisement page.
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    private fun refreshData() {
        this.currentPage = 1
        this.currentAdvPage = 0
        this.isLoadMoreEnd = false
        this.isLoadMoreError = false
        this.moduleId = -1
        // Load-more stays off until the first page arrives, so a short or empty list cannot
        // trigger a page-2 request during the refresh.
        adapter?.loadMoreModule?.isEnableLoadMore = false
        adapter?.sparsePositions?.clear()
        requestBoutiqueList()
    }

    fun requestBoutiqueList() {
        val requestParams = PublicParams.getStringParams(this.activity)
        this.activity?.let {
            val versionCode = AppInfo2.getVersionCode(it)
            // The app version is added only while the fragment is attached to an activity.
            requestParams.put("appVersion", versionCode.toString())
        }
        requestParams.put("pageNum", this.currentPage.toString())
        viewModel?.let { vm ->
            vm.getHomeData("boutique", requestParams)
                ?.observe(this) { contentBean ->
                    this.onHomeContentLoaded(contentBean as DataHomeContentBean?, "" + requestParams.get("pageNum"))
                }
        }
    }

    fun getScrollOffset(): Int {
        val manager = binding?.recyclerView?.layoutManager as LinearLayoutManager?
        if (manager != null) {
            // With no visible item, findFirstVisibleItemPosition gives RecyclerView.NO_POSITION,
            // findViewByPosition returns null, and the offset falls back to 0.
            val position = manager.findFirstVisibleItemPosition()
            val view = manager.findViewByPosition(position)
            if (view != null) {
                // Approximate offset assuming all items share the first visible item's height
                return view.height * position - view.top
            }
        }
        return 0
    }

    fun startBanner() {
        adapter?.let {
            // The banner lives in the item at adapter position 0. If that row is not currently
            // bound, the lookup yields null and nothing happens.
            val banner = it.getViewByPosition(0, R.id.banner) as CycleViewPager?
            banner?.startCycle()
        }
    }

    fun stopBanner() {
        adapter?.let {
            val banner = it.getViewByPosition(0, R.id.banner) as CycleViewPager?
            banner?.pauseCycle(true)
        }
    }

    fun scrollToTop() {
        binding?.recyclerView?.let {
            it.scrollToPosition(0)
            // atTop is set directly so isPageInTop reports true right after the jump.
            atTop = true
        }
    }

    override fun onDataMessage(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null) {
            // Refreshes the row for any non-null app info, whereas the two handlers below act only
            // on apps present in AppCache.
            adapter?.refreshAppState(info)
        }
    }

    override fun onSecondaryMessage(obj: Any?) {
        val info = obj as AppInfo?
        if (info != null && AppCache.isInCache(info.appid)) {
            adapter?.refreshItemByInfo(info)
        }
    }

    override fun onPrimaryMessage(obj: Any?): Int {
        val info = obj as AppInfo?
        if (info != null && AppCache.isInCache(info.appid)) {
            adapter?.refreshAppState(info)
        }
        // Returns 0 in every case, including when no row was refreshed.
        return 0
    }

    override fun getAdapter(): HomeMultiTypeAdapter? {
        return adapter
    }

    override fun requestLiveData(position: Int, params: MutableMap<String, String>): MutableLiveData<List<AppInfoEntity>?>? {
        val vm: HomeBaseVM? = viewModel
        // Returns null while no view model has been obtained, so callers must accept a missing
        // LiveData.
        return vm?.getAnotherAppDataList(position, params)
    }

    override fun getPageId(): String {
        return "homeBoutiqueData"
    }

    override fun getTemplateManager(): HomeBaseVM? {
        return viewModel
    }

    override fun onLoadMoreEnd() {
        isLoadMoreEnd = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onLoadMoreFailed() {
        isLoadMoreEnd = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun setRefreshing(loadMoreEnd: Boolean) {
        this.isLoadMoreEnd = loadMoreEnd
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return binding?.refreshLayout
    }

    override fun isPageInTop(): Boolean {
        return atTop
    }

    override fun showEmpty() {
        isLoadMoreEnd = false
        // The refresh header is closed as successful because the request worked but returned no
        // content.
        binding?.refreshLayout?.finishRefresh(true)
        val noDataView = layoutInflater.inflate(
            R.layout.view_default_page_no_data,
            binding?.recyclerView?.parent as ViewGroup,
            false
        )
        showEmptyView(noDataView)
    }

    override fun showToast(msg: String?) {
        // The refresh header is closed as failed before the destroyed-activity check, so the
        // header stops spinning even when nothing else is shown.
        binding?.refreshLayout?.finishRefresh(false)
        if (ContextUtils.isDestroyed(activity)) {
            return
        }
        // If cached templates exist, they are restored instead of showing an error page, and no
        // toast is shown.
        if (HomeTabFragment.recommendTemplates != null && adapter != null) {
            adapter?.let {
                val models = this.context?.let { context ->
                    HomeMultipleTypeModel.transformTemplatesDatas(
                        context,
                        HomeTabFragment.recommendTemplates
                    )
                }
                it.setNewInstance(models?.toMutableList<HomeMultipleTypeModel?>())
            }
            return
        }
        val errorView: View
        // Without a connection, a network-error page is shown and no toast appears. With a
        // connection, the message is toasted and a generic failure page is shown. Both pages find
        // their retry button under the same view id.
        if (!NetworkState.isConnected()) {
            errorView = layoutInflater.inflate(
                R.layout.view_default_page_net_work_error,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                // Retry puts the loading page back before restarting paging from page 1.
                showLoadingPage()
                refreshData()
            }
        } else {
            ToastUtils.show(activity, msg)
            errorView = layoutInflater.inflate(
                R.layout.view_default_page_load_failure,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)?.setOnClickListener {
                showLoadingPage()
                refreshData()
            }
        }
        showEmptyView(errorView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The key uses the current user's id. With no user, Kotlin
        // string concatenation appends the text "null".
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            var value: String? = null
            this.activity?.let {
                value = ApkIndex.getInstance(it)
                    .getAsString("vow_is_exam" + SystemUserCache.loadCache()?.userId)
            }
            // The web view is opened when the stored value is missing or empty, because
            // TextUtils.isEmpty treats null as empty.
            if (TextUtils.isEmpty(value)) {
                startActivity(Intent(activity, BmWebViewActivity::class.java).putExtra("type", "vow"))
            }
        }
    }

    @Subscribe
    fun onBoutiqueCategoryRockerEvent(event: BoutiqueCategoryRockerEvent) {
        this.activity?.let {
            loadHomeData(
                it,
                event.position,
                event.pageNum.toString(),
                event.pageSize.toString(),
                event.dataId.toString()
            )
        }
    }

    @Subscribe
    fun onBoutiqueCategoryTitleEvent(event: BoutiqueCategoryTitleChangeEvent) {
        this.activity?.let {
            loadHomeData(
                it,
                event.position,
                event.pageNum.toString(),
                event.pageSize.toString(),
                event.dataId.toString()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) {
        // Only flag 3 scrolls to the top. Flags 1 and 2, which this class posts itself, are
        // ignored here.
        if (event.flag == 3) {
            scrollToTop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // The current offset is reported first. If the list has no rows, 500 is then reported
            // in its place.
            boutiqueListener?.onIndexSelected(getScrollOffset())
            val data = adapter?.data
            if (data != null && data.size == 0) {
                boutiqueListener?.onIndexSelected(500)
            }
        }
    }
}
