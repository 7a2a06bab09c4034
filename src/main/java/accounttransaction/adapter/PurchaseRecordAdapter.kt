/*
 * Binds purchase-history rows with the game icon and name from the nested appInfo.app, server
 * info, time, price with a minus sign, and a colored status label. Status 6 shows orange pending
 * receipt, 7 shows red failure, and 3 or any other value shows green success.
 */
package accounttransaction.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

class PurchaseRecordAdapter :
    BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder>(R.layout.item_purchase_record),
    LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SuperValueAccountBean) {
        val gameIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon)
        // When appInfo or app is null, neither icon nor name is set on this bind.
        item.appInfo?.app?.apply {
            gameIcon?.setIconImage(icon)
            holder.setText(R.id.item_game_name, name)
        }
        // gameServiceInfo is placed after a fixed label through string interpolation, so a null
        // value appears as the text "null".
        holder.setText(R.id.item_game_server, "角色区服：${item.gameServiceInfo}")
        holder.setText(R.id.item_purchase_time, item.createTime)
        holder.setText(R.id.item_price_number, "-${item.priceStr}")
        // The else branch uses the same text and color as 3, so unknown statuses read as success.
        when(item.status){
            3 -> {
                holder.setText(R.id.item_purchase_state, "交易成功")
                holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context,
                    R.color.color_22A658
                ))
            }
            //待收货
            6 -> {
                holder.setText(R.id.item_purchase_state, "待确认收货")
                holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context,
                    R.color.color_FF9800
                ))
            }
            7 -> {
                holder.setText(R.id.item_purchase_state, "交易失败")
                holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context,
                    R.color.color_FF3B30
                ))
            }
            else -> {
                holder.setText(R.id.item_purchase_state, "交易成功")
                holder.setTextColor(R.id.item_purchase_state, ContextCompat.getColor(context,
                    R.color.color_22A658
                ))
            }
        }
        // Hides the divider only on the last row.
        holder.setGone(R.id.line, getItemPosition(item) == data.size -1)
    }
}
