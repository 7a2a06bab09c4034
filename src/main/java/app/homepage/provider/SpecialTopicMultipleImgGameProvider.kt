/*
 * Renders a home-feed row of horizontally scrolling topic cards, each with a background image, a
 * description and up to four app slots, plus a page indicator and a clickable title. convert shows
 * the container and, for a non-null model, bindItems binds the title, sizes the scroll view and
 * each card, then pairs the container's child cards with list entries by index. Cards without data
 * are hidden, and the indicator gets one page per shown card and follows the scroll view through
 * IndicatorPageListener. Taps on the title, a card image or an app slot go to companion functions
 * that log an event and jump to a page with a Bundle of keys.
 */
package app.homepage.provider

import accounttransaction.viewmodel.BundleBuilder
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.widget2.PageIndicatorView as HorizontalPageIndicatorNavigator
import app.util.DensityUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import net.lucode.hackware.magicindicator.MagicIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider

class SpecialTopicMultipleImgGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Number of app slots in each topic card; slot indexes 0 to 3 match the four id pairs handled
     * by showSingleItem and hideSingleItem.
     */
    val subItemCount = 4

    /**
     * Key the multi-type adapter uses to route models to this provider.
     */
    override val itemViewType: Int get() = 615

    override val layoutId: Int get() = R.layout.bm_item_special_multiple_game_img_container

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // Passing false to setGone makes the card container visible on every bind, including when
        // the model is null and nothing else is bound.
        helper.setGone(R.id.ll_special_multiple_game_img_container, false)

        model?.let {
            bindItems(helper, it)
        }
    }

    private fun bindItems(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // The title is bound before the list check, so a row with a title but no entries still
        // gets its title while cards and indicator are left as they were.
        bindTitle(helper, model)
        val homeAppDataList = model.homeAppInfoDatas
        if (homeAppDataList == null || homeAppDataList!!.size <= 0) {
            return
        }

        // 设置宽度
        val hsvGameContainer =
            helper.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
        val hsvLayoutParams = hsvGameContainer?.layoutParams
        if (context is Activity && hsvLayoutParams != null) {
            // Width is screen width minus 28dp on each side; e.g. on a 1080px screen where 28dp is
            // 84px, the scroll view gets 1080 - 168 = 912px. Without an Activity context the
            // layout width is kept.
            hsvLayoutParams!!.width =
                DensityUtils.getScreenWidth(context as Activity) - DensityUtils.dipToPx(
                    context,
                    28f
                ) * 2
        }

        val topicCardContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_img_container)
        // The loop runs over the children, so children beyond the list size are hidden and entries
        // beyond the child count are never shown.
        val size = if (homeAppDataList == null) 0 else homeAppDataList!!.size
        val childCount = if (topicCardContainer == null) 0 else topicCardContainer!!.childCount
        for (i in 0 until childCount) {
            // Each child is cast to LinearLayout and dereferenced with !!, so every child of the
            // container must be a LinearLayout.
            val topicCardItem =
                topicCardContainer?.getChildAt(i) as LinearLayout?
            if (i < size) {
                topicCardItem!!.visibility = View.VISIBLE
                //设置专题item宽度
                val layoutParams = topicCardItem.layoutParams

                // Each shown card gets the same width as the scroll view computed above.
                if (context is Activity) {
                    layoutParams.width =
                        DensityUtils.getScreenWidth(context as Activity) - DensityUtils.dipToPx(
                            context,
                            28f
                        ) * 2
                }

                bindTopicCard(
                    context,
                    topicCardItem,
                    homeAppDataList!![i],
                    model.statisticsType
                )
            } else {
                // GONE rather than INVISIBLE drops the card's space, so the scroll width and page
                // count match the shown cards.
                topicCardItem!!.visibility = View.GONE
            }
        }
        // One indicator page per shown card; unused child views are GONE and get no page.
        topicCardContainer?.let { bindIndicator(helper, minOf(size, it.childCount)) }
    }

    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val llTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // Hides the title row when there is no title data; only the first entry's leftTitle is
        // used.
        if (model.title == null || model.title!!.data == null || model.title!!.data!!.size <= 0) {
            llTitleContainer?.setVisibility(View.GONE)
            return
        }

        llTitleContainer?.setVisibility(View.VISIBLE)
        val title = model.title?.data?.get(0)?.leftTitle

        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tv_home_template_title, title)
        } else {
            // An empty or null title clears the text, so a recycled row does not keep an older
            // title.
            helper.setText(R.id.tv_home_template_title, "")
        }

        // The click handler receives the same title shown here, which may be null.
        llTitleContainer?.setOnClickListener { v ->
            onTopicMoreClick(model, title, this@SpecialTopicMultipleImgGameProvider, v)
        }
    }

    private fun bindTopicCard(
        context: Context,
        topicCard: LinearLayout,
        homeInfo: BmHomeAppInfoEntity?,
        statisticsType: String?
    ) {
        // A null entry returns before any view is touched, so the card keeps what an earlier bind
        // put there.
        if (homeInfo == null) {
            return
        }
        val ivSpecialImg = topicCard.findViewById<ImageView>(R.id.iv_special_single_bg)
        ImageLoader.displayImageUrlRadius(
            context,
            homeInfo.backgroundUrl,
            ivSpecialImg,
            10
        )
        // Tapping the background image opens the topic itself, not one of its apps.
        ivSpecialImg.setOnClickListener { view ->
            onTopicClick(homeInfo, context, statisticsType, view)
        }

        val tvSpecialDesc = topicCard.findViewById<TextView>(R.id.tv_special_single_desc)
        tvSpecialDesc.setText(homeInfo.describe)


        val subList = homeInfo.subList
        // An empty or null subList hides all four slots and returns here.
        if (subList == null || subList.isEmpty()) {
            for (i in 0 until subItemCount) {
                hideSingleItem(i, topicCard)
            }
            return
        }
        val size = subList.size
        // Slots beyond the list are hidden and entries past the fourth are ignored; e.g. a subList
        // of 2 shows slots 0 and 1 and hides 2 and 3. Each used entry is dereferenced with !!, so
        // it must not be null.
        for (i in 0 until subItemCount) {
            if (i < size) {
                showSingleItem(
                    i,
                    subList[i]!!.app,
                    subList[i]!!.appCornerMarks,
                    topicCard,
                    statisticsType
                )
            } else {
                hideSingleItem(i, topicCard)
            }
        }
    }

    private fun showSingleItem(
        location: Int,
        homeApp: AppEntity?,
        appCornerMarkEntities: List<AppCornerMarkEntity>?,
        topicCard: LinearLayout,
        statisticsType: String?
    ) {
        var imageView: BmRoundCardImageView? = null
        var textView: TextView? = null
        // Any location outside 0 to 3 leaves both views null and the call does nothing.
        when (location) {
            0 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item1)
                textView = topicCard.findViewById(R.id.tv_special_single_item1)
            }
            1 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item2)
                textView = topicCard.findViewById(R.id.tv_special_single_item2)
            }
            2 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item3)
                textView = topicCard.findViewById(R.id.tv_special_single_item3)
            }
            3 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item4)
                textView = topicCard.findViewById(R.id.tv_special_single_item4)
            }
        }

        // The slot is made visible before bindAppItem runs, so a null app leaves the slot shown
        // with whatever icon and name it had.
        if (imageView != null && textView != null) {
            imageView!!.visibility = View.VISIBLE
            textView!!.visibility = View.VISIBLE
            bindAppItem(homeApp, appCornerMarkEntities, imageView, textView, statisticsType)
        }
    }

    private fun hideSingleItem(location: Int, topicCard: LinearLayout) {
        var imageView: BmRoundCardImageView? = null
        var textView: TextView? = null
        // Uses the same location-to-id mapping as showSingleItem; the two must change together.
        when (location) {
            0 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item1)
                textView = topicCard.findViewById(R.id.tv_special_single_item1)
            }
            1 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item2)
                textView = topicCard.findViewById(R.id.tv_special_single_item2)
            }
            2 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item3)
                textView = topicCard.findViewById(R.id.tv_special_single_item3)
            }
            3 -> {
                imageView =
                    topicCard.findViewById(R.id.iv_special_single_item4)
                textView = topicCard.findViewById(R.id.tv_special_single_item4)
            }
        }

        if (imageView != null && textView != null) {
            imageView!!.visibility = View.GONE
            textView!!.visibility = View.GONE
        }
    }

    private fun bindAppItem(
        appInfo: AppEntity?,
        appCornerMarkEntities: List<AppCornerMarkEntity>?,
        itemIcon: BmRoundCardImageView,
        itemDesc: TextView,
        statisticsType: String?
    ) {
        if (appInfo == null) {
            return
        }

        itemDesc.setText(appInfo.name)
        itemIcon.setIconImage(appInfo.icon)
        // setTagImage is not called for a null or empty corner-mark list.
        if (appCornerMarkEntities != null && !appCornerMarkEntities.isEmpty()) {
            itemIcon.setTagImage(appCornerMarkEntities)
        }

        // One listener serves both icon and name, so either opens the same app.
        val itemClickListener = View.OnClickListener { v ->
            onAppItemClick(
                appInfo, this@SpecialTopicMultipleImgGameProvider, statisticsType, v
            )
        }
        itemIcon.setOnClickListener(itemClickListener)
        itemDesc.setOnClickListener(itemClickListener)
    }

    private fun bindIndicator(helper: BaseViewHolder, itemCount: Int) {
        val pageScrollView =
            helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_img_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        // A new navigator is built on each bind, so its page count comes from this bind's shown
        // cards.
        val navigator = HorizontalPageIndicatorNavigator(context)
        navigator.setViewPagerCount(itemCount)
        navigator.setLineSelectWidth(10)
        navigator.setLineHeight(4)
        navigator.setRadius(2)
        navigator.setPadding(4)
        navigator.setLineNormalWidth(4)
        navigator.setSelectColor(ContextCompat.getColor(context, R.color.main_color))
        navigator.setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        magicIndicator?.setNavigator(navigator)

        // Selecting the scroll view's current page right away keeps the indicator in step when a
        // holder is rebound at a scrolled position.
        val currentItem = pageScrollView?.currentPage
        if (currentItem != null) {
            magicIndicator?.onPageSelected(currentItem)
        }

        // The scroll view reports pages through the ViewPager listener interface, which
        // IndicatorPageListener forwards to the indicator.
        pageScrollView?.setListener(
            IndicatorPageListener(magicIndicator)
        )
    }

    /**
     * Adapts page events to the MagicIndicator; scroll-state changes are ignored, and a null
     * indicator turns every call into a no-op.
     */
    private class IndicatorPageListener(private val indicator: MagicIndicator?) : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            indicator?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }

    companion object {

        fun onTopicClick(
            homeInfo: BmHomeAppInfoEntity,
            context: Context,
            statisticsType: String?,
            view: View
        ) {
            // The event is logged only when the topic has a name; the jump happens either way.
            homeInfo.name?.let {
                EventLogger.logEvent(statisticsType, "_进入专题详情", TrackingEvent, context, it)
            }
            // The target page receives the topic's name, dataId, filter, description, background
            // URL, and its id as a string.
            val bundle = Bundle()
            bundle.putString("title", homeInfo.name)
            bundle.putInt("manage_dataid", homeInfo.dataId)
            bundle.putString("jump_common_list_filter", homeInfo.filter)
            bundle.putString("tdCodeName", homeInfo.describe)
            bundle.putString("imageurl", homeInfo.backgroundUrl)
            bundle.putString("specialId", homeInfo.id.toString())
            PageJumpUtil.jump(context, homeInfo.jumpUrl, bundle)
        }

        fun onAppItemClick(
            appInfo: AppEntity,
            provider: SpecialTopicMultipleImgGameProvider,
            statisticsType: String?,
            view: View
        ) {
            // The event is logged only when the app has a name; the jump always follows, with the
            // app id sent as a string.
            appInfo.name?.let {
                EventLogger.logEvent(
                    statisticsType, "_进入应用详情", TrackingEvent, provider.context, it
                )
            }
            val bundle = Bundle()
            bundle.putString("appId", appInfo.id.toString())
            PageJumpUtil.jump(provider.context, appInfo.jumpUrl, bundle)
        }

        fun onTopicMoreClick(
            model: HomeMultipleTypeModel,
            title: String?,
            provider: SpecialTopicMultipleImgGameProvider,
            view: View
        ) {
            // All three values come from the first title entry; bindTitle shows the row and wires
            // this click only when that entry exists.
            val jumpCommonListFilter = model.title?.data?.get(0)?.filter
            val jumpUrl = model.title?.data?.get(0)?.jumpUrl
            val dataId = model.title?.data?.get(0)?.dataId

            // The more-click event, named from the model with the _更多 suffix, is tracked only for
            // a non-null title.
            if (title != null) {
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    EventNameBuilder.buildName(model, StringBuilder(), "_更多"),
                    title
                )
            }
            val bundle = BundleBuilder.create("title", title)
            // manage_dataid is added only when the first title entry has a dataId, converted to
            // Int.
            if (dataId != null) {
                bundle.putInt("manage_dataid", dataId.toInt())
            }
            bundle.putString("jump_common_list_filter", jumpCommonListFilter)
            PageJumpUtil.jump(provider.context, jumpUrl, bundle)
        }
    }
}
