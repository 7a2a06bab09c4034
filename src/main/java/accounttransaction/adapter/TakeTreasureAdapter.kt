/*
 * Drives a multi-type list of trade items with a header row, waiting rows and closed rows, each
 * bound through data binding; types 101 and 0 share one layout. The binding is attached once per
 * view holder in onItemViewHolderCreated and fetched again in convert, which fills it and attaches
 * a throttled click that opens the detail screen. While rows bind, the adapter also tracks the ids
 * of waiting items in selectedIds, which setNewInstance resets for each new list.
 */
package accounttransaction.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.goodsdetail.HeaderViewModel
import app.util.setThrottledClick
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TakeTreasureBean
import com.torvenix.accounttransaction.ui.activity.TakeTreasureDetailActivity
import com.torvenix.pellanix.accounttransaction.R
import accounttransaction.databinding.RecycleItemTakeTreasureHeaderBinding
import accounttransaction.databinding.RecycleItemTakeTreasureWaitingBinding
import accounttransaction.databinding.TakeTreasureItemBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class TakeTreasureAdapter : BaseMultiItemQuickAdapter<TakeTreasureBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Holds only the ids of rows that have been bound: a waiting item adds its id and a closed
     * item removes it, so an item never scrolled into view is absent.
     */
    private val selectedIds = mutableSetOf<Long>()

    /**
     * A function-typed click handler that keeps the item and its holder, so the position is read
     * at click time, not at bind time.
     */
    class TakeTreasureClick(
        private val bean: TakeTreasureBean,
        private val adapter: TakeTreasureAdapter,
        private val holder: BaseViewHolder
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            openTakeTreasureDetail(view)
        }

        private fun openTakeTreasureDetail(view: View) {
            val goodsNo = bean.goodsNo
            // An empty goodsNo makes the click do nothing.
            if (goodsNo.isNotEmpty()) {
                val intent = Intent(adapter.context, TakeTreasureDetailActivity::class.java).apply {
                    putExtra("id", goodsNo)
                    putExtra("position", holder.bindingAdapterPosition)
                    // 类型不为 0 的条目附带 is_refresh 标记
                    if (holder.itemViewType != 0) {
                        putExtra("is_refresh", true)
                    }
                }
                adapter.context.startActivity(intent)
            }
        }
    }

    companion object {
        const val HEADER_TYPE = 100
        const val WAITING_TYPE = 101
        const val CLOSE_TYPE = 102
    }

    init {
        addItemType(HEADER_TYPE, R.layout.recycle_item_take_treasure_header)
        addItemType(CLOSE_TYPE, R.layout.recycle_item_take_treasure_close_or_open)
        addItemType(WAITING_TYPE, R.layout.recycle_item_take_treasure_waiting)
        addItemType(0, R.layout.recycle_item_take_treasure_waiting)
    }

    /**
     * Without this bind, getBinding in convert returns null and the safe calls there skip every
     * update for that row.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            HEADER_TYPE -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)

            0, WAITING_TYPE -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)

            CLOSE_TYPE -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }


    override fun setNewInstance(list: MutableList<TakeTreasureBean>?) {
        super.setNewInstance(list)
        // Cleared after the new list is installed, since ids from the old list no longer match any
        // row.
        selectedIds.clear()
    }

    override fun convert(holder: BaseViewHolder, item: TakeTreasureBean) {
        when (holder.itemViewType) {
            HEADER_TYPE -> {
                val binding: RecycleItemTakeTreasureHeaderBinding? = DataBindingUtil.getBinding(holder.itemView)
                binding?.setViewModel(HeaderViewModel(item))
            }

            0, WAITING_TYPE -> {
                if (holder.itemViewType == WAITING_TYPE) {
                    selectedIds.add(item.id)
                }
                val binding: RecycleItemTakeTreasureWaitingBinding? = DataBindingUtil.getBinding(holder.itemView)
                // The flags are assigned, not added, so any other paint flags on the name text are
                // replaced by strike-through and anti-aliasing.
                binding?.nameText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding?.setTakeTreasureBean(item)
                // Waiting rows get this handler on the inner layout and also on the whole row
                // below.
                binding?.contentLayout?.setThrottledClick(1000L, createClickListener(item, holder))
            }

            CLOSE_TYPE -> {
                selectedIds.remove(item.id)
                val binding: TakeTreasureItemBinding? = DataBindingUtil.getBinding(holder.itemView)
                binding?.setTakeTreasureBean(item)
            }
        }

        // Header rows never get a click handler.
        if (holder.itemViewType != HEADER_TYPE) {
            holder.itemView.setThrottledClick(1000L, createClickListener(item, holder))
        }
    }

    override fun convert(holder: BaseViewHolder, item: TakeTreasureBean, payloads: List<Any>) {
        // Only the first payload is used, and only when it is a TakeTreasureBean; the row is then
        // fully rebound from that bean in place of item, and any other payload leaves the row
        // unchanged.
        if (payloads.isNotEmpty()) {
            val bean = payloads[0] as? TakeTreasureBean
            bean?.let { convert(holder, it) }
        }
    }

    /**
     * Returns the live set itself, so callers see later changes as rows bind.
     */
    fun getSelectedIds(): Set<Long> {
        return selectedIds
    }

    private fun createClickListener(bean: TakeTreasureBean, holder: BaseViewHolder): (View) -> Unit {
        return TakeTreasureClick(bean, this, holder)
    }
}
