package appcenter.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.RechargeGiftListEntity

/**
 * A recharge gift's application records, one row per small account. The row's button edits a
 * type-4 record or shows a type-2 record's code; the owner handles the click on tv_re_edit.
 */
class ApplicationRecordAdapter(list: MutableList<RechargeGiftListEntity.ApplicationRecordListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity.ApplicationRecordListEntity, BaseViewHolder>(
        R.layout.item_gift_details_account_daily, list
    ) {

    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity.ApplicationRecordListEntity) {
        holder.setText(R.id.tv_gift_time, item.childUserNick)
        holder.setText(R.id.tv_gift_state, item.promptingList?.lastOrNull()?.promptingStr)
        when {
            item.type == 4 -> {
                holder.setText(R.id.tv_re_edit, "重新编辑")
                holder.setGone(R.id.tv_re_edit, false)
            }
            item.type == 2 && !TextUtils.isEmpty(item.cdk) -> {
                holder.setText(R.id.tv_re_edit, "查看礼包码")
                holder.setGone(R.id.tv_re_edit, false)
            }
            else -> holder.setGone(R.id.tv_re_edit, true)
        }
    }
}
