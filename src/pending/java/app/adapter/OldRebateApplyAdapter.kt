/*
 * Fills an older-style rebate row from RebateApplyBean with the app icon and corner tag, the app
 * name, a fixed "常规返利" type label, and rebateHint as the time line.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyBean
import com.chad.library.adapter.base.module.LoadMoreModule

class OldRebateApplyAdapter :
    BaseQuickAdapter<RebateApplyBean, BaseViewHolder>(R.layout.item_old_rebate_apply), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RebateApplyBean) {
        //应用icon
        val ivApp = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        // item.app may be null; the safe calls then pass null for the icon and the name instead of
        // throwing here.
        ivApp?.setIconImage(item.app?.icon)
        //应用右上角标
        ivApp?.setTagImage(item.appCornerMarks)


        holder.setText(
            R.id.tv_rebate_app_name,
            item.app?.name
        )

        holder.setText(R.id.tv_rebate_type, "常规返利")
        holder.setText(R.id.tv_rebate_time, item.rebateHint)
    }
}
