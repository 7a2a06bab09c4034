/*
 * Adapter for a list of report reasons. Each row shows the reason text and is styled by the item's
 * isFlag value.
 */
package app.ui.adapters

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity

class ReportReasonAdapter(datas: MutableList<ReportReasonEntity>) :
    BaseQuickAdapter<ReportReasonEntity, BaseViewHolder>(R.layout.adapter_mod_feedback_dialog, datas) {
    /**
     * The row's background and text colour are set in both branches, so a recycled row never keeps
     * the other state's style. Flagged items use the main colour for their text, and unflagged
     * ones use a neutral grey style.
     */
    override fun convert(holder: BaseViewHolder, item: ReportReasonEntity) {
        holder.getView<AppCompatTextView>(R.id.rb_feed_txt).text = item.content
        if (!item.isFlag) {
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt).setBackgroundResource(R.drawable.bm_shape_bg_color_f7f7f7_r14)
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt).setTextColor(ContextCompat.getColor(context, R.color.color_323232))
        } else {
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt).setBackgroundResource(R.drawable.bm_shape_bg_color_ebf4ff_r14)
            holder.getView<AppCompatTextView>(R.id.rb_feed_txt).setTextColor(ContextCompat.getColor(context, R.color.main_color))
        }

    }
}
