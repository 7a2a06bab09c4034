/*
 * Binds daily task rows of TaskDailyListInfo into a pageable list, with a status button whose text
 * and style depend on the task type and its counters. The recharge task, matched by the code
 * task_daily_recharge_enough_amount, compares userRechargeAmount with rechargeAmount; all other
 * tasks compare completeTimes with times and may show a progress count. A watch-video label
 * appears when the video config has videoReward 1. After that, setAnniversary overrides the label,
 * the anniversary image, the button and the reward text for rows with doubleState 1 while
 * showAnniversary is true. updateDisplayOptions fills those anniversary fields and redraws every
 * row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import display.DensityUtil
import accounttransaction.treasure.TextFormatter
import app.util.AmountFormatter
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.TaskDailyListInfo
import com.noober.background.drawable.DrawableCreator

/**
 * describe：平台任务——日常 and other
 */
class TaskDateAdapter : BaseQuickAdapter<TaskDailyListInfo, BaseViewHolder>(R.layout.recycle_item_task_center_date),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: TaskDailyListInfo) {

        ImageLoader.displayImageUrl(context, item.newIcon, holder.getViewOrNull<ImageView>(R.id.task_center_date_icon))
        holder.setText(R.id.task_center_details, item.name)
        holder.setText(R.id.task_center_content, item.description)

        val watchVideoView = holder.getViewOrNull<View>(R.id.tv_watch_video)
        // The label background is rebuilt on every bind with a radius argument of 4, before the
        // video block below decides whether the label is visible.
        watchVideoView?.setBackground(ImageLoader.createRoundedDrawableWithRadius(
            context, ContextCompat.getColor(context,  R.color.color_ff5343),4
        ))

        // getView is used here, not getViewOrNull, so this layout must contain both views.
        val taskCenterNum = holder.getView<TextView>(R.id.task_center_num)
        val taskCenterStatus = holder.getView<TextView>(R.id.task_center_status)

