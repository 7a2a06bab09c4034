/*
 * Binds each CashCouponBean into an item_platfor_coupon row and gets the library's load-more
 * handling through LoadMoreModule. convert builds the denomination as a span, fills the labels,
 * scope, validity and icon, then decides which parts of the voucher_use_type row to show from
 * newCombinationPay, splitUseState, suitDiscount and suitScope. Each path sets visibility
 * explicitly, since holders are reused between rows.
 */
package usercenter.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import accounttransaction.treasure.TextFormatter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.ImageLoader
import app.util.dpToPx as dp2px
import java.math.BigDecimal

class CashCouponAdapter2(list: MutableList<CashCouponBean>?) :
    BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_platfor_coupon, list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        val span: SpannableStringBuilder = SpannableStringBuilder()
        // Type 1 shows faceAmount as a percentage, and every other type shows amount after a ¥
        // sign. For example, faceAmount 85 gives "85%", with the 19dp span on index 2 to 3, so
        // only the percent sign is enlarged.
        if(item.type==1){
            span.append("${item.faceAmount}")
            span.append("%")
            val sp = AbsoluteSizeSpan(19, true)
            span.setSpan(
                sp,
                span.length - 1,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }else{
            span.append("¥")
            // amount is divided by 100 to turn it into currency units. The cents are kept and
            // trailing zeros are dropped, for example 1999 gives "19.99" and 2000 gives "20".
            span.append(BigDecimal(item.amount.toString()).movePointLeft(2).stripTrailingZeros().toPlainString())
            // Here the span covers index 0 to 1, which is only the ¥ sign. For example, amount
            // 1999 gives "¥19.99" with just the symbol at 19dp.
            val sp = AbsoluteSizeSpan(19, true)
            span.setSpan(
                sp,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // TextUtils.isEmpty treats null as empty, so the icon shows only for a non-empty
        // expireStr.
        if (TextUtils.isEmpty(item.expireStr)){
            holder.setGone(R.id.iv_expiring_soon,true)
        }else{
            holder.setGone(R.id.iv_expiring_soon,false)
        }
        holder.setText(R.id.tv_denomination, span)
        //拆分属性:0-不拆，1-拆 1时余额
        if (item.splitUseState==0){
            holder.setText(R.id.tv_requirement,"面额")
        }else{
            holder.setText(R.id.tv_requirement,"余额")
        }

        holder.setText(R.id.tv_scope_application, TextFormatter.format(item.suitScopeStr))
        holder.setText(R.id.tv_term_validity, item.validityStr)
        ImageLoader.displayImageWithRadius(context,item.newIcon,holder.getViewOrNull<ImageView>(R.id.iv_voucher_type), R.drawable.ic_generation)

        val cardVoucherClTypeLl = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val cardVoucherClTypeContext = holder.getView<TextView>(R.id.voucher_use_type_content)
        val cardVoucherClTypeMore = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val tvDiscountlLayout = holder.getView<FrameLayout>(R.id.voucher_use_type_card)
        // There are three cases. Any non-zero newCombinationPay shows the row with its text, where
        // 1 picks the card-only label and other values the card/coupon one. With 0, the row shows
        // without its text if splitUseState is 1 or suitDiscount is 0. Otherwise the whole row is
        // hidden and its children keep their old state.
        if(item.newCombinationPay != 0) {
            cardVoucherClTypeLl.visibility = View.VISIBLE
            cardVoucherClTypeContext.visibility = View.VISIBLE
            cardVoucherClTypeContext.text = if(item.newCombinationPay==1) "可与卡组合" else "可与卡/券组合"
            // 支持余额展示
            if(item.splitUseState == 1){
                cardVoucherClTypeMore.setPadding(dp2px(8),0,0,0)
                cardVoucherClTypeMore.visibility = View.VISIBLE
            } else{
                cardVoucherClTypeMore.visibility = View.GONE
            }
            //支持折扣展示
            if(item.suitDiscount == 0 && (item.suitScope ==1 || item.suitScope==4 || item.suitScope==5)){
                tvDiscountlLayout.setPadding(dp2px(8),0,0,0)
                tvDiscountlLayout.visibility = View.VISIBLE
            }else{
                tvDiscountlLayout.visibility = View.GONE
            }
        } else if(item.newCombinationPay == 0 && (item.splitUseState == 1 || item.suitDiscount == 0) ){
            cardVoucherClTypeLl.visibility = View.VISIBLE
            cardVoucherClTypeContext.visibility = View.GONE
            if(item.splitUseState == 1){
                // With the text gone, the balance view takes no left padding.
                cardVoucherClTypeMore.setPadding(0,0,0,0)
                cardVoucherClTypeMore.visibility = View.VISIBLE
            } else{
                cardVoucherClTypeMore.visibility = View.GONE
            }
            // The discount badge needs suitDiscount 0 and suitScope 1, 4 or 5. It gets dp2px(8)
            // padding when splitUseState is 1 and none when it is 0. Any other splitUseState hides
            // it. For example, splitUseState 0, suitDiscount 0 and suitScope 4 shows the badge
            // unpadded with the balance view gone.
            if(item.splitUseState == 1 && item.suitDiscount == 0 && (item.suitScope ==1 || item.suitScope==4 || item.suitScope==5)){
                tvDiscountlLayout.setPadding(dp2px(8),0,0,0)
                tvDiscountlLayout.visibility = View.VISIBLE
            }else if(item.splitUseState == 0 && item.suitDiscount == 0 && (item.suitScope ==1 || item.suitScope==4 || item.suitScope==5)){
                tvDiscountlLayout.setPadding(0,0,0,0)
                tvDiscountlLayout.visibility = View.VISIBLE
            }else{
                tvDiscountlLayout.visibility = View.GONE
            }
        } else{
            cardVoucherClTypeLl.visibility = View.GONE
        }
    }
}
