/*
 * Binds each returning-user reward to a row: a center-cropped icon, the name joined to its amount,
 * and an optional validity line.
 */
package app.activity.ui

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.basecommons.bean.RewardEntity
import com.torvenix.zhekougame.R
import app.util.ImageLoader

/**
 *描述：老用户奖励列表
 */
class RecurringUserAdapter(recurringUserData: MutableList<RewardEntity>?) :
    BaseQuickAdapter<RewardEntity, BaseViewHolder>(R.layout.recurring_user_item, recurringUserData), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: RewardEntity) {
        ImageLoader.displayImageCenterCrop(context, item.icon, holder.getView<ImageView>(R.id.iv_coupon_icon))
        // Uses num here, not grantNum: a reward named 券 with num 3 reads 券X3.
        holder.setText(R.id.tv_recurring_content, item.name + "X" + item.num)
        // The validity line is set in both cases, so a recycled row never keeps an earlier
        // reward's tip when validTips is null or empty.
        if (!TextUtils.isEmpty(item.validTips)) {
            holder.setText(R.id.tv_coupon_validity, item.validTips)
            holder.setVisible(R.id.tv_coupon_validity, true)
        } else {
            holder.setVisible(R.id.tv_coupon_validity, false)
        }
    }
}
