/*
 * Shows tag names and mirrors each item's selected flag onto both the text view and the whole row.
 */
package ui.appcenter.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity

class GameShortTagAdapter : BaseQuickAdapter<GameShortTagEntity, BaseViewHolder>(
    R.layout.item_game_short_video_tag_pop, null
) {
    override fun convert(holder: BaseViewHolder, item: GameShortTagEntity) {
        val tagName = holder.getViewOrNull<AppCompatTextView>(R.id.tag_name)
        tagName?.text = item.targetName
        // Set on every bind, false as well as true, so recycled rows never keep a stale selection.
        tagName?.isSelected = item.selected
        holder.itemView.isSelected = item.selected
    }
}
