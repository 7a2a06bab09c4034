/*
 * Binds a goods row in the price-drop dialog: image, current price, original price with
 * strike-through, title, and a dropped-price marker that is hidden when cheaperPriceStatus is 0.
 */
package accounttransaction.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import app.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.PriceDropGoodsBean
import com.torvenix.pellanix.accounttransaction.R

class PriceDropAdapter : BaseQuickAdapter<PriceDropGoodsBean, BaseViewHolder>(R.layout.item_dialog_price_drop)  {
    override fun convert(holder: BaseViewHolder, item: PriceDropGoodsBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_goods)?.apply {
            NetworkUtils.loadUrlTransformed(this@PriceDropAdapter.context, item.thumbnail, this)
        }
        holder.setText(R.id.tv_now_price, item.priceStr)
        holder.getViewOrNull<TextView>(R.id.tv_before_price)?.apply {
            // Assigning flags replaces all existing paint flags, so strike-through and
            // anti-aliasing are set together on every bind.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            text = context.getString(R.string.str_bmb_number, item.goodsPriceStr)
        }
        holder.setText(R.id.tv_title, item.tradeTitle)
        holder.setGone(R.id.tv_has_drop, item.cheaperPriceStatus == 0) // 0-没有减价
    }
}
