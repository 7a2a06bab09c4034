/*
 * Shows a horizontal row of image menu cards from a model's entries. convert may add a top margin
 * first, then walks the LinearLayout's CardView children in order, binding one entry per card and
 * hiding the surplus. Binding loads the entry's icon into the card's ImageView. It also sets a
 * click listener that sends two tracking events and opens the entry's jumpUrl.
 */
package app.homepage.provider

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.dpToPx

/**
 * layoutMode is fixed for each provider instance and checked on every bind; only the value 1000
 * changes the layout.
 */
class MenuHoriImgProvider(val layoutMode: Int) : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType: Int
        get() = 207

    override val layoutId: Int
        get() = R.layout.bm_item_menu_hori_img

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val llContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        // this layout mode needs an extra top margin on the container
        if (layoutMode == 1000) {
            // The container's params must be MarginLayoutParams, or this cast throws.
            val llp = llContainer?.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set to 12dp rather than added, so repeated binds do not stack it.
            llp.topMargin = dpToPx(12)
            llContainer?.layoutParams = llp
        }

        // This early return comes after the margin step, so the margin applies even when the model
        // is null.
        if (model == null || model.homeAppInfoDatas == null) return

        val dataList = model.homeAppInfoDatas
        val dataCount = dataList?.size ?: 0
        // The card count comes from the layout, and entries past it are dropped.
        val count = llContainer?.childCount ?: 0

        for (i in 0 until count) {
            val cardView = llContainer?.getChildAt(i) as? CardView
            // Any child that is not a CardView holding an ImageView as its first child is skipped
            // and keeps its old visibility.
            val view = cardView?.getChildAt(0) as? ImageView ?: continue
            // With 4 cards and 3 entries, cards 0 to 2 are bound and card 3 is GONE; a null entry
            // leaves its card visible and unbound.
            if (i < dataCount) {
                cardView?.visibility = View.VISIBLE
                dataList?.get(i)?.let {
                    bindMenuItem(view, it, model.statisticsType)
                }
            } else {
                cardView?.visibility = View.GONE
            }
        }
    }

    private fun bindMenuItem(view: ImageView, menuItem: BmHomeAppInfoEntity, statisticsType: String?) {
        view.setOnClickListener { v ->
            TrackingEvent.trackEventWithValue(context, "首页_横排menu", menuItem.name)
            // Event names here are built from fixed text and the entry name, for example
            // menu2_Games for the name Games.
            TrackingEvent.trackEvent(context, "menu2_${menuItem.name}")
            // Without a jumpUrl the tap is still tracked but opens nothing.
            if (menuItem.jumpUrl != null) {
                val extras = Bundle().apply {
                    putInt("jumpType", menuItem.jumpType)
                    putString("name", menuItem.name)
                    putString("title", menuItem.name)
                    putInt("manage_dataid", menuItem.dataId)
                    putString("jump_common_list_filter", menuItem.filter)
                }
                PageJumpUtil.jump(context, menuItem.jumpUrl, extras)
            }
        }
        // The icon loads at bind time, center-cropped into the card's ImageView.
        ImageLoader.displayImageCenterCrop(context, menuItem.icon, view)
    }
}
