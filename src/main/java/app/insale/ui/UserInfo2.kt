/*
 * Lists the purchase orders of one type, with PurchasedTrumpetViewModel holding that type, the
 * list and the totals. create stores the type in the arguments. lazyInit copies it, with a missing
 * value becoming 0, into the view model before the base init runs, then loads the purchase
 * statistics and registers for TransactionRefreshEvent, which refreshes the view model.
 * createAdapter chooses the row adapter from the type, and a row tap opens
 * TransactionDetailsActivity for that order. onDestroyView unregisters the fragment and cancels
 * any countdown timers an InAuditAdapter2 still holds.
 */
package app.insale.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import accounttransaction.adapter.InAuditAdapter2
import accounttransaction.adapter.InAuditTrumpetAdapter
import accounttransaction.databinding.FragmentPurchasedTrumpetBinding
import accounttransaction.viewmodel.PurchasedTrumpetViewModel
import app.base.DataBindingConfig
import app.list.BaseListFragment
import app.models.TransactionRefreshEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.accounttransaction.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * “已买到”的一页（PurchasedFragment 的两个标签）：type 0 为小号交易买到的，1 为超值捡漏买到的；
 * 上方是合计，点开为订单详情。
 */
class UserInfo2 : BaseListFragment<InAuditBean, FragmentPurchasedTrumpetBinding>() {

    companion object {
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun create(type: Int): UserInfo2 {
            val fragment = UserInfo2()
            // The type travels in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            fragment.arguments = Bundle().apply { putInt(ARG_TYPE, type) }
            return fragment
        }
    }

    private val purchasedViewModel: PurchasedTrumpetViewModel by viewModels()

    override fun getViewModel(): PurchasedTrumpetViewModel = purchasedViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_purchased_trumpet

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_purchased_trumpet, purchasedViewModel)
            .addBindingParam(BR.viewData, purchasedViewModel)
    }

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        // Only type 1 gets InAuditTrumpetAdapter. Type 0 and any other value get InAuditAdapter2.
        // The adapter therefore depends on lazyInit having set the view model's type first.
        val adapter: BaseQuickAdapter<InAuditBean, BaseViewHolder> =
            if (purchasedViewModel.type == 1) InAuditTrumpetAdapter() else InAuditAdapter2()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Every row opens with status "1" and transactionIn true. Only the order number varies
            // from row to row.
            startActivity(Intent(requireContext(), TransactionDetailsActivity::class.java)
                .putExtra("status", "1")
                .putExtra("orderNo", item.orderNo)
                .putExtra("transactionIn", true))
        }
        return adapter
    }

    override fun lazyInit() {
        // If the arguments are absent or lack the key, the type is 0.
        purchasedViewModel.type = arguments?.getInt(ARG_TYPE, 0) ?: 0
        binding?.lifecycleOwner = viewLifecycleOwner
        // The type and the binding's lifecycle owner are both in place before the base init runs.
        super.lazyInit()
        purchasedViewModel.loadAlreadyPurchasedStatistics()
        EventBus.getDefault().register(this)
    }

    /** 买到新的小号后重新加载。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionRefresh(event: TransactionRefreshEvent) {
        purchasedViewModel.refresh()
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        (adapter as? InAuditAdapter2)?.countdownTimers?.let { for (i in 0 until it.size()) it.valueAt(i)?.cancel() }
        super.onDestroyView()
    }
}
