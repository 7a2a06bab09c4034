/*
 * Shows a paged, pull-to-refresh list of home templates for one page code, fetched through
 * OfficialStandAloneVM and drawn by HomeMultiTypeAdapter. Opening the screen or pulling to refresh
 * goes through reloadFirstPage, which resets paging and calls requestPage. The adapter's load-more
 * callback goes through loadNextPage to the same request. requestPage sends each result to a
 * loading, error, empty, append or end state, and these steps share the page and isLoadFailed
 * fields. Category title events fetch a list for one adapter position and patch that item, while
 * download events refresh the action bar icon and the state of matching items.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.DownloadStatusUtils
import app.download3.NetworkState
import app.databinding2.OfficialStandAloneBinding
import app.util.AppInfo2 as AppUtils
import app.util.NetworkUtils
import app.util.PublicParams
import app.util.TrackingEvent
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.data.event.StandAloneCategoryTitleChangeEvent
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import download.cache.AppCache
import homepage.OfficialStandAloneVM
import homepage.adapter.HomeMultiTypeAdapter
import event.DownloadEvent
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

class OfficialStandAloneActivity : BaseObserverFragmentActivity<OfficialStandAloneBinding>() {

    private var adapter: HomeMultiTypeAdapter? = null
    /**
     * One-based page number sent as pageNum; reloadFirstPage sets it back to 1 and loadNextPage
     * advances it.
     */
    private var page: Int = 1
    /**
     * Set only when a later page fails, so that the next load-more asks for the same page again
     * instead of skipping it; every success, empty result or reset clears it.
     */
    private var isLoadFailed: Boolean = false
    /**
     * Defaults for when the starting intent carries no pageCode or title extra; the title is also
     * the class name and the prefix of the search tracking event.
     */
    private var pageCode: String = "singleGame"
    private var title: String = "精品单机"
    private var viewModel: OfficialStandAloneVM? = null

    override fun getClassName(): String = title

    override fun getLayoutId() = R.layout.activity_official_stand_alone

    @Subscribe
    fun onStandAloneCategoryTitleEvent(event: StandAloneCategoryTitleChangeEvent) {
        // Fetches data for the adapter position named in the event; numeric event fields go into
        // the request as strings.
        requestData(this, event.position, event.pageNum.toString(), event.pageSize.toString(), event.dataId.toString())
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(OfficialStandAloneVM::class.java)
    }

    override fun initView() {
         title = intent.getStringExtra("title") ?: "精品单机"
         pageCode = intent.getStringExtra("pageCode")?: "singleGame"
        initActionBar()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.refreshLayout?.setOnRefreshListener {
            reloadFirstPage()
        }
        initRecyclerView()
    }

    override fun loadData() {
        showLoadingView()
        reloadFirstPage()
    }

    /**
     * The page value is read when this runs, and the result arrives later through the observer.
     */
    fun requestPage(){
        val params = PublicParams.getStringParams(this)
            params["appVersion"] = AppUtils.getVersionCode(this).toString()
            params["pageNum"] = "$page"
            viewModel?.getStandAloneData(pageCode, params)?.observe(this) {
                if (it == null) {//请求失败处理
                        // Whether this is the first page is read from the params map captured for
                        // this request, not from the current page field. For example, if page 3
                        // fails, showLoadMoreFail sets isLoadFailed, and the next loadNextPage
                        // asks for page 3 again.
                        if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                            showNetworkError()
                        } else {
                            showLoadMoreFail()
                        }
                    } else {
                        if (MapValueMatcher.isValueEqual(params, "pageNum", "1")) {
                            // An empty first page shows the no-data view; an empty later page ends
                            // load-more instead.
                            if (!it.templates.isNullOrEmpty()) {
                                it.templates?.apply {
                                    onTemplatesLoaded(true, this)
                                }
                            } else {
                                showNoData()
                            }
                        } else {
                            if (!it.templates.isNullOrEmpty()) {
                                it.templates?.apply {
                                    onTemplatesLoaded(false, this)
                                }
                            } else {
                                showLoadMoreComplete()
                            }
                        }
                    }
            }
    }

    private fun showNetworkError() {
        // The refresh indicator is stopped before the destroyed check, so it stops even when no
        // error view is inflated.
        binding?.refreshLayout?.finishRefresh(false)
        if (NetworkUtils.isContextDestroyed(this)){
            return
        }
        val errorView = binding?.recyclerView?.run {
            // Picks the offline layout when no network is available and the general failure layout
            // otherwise; in both, the retry text shows the loading view and reloads from page 1.
            if (!NetworkState.isNetworkAvailable()) {
               // The recycler's parent is passed only for layout params; attachToRoot is false
               // because showEmptyView hands the view to the adapter.
               layoutInflater.inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false).apply {
                   findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                       ?.setOnClickListener {
                           showLoadingView()
                           reloadFirstPage()
                       }
               }
            }else {
               layoutInflater.inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false).apply {
                   findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                       ?.setOnClickListener {
                           showLoadingView()
                           reloadFirstPage()
                       }
               }
            }
        }
        errorView?.apply {
            showEmptyView(this)
        }
    }

    private fun showNoData() {
        // An empty first page counts as a finished load, not a failure.
        isLoadFailed = false
        binding?.refreshLayout?.finishRefresh(true)

        val noDataView = binding?.recyclerView?.run {
            layoutInflater.inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false)
        }
        noDataView?.apply {
            showEmptyView(this)
        }
    }

    /**
     * 显示加载中页面
     */
    private fun showLoadingView() {
        val loadingView = binding?.recyclerView?.run {
            layoutInflater.inflate(R.layout.view_default_page_loading, parent as ViewGroup, false)
        }
        loadingView?.apply {
            showEmptyView(this)
        }
    }


    private fun initActionBar() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener {
                finish()
            }
            setMiddleTitleColorRes(title, R.color.black_000000)
            setRightBtnIcon(R.drawable.ic_download_black, true)
            rightBtn?.setOnClickListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    startActivity(Intent(this@OfficialStandAloneActivity, DownloadManagerActivity::class.java))
                }
            })
            setupStatusBar()
            setRightBtn2Resource(R.drawable.search_black)
            rightBtn2?.setOnClickListener(View.OnClickListener {
                TrackingEvent.trackEventWithValue(this@OfficialStandAloneActivity, "${"$title"}_搜索", "搜索框搜索")
                startActivity(Intent(this@OfficialStandAloneActivity, BmSearchActivity::class.java))
            })
        }
    }



    private fun initRecyclerView() {
        // Each load-more trigger from the adapter goes to loadNextPage.
        adapter = HomeMultiTypeAdapter(500, null).apply {
            loadMoreModule?.setOnLoadMoreListener {
                loadNextPage()
            }
        }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
        binding?.recyclerView?.adapter = adapter
    }

    private fun loadNextPage(){
        // Example: after page 2 loads, page becomes 3; if page 3 failed, page stays 3 and is
        // requested again.
        if(!isLoadFailed){
            page++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestPage()
    }


    /**
     * 处理多态列表下载完加载完模版结果
     */
    fun onTemplatesLoaded(isRefresh: Boolean, data: List<BmHomeNewTemplates?>) {
        isLoadFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (adapter == null) {
            return
        }
        if (isRefresh) {
            adapter?.setNewInstance(HomeMultipleTypeModel.transformTemplatesDatas(this, data.filterNotNull()).toMutableList<HomeMultipleTypeModel?>())
        } else if (data.isNotEmpty()) {
            adapter?.addData(HomeMultipleTypeModel.transformTemplatesDatas(this, data.filterNotNull()))
        }
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * A failure on a later page keeps the loaded items and marks only the footer as failed.
     */
    private fun showLoadMoreFail() {
        isLoadFailed = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * The server has no more pages, so the footer shows its end state.
     */
    private fun showLoadMoreComplete() {
        isLoadFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }


    /**
     * Clears the current items before setting the empty view so that it can show. Load-more is
     * turned on again here, after reloadFirstPage turned it off.
     */
    private fun showEmptyView(emptyView: View) {
        adapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule?.isEnableLoadMore = true
        }
    }

    /**
     * Load-more stays off while page 1 loads, so scrolling can't ask for page 2 first.
     * Per-position entries in sparsePositions, which handleCategoryData writes, are cleared with
     * the old list.
     */
    private fun reloadFirstPage() {
        page = 1
        isLoadFailed = false
        adapter?.apply {
            loadMoreModule?.isEnableLoadMore = false
            sparsePositions?.clear()
        }
        requestPage()
    }
    /**
     * Redraws the download icon on the right action bar button.
     */
    private fun setupStatusBar(){
        DownloadStatusUtils.updateDownloadIcon(binding?.actionBar?.rightBtn, null, null)
    }
    /**监听下载事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(downloadEvent: DownloadEvent?) {
        setupStatusBar()
    }

    /**
     * Only apps found in AppCache update their item state; the return value is always 0.
     */
    override fun handleMainEvent(message: Any?): Int {
        val appInfo = message as AppInfo?
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            adapter?.refreshAppState(appInfo)
        }
        return 0
    }

    override fun handleFirstEvent(message: Any?) {
        setupStatusBar()
        val appInfo = message as AppInfo?
        if (appInfo != null && AppCache.isInCache(appInfo.appid)) {
            // Download updates from this path also need the app to be in AppCache.
            adapter?.refreshItemByInfo(appInfo)
        }
    }

    override fun handleSecondEvent(message: Any?) {
        setupStatusBar()
        val appInfo = message as AppInfo?
        if (appInfo != null) {
            adapter?.refreshAppState(appInfo)
        }
    }

    /**
     * 处理分类游戏列表数据获取结果
     */
    fun handleCategoryData(
        context: Context?, adapterPosition: Int, pageNum: String?,
        pageSize: String?, dataSetId: String?, appInfoEntityList: List<AppInfoEntity>?
    ) {
        // The null result from requestData arrives here with a null list in place of data.
        if (ObjectUtils.isEmpty(appInfoEntityList)) {
            // 数据为空且不是第一页时，重置该位置并重新请求第一页
            if (pageNum == null || Integer.parseInt(pageNum) != 1) {
                adapter?.sparsePositions?.put(adapterPosition, 0)
                requestData(
                    context, adapterPosition, "1",
                    pageSize ?: "10", (dataSetId ?: "0")
                )
            }
            return
        }
        adapter?.refreshItemPayload(adapterPosition, appInfoEntityList)
    }

    private fun requestData(
        context: Context?, position: Int, pageNum: String,
        pageSize: String, dataId: String
    ) {
        val params = PublicParams.getStringParams(context)
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["dataId"] = dataId
        // Both branches pass the request's own pageNum, pageSize and dataId to handleCategoryData,
        // so an empty-list retry knows which page it came from.
        viewModel?.getAnotherAppDataList(position, params)?.observe(this) {
            if (it == null) {
                this.handleCategoryData(
                    context, position, params["pageNum"],
                    params["pageSize"], params["dataId"], null
                )
            } else {
                this.handleCategoryData(
                    context, position, params["pageNum"],
                    params["pageSize"], params["dataId"], it
                )
            }
        }
    }

}
