/*
 * Binds comment-type task rows of TaskDailyListInfo into a pageable list: an icon, name,
 * description and reward text, a status button styled by taskStatus, an optional watch-video
 * label, and a divider hidden on the last row. Four private fields hold anniversary display
 * options, which updateDisplayOptions sets before redrawing all rows. While showAnniversary is
 * true, convert overrides the label, the claim button background and the reward text after the
 * normal binding. Every view state is set again on each bind because holders are recycled between
 * items.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import display.DensityUtil
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.noober.background.drawable.DrawableCreator

//平台任务——评论
class TaskCenterCommentAdapter : BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder>(R.layout.item_task_center_comment),
    LoadMoreModule {
    /**
     * Read on every bind. While it is true, the anniversary styling replaces the watch-video label
     * and the plain reward text.
     */
    private var showAnniversary: Boolean = false // 表示是否需要显示周年庆数据显示方式
    /**
     * Used only when non-empty. A null or empty value leaves the anniversary image hidden.
     */
    private var anniversaryIcon: String? = null // 存储周年庆图标
    /**
     * The prefix and suffix wrap the amount in the anniversary reward text: prefix P, amount 5 and
     * suffix S give "P：+5*S".
     */
    private var rewardPrefix: String? = null // 存储奖励前缀
    private var rewardSuffix: String? = null // 存储奖励后缀

    override fun convert(holder: BaseViewHolder, item: TaskDailyListInfo) {

        ImageLoader.displayImageUrl(
            context,
            item.newIcon,
            holder.getViewOrNull<ImageView>(R.id.task_center_comment_icon)
        )
        holder.setText(R.id.task_center_details, item.name)
        holder.setText(R.id.task_center_content, item.description)

        val taskReward = item.taskReward
        // Amount 10 shows "+10". A null reward clears the text, so a recycled row never keeps the
        // previous item's amount.
        if (taskReward != null) {
            val amount = taskReward.amount
            holder.setText(R.id.task_center_reward, "+$amount")
        } else {
            holder.setText(R.id.task_center_reward, "")
        }

        val watchVideoView = holder.getViewOrNull< View>(R.id.tv_watch_video)
        // The label background is rebuilt on every bind with a radius argument of 4. Whether the
        // label is visible is decided further down.
        watchVideoView?.setBackground(
            ImageLoader.createRoundedDrawableWithRadius(
                context,
                ContextCompat.getColor(context, R.color.color_ff5343),4
            )
        )

        // If the layout has no such view, all status styling is skipped.
        val statusView = holder.getViewOrNull<TextView>(R.id.task_center_comment_status)
        if (statusView != null) {
            // Status 0 is claim and 2 is go finish; any other status (1) shows the task completed.
            if (item.taskStatus == 0) {
                statusView.text = context.resources.getString(R.string.receive_gift)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                statusView.setBackground(
                    ImageLoader.createRoundedDrawableWithRadius(
                        context, ContextCompat.getColor(
                            context, R.color.main_color
                        ),15
                    )
                )

            } else if (item.taskStatus == 2) {
                statusView.text = context.resources.getString(R.string.to_finish)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                statusView.setBackground(
                    ImageLoader.createRoundedDrawableWithRadius(
                        context, ContextCompat.getColor(
                            context, R.color.color_EAF5FF
                        ),15
                    )
                )
            } else {
                statusView.text = context.resources.getString(R.string.completed)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                statusView.setBackground(
                    ImageLoader.createRoundedDrawable(
                        context, ContextCompat.getColor(context, R.color.color_F3F4F5)
                    )
                )
            }
        }
        val taskRefIncentiveVideo = item.taskRefIncentiveVideo
        // A non-empty video config shows the label and hides the anniversary image. The rule "add"
        // with ruleCardinalNumber 20 reads "看视频额外+20豆", using 0 when the config or number is null;
        // "multiply" shows the doubling text.
        if (!ObjectUtils.isEmpty(taskRefIncentiveVideo)) {
            holder.setGone(R.id.tv_watch_video, false)
            holder.setGone(R.id.iv_anniversary_activity, true)
            if (TextUtils.equals("add", taskRefIncentiveVideo?.videoRewardRule)) {
                holder.setText(
                    R.id.tv_watch_video, "看视频额外+" + (taskRefIncentiveVideo?.ruleCardinalNumber?.toInt()
                        ?: 0) + "豆"
                )
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo?.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍")
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true)
            holder.setGone(R.id.iv_anniversary_activity, true)
        }
        // This block runs after the video block so that it overrides it. The video label is
        // hidden, and the anniversary image is shown only when an icon is set.
        if (showAnniversary) {
            holder.setGone(R.id.tv_watch_video, true)
            if (!TextUtils.isEmpty(anniversaryIcon)) {
                holder.setGone(R.id.iv_anniversary_activity, false)
                ImageLoader.displayImageCenterCrop(
                    context, anniversaryIcon,
                    holder.getView(R.id.iv_anniversary_activity)
                )
            }
            // Only claimable rows (status 0) get a horizontal gradient from color_FF4400 to
            // color_D80000, which replaces the background set above. Rows with any other status
            // keep their earlier style.
            if (item.taskStatus == 0) {
                val drawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(context, 15.0).toFloat())
                    .setGradientColor(
                        ContextCompat.getColor(context, R.color.color_FF4400),
                        ContextCompat.getColor(context, R.color.color_D80000)
                    )
                    .setGradientAngle(0) // 渐变方向，0表示水平
                    .build()
                statusView?.background = drawable
            }
            val taskReward = item.taskReward
            // This overwrites the plain "+amount" text. With a null reward, the empty text set
            // above remains.
            if (taskReward != null) {
                val amount = taskReward.amount
                holder.setText(
                    R.id.task_center_reward,
                    rewardPrefix + "：+" + amount + "*" + rewardSuffix
                )
            }
        }
        // The divider is hidden only when the row's position equals the last index, for example
        // the third row of three.
        holder.setGone(
            R.id.view_line,
            getItemPosition(item) == data.size - 1
        )
    }
    // 更新显示选项的方法
    fun updateDisplayOptions(showAnniversary: Boolean, anniversaryIcon: String?, rewardPrefix: String?, rewardSuffix: String?) {
        // The options apply to every row, so after storing them notifyDataSetChanged rebinds all
        // rows.
        this.showAnniversary = showAnniversary
        this.anniversaryIcon = anniversaryIcon
        this.rewardPrefix = rewardPrefix
        this.rewardSuffix = rewardSuffix
        notifyDataSetChanged()
    }

}
