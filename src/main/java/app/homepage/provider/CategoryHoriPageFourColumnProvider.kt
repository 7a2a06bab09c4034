/*
 * Renders a home-page row that groups app entries four to a page and lays the pages out side by
 * side, with a dot indicator that follows the horizontal scroll container. A full bind sets the
 * title header, inflates one four-slot row per page and fills each slot through bindAppInfo, which
 * sets the icon, name, tags, keywords, rank badge, download button and click jump. Buttons wired
 * through initDownloadProgress are kept in downloadButtons, so a partial bind carrying AppInfo
 * payloads can refresh progress and status without rebuilding the rows. Each bound app id is also
 * written into the constructor-supplied map together with the holder's adapter position.
 */
package app.homepage.provider

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.sandbox.SandboxFacade as SandboxHelper
import app.util.ClickTracker
import app.util.EventUtils
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.setThrottledClick as setThrottledClickEffect
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.listener.ButtonClickListener
import me.jessyan.autosize.utils.AutoSizeUtils
import app.widget2.PageIndicatorView as HorizontalPageIndicatorNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The map is shared with whoever builds this provider; this class only writes to it, keyed by the
 * app's id as a Long.
 */
class CategoryHoriPageFourColumnProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * The adapter compares this value with the item's type to route HomeMultipleTypeModel entries
     * to this provider.
     */
    override val itemViewType: Int get() = 363

    override val layoutId: Int get() = R.layout.bm_item_category_hori_page

    /**
     * Four is both the number of apps per page and the divisor for the page count; slots the
     * inflated row layout lacks are never filled.
     */
    private fun spanCount(): Int = 4

    /**
     * A null item binds nothing, so a recycled holder keeps whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        item?.let { bindItem(helper, it) }
    }

    /**
     * Partial bind: only download buttons are touched; title, rows and indicator stay as the last
     * full bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        try {
            // Every payload is read in order, and each must be an AppInfo; any other payload
            // throws and is swallowed, leaving the rest of the row unchanged.
            payloads.forEach { updateDownloadProgress(it as AppInfo) }
        } catch (e: Exception) {}
    }

    /**
     * Keyed by BmHomeAppInfoEntity.id, not the app id, and filled only by initDownloadProgress, so
     * buttons set up by bindDownloadButton never receive payload updates.
     */
    private val downloadButtons = ConcurrentHashMap<Long, BmDetailProgressNewButton>()

    private fun bindItem(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        bindTitle(helper, model)
        model.homeAppInfoDatas?.let {
            val llItems = helper.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
            // The holder is recycled, so rows from an earlier bind must be cleared first or new
            // rows would pile up after them.
            llItems?.removeAllViews()
            val gameCount = model.homeAppInfoDatas?.size ?: 0
            // Ceiling division: 10 apps gives 10 % 4 = 2, so 10 / 4 + 1 = 3 pages; 8 apps gives
            // exactly 2.
            val pageSize = if (gameCount % spanCount() == 0) gameCount / spanCount() else gameCount / spanCount() + 1
            // At most three pages are shown; with 14 apps the page count of 4 is capped to 3 and
            // only the first 12 apps appear.
            val realPageSize = if (pageSize > 3) 3 else pageSize
            for (i in 0 until realPageSize) {
                // The end index is clamped to the list size: with 10 apps, page 2 covers indices 8
                // until 10, so the last page holds two apps.
                val realData = it.subList(
                    i * spanCount(),
                    if ((i + 1) * spanCount() >= gameCount) gameCount else (i + 1) * spanCount()
                )
                // The adapter position is passed as the index, so every page of this row records
                // the same position; only the last page gets a trailing margin.
                addAppInfoRow(realData, llItems, model.statisticsType, helper.bindingAdapterPosition, i == realPageSize - 1)
            }
            // The indicator uses the capped page count so its dots match the rows actually added.
            setupPageIndicator(helper, realPageSize)
        }
    }
    private fun bindTitle(helper: BaseViewHolder, item: HomeMultipleTypeModel){
        // 标题
        val llHomeTemplateTitleContainer: LinearLayout? = helper.getViewOrNull(R.id.ll_home_template_title_container)
        val titleData = item.title?.data
        // The header shows only when title data has at least one entry, and only the first entry
        // supplies its text and click target.
        if (titleData?.isNotEmpty() == true){
            llHomeTemplateTitleContainer?.visibility = View.VISIBLE
            val statisticsStr = titleData[0]?.leftTitle
            // An empty left title clears the text so a recycled header does not keep the previous
            // row's title.
            if (!TextUtils.isEmpty(statisticsStr)) {
                helper.setText(R.id.tv_home_template_title,
                    statisticsStr
                )
            } else {
                helper.setText(R.id.tv_home_template_title,
                    ""
                )
            }
            // The click logs the left title under the statistics type, then jumps with a bundle
            // holding the title, the data id (0 when absent) and the filter.
            llHomeTemplateTitleContainer?.setOnClickListener {
                statisticsStr?.let { EventUtils.logEvent(context, item.statisticsType + "_更多", it) }
                val jumpType = item.title?.data?.get(0)?.jumpUrl
                val titleId = item.title?.data?.get(0)?.dataId ?: 0
                val filterType = item.title?.data?.get(0)?.filter
                val bundle = Bundle()
                bundle.putString("title", statisticsStr)
                bundle.putInt("manage_dataid", titleId)
                bundle.putString("jump_common_list_filter", filterType)
                PageJumpUtil.jump(context, jumpType, bundle)
            }
        }else{
            llHomeTemplateTitleContainer?.visibility = View.GONE
        }
    }
    @SuppressLint("InflateParams")
    private fun addAppInfoRow(items: List<BmHomeAppInfoEntity>?,
                              viewGroup: LinearLayoutCompat?,
                              statisticsType: String?,
                              index: Int, isLast:Boolean){
        // Inflating with a null parent drops the root's XML layout params, so a 300 dp width with
        // wrap-content height is set explicitly.
        val recItem: LinearLayoutCompat = LayoutInflater.from(context).inflate(R.layout.item_category_vertical_page_four_app_info, null) as LinearLayoutCompat
        val params = LinearLayoutCompat.LayoutParams(AutoSizeUtils.dp2px(context, 300f), LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
        recItem.layoutParams = params
        if (isLast){
            // The margin is set on the same params object the row already holds, so it takes
            // effect once the row is added.
            params.setMargins(0,0,AutoSizeUtils.dp2px(context, 30f),0)
        }
        // A null or empty list adds no row at all.
        items?.let {
            if (it.isNotEmpty()) {
                val childCount = recItem.childCount
                for (i in 0 until childCount) {
                    // Slots that are not ConstraintLayout are skipped; slots past the item count
                    // are hidden so a short last page shows blanks.
                    val childItem = recItem.getChildAt(i) as? ConstraintLayout
                    if (i < it.size) {
                        if (childItem != null) {
                            childItem.visibility = View.VISIBLE
                            val app = it[i].app
                            // Records which adapter position this app id is bound at, overwriting
                            // any earlier position for the same id.
                            app?.let {  app2 -> mDownloadPositionMap[app2.id.toLong()] = index}

                            bindAppInfo(childItem, it[i], statisticsType)
                        }
                    }else{
                        childItem?.visibility = View.GONE
                    }
                }
                viewGroup?.addView(recItem)
            }
        }
    }

    /**
     * Fills one app slot; every view is reset on each call because the slot may carry another
     * app's content from a previous bind.
     */
    private fun bindAppInfo(constraintLayout: ConstraintLayout, data: BmHomeAppInfoEntity, statisticsType:String?) {
        val appIcon = constraintLayout.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val appName = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_app_name)
        appIcon?.setTagImage(data.appCornerMarks)
        val appInfo = data.app
        // A missing app clears the name and icon rather than leaving stale values.
        appInfo?.let {
            appName.text = it.masterName
            appIcon?.setIconImage(it.icon)
        } ?: kotlin.run {
            appName.text = ""
            appIcon?.setIconImage("")
        }

        val appLabel = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_app_label)
        appLabel.text = appInfo?.nameSuffix
        // The suffix label is hidden when the suffix is empty or the app is missing.
        if (TextUtils.isEmpty(appInfo?.nameSuffix)) {
            appLabel.visibility = View.GONE
        } else {
            appLabel.visibility = View.VISIBLE
        }

        val appTag = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_app_tag)
        if (ObjectUtils.isNotEmpty(data.tags)) {
            val tagStr = StringBuilder()
            data.tags?.let { tags ->
                for (index in tags.indices) {
                    when (index) {
                        0 -> tagStr.append(tags[0]?.name)
                        1 -> tagStr.append(" · ").append(tags[1]?.name)
                    }
                }
            }
            tagStr.append("  ")
            appTag.visibility = View.VISIBLE
            appTag.text = tagStr.append(data.androidPackage?.sizeStr).toString()
        } else {
            appTag.visibility = View.GONE
        }

        // 关键字信息
        if (data.appKeywords != null && data.appKeywords!!.size > 0) {
            bindKeywords(
                constraintLayout.findViewById(R.id.ll_item_app_keywords),
                data.appKeywords,
                data.tagAppTop
            )
            constraintLayout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.VISIBLE
        } else {
            constraintLayout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.GONE
        }

        // 榜单排名NO.1信息
        bindTopTag(constraintLayout, data.tagAppTop, data.app?.categoryId ?: 0)

        val downloadBtn = constraintLayout.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // 下载信息
        if (ObjectUtils.isNotEmpty(data.appQqGame)) {
            bindDownloadButton(downloadBtn, data.app, data.appQqGame)
        } else {
            initDownloadProgress(downloadBtn!!, data, statisticsType)
        }


        // Tapping the slot outside the button logs the app name and opens the app's jump URL with
        // the entity id as "appId".
        constraintLayout.setThrottledClickEffect {
            data.app?.name?.let { EventUtils.logEvent(context, statisticsType + "_进入应用详情", it) }
            val bundleParams = Bundle()
            bundleParams.putString("appId", data.id.toString())
            PageJumpUtil.jump(context, data.app?.jumpUrl, bundleParams)
        }
    }
    /**
     * Builds a minimal AppInfo holding only the QQ game id (0 when missing) and status 4; the
     * click is handed to ClickTracker rather than the download helper.
     */
    private fun bindDownloadButton(btnDownload: BmDetailProgressNewButton?, appInfo: AppEntity?, appQqGame: AppQqGameEntity?) {
        if (btnDownload == null) return
        btnDownload.visibility = View.VISIBLE
        val mBeanAppDownloadInfo = AppInfo()
        mBeanAppDownloadInfo.appid = appQqGame?.appId?.toLong() ?: 0L
        mBeanAppDownloadInfo.appstatus = 4

        btnDownload.updateStatus(mBeanAppDownloadInfo)
        btnDownload.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                ClickTracker.doClickReal(v, context)
            }
        })
    }

    private fun initDownloadProgress(
        button: BmDetailProgressNewButton,
        data: BmHomeAppInfoEntity,
        statisticsType: String?
    ) {
        // A ready-made downloadAppInfo is used as is; one is built only when both the app and the
        // android package are present, otherwise info stays null and the button is hidden.
        var info = data.downloadAppInfo
        if (info == null && data.app != null && data.androidPackage != null) {
            info = data.app?.let {
                val appInfo = DownloadInfo().apply {
                    listInfo = data.androidPackage
                    appName = it.name
                    masterName = it.masterName
                    nameSuffix = it.nameSuffix
                    icon = it.icon
                    // Corner mark URLs are joined with commas; a null mark list leaves the field
                    // null.
                    gameCornerMarkers = data.appCornerMarks?.joinToString(",") { corner -> corner.cornerMarkUrl.toString() }
                    startMode = it.startMode
                    categoryId = it.categoryId
                    antiAddictionGameFlag = it.antiAddictionGameFlag
                    secondPlay = it.supportSecondPlay
                    needNetwork = data.appDetail?.outageNetworkStart ?: 0
                    gameAgeAppropriate = it.ageRating
                }
                DownloadHelper.toAppInfo(appInfo)
            }

            // The built record's status is refreshed with whether its package is currently running
            // in the sandbox.
            PackageUtils.updateAppStatusForSpeed(context, info, SandboxHelper.isPackageRunning(info?.apppackagename))
        }
        button.setThrottledClickEffect {
            // When the status is 2 but the package is neither installed nor running, the status is
            // reset to 0, posted as a sticky event for other listeners, and the download is
            // skipped.
            if (info?.appstatus == 2) {
                val installedStatus = AppInstallChecker.isInstalled(context, info.apppackagename)
                val isRunning = SandboxHelper.isPackageRunning(info.apppackagename)
                if (!installedStatus && !isRunning) {
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().postSticky(ObjectBox(info))
                    return@setThrottledClickEffect
                }
            }
            info?.appname?.let { EventUtils.logEvent(context, statisticsType + "_点击下载", it) }
            // Otherwise the click is logged and the download starts with this button, so the
            // helper can reflect progress on it.
            info?.let { DownloadHelper.startDownload(context, it, button, data.app?.jumpUrl) }
        }
        // Registering the button here lets later payload updates find it; progress is applied
        // before status.
        if (info != null) {
            downloadButtons[data.id.toLong()] = button
            button.updateProgress(info.progress)
            button.updateStatus(info)
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
    }
    /**
     * Payloads whose app matches no registered button are ignored.
     */
    private fun updateDownloadProgress(receivedModel: AppInfo?) {
        receivedModel ?: return
        val progressBtn = AppInfoButtonLookup.findButton(receivedModel, downloadButtons)
        progressBtn?.let {
            it.updateProgress(receivedModel.progress)
            it.updateStatus(receivedModel)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun bindTopTag(constraintLayout: ConstraintLayout, data: TagAppTop?, categoryId: Int){
        // Null rank data leaves the badge's visibility untouched, so a recycled slot may keep a
        // previous badge.
        data?.let {
            val llAppInfoTop = constraintLayout.findViewById<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
            if (ObjectUtils.isNotEmpty(it)) {
                llAppInfoTop.visibility = View.VISIBLE
                val typeName = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_category)
                // Categories 2 and 8 both show "单", 3 shows "网", 1 shows "BT", and any other id
                // hides the label.
                when(categoryId) {
                    2 -> {
                        typeName?.visibility = View.VISIBLE
                        typeName?.text = "单"
                    }
                    3 -> {
                        typeName?.visibility = View.VISIBLE
                        typeName?.text = "网"
                    }
                    1 -> {
                        typeName?.visibility = View.VISIBLE
                        typeName?.text = "BT"
                    }
                    8 -> {
                        typeName?.visibility = View.VISIBLE
                        typeName?.text = "单"
                    }
                    else -> typeName?.visibility = View.GONE
                }
                val topName = it.tagName
                val topOrder = it.order
                val tvTagTop = constraintLayout.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_name)
                // The name and order are joined with no space: tag name "Hot" with order 1 gives
                // "HotNo.1".
                tvTagTop.text = "${topName}" + "No.${topOrder}"
            } else {
                llAppInfoTop.visibility = View.GONE
            }
        }
    }
    /**
     * Keyword slots are filled by index, and every child must be a TextView or the cast throws.
     */
    private fun bindKeywords(layoutKeywords: LinearLayoutCompat?, keywords: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        val keywordsListTag = keywords?.size ?: 0
        layoutKeywords?.let {
            val count: Int = it.childCount
            for (index in 0 until count) {
                val textView = it.getChildAt(index) as TextView
                if (index < keywordsListTag) {
                    textView.visibility = View.VISIBLE
                    val name = keywords?.get(index)?.word
                    // An empty word hides its slot instead of showing blank text.
                    if (!TextUtils.isEmpty(name)) {
                        textView.text = name
                    } else {
                        textView.visibility = View.GONE
                    }
                } else {
                    textView.visibility = View.GONE
                }
                // When a rank badge exists, slots from index 2 on are hidden: four keywords with a
                // badge show only the first two.
                if (ObjectUtils.isNotEmpty(tagAppTop) && index> 1) {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A new navigator is built on every bind, so the dot count always follows the current page
     * count.
     */
    private fun setupPageIndicator(helper: BaseViewHolder, pageSize: Int) {
        val viewPageGameContainer = helper.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val indicator = helper.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        val commonNavigator = HorizontalPageIndicatorNavigator(context)
        commonNavigator.setViewPagerCount(pageSize)
        commonNavigator.setLineSelectWidth(10)
        commonNavigator.setLineHeight(4)
        commonNavigator.setRadius(2)
        commonNavigator.setPadding(4)
        commonNavigator.setLineNormalWidth(4)
        commonNavigator.setSelectColor(
            ContextCompat.getColor(
                context,
                R.color.main_color
            )
        )
        commonNavigator.setNormalColor(
            ContextCompat.getColor(
                context,
                R.color.color_DDDDDD
            )
        )
        indicator?.navigator = commonNavigator
        viewPageGameContainer?.run {
            // The indicator starts at the container's current page, so a recycled holder does not
            // show dot 0 while scrolled elsewhere.
            indicator?.onPageSelected(currentPage)
        }
        // Scroll callbacks from the container are forwarded so the dots track the drag and the
        // page selection.
        viewPageGameContainer?.setListener(object : ViewPager.OnPageChangeListener {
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
        })
    }
}
