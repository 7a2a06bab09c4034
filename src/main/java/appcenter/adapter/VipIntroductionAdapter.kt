/*
 * Binds each VipIntroductionTextVo to its row through data binding. The binding is created once
 * per view holder in onItemViewHolderCreated and then looked up again from itemView on every
 * convert.
 */
package appcenter.adapter

import androidx.databinding.DataBindingUtil
import app.databinding2.VipIntroductionItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo

class VipIntroductionAdapter(allItems: MutableList<VipIntroductionTextVo>?) : BaseQuickAdapter<VipIntroductionTextVo, BaseViewHolder>(
    R.layout.item_vip_introduction, allItems) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<VipIntroductionItemBinding>(viewHolder.itemView)
    }
    override fun convert(holder: BaseViewHolder, item: VipIntroductionTextVo) {

        val binding = DataBindingUtil.getBinding<VipIntroductionItemBinding>(
            holder.itemView) as VipIntroductionItemBinding?

        binding?.run {
            vipIntroduction = item
            // executePendingBindings applies the new vipIntroduction value immediately instead of
            // waiting for the next scheduled rebind.
            executePendingBindings()
        }
    }
}
