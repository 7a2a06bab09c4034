/*
 * Shows a recommendation list that first pages through home templates and then, once the last
 * template row has hasEndModule 1, pages through app entries for a data id. Pull-to-refresh and
 * the retry buttons both go through reloadAll, which resets both page counters and both flags and
 * then asks for template page 1. Load-more goes through loadNextData, which reads the last adapter
 * row to choose the next request. Each reply arrives as LiveData observed by the fragment and
 * either fills the adapter, ends paging, or marks a failure so the next attempt reuses the same
 * page number. Loading, empty and error placeholders replace the list contents through
 * showEmptyView.
 */
package app.classification

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.activitycenter.PlayOnlineRecommendVM
import app.databinding2.PlayOnlineRecommendBinding
import app.download3.NetworkState
import app.list.LazyInitFragment
import app.util.AppInfo2
import app.util.NetworkUtils
import app.util.PublicParams
import app.util3.ClientConfigurator
import app.util3.MapValueMatcher
import homepage.adapter.HomeMultiTypeAdapter

/**
 * 线上玩推荐界面
 */
class OnlineRecommendFragment : LazyInitFragment<PlayOnlineRecommendBinding>() {
    /**
     * Set in onAttachedHook. While it is null, the safe calls skip every request, so nothing
     * loads.
     */
    private var viewModel: PlayOnlineRecommendVM? = null

    /**
     * Created in initAdapter. It holds template rows and app rows in one list, and loadNextData
     * reads that list from its end.
     */
    private var adapter: HomeMultiTypeAdapter? = null
    // 请求模版数据page页码
    private var templatePageNum = 1
    // 请求应用列表数据page页码
    private var dataPageNum = 0
    // 模版数据上次加载是否失败（失败时不递增页码）
    private var isLoadingMore = false
    // 应用列表数据上次加载是否失败（失败时不递增页码）
    private var isRefreshing = false
    // 应用列表的数据id
    private var lastDataId = -1

    override fun getLayoutResId(): Int {
        return R.layout.fragment_play_online_recommend
    }

    /**
     * The layout manager and refresh listener are set before the adapter is attached and the first
     * page is requested. The loading placeholder stays until the first reply arrives.
     */
    override fun lazyInit() {
        binding?.recommendList?.layoutManager =
            LinearLayoutManager(context)
        binding?.refreshLayout?.setOnRefreshListener { onRefresh(it) }
        //初始化adapter
        initAdapter()
        showLoading()
        reloadAll()
    }


