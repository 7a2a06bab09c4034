/*
 * Binds strategy list items through data binding. The binding is created once when each row's
 * holder is made, and reused on every bind. Each bind also gives the row's nine-grid image view a
 * fresh `StrategyImageAdapter`.
 */
package appcenter.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding2.AppDetailsStrategyBinding
import com.torvenix.pellanix.forum.widget.assninegridview.GridImageItem
import com.chad.library.adapter.base.module.LoadMoreModule

class StrategyAdapter(
    list: MutableList<StrategyListInfo>?,
) : BaseQuickAdapter<StrategyListInfo, BaseViewHolder>(R.layout.item_app_details_strategy, list), LoadMoreModule {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, i: Int) {
        // Runs once per created holder, so `convert` can fetch the binding with `getBinding`
        // instead of binding again on each scroll.
        DataBindingUtil.bind<AppDetailsStrategyBinding>(viewHolder.itemView)
    }
    override fun convert(holder: BaseViewHolder, item: StrategyListInfo) {
        val binding: AppDetailsStrategyBinding? =
            DataBindingUtil.getBinding<AppDetailsStrategyBinding>(holder.itemView)
        if (binding != null) {
            binding.strategy = item
            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings()
        }

        val infos: MutableList<GridImageItem> = mutableListOf()
        //TODO 暂不加载九宫格数据
        binding?.imageGrid?.adapter = StrategyImageAdapter(infos, context)
    }
}
