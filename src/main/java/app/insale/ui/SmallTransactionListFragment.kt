/*
 * Shows a list of goods for sale or recently sold, bound to TrumpetListViewModel through the hooks
 * that BaseListFragment calls. A tap on a row, or on any child view the adapter reports, opens
 * CommodityDetailsActivity for that goods. Once the view is bound, the fragment watches the view
 * model's sort id to show the sort dialog, and its page data to re-enable the trading tab's
 * refresh. EventBus registration begins in lazyInit and ends in onDestroyView. While registered, a
 * RefreshEvent reloads the list, and a NamedItem sets the game filter on the view model and then
 * reloads.
 */
package app.insale.ui

import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.viewModels
import accounttransaction.adapter.TransactionAdapter
import accounttransaction.databinding.FragmentSmallTransactionListBinding
import accounttransaction.viewmodel.TrumpetListViewModel
import app.base.DataBindingConfig
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event.RefreshEvent
import app.models.NamedItem

/**
 * 交易页的“交易”标签：最新出售 / 最新成交的商品，可按游戏筛选与排序；点开为商品详情。
 */
class SmallTransactionListFragment :
    BaseListFragment<AtHomeBean, FragmentSmallTransactionListBinding>() {

    private val listViewModel: TrumpetListViewModel by viewModels()

    override fun getViewModel(): TrumpetListViewModel = listViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_small_transaction_list

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_small_transaction_list, listViewModel)
            .addBindingParam(BR.viewModel, listViewModel)
    }

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    // The list sits in the trading tab, whose own refresh layout does the pull to refresh.
    override fun getRefreshLayoutId(): Int = 0

    override fun createAdapter(): BaseQuickAdapter<AtHomeBean, BaseViewHolder> {
        val adapter = TransactionAdapter(ArrayList())
        // Both listeners open the same details, so a tap on a child view acts the same as a tap on
        // its row.
        adapter.setOnItemChildClickListener { _, _, position -> openDetails(adapter.getItem(position)) }
        adapter.setOnItemClickListener { _, _, position -> openDetails(adapter.getItem(position)) }
        return adapter
    }

    private fun openDetails(item: AtHomeBean) {
        val intent = Intent(requireContext(), CommodityDetailsActivity::class.java)
        intent.putExtra("game_id", item.gameId)
        // The goods id is sent as a string, while the game id keeps its own type.
        intent.putExtra("id", item.goodsId.toString())
        // TextUtils treats both null and "" as empty, so a goods with no clinch time opens with
        // is_clinch false.
        intent.putExtra("is_clinch", !TextUtils.isEmpty(item.clinchTime))
        startActivity(intent)
    }

    override fun onViewBound() {
        super.onViewBound()
        // Without a lifecycle owner, the LiveData bound in the layout would not push its updates
        // into the views.
        binding?.lifecycleOwner = viewLifecycleOwner
        // The sort chooser opens on the sort in use and applies the one picked.
        listViewModel.sortId.observe(viewLifecycleOwner) { sortId ->
            val dialog = SortDialogFragment.newInstance(sortId ?: SortDialogFragment.SORT_DEFAULT)
            dialog.setOnItemClickListener { type -> listViewModel.onSortSelected(type) }
            dialog.show(childFragmentManager, "sort")
        }
        listViewModel.pageData.observe(viewLifecycleOwner) {
            // Every page result the view model posts turns the parent tab's refresh back on. This
            // happens whether the result has rows or not.
            BmTransactionFragment.setRefreshEnabled(true)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        // The fragment is registered only after lazyInit, so refresh and game events reach it only
        // once lazy init has run.
        EventBus.getDefault().register(this)
    }

    /** 交易页下拉刷新时重新加载。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        refreshData()
    }

    /** 游戏筛选页选中的游戏：按它筛选交易列表。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameChosen(game: NamedItem) {
        // The game id is set before refreshData so that the reload filters by it. gameName and
        // isFilter only drive the bound filter views.
        listViewModel.gameId = game.id
        listViewModel.gameName.value = game.name
        listViewModel.isFilter.value = true
        refreshData()
    }

    override fun onDestroyView() {
        // The view can be destroyed without lazyInit ever having run, so unregistering is done
        // only when the fragment is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
}
