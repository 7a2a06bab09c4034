/*
 * Binds four kinds of game label that share one row layout, picking the name and key from the
 * nested object that matches each item's type. Each bind first resets the row to unselected grey,
 * then turns it blue and selected when that object's key equals selectedId. Classify rows whose id
 * is MORE_ID also show a "more" arrow. A caller moves the highlight by changing selectedId and
 * refreshing the adapter.
 */
package ui.appcenter.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabel
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity

class GameLabelAdapter(
    list: MutableList<GameLabelEntity>?
) : BaseMultiItemQuickAdapter<GameLabelEntity, BaseViewHolder>(list) {

    companion object {
        /**
         * A classify id with this value marks the row that shows the "more" arrow.
         */
        const val MORE_ID = -2
    }

    /**
     * Matched against ids converted to strings for classify, category and characteristic rows, but
     * against the name for size rows.
     */
    var selectedId: String = ""

    init {
        // All four types inflate the same layout; only the binding in convert differs.
        addItemType(GameLabel.CLASSIFY.code, R.layout.item_game_label)
        addItemType(GameLabel.CATEGORY.code, R.layout.item_game_label)
        addItemType(GameLabel.CHARACTERISTIC.code, R.layout.item_game_label)
        addItemType(GameLabel.SIZE.code, R.layout.item_game_label)
    }

    override fun convert(holder: BaseViewHolder, item: GameLabelEntity) {
        val root = holder.getView<ConstraintLayout>(R.id.label_root)
        val name = holder.getView<TextView>(R.id.label_name)
        val more = holder.getView<ImageView>(R.id.label_more)
        // The reset is needed because rows are recycled; without it a reused row would keep a
        // previous highlight or arrow.
        root.isSelected = false
        name.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        more.visibility = View.GONE

        if (item.itemType == GameLabel.CLASSIFY.code) {
            name.text = item.classify?.name
            // The id is compared as text, so classify id 12 matches selectedId "12".
            if (item.classify?.id.toString() == selectedId) {
                root.isSelected = true
                name.setTextColor(ContextCompat.getColor(context, R.color.color_0089FF))
            }

            if (item.classify?.id == MORE_ID) {
                more.visibility = View.VISIBLE
            }
        } else if (item.itemType == GameLabel.CATEGORY.code) {
            name.text = item.category?.name
            if (item.category?.id.toString() == selectedId) {
                root.isSelected = true
                name.setTextColor(ContextCompat.getColor(context, R.color.color_0089FF))
            }
        } else if (item.itemType == GameLabel.CHARACTERISTIC.code) {
            name.text = item.characteristic?.name
            if (item.characteristic?.id.toString() == selectedId) {
                root.isSelected = true
                name.setTextColor(ContextCompat.getColor(context, R.color.color_0089FF))
            }
        } else if (item.itemType == GameLabel.SIZE.code) {
            name.text = item.size?.name
            // Size rows match on name rather than id.
            if (item.size?.name == selectedId) {
                root.isSelected = true
                name.setTextColor(ContextCompat.getColor(context, R.color.color_0089FF))
            }
        }
    }
}
