/*
 * Fills a grid of card-wrapped images from the item's homeAppInfoDatas list. The card at index i
 * shows entry i, and cards past the end of the list are hidden. Tapping an image records two
 * tracking events and routes to the entry's jumpUrl with its fields in a bundle.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.gridlayout.widget.GridLayout
import app.util.ImageLoader
import app.util.PageJumpUtil as IntentRouter
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 横排菜单图片网格
 */
class HoriMenuProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int get() {
        return 208
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_menu_hori_double_img
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val container = helper.getViewOrNull<GridLayout>(R.id.gl_container)
                ?: return

        // A null list returns before any card is touched.
        if (item?.homeAppInfoDatas == null) return

        val list = item.homeAppInfoDatas ?: emptyList()
        val size = list.size
        val childCount = container?.childCount ?: 0

        // The loop runs over grid children, not data, so entries past the child count are never
        // shown. For example, with four cards and three entries, the fourth card is hidden.
        for (i in 0 until childCount) {
            val view = container?.getChildAt(i)
            val cardView = view as? CardView ?: continue
            // A child counts only when it is a CardView whose first child is an ImageView; any
            // other child is skipped without changing its visibility.
            val imageView = cardView.getChildAt(0) as? ImageView ?: continue

            if (i < size) {
                cardView.visibility = View.VISIBLE
                val data = item.homeAppInfoDatas?.get(i)
                if (data != null) bindMenuItem(imageView, data, item.statisticsType)
            } else {
                cardView.visibility = View.GONE
            }
        }
    }

    private fun bindMenuItem(
            imageView: ImageView,
            menuData: BmHomeAppInfoEntity,
            statisticsType: String?
    ) {
        // The click listener and image are replaced on each bind, so recycled cards never open an
        // old entry.
        imageView.setOnClickListener { openMenuEntry(menuData, it) }
        ImageLoader.displayImageCenterCrop(context, menuData.icon, imageView)
    }

    private fun openMenuEntry(data: BmHomeAppInfoEntity, it: View?) {
        //收集统计
        TrackingEvent.trackEventWithValue(context, "首页_横排menu", data.name)
        // The second event name embeds the entry's name, giving a separate event per menu entry.
        TrackingEvent.trackEvent(context, "menu2_${data.name}")

        //跳转到指定地址,携带属性
        val bundle = Bundle()
        // With a null jumpUrl, nothing is routed, although both tracking events have already been
        // sent.
        if (data.jumpUrl != null) {
            bundle.putInt("jumpType", data.jumpType)
            bundle.putString("name", data.name)
            bundle.putString("title", data.name)
            bundle.putInt("manage_dataid", data.dataId)
            bundle.putString("jump_common_list_filter", data.filter)
            IntentRouter.jump(context, data.jumpUrl, bundle)
        }
    }


}
