/*
 * Renders cash coupons into a paged list, one CashCouponBean per row, and can cap how many rows
 * show. The base adapter calls getItemCount to size the list and convert for each visible row.
 * convert fills the texts, then the amount and its label, then the strip of combination tags. Rows
 * are recycled, so every view whose visibility depends on the item is set on each call and nothing
 * from an earlier coupon carries over.
 */
package usercenter.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.cashflow.CashCouponBean
import accounttransaction.treasure.TextFormatter
import app.util.dpToPx

/**
 * style is fixed at construction; only the value 0 changes behaviour here, by capping the row
 * count.
 */
internal class CashCouponAdapter(data: MutableList<CashCouponBean>?, private val style: Int) : BaseQuickAdapter<CashCouponBean, BaseViewHolder>(R.layout.item_bm_cashcoupon, data),
    LoadMoreModule {

    override fun getItemCount(): Int {
        // 样式为 0 时最多显示两条
        return if (style == 0 && data.size >= 2) {
            2
        } else super.getItemCount()
    }

    protected override fun convert(holder: BaseViewHolder, item: CashCouponBean) {
        // 如果有喇叭提示，则显示，如果没有喇叭提示，则隐藏。
        if (TextUtils.isEmpty(item.getLimitUseContent())) {
            holder.setGone(R.id.tv_trumpet_use, true)
        } else {
            holder.setText(R.id.tv_trumpet_use, item.getLimitUseContent())
            holder.setVisible(R.id.tv_trumpet_use, true)
        }
        // 标题
        holder.setText(R.id.bm_cashcoupon_title, if (TextUtils.isEmpty(item.getName())) "" else item.getName())
        // 有效期
        holder.setText(R.id.bm_cashcoupon_time, if (TextUtils.isEmpty(item.getValidityStr())) "" else item.getValidityStr())
        // 适用范围
        holder.setText(R.id.bm_cashcoupon_scope, if (TextUtils.isEmpty(item.getSuitScopeStr())) "" else TextFormatter.format(item.getSuitScopeStr()))
        // 到期逻辑
        holder.setText(R.id.bm_cashcoupon_type, if (TextUtils.isEmpty(item.getExpireStr())) "" else item.getExpireStr())
        // 面额余额处理
        if (item.getSplitUseState() === 0) {

            //百分比券特殊处理
            if (item.getFaceAmountStr().contains("%")) {
                holder.setText(R.id.voucher_number, item.getFaceAmountStr())
                holder.setText(R.id.voucher_number_type, "面额")
            } else {
                // A whole face amount drops the decimals, so 2000 shows as 20; a face string
                // containing % is shown as is, and so is any other fractional amount.
                if (item.getFaceAmount() % 100 === 0L) { //1.整数
                    holder.setText(R.id.voucher_number, (item.getFaceAmount() / 100).toString())
                    holder.setText(R.id.voucher_number_type, "面额")
                } else { //2.非整数
                    holder.setText(R.id.voucher_number, item.getFaceAmountStr())
                    holder.setText(R.id.voucher_number_type, "面额")
                }
            }
        } else {
            // A whole balance such as 1500 shows as 15; otherwise two decimals are kept, so 1234
            // shows as 12.34.
            if (item.getAmount() % 100 == 0) {
                holder.setText(R.id.voucher_number, (item.getAmount() / 100).toString()) // 余额转化为元。
                holder.setText(R.id.voucher_number_type, "余额")
            } else {
                holder.setText(R.id.voucher_number, String.format("%.2f", item.getAmount() / 100.0f)) // 余额转化为元。
                holder.setText(R.id.voucher_number_type, "余额")
            }
        }

        //可用类型处理
        val linearLayoutUseType = holder.getView<LinearLayout>(R.id.voucher_use_type)
        val voucher_use_type_content = holder.getView<TextView>(R.id.voucher_use_type_content)
        val voucher_use_type_more = holder.getView<FrameLayout>(R.id.voucher_use_type_more)
        val voucher_use_type_card = holder.getView<FrameLayout>(R.id.voucher_use_type_card)

        // Combination pay 0 means none, 1 means card, 2 means card and coupon. When it is nonzero,
        // the label shows, and each visible tag gets 8dp of left padding.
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
            // The card tag needs suit discount 0 and suit scope 1, 4 or 5. It is padded 8dp when
            // the more tag is also visible and unpadded when split state is 0. For example, split
            // 0, discount 0 and scope 4 give a lone, unpadded card tag.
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
            // No label or tag applies, so the whole strip is hidden.
            linearLayoutUseType.visibility = View.GONE
        }
    }
}
