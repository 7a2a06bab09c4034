package com.torvenix.pellanix.appcenter.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.GameBrowseRecordsVM
import app.databinding2.ActivityGameBrowseRecordsBinding
import app.util3.ClientConfigurator
import appcenter.adapter.GameBrowseRecordsAdapter
import callback.EmptyCallback
import callback.ErrorCallback
import callback.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity
import com.torvenix.pellanix.appcenter.data.bean.RecordsType
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BrowseHistoryEntity

/**
 * 游戏浏览记录: the user's browse history, a day header over the games looked at that day,
 * ten days a page.
 */
class GameBrowseRecordsActivity : BmBaseActivity<ActivityGameBrowseRecordsBinding>() {

    private var viewModel: GameBrowseRecordsVM? = null
    private var adapter: GameBrowseRecordsAdapter? = null
    private var loadService: LoadService<*>? = null

    override fun getClassName(): String = getString(R.string.game_browse_records)

    override fun getLayoutId(): Int = R.layout.activity_game_browse_records

    override fun initViewModel() {
        viewModel = getActivityViewModel(GameBrowseRecordsVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.game_browse_records, "#000000")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        adapter = GameBrowseRecordsAdapter(getString(R.string.game_browse_records))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            viewModel?.let { it.pageNum++; it.request() }
        }
        adapter?.loadMoreModule?.apply(ClientConfigurator::configure)
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener { loadData() }
        loadService = LoadSir.getDefault().register(binding?.refreshLayout) {
            loadService?.showCallback(LoadingCallback::class.java)
            loadData()
        }
        loadService?.showCallback(LoadingCallback::class.java)
    }

    override fun loadData() {
        viewModel?.pageNum = 1
        viewModel?.request()
    }

    override fun observe() {
        viewModel?.browseRecords?.observe(this) { onRecords(it) }
    }

    private fun onRecords(records: List<BrowseHistoryEntity>?) {
        binding?.refreshLayout?.finishRefresh()
        val first = (viewModel?.pageNum ?: 1) == 1
        if (records == null) {
            if (first) loadService?.showCallback(ErrorCallback::class.java)
            else { viewModel?.let { it.pageNum-- }; adapter?.loadMoreModule?.loadMoreFail() }
            return
        }
        // A day that runs on from the last page gets no second header.
        var lastHead = if (first) null else adapter?.data?.lastOrNull { it.type == RecordsType.HEAD }?.head
        val rows = ArrayList<GameBrowseRecordsEntity>()
        records.forEach { day ->
            val apps = day.appList.orEmpty()
            if (apps.isEmpty()) return@forEach
            val head = day.date.orEmpty()
            if (head != lastHead) rows.add(GameBrowseRecordsEntity(head))
            lastHead = head
            apps.forEach { rows.add(GameBrowseRecordsEntity(it)) }
        }
        if (first) {
            if (rows.isEmpty()) {
                loadService?.showCallback(EmptyCallback::class.java)
                return
            }
            loadService?.showSuccess()
            adapter?.setList(rows)
        } else {
            adapter?.addData(rows)
        }
        if (records.size < 10) adapter?.loadMoreModule?.loadMoreEnd()
        else adapter?.loadMoreModule?.loadMoreComplete()
    }
}
