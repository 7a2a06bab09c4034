/*
 * Shows report reasons as rows of text plus a checkbox whose checked state is copied from each
 * item's isFlag on every bind.
 */
package appcenter.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class ReportReasonAdapter(list: MutableList<ReportReasonEntity>?) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(R.layout.item_report_share, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.setText(R.id.report_introduction, item.content)
        // Setting the state on every bind stops a recycled row from keeping another reason's
        // check; this adapter never changes isFlag itself.
        holder.getViewOrNull<CheckBox>(R.id.cb_report)?.isChecked = item.isFlag
    }
}
