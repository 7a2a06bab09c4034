/*
 * Binds items awaiting review to rows of a load-more list, showing shelf time, title, game name,
 * the price formatted by AmountFormatter and a sized thumbnail with a default image, and hiding
 * the divider on the last row.
 */
package accounttransaction.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AmountFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.pellanix.accounttransaction.R

/**
 * 描述：待审核
 */
class InAuditAdapter :BaseQuickAdapter<InAuditBean,BaseViewHolder>(R.layout.recycle_item_ordinary_trumpet),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        // The status label gets the closed string in grey on every bind, whatever the item holds.
        holder.getViewOrNull<TextView>(R.id.tv_transaction_status)?.let {
            it.text = context.resources.getString(R.string.closed)
            it.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
        }
        holder.setText(R.id.showtime,item.shelvesTime)
            .setText(R.id.tv_introduction,item.tradeTitle)
            .setText(R.id.tv_game_name, item.gameName)
            .setText(R.id.price_number,AmountFormatter.centsToYuanTwoDecimals(item.price))

        val thumbnail = item.thumbnail
        val imageView = holder.getViewOrNull<View>(R.id.transaction_img) as ImageView
        ImageLoader.displayImageUrlSized(
            context,
            thumbnail,
            imageView,
            5,
            R.drawable.default_transaction_pic)
        // The divider hides only when getItemPosition finds the item at the last index of data.
        holder.setGone(R.id.line, (getItemPosition(item) == data.size - 1))
    }
}
