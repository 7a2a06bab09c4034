/*
 * Shows default avatar images, one DefaultHeadInfo per item, with load-more paging. The adapter
 * starts with no data, so items must be given to the base adapter later.
 */
package usercenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo
import app.util.ImageLoader

class HeadIconAdapter : BaseQuickAdapter<DefaultHeadInfo, BaseViewHolder>(R.layout.item_header_icon),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: DefaultHeadInfo) {
        // Each item's url is loaded into the row's image view, with weidenglu_touxiang passed as
        // the last drawable argument.
        ImageLoader.displayImageUrlSized(context,
            item.url,
            holder.getViewOrNull<ImageView>(R.id.id_iv_item_headIcon_headIcon),
            10, R.drawable.weidenglu_touxiang)
    }
}
