/*
 * Binds a sectioned list of gift code rows with load-more support. The constructor hands the
 * header layout to the base and registers the item layout as the normal one.
 * onItemViewHolderCreated attaches a data binding to each new row view, and convert and
 * convertHeader look that binding up again to push the item in. An item's flag switches the title
 * label between a copied look and a copy look.
 */
package app.adapter2

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.mvp.ui.activity.bean.GiftCdkSection
import com.torvenix.pellanix.usercenter.R

import app.util.ImageLoader

import app.databinding4.GiftCdkContentBinding
import app.databinding4.EmptyTextBaseBinding

class GiftCdkAdapter :
    BaseSectionQuickAdapter<GiftCdkSection, BaseViewHolder>, LoadMoreModule {
    constructor(layoutResId: Int, sectionHeadResId: Int, data: MutableList<GiftCdkSection>?) : super(
        sectionHeadResId,
        data
    ) {
        this.setNormalLayout(layoutResId)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding created here is what getBinding finds later in convert and convertHeader. If
        // a view is never bound, getBinding returns null and the row is left unfilled.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GiftCdkSection) {
        val mBinding = DataBindingUtil.getBinding<GiftCdkContentBinding>(holder.itemView)
        if (mBinding != null) {
            mBinding.setGiftCdkSection(item)
            // Applying the bindings now, rather than on the next frame, keeps a recycled row from
            // briefly showing its previous item.
            mBinding.executePendingBindings()
        }
        // Both branches set text, colour and background, so a recycled row never keeps its former
        // look. True gives main_color text on a light rounded background; false gives white text
        // on a main_color background.
        if (item.flag) {
            mBinding?.titleText?.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.main_color
                )
            )
            mBinding?.titleText?.text = this.context.getString(R.string.copied)
            mBinding?.titleText?.background =
                ImageLoader.createRoundedDrawableWithRadius(
                    this.context, ContextCompat.getColor(
                        this.context, R.color.color_E5F3FF
                    ), 14
                )
        } else {
            mBinding?.titleText?.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.color_FFFFFF
                )
            )
            mBinding?.titleText?.text = this.context.getString(R.string.copy)
            mBinding?.titleText?.background =
                ImageLoader.createRoundedDrawableWithRadius(
                    this.context,
                    ContextCompat.getColor(this.context, R.color.main_color),
                    14
                )
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: GiftCdkSection) {
        // Header rows carry a different binding type, so the header text goes in through
        // setHeaderText instead of the content binding.
        val mHeadBinding = DataBindingUtil.getBinding<EmptyTextBaseBinding>(helper.itemView)
        if (mHeadBinding != null) {
            mHeadBinding.setHeaderText(item.header)
            mHeadBinding.executePendingBindings()
        }
    }
}
