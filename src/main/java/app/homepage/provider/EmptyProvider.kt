/*
 * Supplies rows of view type 1200 with a fixed empty layout; convert binds nothing, so every such
 * row looks the same whatever its model holds.
 */
package app.homepage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

/**
 *
 * 功    能： app 默认空布局
 */
class EmptyProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    override
    val itemViewType: Int
        get() = 1200
    override
    val layoutId: Int
        get() = R.layout.bm_item_type_default_empty
    override fun convert(helper: BaseViewHolder, data: HomeMultipleTypeModel?) {}
}
