/*
 * Binds a home-feed item that shows a title bar and a horizontally paged row of topic cards, each
 * card listing up to four apps. convert makes the containers visible and passes a non-null model
 * to bindGames. bindGames binds the title, sizes the row and each shown page, fills one page per
 * topic entry through bindSingleItem, then builds the page indicator. bindSingleItem fills the
 * card text and calls showSingleItem or hideSingleItem per slot, and showSingleItem hands the app
 * to bindAppItem. Clicks on the title, a card or an app go to the companion handlers, which log an
 * event and open a page through PageJumpUtil with a Bundle of extras.
 */
package app.homepage.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import accounttransaction.viewmodel.BundleBuilder
import app.widget2.PageIndicatorView as HorizontalPageIndicatorNavigator
import app.util.DensityUtils
import app.util.PageJumpUtil
import app.util.TrackingEvent
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import net.lucode.hackware.magicindicator.MagicIndicator

class SpecialTopicMultipleGameProvider : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * Number of app slots per topic card. bindSingleItem loops over exactly this many, but
     * showSingleItem and hideSingleItem know ids only for indexes 0 to 3, so any higher index
     * would match no views and do nothing.
     */
    private val itemCount: Int = 4 //每页显示的item个数

    /**
     * The adapter routes items to this provider by this value, so no other provider in the same
     * adapter may return 616.
     */
    override val itemViewType: Int
        get() = 616

    override val layoutId: Int
        get() = R.layout.bm_item_special_multiple_games_title_container

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // setGone with false makes each container visible again, since a recycled holder may have
        // had them hidden; a null model stops after this step.
        helper.setGone(R.id.ll_special_multiple_game_parent, false)
        helper.setGone(R.id.ll_home_template_title_container, false)
        helper.setGone(R.id.hsv_special_multiple_game_container, false)
        model?.let {
            bindGames(helper, it)
        }
    }

    private fun bindGames(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        bindTitle(helper, model)
        val horizontalScrollView =
            helper.getViewOrNull<HorizontalScrollView>(R.id.hsv_special_multiple_game_container)
        val layoutParams = horizontalScrollView?.layoutParams
        // Only an Activity context gives a screen width. The row becomes the screen width less
        // 28dp on each side: 1080px at density 3 gives 1080 - 2*84 = 912px. With any other context
        // the layout keeps its own width.
        if (context is Activity) {
            layoutParams?.width = DensityUtils.getScreenWidth(context as Activity) -
                    DensityUtils.dipToPx(context, 28f) * 2
        }

        // A null or empty list returns before any page or the indicator is touched.
        model.homeAppInfoDatas?.let {
            if (it.isEmpty() || it.size <= 0) {
                return
            }
            val ll_special_multiple_game_container =
                helper.getViewOrNull<LinearLayout>(R.id.ll_special_multiple_game_container)
            //设置数据个数
            val dataCount = it.size
            // The page count comes from the layout's children, not from the data. With 3 entries
            // and 5 child pages, pages 0 to 2 are bound and pages 3 and 4 are GONE. With 7
            // entries, only the first 5 are shown.
            val layoutCount = ll_special_multiple_game_container?.childCount ?: 0
            for (i in 0 until layoutCount) {
                // The cast throws if a child is not a LinearLayout, so every child of the
                // container must be one.
                val layout =
                    ll_special_multiple_game_container?.getChildAt(i) as LinearLayout
                if (i < dataCount) {
                    layout.visibility = View.VISIBLE
                    //设置容器宽度为屏幕宽度减去左右边距
                    val layoutParams = layout.layoutParams
                    if (context is Activity) {
                        // Each page gets the same width as the row, so one page fills the visible
                        // area at a time.
                        layoutParams.width = DensityUtils.getScreenWidth(context as Activity) -
                                DensityUtils.dipToPx(context, 28f) * 2
                    }
                    bindSingleItem(context, layout, it[i], model.statisticsType)
                } else {
                    // Pages without data are GONE, so the scroll row has no blank pages.
                    layout.visibility = View.GONE
                }
            }
            // The indicator gets one mark per shown page; pages without data get none.
            ll_special_multiple_game_container?.childCount?.let { setupIndicator(helper, minOf(dataCount, it)) }
        }
    }

    private fun bindTitle(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val llTitleContainer =
            helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        // The title bar is shown only when the title has at least one entry, and only entry 0 is
        // read; the size check makes that index valid.
        if (model.title?.data != null && (model.title?.data?.size
                ?: 0) > 0
        ) {
            llTitleContainer?.visibility = View.VISIBLE
            val title = model.title?.data?.get(0)?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                // Set explicitly because the recycled TextView may still hold a previous title.
                helper.setText(R.id.tv_home_template_title, "")
            }
            // The left title text is passed into onTitleMoreClick's statisticsType parameter, so
            // there it is both the tracking value and the title extra.
            llTitleContainer?.setOnClickListener { view ->
                onTitleMoreClick(
                    model,
                    title,
                    this,
                    view
                )
            }
        } else {
            llTitleContainer?.visibility = View.GONE
        }
    }


    private fun setupIndicator(helper: BaseViewHolder, count: Int) {
        val customViewPager =
            helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_special_multiple_game_container)
        val magicIndicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        // A new navigator is built on every bind, with one mark per shown page.
        val horizontalPageIndicatorNavigator = HorizontalPageIndicatorNavigator(context)
        horizontalPageIndicatorNavigator.run {
            setViewPagerCount(count)
            setLineSelectWidth(10)
            setLineHeight(4)
            setRadius(2)
            setPadding(4)
            setLineNormalWidth(4)
            setSelectColor(context.let { ContextCompat.getColor(it, R.color.main_color) })
            setNormalColor(context.let { ContextCompat.getColor(it, R.color.color_DDDDDD) })
        }

        // Assigning the navigator replaces whatever the indicator showed for an earlier binding.
        magicIndicator?.navigator = horizontalPageIndicatorNavigator

        // Selecting the row's current page at once keeps the marks in step when a recycled row is
        // bound while not on page 0. Later moves arrive through the listener.
        customViewPager?.currentPage?.let { currentPage -> magicIndicator?.onPageSelected(currentPage) }
        customViewPager?.setListener(IndicatorPageListener(magicIndicator))
    }

    /**
     * Forwards the row's page callbacks to the indicator. A null indicator makes every call a
     * no-op, and scroll state changes are ignored.
     */
    class IndicatorPageListener(private val indicator: MagicIndicator?) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

    }


    private fun bindSingleItem(
        context: Context,
        layout: LinearLayout,
        data: BmHomeAppInfoEntity?,
        statisticsType: String?
    ) {

        // A null entry leaves the page with no click listener, text or slot changes.
        data?.let {
            layout.setOnClickListener { view ->
                onAppInfoClick(
                    data,
                    context,
                    statisticsType,
                    view
                )
            }
            layout.findViewById<TextView>(R.id.tv_special_single_title).text = data.name
            layout.findViewById<TextView>(R.id.tv_special_single_desc).text = data.describe
            val subList = it.subList
            // An empty sub list hides all four slots and returns.
            if (subList.isNullOrEmpty()) {
                for (i in 0 until itemCount) {
                    hideSingleItem(i, layout)
                }
                return
            }

            val subSize = subList.size
            // A sub list of 2 shows slots 0 and 1 and hides 2 and 3. A sub list of 6 shows only
            // the first 4 apps.
            for (i in 0 until itemCount) {
                if (i < subSize) {
                    showSingleItem(
                        i,
                        subList[i].app,
                        subList[i].appCornerMarks,
                        layout,
                        statisticsType
                    )
                } else {
                    hideSingleItem(i, layout)
                }
            }

        }

    }

    private fun showSingleItem(
        i: Int,
        app: AppEntity?,
        appCornerMarks: MutableList<AppCornerMarkEntity>?,
        layout: LinearLayout,
        statisticsType: String?
    ) {
        var itemIcon: BmRoundCardImageView? = null
        var itemName: TextView? = null
        // This index-to-id mapping must match hideSingleItem's. An index outside 0 to 3 leaves
        // both views null, and the call does nothing.
        when (i) {
            0 -> {
                itemIcon = layout.findViewById(R.id.iv_special_single_item1)
                itemName = layout.findViewById(R.id.tv_special_single_item1)
            }
            1 -> {
                itemIcon = layout.findViewById(R.id.iv_special_single_item2)
                itemName = layout.findViewById(R.id.tv_special_single_item2)
            }
            2 -> {
                itemIcon = layout.findViewById(R.id.iv_special_single_item3)
                itemName = layout.findViewById(R.id.tv_special_single_item3)
            }
            3 -> {
                itemIcon = layout.findViewById(R.id.iv_special_single_item4)
                itemName = layout.findViewById(R.id.tv_special_single_item4)
            }
        }

        if (itemIcon != null && itemName != null) {
            // Visibility is reset here because hideSingleItem may have hidden this slot on an
            // earlier binding of the same views.
            itemIcon.visibility = View.VISIBLE
            itemName.visibility = View.VISIBLE
            bindAppItem(app, appCornerMarks, itemIcon, itemName, statisticsType)
        }

    }

    private fun hideSingleItem(
        i: Int,
        layout: LinearLayout
    ) {
        var itemIcon: BmRoundCardImageView? = null
        var itemName: TextView? = null
        when (i) {
            0 -> {
                itemName = layout.findViewById(R.id.tv_special_single_item1)
                itemIcon = layout.findViewById(R.id.iv_special_single_item1)
            }
            1 -> {
                itemName = layout.findViewById(R.id.tv_special_single_item2)
                itemIcon = layout.findViewById(R.id.iv_special_single_item2)
            }
            2 -> {
                itemName = layout.findViewById(R.id.tv_special_single_item3)
                itemIcon = layout.findViewById(R.id.iv_special_single_item3)
            }
            3 -> {
                itemName = layout.findViewById(R.id.tv_special_single_item4)
                itemIcon = layout.findViewById(R.id.iv_special_single_item4)
            }
        }
        if (itemName != null && itemIcon != null) {
            itemName.visibility = View.GONE
            itemIcon.visibility = View.GONE
        }
    }

    private fun bindAppItem(
        app: AppEntity?,
        appCornerMarks: MutableList<AppCornerMarkEntity>?,
        itemIcon: BmRoundCardImageView,
        itemName: TextView,
        statisticsType: String?
    ) {

        // A null app binds nothing and sets no listener, and the slot stays visible as
        // showSingleItem left it.
        app?.let {
            itemName.text = it.name
            itemIcon.setIconImage(it.icon)

            // Corner marks are applied only when present; a null or empty list leaves the tag
            // image untouched.
            if (!appCornerMarks.isNullOrEmpty()) {
                itemIcon.setTagImage(appCornerMarks)
            }

            // One listener serves both the icon and the name, so tapping either opens the same
            // app.
            val itemClickListener = View.OnClickListener { view ->
                onAppClick(it, this, statisticsType, view)
            }

            itemIcon.setOnClickListener(itemClickListener)
            itemName.setOnClickListener(itemClickListener)
        }


    }

    companion object {

        private fun onAppInfoClick(
            data: BmHomeAppInfoEntity,
            context: Context,
            statisticsType: String?,
            view: View
        ) {
            // The event is logged only when the topic has a name, but the jump happens either way.
            // specialId is sent as a String made with toString, while manage_dataid stays an Int.
            data.name?.let { EventLogger.log(statisticsType, "_进入专题详情", TrackingEvent, context, it) }
            val bundle = Bundle()
            bundle.putString("title", data.name)
            bundle.putInt("manage_dataid", data.dataId)
            bundle.putString("jump_common_list_filter", data.filter)
            bundle.putString("tdCodeName", data.describe)
            bundle.putString("imageurl", data.backgroundUrl)
            bundle.putString("specialId", data.id.toString())
            PageJumpUtil.jump(context, data.jumpUrl, bundle)
        }

        private fun onAppClick(
            data: AppEntity,
            provider: SpecialTopicMultipleGameProvider,
            statisticsType: String?,
            view: View
        ) {
            data.name?.let { EventLogger.log(statisticsType, "_进入专题详情", TrackingEvent, provider.context, it) }
            val bundle = Bundle()
            // The app id goes under appId as a String, and the target comes from the app's own
            // jumpUrl.
            bundle.putString("appId", data.id.toString())
            PageJumpUtil.jump(provider.context, data.jumpUrl, bundle)
        }

        private fun onTitleMoreClick(
            data: HomeMultipleTypeModel,
            statisticsType: String?,
            provider: SpecialTopicMultipleGameProvider,
            view: View
        ) {
            // Reads entry 0 of the title data, the same entry bindTitle showed. bindTitle sets
            // this listener only when that list was non-empty.
            val jumpUrl: String? = data.title?.data?.get(0)?.jumpUrl
            val dataId: Number? = data.title?.data?.get(0)?.dataId
            val filter: String? = data.title?.data?.get(0)?.filter
            // Tracking runs only when a title text was passed. The event name is built by
            // EventNameBuilder from the model with the "_更多" suffix.
            statisticsType?.let { TrackingEvent.trackEventWithValue(provider.context,
                EventNameBuilder.build(data, StringBuilder(), "_更多"), it) }
            val bundle = BundleBuilder.create("title", statisticsType)
            // dataId is a Number, so toInt() drops any fractional part. A null dataId leaves
            // manage_dataid out of the bundle.
            dataId?.let { bundle.putInt("manage_dataid", it.toInt()) }
            bundle.putString("jump_common_list_filter", filter)

            PageJumpUtil.jump(provider.context, jumpUrl, bundle)
        }
    }

}
