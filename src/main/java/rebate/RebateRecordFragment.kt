/*
 * Lists the user's rebate applications through the shared list fragment base, which takes its
 * layout, list and refresh view ids, view model and adapter from the overrides here. Taps on an
 * item's apply button or reward-details link are routed by view id and then by record state.
 * Reward details are requested through the view model and shown in a dialog by the observer
 * registered in onViewBound.
 */
package rebate

import android.content.Intent
import androidx.fragment.app.viewModels
import app.adapter.RebateApplyRecordAdapter
import app.databinding4.RebateApplyRecordBinding
import app.dialog3.RewardDetailsDialog
import app.invite.RebateApplyRecordViewModel
import app.list.BaseListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity

/**
 * 申请记录：the rebate page's second tab, the user's applications page by page. A rejected one is
 * applied for again on the form, an issued one shows its gift codes, an activity's reward details
 * open in a dialog.
 */
class RebateRecordFragment : BaseListFragment<RebateApplyRecordNewBean, RebateApplyRecordBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the list, the bound layout and the
     * reward-details observer all share one instance.
     */
    private val recordViewModel: RebateApplyRecordViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_rebate_apply_record

    override fun getRecyclerViewId() = R.id.recycler_view

    override fun getRefreshLayoutId() = R.id.refresh_layout

    override fun getViewModel() = recordViewModel

    override fun createAdapter(): BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder> =
        RebateApplyRecordAdapter().apply {
            // Child clicks are delivered only for the views registered here, so other views in an
            // item fire no child click.
            addChildClickViewIds(R.id.bt_apply, R.id.tv_reward_details)
            setOnItemChildClickListener { _, view, position ->
                val record = getItem(position)
                // The details link is tested first, whatever the state. The apply button then acts
                // by state: a rejected record reopens the submit form with its id, an issued one
                // opens the gift codes, and any other state does nothing.
                when {
                    view.id == R.id.tv_reward_details -> recordViewModel.loadRewardDetails(record.id)
                    record.applicationState == RebateApplyRecordAdapter.STATE_REJECTED ->
                        startActivity(Intent(context, RebateApplySubmitActivity::class.java)
                            .putExtra("rebateApplicationId", record.id))
                    record.applicationState == RebateApplyRecordAdapter.STATE_ISSUED -> recordViewModel.openGiftCodeActivity(view)
                }
            }
        }

    override fun onViewBound() {
        super.onViewBound()
        binding?.viewModel = recordViewModel
        // Observed with the fragment as owner. A null or empty result shows no dialog, and a value
        // that arrives while the fragment has no context is dropped.
        recordViewModel.rewardDetails.observe(this) { details ->
            val context = context ?: return@observe
            if (!details.isNullOrEmpty()) RewardDetailsDialog.create(context, true, details).show()
        }
    }
}
