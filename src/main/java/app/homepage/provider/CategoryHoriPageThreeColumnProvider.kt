/*
 * Binds a home-page row that shows apps in horizontally paged columns, each column holding up to
 * three apps, with at most three columns. A full bind goes convert → bindAppRows, which binds the
 * title, slices the app list and inflates one column per slice through addAppColumn. Each cell is
 * then filled by bindAppItem: name, label, tag line, keywords, top tag and either a game button or
 * a download button. setupIndicator then ties a page indicator to the scroll container. During
 * binding each download button is cached in downloadButtons and each app id is mapped to the row's
 * adapter position in the shared mDownloadPositionMap, so a later payload refresh can update one
 * button's progress without rebuilding the row.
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
import appcenter.adapter.AppInfoButtonLookup
import app.download.AppInstallChecker
import app.download.PackageUtils
import app.download.DownloadHelper
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.util.ClickTracker
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.setThrottledClick
import app.widget2.PageIndicatorView as HorizontalPageIndicatorNavigator
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.chad.library.adapter.base.provider.BaseItemProvider
import net.lucode.hackware.magicindicator.MagicIndicator
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 分页横向滑动的应用列表
 * 每列布局: item_category_vertical_page_three_app_info
 * 每列最多3个app，最多显示3列
 */
class CategoryHoriPageThreeColumnProvider(
    private val mDownloadPositionMap: java.util.concurrent.ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {
    
    /** 下载按钮缓存，用于局部刷新进度 */
    private val downloadButtons = java.util.concurrent.ConcurrentHashMap<Long, BmDetailProgressNewButton>()
    
    /**
     * Fixed view type returned to the multi-type adapter; models are routed to this provider only
     * when their own type equals this value.
     */
    override val itemViewType: Int get() = 309
    
    override val layoutId: Int get() = R.layout.bm_item_category_hori_page
    
    /** 每列最大app数 */
    private val columnCount = 3
    
    /**
     * Full bind; a null model returns at once and leaves the row's current views as they are.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMultipleTypeModel?) {
        item?.let { bindAppRows(holder, it) }
    }
    
    /**
     * Partial-refresh path, taken when the adapter is notified with payloads; it skips
     * bindAppRows, so no columns are re-inflated and only cached buttons change.
     */
    override fun convert(holder: BaseViewHolder, item: HomeMultipleTypeModel?, payloads: List<Any>) {
        try {
            // Every payload is read in order, and each is expected to be an AppInfo; any other
            // payload type throws and is ignored, leaving the rest of the row as it was.
            payloads.forEach { updateProgress(it as AppInfo) }
        } catch (e: Exception) {
            // 忽略无法处理的 payload
        }
    }
    
    private fun bindAppRows(holder: BaseViewHolder, item: HomeMultipleTypeModel) {
        // The title is bound before the null check on the app list, so a model without app data
        // still shows or hides its title correctly.
        bindTitle(holder, item)
        val dataList = item.homeAppInfoDatas ?: return
        val linear = holder.getViewOrNull<LinearLayoutCompat>(R.id.linear_app_info)
        // Columns are inflated anew on every full bind, so any columns left from the holder's
        // previous item are removed first.
        linear?.removeAllViews()
        
        // 计算列数（每列3个app，最多3列）
        val dataSize = item.homeAppInfoDatas?.size ?: 0
        // Ceiling division of the app count by columnCount: 7 apps gives 7/3 = 2 with remainder 1,
        // so 3 columns, while 6 apps gives exactly 2.
        var count = (if (dataSize % columnCount == 0) dataSize / columnCount else dataSize / columnCount + 1)
        // The column count is capped at three, so 11 apps would need 4 columns but only 3 are
        // built and just the first 9 apps appear.
        if (count > 3) count = 3
        
        // 循环每一列（item_category_vertical_page_three_app_info）
        for (i in 0 until count) {
            val start = i * columnCount
            // The slice end is clamped to the list size: with 7 apps, column 2 starts at 6 and
            // would end at 9, but it ends at 7 and so holds one app.
            val end = (start + columnCount).let { if (it >= dataSize) dataSize else it }
            val dataFromList = dataList.subList(start, end)
            // Only the final column gets isLast, which adds the trailing margin after the last
            // page.
            addAppColumn(dataFromList, linear, item.statisticsType, holder.bindingAdapterPosition, i == count - 1)
        }
        
        // 设置页面指示器
        setupIndicator(holder, count)
    }
    
    /**
     * 添加一列app
     */
    @SuppressLint("InflateParams")
    private fun addAppColumn(
        dataList: List<BmHomeAppInfoEntity>?,
        container: LinearLayoutCompat?,
        statisticsType: String?,
        position: Int,
        isLast: Boolean
    ) {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent, so the XML root's layout params are not applied;
        // that is why params are created and set by hand below.
        val view = inflater.inflate(R.layout.item_category_vertical_page_three_app_info, null)
        val rootView = view as LinearLayoutCompat
        
        // 设置布局参数
        val layoutParams = LinearLayoutCompat.LayoutParams(
            AutoSizeUtils.dp2px(context, 306.0f),
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        // Each column gets a fixed width of 306 dp, converted by AutoSizeUtils, and wraps its
        // height.
        rootView.layoutParams = layoutParams
        
        // 如果是最后一列，添加右边距
        if (isLast) {
            // The margin is set on the same params object already assigned to the view, so it
            // still takes effect before layout.
            layoutParams.setMargins(0, 0, AutoSizeUtils.dp2px(context, 26.0f), 0)
        }
        
        // 绑定数据
        if (!dataList.isNullOrEmpty()) {
            val apps = dataList
            // The number of cell slots comes from the column layout; slots beyond the slice are
            // hidden, so a one-app column shows one cell.
            val childCount = rootView.childCount
            for (i in 0 until childCount) {
                // Children that are not ConstraintLayout come back null from the safe cast and are
                // skipped without binding.
                val itemView = rootView.getChildAt(i) as? ConstraintLayout
                
                if (i < apps.size) {
                    if (itemView != null) {
                        // The app id is mapped to this row's adapter position in the shared map,
                        // so the owner can locate the row for download events; a later bind of the
                        // same app overwrites the entry.
                        itemView.visibility = View.VISIBLE
                        // 记录下载位置映射
                        apps[i].app?.let { app ->
                            mDownloadPositionMap[app.id.toLong()] = position
                        }
                        bindAppItem(itemView, apps[i], statisticsType)
                    }
                } else {
                    itemView?.visibility = View.GONE
                }
            }
            // A column is added only when its slice has apps, and slices from bindAppRows are
            // never empty.
            container?.addView(rootView)
        }
    }
    
    /**
     * 绑定单个app item
     */
    private fun bindAppItem(itemView: ConstraintLayout, item: BmHomeAppInfoEntity, statisticsType: String?) {
        val iv_icon = itemView.findViewById<BmRoundCardImageView>(R.id.iv_app_icon)
        val tv_name = itemView.findViewById<AppCompatTextView>(R.id.tv_app_name)
        
        iv_icon?.setTagImage(item.appCornerMarks)
        
        // 绑定应用名称
        if (item.app != null) {
            // With an app present, the master name and icon are shown; otherwise both fall back to
            // empty values.
            tv_name.text = item.app?.masterName
            iv_icon?.setIconImage(item.app?.icon)
        } else {
            tv_name.text = ""
            iv_icon?.setIconImage("")
        }
        
        // 绑定标签
        val tv_label = itemView.findViewById<AppCompatTextView>(R.id.tv_app_label)
        tv_label.text = item.app?.nameSuffix
        // The label is hidden when the suffix is null or empty.
        tv_label.visibility = if (TextUtils.isEmpty(item.app?.nameSuffix)) View.GONE else View.VISIBLE
        
        // 绑定标签信息
        val tv_info = itemView.findViewById<AppCompatTextView>(R.id.tv_app_tag)
        // The tag line joins the first two tag names with " · ", then adds two spaces and the
        // package size. For example, tags RPG, Strategy and Online with size 1.2GB give "RPG ·
        // Strategy  1.2GB"; tags after index 1 are dropped.
        if (ObjectUtils.isNotEmpty(item.tags)) {
            val builder = StringBuilder()
            item.tags?.indices?.let { indices ->
                for (i in indices) {
                    if (i == 0) builder.append(item.tags?.get(0)?.name)
                    else if (i == 1) builder.append(" · ").append(item.tags?.get(i)?.name)
                }
                builder.append("  ")
            }
            builder.append(item.androidPackage?.sizeStr)
            tv_info.visibility = View.VISIBLE
            tv_info.text = builder.toString()
        } else {
            tv_info.visibility = View.GONE
        }
        
        // 绑定关键词
        if (item.appKeywords != null && item.appKeywords!!.isNotEmpty()) {
            // Keywords are bound with the top tag passed along, because a top tag limits how many
            // keyword views may show.
            bindKeywords(itemView.findViewById(R.id.ll_item_app_keywords), item.appKeywords, item.tagAppTop)
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.VISIBLE
        } else {
            itemView.findViewById<LinearLayoutCompat>(R.id.ll_item_app_keywords).visibility = View.GONE
        }
        
        // 绑定顶部标签
        bindTopTag(itemView, item.tagAppTop, item.app?.categoryId ?: 1)
        
        // 绑定下载按钮
        val btnDown = itemView.findViewById<BmDetailProgressNewButton>(R.id.btn_app_down)
        // A game entity takes precedence, so such items never get the normal download button or
        // its cache entry.
        if (ObjectUtils.isNotEmpty(item.appQqGame)) {
            bindQqGameButton(btnDown, item.app, item.appQqGame)
        } else {
            bindDownloadButton(btnDown, item, statisticsType)
        }
        
        // 点击事件
        itemView.setThrottledClick {
            // The detail-page event is logged only when the app and its name are present; the jump
            // itself always runs, using the entry's id rather than the app's id.
            item.app?.let { app ->
                app.name?.let { appName ->
                    EventLogger.log(statisticsType, "_进入应用详情", TrackingEvent, context, appName)
                }
            }
            val bundle = Bundle()
            bundle.putString("appId", item.id.toString())
            PageJumpUtil.jump(context, item.app?.jumpUrl, bundle)
        }
    }
    
    /**
     * 绑定关键词
     */
    private fun bindKeywords(llKeywords: LinearLayoutCompat?, keywords: List<AppKeywordsEntity>?, tagAppTop: TagAppTop?) {
        // The keyword views are fixed children of the container, and each index shows the keyword
        // at the same index.
        val dataCount = keywords?.size ?: 0
        llKeywords?.let { container ->
            for (i in 0 until container.childCount) {
                // The cast fails with an exception if a child of the keyword container is not a
                // TextView.
                val tvKeyword = container.getChildAt(i) as TextView
                if (i < dataCount) {
                    tvKeyword.visibility = View.VISIBLE
                    val word = keywords?.get(i)?.word
                    if (!TextUtils.isEmpty(word)) {
                        tvKeyword.text = word
                    } else {
                        // A view whose keyword is blank is hidden even though its index is within
                        // the list.
                        tvKeyword.visibility = View.GONE
                    }
                } else {
                    tvKeyword.visibility = View.GONE
                }
                
                // With a top tag present, only indices 0 and 1 can stay visible; for example, four
                // keywords then show only the first two.
                if (ObjectUtils.isNotEmpty(tagAppTop) && i > 1) {
                    tvKeyword.visibility = View.GONE
                }
            }
        }
    }
    
    /**
     * 绑定QQ游戏按钮
     */
    private fun bindQqGameButton(
        button: BmDetailProgressNewButton?,
        appEntity: AppEntity?,
        qqGameEntity: AppQqGameEntity?
    ) {
        button?.visibility = View.VISIBLE
        // A minimal AppInfo carries just the game id and a fixed status of 4, so the button draws
        // that state with no download data behind it.
        val appInfo = AppInfo().apply {
            appid = qqGameEntity?.appId ?: 0L
            appstatus = 4
        }
        button?.updateStatus(appInfo)
        // Clicking this button only reports to ClickTracker and starts no download.
        button?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                ClickTracker.onClick(context)
            }
        })
    }
    
    /**
     * 绑定下载按钮
     */
    private fun bindDownloadButton(button: BmDetailProgressNewButton, item: BmHomeAppInfoEntity, statisticsType: String?) {
        // A precomputed download record is preferred; one is built from the app and package only
        // when both are present.
        var downloadInfo: AppInfo? = item.downloadAppInfo
        
        if (downloadInfo == null && item.app != null && item.androidPackage != null) {
            downloadInfo = item.app?.let { app ->
                val info = DownloadInfo().apply {
                    listInfo = item.androidPackage
                    appName = app.name
                    masterName = app.masterName
                    nameSuffix = app.nameSuffix
                    icon = app.icon
                    // Corner marks are stored as their URLs joined with commas.
                    gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                    startMode = app.startMode
                    categoryId = app.categoryId
                    antiAddictionGameFlag = app.antiAddictionGameFlag
                    secondPlay = app.supportSecondPlay
                    // Missing network and age values default to 0.
                    needNetwork = item.appDetail?.outageNetworkStart ?: 0
                    gameAgeAppropriate = item.app?.ageRating ?: 0
                }
                DownloadHelper.toAppInfo(info)
            }
            // The status of the newly built record is recalculated by PackageUtils, using whether
            // SandboxFacade reports the package as running.
            PackageUtils.updateAppStatusForSpeed(
                context,
                downloadInfo,
                SandboxFacade.isPackageRunning(downloadInfo?.apppackagename)
            )
        }
        
        // The click handler reads downloadInfo after all assignments above, so it always sees the
        // record the button was bound with.
        button.setThrottledClick {
            val info = downloadInfo
            // For status 2, the app must still be installed either on the device or in the
            // sandbox.
            if (info != null && info.appstatus == 2) {
                val isInstalled = AppInstallChecker.isInstalled(context, info.apppackagename)
                val isPluginInstalled = SandboxFacade.isPackageRunning(info.apppackagename)
                
                // When the app is installed in neither place, the user is told, the status is
                // reset to 0 and the record is posted on EventBus for other subscribers; no
                // download starts.
                if (!isInstalled && !isPluginInstalled) {
                    ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventDispatcher.getDefault().post(ObjectBox(info))
                    return@setThrottledClick
                }
            }
            
            downloadInfo?.appname?.let { appName ->
                EventLogger.log(statisticsType, "_点击下载", TrackingEvent, context, appName)
            }
            // In every other case the record, the button and the app's jump URL are handed to
            // DownloadHelper.
            downloadInfo?.let { DownloadHelper.startDownload(context, it, button, item.app?.jumpUrl) }
        }
        
        // Only bound buttons are cached, keyed by the entry id, so updateProgress can find them
        // later; without a record the button is hidden.
        downloadInfo?.let { info ->
            downloadButtons[item.id.toLong()] = button
            button.updateProgress(info.progress)
            button.updateStatus(info)
            button.visibility = View.VISIBLE
        } ?: run {
            button.visibility = View.GONE
        }
    }
    
    /**
     * 绑定顶部标签
     */
    @SuppressLint("SetTextI18n")
    private fun bindTopTag(itemView: ConstraintLayout, tagAppTop: TagAppTop?, categoryId: Int) {
        // A null top tag leaves the top layout at its layout-file visibility.
        tagAppTop?.let { top ->
            val llTop = itemView.findViewById<LinearLayoutCompat>(R.id.ll_item_app_tag_top)
            if (ObjectUtils.isNotEmpty(top)) {
                llTop.visibility = View.VISIBLE
                val tvCategory = itemView.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_category)
                // Category 1 shows "BT", 2 and 8 show "单", 3 shows "网", and any other category
                // hides the label.
                when (categoryId) {
                    1 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "BT" }
                    2, 8 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "单" }
                    3 -> { tvCategory?.visibility = View.VISIBLE; tvCategory?.text = "网" }
                    else -> tvCategory?.visibility = View.GONE
                }
                val tvName = itemView.findViewById<AppCompatTextView>(R.id.tv_item_app_tag_top_name)
                // The rank text joins tag name and order directly, so tag "Hot" with order 3 gives
                // "HotNo.3".
                tvName.text = "${top.tagName}No.${top.order}"
            } else {
                llTop.visibility = View.GONE
            }
        }
    }
    
    /**
     * 绑定标题
     */
    private fun bindTitle(holder: BaseViewHolder, item: HomeMultipleTypeModel) {
        val titleContainer = holder.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        
        // The title container is hidden when title data is missing or empty; only the first
        // entry's left title is used below.
        if (item.title?.data == null || item.title!!.data?.size!! <= 0) {
            titleContainer?.visibility = View.GONE
            return
        }
        
        titleContainer?.visibility = View.VISIBLE
        
        val titleName = item.title?.data?.get(0)?.leftTitle
        
        holder.setText(R.id.tv_home_template_title, if (!TextUtils.isEmpty(titleName)) titleName else "")
        
        // The click handler is replaced on every bind so it always captures the current model and
        // title.
        titleContainer?.setOnClickListener {
            onTitleMoreClick(item, titleName, this, it)
        }
    }
    
    /**
     * 设置页面指示器
     */
    private fun setupIndicator(holder: BaseViewHolder, pageCount: Int) {
        val container = holder.getViewOrNull<PageHorizontalScrollView>(R.id.hsv_page_game_container)
        val indicator = holder.getViewOrNull<MagicIndicator>(R.id.magic_indicator)
        
        // A new navigator is built on every bind, sized to the page count and using the main and
        // light-grey colours.
        val navigator = HorizontalPageIndicatorNavigator(context).apply {
            setViewPagerCount(pageCount)
            setLineSelectWidth(10)
            setLineHeight(4)
            setRadius(2)
            setPadding(4)
            setLineNormalWidth(4)
            setSelectColor(ContextCompat.getColor(context, R.color.main_color))
            setNormalColor(ContextCompat.getColor(context, R.color.color_DDDDDD))
        }
        
        indicator?.setNavigator(navigator)
        // The indicator is synced to the container's current page so a rebound row shows the right
        // page at once.
        container?.currentPage?.let { currentPage ->
            indicator?.onPageSelected(currentPage)
        }
        
        // The container's paging events are forwarded to the indicator, while scroll-state changes
        // are ignored.
        container?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    
    /**
     * 更新下载进度
     */
    private fun updateProgress(appInfo: AppInfo?) {
        if (appInfo != null) {
            // AppInfoButtonLookup picks the matching button from the cache; if none was
            // registered, the update does nothing.
            val button = AppInfoButtonLookup.findButton<BmDetailProgressNewButton>(appInfo, downloadButtons)
            
            button?.let {
                it.updateProgress(appInfo.progress)
                it.updateStatus(appInfo)
            }
        }
    }
    companion object {
        /**
         * This is a static helper, so the provider is passed in to supply the context for tracking
         * and navigation.
         */
        private fun onTitleMoreClick(
            item: HomeMultipleTypeModel,
            titleName: String?,
            provider: CategoryHoriPageThreeColumnProvider,
            view: View
        ) {
            // Jump URL, data id and filter all come from the first title entry, with the data id
            // defaulting to 0.
            val jumpUrl = item.title?.data?.get(0)?.jumpUrl
            val dataId = item.title?.data?.get(0)?.dataId ?: 0
            val filter = item.title?.data?.get(0)?.filter
            
            // The "更多" tracking event is sent only when a title name exists; navigation happens
            // either way.
            if (titleName != null) {
                EventNameBuilder.build(item, StringBuilder(), "_更多").let { eventName ->
                    TrackingEvent.trackEventWithValue(provider.context, eventName, titleName)
                }
            }
            
            // The list page receives the title, data id and filter under these bundle keys.
            val bundle = Bundle().apply {
                putString("title", titleName)
                putInt("manage_dataid", dataId)
                putString("jump_common_list_filter", filter)
            }
            PageJumpUtil.jump(provider.context, jumpUrl, bundle)
        }
    }
}
