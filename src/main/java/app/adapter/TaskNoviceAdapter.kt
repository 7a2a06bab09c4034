/*
 * Binds newcomer task rows of TaskNewUserListInfo into a pageable list. Each row gets an icon and
 * texts, a status button chosen by taskStatus, and an optional watch-video label. Anniversary
 * overrides are applied next, and the divider is hidden on the last row. The four anniversary
 * fields are set together by updateDisplayOptions, which then redraws every row.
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
import com.torvenix.pellanix.welfarecenter.bean.TaskNewUserListInfo
import com.noober.background.drawable.DrawableCreator

/**
 *@describe：平台任务——新手 and other
 */
class TaskNoviceAdapter : BaseQuickAdapter<TaskNewUserListInfo, BaseViewHolder>(R.layout.task_center_novice_item), LoadMoreModule {
    /**
     * These anniversary options are shared by all rows and read on each bind. They start switched
     * off and change only through updateDisplayOptions.
     */
    private  var showAnniversary: Boolean = false // 表示是否需要显示周年庆数据显示方式
    private  var anniversaryIcon: String? = null // 存储周年庆图标
    private  var rewardPrefix: String? = null // 存储奖励前缀
    private  var rewardSuffix: String? = null // 存储奖励后缀

    override fun convert(holder: BaseViewHolder, item: TaskNewUserListInfo) {

        ImageLoader.displayImageUrl(context, item.newIcon, holder.getViewOrNull<ImageView>(R.id.task_center_novice_icon))
        holder.setText(R.id.task_center_details, item.name)
        holder.setText(R.id.task_center_content, item.description)
        // A missing reward or amount shows "+0" here. For example, amount 8 gives "+8".
        holder.setText(R.id.task_center_reward, "+${item.taskReward?.amount ?: 0}")

        val watchVideoView = holder.getViewOrNull< View>(R.id.tv_watch_video)
        // The label background is rebuilt on every bind with a radius argument of 4. The video
        // block below decides whether the label is visible.
        watchVideoView?.setBackground(ImageLoader.createRoundedDrawableWithRadius(
            context, ContextCompat.getColor(context,  R.color.color_FF4D4D),4
        ))
        val taskCenterStatus = holder.getViewOrNull<TextView>(R.id.task_center_novice_status)

        // If the layout has no status view, the button styling is skipped. The ?. call on the
        // anniversary gradient below then skips that step too.
        if (taskCenterStatus != null) {
            // 0 is claimable, 2 is to be finished, any other status (1) is completed.
            if (item.taskStatus == 0) {
                taskCenterStatus.text = context.resources.getString(R.string.receive_gift)
                taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                taskCenterStatus.setBackground(
                    ImageLoader.createRoundedDrawable(
                        context, ContextCompat.getColor(context,R.color.main_color)
                    )
                )
            } else if (item.taskStatus == 2) {
                taskCenterStatus.text = context.resources.getString(R.string.to_finish)
                taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                taskCenterStatus.setBackground(
                    ImageLoader.createRoundedDrawableWithRadius(
                        context, ContextCompat.getColor(context, R.color.color_EAF5FF),15
                    ) )
            } else {
                taskCenterStatus.text = context.resources.getString(R.string.completed)
                taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                taskCenterStatus.setBackground(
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
                holder.setText(R.id.tv_watch_video, "看视频额外+"+ (taskRefIncentiveVideo?.ruleCardinalNumber?.toInt()?: 0)+"豆")
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo?.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍")
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true)
            holder.setGone(R.id.iv_anniversary_activity, true)
        }
        // This block runs after the video block so that it overrides it. The label is hidden, and
        // the anniversary image is shown only when an icon is set.
        if (showAnniversary) {
            holder.setGone(R.id.tv_watch_video, true)
            if (!TextUtils.isEmpty(anniversaryIcon)) {
                holder.setGone(R.id.iv_anniversary_activity, false)
                ImageLoader.displayImageCenterCrop(context, anniversaryIcon,
                    holder.getView(R.id.iv_anniversary_activity)
                )
            }
            // Only claimable rows (status 0) swap their background for the horizontal gradient
            // from color_FF4400 to color_D80000.
            if (item.taskStatus == 0) {
                val drawable: Drawable = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(context, 15.0).toFloat())
                    .setGradientColor(ContextCompat.getColor(context, R.color.color_FF4400),
                        ContextCompat.getColor(context, R.color.color_D80000))
                    .setGradientAngle(0) // 渐变方向，0表示水平
                    .build()
                taskCenterStatus?.background = drawable
            }
            // This replaces the "+amount" text. For example, prefix P, amount 5 and suffix S give
            // "P：+5*S"; a null reward keeps the text set above.
            item.taskReward?.let {
                val amount = it.amount
                holder.setText(R.id.task_center_reward, "$rewardPrefix：+$amount*$rewardSuffix")
            }
        }
        // The divider is hidden only when the row's position equals the last index of data.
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
