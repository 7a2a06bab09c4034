/*
 * Shows each voucher transaction as a row with its name, time and signed amount.
 */
package usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.UseVoucherBean

class UseVoucherAdapter : BaseQuickAdapter<UseVoucherBean, BaseViewHolder> {

    /**
     * A non-null list is copied into a new mutable list.
     */
    constructor(data: List<UseVoucherBean>?) : super(
        R.layout.item_voucher_use_details,
        data?.toMutableList()
    )

    override fun convert(holder: BaseViewHolder, item: UseVoucherBean) {
        // Only "expenditure" gets a minus sign; any other flag, null included, gets a plus. For
        // example, transAmountStr "5" with "expenditure" shows "-5".
        holder.setText(R.id.game_name, item.transName).setText(R.id.game_time, item.createTime)
                .setText(
                    R.id.game_price,
                    if ("expenditure" == item.transFlag) "-" + item.transAmountStr else "+" + item.transAmountStr
                )
    }
}