        val taskReward = item.taskReward
        // Amount 10 shows "+10". A null reward clears the text, so a recycled row shows no old
        // amount.
        if (taskReward != null) {
            val amount = taskReward.amount
            holder.setText(R.id.task_center_reward, "+$amount")
        } else {
            holder.setText(R.id.task_center_reward, "")
        }
        // These two views are reset on every bind because an earlier item may have changed them on
        // this recycled holder. setAnniversary may show the image again later.
        taskCenterStatus.visibility = View.VISIBLE
        holder.setGone(R.id.iv_anniversary_activity, true)
        //充值满XXX豆
        if (TextUtils.equals("task_daily_recharge_enough_amount", item.code)) {
            //隐藏次数
            taskCenterNum.visibility = View.GONE
            //充值未满
            if (item.userRechargeAmount < item.rechargeAmount) {
                // While the target is not met, the button shows progress instead of an action. For
                // 30 of 100, it renders "30/100" with the first number colored #F67B29 through
                // HTML; AmountFormatter decides how each number is written.
                val userAmount = AmountFormatter.formatAmount(item.userRechargeAmount)
                val rechargeAmount = AmountFormatter.formatAmount(item.rechargeAmount)
                val format = TextFormatter.formatHtml(
                    String.format("<font color=\"#F67B29\">%1\$s</font>/%2\$s", userAmount, rechargeAmount)
                )
                taskCenterStatus.text = format
                taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                taskCenterStatus.setBackground(ImageLoader.createRoundedDrawableWithRadius(
                    context, ContextCompat.getColor(
                        context, R.color.color_EAF5FF
                    ),15
                ))

            } else {
                //充值已满，待领取
                if (item.unclaimedTimes > 0) {
                    // The target is met. An unclaimedTimes above 0 means a reward is waiting, so
                    // claiming is offered; 0 means it has already been taken.
                    taskCenterStatus.text = context.resources.getString(R.string.receive_gift)
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    taskCenterStatus.setBackground(ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color)
                    ))

                } else {
                    //已领取
                    taskCenterStatus.text = context.resources.getString(R.string.completed)
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    taskCenterStatus.setBackground(ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_F3F4F5)
                    ))
                }
            }

        } else {
            //非充值类型的任务
            if (item.times > 1) {
                // The count appears only for tasks needing more than one completion. For example,
                // completeTimes 2 and times 5 give "(2/5)" with the 2 highlighted; tasks with
                // times of 1 or less hide it.
                taskCenterNum.visibility = View.VISIBLE
                val format = TextFormatter.formatHtml(
                    String.format(
                        "(<font color=\"#F67B29\">%1\$s</font>/%2\$s)",
                        item.completeTimes.toString(),
                        item.times.toString()
                    )
                )
                taskCenterNum.text = format
            } else {
                taskCenterNum.visibility = View.GONE
            }
            //是否完成
            if (item.completeTimes >= item.times) {
                //领取
                if (item.unclaimedTimes > 0) {
                    // A finished task with unclaimed rewards offers claiming. Once unclaimedTimes
                    // reaches 0, it shows as completed.
                    taskCenterStatus.text = context.resources.getString(R.string.receive_gift)
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    taskCenterStatus.setBackground(ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.main_color)
                    ))

                } else {
                    //已领取
                    taskCenterStatus.text = context.resources.getString(R.string.completed)
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_C4C4C4))
                    taskCenterStatus.background = ImageLoader.createRoundedDrawable(
                        context,
                        ContextCompat.getColor(context, R.color.color_F3F4F5)
                    )
                }
            } else {
                //没有完成
                //领取
                if (item.unclaimedTimes > 0) {
                    // An unfinished task can still hold rewards, for example completeTimes 2 of 5
                    // with unclaimedTimes 1. Claiming is then offered before the to-finish action.
                    taskCenterStatus.text = context.resources.getString(R.string.receive_gift)
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
                    taskCenterStatus.setBackground(ImageLoader.createRoundedDrawableWithRadius(
                        context,
                        ContextCompat.getColor(context, R.color.main_color),
                        15
                    ))
                } else {
                    //去完成
                    taskCenterStatus.text = context.resources.getString(R.string.to_finish)
                    // There are no unclaimed rewards and the task is not finished, so the button
                    // asks the user to go and finish it.
                    taskCenterStatus.setTextColor(ContextCompat.getColor(context, R.color.main_color))
                    taskCenterStatus.setBackground(ImageLoader.createRoundedDrawableWithRadius(
                        context, ContextCompat.getColor(
                            context, R.color.color_EAF5FF
                        ),
                        15
                    ))
                }

            }

        }
        val taskRefIncentiveVideo = item.taskRefIncentiveVideo
        // The label needs a non-null config whose videoReward equals 1; any other value hides it.
        // The rule "add" with ruleCardinalNumber 20 reads "看视频额外+20豆".
        if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.videoReward == 1) {
            holder.setGone(R.id.tv_watch_video, false)
            if (TextUtils.equals("add", taskRefIncentiveVideo.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video, "看视频额外+" + taskRefIncentiveVideo.ruleCardinalNumber.toInt() + "豆")
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.videoRewardRule)) {
                holder.setText(R.id.tv_watch_video, "看视频翻倍")
            }
        } else {
            holder.setGone(R.id.tv_watch_video, true)
        }
        // This call runs after the video block so that its anniversary changes override the label
        // visibility, the button background and the reward text set above.
        setAnniversary(holder, item)

        // The divider is hidden only when the row's position equals the last index, for example
        // the third row of three.
        holder.setGone(R.id.view_line, getItemPosition(item) == data.size - 1)
    }

    /**
     * Does nothing unless showAnniversary is true and the row's doubleState is 1. The gradient
     * replaces the claim style from convert only while unclaimedTimes is above 0. The reward text
     * becomes prefix, amount and suffix, such as "P：+5*S"; a null taskReward keeps the text set in
     * convert.
     */
    private fun setAnniversary(helper: BaseViewHolder, info: TaskDailyListInfo) {
        if (showAnniversary) {
            if (info.doubleState == 1) {
                helper.setGone(R.id.tv_watch_video, true)
                // An empty icon leaves the image hidden, as it was reset in convert.
                if (!TextUtils.isEmpty(anniversaryIcon)) {
                    helper.setGone(R.id.iv_anniversary_activity, false)
                    ImageLoader.displayImageCenterCrop(
                        context, anniversaryIcon,
                        helper.getView(R.id.iv_anniversary_activity)
                    )
                }
                if (info.unclaimedTimes > 0) {
                    val drawable = DrawableCreator.Builder()
                        .setCornersRadius(DensityUtil.dp2px(context, 15.0).toFloat())
                        .setGradientColor(
                            ContextCompat.getColor(context, R.color.color_FF4400),
                            ContextCompat.getColor(context, R.color.color_D80000)
                        )
                        .setGradientAngle(0) // 渐变方向，0表示水平
                        .build()
                    helper.getView<TextView>(R.id.task_center_status).background = drawable
                }
                val taskReward = info.taskReward
                if (taskReward != null) {
                    val amount = taskReward.amount
                    helper.setText(
                        R.id.task_center_reward,
                        rewardPrefix + "：+" + amount + "*" + rewardSuffix
                    )
                }
            }
        }
    }

    /**
     * These anniversary options are shared by all rows. They start switched off and change only
     * through updateDisplayOptions.
     */
    private var showAnniversary: Boolean = false // 表示是否需要显示周年庆数据显示方式
    private var anniversaryIcon: String? = null // 存储周年庆图标
    private var rewardPrefix: String? = null // 存储奖励前缀
    private var rewardSuffix: String? = null // 存储奖励后缀

    // 更新显示选项的方法
    fun updateDisplayOptions(
        showAnniversary: Boolean,
        anniversaryIcon: String?,
        rewardPrefix: String?,
        rewardSuffix: String?
    ) {
        this.showAnniversary = showAnniversary
        this.anniversaryIcon = anniversaryIcon
        this.rewardPrefix = rewardPrefix
        this.rewardSuffix = rewardSuffix
        // The options apply to every row, so notifyDataSetChanged rebinds all of them with the new
        // values.
        notifyDataSetChanged()
    }


}
