/*
 * Shows upgrade rewards in data-bound cells: the binding is attached once when a holder is made,
 * then each convert finds it on the item view, sets the award and applies it at once; the list
 * given to the constructor may be null.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import app.binding.VipUpgradeRewardItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.bean.AwardBean
import com.torvenix.zhekougame.R

/** The rewards of a VIP upgrade, one bound reward cell each. */
class PrivilegeAdapter(data: MutableList<AwardBean>?) :
    BaseQuickAdapter<AwardBean, BaseViewHolder>(R.layout.item_vip_upgrade_reward, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<VipUpgradeRewardItemBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: AwardBean) {
        // A view with no binding attached leaves the cell untouched rather than failing.
        DataBindingUtil.getBinding<VipUpgradeRewardItemBinding>(holder.itemView)?.let {
            it.setAward(item)
            it.executePendingBindings()
        }
    }
}
