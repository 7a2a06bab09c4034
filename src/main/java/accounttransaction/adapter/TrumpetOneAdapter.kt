/*
 * Provides the first-level rows of a node tree: a game with its icon, off-shelf badge, child count
 * and an arrow showing whether it is expanded. A tap first notifies the optional listener. It then
 * asks the owning adapter to toggle the node and refresh this parent with payload 110. That
 * payload comes back through the payload convert and redraws the row, including the arrow.
 */
package accounttransaction.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TrumpetOneEntity
import com.torvenix.pellanix.accounttransaction.R

class TrumpetOneAdapter(val listener: OnExpandListener?) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = TrumpetExpandableAdapter.TYPE_ONE
    override val layoutId: Int
        get() = R.layout.recycle_item_one_mytrumpet

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        convertItem(helper, item,false)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        // Only the Int payload 110 triggers a rebind; any other payload leaves the row untouched.
        for (payload in payloads){
            if (payload is Int && payload == 110) {
                convertItem(helper, item,true)
            }
        }
    }



    // A tap on the row expands or collapses it: the adapter's own child listener takes the child taps.
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) =
        onChildClick(helper, view, data, position)

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        (data as? TrumpetOneEntity)?.let {
            // isExpanded is read before the toggle below, so the listener receives the state prior
            // to the change; with no adapter attached the toggle is skipped.
            listener?.onExpandChanged(it.isExpanded, helper.bindingAdapterPosition)
        }
        //展开或收起，并以 110 刷新父项
        getAdapter()?.expandOrCollapse(position, true,true,110)
    }

    private fun convertItem(holder: BaseViewHolder, item: BaseNode, fromPayload: Boolean) {
        (item as? TrumpetOneEntity)?.let {
            //游戏图标
            ImageLoader.displayImageUrlRadius(
                context,
                it.icon,
                holder.getViewOrNull<ImageView>(R.id.iv_game_icon),
                8
            )
            // The off-shelf badge shows only when status is 2 and sysFlag is 1 together, and the
            // count's end drawable is the up arrow while expanded and the other arrow otherwise.
            holder.setText(R.id.gameName,it.gameName)
                .setGone(R.id.item_off_shelf,!(it.status == 2 && it.sysFlag==1))
                .setText(R.id.moreNumber,(context.getString(R.string.trumpet_num).format(it.numberOfChildUser)))
                .getViewOrNull<TextView>(R.id.moreNumber)
                ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (it.isExpanded)R.drawable.icon_up_tow_arrow else R.drawable.icon_xiao_two_arrow, 0)
        }
    }

    interface OnExpandListener {
        fun onExpandChanged(expanded: Boolean, position: Int)
    }
}
