/*
 * Shows a paged list of cash-flow entries from a PagedListVM, filtered by an integer transFlag
 * taken from the requestParams argument. createAdapter builds the adapter, stores it in
 * recordAdapter and registers this fragment as its item click listener. onItemClick then looks up
 * the tapped entry in that stored adapter. It opens BmBeanDetailsActivity with the entry as a
 * serializable extra.
 */
package ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding4.RecyclerRefreshBindingBase
import app.list.BaseListFragment
import app.util.withArgs
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.RevenueExpenditureAdapter
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.torvenix.pellanix.usercenter.ui.activity.BmBeanDetailsActivity
import usercenter.vm.PagedListVM

class EightGateCoinsDetailsFragment :
    BaseListFragment<FlowingInfo, RecyclerRefreshBindingBase>(),
    OnItemClickListener {

    private val viewModelLazy = viewModels<PagedListVM>()

    override fun getRefreshLayoutId() = R.id.refreshLayout

    override fun getRecyclerViewId() = R.id.recycler_view

    var recordAdapter: RevenueExpenditureAdapter? = null

    override fun createAdapter(): BaseQuickAdapter<FlowingInfo, BaseViewHolder>? {
        // Each call creates a new adapter and replaces the field, so clicks always read from the
        // most recently created one.
        recordAdapter = RevenueExpenditureAdapter(null)
        recordAdapter?.setOnItemClickListener(this)
        return recordAdapter
    }

    override fun afterInitViews() {
        // Falls back to 0 when there are no arguments, and getInt also returns 0 for a missing
        // key.
        getViewModel().transFlag = arguments?.getInt("requestParams") ?: 0
    }

    override fun getViewModel() = viewModelLazy.value

    override fun getLayoutResId() = R.layout.fragment_eight_gate_coins_details

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(context, BmBeanDetailsActivity::class.java)
        val bundle = Bundle()
        // The entry is read by position from the adapter's data list. If recordAdapter is still
        // null, the extra put under "flowing" is null.
        bundle.putSerializable("flowing", recordAdapter?.data?.get(position))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        /**
         * The requestParams int is read back in afterInitViews as the view model's transFlag.
         */
        fun newInstance(requestParams: Int) =
            EightGateCoinsDetailsFragment().withArgs {
                putInt("requestParams", requestParams)
            }
    }
}
