/*
 * Binds a row of fixed-width menu items inside a horizontal scroll view, with a progress bar that
 * tracks the scroll position when the items overflow. Usable width is the screen width minus 16dp
 * on each side, and each item gets one fifth of it. convert first sets up the progress bar, then
 * walks the children of ll_container, binding one child per app entry and hiding the rest. Entries
 * beyond the layout's child count are never shown. A click on an item records two tracking events
 * and then jumps with a bundle.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.setThrottledClick

class HorizontalMenuNewGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Number of items that fit across the usable width; both the item width and the scroll math
     * divide by it.
     */
    private val columnCount = 5
    private val itemType = 241
    override val layoutId = R.layout.bm_item_menu_hori_new_game

    override val itemViewType: Int get() {
        return itemType
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val ll_container = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val horizontalMenuNewGameView = helper.getViewOrNull<HorizontalMenuView>(
           R.id.horizontal_menu_view
        )
        val customHorizontalScrollView_horizon = helper.getViewOrNull<CustomHorizontalScrollView>(
            R.id.horizon_scrollView
        )
        // E.g. a 1080px screen at density 3 gives 1080 - 96 = 984px, so each item is 984 / 5 =
        // 196px after integer division.
        val screenWidth = getScreenWidth() - DensityUtils.dpToPx(context, 16f) * 2
        if (model?.homeAppInfoDatas == null) return
        val iconItemNum = model.homeAppInfoDatas?.size ?: 0
        setupMenuScroll(horizontalMenuNewGameView, customHorizontalScrollView_horizon, iconItemNum, screenWidth)
        val iconItemContainerNum = ll_container?.childCount ?: 0
        for (i in 0 until iconItemContainerNum) {
            // A null ll_container gives a count of 0, so the loop is skipped. Every child is
            // expected to be a LinearLayoutCompat, or the cast throws.
            val linearLayoutCompat = ll_container?.getChildAt(i) as LinearLayoutCompat
            if (i < iconItemNum) {
                linearLayoutCompat.visibility = View.VISIBLE
                bindMenuItem(linearLayoutCompat, model.homeAppInfoDatas?.get(i), screenWidth, model.statisticsType)
            } else {
                linearLayoutCompat.visibility = View.GONE
            }
        }
    }

    private fun setupMenuScroll(
        horizontalMenuNewGameView: HorizontalMenuView?,
        customHorizontalScrollView_horizon: CustomHorizontalScrollView?,
        iconItemNum: Int, totalWidth: Int,
    ) {
        // The test is in effect whether there are more items than columnCount; the progress bar is
        // shown only then.
        val nEveryWidth = totalWidth.toFloat() / columnCount
        if (iconItemNum * 1f * nEveryWidth > totalWidth) {
            horizontalMenuNewGameView?.visibility = View.VISIBLE
            val nSlideWidth = DensityUtils.dpToPx(context, 24f)
            // The starting bar width is 24dp scaled by the visible fraction of the content; e.g.
            // 10 items at 196.8px over 984px gives 984 * 72 / 1968 = 36px when 24dp is 72px.
            val nInitSlideWidth = totalWidth * nSlideWidth / (nEveryWidth * iconItemNum)
            horizontalMenuNewGameView?.setSlideWidth(nInitSlideWidth)
            // In that example diffWidth is 72 - 36 = 36px and scrollDiffX, the largest scroll
            // offset, is 1968 - 984 = 984px.
            val diffWidth = nSlideWidth - nInitSlideWidth
            val scrollDiffX = iconItemNum * nEveryWidth - totalWidth
            customHorizontalScrollView_horizon?.setScrollViewListener { scrollX: CustomHorizontalScrollView?, x: Int, y: Int, oldx: Int, oldy: Int ->
                updateProgress(diffWidth, scrollDiffX, horizontalMenuNewGameView, scrollX, x, y, oldx, oldy)
            }
        } else {
            horizontalMenuNewGameView?.visibility = View.GONE
        }
    }

    fun updateProgress(
        diffWidth: Float, scrollDiffX: Float,
        horizontalMenuNewGameView: HorizontalMenuView?,
        scrollX: CustomHorizontalScrollView?, x: Int, y: Int, oldx: Int, oldy: Int,
    ) {
        // Progress grows linearly from 0 at offset 0 up to diffWidth at full scroll; e.g. x = 492
        // gives 492 * 36 / 984 = 18.
        horizontalMenuNewGameView?.setmProgress(x * diffWidth / scrollDiffX)
    }

    private fun bindMenuItem(
        menuItem: LinearLayoutCompat, menu: BmHomeAppInfoEntity?,
        screenWidth: Int, statisticsType: String?,
    ) {
        // A null entry binds nothing, and its slot was already made visible by the caller.
        menu ?: return
        val id_iv_header_classifyIcon = menuItem.findViewById<AppCompatImageView>(R.id.id_iv_header_classifyIcon)
        // A null or empty icon shows the default drawable; otherwise the image loads with rounded
        // corners, and the same drawable is passed to the loader as its default.
        if (!TextUtils.isEmpty(menu.icon)) {
            ImageLoader.displayImageWithRadius(context, menu.icon, id_iv_header_classifyIcon, R.drawable.icon_menu_default)
        } else {
            id_iv_header_classifyIcon.setImageDrawable(ContextCompat.getDrawable(context,
               R.drawable.icon_menu_default))
        }
        menuItem.findViewById<AppCompatTextView>(R.id.id_tv_header_classifyName).text = menu.name
        // The existing params are changed in place to one column's width.
        menuItem.layoutParams.width = screenWidth / columnCount
        // The first event uses statisticsType as the key and the name as the value; the second
        // joins the two into one key. A jump happens whenever jumpUrl is non-null, even when it is
        // empty.
        menuItem.setThrottledClick {
            TrackingEvent.trackEventWithValue(context, statisticsType, menu.name)
            TrackingEvent.trackEvent(context, statisticsType + "_" + menu.name)
            if (menu.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", menu.jumpType)
                bundle.putString("name", menu.name)
                bundle.putString("title", menu.name)
                bundle.putInt("manage_dataid", menu.dataId)
                bundle.putString("jump_common_list_filter", menu.filter)
                PageJumpUtil.jump(context, menu.jumpUrl, bundle)
            }
        }

    }

    private fun getScreenWidth(): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        // If there is no default display, dm keeps a width of 0, so the usable width passed on is
        // negative.
        wm.defaultDisplay?.getMetrics(dm)
        return dm.widthPixels
    }
}
