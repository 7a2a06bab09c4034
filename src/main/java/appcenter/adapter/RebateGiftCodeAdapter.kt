/*
 * Fills each row of a paged list of rebate gift codes with three text views: the activity title,
 * the gift code after its label, and the recharge time after its label.
 */
package appcenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateGiftCodeBean

class RebateGiftCodeAdapter(data: MutableList<RebateGiftCodeBean>?) :
    BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder>(R.layout.item_notice_rebate, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RebateGiftCodeBean) {
        // setGone with false makes the view visible, so all three views are shown on every bind
        // whatever a reused row showed before.
        holder.setGone(R.id.tv_rebate_gift_name,false)
        holder.setGone(R.id.tv_rebate_gift_code,false)
        holder.setGone(R.id.tv_rebate_gift_time,false)
        if (!TextUtils.isEmpty(item.actTitle)){
            holder.setText(R.id.tv_rebate_gift_name, item.actTitle)
        }else{
            // An empty or null title writes an empty string rather than skipping the call, so a
            // recycled row never shows the previous item's title.
            holder.setText(R.id.tv_rebate_gift_name, "")
        }
        if (!TextUtils.isEmpty(item.cardNo)){
            // The label is shown only when a code exists; a row without one shows nothing here.
            holder.setText(R.id.tv_rebate_gift_code, "礼包码：${item.cardNo}")
        }else{
            holder.setText(R.id.tv_rebate_gift_code, "")
        }
        // Unlike the two fields above, the time is not checked, so its label is always shown.
        holder.setText(R.id.tv_rebate_gift_time, "充值时间：${item.orderTime}")
    }
}
