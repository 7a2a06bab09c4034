/*
 * Binds payment accounts into selectable rows, ticking the checkbox of the row whose id matches
 * the account given to the constructor.
 */
package usercenter.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.withdrawal.PaymentAccountEntity

/**
 * @ClassName ReceivingAccountAdapter
 */
class ReceivingAccountAdapter(val account: PaymentAccountEntity?,list: MutableList<PaymentAccountEntity>?) : BaseQuickAdapter<PaymentAccountEntity, BaseViewHolder>(R.layout.item_receiving_account, list){

    override fun convert(holder: BaseViewHolder, item: PaymentAccountEntity) {
        // Only alipay sets a type label. Other modes clear the label.
        if (item.paymentMode =="alipay"){
            holder.setText(R.id.tv_account_type,"支付宝账户")
        } else {
            holder.setText(R.id.tv_account_type,"")
        }
        holder.setText(R.id.tv_alipay_account,item.account)

        // getViewOrNull skips layouts without cb_report. A null account leaves every box
        // unchecked, and rows match by id, not by reference.
        holder.getViewOrNull<AppCompatCheckBox>(R.id.cb_report)?.apply {
            isChecked = account?.let {
                item.id == it.id
            } ?: false
        }



    }
}
