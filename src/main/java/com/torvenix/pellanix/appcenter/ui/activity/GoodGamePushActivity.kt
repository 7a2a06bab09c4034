package com.torvenix.pellanix.appcenter.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.GoodGamePushViewModel
import app.databinding2.ActivityGoodGamePushBinding
import appcenter.adapter.CommonGameListAdapter
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 公告推送详情 (notice.details): the pushed notice's title and text over its games, ten a page.
 */
class GoodGamePushActivity : BmBaseActivity<ActivityGoodGamePushBinding>() {

    private val viewModel by viewModels<GoodGamePushViewModel>()
    private val adapter by lazy { CommonGameListAdapter(null, 0, "公告推送详情") }

    override fun getClassName(): String = "公告推送详情"

    override fun getLayoutId(): Int = R.layout.activity_good_game_push

    override fun initView() {
        binding?.actionBar?.apply {
            setBackBtnResource(R.drawable.back_black)
            setActionBarBackgroundColor("#ffffff")
            backBtn?.setOnClickListener { finish() }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
    }

    override fun observe() {
        viewModel.noticeDetails.observe(this) {
            binding?.actionBar?.setMiddleTitleHex(it?.title, "#000000")
            binding?.titleView?.text = it?.content
        }
        viewModel.pageData.observe(this) {
            if (viewModel.page == 1) adapter.setList(it) else adapter.addData(it.orEmpty())
        }
        viewModel.hasMoreData.observe(this) {
            if (it == true) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun loadData() {
        viewModel.dataId = intent.getStringExtra("dataId") ?: "0"
        viewModel.loadNoticeDetails(intent.getStringExtra("id") ?: "")
        viewModel.refresh()
    }
}
