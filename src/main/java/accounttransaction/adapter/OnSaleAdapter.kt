/*
 * Binds records that are on sale into the same row layout used for records under audit. Each row
 * has a fixed status label, an edit-price button and bargaining controls. The price, bargaining
 * count and divider are chosen per record. The bargaining views and labels are set on both
 * branches, so a recycled row keeps no stale value.
 */
package accounttransaction.adapter

import android.text.TextUtils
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

class OnSaleAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.recycle_item_in_sale),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        val tvState = holder.getViewOrNull<TextView>(R.id.tv_order_status)
        val btReEdit = holder.getViewOrNull<TextView>(R.id.tv_re_edit)

        tvState?.text = "出售中"
        holder.setText(R.id.showtime, item.shelvesTime)
        holder.setText(R.id.tv_introduction, item.tradeTitle)
        holder.setText(R.id.tv_game_name, item.gameName)
        // A non-empty newPrice is shown as given, without formatting; otherwise price goes through
        // the same formatter that the audit list uses.
        if (TextUtils.isEmpty(item.newPrice)) {
            holder.setText(R.id.price_number, AmountFormatter.centsToYuanTwoDecimals(item.price))
        } else {
            holder.setText(R.id.price_number, item.newPrice)
        }
        ImageLoader.displayImageUrlSized(
            context,
            item.thumbnail,
            holder.getViewOrNull<ImageView>(R.id.transaction_img), 5, R.drawable.default_transaction_pic
        )
        tvState?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
        btReEdit?.visibility = View.VISIBLE
        btReEdit?.text = context.resources.getString(R.string.editing_price)

        // With priceReductionUserNum 3, the row reads "3人议价" and shows the view-bargaining entry;
        // with 0 or less, both views are gone.
        if (item.priceReductionUserNum > 0) {
            holder.setText(
                R.id.tv_expect_price_count,
                "${item.priceReductionUserNum}人议价"
            )
            holder.setGone(R.id.tv_expect_price_count, false)
            holder.setVisible(R.id.tv_view_bargaining, true)
        } else {
            holder.setGone(R.id.tv_expect_price_count, true)
            holder.setGone(R.id.tv_view_bargaining, true)
        }

        // A positive bargainStatus offers to close bargaining; zero or a negative value offers to
        // open it.
        if (item.bargainStatus > 0) {
            holder.setText(
                R.id.tv_close_bargaining,
                context.getString(R.string.close_bargaining)
            )

        } else {
            holder.setText(R.id.tv_close_bargaining, context.getString(R.string.open_bargaining))
        }

        // Only the last row hides its divider here; for example, with five rows that is position
        // 4.
        val lastItem = data.size - 1
        holder.setGone(
            R.id.line,
            getItemPosition(item) == lastItem
        )
    }
}
