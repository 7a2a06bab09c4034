/*
 * Shows the user's claimed gift records in a list that can load more. Rows marked drawback are
 * shrunk to zero size unless manage mode is on. In manage mode, the first drawback record in the
 * data also shows a hint block, and hasShownDeletedGift records that the hint has been shown.
 * setIsManage changes the mode, clears the flag when leaving it, and refreshes; the WithoutNotify
 * setters change state only. Separator visibility depends on drawback, manage mode and that flag.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gift.UserGiftBagInfo
import app.util.ImageLoader

/**
 * 礼包领取记录适配器
 */
class CollectionRecordAdapter(
    list: MutableList<UserGiftBagInfo>?
) : BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder>(R.layout.item_collection_records, list), LoadMoreModule {

    /**
     * 管理模式状态
     * true: 同时显示 drawback 为 true 的记录
     * false: drawback 为 true 的记录被隐藏
     */
    private var isManage = false

    /**
     * 是否已在某一项上显示过 rl_seven_days_ago_gift 提示
     */
    private var hasShownDeletedGift = false

    fun getIsManage(): Boolean {
        return isManage
    }
    fun getHasShownDeletedGift(): Boolean {
        return hasShownDeletedGift
    }
    /**
     * Lets callers reset the hint flag before a rebind so separators are recomputed from scratch.
     */
    fun setHasShownDeletedGift(status: Boolean){
        hasShownDeletedGift = status
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setIsManage(status: Boolean) {
        isManage = status
        if (!status) 
            // Leaving manage mode hides every drawback row, so the hint flag is cleared along with
            // it.
            hasShownDeletedGift = false
        notifyDataSetChanged()
    }

    /**
     * Changes the mode without a refresh; bound rows keep their old state until the next bind.
     */
    fun setIsManageWithoutNotify(status: Boolean){
        isManage = status
    }

    override fun convert(holder: BaseViewHolder, item: UserGiftBagInfo) {
        // ===== drawback 状态处理 =====
        if (item.drawback && !isManage) {
            // drawback 且不在管理模式：隐藏整个项目
            val itemView = holder.itemView
            // The row stays in data and is only shrunk, so adapter positions are unchanged.
            setItemVisible(itemView, false)
            holder.setGone(R.id.rl_seven_days_ago_gift, true)
        } else {
            // 正常显示礼包信息
            val itemView = holder.itemView
            setItemVisible(itemView, true)
            
            // ===== 基本信息填充 =====
            holder.setText(R.id.tv_gift_name, item.giftBagName)
            holder.setText(R.id.tv_gift_desc, item.introduction)
            holder.setGone(R.id.tv_gift_desc, item.introduction.isNullOrEmpty())
            holder.setText(R.id.tv_package_number, "礼包号：${item.cdk}")
            holder.setText(R.id.tv_term_validity, "有效期：${item.validEndTime}")
            
            // ===== 复制按钮背景设置 =====
            val tvGiftCopy = holder.getViewOrNull<View>(R.id.tv_gift_copy)

            // A rounded main-color background with radius argument 14 is created on every bind.
            tvGiftCopy?.background = ImageLoader.createRoundedDrawableWithRadius(context,
                ContextCompat.getColor(context, R.color.main_color),14)

            holder.setText(R.id.tv_gift_type, item.bagFormStr)
            // The hint goes to the first drawback row in the data, whatever the bind order; the
            // adapter-wide flag only records that the hint has been shown.
            if (item.drawback && data.firstOrNull { it.drawback } === item) {
                // 第一个 drawback 项：显示提示
                hasShownDeletedGift = true
                // The hint shows on the first drawback row in the data, whatever the bind order.
                holder.setVisible(R.id.rl_seven_days_ago_gift, true)
            } else {
                // 其余项：隐藏提示
                holder.setGone(R.id.rl_seven_days_ago_gift,true)
            }
        }

        // ===== 分割线可见性控制 =====
        // 非 drawback、非管理模式且尚未显示提示时隐藏分割线
        if (!item.drawback && !isManage && !hasShownDeletedGift ) {
            // The separator is hidden only for non-drawback rows when not managing and the hint
            // flag is unset. Because the flag is set during binding, the result can depend on the
            // order in which rows are bound.
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }

    /**
     * 通过布局宽高显示或隐藏整个项目
     *
     * @param view 项目视图
     * @param visible true 为正常宽高，false 为宽高 0
     */
    fun setItemVisible(view: View, visible: Boolean) {
        // Zero width and height keep the view in the list but take no space. This relies on
        // itemView already having layout params.
        val layoutParams = view.layoutParams
        if (visible) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.height = 0
            layoutParams.width = 0
        }
        view.layoutParams = layoutParams
    }
}
