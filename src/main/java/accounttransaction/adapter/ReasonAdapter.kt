/*
 * Shows a list of reasons, one row each, with the check icon chosen by each item's isFlag. A tap
 * on a row is passed by position to the registered OnSelectListener. The adapter never changes
 * isFlag itself, so a check mark moves only when the items are changed and the rows are redrawn.
 */
package accounttransaction.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.ReportReasonEntity

/**
 * 取消原因的单选列表：每行一条原因，选中的（isFlag）打勾；点一行时交给 OnSelectListener。
 */
class ReasonAdapter<T : ReportReasonEntity>(list: List<T>?, context: Context?, layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list?.toMutableList()) {

    interface OnSelectListener {
        fun onSelect(position: Int)
    }

    private var onSelectListener: OnSelectListener? = null

    init {
        // Registered once at construction and reads the listener at tap time, so a listener set
        // later still receives taps; with none set, taps are ignored.
        setOnItemClickListener { _, _, position -> onSelectListener?.onSelect(position) }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_reason, item.content)
            .setImageResource(R.id.iv_reason_check, if (item.isFlag) R.drawable.ic_pay_select else R.drawable.ic_pay_unselect)
    }
}
