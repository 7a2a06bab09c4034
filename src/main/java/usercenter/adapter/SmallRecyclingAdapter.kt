/*
 * Renders TableView rows as a two-column table through data binding, styling the first row as a
 * bold header and showing or hiding dividers by each row's place in the list.
 * onItemViewHolderCreated binds each new item view once, so convert can fetch that binding later;
 * a view with no binding is left untouched.
 */
package usercenter.adapter

import android.graphics.Typeface
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding4.SmallRecyclingBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.TableView

class SmallRecyclingAdapter : BaseQuickAdapter<TableView, BaseViewHolder>(R.layout.adapter_small_recycling) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
       DataBindingUtil.bind<SmallRecyclingBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: TableView) {
        val binding = DataBindingUtil.getBinding<SmallRecyclingBinding>(holder.itemView)
        binding?.let {
                    it.titleView?.text = item.column1
                    it.subtitleView?.text = item.column2
                    // The position comes from the item's place in data, not from the holder, so
                    // styling follows the data list.
                    val position = getItemPosition(item)
                    if (position == 0) {
                        it.titleView?.typeface = Typeface.DEFAULT_BOLD
                        it.subtitleView?.typeface = Typeface.DEFAULT_BOLD
                        it.dividerBottom?.visibility = View.GONE
                        it.titleView?.setBackgroundResource(R.drawable.bg_small_recycling_one_left_bm)
                        it.subtitleView?.setBackgroundResource(R.drawable.bg_small_recycling_one_right_bm)
                        it.dividerTop?.visibility = View.GONE
                    } else {
                        it.titleView?.typeface = Typeface.DEFAULT
                        it.subtitleView?.typeface = Typeface.DEFAULT
                        it.dividerBottom?.visibility = View.VISIBLE
                        it.dividerTop?.visibility = View.VISIBLE
                    }

                    // With three rows, row 0 hides both dividers, row 1 shows both, and row 2
                    // hides only the top one. With a single row, position 0 is also the last, so
                    // its top divider stays hidden.
                    if (position == data.size - 1) {
                        it.dividerTop?.visibility = View.GONE
                    } else if (position != 0) {
                        it.dividerTop?.visibility = View.VISIBLE
                    }
        }
    }

}