    private fun initAdapter() {
        // Load-more from this module is the only caller of loadNextData.
        adapter = HomeMultiTypeAdapter(400, null).apply {
            loadMoreModule?.setOnLoadMoreListener { loadMoreDataCallback() }
            loadMoreModule?.let { ClientConfigurator.configure(it) }
        }
        binding?.recommendList?.adapter = adapter
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreDataCallback() {
        loadNextData()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(it: RefreshLayout) {
        reloadAll()
    }

    /**
     * 加载下一页数据（应用列表或模版）
     */
    private fun loadNextData() {
        val data = adapter?.data
        // An empty list, such as while a placeholder is shown, starts no request.
        if (data != null && data.size > 0) {
            val model = data[data.size - 1]

            if (model != null) {
                // The first homeAppInfoDatas entry of the last row supplies the dataId for app
                // paging. It is stored in lastDataId so later pages can still be requested when
                // the last row no longer carries that list.
                if (model.hasEndModule == 1) {//已经不能返回模板数据，需要获取AppInfo进行追加
                    if (model.homeAppInfoDatas?.isNotEmpty() == true) {
                        lastDataId = model.homeAppInfoDatas?.elementAt(0)?.dataId ?: -1
                        prepareDataRequest(lastDataId)
                        return
                    }
                    // While lastDataId is still -1, nothing is requested.
                    if (lastDataId != -1) prepareDataRequest(lastDataId)
                } else {//追加模板数据到列表
                    loadNextTemplates()
                }
            }

        }
    }

    /**
     * 准备请求应用列表数据
     */
    private fun prepareDataRequest(id: Int) {
        // The page number advances only after a success. After a reload dataPageNum is 0, so the
        // first call sends 1; if that fails, isRefreshing is true and the next call sends 1 again,
        // then 2 once it succeeds.
        if (!isRefreshing) {
            dataPageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAppInfoPage(id)
    }

    /**
     * Runs on an empty app-list reply: paging ends, the failure flag is cleared and
     * pull-to-refresh is allowed again.
     */
    private fun endDataRefresh() {
        isRefreshing = false
        binding?.refreshLayout?.setEnableRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Runs on a null app-list reply: the flag stops prepareDataRequest from advancing the page,
     * and pull-to-refresh stays off until a later success.
     */
    private fun beginDataRefresh() {
        isRefreshing = true
        binding?.refreshLayout?.setEnableRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 加载下一页模版数据
     */
    private fun loadNextTemplates() {
        // Follows the same retry rule as app data: after page 1 succeeds the next call sends 2,
        // but after a failure the same number is sent again.
        if (!isLoadingMore) {
            templatePageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestTemplates()
    }

    /**
     * Runs when a later template page comes back empty, which ends load-more for templates.
     */
    private fun endTemplateRefresh() {
        isLoadingMore = false
        binding?.refreshLayout?.setEnableRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Runs when a later template page comes back null, so the next loadNextTemplates resends the
     * same page.
     */
    private fun beginTemplateRefresh() {
        isLoadingMore = true
        binding?.refreshLayout?.setEnableRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    /**
     * 获取第一页数据
     */
    private fun reloadAll() {
        // Clears stale ids and failure flags so a new session neither skips nor repeats pages.
        // Load-more stays off until applyTemplates handles the first page.
        templatePageNum = 1
        dataPageNum = 0
        isLoadingMore = false
        isRefreshing = false
        lastDataId = -1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestTemplates()
    }

    /**
     * 请求模版数据
     */
    private fun requestTemplates() {
        // The parameters are built fresh on each call, and pageNum is read from templatePageNum at
        // that moment.
        val map = PublicParams.getStringParams(context)
        context?.let {
            map["appVersion"] = AppInfo2.getVersionCode(it).toString()
        }
        map["terminal"] = "h5"
        map["pageNum"] = templatePageNum.toString()
        viewModel?.getHomeData(map)?.observe(this) { data ->
            binding?.refreshLayout?.finishRefresh()
            data?.let {
                // The map captured here is the one that was sent, so page 1 is told apart from
                // later pages even if templatePageNum has changed since.
                if (MapValueMatcher.isValueEqual(map, "pageNum", "1")) {
                    if (it?.templates?.isNotEmpty() == true) {
                        applyTemplates(true, data.pageSize, data.templates)
                    } else {
                        // If page 1 has no templates, the no-data view is shown.
                        showNoData()
                    }
                } else {
                    if (data.templates?.isNotEmpty() == true) {
                        applyTemplates(false, data.pageSize, data.templates)
                    } else {
                        endTemplateRefresh()
                    }
                }
            } ?: let {
                // A null reply shows an error view on page 1, and on later pages it records a
                // failure so that page is retried.
                if (MapValueMatcher.isValueEqual(map, "pageNum", "1")) {
                    showNetworkError()
                } else {
                    beginTemplateRefresh()
                }
            }
        }
    }

    /**
     * The list is cleared so the adapter shows only the placeholder view.
     */
    private fun showEmptyView(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    fun applyTemplates(
        isRefresh: Boolean,
        pageSize: Int,
        data: MutableList<BmHomeNewTemplates>?,
    ) {
        // Clears the template failure flag so the next page number advances.
        isLoadingMore = false
        binding?.refreshLayout?.setEnableRefresh(true)
        val context = context
        if (context != null) {
            if (isRefresh) {//下拉刷新，展示所有的模板数据
                val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> =
                    HomeMultipleTypeModel.transformTemplatesDatas(context, data).toMutableList()
                // A first page replaces the whole list and turns load-more back on after reloadAll
                // disabled it, while later pages append.
                adapter?.setList(homeMultipleTypeModels)
                adapter?.loadMoreModule?.isEnableLoadMore = true
            } else {
                val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> =
                    HomeMultipleTypeModel.transformTemplatesDatas(context, data).toMutableList()
                adapter?.addData(homeMultipleTypeModels)
            }
        }
        // This runs even when context is null and no rows were added.
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * 请求数据内容页的应用信息列表数据
     */
    fun requestAppInfoPage(dataId: Int) {
        val map = PublicParams.getParams(context)
        // dataPageNum has already been adjusted by prepareDataRequest, and each page asks for 10
        // entries.
        map["pageNum"] = dataPageNum
        map["pageSize"] = 10
        map["dataId"] = dataId
        map["terminal"] = "h5"
        viewModel?.getCommonList(map)?.observe(this) {
            it?.let {
                // Null entries are dropped before appending, and an empty list ends paging.
                if (it.size > 0) {
                    appendAppInfos(it.filterNotNull().toMutableList())
                } else {
                    endDataRefresh()
                }
            } ?: let { beginDataRefresh() }
        }
    }

    /**
     * 追加应用信息数据到列表
     */
    private fun appendAppInfos(appInfoEntityList: MutableList<AppInfoEntity>?) {
        // Clears the app failure flag so the next page number advances.
        isRefreshing = false
        binding?.refreshLayout?.setEnableRefresh(true)
        appInfoEntityList?.let {
            if (adapter != null && it.isNotEmpty()) {
                val homeMultipleTypeModels: MutableList<HomeMultipleTypeModel> =
                    HomeMultipleTypeModel.transformH5AppInfoDatas(context, it).toMutableList()
                adapter?.addData(homeMultipleTypeModels)
                adapter?.loadMoreModule?.loadMoreComplete()
            }
        }

    }


    /**
     * 无网络或网络错误
     */
    fun showNetworkError() {
        // Pull-to-refresh is turned off while an error view is shown, which leaves the retry
        // button as the way back.
        binding?.refreshLayout?.setEnableRefresh(false)
        if (NetworkUtils.isContextDestroyed(context)) return
        binding?.recommendList?.let {
        // When NetworkState reports no connection the network-error layout is used; otherwise the
        // load-failure layout is used.
        val view = if (!NetworkState.isConnected()) {
            val view: View =
                layoutInflater.inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false)
            val textView: TextView? = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
            textView?.setOnClickListener { v: View ->
                onNetErrorRetry(
                    v
                )
            }
            view
        } else {
            val view: View =
                layoutInflater.inflate(R.layout.view_default_page_load_failure, it.parent as ViewGroup, false)
            val textView: TextView? = view.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
            textView?.setOnClickListener { v: View ->
                onLoadFailRetry(
                    v
                )
            }
            view
        }
        showEmptyView(view)
    }
    }

    /**
     * Shows the loading placeholder and then restarts from template page 1.
     */
    private fun onNetErrorRetry(view: View) {
        showLoading()
        reloadAll()
    }


    private fun onLoadFailRetry(view: View) {
        showLoading()
        reloadAll()
    }

    /**
     * 显示请求无数据
     */
    fun showNoData() {
        // Clears both failure flags and keeps pull-to-refresh on so the user can reload an empty
        // result.
        isLoadingMore = false
        isRefreshing = false
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.recommendList?.let {
            val view: View =
                layoutInflater.inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            showEmptyView(view)
        }
    }

    /**
     * Used before every full reload so the list area shows the loading view until the first reply.
     */
    fun showLoading() {
        binding?.recommendList?.let {
            val view = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                it.parent as ViewGroup,
                false
            )
            showEmptyView(view)
        }
    }

    override fun onAttachedHook() {
        // Must run before lazyInit sends its first request, or that request is skipped.
        viewModel = getViewModel(PlayOnlineRecommendVM::class.java)
    }

    companion object {
        fun newInstance(): OnlineRecommendFragment {
            return OnlineRecommendFragment()
        }
    }

}
