/*
 * Shows a paged list of hot-category apps and opens an app's jump link when its row is tapped.
 * initView reads the intent extras and wires the list, the load-more footer and the LoadSir status
 * views. loadData asks the view model for page 1, and observe takes each page result and chooses
 * an error, empty, replace, append or end-of-list state. The request methods set pageNum and the
 * observer reads it to tell the first page from later ones. The observer sets noMorePages and
 * loadNextPage reads it.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import appcenter.adapter.HotClassifyAdapter
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import app.util3.ClientConfigurator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.config2.AppConfig
import app.databinding2.ActivityHomeHotClassifyBinding
import app.util2.EmptyViewHelper
import app.download3.NetworkState
import app.util.AppInfo2 as AppInfo
import app.util.PageJumpUtil
import app.util.PublicParams
import app.activitycenter.HomeHotClassifyViewModel

/**
 * 首页 热门分类 列表界面
 */
class HomeHotClassifyActivity:BmBaseActivity<ActivityHomeHotClassifyBinding>(),OnItemClickListener,
    OnRefreshListener{
    private var title = "热门分类"
    private var pageCode: String? = null
    private var pageNum = 1
    private var adapter: HotClassifyAdapter? = null
    private val pageSize: Int = 10
    var viewModel: HomeHotClassifyViewModel? = null
    private var loadService: LoadService<*>? = null
    /**
     * Set by the observer when a page comes back null or with the invalid list size. While it is
     * true, loadNextPage asks for the same page again instead of the next one.
     */
    private var noMorePages = false

    override fun initView() {
        // A missing "title" extra keeps the default title.
        title = intent.getStringExtra("title") ?: title
        // A missing pageCode becomes an empty string, which is passed unchanged to every view
        // model request.
        pageCode = intent?.getStringExtra("pageCode") ?: ""
        initActionBar()
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        adapter = HotClassifyAdapter(null)
        binding?.recyclerView?.adapter = adapter
        initLoadSir()
        // The pull-down gesture is turned off, but the listener is still attached, so onRefresh
        // only runs if refresh is enabled elsewhere.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.setOnItemClickListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
    }

    /**
     * 点击跳转详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A missing item gives a null name and a null url, which are passed on to PageJumpUtil as
        // they are.
        val appInfoEntity = this.adapter?.getItem(position) as BmHomeAppInfoEntity?
        val bundle = Bundle()
        bundle.putString("title", appInfoEntity?.name)
        val url = appInfoEntity?.jumpUrl
        PageJumpUtil.jump(this, url, bundle)
    }

    private fun resetAndRequestData() {
        pageNum = 1
        requestData()
    }

    private fun requestData() {
        val params: MutableMap<String, String> = PublicParams.buildPlatformParams(this)
        params["pageNum"] = pageNum.toString()
        params["pgeSize"] = pageSize.toString()
        params["appVersion"] = AppInfo.getVersionCode(this).toString()
        viewModel?.loadHotClassify(pageCode, params)
    }

    fun loadNextPage() {
        // Example: pageNum 2 advances to a request for page 3. If page 3 fails, noMorePages
        // becomes true, and the next call asks for page 3 again.
        if (!noMorePages) {
            pageNum++
        }
        requestData()
    }

    private fun initLoadSir() {
        // Tapping the error or empty view shows the loading view and restarts from page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout, Callback.OnReloadListener {
            loadService?.showCallback(LoadingCallback::class.java)
            resetAndRequestData()
        })
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeHotClassifyViewModel::class.java)
    }

    override fun observe() {
        viewModel?.hotClassifyData?.observe(this) { data: List<BmHomeAppInfoEntity>? ->
            binding?.refreshLayout?.finishRefresh()
            adapter?.loadMoreModule?.loadMoreComplete()
            // 判断是否加载更多
            if (data == null || data.size == AppConfig.INVALID_LIST_SIZE) {
                noMorePages = true
                // A failed first page fills the screen with the error view when offline, or with
                // the empty view otherwise. A failed later page only marks the footer as failed,
                // so the user can retry there.
                if (pageNum == 1) {
                    if (!NetworkState.isConnected()) {
                        loadService?.showCallback(ErrorCallback::class.java)
                    } else {
                        loadService?.showCallback(EmptyCallback2::class.java)
                    }
                } else {
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            } else {
                noMorePages = false
                // A first page replaces the whole list, and a later page is appended. An empty
                // later page changes nothing in the list.
                if (pageNum == 1) {
                    if (data.isEmpty()) {
                        EmptyViewHelper.showEmptyView(
                            loadService, "暂无活动",
                            R.drawable.no_data_page
                        )
                    } else {
                        loadService?.showSuccess()
                        // 加载出数据
                        adapter?.setList(data)
                    }
                } else {
                    if (data.isNotEmpty()) {
                        adapter?.addData(data)
                    }
                }
            }

            if(data != null){
                //判断已加载的数据是否小于6条,如果小于6条,就隐藏加载更多"
                if (data.size < pageSize) {
                    // Example: a page of 4 items after one full page gives 14 rows, so the end
                    // footer stays visible. A single first page of 4 rows hides the footer
                    // instead.
                    val loadSize = adapter?.data?.size
                    if(loadSize != null && loadSize >= 6){
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    }else{
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }
                } else if(data.size == pageSize) {
                    // A full page of 10 starts the next load when the user is 6 rows from the end.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }

            }

        }
    }


    override fun loadData() {
        resetAndRequestData()
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleHex(title,"#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * 下拉刷新事件
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        resetAndRequestData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_hot_classify
    }
    override fun getClassName(): String {
        // With the default title this gives "热门分类列表页".
        return "$title"+"列表页"
    }
}
