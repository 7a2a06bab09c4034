/*
 * Shows the games linked to one task as cards, each with an icon, a name, a completion label and a
 * click that opens the game's detail screen. The constructor fixes classification and
 * rechargeThreshold for all items. Classification decides whether completion comes from taskStatus
 * ("experience") or from the user's recharge amount compared with the threshold ("recharge"). Card
 * width depends on the list size and the screen width, both read again on each bind.
 */
package appcenter.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import accounttransaction.treasure.TextFormatter as SpannedFormatter
import app.util.ImageLoader
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.task.TaskRefAppListInfo
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity

class TaskCenterGameAdapter constructor(data: MutableList<TaskRefAppListInfo>, mClassification: String, rechargeThreshold:Int) :
    BaseQuickAdapter<TaskRefAppListInfo, BaseViewHolder>(R.layout.item_task_center_game, data),
    LoadMoreModule {
    val classification = mClassification
    val rechargeThreshold = rechargeThreshold
    override fun convert(holder: BaseViewHolder, item: TaskRefAppListInfo) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val contentWidth = outMetrics.widthPixels
        val itemLayout = holder.getViewOrNull<LinearLayout>(R.id.linear_task_center_game)
        // With more than 4 items, cards wrap their content and only the last one gets right
        // padding of dp20. With 4 or fewer, a 1080 px wide screen and 3 items give each card 360
        // px.
        if(data.size > 4){
            itemLayout?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if(data.indexOf(item) == data.size - 1){
                itemLayout?.setPadding(0,0,context.resources.getDimensionPixelOffset(R.dimen.dp20),0)
            }else{
                // Padding is reset to 0 for every other position because the holder may last have
                // shown the final card.
                itemLayout?.setPadding(0,0,0,0)
            }
        }else{
            // Up to 4 items share the screen width evenly
            val itemLp = ViewGroup.LayoutParams(contentWidth / data.size, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemLayout?.layoutParams = itemLp
        }

        val gameIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.time_task_game_icon)
        gameIcon?.setTagImage(item.appCornerMarks)
        gameIcon?.setIconImage(item.icon)
        holder.setText(R.id.time_task_game_name,item.appName)
        val gameState = holder.getViewOrNull<TextView>(R.id.time_task_game_state)
        // Only "experience" and "recharge" set the state label; any other classification leaves it
        // unchanged.
        when (classification) {
            "experience" -> {
                // taskStatus 1 shows the completed text in grey on a filled grey background; any
                // other value shows the not-completed text in the main color on a bordered
                // background.
                if (item.taskStatus == 1) {
                    gameState?.text = context.resources.getString(R.string.completed)
                    gameState?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    gameState?.background = ImageLoader.createRoundedDrawable(
                        context,ContextCompat.getColor(context, R.color.color_e8e8e8) )
                } else {
                    gameState?.text = context.resources.getString(R.string.no_complete)
                    gameState?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    gameState?.background = ImageLoader.createBorderedDrawable(
                        context,ContextCompat.getColor(context, R.color.main_color),8)

                }
            }
            "recharge" -> {
                // Reaching the threshold exactly counts as completed. Below it, the progress text
                // shows both values divided by 100, so a threshold of 5000 is shown as 50.
                if (item.userRechargeAmount >= rechargeThreshold) {
                    gameState?.text = context.resources.getString(R.string.completed)
                    gameState?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    gameState?.background = ImageLoader.createRoundedDrawable(
                        context,ContextCompat.getColor(context, R.color.color_e8e8e8) )
                } else {
                    // Recharged amount / required amount, both divided by 100
                    gameState?.text = SpannedFormatter.toSpanned(context.resources.getString(R.string.task_progress).format((item.userRechargeAmount / 100).toString(),
                        (rechargeThreshold / 100).toString()))
                    gameState?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800))
                    gameState?.background = ImageLoader.createBorderedDrawable(
                        context,ContextCompat.getColor(context, R.color.color_FF9800),8)

                }
            }
        }

        // A click records a tracking event with the app name (empty if it is null), opens the
        // detail screen with appId as a string extra, then finishes the host, which requires
        // context to be an Activity.
        itemLayout?.setOnClickListener {
            TrackingEvent.trackEventWithValue(context,"福利中心_进入游戏详情页", item.appName ?: "")
            val intent = Intent(context, BmAppDetailActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("appId", item.appId.toString())
            intent.putExtras(mBundle)
            context.startActivity(intent)
            (context as Activity).finish()
        }

    }
}
