/*
 * Lists accounts for sale, filtered by price range and by game. The filters startAmount, endAmount
 * and gameId live on SuperValueViewModel. Each filter change sets them and calls refresh, and the
 * results come back through the same pageData, emptyEvent and noMoreEvent events as the other
 * paged lists. The price ranges come from the config LiveData, and the game comes back from
 * GameSearchActivity as an activity result. The purchase button asks the view model for
 * authentication, and each result opens the notes dialog, whose confirm starts GameSearchActivity.
 */
package com.torvenix.accounttransaction.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.SuperValueAccountAdapter
import accounttransaction.adapter.SuperValueConfigAdapter
import accounttransaction.databinding.ActivitySuperValueBinding
import accounttransaction.treasure.NotesDialog
import accounttransaction.viewmodel.SuperValueViewModel
import app.download3.SystemUserCache
import app.util.ImageLoader
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity

/**
 * 超值捡漏（交易页的“超值捡漏”打开）：按价格区间与游戏筛选的小号，购买前先看须知与实名认证；
 * 可查看购买记录。
 */
class SuperValueActivity : BmBaseActivity<ActivitySuperValueBinding>() {

    private val viewModel: SuperValueViewModel by viewModels()
    private val accountAdapter = SuperValueAccountAdapter()
    private val intervalAdapter = SuperValueConfigAdapter()

    /**
     * Registered as a property, so it exists before the activity starts, as the result API
     * requires.
     */
    private val gameSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled search, or one with no data, leaves the current filter unchanged.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val gameId = data.getIntExtra("gameId", 0)
                val gameName = data.getStringExtra("gameName")
                // A gameId of 0 or an empty name is ignored. 0 is also the value the clear button
                // uses for no game.
                if (gameId != 0 && !gameName.isNullOrEmpty()) {
                    viewModel.gameId = gameId
                    binding?.gameChoices?.text = gameName
                    binding?.gameClean?.visibility = View.VISIBLE
                    viewModel.refresh()
                }
            }
        }

    override fun getClassName(): String = getString(R.string.at_super_value)

    override fun getLayoutId(): Int = R.layout.activity_super_value

    override fun initView() {
        binding?.actionBar?.setMiddleTitle(getString(R.string.at_super_value))
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = accountAdapter
        accountAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        // Only clicks on item_purchase reach the child-click listener.
        accountAdapter.addChildClickViewIds(R.id.item_purchase)
        accountAdapter.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.item_purchase) viewModel.requestModuleUserAuthentication(this)
        }

        // Three ranges per row; for example, 7 ranges take 3 rows.
        binding?.intervalRecycler?.layoutManager = GridLayoutManager(this, 3)
        binding?.intervalRecycler?.adapter = intervalAdapter
        intervalAdapter.setOnItemClickListener { _, _, position ->
            val item = intervalAdapter.data[position]
            item.text?.let { intervalAdapter.setSelectedText(it) }
            // A missing start becomes 0 and a missing end becomes 999999900. So a range with only
            // a start of 100 filters from 100 to 999999900.
            viewModel.startAmount = item.startAmount?.toInt() ?: 0
            viewModel.endAmount = item.endAmount?.toInt() ?: 999999900
            viewModel.refresh()
        }

        binding?.refreshLayout?.setOnRefreshListener { viewModel.refresh() }
        binding?.ruleDesc?.setOnClickListener { NotesDialog(this, NotesDialog.TYPE_SUPER_VALUE).show() }
        binding?.purchaseRecord?.setOnClickListener {
            // The records open only when handleLoginExpired returns false.
            if (!SystemUserCache.handleLoginExpired()) PurchaseRecordActivity.startActivity(this)
        }
        binding?.gameChoiceLayout?.setOnClickListener {
            gameSearchLauncher.launch(Intent(this, GameSearchActivity::class.java).putExtra("formSuper", true))
        }
        binding?.gameClean?.setOnClickListener {
            // 0 clears the game filter, matching the value the search result ignores.
            viewModel.gameId = 0
            binding?.gameChoices?.text = getString(R.string.game_choice)
            binding?.gameClean?.visibility = View.GONE
            viewModel.refresh()
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    override fun observe() {
        viewModel.getSuperValueConfig().observe(this) { config ->
            config?.priceSpaces?.let { if (it.isNotEmpty()) intervalAdapter.setNewInstance(it.toMutableList()) }
            // The banner is still requested when config is null, with a null address.
            ImageLoader.displayImage(this, config?.newTopBanner, binding?.banner)
        }
        viewModel.pageData.observe(this) { list ->
            binding?.refreshLayout?.finishRefresh()
            if (viewModel.page == 1) accountAdapter.setNewInstance(list?.toMutableList()) else accountAdapter.addData(list.orEmpty())
            accountAdapter.loadMoreModule.loadMoreComplete()
        }
        viewModel.emptyEvent.observe(this) {
            binding?.refreshLayout?.finishRefresh()
            accountAdapter.setNewInstance(mutableListOf())
        }
        viewModel.noMoreEvent.observe(this) { accountAdapter.loadMoreModule.loadMoreEnd() }
        viewModel.loadMoreFailedEvent.observe(this) { accountAdapter.loadMoreModule.loadMoreFail() }
        viewModel.errorMessage.observe(this) { binding?.refreshLayout?.finishRefresh() }
        // Every authentication result shows a new dialog.
        viewModel.getAuthenticationResult().observe(this) {
            val notesDialog = NotesDialog(this, NotesDialog.TYPE_SUPER_VALUE)
            notesDialog.show()
            // Set right after show, before the user can press confirm.
            notesDialog.onConfirm = {
                GameSearchActivity.startGameSearchActivity(this, 0, getString(R.string.purchase_records))
            }
        }
    }
}
