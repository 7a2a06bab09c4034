/*
 * Binds each string as the whole text of one row; the adapter keeps no other state.
 */
package usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R

/**
 * 历史试玩适配器
 */
internal class HistoryTestAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history_test) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_test_info, item)
    }
}
