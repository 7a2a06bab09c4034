/*
 * Binds BillBean rows of a load-more bill list into four text fields, each left blank when its
 * source value is empty.
 */
package appcenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.R.id
import com.torvenix.pellanix.appcenter.data.bean.BillBean

class BillAdapter(list: MutableList<BillBean>?): BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_mybill, list),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BillBean) {
        holder.setText(id.txt_mybill_title,if (TextUtils.isEmpty(item.transName ))"" else item.transName )
        // Order number and time get their resource prefix only when present, so an empty value
        // leaves the field blank rather than showing a bare label.
        holder.setText(id.txt_mybill_number,  if (TextUtils.isEmpty(item.orderNo )) "" else context.getString(R.string.order_number) + item.orderNo)
        holder.setText(id.txt_mybill_time,if (TextUtils.isEmpty(item.createTime )) ""else context.getString(R.string.transaction_data) + item.createTime)
        // A non-empty amount is always shown with a leading minus, e.g. transAmountStr 12.00
        // displays as -12.00.
        holder.setText(id.txt_mybill_money,  if (!TextUtils.isEmpty(item.transAmountStr)) "-" + item.transAmountStr else "")
    }
}
