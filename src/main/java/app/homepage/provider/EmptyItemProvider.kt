/*
 * Registers view type 721 with an empty default layout. convert binds nothing, so every item of
 * this type, null model included, just shows that layout unchanged.
 */
package app.homepage.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 空布局
 * type=721
 */
class EmptyItemProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override val itemViewType: Int
        get() = 721

    override val layoutId: Int
        get() = R.layout.bm_item_type_default_empty

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
    }
}
