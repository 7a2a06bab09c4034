/*
 * Binds one audited purchase record per row of a load-more list. Each row shows the game icon and
 * names from the nested app info, the server and role, the recharge total, the time, a negated
 * formatted amount, and a status label whose text and color depend on goodsStatus. All of this
 * happens in convert, which runs for each row as it binds, so every view it touches has to be set
 * on each call or a recycled row keeps old values.
 */
package accounttransaction.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.util.AmountFormatter
import com.chad.library.adapter.base.module.LoadMoreModule

class InAuditTrumpetAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder> (R.layout.item_super_value_trumpet), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val itemGameIcon: BmRoundCardImageView? = holder.getViewOrNull(R.id.item_game_icon)
        // When appInfo or its app is null, the icon and both name fields are left untouched.
        item.appInfo?.app?.let {
            itemGameIcon?.setIconImage(it.icon)
            holder.setText(R.id.item_game_name, it.masterName)
            holder.setText(R.id.item_game_label, it.nameSuffix)
        }
        // A missing server falls back to the literal placeholder before the separator, while
        // roleName goes into the template as is, so a null role prints as null.
        holder.setText(
            R.id.item_game_server,
            "${item.gameServiceInfo ?: "无"}、${item.roleName}"
        )
        holder.setText(R.id.item_game_recharge_amount, "${item.totalRecharge}元")
        holder.setText(R.id.item_purchase_time, item.createTime)
        holder.setText(R.id.item_price_number, "-${AmountFormatter.centsToYuanTwoDecimals(item.amount)}")

        // Statuses 3, 6 and 7 each get their own label and color; any other value, such as 0, gets
        // the same success label and green as 3.
        when(item.goodsStatus){
            3 ->{
                // 交易成功
                holder.setText(R.id.item_purchase_state, "交易成功")
                holder.setTextColor(R.id.item_purchase_state,ContextCompat.getColor(context, R.color.color_22A658))
            }
            6 -> {
                holder.setText(R.id.item_purchase_state, "待确认收货")
                holder.setTextColor(R.id.item_purchase_state,ContextCompat.getColor(context, R.color.color_FF9800))
            }
            7 -> {
                holder.setText(R.id.item_purchase_state, "交易失败")
                holder.setTextColor(R.id.item_purchase_state,ContextCompat.getColor(context, R.color.color_FF3B30))
            }else -> {
                holder.setText(R.id.item_purchase_state, "交易成功")
                holder.setTextColor(R.id.item_purchase_state,ContextCompat.getColor(context, R.color.color_22A658))
            }
        }

        // 如果是item的最后一个，则隐藏掉底部间隔View
        if(getItemPosition(item) == data.size - 1){
            holder.setGone(R.id.line, true)
        }else holder.setGone(R.id.line, false)
    }
}
