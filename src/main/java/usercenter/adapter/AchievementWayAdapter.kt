/*
 * Binds paged rows of achievement-earning tasks laid out as a chain. Each row takes a level icon
 * from levelIcon, shows the level name, task name and reward, and toggles the dividers on either
 * side by whether it is the first or last row. Views are reached through
 * AchievementWayItemBinding, so the item layout must be a data-binding layout. If bind returns
 * null, every safe call is skipped and the row stays as inflated. levelIcon lives in the companion
 * so code outside the adapter can call it too.
 */
package usercenter.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean
import app.databinding4.AchievementWayItemBinding

/**
 * 成就之道
 */

class AchievementWayAdapter : BaseQuickAdapter<AchievementWayBean, BaseViewHolder>, LoadMoreModule {
    constructor(list: MutableList<AchievementWayBean>?) : super(R.layout.item_achievement_way,list)

    companion object{
        // Levels 1 to 22 each get their own drawable. Null, 0, negatives and anything above 22 all
        // fall through to the level-23 icon, so levelIcon(5) gives level5 and levelIcon(null)
        // gives level23.
        fun levelIcon(level:Int?): Int {
            return when(level){
                1->R.drawable.icon_achievement_level1
                2->R.drawable.icon_achievement_level2
                3->R.drawable.icon_achievement_level3
                4->R.drawable.icon_achievement_level4
                5->R.drawable.icon_achievement_level5
                6->R.drawable.icon_achievement_level6
                7->R.drawable.icon_achievement_level7
                8->R.drawable.icon_achievement_level8
                9-> R.drawable.icon_achievement_level9
                10->R.drawable.icon_achievement_level10
                11->R.drawable.icon_achievement_level11
                12->R.drawable.icon_achievement_level12
                13->R.drawable.icon_achievement_level13
                14->R.drawable.icon_achievement_level14
                15->R.drawable.icon_achievement_level15
                16->R.drawable.icon_achievement_level16
                17->R.drawable.icon_achievement_level17
                18->R.drawable.icon_achievement_level18
                19->R.drawable.icon_achievement_level19
                20->R.drawable.icon_achievement_level20
                21->R.drawable.icon_achievement_level21
                22-> R.drawable.icon_achievement_level22
                else->{
                    R.drawable.icon_achievement_level23
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AchievementWayBean) {
        // DataBindingUtil.bind hands back the binding already attached to a recycled item view
        // instead of creating another one.
        val binding: AchievementWayItemBinding? = DataBindingUtil.bind(holder.itemView)
        // Row 0 hides bottomDivider and the last row hides topDivider. In a one-row list position
        // 0 is also size - 1, so both dividers are hidden.
        if (holder.layoutPosition==0) {
            binding?.bottomDivider?.visibility = View.INVISIBLE
        } else {
            binding?.bottomDivider?.visibility = View.VISIBLE
        }
        if (holder.layoutPosition == data.size -1 ) {
            binding?.topDivider?.visibility = View.INVISIBLE
        } else {
            binding?.topDivider?.visibility = View.VISIBLE
        }
        val valueOf = levelIcon(item.level)
        binding?.middleDivider?.setBackgroundResource(valueOf)
        binding?.titleText2?.text = item.taskName
        binding?.titleText1?.text = item.name

        // An achievement of 10 shows "+10成就值".
        binding?.numberTv?.text = "+${item.achievement}成就值"


    }
}
