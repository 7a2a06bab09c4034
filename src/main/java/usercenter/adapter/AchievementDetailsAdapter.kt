/*
 * Binds paged rows of achievement transactions: the transaction name with one coin name in
 * transName rewritten to the platform coin name, the time, and a signed amount coloured by
 * direction. LoadMoreModule lets the hosting screen append further pages.
 */
package usercenter.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.AchievementDetailsEntity

class AchievementDetailsAdapter : BaseQuickAdapter<AchievementDetailsEntity, BaseViewHolder>(
    R.layout.item_achievement_value
),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AchievementDetailsEntity) {
        holder.setText(R.id.tv_achievement_content, item.transName?.replace("八门币","平台币"))
        holder.setText(R.id.tv_achievement_time, item.createTime)
        val transFlag = item.transFlag
        // Only "income" (plus sign, main colour) and "expenditure" (minus sign, black) set the
        // amount, so amount 5 with income shows "+5成就". An empty or unknown flag leaves the status
        // view as the recycled holder left it.
        if (!TextUtils.isEmpty(transFlag)) {
            if (TextUtils.equals("income", transFlag)) {
                holder.setText(R.id.tv_achievement_status, "+" + item.amount+"成就")
                holder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(context,R.color.main_color))
            } else if (TextUtils.equals("expenditure", transFlag)) {
                holder.setText(R.id.tv_achievement_status, "-" + item.amount+"成就")
                holder.setTextColor(R.id.tv_achievement_status, ContextCompat.getColor(context,R.color.black))
            }
        }
    }
}
