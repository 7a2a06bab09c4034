/*
 * Binds each goods item to its cell through data binding: onItemViewHolderCreated attaches the
 * binding once per holder, and convert looks that same binding up on the item view to set the
 * award.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import app.binding.VipCustomerServiceItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.bean.AwardBean
import com.torvenix.zhekougame.R

/** The goods of the VIP customer service channel, one bound cell each. */
class GoodsAdapter : BaseQuickAdapter<AwardBean, BaseViewHolder>(R.layout.adapter_new_vip_customer_service) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<VipCustomerServiceItemBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: AwardBean) {
        DataBindingUtil.getBinding<VipCustomerServiceItemBinding>(holder.itemView)?.let {
            it.setAward(item)
            // Applies the award now rather than on the next frame, so a recycled cell does not
            // keep its old item's values meanwhile.
            it.executePendingBindings()
        }
    }
}
