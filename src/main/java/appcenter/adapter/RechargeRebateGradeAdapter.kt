/*
 * Binds each rebate grade to a data-binding row layout.
 */
package appcenter.adapter

import androidx.databinding.DataBindingUtil
import app.databinding2.RechargeRebateGradeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.RechargeRebateGradeEntity

/** The recharge rebate's grades, one row each, as the rebate details dialog lists them. */
class RechargeRebateGradeAdapter(data: List<RechargeRebateGradeEntity>?) :
    BaseQuickAdapter<RechargeRebateGradeEntity, BaseViewHolder>(R.layout.item_recharge_rebate, data?.toMutableList()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding is attached once, when the holder is created, so convert only looks it up.
        // If none is attached, getBinding gives null and the row keeps its old content.
        DataBindingUtil.bind<RechargeRebateGradeBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: RechargeRebateGradeEntity) {
        DataBindingUtil.getBinding<RechargeRebateGradeBinding>(holder.itemView)?.apply {
            rechargeRebate = item
            // Applies the new item at once rather than on the next frame, so a recycled row
            // doesn't briefly show the previous grade.
            executePendingBindings()
        }
    }
}
