/*
 * The treasure tab of the trading page. Its view model sends full lists, appended pages and
 * whether more pages follow, and the adapter's load-more footer is driven from those. It reloads
 * when the parent's shared view model names TAB_TREASURE, and the parent's pull is switched on
 * after data arrives and off after an error. A TreasureCloseEvent redraws one row.
 */
package app.insale.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import accounttransaction.adapter.TakeTreasureAdapter
import accounttransaction.databinding.SmallTakeTreasureListBinding
import accounttransaction.viewmodel.BmTransactionViewModel
import accounttransaction.viewmodel.TreasureListViewModel
import app.base.DataBindingConfig
import app.list.LazyInitFragment
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.eventbus.transaction.TreasureCloseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易页的“夺宝”标签：各期夺宝（进行中与已结束），可按类型筛选；新开的期数显示在提示里，点开为夺宝详情。
 */
class SmallTakeTreasureListFragment : LazyInitFragment<SmallTakeTreasureListBinding>() {

    private val listViewModel: TreasureListViewModel by viewModels()
    private val accountViewModel: BmTransactionViewModel by activityViewModels()
    /**
     * Made once per fragment instance and attached to the recycler in lazyInit.
     */
    private val adapter = TakeTreasureAdapter()

    override fun getLayoutResId(): Int = R.layout.fragment_small_take_treasure_list

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_small_take_treasure_list, listViewModel)
            .addBindingParam(BR.viewModel, listViewModel)
    }

    override fun onViewBound() {
        binding?.lifecycleOwner = viewLifecycleOwner
        // Entries that are not TakeTreasureBean are dropped. Once a full list arrives, the
        // parent's pull is enabled and new treasure is fetched for the adapter's selected ids.
        listViewModel.listData.observe(viewLifecycleOwner) { list ->
            adapter.setNewInstance(list?.filterIsInstance<TakeTreasureBean>()?.toMutableList())
            BmTransactionFragment.setRefreshEnabled(true)
            listViewModel.fetchNewTreasureData(adapter.getSelectedIds())
        }
        listViewModel.appendData.observe(viewLifecycleOwner) { list ->
            adapter.addData(list.orEmpty().filterIsInstance<TakeTreasureBean>())
        }
        // Both null and false end paging.
        listViewModel.hasMore.observe(viewLifecycleOwner) { more ->
            if (more == true) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
        }
        // The trading tab asks its page on screen to reload with the page's index.
        accountViewModel.tabToRefresh.observe(viewLifecycleOwner) {
            // Other tab indices are for the parent's other pages.
            if (it == BmTransactionFragment.TAB_TREASURE) listViewModel.refresh()
        }
        listViewModel.errorMessage.observe(viewLifecycleOwner) {
            // After an error the parent's pull is disabled and the footer shows a failed load.
            BmTransactionFragment.setRefreshEnabled(false)
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun lazyInit() {
        binding?.recycler?.layoutManager = LinearLayoutManager(context)
        binding?.recycler?.adapter = adapter
        // The listener is set before the first refresh, so the footer can ask for more once the
        // first list is shown.
        adapter.loadMoreModule.setOnLoadMoreListener { listViewModel.loadMore() }
        listViewModel.refresh()
        EventBus.getDefault().register(this)
    }

    /** 夺宝详情关闭后刷新这一期所在的行。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTreasureClosed(event: TreasureCloseEvent) {
        // A position outside the current rows is ignored.
        if (event.itemPosition in adapter.data.indices) adapter.notifyItemChanged(event.itemPosition)
    }

    override fun onDestroyView() {
        // Guarded because registration happens only in lazyInit.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
