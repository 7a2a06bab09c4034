/*
 * Binds sectioned reward detail rows with load-more support. The header layout goes to the base
 * constructor, and the item layout is registered as the normal layout. Every new row view gets a
 * data binding when its holder is created. convert and convertHeader then fetch that binding to
 * set the item or its header text, and flush the bindings at once.
 */
package app.adapter2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection

import app.databinding4.RewardDetailsBindingBase
import app.databinding4.ItemRewardDetailsHeadBinding

class RewardDetailsAdapter :
    BaseSectionQuickAdapter<RewardDetailsSection, BaseViewHolder>, LoadMoreModule {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<RewardDetailsSection>?) : super(
        sectionHeadResId,
        data
    ) {
        this.setNormalLayout(layoutResId)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Without this binding, getBinding in convert and convertHeader returns null and the row
        // stays empty.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: RewardDetailsSection) {
        val mBinding = DataBindingUtil.getBinding<RewardDetailsBindingBase>(holder.itemView)
        if (mBinding != null) {
            mBinding.setRewardDetails(item)
            mBinding.executePendingBindings()
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: RewardDetailsSection) {
        val mHeadBinding = DataBindingUtil.getBinding<ItemRewardDetailsHeadBinding>(helper.itemView)
        if (mHeadBinding != null) {
            mHeadBinding.setText(item.header)
            mHeadBinding.executePendingBindings()
        }
    }
}
