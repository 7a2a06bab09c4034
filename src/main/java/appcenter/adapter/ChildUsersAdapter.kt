/*
 * Shows ChildUsersBean rows through data binding. Each row's ItemSelectTrumpetBinding gets the
 * item as its childUsers variable.
 */
package appcenter.adapter

import app.databinding2.ItemSelectTrumpetBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean

class ChildUsersAdapter(data: MutableList<ChildUsersBean>) :
    BaseQuickAdapter<ChildUsersBean, BaseDataBindingHolder<ItemSelectTrumpetBinding>>(
        R.layout.item_select_trumpet,
        data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectTrumpetBinding>,
        item: ChildUsersBean
    ) {
        // dataBinding is null if the layout gave no binding, and then the row stays unbound;
        // executePendingBindings applies the value at once so a recycled row doesn't briefly show
        // the previous item.
        holder.dataBinding?.apply {
            childUsers = item
            executePendingBindings()
        }

    }

}
