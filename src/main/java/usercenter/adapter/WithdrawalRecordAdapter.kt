/*
 * Binds each withdrawal record into a row of a load-more list. The row shows the account label,
 * the requested platform-coin amount, the formatted status, the paid amount, the fee rate and the
 * application time. The audit fields decide whether the marker, cancel button and failure reason
 * appear.
 */
package usercenter.adapter

import accounttransaction.treasure.TextFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity

class WithdrawalRecordAdapter: BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder>(R.layout.item_withdrawal_records) ,
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithdrawalRecordEntity) {
        // Non-alipay rows clear tv_alipay_account, so a recycled view does not show a
        // previous account.
        if ("alipay" ==item.paymentMode){
            // For an account "abc", this shows 支付宝(abc).
            holder.setText(R.id.tv_alipay_account, "支付宝(" + item.account + ")")
        } else {
            holder.setText(R.id.tv_alipay_account, "")
        }
        holder.setText(R.id.tv_withdrawal_bmb_number, "申请提现平台币：" + item.applicationAmountStr)
                .setText(R.id.tv_withdrawal_status, TextFormatter.format(item.stateStr))
                .setGone(R.id.view_withdrawal,item.auditReadState == 1)
                .setText(R.id.tv_withdrawal_amount, "提现金额：" + item.realAmountStr + "元")
                .setText(R.id.tv_commission, "手续费：" + item.serviceChargeRate + "%")
                .setText(R.id.tv_withdrawal_application_time, item.createTime)
                .setGone(R.id.tv_cancel_withdrawal_application,item.auditState != 1)
                .setText(R.id.tv_reason_for_failure,item.auditReason).setGone(R.id.tv_reason_for_failure,item.auditState != 3)
    }
}
