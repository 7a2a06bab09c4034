/*
 * Shows a paged list of activities with pull-to-refresh and load-more. Initial load, refresh and
 * the LoadSir retry all go through reloadFirstPage, which resets pageNum to 1 and calls
 * requestActivities. requestActivities observes the view model's result, and onActivitiesResult
 * switches the status views, replaces or appends adapter rows, and decides whether more pages
 * exist. Load-more advances pageNum unless the previous request failed. Tapping a row opens its
 * web page and clears that activity's red point.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.activitycenter.ActivityCenterVM
import app.config.AppConfig
import app.download3.NetworkState
import app.util.PageJumpUtil
import app.util.PublicParams
import app.util.PrefsStore
import app.util.RedPointManager
import app.util.ActivityStarter
import app.util.setThrottledClick
import app.util3.ClientConfigurator
import app.util2.EmptyViewHelper
import app.databinding2.CenterActivityBinding

import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.ActivityEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import appcenter.adapter.ActivityCenterAdapter as ActivityAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import callback.EmptyCallback2
import callback.ErrorCallback
import callback.LoadingCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**活动中心
 */
class ActivityCenter : BmBaseActivity<CenterActivityBinding>(),
    OnItemClickListener, OnRefreshListener {

    //页面管理类
    private var loadService: LoadService<*>? = null

    private var adapter: ActivityAdapter? = null

    /** 网络请求是否成功的标记*/
    private var loadFailed: Boolean = false
    private var viewModel: ActivityCenterVM? = null
    /**
     * This is the page being requested, starting at 1. Page 1 replaces the list and drives the
     * status views, while later pages only append.
     */
    private var pageNum: Int = 1
    /**
     * The full-page check in onActivitiesResult uses the literal 10, which matches this value.
     */
    private val pageSize = 10


    override fun initView() {
        initActionBar()

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        adapter = ActivityAdapter(null).also {
            binding?.recyclerView?.adapter = it
        }


        //注册 LoadService
        initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)
        // Paging is handled by the adapter's loadMoreModule, not by the refresh layout.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener(this)
        adapter?.setOnItemClickListener(this)

        adapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        adapter?.loadMoreModule?.apply(ClientConfigurator::configure)

        // The task entry is made visible only when the stored task_switch flag is true; nothing
        // here hides it otherwise.
        if (PrefsStore.getCommonBoolean("task_switch")) {
            binding?.container?.visibility = View.VISIBLE
        }
        binding?.container?.setThrottledClick(1000L) {
            ActivityStarter.startActivity("com.torvenix.pellanix.appcenter.ui.activity.task.TimeLimitTaskActivity", this@ActivityCenter)
        }
    }

    /**
     * 初始化顶部
     */
    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.activity,"#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    /**
     * 注册 LoadService
     */
    private fun initLoadSir() {
        // The retry callback shows the loading view again and restarts from page 1.
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            reloadFirstPage()
        }
    }

    /**
     *====================================加载更多逻辑编写方式================================================
     */
    private fun reloadFirstPage() {
        pageNum = 1
        requestActivities()
    }

    private fun requestActivities() {
        val params = PublicParams.buildParams(this).also {
            it["pageNum"] = pageNum.toString()
            it["pgeSize"] = pageSize.toString()
        }

        // Each call observes a fresh LiveData from activityList with this activity as owner. If
        // viewModel is still null, no request is made.
        viewModel?.run {
            activityList(params).observe(this@ActivityCenter) {
                onActivitiesResult(it)
            }
        }
    }


    private fun onActivitiesResult(activityEntities: List<ActivityEntity>?) {

        // Both indicators are stopped before any branch, so neither keeps spinning whatever the
        // result.
        binding?.refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()

        // A null list counts as a failure. On page 1 the whole page shows ErrorCallback when
        // offline and EmptyCallback2 otherwise; on later pages only the footer reports a load-more
        // failure.
        if (activityEntities == null) {
            loadFailed = true
            if (pageNum == 1) {
                if (!NetworkState.isNetworkAvailable()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(EmptyCallback2::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else {
            loadFailed = false

            if (pageNum == 1) {
                // An empty first page shows the empty view with its message instead of the list.
                if (activityEntities.isEmpty()) {
                    EmptyViewHelper.showEmptyView(
                        loadService,
                        "暂无活动",
                        R.drawable.no_data_page
                    )
                } else {
                    loadService?.showSuccess()
                    adapter?.setList(activityEntities)
                }
            } else if (activityEntities.isNotEmpty()) {
                adapter?.addData(activityEntities)
            }
        }
        // A non-null page shorter than 10 ends paging. The end footer stays when 6 or more rows
        // are listed and is hidden when fewer are. For example, 4 rows on page 1 hide it, while 3
        // rows added to 10 existing rows keep it. A full page of 10 sets preLoadNumber to 6, so
        // the next page is requested before the bottom is reached.
        activityEntities?.let {
            if (it.size < 10) {
                if (adapter != null && adapter!!.data != null && adapter!!.data.size >= 6) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else if (it.size == 10){
                adapter?.loadMoreModule?.preLoadNumber = 6
            }
        }
    }

    /**
     * Called by the adapter's load-more listener. After a failure, pageNum is left unchanged so
     * the same page is requested again.
     */
    private fun loadNextPage() {
        if (loadFailed) {
            //之前加载数据失败
        } else {
            //action 动态加载分页。重要
            pageNum++
        }
        requestActivities()

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //设置当前位置的数据为已读。
        val activityEntity: ActivityEntity? = this.adapter?.data?.get(position)

        activityEntity?.let {
            val bundle = Bundle().also { bundle ->
                bundle.putString("url", activityEntity.jumpUrl)
                // The activity name is sent both as activityCode to the web view and as the
                // red-point child key below.
                bundle.putString("activityCode", activityEntity.name)
            }
            PageJumpUtil.openWebView(bundle,this@ActivityCenter)
            //阅读后将小红点标记为已读
            if (AppConfig.listener?.hasUnreadChild(RedPointManager.ACTIVITY_CODE, activityEntity.name) == true) {
                AppConfig.listener?.markChildRead(RedPointManager.ACTIVITY_CODE, activityEntity.name)

                val params = PublicParams.buildParamsWithCode(this).also {
                    it["code"] = activityEntity.name ?: ""
                }
                viewModel?.redPointCancel(params)
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun getClassName(): String = getString(R.string.activity)

    override fun getLayoutId(): Int = R.layout.activity_centeractivity

    /**
     * viewModel must be assigned before loadData runs, or requestActivities silently does nothing.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel = getActivityViewModel(ActivityCenterVM::class.java)
    }

    override fun loadData() {
        reloadFirstPage()
    }


    /**
     * Pulling down always reloads from page 1 and replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }
}
