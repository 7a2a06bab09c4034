/*
 * Lists the accounts for sale for one game in a detail tab. The game id from the arguments is
 * pushed into TrumpetListViewModel each time the base asks for the view model. The base loads
 * pages into a TransactionAdapter, and a tap opens the commodity details screen with the item's
 * ids.
 */
package app.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import accounttransaction.adapter.TransactionAdapter
import accounttransaction.viewmodel.TrumpetListViewModel
import app.databinding2.AppDetailsTransactionBinding
import app.list.BaseListFragment
import app.util.ActivityStarter
import app.util.withArgs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean

/**
 * 应用详情页 -> 交易 Tab：本游戏在售的小号商品，点开为商品详情。
 */
class AppDetailsTransactionFragment : BaseListFragment<AtHomeBean, AppDetailsTransactionBinding>() {

    private val listViewModel: TrumpetListViewModel by viewModels()

    companion object {
        fun newInstance(taurusGameId: Long): AppDetailsTransactionFragment =
            AppDetailsTransactionFragment().withArgs { putLong("taurusGameId", taurusGameId) }
    }

    override fun getViewModel(): TrumpetListViewModel {
        // 只取当前游戏的商品
        listViewModel.gameId = (arguments?.getLong("taurusGameId") ?: 0L).toInt()
        return listViewModel
    }

    override fun getLayoutResId(): Int = R.layout.fragment_app_details_transaction

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun createAdapter(): BaseQuickAdapter<AtHomeBean, BaseViewHolder> {
        val adapter = TransactionAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position -> openDetails(adapter.getItem(position)) }
        return adapter
    }

    private fun openDetails(item: AtHomeBean) {
        val bundle = Bundle()
        bundle.putInt("game_id", item.gameId)
        bundle.putString("id", item.goodsId.toString())
        // is_clinch is true when the item has a non-empty clinch time. The goods id travels as a
        // string while game_id is an Int.
        bundle.putBoolean("is_clinch", !TextUtils.isEmpty(item.clinchTime))
        ActivityStarter.startActivity(bundle, "com.torvenix.accounttransaction.ui.activity.CommodityDetailsActivity", requireContext())
    }
}
