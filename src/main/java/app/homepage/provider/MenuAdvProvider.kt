/*
 * Binds a horizontally scrolling menu row by reusing the item views already inside the container
 * instead of inflating new ones. The first itemCount children get an entity each and a width of
 * one fifth of the usable width, and the remaining children are hidden. When the entries need more
 * than one screen's width, a slide bar is shown and its position is driven by the scroll listener
 * so that it tracks the scroll offset. Taps record two tracking events and then open the entity's
 * jumpUrl.
 */
package app.homepage.provider

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.CustomHorizontalScrollView
import com.torvenix.pellanix.appcenter.ui.view.HorizontalMenuView
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmHeader1SubItem
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.TrackingEvent
import ui.homepage.BaseHomeItemProvider

/**
 * 横向滚动菜单
 */
class MenuAdvProvider : BaseHomeItemProvider<HomeMultipleTypeModel?>() {

    // 最大显示5列 再多就滚动
    val columnCount = 5

    override val itemViewType: Int get() {
        return 201
    }

    override val layoutId: Int get() {
        return R.layout.bm_item_menu_hori
    }

    /**
     * Worked example: with widthPixels 1000 and 8 items, itemWidth is 1600. If 24dp is 72px, the
     * slider is 1000*72/1600 = 45px wide, it can travel 27px, and maxScroll is 600. A scroll of
     * 300 moves it 13.5px.
     */
    private fun setupMenuScroll(
        mHorizontalMenuView: HorizontalMenuView?,
        mHorizontalScrollView: CustomHorizontalScrollView?,
        itemCount:Int,
        widthPixels: Int
    ) {
        //所有item的总宽度
        val itemWidth = 1.0f * widthPixels / columnCount * itemCount
        // With exactly 5 items the total equals widthPixels, so the bar stays hidden. Inside this
        // branch maxScroll is always positive, so the division below never divides by zero.
        if (itemWidth > widthPixels) {
            mHorizontalMenuView?.visibility = View.VISIBLE

            val slideBarWidth = DensityUtils.dp2px(context, 24f)

            //滑块宽度
            val slideWidth = widthPixels * slideBarWidth / itemWidth

            mHorizontalMenuView?.setSlideWidth(slideWidth)

            //滑块可移动的最大距离
            val maxSlideWidth = slideBarWidth - slideWidth //最大滑动距离
            val maxScroll = itemWidth - widthPixels

            mHorizontalScrollView?.setScrollViewListener { scrollView, l, t, oldl, oldt ->

                //按滚动距离换算滑块位置
                val scrollX = l * maxSlideWidth / maxScroll

                mHorizontalMenuView?.setmProgress(scrollX)

            }

        } else {
            mHorizontalMenuView?.visibility = View.GONE
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {

        val container = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val mHorizontalMenuView = helper.getViewOrNull<HorizontalMenuView>(R.id.horizontalmenuview)
        //主要用于滑动设置  设置 HorizontalMenuView显示
        val mHorizontalScrollView = helper.getViewOrNull<CustomHorizontalScrollView>(R.id.horizon_scrollView)

        // The usable width is the screen width minus a 16dp margin on each side.
        val widthPixels = screenWidth - DensityUtils.dp2px(context, 16f) * 2
        if (item?.homeAppInfoDatas != null) {

            // A list of size 0 gives itemCount 0, which hides every child.
            val itemCount = item.homeAppInfoDatas?.size?:0

            setupMenuScroll(mHorizontalMenuView, mHorizontalScrollView, itemCount ,widthPixels)

            // add item
            val childCount = container?.childCount ?: 0

            // The number of entries shown is limited by the children already in the layout, so
            // entries beyond childCount are never displayed. A null container gives 0 and skips
            // the loop.
            for (i in 0 until childCount) {
                val child: View? = container?.getChildAt(i)
                // Every child must be a BmHeader1SubItem, or this cast throws a
                // ClassCastException.
                val bmHeader1SubItem = child as BmHeader1SubItem
                if (i < itemCount) { // Show items
                    bmHeader1SubItem.visibility = View.VISIBLE
                    bindMenuItem(bmHeader1SubItem, item.homeAppInfoDatas?.get(i),item.statisticsType ,widthPixels)
                } else {
                    bmHeader1SubItem.visibility = View.GONE
                }
            }
        }


    }

    fun bindMenuItem(bmHeader1SubItem: BmHeader1SubItem,entity: BmHomeAppInfoEntity?,categoryName: String?, widthPixels: Int) {

        // A null entry returns early and leaves the child unchanged.
        entity ?: return

        //分辨率适配
        bmHeader1SubItem.setClassifyIcon(entity.icon)
        bmHeader1SubItem.setClassifyName(entity.name)
        // Each item is one fifth of the usable width, so 1000px gives 200px each and five fit
        // exactly.
        bmHeader1SubItem.layoutParams.width = widthPixels / columnCount
        bmHeader1SubItem.setClassifyContainerOnClickLisenter {
            TrackingEvent.trackEventWithValue(context, categoryName, entity.name)
            // Kotlin string concatenation turns a null category into the text "null"; for example,
            // "menu" and "Games" give "menu_Games".
            TrackingEvent.trackEvent(context, categoryName +"_"+ entity.name)

            // Only a null jumpUrl is skipped here, so an empty string is still passed to the jump.
            if (entity.jumpUrl != null) {
                val bundle = Bundle()
                bundle.putInt("jumpType", entity.jumpType) //跳转新页面类型

                bundle.putString("name", entity.name)
                bundle.putString("title", entity.name)
                bundle.putInt("manage_dataid", entity.dataId)
                bundle.putString("jump_common_list_filter", entity.filter)
                PageJumpUtil.jump(context, entity.jumpUrl, bundle)
            }

        }

    }

    /**
     * 获取屏幕宽度
     */
    private val screenWidth: Int
        get() {
            // This reads the full width of the default display from its metrics on every access.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display?.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }
}
