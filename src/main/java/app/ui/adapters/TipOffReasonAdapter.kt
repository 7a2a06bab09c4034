/*
 * Adapter for tip-off reasons. Each row shows the reason text next to a checkbox.
 */
package app.ui.adapters

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class TipOffReasonAdapter(data: MutableList<ReportReasonEntity>?) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(R.layout.item_tip_off_reason, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction,item.content)
        // The checkbox follows isFlag on every bind, so recycled rows stay in step with their
        // data.
        holder.getViewOrNull<CheckBox>(R.id.cb_report)?.isChecked = item.isFlag
    }
}
