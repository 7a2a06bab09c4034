/*
 * Binds game entries with a name, a rounded icon, corner marks and one short description. The
 * description is the average score with a star when the score is non-empty, or else the first
 * feature keyword with a modify icon. When neither is present the text stays blank and the icon
 * stays hidden.
 */
package ui.appcenter.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView

class GameShortSubjectAdapter : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
    R.layout.item_game_short_subject_recycler, null
) {
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        holder.setText(R.id.item_game_name, item.app?.name)
        // getViewOrNull lets a layout without these views skip the icon binding instead of
        // failing.
        val imageView = holder.getViewOrNull<BmRoundCardImageView>(R.id.item_game_icon)
        imageView?.setIconCenterCrop(item.app?.icon)
        imageView?.setTagImage(item.appCornerMarks)

        val itemIcon = holder.getViewOrNull<AppCompatImageView>(R.id.item_icon)
        // Cleared first so a recycled row never keeps the previous item's text or icon.
        holder.setText(R.id.item_desc, "")
        itemIcon?.setVisibility(View.GONE)
        // A score of "8.5" shows the star, while an empty score falls through to the keyword
        // branch.
        if (item.targetStatistics?.averageScore != null && item.targetStatistics?.averageScore!!.isNotEmpty()) {
            holder.setText(R.id.item_desc, item.targetStatistics?.averageScore)
            itemIcon?.setVisibility(View.VISIBLE)
            itemIcon?.setBackgroundResource(R.drawable.ic_orange_start)
        } else if (item.modFeatureKeywords != null) {
            // An empty keyword list gives null here, so the row keeps its blank text and hidden
            // icon.
            val keywords = item.modFeatureKeywords?.firstOrNull()
            if (keywords != null) {
                itemIcon?.setVisibility(View.VISIBLE)
                itemIcon?.setBackgroundResource(R.drawable.ic_modify)
                holder.setText(R.id.item_desc, keywords.name)
            }
        }
    }

}
