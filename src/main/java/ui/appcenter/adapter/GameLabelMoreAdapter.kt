/*
 * Lists classify entries in a fixed layout and highlights the one whose id equals
 * selectedClassify's id, which is fixed when the adapter is built.
 */
package ui.appcenter.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.SolreMexEntity

class GameLabelMoreAdapter(
    private val selectedClassify: SolreMexEntity?,
    list: MutableList<SolreMexEntity>?
) : BaseQuickAdapter<SolreMexEntity, BaseViewHolder>(R.layout.item_game_label_more, list) {

    override fun convert(holder: BaseViewHolder, item: SolreMexEntity) {
        val root = holder.getView<ConstraintLayout>(R.id.label_root)
        val name = holder.getView<TextView>(R.id.label_name)
        // Reset on every bind so recycled rows drop a stale highlight.
        root.isSelected = false
        name.setTextColor(ContextCompat.getColor(context, R.color.color_505050))

        name.text = item.name
        // With a null selectedClassify no row is highlighted.
        if (selectedClassify != null && item.id == selectedClassify.id) {
            root.isSelected = true
            name.setTextColor(ContextCompat.getColor(context, R.color.color_0089FF))
        }
    }
}
