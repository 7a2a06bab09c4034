/*
 * Shows the seller's sold orders in a list whose loading, paging and refresh come from
 * BaseListFragment, fed by the view model this class returns, plus statistics that the same view
 * model loads once lazy initialization has run. A tap on an order whose sellerReadStatus is 0
 * first sends its order number to the view model and then opens the order's detail page. The
 * adapter's countdown timers are cancelled when the view is destroyed.
 */
package app.insale.ui

import android.content.Intent
import androidx.fragment.app.viewModels
import accounttransaction.adapter.AlreadySoldAdapter
import accounttransaction.databinding.AlreadySoldBinding
import accounttransaction.viewmodel.AlreadySoldViewModel
import app.base.DataBindingConfig
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R

/**
 * 交易记录的“已出售”：卖出的订单与合计（小号数、收入）；点开为订单详情，未读的订单点开后记为已读。
 */
class AlreadySoldFragment : BaseListFragment<InAuditBean, AlreadySoldBinding>() {

    /**
     * One instance is handed to both the base list and the layout binding, so the list and the
     * layout read the same state.
     */
    private val soldViewModel: AlreadySoldViewModel by viewModels()

    override fun getViewModel(): AlreadySoldViewModel = soldViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_already_sold

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_already_sold, soldViewModel)
            .addBindingParam(BR.viewModel, soldViewModel)
    }

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        val adapter = AlreadySoldAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only unread orders are reported. A null orderNo is sent as an empty string rather
            // than being skipped.
            if (item.sellerReadStatus == 0) {
                soldViewModel.loadOrdersSeller(mapOf("orderNo" to (item.orderNo ?: "")))
            }
            // Every order in this list opens with status "4" and transactionIn true, whatever its
            // read state.
            startActivity(Intent(requireContext(), TransactionDetailsActivity::class.java)
                .putExtra("status", "4")
                .putExtra("orderNo", item.orderNo)
                .putExtra("transactionIn", true))
        }
        return adapter
    }

    override fun lazyInit() {
        // Set before super.lazyInit so that LiveData used in the layout's binding expressions
        // starts updating before the list loads.
        binding?.lifecycleOwner = viewLifecycleOwner
        super.lazyInit()
        soldViewModel.loadStatistics()
    }

    /**
     * The timers are cancelled before the view goes. The safe cast yields null for any other
     * adapter type, and null timer entries are skipped.
     */
    override fun onDestroyView() {
        (adapter as? AlreadySoldAdapter)?.getCountDownTimers()?.let { for (i in 0 until it.size()) it.valueAt(i)?.cancel() }
        super.onDestroyView()
    }
}
