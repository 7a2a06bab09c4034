/*
 * Binds paged rows of bean transactions, each showing the transaction name, the time and a signed
 * amount whose colour follows the transaction direction.
 */
package usercenter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.BamenBeanRecordInfo

class BamenBeanRecordAdapter : BaseQuickAdapter<BamenBeanRecordInfo, BaseViewHolder>(
    R.layout.recycle_item_bamen_bean
),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BamenBeanRecordInfo) {
        val transFlag = item.transFlag
        holder.setText(R.id.id_tv_item_bamenBean_name, item.transName)
        holder.setText(R.id.id_tv_item_bamenBean_datetime, item.createTime)
        // "income" gives a plus sign in the main colour and "expenditure" gives a minus sign in
        // color_F25050, so amount 3 with income shows "+3" followed by the bean unit. A null or
        // other flag leaves the spend view untouched, so a recycled row keeps its earlier text.
        if ("income" == transFlag) {
            holder.setText(R.id.id_tv_item_bamenBean_spend, "+" + item.amount+"八门豆")
            holder.setTextColor(R.id.id_tv_item_bamenBean_spend, ContextCompat.getColor(context,R.color.main_color))
        } else if ("expenditure" == transFlag) {
            holder.setText(R.id.id_tv_item_bamenBean_spend, "-" + item.amount+"八门豆")
            holder.setTextColor(R.id.id_tv_item_bamenBean_spend, ContextCompat.getColor(context,R.color.color_F25050))
        }
    }
}
