/*
 * Binds rows of accumulated achievement tasks. Each row shows a progress title, the achievement
 * reward, a level name and a status pill whose text, text colour and rounded background follow
 * taskStatus. The full bind also decides whether the achievement-way link shows, and it can only
 * appear on row 0 when firstItemWayShown is true. The payload bind swaps the stored entity for the
 * payload copy and redraws the same texts and pill, but leaves the link view alone. Both binds
 * build the heading through title().
 */
package usercenter.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AccumulatedAchievementEntity

class AccumulatedAchievementAdapter :
    BaseQuickAdapter<AccumulatedAchievementEntity, BaseViewHolder>(R.layout.item_accumulated_achievement) {
    /**
     * Only read during a bind, and setting it triggers no notify, so a change appears the next
     * time row 0 is fully bound.
     */
    var firstItemWayShown: Boolean = false
    override fun convert(
        holder: BaseViewHolder,
        item: AccumulatedAchievementEntity
    ) {
        // setGone(id, false) shows the view and setGone(id, true) hides it. Every row other than 0
        // hides the link explicitly because a recycled holder keeps whatever visibility it last
        // had.
        if (holder.layoutPosition == 0){
            if (firstItemWayShown){
                holder.setGone(R.id.tv_go_achievement_way,false)
            }else{
                holder.setGone(R.id.tv_go_achievement_way,true)
            }
        }else{
            holder.setGone(R.id.tv_go_achievement_way,true)
        }
        holder.setText(R.id.tv_accumulated_title, title(item))
        holder.setText(R.id.tv_accumulated_value, "+"+item.achievement+"成就")
        holder.setText(R.id.tv_accumulated_level, item.achievementName)

        val taskStatus = item.taskStatus
        val textView = holder.getView<TextView>(R.id.tv_accumulated_achievement_status)
        // Codes 0, 1 and 2 map to the completed, on-going and receive-gift styles, each drawn with
        // radius 14. Any other code leaves the pill exactly as the recycled holder last drew it.
        when (taskStatus) {
            0 ->{
                textView.text = context.getString(R.string.completed)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.color_F3F3F3),
                    14
                )
            }
            1 ->{ //进行中
                textView.text =  context.getString(R.string.on_going)
                textView.setTextColor( ContextCompat.getColor(context,R.color.main_color))
                textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.color_E5F3FF),
                    14
                )
            }
            2 ->{
                textView.text = context.getString(R.string.receive_gift)
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white))
                textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.main_color),
                    14
                )
            }
        }

    }

    // The "total_recharge" item shows preformatted amount strings; every other code builds
    // "completeValue/condition" plus unit. Full and partial binds both use it.
    private fun title(item: AccumulatedAchievementEntity): String =
        if (TextUtils.equals("total_recharge",item.code)){
            item.name + "(" + item.achieveAmountStr + "/" + item.differenceAmountStr+")"
        }else{
            item.name + "(" + item.completeValue + "/" + item.condition+item.unit+")"
        }

    override fun convert(
        holder: BaseViewHolder,
        item: AccumulatedAchievementEntity,
        payloads: List<Any>
    ) {
        // Only the first payload is read, so this bind needs at least one payload, and any further
        // payloads are ignored.
        super.convert(holder, item, payloads)
        val get = payloads[0]
        if (get is AccumulatedAchievementEntity){
            // Writes the payload entity into the adapter's data at the old item's slot. Later full
            // binds and position lookups then see the new values, for example a taskStatus that
            // moved from 1 to 2.
            data[getItemPosition(item)] = get
            holder.setText(R.id.tv_accumulated_title, title(get))
            holder.setText(R.id.tv_accumulated_value, "+"+get.achievement+"成就")
            holder.setText(R.id.tv_accumulated_level, get.achievementName)
            val taskStatus = get.taskStatus
            val textView = holder.getView<TextView>(R.id.tv_accumulated_achievement_status)
            // Uses the same status mapping as the full bind, and an unknown code likewise keeps
            // the previous styling.
            when (taskStatus) {
                0 ->{
                    textView.text = context.getString(R.string.completed)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.color_909090))
                    textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.color_F3F3F3),
                        14
                    )
                }
                1 ->{ //进行中
                    textView.text =  context.getString(R.string.on_going)
                    textView.setTextColor( ContextCompat.getColor(context,R.color.main_color))
                    textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.color_E5F3FF),
                        14
                    )

                }
                2 ->{
                    textView.text = context.getString(R.string.receive_gift)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.color_white))
                    textView.background = ImageLoader.createRoundedDrawableWithRadius(context,ContextCompat.getColor(context,R.color.main_color),
                        14
                    )
                }
            }
        }
    }
}
