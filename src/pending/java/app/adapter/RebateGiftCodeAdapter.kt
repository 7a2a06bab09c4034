/*
 * Displays paged gift codes issued for rebates from nullable RebateGiftCodeBean items. A null
 * entry hides the name, code and time views. A non-null entry shows them again and fills in the
 * icon, the activity title, the prefixed code and the issue time.
 */
package app.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean
import com.chad.library.adapter.base.module.LoadMoreModule

class RebateGiftCodeAdapter :
    BaseQuickAdapter<RebateGiftCodeBean?, BaseViewHolder>(R.layout.recycle_item_rebate_apply_gift_code),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, bean: RebateGiftCodeBean?) {
        if (bean == null) {
            holder.setGone(R.id.tv_rebate_gift_name, true)
            holder.setGone(R.id.tv_rebate_gift_code, true)
            holder.setGone(R.id.tv_rebate_gift_time, true)
        } else {
            holder.setGone(R.id.tv_rebate_gift_name, false)
            holder.setGone(R.id.tv_rebate_gift_code, false)
            holder.setGone(R.id.tv_rebate_gift_time, false)

            val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_app_icon)
            ivIcon?.setIconImage(bean.icon)
            if (!TextUtils.isEmpty(bean.actTitle)) {
                holder.setText(R.id.tv_rebate_gift_name, bean.actTitle)
            } else {
                holder.setText(R.id.tv_rebate_gift_name, "")
            }
            // An empty cardNo gives a blank line rather than the bare "礼包码：" prefix; orderTime
            // gets its prefix with no such check.
            if (!TextUtils.isEmpty(bean.cardNo)) {
                holder.setText(R.id.tv_rebate_gift_code, "礼包码：${bean.cardNo}")
            } else {
                holder.setText(R.id.tv_rebate_gift_code, "")
            }
            holder.setText(R.id.tv_rebate_gift_time, "发放时间：${bean.orderTime}")

        }

    }
}
