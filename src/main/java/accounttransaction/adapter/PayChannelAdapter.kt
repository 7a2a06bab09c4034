/*
 * Binds payment channels to rows. paymentMode picks the icon, and for Alipay and WeChatPay a
 * non-empty promotional text from the constructor appears in a label. useAnniversary swaps that
 * label's background between a fixed drawable and a red rounded shape built at bind time. A
 * positive discount reveals a bordered discount tag, and the divider line is made invisible on the
 * last row.
 */
package accounttransaction.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean

/**
 * 描述：支付方式 adapter
 */
class PayChannelAdapter(val mWeChatContent: String, val mAliPayContent: String, val useAnniversary: Boolean) : BaseQuickAdapter<JokePayChannelBean.PayChannelBean, BaseViewHolder>(R.layout.atjoke_item_paychannel),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: JokePayChannelBean.PayChannelBean) {
        // The label is made invisible first so a recycled row drops a previous channel's text, and
        // only the Alipay and WeChatPay branches make it visible again.
        holder.setVisible(R.id.tv_welfare_label,false)
        // paymentMode is matched as exact strings. Jdpay and unknown modes share the generic logo,
        // and Unionpay and BankPay share the UnionPay icon.
        when(item.paymentMode){
            "Alipay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,  R.drawable.joke_pay_zhifubao_new)
                // A null or empty text leaves the label hidden, since TextUtils.isEmpty treats
                // both alike; the WeChatPay branch follows the same rule.
                if (!TextUtils.isEmpty(mAliPayContent)) {
                    holder.setText(R.id.tv_welfare_label,mAliPayContent)
                    if (useAnniversary){
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background =
                            ContextCompat.getDrawable(context, R.drawable.shape_anniversary_bg)
                    }else{
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ImageLoader.createRoundedDrawableWithRadius(
                            context,
                            ContextCompat.getColor(context, R.color.color_FF3B30),
                            R.dimen.dp1)
                    }
                    holder.setVisible(R.id.tv_welfare_label,true)
                }
            }
            "WeChatPay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,  R.drawable.joke_pay_weixin_new)
                if (!TextUtils.isEmpty(mWeChatContent)) {
                    holder.setText(R.id.tv_welfare_label,mWeChatContent)
                    if (useAnniversary){
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ContextCompat.getDrawable(context, R.drawable.shape_anniversary_bg)
                    }else{
                        holder.getViewOrNull<View>(R.id.tv_welfare_label)?.background = ImageLoader.createRoundedDrawableWithRadius(
                            context,
                            ContextCompat.getColor(context, R.color.color_FF3B30),
                            R.dimen.dp1)
                    }
                    holder.setVisible(R.id.tv_welfare_label,true)
                }
            }
            "Qpay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,  R.drawable.joke_pay_qq_wallet)
            }
            "Jdpay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_logo)
            }
            "Unionpay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,  R.drawable.joke_pay_unionpay)
            }
            "BankPay"->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon, R.drawable.joke_pay_unionpay)
            }
            else->{
                holder.setBackgroundResource(R.id.joke_item_pay_icon,  R.drawable.joke_pay_logo)
            }
        }
        holder.setText(R.id.joke_item_pay_name, item.payButtonName)
        // Any discount above zero is shown as is followed by 折, for example 8 becomes 8折; zero or
        // less removes the whole discount block.
        if (item.discount > 0){
            holder.setGone(R.id.linear_pay_discount, false)
                .setText(R.id.joke_item_pay_discount, "${item.discount}折")
                .getViewOrNull<View>(R.id.joke_item_pay_discount)?.background = ImageLoader.createBorderedDrawable(
                    context, ContextCompat.getColor(context, R.color.color_ff7f2c),3
                )
        }else{
            holder.setGone(R.id.linear_pay_discount, true)
        }

        // indexOf returns the first equal entry, so the line hides when that match is the last
        // index; setVisible keeps the line's space in both cases.
        if (data.indexOf(item) == data.size - 1) {
            holder.setVisible(R.id.adapter_line,false)
        }else{
            holder.setVisible(R.id.adapter_line,true)
        }
    }


}
