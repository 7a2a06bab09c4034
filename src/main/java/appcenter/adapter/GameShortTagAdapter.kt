package appcenter.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortTagEntity

//游戏短视频标签Adapter
class GameShortTagAdapter(): BaseQuickAdapter<GameShortTagEntity,BaseViewHolder>(R.layout.item_game_short_video_tag) {

    /**
     * The selected state is set on both the label and the row, so selectors on either one
     * match item.selected.
     */
    override fun convert(holder: BaseViewHolder, item: GameShortTagEntity) {
        holder.getViewOrNull<AppCompatTextView>(R.id.item_tag_name)?.apply {
            text = item.targetName
            isSelected = item.selected
        }

        holder.itemView.isSelected = item.selected
    }
}
