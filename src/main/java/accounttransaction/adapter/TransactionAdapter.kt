/*
 * Binds trade listings in a load-more list that may have headers. Each row shows game name, title,
 * a recommendation label, a struck-through cumulative recharge, a price with a shelf or deal time,
 * a thumbnail and a divider. Which price and time appear depends on whether clinchTime is set. The
 * status label appears only for the current user's own items.
 */
package accounttransaction.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download3.SystemUserCache
import app.util.AmountFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.AtHomeBean
import com.chad.library.adapter.base.module.LoadMoreModule

class TransactionAdapter(data: MutableList<AtHomeBean>?) :
    BaseQuickAdapter<AtHomeBean, BaseViewHolder>(R.layout.adapter_transaction, data),
    LoadMoreModule {

    init {
        // Registering in init wires ll_content clicks on every holder, so they reach the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.ll_content)
    }
    override fun convert(holder: BaseViewHolder, item: AtHomeBean) {
        holder.setText(R.id.tv_game_name, item.gameName)
            .setText(R.id.tv_introduction, item.tradeTitle)
        val tvStatus = holder.getViewOrNull<TextView>(R.id.tv_score)
        if (null != tvStatus) {
            // A recommendDesc that is empty or equals the no_recommended text takes the off
            // branch. Both branches use the same grey text color and differ only in text and icon.
            if (TextUtils.isEmpty(item.recommendDesc) || context.getString(R.string.no_recommended).equals(item.recommendDesc)) {
                tvStatus.text = context.getString(R.string.no_recommended)
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_off, 0, 0, 0)
            } else {
                tvStatus.text = item.recommendDesc
                tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recommend_on,0,0,0)
            }
        }
        val tvCumulative = holder.getViewOrNull<TextView>(R.id.tv_cumulative)
        if (null != tvCumulative){
            // Adding the strike-through flag keeps the flags already on the paint, such as
            // anti-aliasing. It strikes through the cumulative
            // recharge text.
            tvCumulative.paint.flags = tvCumulative.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // totalRecharge is appended to the bamenbi string without formatting; for example, 500
            // becomes "500" followed by that text.
            tvCumulative.text = item.totalRecharge.toString() + context.getString(R.string.bamenbi)
            // Price and time are set only inside this block, so a layout without tv_cumulative
            // leaves them unset. With no clinchTime the row shows price and shelvesTime; otherwise
            // it shows amount and the transaction_time prefix followed by clinchTime.
            if (TextUtils.isEmpty(item.clinchTime)){
                holder.setText(R.id.price_number,AmountFormatter.centsToYuanTwoDecimals(item.price))
                    .setText(R.id.showtime,item.shelvesTime)
            }else{
                holder.setText(R.id.price_number,AmountFormatter.centsToYuanTwoDecimals(item.amount))
                    .setText(R.id.showtime,context.getString(R.string.transaction_time)+item.clinchTime)
            }
        }
        // The status label is shown only when the current user owns the item; with no cached user
        // the ids differ, unless item.userId is also 0 (absent).
        holder.setGone(R.id.tv_transaction_status,!(SystemUserCache.cache?.userId == item.userId))
        ImageLoader.displayImageCropped(
            context,
            item.thumbnail,
            holder.getViewOrNull<ImageView>(R.id.transaction_img),
            R.drawable.default_transaction_pic
        )
        // bindingAdapterPosition compared with the last data row hides the divider under the last row
        // only.
        if (holder.bindingAdapterPosition == headerLayoutCount + data.size - 1){
            holder.setGone(R.id.line,true)
        }else{
            holder.setGone(R.id.line,false)
        }
    }
}
