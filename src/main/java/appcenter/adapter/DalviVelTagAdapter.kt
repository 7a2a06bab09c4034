/*
 * Shows each AppInfoEntity as one row in a paged list. The row's app info view is bound with the
 * whole item, and a separate tag image shows the item's icon URL, or is hidden when there is none.
 * A click listener built from the item and this adapter handles taps. LoadMoreModule lets the list
 * add more pages.
 */
package appcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import app.util.ImageLoader

/**
 * 1元专区-游戏
 */
class DalviVelTagAdapter(data: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_one_yuan_tag, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.getView<BmAppInfoItemView>(R.id.item_app_info).bindAppInfo(item)
        // Visibility is set back to visible on every bind because rows are recycled, so a row
        // hidden for an item without an icon would otherwise stay hidden.
        holder.setVisible(R.id.iv_ic_one_yuan_tag,true)
        if (!item.icon.isNullOrEmpty()) {
            ImageLoader.displayImageCenterCrop(
                context,
                item.icon,
                holder.getView(R.id.iv_ic_one_yuan_tag)
            )
        } else {
            holder.setVisible(R.id.iv_ic_one_yuan_tag, false)
        }
        // A new listener is set on each bind, so a reused row never keeps the previous item's
        // listener.
        holder.itemView.setOnClickListener(ItemClickListener(item,this))
    }

}
