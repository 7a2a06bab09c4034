/*
 * Renders the historical activity rows, with one GameActivityEntity per row. The row's data
 * binding is created once per view holder, and each bind then hands the entity to that binding.
 * Each bind also styles the status label and the red dot from gainWay and applicationState.
 * Recycled holders keep the last row's state, so convert hides the dot first and then reveals it
 * only for claimable rows.
 */
package appcenter.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.GameActivityEntity
import app.databinding2.GameHistoricalItemBinding

/**
 * 历史活动
 */
class GameHistoricalAdapter(list :List<GameActivityEntity>?) :
    BaseQuickAdapter<GameActivityEntity, BaseViewHolder>(
        R.layout.item_game_historical,
        list?.toMutableList()
) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here lets getBinding in convert find it; without this, convert gets null and the
        // activity is never set.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GameActivityEntity) {
        val load: GameHistoricalItemBinding? =
            DataBindingUtil.getBinding<GameHistoricalItemBinding>(holder.itemView)
        load?.let {
            it.activity = item
            // This applies the binding at once, so the row shows this item before it is laid out
            // or recycled.
            load.executePendingBindings()
        }
        holder.setGone(R.id.view_red_dot, true)

        val tvActiveState = holder.getViewOrNull<TextView>(R.id.tv_active_state)
        // A gainWay outside 1–3, or an applicationState other than 0 or 1, leaves the label's text
        // and background as the recycled view last had them.
        when (item.gainWay) {
            1 -> {
                // With gainWay 1 and state 1, the dot shows on a can_apply_bg label; with state 0,
                // the same text sits on no_can_apply_bg.
                if (item.applicationState == 1) {
                    //有数据为领取红点显示
                    holder.setGone(R.id.view_red_dot, false)
                    tvActiveState?.text = context.getString(R.string.receive_gift_kefu)
                    tvActiveState?.background =
                        ContextCompat.getDrawable(context, R.drawable.can_apply_bg)

                } else if (item.applicationState == 0) {
                    tvActiveState?.text = context.getString(R.string.receive_gift_kefu)
                    tvActiveState?.background =
                        ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
                }
            }

            2 -> {
                tvActiveState?.text = context.getString(R.string.automatic_distribution)
                tvActiveState?.background =
                    ContextCompat.getDrawable(context, R.drawable.no_can_apply_bg)
            }

            3 -> {
                tvActiveState?.text = context.getString(R.string.contact_customer_service)
                tvActiveState?.background =
                    ContextCompat.getDrawable(context, R.drawable.contact_customer_service_bg)
            }
        }
    }
}
