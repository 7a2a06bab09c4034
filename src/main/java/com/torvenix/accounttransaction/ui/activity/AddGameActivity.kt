/*
 * Shows the games from GameListViewModel as a paged list and lets the user pick one. The view
 * model loads the pages and reports back through LiveData: pageData replaces the list on page 1
 * and appends later pages, emptyEvent clears the list, noMoreEvent ends the load-more footer, and
 * errors only stop the refresh spinner. hideMode comes from the intent, so it must reach the view
 * model before loadData's first refresh. Tapping a game posts a GameInfo on the default EventBus
 * and closes the screen.
 */
package com.torvenix.accounttransaction.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.AddGameAdapter
import accounttransaction.databinding.AbstractGameListBinding
import accounttransaction.viewmodel.GameListViewModel
import app.base.DataBindingConfig
import app.models.GameInfo
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 选游戏（卖号与小号回收用）：玩过的游戏，可按充值、状态筛选或搜索；选中后发出 GameInfo 并关闭。
 * 卖号时（extra addGame）只列出可交易的游戏。
 */
class AddGameActivity : BmBaseActivity<AbstractGameListBinding>() {

    /**
     * Scoped to this activity, so the loaded pages survive a configuration change.
     */
    private val viewModel: GameListViewModel by viewModels()
    private val adapter = AddGameAdapter()

    override fun getClassName(): String = getString(R.string.please_addgame)

    override fun getLayoutId(): Int = R.layout.activity_add_game

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_add_game, viewModel)
            .addBindingParam(BR.viewModel, viewModel)
    }

    override fun initView() {
        // False when the extra is absent.
        viewModel.hideMode = intent.getBooleanExtra("addGame", false)
        // The layout binds to view model LiveData, which only updates with a lifecycle owner.
        binding?.lifecycleOwner = this
        binding?.actionBar?.setMiddleTitle(getString(R.string.please_addgame))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = adapter
        // The next page arrives through pageData, not as a return value.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        adapter.setOnItemClickListener { _, _, position ->
            val game = adapter.getItem(position) ?: return@setOnItemClickListener
            // A null name is sent as an empty string, so GameInfo never gets null.
            EventBus.getDefault().post(GameInfo(game.gameId, game.gameName ?: ""))
            finish()
        }
        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.pageData.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            // For example, page 1 replaces the rows, while page 3 is added below the earlier
            // pages.
            if (viewModel.page == 1) adapter.setNewInstance(list?.toMutableList()) else adapter.addData(list.orEmpty())
            // Called after every page, including page 1, so the footer can ask again; noMoreEvent
            // ends it separately.
            adapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.emptyEvent.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            adapter.setNewInstance(mutableListOf())
        }
        viewModel.noMoreEvent.observe(this) { adapter.loadMoreModule.loadMoreEnd() }
        viewModel.loadMoreFailedEvent.observe(this) { adapter.loadMoreModule.loadMoreFail() }
        viewModel.errorMessage.observe(this) { binding?.refreshLayout?.finishRefresh() }
    }
}
