/*
 * Shows a two-column staggered grid of home app entries fetched page by page through
 * HomeAmwayWallViewModel, and opens an entry's posts jumpUrl when it is tapped. initView sets up
 * the grid, adapter, LoadSir wrapper and load-more hook. loadData, LoadSir retry and onRefresh all
 * go through resetAndLoad, which sets pageNum to 1 before requestData asks the view model. Results
 * come back through the amwayWallData observer, which uses pageNum to either replace the list and
 * pick the LoadSir state, or append rows. The fields pageNum and noMore link the request side to
 * the result side.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage

import appcenter.adapter.AmwayWallAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.config2.AppConfig
import app.util3.ClientConfigurator
import app.databinding2.ActivityHomeAmwayWallBinding
import app.ui.GridSpacingItemDecoration
import app.util2.EmptyViewHelper
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.download3.NetworkState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import screen.ScreenUtils
import app.util.AppInfo2 as AppInfo
import app.util.PageJumpUtil
import app.util.PublicParams
import app.activitycenter.HomeAmwayWallViewModel

/**
 * 安利墙列表页（多列瀑布流）
 */
class HomeAmwayWallActivity : BmBaseActivity<ActivityHomeAmwayWallBinding>(), OnRefreshListener, OnItemClickListener {

    /**
     * Sent with each request and compared with each response's size to decide whether loading
     * should end.
     */
    private val pageSize = 10

    /**
     * This page index starts at 1 and is read by the observer to tell first-page results from
     * appended ones.
     */
    private var pageNum: Int = 1

    /**
     * The observer sets this from each response; while it is true, loadNextPage requests the
     * current pageNum again.
     */
    private var noMore: Boolean = false

    private var loadService: LoadService<*>? = null

    var viewModel: HomeAmwayWallViewModel? = null

    private var adapter: AmwayWallAdapter? = null

    private var pageCode: String? = null

    override fun getClassName(): String = getString(R.string.amway_wall)

    override fun getLayoutId(): Int = R.layout.activity_home_amway_wall

    override fun initView() {
        // A missing intent or extra leaves pageCode as "" rather than null.
        pageCode = intent?.getStringExtra("pageCode") ?: ""
        initActionBar()

        //布局管理器
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).also {
            // With gap handling off, the manager does not move items itself; ScrollListener
            // reassigns spans instead.
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }

        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = ScreenUtils.dpToPx(this, 8f),
                includeEdge = true
            )
        )
        binding?.recyclerView?.addOnScrollListener(ScrollListener(manager))
        // The adapter starts empty; rows arrive only through setList or addData in the observer.
        adapter = AmwayWallAdapter(null)
        binding?.recyclerView?.adapter = adapter

        // This wraps refreshLayout, so the binding must already exist; its retry path shows
        // LoadingCallback and restarts from page 1.
        registerLoadSir()
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.setOnItemClickListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.let { ClientConfigurator.configure(it) }
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.amway_wall, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeAmwayWallViewModel::class.java)
    }

    override fun loadData() {
        resetAndLoad()
    }

    override fun observe() {
        viewModel?.amwayWallData?.observe(this@HomeAmwayWallActivity, {
            // Both indicators are stopped first so neither keeps spinning, whichever branch
            // follows.
            binding?.refreshLayout?.finishRefresh()
            adapter?.loadMoreModule?.loadMoreComplete()

            // A null list, or one whose size equals AppConfig.counterI, counts as no data: page 1
            // shows ErrorCallback when offline and EmptyCallback otherwise, and later pages mark
            // the load-more footer as failed.
            if (it == null || it.size == AppConfig.counterI) {
                noMore = true
                if (pageNum == 1) {
                    if (!NetworkState.isConnected())
                        loadService?.showCallback(ErrorCallback::class.java)
                    else {
                        loadService?.showCallback(EmptyCallback::class.java)
                    }
                } else {
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            } else {
                noMore = false
                if (pageNum == 1) {
                    if (it.isNotEmpty()) {
                        loadService?.showSuccess()
                        adapter?.setList(it)
                    } else {
                        // An empty first page that passed the check above gets EmptyViewHelper's
                        // empty view instead.
                        EmptyViewHelper.showEmptyView(
                            loadService,
                            "暂无活动",
                            R.drawable.no_data_page
                        )
                    }
                } else {
                    if (it.isNotEmpty()) {
                        adapter?.addData(it)
                    }
                }
            }

            // 按本次返回条数和已加载条数更新加载更多状态
            it?.let { entities ->
                if (entities.size < pageSize) {
                    // Example: a 4-item reply (under 10) ends paging; with 6 or more rows loaded,
                    // loadMoreEnd(false) keeps the end footer visible, and with fewer rows true
                    // hides it.
                    if ((adapter?.data?.size ?: 0) >= 6) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }
                } else if (entities.size == pageSize) {
                    // A full page of 10 sets preLoadNumber to 6, so the next load starts about 6
                    // items before the bottom.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
            }
        })
    }

    private fun registerLoadSir() {
        // The retry lambda reads loadService, which this same statement assigns before any tap can
        // run it.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) { loadService?.showCallback(LoadingCallback::class.java);resetAndLoad() }
    }

    private fun resetAndLoad() {
        pageNum = 1
        requestData()
    }

    private fun requestData() {
        // The page keys are added on top of the shared platform params; if viewModel is null, the
        // safe call skips the request.
        val params = PublicParams.buildPlatformParams(this)
        params["pageNum"] = pageNum.toString()
        params["pgeSize"] = pageSize.toString()
        params["appVersion"] = AppInfo.getVersionCode(this).toString()
        viewModel?.loadAmwayWall(pageCode, params)
    }

    fun loadNextPage() {
        if (!noMore) {
            // When noMore is true the page number stays put, so the same page is fetched again.
            pageNum += 1
        }
        requestData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row that is not a BmHomeAppInfoEntity, or has no posts, passes a null jumpUrl to
        // PageJumpUtil.jump.
        val data = this@HomeAmwayWallActivity.adapter?.getItem(position) as? BmHomeAppInfoEntity
        val postsBean = data?.posts
        PageJumpUtil.jump(this@HomeAmwayWallActivity, postsBean?.jumpUrl, null)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This restarts at page 1, so the observer replaces the list through setList instead of
        // appending.
        resetAndLoad()
    }

    private class ScrollListener(private val manager: StaggeredGridLayoutManager) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // On every change of scroll state, the manager reassigns its spans, so no gaps stay in the grid.
            manager.invalidateSpanAssignments()
        }
    }
}
