/*
 * Binds a horizontally scrolling row of shortcut menu items, sized so that five fill the usable
 * width. convert computes that width and sets up the scroll indicator through setupScrollBar. It
 * then walks the child views already in ll_container, binding one entry per child and hiding the
 * rest. bindMenuItem sizes each child to a fifth of the width and wires a throttled click that
 * tracks and jumps. The indicator's thumb follows scrolling through syncScrollProgress, which maps
 * scroll position to thumb offset using values fixed when convert ran.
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
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.setThrottledClick
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 首页快捷入口：水平滑动 → ScrollView + LinearLayout，五列等分。
 */
class HorizontalMenuProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    override val itemViewType = 262
    override val layoutId    = R.layout.bm_item_menu_hori_online_game
    /**
     * Number of items that fit across the usable width; it sets each item's width and decides when
     * the scroll indicator appears.
     */
    val columnCount = 5

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        val llContainer: LinearLayout? = helper.getViewOrNull(R.id.ll_container)

        val horizontalMenuView =helper.getViewOrNull<HorizontalMenuView>(R.id.horizontal_menu_view)
        val contentScrollView =helper.getViewOrNull<CustomHorizontalScrollView>(R.id.horizon_scrollView)

        // 可用宽度：屏幕宽度减去左右各 16dp
        val contentWidth: Int = getScreenWidth() - DensityUtils.dp2px(context, 16f) * 2

        if (item != null) {



            item.homeAppInfoDatas?.apply {
                val visibleItemNum = this.size
                 setupScrollBar(horizontalMenuView, contentScrollView, visibleItemNum, contentWidth)

                // Only children already in the layout are bound: with more entries than children
                // the extra entries are not shown, and with fewer the leftover children are set
                // GONE.
                val childCount = llContainer?.childCount?:0
                for (i in 0 until childCount) {
                    // Every child of ll_container must be a LinearLayoutCompat or this cast
                    // throws.
                    val itemView = llContainer?.getChildAt(i) as LinearLayoutCompat
                    if (i < visibleItemNum) {
                        itemView.visibility = View.VISIBLE
                        bindMenuItem(itemView, item.homeAppInfoDatas?.get(i), contentWidth,item.statisticsType)
                    } else {
                        itemView.visibility = View.GONE
                    }
                }
            }

        }
    }

    private  fun bindMenuItem(
        itemView: LinearLayoutCompat,
        data: BmHomeAppInfoEntity?,
        contentWidth: Int,
        page : String?
    ) {
        // A null entry leaves the child showing what it held from its previous binding.
        val data = data?:return
        val imageView: AppCompatImageView = itemView.findViewById(R.id.id_iv_header_classifyIcon)
        if (!TextUtils.isEmpty(data.icon)) {
            ImageLoader.displayImageWithRadius(context, data.icon, imageView, R.drawable.icon_menu_default)
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_menu_default))
        }

        itemView.findViewById<AppCompatTextView>(R.id.id_tv_header_classifyName).text = data.name

        val layoutParams = itemView.layoutParams
        // With 984px of usable width each item is 196px wide, because integer division drops the
        // remainder.
        layoutParams.width = contentWidth / columnCount
        // Each tap sends two tracking events, one with the name as value and one whose event name
        // joins page and name. The jump happens only when jumpUrl is non-null, passing jumpType,
        // the name under two keys, dataId and filter.
        itemView.setThrottledClick {
            TrackingEvent.trackEventWithValue(context,page,data.name)
            TrackingEvent.trackEvent(context,"${page}_${data.name}")
            if (data.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", data.jumpType)
                bundle.putString("name", data.name)
                bundle.putString("title", data.name)
                bundle.putInt("manage_dataid", data.dataId)
                bundle.putString("jump_common_list_filter", data.filter)
                PageJumpUtil.jump(context, data.jumpUrl, bundle)
            }
        }
    }

    /**
     * Reads the default display's width in pixels; if there is no default display, the new
     * DisplayMetrics keeps a width of 0.
     */
    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * 横向滑动时同步滚动条提示。
     */
    private fun setupScrollBar(
        horizontalMenuView: HorizontalMenuView?,
        scrollView: CustomHorizontalScrollView?,
        visibleItemNum: Int,
        ctrlWidth: Int,
    ) {
        // Full scrollable width of all items: 984px of usable width and 8 items give 196.8 × 8 =
        // 1574.4px, while five or fewer items never exceed ctrlWidth.
        val totalWidth = 1.0f * ctrlWidth / columnCount * visibleItemNum
        if (totalWidth > ctrlWidth) {
            horizontalMenuView?.visibility = View.VISIBLE
            val lineWidth = DensityUtils.dp2px(context, 24f)
            // The thumb width is the visible share of the content applied to the 24dp track: with
            // a 72px track, 984 × 72 / 1574.4 = 45px.
            val effectWidth = (ctrlWidth * lineWidth / totalWidth)
            horizontalMenuView?.setSlideWidth(effectWidth)

            // lineOffset is how far the thumb can travel (72 − 45 = 27px) and contentOffset is how
            // far the content can scroll (1574.4 − 984 = 590.4px).
            val lineOffset = lineWidth - effectWidth
            val contentOffset = totalWidth - ctrlWidth

            scrollView?.setScrollViewListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                syncScrollProgress(lineOffset, contentOffset, horizontalMenuView, view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        } else {
            // INVISIBLE hides the indicator but keeps its space in the layout.
            horizontalMenuView?.visibility = View.INVISIBLE
        }
    }

    companion object {
        /**
         * With lineOffset 27 and contentOffset 590.4, scrollX 295 gives a progress of about 13.5,
         * and scrolling to the end, about 590, gives 27.
         */
        private fun syncScrollProgress(
            lineOffset: Float,
            contentOffset: Float,
            horizontalMenuView: HorizontalMenuView?,
            scrollView: CustomHorizontalScrollView?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
        ) {
            // Horizontal scroll position scrollX is mapped linearly onto the thumb's travel: 0 at the
            // start, lineOffset at the end.
            val progress = scrollX * lineOffset / contentOffset
            horizontalMenuView?.setmProgress(progress)
        }
    }
}
