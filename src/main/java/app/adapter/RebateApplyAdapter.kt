/*
 * Shows a paged list of ApplicableActivitiesBean in which each row hosts a nested
 * ActivityRebateAdapter list of that item's activities. Taps on a nested bt_apply button are
 * reported outward through onApplyClick with the activity type, the outer row position and the
 * inner position. Bindings are attached when a holder is created and reused in convert.
 */
package app.adapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.welfarecenter.bean.ApplicableActivitiesBean
import com.chad.library.adapter.base.module.LoadMoreModule
import app.databinding4.RecycleItemRebateApplyBinding

/**
 * 返利申请订单列表
 */
class RebateApplyAdapter : BaseQuickAdapter<ApplicableActivitiesBean, BaseViewHolder>(R.layout.recycle_item_rebate_apply), LoadMoreModule {

    /**
     * 申请点击事件
     * type 所点活动的类型
     * itemPosition 当前条目在列表中的位置
     * position 所点活动在子列表中的位置
     */
    var onApplyClick: ((type: Int, itemPosition: Int, position: Int) -> Unit)? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<RecycleItemRebateApplyBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: ApplicableActivitiesBean) {
        DataBindingUtil.getBinding<RecycleItemRebateApplyBinding>(holder.itemView)?.apply {
            // A fresh inner adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous item's activities or listener.
            val appActivityAdapter = ActivityRebateAdapter(false)
            appActivityAdapter.addChildClickViewIds(R.id.bt_apply)
            appActivityAdapter.setNewInstance(item.activities)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = appActivityAdapter
            appActivityAdapter.setOnItemChildClickListener { _adapter, view, position ->
                when (view.id) {
                    R.id.bt_apply -> {
                        // The outer position is looked up from the item when the tap happens
                        // rather than captured at bind time, so it reflects the list as it is
                        // then.
                        onApplyClick?.invoke(appActivityAdapter.getItem(position).type, getItemPosition(item), position)
                    }
                }
            }
            applicableActivities = item
            executePendingBindings()
        }
    }
}
