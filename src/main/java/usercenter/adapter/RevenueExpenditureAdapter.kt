/*
 * Binds cash-flow entries into revenue/expenditure rows with load-more support. transFlag picks
 * the sign and colour of the amount, while the type, time and divider are filled the same way in
 * every branch.
 */
package usercenter.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.FlowingInfo
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * @ClassName RevenueExpenditureAdapter
 */
class RevenueExpenditureAdapter(data: MutableList<FlowingInfo>?) : BaseQuickAdapter<FlowingInfo, BaseViewHolder>(R.layout.item_revenue_expenditure_activity,data), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: FlowingInfo) {
        //设置颜色和加减


        when(item.transFlag){
            // Flags 1 and 3 get a "+" prefix in main_color, and flag 2 gets "-" in color_323232.
            1,3->{
                holder.setText(R.id.tv_consumption_money,"+"+item.transAmountStr)
                holder.setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(context,R.color.main_color))
                // A null or empty transName or createTime is set as "".
                holder.setText(R.id.tv_consumption_type,item.transName.let { if (TextUtils.isEmpty(it)) ""  else it })
                holder.setText(R.id.tv_consumption_time,item.createTime.let { if (!TextUtils.isEmpty(item.createTime)) item.createTime else "" })
                // getItemPosition finds this item's index in data, and the divider is hidden only
                // for the last index. For example, with 5 items only index 4 hides view_line.
                holder.setGone(R.id.view_line, getItemPosition(item) == data.size - 1 )
            }
            2->{
                holder.setText(R.id.tv_consumption_money,"-"+item.transAmountStr)
                holder.setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(context,R.color.color_323232))
                holder.setText(R.id.tv_consumption_type,item.transName.let { if (TextUtils.isEmpty(it)) ""  else it })
                holder.setText(R.id.tv_consumption_time,item.createTime.let { if (!TextUtils.isEmpty(item.createTime)) item.createTime else "" })
                holder.setGone(R.id.view_line, getItemPosition(item) == data.size - 1 )
            }
            else->{
                // Other flags show the amount without a sign, in the dark grey.
                holder.setText(R.id.tv_consumption_money,""+item.transAmountStr)
                holder.setTextColor(R.id.tv_consumption_money, ContextCompat.getColor(context,R.color.color_323232))
                holder.setText(R.id.tv_consumption_type,item.transName.let { if (TextUtils.isEmpty(it)) ""  else it })
                holder.setText(R.id.tv_consumption_time,item.createTime.let { if (!TextUtils.isEmpty(item.createTime)) item.createTime else "" })
                holder.setGone(R.id.view_line, getItemPosition(item) == data.size - 1 )
            }
        }


    }


}
