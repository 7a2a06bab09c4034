/*
 * Lists the accounts from SelectTrumpetViewModel for one game and lets the user pick an available
 * one. The intent's gameId and selectTrumpet extras are put on the view model in initView, before
 * loadData's refresh. listData replaces the list and updates the count label, appendData adds
 * later pages, and hasMore decides whether the load-more footer stays open. Picking an item posts
 * a LabelItem on the default EventBus and closes the screen.
 */
package com.torvenix.accounttransaction.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.TrumpetSelectAdapter
import accounttransaction.databinding.SelectTrumpetBinding
import accounttransaction.viewmodel.SelectTrumpetViewModel
import app.base.DataBindingConfig
import app.models.LabelItem
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * 选小号（卖号与小号回收用）：所选游戏下的小号；选中可用的小号后发出 LabelItem 并关闭。
 */
class SelectTrumpetActivity : BmBaseActivity<SelectTrumpetBinding>() {

    private val viewModel: SelectTrumpetViewModel by viewModels()
    private val adapter = TrumpetSelectAdapter()

    override fun getClassName(): String = getString(R.string.please_minnumber)

    override fun getLayoutId(): Int = R.layout.activity_select_trumpet

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_select_trumpet, viewModel)
            .addBindingParam(BR.viewModel, viewModel)
    }

    override fun initView() {
        // An empty string when the extra is absent.
        viewModel.taurusGameId = intent.getStringExtra("gameId") ?: ""
        // False when the extra is absent.
        viewModel.taurusFilter = intent.getBooleanExtra("selectTrumpet", false)
        binding?.lifecycleOwner = this
        binding?.actionBar?.setMiddleTitle(getString(R.string.please_minnumber))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.trumpetRecycler?.layoutManager = LinearLayoutManager(this)
        binding?.trumpetRecycler?.adapter = adapter
        // Further pages come back through appendData.
        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadMore() }
        adapter.setOnItemClickListener { _, _, position ->
            val trumpet = adapter.getItem(position) ?: return@setOnItemClickListener
            // Only an available account (availableness 1) can be chosen.
            if (trumpet.availableness != 1) return@setOnItemClickListener
            // A null name is sent as an empty string.
            EventBus.getDefault().post(LabelItem(trumpet.childUserId, trumpet.name ?: ""))
            finish()
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.listData.observe(this) { list ->
            adapter.setNewInstance(list?.toMutableList())
            // The count is the size of the list just delivered; a null list shows 0.
            binding?.tvTrumpetCount?.text = getString(R.string.trumpet_num).format(list?.size ?: 0)
        }
        // A null page adds nothing.
        viewModel.appendData.observe(this) { list -> adapter.addData(list.orEmpty()) }
        viewModel.hasMore.observe(this) { more ->
            if (more == true) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
