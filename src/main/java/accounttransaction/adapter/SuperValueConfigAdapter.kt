/*
 * Renders price-range options as selectable text chips and highlights the one whose text equals
 * the stored selection.
 */
package accounttransaction.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.pellanix.accounttransaction.R
import com.chad.library.adapter.base.module.LoadMoreModule

class SuperValueConfigAdapter :
    BaseQuickAdapter<SuperValueConfigBean.PriceSpace, BaseViewHolder>(R.layout.item_super_value_config), LoadMoreModule {
    /**
     * Matching is by exact text, so two options with equal text are both highlighted, and the
     * default highlights only an option with that same text.
     */
    private var selectedText: String = "全部" // 存储当前选中项的文本

    override fun convert(
        holder: BaseViewHolder,
        item: SuperValueConfigBean.PriceSpace
    ) {
        val content: AppCompatTextView? = holder.getViewOrNull(R.id.content)
        content?.text = item.text

        if (selectedText == item.text) {
            content?.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            content?.isSelected = true
        } else {
            content?.setTextColor(ContextCompat.getColor(context, R.color.color_323232))
            content?.isSelected = false
        }
    }

    fun setSelectedText(content: String) {
        this.selectedText = content
        // Rebinds every row, so the old chip loses its highlight and the new one gains it.
        notifyDataSetChanged()
    }
}
