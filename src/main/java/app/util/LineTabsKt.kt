/*
 * Builds a CommonNavigator whose adapter makes one equal-width title per entry of titles and a
 * fixed 20 by 3 dp line indicator. The navigator is installed on this indicator, which is then
 * linked to the pager so that scrolling moves the line and recolours the titles. Tapping a title
 * switches the pager's page; with a null pager, taps change nothing.
 */
package app.util

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.torvenix.pellanix.basecommons.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The even tab strip with an orange line under the chosen page that the coupon package and the message
 * centre put over their pages; [titles] is read again on each notifyDataSetChanged of the navigator.
 */
fun MagicIndicator.bindLineTabs(viewPager: ViewPager?, titles: () -> List<String>) {
    val navigator = CommonNavigator(context)
    navigator.adapter = object : CommonNavigatorAdapter() {
        // The count and each label both call titles(), so they stay in step as long as it returns
        // the same list throughout one refresh.
        override fun getCount(): Int = titles().size

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(Color.parseColor("#F67B29"))
            // MODE_EXACTLY keeps the line at lineWidth whatever the title's width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
            indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.text = titles()[index]
            titleView.textSize = 14f
            titleView.normalColor = ContextCompat.getColor(context, R.color.color_909090)
            titleView.selectedColor = ContextCompat.getColor(context, R.color.black)
            titleView.setOnClickListener { viewPager?.currentItem = index }
            return titleView
        }
    }
    // Adjust mode spreads the tabs evenly across the strip's width instead of letting them scroll.
    navigator.isAdjustMode = true
    this.navigator = navigator
    ViewPagerHelper.bind(this, viewPager)
}
