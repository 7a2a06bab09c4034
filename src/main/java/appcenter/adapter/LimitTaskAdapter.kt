/*
 * Renders limited-time task cards. Each card has a reward badge styled by reward type, the name,
 * description and validity period, and a nested horizontal list of linked games. The nested list
 * is built by TaskCenterGameAdapter, which gets the task's classification and rechargeAmount.
 */
package appcenter.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AmountFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.task.LimitTaskInfo

class LimitTaskAdapter(data: MutableList<LimitTaskInfo>) : BaseQuickAdapter<LimitTaskInfo, BaseViewHolder>(R.layout.item_task_center,data) {
    override fun convert(holder: BaseViewHolder, item: LimitTaskInfo) {
        // A null classification becomes an empty string before it is passed to the game adapter.
        val classification = item.classification.orEmpty()
        item.taskReward?.let {
            // Both views are made visible again because a recycled row may have been hidden by the
            // no-reward branch.
            holder.setGone(R.id.tv_task_reward, false)
            holder.setGone(R.id.linear_task, false)
            // The badge background is a rounded essence_bg drawable with a dp_8 radius, set before
            // the type decides the text.
            holder.getViewOrNull<TextView>(R.id.tv_task_reward)?.background = context.run {
                 ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.essence_bg), R.dimen.dp_8)
            }
            // A null type becomes empty and, like any unknown type, matches no branch, so the
            // badge keeps its recycled text and the container keeps its old background.
            when (it.type.orEmpty()) {
                "point" -> {
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.background =
                        ContextCompat.getDrawable(context, R.drawable.time_task_one)
                    // Point rewards use the amount's plain toString, while card rewards pass
                    // through AmountFormatter.
                    holder.setText(
                        R.id.tv_task_reward,
                        it.amount.toString().plus("八门豆")
                    )
                }
                "voucher" -> {
                    //代金券
                    holder.setText(R.id.tv_task_reward, it.voucherName)
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)
                        ?.background = ContextCompat.getDrawable(context, R.drawable.time_task_two)
                }
                "card" -> {
                    holder.setText(
                        R.id.tv_task_reward,
                        AmountFormatter.format(it.amount).plus("平台币卡")
                    )
                    holder.getViewOrNull<LinearLayout>(R.id.linear_task)?.background =
                        ContextCompat.getDrawable(context, R.drawable.time_task_three)
                }
            }
        } ?: kotlin.run {
            // With no reward, the badge and its container are both hidden.
            holder.setGone(R.id.tv_task_reward, true)
            holder.setGone(R.id.linear_task, true)
        }

        //任务名称
        holder.setText(R.id.tv_task_name, item.name)
        //任务说明
        holder.setText(R.id.tv_task_explain, "任务说明:".plus(item.description))
        //有效时间
        holder.setText(R.id.tv_task_time, "有效时间:".plus(item.startTime).plus(" - ").plus(item.endTime).plus("结束"))
        //游戏列表
        val taskGameAdapter = item.taskRefAppList?.let {
            // With a null taskRefAppList, no adapter is built, and the assignment below sets the
            // nested adapter to null, which clears the previous row's games.
            TaskCenterGameAdapter(it, classification, item.rechargeAmount)
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_game)
        // A new horizontal layout manager is attached on every bind, replacing the one the
        // recycled RecyclerView held.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation=LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager =linearLayoutManager
        //游戏列表
        taskGameAdapter?.setNewInstance(item.taskRefAppList)
        recyclerView.adapter = taskGameAdapter
    }
}
