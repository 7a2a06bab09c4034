/*
 * Binds each GameActivityBean to a data-bound item_activity_rebate row. The binding is created
 * once when the holder is made and fetched again in convert. The constructor flag is copied into
 * the binding's enabled variable on every bind.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.GameActivityBean
import app.databinding4.ItemActivityRebateBinding

class ActivityRebateAdapter(private val compact: Boolean) : BaseQuickAdapter<GameActivityBean, BaseViewHolder>(R.layout.item_activity_rebate) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemActivityRebateBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GameActivityBean) {
        DataBindingUtil.getBinding<ItemActivityRebateBinding>(holder.itemView)?.apply {
            // Every row gets the same compact flag; RebateApplyAdapter always passes false.
            this.enabled = compact
            activity = item
            executePendingBindings()
        }

    }

    fun isCompact() = compact
}
