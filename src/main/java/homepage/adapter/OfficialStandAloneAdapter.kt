/*
 * Shows zone list rows: each item's itemType selects one of two layouts registered in init, and
 * convert fills the name text and a center-cropped icon only for rows of the plain item type.
 */
package homepage.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.homepage.NewOfficialStandAloneItemBean
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * description: 专区
 */
class OfficialStandAloneAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(), LoadMoreModule {
    companion object {
        const val VIEW_TYPE_ITEM = 0 // item
        const val VIEW_TYPE_HOT_GAME = 1 // hot game
    }

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered for each item's itemType: 0 gives
     * new_official_stand_alone_item, 1 gives the hot game layout.
     */
    init {
        // item
        addItemType(VIEW_TYPE_ITEM, R.layout.new_official_stand_alone_item)
        // hot game
        addItemType(VIEW_TYPE_HOT_GAME, R.layout.official_stand_alone_new_hot_game_item)
    }

    /**
     * A VIEW_TYPE_ITEM row is cast to NewOfficialStandAloneItemBean, so such items must be of that
     * class or the cast throws ClassCastException; VIEW_TYPE_HOT_GAME rows match no branch and get
     * no binding here.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> bindItem(holder, item as NewOfficialStandAloneItemBean)
        }

    }

    /**
     * item
     */
    fun bindItem(holder: BaseViewHolder, item: NewOfficialStandAloneItemBean) {
        // text view
        holder.setText(R.id.tv_official_item, item.name)
        // item icon
        ImageLoader.displayImageCenterCrop(context, item.icon, holder.getView<ImageView>(R.id.iv_official_item))
    }

}
