/*
 * Binds each item of the home hot-category list by loading only its icon, center-cropped, into
 * iv_image; no text is set, and LoadMoreModule adds the library's paging support.
 */
package appcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.ImageLoader

class HotClassifyAdapter(list: MutableList<BmHomeAppInfoEntity>?) :
    BaseQuickAdapter<BmHomeAppInfoEntity, BaseViewHolder>(R.layout.item_home_hot_classify, list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BmHomeAppInfoEntity) {
        ImageLoader.displayImageCenterCrop(context, item.icon, holder.getViewOrNull<ImageView>(R.id.iv_image))
    }
}
