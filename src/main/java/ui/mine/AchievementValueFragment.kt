/*
 * Shows a paged list of achievement detail entries. It gives the list base class its layout,
 * refresh and recycler ids, a single adapter and a fragment-scoped IncomeRecordRequest view model.
 * The transFlag that newInstance puts in the arguments is copied into that view model by
 * afterInitViews.
 */
package ui.mine

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.databinding4.AchievementValueFragmentBinding
import app.list.BaseListFragment
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.AchievementDetailsAdapter
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity
import usercenter.vm.IncomeRecordRequest

class AchievementValueFragment:
    BaseListFragment<AchievementDetailsEntity, AchievementValueFragmentBinding>() {
    /**
     * The view model is scoped to this fragment and created lazily on the first getViewModel call.
     */
    private val viewModelLazy = viewModels<IncomeRecordRequest>()
    override fun getRefreshLayoutId() = R.id.refreshLayout
    override fun getRecyclerViewId() = R.id.recycler_view
    private val detailsAdapter = AchievementDetailsAdapter()
    override fun createAdapter(): BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder>? {
        return  detailsAdapter

    }

    override fun afterInitViews() {
        // An absent arguments bundle or missing key yields an empty transFlag.
        getViewModel().transFlag = arguments?.getString("transFlag") ?: ""
    }

    override fun getViewModel() = viewModelLazy.value

    override  fun getLayoutResId() = R.layout.fragment_achievement_value

    companion object {
        /**
         * Use this factory so the transFlag argument reaches afterInitViews.
         */
        fun newInstance(transFlag: String) = AchievementValueFragment().apply {
            arguments = Bundle().apply { putString("transFlag", transFlag) }
        }

    }
}
