/*
 * Renders paged rebate application records. Status text, colour, the bt_apply button and the
 * failure reason are chosen from applicationState, then the type-specific lines from type. Because
 * rows are recycled, convert first hides the button and the failure reason, and each state branch
 * re-shows only what it needs. Activity-type records show the activity name and time, while
 * status-type records show server-supplied strings.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.RebateApplyRecordNewBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.config2.AppConfig

/**
 * 返利申请记录
 */
class RebateApplyRecordAdapter :
    BaseQuickAdapter<RebateApplyRecordNewBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply_record),
    LoadMoreModule {

    /**
     * These values are compared directly with the numeric codes in the record's type,
     * applicationState and activityScope fields.
     */
    companion object {
        //申请类型: 1=申请 2=返利
        const val TYPE_ACTIVITY = 1
        const val TYPE_STATUS = 2

        /**
         * 申请状态
         * 1=处理中，2=待发放，3=已发放，4=发放失败，5=驳回
         */
        const val STATE_PROCESSING =  1
        const val STATE_PENDING =  2
        const val STATE_ISSUED =  3
        const val STATE_FAILED =  4
        const val STATE_REJECTED =  5


        /**
         * 申请来源：5特殊申请
         */
        const val SCOPE_SPECIAL =  5
    }

    /**
     * Runs on every bind, including for recycled holders, so any view that is changed
     * conditionally has to be reset or set on every path.
     */
    override fun convert(holder: BaseViewHolder, item: RebateApplyRecordNewBean) {

        val ivIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        ivIcon?.setIconImage(item.icon)
        holder.setText(R.id.tv_rebate_app_name, item.masterName)
        holder.setText(R.id.tv_rebate_app_label, item.nameSuffix)
        //应用右上角标
        ivIcon?.setTagImage(item.appCornerMarks)

        //重置多种状态下各自的隐藏与显示
        holder.setGone(R.id.bt_apply, true)
        holder.setGone(R.id.tv_fail_reason, true)

        //申请状态 1=处理中，2=待发放，3=已发放，4=发放失败，5=驳回
        when (item.applicationState) {
            STATE_PROCESSING -> {
                holder.setText(R.id.tv_rebate_state, context.getString(R.string.in_processing))
                holder.setTextColor(
                    R.id.tv_rebate_state,
                    ContextCompat.getColor(context, R.color.main_color)
                )
            }

            STATE_PENDING -> {
                holder.setText(R.id.tv_rebate_state, context.getString(R.string.pending_disposal))
                holder.setTextColor(
                    R.id.tv_rebate_state,
                    ContextCompat.getColor(context, R.color.color_22A658)
                )
            }

            STATE_ISSUED -> {
                holder.setText(R.id.tv_rebate_state, context.getString(R.string.have_been_issued))
                holder.setTextColor(
                    R.id.tv_rebate_state, ContextCompat.getColor(context, R.color.color_505050)
                )
                // The button is revealed only when existCdkStatus equals AppConfig.STATUS_EXIST,
                // but its text and background are set either way, so a hidden button is still
                // prepared.
                if (item.existCdkStatus == AppConfig.STATUS_EXIST) { //存在CDK时显示查看礼包码按钮
                    holder.setGone(R.id.bt_apply, false)
                }
                holder.setText(R.id.bt_apply, R.string.view_gift_package_code)
                //改变按钮的底色
                holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
            }

            STATE_FAILED -> {
                holder.setText(
                    R.id.tv_rebate_state,
                    context.getString(R.string.failure_to_release)
                )
                //只有通过活动申请才显示失败原因
                if (item.type == TYPE_ACTIVITY) {
                    holder.setText(R.id.tv_fail_reason, item.failReason)
                    holder.setGone(R.id.tv_fail_reason, TextUtils.isEmpty(item.failReason))
                }
                holder.setTextColor(
                    R.id.tv_rebate_state,
                    ContextCompat.getColor(context, R.color.color_FF3B30)
                )
            }

            STATE_REJECTED -> {
                holder.setText(R.id.tv_rebate_state, context.getString(R.string.repulse))
                // A rejected record always shows the button, labelled re-apply on a red
                // background, whatever its type.
                holder.setGone(R.id.bt_apply, false)
                holder.setText(R.id.bt_apply, R.string.re_apply)
                //只有通过活动申请才显示失败原因
                if (item.type == TYPE_ACTIVITY) {
                    holder.setText(R.id.tv_fail_reason, item.failReason)
                    holder.setGone(R.id.tv_fail_reason, TextUtils.isEmpty(item.failReason))
                }
                //改变按钮的底色
                holder.getViewOrNull<View>(R.id.bt_apply)?.setBackgroundResource(R.drawable.bm_shape_bg_color_ff3b30_r14)
                holder.setTextColor(
                    R.id.tv_rebate_state,
                    ContextCompat.getColor(context, R.color.color_FF3B30)
                )
            }

            else -> {//其他状态隐藏按钮
                holder.setGone(R.id.bt_apply, true)
            }
        }

        // Type 1 shows the activity name, the time and, unless its scope is 5, reward details;
        // type 2 shows statusStr and rebateApplicationStr instead and hides the activity lines.
        if (item.type == TYPE_ACTIVITY) {
            holder.setText(R.id.tv_rebate_type, "申请活动：${item.activityName}")
            holder.setText(R.id.tv_rebate_time, "申请时间：${item.applicationTime}")
            // Made visible again explicitly because a type-2 record bound earlier to this recycled
            // row set it gone.
            holder.setVisible(R.id.tv_rebate_type, true)
            // 只有不是特殊申请的情况下才显示奖励详情
            if (item.activityScope == SCOPE_SPECIAL) {
                holder.setGone(R.id.tv_reward_details, true)
            } else {
                holder.setVisible(R.id.tv_reward_details, true)
            }
            holder.setGone(R.id.tv_rebate_result, true)
        } else if (item.type == TYPE_STATUS) {
            holder.setText(R.id.tv_rebate_result, item.statusStr)
            holder.setText(R.id.tv_rebate_time, item.rebateApplicationStr)
            holder.setGone(R.id.tv_rebate_type, true)
            holder.setGone(R.id.tv_reward_details, true)
            holder.setVisible(R.id.tv_rebate_result, true)
        }
    }
}
