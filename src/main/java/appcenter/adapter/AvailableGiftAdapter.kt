/*
 * Lists gift bags in a section that can be collapsed to two rows or expanded to show all. The
 * isExpanded setter changes the flag and refreshes the whole list, while setIsExpandWithoutNotify
 * only changes the flag. getDefItemCount reads that flag to decide how many rows exist. convert
 * fills each row and picks the progress display, button text and separator from the item's type
 * and position.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.GiftBagEntity

/**
 * 可用礼包列表适配器
 */
class AvailableGiftAdapter(
    list: MutableList<GiftBagEntity>?
) : BaseQuickAdapter<GiftBagEntity, BaseViewHolder>(R.layout.item_available_gift, list) {

    /**
     * This is the backing flag for isExpanded and is read by getDefItemCount.
     */
    private var expanded: Boolean = false

    var isExpanded: Boolean
        get() = expanded
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            expanded = value
            // A full refresh is needed because the item count changes, not just row content.
            this.notifyDataSetChanged()
        }

    /**
     * Only the flag changes; the displayed count stays stale until the caller triggers a refresh.
     */
    fun setIsExpandWithoutNotify(value: Boolean){
        this.expanded = value
    }

    /**
     * 获取默认项目数量
     * 展开时显示所有数据，收起时最多显示 2 项
     */
    override fun getDefItemCount(): Int {
        // Example: 5 gifts give 2 rows when collapsed and 5 when expanded; 1 gift gives 1 row
        // either way.
        return if (isExpanded) {
            // 展开状态显示所有数据
            data.size
        } else {
            // 收起状态最多显示 2 项
            if (data.size >= 2) 2 else data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftBagEntity) {
        // ===== 基本信息填充 =====
        // 礼包名称
        holder.setText(R.id.item_gift_name, item.name)

        // 介绍（描述）
        holder.setText(R.id.item_gift_desc, item.introduction)

        // ===== 节日/活动标签 =====
        // 根据 requireStr 是否为空控制可见性
        val requireStr = item.requireStr
        if (!TextUtils.isEmpty(requireStr)) {
            holder.setGone(R.id.tv_gift_holiday_label, false)
            holder.setText(R.id.tv_gift_holiday_label, requireStr)
        } else {
            holder.setGone(R.id.tv_gift_holiday_label, true)
        }

        // ===== 进度条计算 =====
        val totalNum = item.totalNum
        val remainNum = item.remainNum
        val progressBar = holder.getViewOrNull<ProgressBar>(R.id.progress_bar)

        // Type 1 always shows a full bar and "100%".
        if (item.type == 1) {
            // type 为 1：进度固定 100%
            progressBar?.max = 100
            progressBar?.progress = 100
            holder.setText(R.id.tv_gift_percentage, "100%")
        } else {
            // 其他类型：根据剩余数量计算进度
            progressBar?.max = item.totalNum
            progressBar?.progress = item.remainNum
            // The percentage is truncated toward zero. For example, 30 remaining of 120 gives 25%,
            // and 1 of 3 gives 33%.
            val percentage = ((remainNum / totalNum.toDouble()) * 100).toInt()
            holder.setText(R.id.tv_gift_percentage, "${percentage}%")
        }

        // ===== 按钮文本设置 =====
        // 根据 type 设置不同的按钮文本
        if (item.type == 3) {
            // Type 3 uses a different button label resource; all other types use the default.
            holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift_kefu))
        } else {
            holder.setText(R.id.item_btn_gift_receive, context.getString(R.string.receive_gift))
        }

        // ===== 可见性控制 =====
        if (item.type == 2) {
            // type 为 2：显示进度条
            holder.setGone(R.id.progress_bar, false)
            // Only type 2 shows the bar and percentage, so the values set for other types stay
            // hidden.
            holder.setGone(R.id.tv_gift_percentage, false)
            holder.setText(R.id.tv_surplus, "剩余：")
        } else {
            // 其他类型：隐藏进度条，显示提示文本
            holder.setGone(R.id.progress_bar, true)
            holder.setGone(R.id.tv_gift_percentage, true)
            holder.setText(R.id.tv_surplus, "礼包数量有限，先到先得")
        }

        // ===== 分割线可见性控制 =====
        // 数据不超过 2 项时，最后一项隐藏分割线
        val isLastItem = data.size <= 2 && getItemPosition(item) == data.size - 1
        // With at most 2 items the last one hides its separator. Example: with 2 items, index 1
        // hides its line. With 3 or more, every row keeps its separator, even the last row shown
        // while collapsed.
        if (isLastItem) {
            holder.setGone(R.id.view_line, true)
        } else {
            holder.setVisible(R.id.view_line, true)
        }
    }
}
