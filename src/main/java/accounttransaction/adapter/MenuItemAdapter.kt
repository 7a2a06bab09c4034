/*
 * Binds each menu entry to a popup row, taking the label, label colour and icon straight from the
 * bean with no defaults or null handling.
 */
package accounttransaction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.MenuItem
import com.torvenix.pellanix.accounttransaction.R

class MenuItemAdapter: BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.recycle_item_menu_pop_img_text){
    override fun convert(holder: BaseViewHolder, bean: MenuItem) {
        holder.run {
            setText(R.id.tv_pop_text,bean.name)
            setTextColor(R.id.tv_pop_text,bean.textColor)
            setImageResource(R.id.iv_pop_icon,bean.imgId)
        }
    }
}
