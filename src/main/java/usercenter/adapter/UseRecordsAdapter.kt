/*
 * Fills one bill row per UseRecordsBean in a list that supports load-more, showing title, order
 * number, trade date and amount. Each text is blank when its source field is empty.
 */
package usercenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.UseRecordsBean

/**
 * toMutableList gives the adapter its own list, so later changes to the caller's list are not
 * seen.
 */
class UseRecordsAdapter(data: List<UseRecordsBean>?) : BaseQuickAdapter<UseRecordsBean, BaseViewHolder>(R.layout.item_bm_mybill, data?.toMutableList()),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UseRecordsBean) {
        holder.setText(R.id.txt_mybill_title, if (TextUtils.isEmpty(item.transName)) "" else item.transName)
        // The label prefix is added only for a non-empty transNo, so an empty number shows a blank
        // line instead of a bare label.
        holder.setText(R.id.txt_mybill_number, if (TextUtils.isEmpty(item.transNo)) "" else "订单编号：" + item.transNo)
        holder.setText(R.id.txt_mybill_time, if (TextUtils.isEmpty(item.createTime)) "" else "交易日期：" + item.createTime)
        holder.setText(R.id.txt_mybill_money, if (!TextUtils.isEmpty(item.transAmountNewStr)) item.transAmountNewStr else "")
    }
}
