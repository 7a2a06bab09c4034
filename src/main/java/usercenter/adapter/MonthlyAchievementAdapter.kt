/*
 * Binds monthly achievement entities into rows of title, progress, status pill, claim line, bonus
 * text and badges. convert(holder, item) does a full bind. The payload overload swaps an entity
 * payload into data and repeats the same steps with it. The four activity fields are shared by
 * every row and read during binding; setActivityConfig sets them and rebinds the whole list.
 * bindAnniversaryIcon runs last in both paths because it can hide the bonus text an earlier step
 * showed.
 */
package usercenter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.MonthlyAchievementEntity
import app.util.AmountFormatter
import app.util.ImageLoader
import app.util.PrefsStore

class MonthlyAchievementAdapter :
    BaseQuickAdapter<MonthlyAchievementEntity, BaseViewHolder>(R.layout.item_monthly_achievement){

    /**
     * Read on every bind by the claim line, applyDoubleStateBackground and bindAnniversaryIcon.
     * Assigning it directly affects only rows bound afterwards.
     */
    var anniversaryActivity: Boolean = false
    /**
     * Inserted after the "*" in the claim line when the activity applies to an item.
     */
    var activitySuffix: String? = null
    /**
     * This must be a colour string Color.parseColor accepts, such as #RRGGBB. Only null and empty
     * are screened out before parsing.
     */
    var activityColor: String? = null
    /**
     * Loaded into iv_anniversary_activity only when non-empty.
     */
    var activityImageUrl: String? = null

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: MonthlyAchievementEntity
    ) {
        // For example, name Reading, completeTimes 3, taskTimes 10 and unit h give
        // "Reading(3/10h)".
        holder.setText(
            R.id.tv_monthly_title,
            item.name + "(" + item.completeTimes + "/" + item.taskTimes + item.unit + ")"
        )

        // 前端根据introduction字段动态控制是否展示疑问标识
        holder.setGone(R.id.iv_doubt, TextUtils.isEmpty(item.introduction))

        holder.setText(R.id.tv_monthly_content, item.taskStr)
        val ctx = context

        // Only 0, 1 and 2 are handled. Each branch sets text colour and a rounded background of
        // radius 14 on the status view.
        when (item.taskStatus) {
            // 已完成
            0 -> {
                holder.setText(R.id.tv_monthly_achievement_status,ctx.getString(R.string.completed))
                holder.setTextColor(R.id.tv_monthly_achievement_status,
                    ContextCompat.getColor(ctx, R.color.color_909090)
                )
                holder.getView<TextView>(R.id.tv_monthly_achievement_status).background =
                    ImageLoader.createRoundedDrawableWithRadius(ctx,ContextCompat.getColor(ctx, R.color.color_F3F3F3), 14)
            }
            // 进行中
            1 -> {
                holder.setTextColor(R.id.tv_monthly_achievement_status,
                    ContextCompat.getColor(ctx, R.color.main_color)
                )
                holder.getView<TextView>(R.id.tv_monthly_achievement_status).background = ImageLoader.createRoundedDrawableWithRadius(ctx,ContextCompat.getColor(ctx, R.color.color_E5F3FF), 14)


                // daily_recharge_enough_amount   只有这个进行中需要显示累计充值金额
                val content = if (item.code == "daily_recharge_enough_amount") {
                    AmountFormatter.centsToYuanTwoDecimals(item.rechargeAmountTotal) + "/" + AmountFormatter.centsToYuanTwoDecimals(item.rechargeAmount)

                } else {
                    ctx.getString(R.string.on_going)
                }

                holder.setText(R.id.tv_monthly_achievement_status, content)
            }
            // 待领取
            2 -> {
                holder.setText(R.id.tv_monthly_achievement_status,ctx.getString(R.string.receive_gift))
                holder.setTextColor(
                    R.id.tv_monthly_achievement_status,
                    ContextCompat.getColor(ctx, R.color.color_white)
                )
                holder.getView<TextView>(R.id.tv_monthly_achievement_status).background =
                    ImageLoader.createRoundedDrawableWithRadius(ctx,ContextCompat.getColor(ctx, R.color.main_color), 14)
                // This replaces the background just set. It uses the activity colour when the
                // anniversary applies to this item, and main_color otherwise.
                applyDoubleStateBackground(
                    holder.getView<TextView>(R.id.tv_monthly_achievement_status),
                    item.doubleState
                )
            }
        }

        val claimId = R.id.tv_cumulative_claim
        // The line is hidden first so a reused holder never keeps an earlier row's claim text. It
        // is shown only when totalRecoverable is above 0 and totalRecoverableStr is non-empty.
        holder.setGone(claimId, true)
        if (item.totalRecoverable > 0 && !TextUtils.isEmpty(item.totalRecoverableStr)) {
            holder.setGone(claimId, false).setText(
                claimId,
                item.totalRecoverableStr
            )
            // With the activity on and doubleState 1, the plain text is replaced by the count and
            // activitySuffix in color_ff3b30. For example, 20 with suffix 2 shows 20 followed by
            // *2. %d needs totalRecoverable to be an integer type.
            if (anniversaryActivity && item.doubleState == 1) {
                holder.setText(
                    claimId,
                    String.format(
                        "当前享活动领取:%d成就*$activitySuffix",
                        item.totalRecoverable
                    )
                )
                    .setTextColor(
                        claimId,
                        ContextCompat.getColor(ctx, R.color.color_ff3b30)
                    )
            } else {
                holder.setTextColor(
                    claimId,
                    ContextCompat.getColor(ctx, R.color.color_FF9800)
                )
            }
        }

        val strikeId = R.id.tv_daily_critical_strike_activity
        // This uses the same reset-then-show pattern for multipleStr. bindAnniversaryIcon may hide
        // the view again afterwards.
        holder.setGone(strikeId, true)
        if (!TextUtils.isEmpty(item.multipleStr)) {
            holder.setGone(strikeId, false)
                .setText(strikeId, item.multipleStr)
        }

        // The badge shows only for code daily_game_one_hour while the stored flag of that name is
        // false. Any other or empty code hides it.
        holder.setGone(
            R.id.iv_new_achievement,
            TextUtils.isEmpty(item.code) || !TextUtils.equals("daily_game_one_hour", item.code) || PrefsStore.getCommonBoolean("daily_game_one_hour")
        )

        bindAnniversaryIcon(holder, item.doubleState)
    }

    /**
     * This is the partial bind for a change with payloads, and payloads[0] is read
     * unconditionally, so at least one must be passed. When it is a MonthlyAchievementEntity, it
     * replaces the stored item at this row, so later full binds see it, and the views are refilled
     * from it as in the full convert.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MonthlyAchievementEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads[0] is MonthlyAchievementEntity) {
            // getItemPosition looks up the old item, so the swap only works while that item is
            // still in data.
            data[getItemPosition(item)] =
                payloads[0] as MonthlyAchievementEntity
            val newItem = payloads[0] as MonthlyAchievementEntity
            holder.setText(
                R.id.tv_monthly_title,
                newItem.name + "(" + newItem.completeTimes + "/" + newItem.taskTimes + newItem.unit + ")"
            )

            // 前端根据introduction字段动态控制是否展示疑问标识
            holder.setGone(R.id.iv_doubt, TextUtils.isEmpty(newItem.introduction))

            holder.setText(R.id.tv_monthly_content, newItem.taskStr)
            val ctx: Context = context

            when (newItem.taskStatus) {
                // 已完成
                0 -> {
                    holder.setText(R.id.tv_monthly_achievement_status,ctx.getString(R.string.completed))
                        .setTextColor(
                            R.id.tv_monthly_achievement_status,
                            ContextCompat.getColor(ctx, R.color.color_909090)
                        )
                    holder.getView<TextView>(R.id.tv_monthly_achievement_status).background =
                        ImageLoader.createRoundedDrawableWithRadius(
                            ctx,
                            ContextCompat.getColor(ctx, R.color.color_F3F3F3),
                            14
                        )
                }
                // 进行中
                1 -> {
                    holder.setTextColor(
                        R.id.tv_monthly_achievement_status,
                        ContextCompat.getColor(ctx, R.color.main_color)
                    )
                    holder.getView<TextView>(R.id.tv_monthly_achievement_status).background =
                        ImageLoader.createRoundedDrawableWithRadius(
                            ctx,
                            ContextCompat.getColor(ctx, R.color.color_E5F3FF),
                            14
                        )

                    // daily_recharge_enough_amount   只有这个进行中需要显示累计充值金额
                    val content = if (newItem.code == "daily_recharge_enough_amount") {
                        AmountFormatter.centsToYuanTwoDecimals(newItem.rechargeAmountTotal) + "/" + AmountFormatter.centsToYuanTwoDecimals(newItem.rechargeAmount)
                    } else {
                        ctx.getString(R.string.on_going)
                    }
                    holder.setText(R.id.tv_monthly_achievement_status, content)
                }
                // 待领取
                2 -> {
                    holder.setText(R.id.tv_monthly_achievement_status,ctx.getString(R.string.receive_gift))
                        .setTextColor(
                            R.id.tv_monthly_achievement_status,
                            ContextCompat.getColor(ctx, R.color.color_white)
                        )
                    holder.getView<TextView>(R.id.tv_monthly_achievement_status).background =
                        ImageLoader.createRoundedDrawableWithRadius(
                            ctx,
                            ContextCompat.getColor(ctx, R.color.main_color),
                            14
                        )
                    applyDoubleStateBackground(
                        holder.getView<TextView>(R.id.tv_monthly_achievement_status),
                        newItem.doubleState
                    )
                }
            }

            // The run blocks only scope the local ids; the logic matches the full bind.
            run {
                val claimId = R.id.tv_cumulative_claim
                holder.setGone(claimId, true)
                if (newItem.totalRecoverable > 0 && !TextUtils.isEmpty(newItem.totalRecoverableStr)) {
                    holder.setGone(claimId, false).setText(
                        claimId,
                        newItem.totalRecoverableStr
                    )
                    // The doubleState and the count here both come from newItem.
                    if (anniversaryActivity && newItem.doubleState == 1) {
                        holder.setText(
                            claimId,
                            String.format(
                                "当前享活动领取:%d成就*$activitySuffix",
                                newItem.totalRecoverable
                            )
                        )
                            .setTextColor(
                                claimId,
                                ContextCompat.getColor(ctx, R.color.color_ff3b30)
                            )
                    } else {
                        holder.setTextColor(
                            claimId,
                            ContextCompat.getColor(ctx, R.color.color_FF9800)
                        )
                    }
                }
            }
            run {
                val strikeId = R.id.tv_daily_critical_strike_activity
                holder.setGone(strikeId, true)
                if (!TextUtils.isEmpty(newItem.multipleStr)) {
                    holder.setGone(strikeId, false)
                        .setText(strikeId, newItem.multipleStr)
                }
            }
        }
        // The badge below uses the old item's code, and the icon uses the payload entity's
        // doubleState when there is one. They are also applied when the payload is not an entity.
        holder.setGone(
            R.id.iv_new_achievement,
            TextUtils.isEmpty(item.code) || !TextUtils.equals("daily_game_one_hour", item.code) || PrefsStore.getCommonBoolean("daily_game_one_hour")
        )

        bindAnniversaryIcon(holder, ((payloads[0] as? MonthlyAchievementEntity) ?: item).doubleState)
    }

    /**
     * Used only for status 2 rows. The activity colour needs all three: anniversaryActivity, a
     * non-empty activityColor and doubleState 1.
     */
    fun applyDoubleStateBackground(tv: TextView, doubleState: Int) {
        if (anniversaryActivity && !TextUtils.isEmpty(activityColor) && doubleState == 1) {
            tv.background = ImageLoader.createRoundedDrawableWithRadius(context, Color.parseColor(activityColor), 14)
        } else {
            tv.background = ImageLoader.createRoundedDrawableWithRadius(context, ContextCompat.getColor(context, R.color.main_color), 14)
        }
    }

    /** 周年活动角标 */
    fun bindAnniversaryIcon(holder: BaseViewHolder, doubleState: Int) {
        // When active for this item, the icon shows and the bonus text is hidden, overriding the
        // earlier step. With an empty activityImageUrl the icon is shown without loading an image,
        // so it keeps whatever the view held.
        if (anniversaryActivity && doubleState == 1) {
            if (!TextUtils.isEmpty(activityImageUrl)) {
                ImageLoader.displayImageCenterCrop(
                    context, activityImageUrl!!,
                    holder.getView<ImageView>(R.id.iv_anniversary_activity)
                )
            }
            holder.setGone(R.id.iv_anniversary_activity, false)
            holder.setGone(R.id.tv_daily_critical_strike_activity, true)
        } else {
            holder.setGone(R.id.iv_anniversary_activity, true)
        }
    }

    /** 注入周年活动配置并刷新列表 */
    fun setActivityConfig(
        anniversaryActivity: Boolean,
        activitySuffix: String?,
        activityColor: String?,
        activityImageUrl: String?
    ) {
        // notifyDataSetChanged rebinds every row, so all visible rows pick up the new values at
        // once.
        this.anniversaryActivity = anniversaryActivity
        this.activitySuffix = activitySuffix
        this.activityColor = activityColor
        this.activityImageUrl = activityImageUrl
        notifyDataSetChanged()
    }
}
