/*
 * Renders coupons for a game-specific list, one CashCouponBean per row, with load-more paging.
 * convert builds the denomination with a 19dp symbol and the face or balance label. It then adds a
 * hint line whose leading limit text carries a rounded background span, the validity text, an
 * exclusive badge and the card icon. Last, it applies the same combination-tag rules as the cash
 * coupon list. Each visibility is set on every call, so recycled rows keep nothing from earlier
 * items.
 */
package usercenter.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import accounttransaction.treasure.TextFormatter
import app.ui.RoundBackgroundSpan
import app.util.ImageLoader
import app.util.dpToPx

class GameExclusiveCouponAdapter(data: MutableList<CashCouponBean>?) :
    BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_game_exclusive_coupon, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        /**
         * 券值面额描述
         */
        holder.setText(R.id.tv_denomination,
            SpannableStringBuilder().apply {
                // Type 1 shows the face amount with a trailing %, so 15 gives 15%, and only the %
                // is sized to 19dp. Other types show the balance as yuan by integer division by
                // 100, so 5000 gives ¥50, and only the ¥ is sized.
                if (item.getType() == 1) {
                    append(item.getFaceAmount().toString())
                    append("%")
                    setSpan(AbsoluteSizeSpan(19, true), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    append("¥")
                    append((item.getAmount() / 100).toString())
                    setSpan(AbsoluteSizeSpan(19, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        )
        /**
         * 券值类型描述
         */
        holder.setText(R.id.tv_requirement,
            if (item.getSplitUseState() == 0) "面额" else "余额"
        )
        /**
         * 叮口提示
         */
        val backgroundSpan = RoundBackgroundSpan(context,
            R.color.color_FF6228,
            R.color.color_FFFFFF,
            10, 8,
            3
        )

        // A null limit text becomes empty, so the span below then covers zero characters and no
        // background is drawn.
        var limitUseContent: String = item.getLimitUseContent() ?: ""
        val hintMessage = StringBuilder()
            .append(limitUseContent)
            .append(item.getSuitScopeStr())
        // The span is placed over the first limitUseContent.length characters of the formatted
        // string, where the limit text was appended ahead of the scope text.
        val message = SpannableString(TextFormatter.format(hintMessage.toString()))
        message.setSpan(backgroundSpan, 0,
            limitUseContent.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        holder.setText(R.id.tv_scope_application,
            message
        )
        /**
         * 有效期
         */
        holder.setText(R.id.tv_term_validity, item.getValidityStr())
        /**
         * 专属
         */
        holder.setVisible(R.id.iv_vip_exclusive, item.getReceiveCondition() == 3)
        /**
         * 卡类型描述
         */
        ImageLoader.displayImageWithRadius(context, item.getNewIcon(), holder.getViewOrNull<ImageView>(R.id.iv_card_type), R.drawable.ic_generation)

        // 是否可与额外卡券组合
        val linearLayoutUseType = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val voucher_use_type_content = holder.getView<TextView>(R.id.voucher_use_type_content)
        val voucher_use_type_more = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val voucher_use_type_card = holder.getView<FrameLayout>(R.id.voucher_use_type_card)
        // When combination pay is 1 or 2, the label shows, and each visible tag is padded 8dp.
        // When it is 0, the strip appears only for split state 1 or suit discount 0.
        if (item.getNewCombinationPay() != 0) {
            linearLayoutUseType.visibility = View.VISIBLE
            voucher_use_type_content.visibility = View.VISIBLE
            voucher_use_type_content.text = if (item.getNewCombinationPay() == 1) "可与卡组合" else "可与卡/券组合" //0 不可组合 1 卡  2卡和券
            if (item.getSplitUseState() === 1) {
                voucher_use_type_more.setPadding(dpToPx(8), 0, 0, 0)
                voucher_use_type_more.visibility = View.VISIBLE
            } else {
                voucher_use_type_more.visibility = View.GONE
            }
            if (item.getSuitDiscount() === 0 && (item.getSuitScope() === 1 || item.getSuitScope() === 4 || item.getSuitScope() === 5)) {
                voucher_use_type_card.setPadding(dpToPx(8), 0, 0, 0)
                voucher_use_type_card.visibility = View.VISIBLE
            } else {
                voucher_use_type_card.visibility = View.GONE
            }
        } else if (item.getNewCombinationPay() == 0 && (item.getSplitUseState() === 1 || item.getSuitDiscount() === 0)) {
            linearLayoutUseType.visibility = View.VISIBLE
            voucher_use_type_content.visibility = View.GONE
            if (item.getSplitUseState() === 1) {
                voucher_use_type_more.setPadding(0, 0, 0, 0)
                voucher_use_type_more.visibility = View.VISIBLE
            } else {
                voucher_use_type_more.visibility = View.GONE
            }
            // The card tag needs suit discount 0 and suit scope 1, 4 or 5. It is padded 8dp next
            // to a visible more tag and unpadded when split state is 0.
            if (item.getSplitUseState() === 1 && item.getSuitDiscount() === 0 && (item.getSuitScope() === 1 || item.getSuitScope() === 4 || item.getSuitScope() === 5)) {
                voucher_use_type_card.setPadding(dpToPx(8), 0, 0, 0)
                voucher_use_type_card.visibility = View.VISIBLE
            } else if (item.getSplitUseState() === 0 && item.getSuitDiscount() === 0 && (item.getSuitScope() === 1 || item.getSuitScope() === 4 || item.getSuitScope() === 5)) {
                voucher_use_type_card.setPadding(0, 0, 0, 0)
                voucher_use_type_card.visibility = View.VISIBLE
            } else {
                voucher_use_type_card.visibility = View.GONE
            }
        } else {
            // No label or tag applies, so the strip is hidden.
            linearLayoutUseType.visibility = View.GONE
        }
    }
}
