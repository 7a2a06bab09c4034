/*
 * Single-selection list for filter popups that shows the name of one of four filter entity types.
 * convert highlights the row whose position matches selectedPosition with a background marker and
 * a blue text color, and greys out the rest. selectedPosition is a plain field, so callers must
 * set it and then refresh the adapter for the highlight to move.
 */
package appcenter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity
import com.torvenix.pellanix.appcenter.data.bean.search.screen.TagListEntity
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity

/**
 * T is unconstrained; getWidgetName decides at bind time which types have a name to show.
 */
class GameFilterAdapter<T>(list: MutableList<T>?)
    :BaseQuickAdapter<T,BaseViewHolder>(R.layout.item_pop_game_screen,list) {

    /**
     * The default of 0 highlights the first row before any choice is made. Assigning it does not
     * refresh the list.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: T) {
        val name  = getWidgetName(item)
        holder.setText(R.id.tv_name,name)
        // The row's position is looked up from its item rather than taken from the holder.
        if(getItemPosition(item) == selectedPosition){
            holder.setVisible(R.id.iv_tag_bg,true)
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.color_0089FF))
        }else{
            holder.setVisible(R.id.iv_tag_bg,false)
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.color_323232))
        }
    }

    /**
     * Items of any type other than the four listed give a null name.
     */
    private fun getWidgetName(item : T):String?{
        val name = when(item){
            is GameCategoryEntity -> item.name
            is TagListEntity ->  item.name
            is GameCharacteristicEntity -> item.name
            is GameSizeEntity -> item.name
            else -> null
        }
        return name
    }

}
