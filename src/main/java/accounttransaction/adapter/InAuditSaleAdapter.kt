/*
 * Binds each listing record into a row of the recycle_item_in_sale layout, showing its status,
 * time, title, game, price and thumbnail. Each bind first resets the views that a recycled row may
 * have changed. The auditStatus branch then colours the status and shows or hides the re-edit
 * button, the reason text and the button bar. A final step decides whether the divider is shown.
 */
package accounttransaction.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R
import app.util.AmountFormatter
import app.util.ImageLoader

class InAuditSaleAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_in_sale),
    LoadMoreModule {
     override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val tvState = holder.getViewOrNull<TextView>(R.id.tv_order_status)
        val btReEdit = holder.getViewOrNull<TextView>(R.id.tv_re_edit)
        val btTvIntroduction = holder.getViewOrNull<TextView>(R.id.tv_official_introduction)
        tvState?.text = item.auditStatusName
        holder.setText(R.id.showtime, item.createTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        holder.setText(R.id.price_number, AmountFormatter.centsToYuanTwoDecimals(item.price))
        // The view is cast to ImageView with no null check, so the layout must contain
        // transaction_img.
        ImageLoader.displayImageUrlSized(
            context,
            item.thumbnail,
            holder.getViewOrNull<View>(R.id.transaction_img) as ImageView, 5, R.drawable.default_transaction_pic
        )
        // These defaults are set on every bind because a recycled holder may still have the hidden
        // bar, visible reason or re-edit state of a closed or rejected row.
        holder.getViewOrNull<View>(R.id.linear_btnState)?.visibility = View.VISIBLE
        holder.getViewOrNull<View>(R.id.line)?.visibility = View.VISIBLE
        btTvIntroduction?.visibility = View.GONE
        holder.setGone(R.id.tv_close_bargaining, true)


        when (item.auditStatus) {
            0 -> {
                tvState?.setTextColor(ContextCompat.getColor(context, R.color.color_AB47BC))
                btReEdit?.visibility = View.GONE
            }

            1 -> {
                tvState?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                btReEdit?.visibility = View.GONE
            }

            2 -> {
                tvState?.setTextColor(ContextCompat.getColor(context, R.color.color_22A658))
                btReEdit?.visibility = View.GONE
            }

            3 -> { //审核驳回
                tvState?.setTextColor(ContextCompat.getColor(context, R.color.color_E63946))
                // Only a rejected record offers re-editing, and it puts auditReason into the
                // introduction view that was hidden above.
                btReEdit?.text = context.resources.getString(R.string.re_edit)
                btReEdit?.visibility = View.VISIBLE
                btTvIntroduction?.text = item.auditReason
                btTvIntroduction?.visibility = View.VISIBLE
            }

            4, 5 -> { //已关闭
                // Replaces the auditStatusName set earlier with a fixed closed label for both
                // statuses 4 and 5.
                tvState?.text = context.getString(R.string.closed)
                tvState?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                holder.getViewOrNull<View>(R.id.linear_btnState)?.visibility = View.GONE
                holder.getViewOrNull<View>(R.id.line)?.visibility = View.GONE
            }
        }
        // The divider is also hidden on the last row; getItemPosition searches by item, so a
        // duplicate item returns the first match's position.
        val lastItem = data.size - 1
        // Overrides the earlier divider visibility. With three rows, position 2 loses its line,
        // and so does a closed row at any position.
        holder.setGone(
            R.id.line,
            getItemPosition(item) == lastItem || item.auditStatus == 4 || item.auditStatus == 5
        )

    }
}
