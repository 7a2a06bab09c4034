/*
 * Binds each payment account entry to one row of the account-management list, showing the mode
 * label, the holder's real name and the account string.
 */
package usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity

class PaymentAccountAdapter : BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder> {

    constructor() : super(R.layout.item_withdrawal_account_manage)

    override fun convert(holder: BaseViewHolder, item: PaymentAccountEntity) {
        // tv_alipay shows 支付宝 for alipay and is cleared for other modes.
        if ("alipay" == item.paymentMode) {
            holder.setText(R.id.tv_alipay, "支付宝")
        } else {
            // Clearing matters because a recycled holder may come from an alipay row and would
            // otherwise keep that label.
            holder.setText(R.id.tv_alipay, "")
        }
        holder.setText(R.id.tv_user_name, item.realName)
            .setText(R.id.tv_alipay_account, item.account)
    }
}
