/*
 * Binds rebate gift code records into rows showing the app icon, activity title, gift code and
 * issue time. The three text views are forced visible on every bind. A missing title or code is
 * written as empty text, so a recycled row never shows the previous record's values.
 */
package appcenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class RebateGiftCodeAdapter2(
    mutableList: MutableList<RebateGiftCodeBean>?,
) :
    BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.item_rebate_apply_gift_code,
        mutableList
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RebateGiftCodeBean) {
        holder.setGone(R.id.tv_rebate_gift_name, false)
        holder.setGone(R.id.tv_rebate_gift_code, false)
        holder.setGone(R.id.tv_rebate_gift_time, false)
        // `getViewOrNull` lets layouts without the icon view bind without failing.
        holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)?.setIconImage(item.icon)
        if (!TextUtils.isEmpty(item.actTitle)) {
            holder.setText(R.id.tv_rebate_gift_name, item.actTitle)
        } else {
            holder.setText(R.id.tv_rebate_gift_name, "")
        }
        if (!TextUtils.isEmpty(item.cardNo)) {
            // The code gets a label prefix only when present; otherwise the line is blanked.
            holder.setText(R.id.tv_rebate_gift_code, "礼包码：${item.cardNo}")
        } else {
            holder.setText(R.id.tv_rebate_gift_code, "")
        }

        // Set on every bind without an emptiness check, unlike the title and code.
        holder.setText(
            R.id.tv_rebate_gift_time,
            "发放时间：${item.orderTime}"
        )
    }
}
