/*
 * Renders the game type indicator, where isFlag marks the selected entry. Selected entries get
 * main_color text on a white background and a visible selection view. Other entries get grey text
 * on a fafafa background, and the selection view is hidden.
 */
package appcenter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.BmIndicatorChildEntity

// 游戏类型指示器
class GameTypeAdapter(list :List<BmIndicatorChildEntity>?) :
    BaseQuickAdapter<BmIndicatorChildEntity, BaseViewHolder>(
        R.layout.item_game_type,
        list?.toMutableList()
) {
    override fun convert(baseViewHolder: BaseViewHolder, childEntity: BmIndicatorChildEntity) {
        baseViewHolder.setText(R.id.tv_type_name, childEntity.name)
        baseViewHolder.setTextColor(
            R.id.tv_type_name,
            if (childEntity.isFlag) ContextCompat.getColor(context, R.color.main_color) else ContextCompat.getColor(context, R.color.color_909090)
        )
        baseViewHolder.setBackgroundColor(
            R.id.tv_type_name, if (childEntity.isFlag)ContextCompat.getColor(context, R.color.color_FFFFFF)  else ContextCompat.getColor(
            context, R.color.white_fafafa
        )
        )
        // Negating isFlag means the selection view stays visible only for the flagged entry.
        baseViewHolder.setGone(R.id.view_type_selected, !childEntity.isFlag)
    }
}
