/*
 * List adapter for payment channels. Each row gets an icon chosen from paymentMode, the channel's
 * button name, and a discount badge that is shown only for positive discounts. Load-more support
 * comes from LoadMoreModule.
 */
package app.ui.adapters

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean.PayChannelBean
import com.chad.library.adapter.base.module.LoadMoreModule

class PayChannelAdapter(data: MutableList<PayChannelBean>?) :
    BaseQuickAdapter<PayChannelBean, BaseViewHolder>(R.layout.joke_item_paychannel, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PayChannelBean) {
        // The match is exact and case-sensitive. BankPay and Unionpay share one icon, and any
        // other or null mode falls back to the generic logo.
        when(item.paymentMode){
            "WeChatPay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_weixin)
            "Alipay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_zhifubao)
            "Qpay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_qq_wallet)
            "BankPay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            "Unionpay" -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            else -> holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo)
        }
        holder.setText(R.id.joke_item_pay_name, item.payButtonName)
        // Because the row may be recycled, the badge container is shown or hidden on every bind.
        // For example, a discount of 8 shows "8" followed by a fixed suffix character.
        if (item.discount > 0) {
            holder.setGone(R.id.linear_pay_discount, false)
            holder.setText(R.id.joke_item_pay_discount, item.discount.toString() + "\u6298")
            // getViewOrNull skips the border if the layout has no such view. The drawable is built
            // from the context's colour and the constant 3.
            holder.getViewOrNull<TextView>(R.id.joke_item_pay_discount)?.background = ImageLoader.createBorderedDrawable(
                context,
                ContextCompat.getColor(context, R.color.color_ff7f2c),
                3
            )
        } else {
            // A zero or negative discount hides the whole badge container.
            holder.setGone(R.id.linear_pay_discount, true)
        }
    }
}
