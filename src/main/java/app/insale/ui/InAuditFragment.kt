/*
 * Lists the user's sale applications under review, with loading and paging from BaseListFragment
 * and its view model. A tap opens the application's detail page with status "3" and the row's id
 * as a string. A TransactionAppliedEvent posted while the view exists reloads the list through
 * refreshData. Registration happens in lazyInit and is undone in onDestroyView.
 */
package app.insale.ui

import android.content.Intent
import androidx.fragment.app.viewModels
import accounttransaction.adapter.InAuditSaleAdapter
import accounttransaction.databinding.FragmentInAuditBinding
import accounttransaction.viewmodel.InAuditViewModel
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.pellanix.accounttransaction.R
import event.TransactionAppliedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易记录的“审核中”：提交的出售申请；点开为申请详情。
 */
class InAuditFragment : BaseListFragment<InAuditBean, FragmentInAuditBinding>() {

    private val auditViewModel: InAuditViewModel by viewModels()

    override fun getViewModel(): InAuditViewModel = auditViewModel

    override fun getLayoutResId(): Int = R.layout.fragment_in_audit

    override fun getRecyclerViewId(): Int = R.id.recyclerView

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        val adapter = InAuditSaleAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            startActivity(Intent(requireContext(), TransactionDetailsActivity::class.java)
                .putExtra("status", "3")
                .putExtra("id", item.id.toString())
                .putExtra("transactionIn", true))
        }
        return adapter
    }

    override fun lazyInit() {
        super.lazyInit()
        // Registered after super.lazyInit, so the list is set up before any event can reload it.
        EventBus.getDefault().register(this)
    }

    /** 提交新的申请后重新加载。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplied(event: TransactionAppliedEvent) {
        refreshData()
    }

    override fun onDestroyView() {
        // Guarded because lazyInit, and with it the registration, may never have run.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
