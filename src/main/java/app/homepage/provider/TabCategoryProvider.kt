/*
 * Binds a home-page card with two tab headers, two row containers and a "more" link, driven by the
 * first two entries of homeAppInfoDatas. A full bind runs convert, then selectChoiceTab or
 * selectHotTab, then bindRow for the visible container only, then bindChildItem and bindAppItem
 * for each shown slot, where the button is wired by the QQ, WeChat or download binder.
 * bindDownload caches each bound view in appItemViews by appid, and payload refreshes reach views
 * only through that cache, so a slot must be fully bound before progress payloads can update it.
 * bindRow also writes each app's adapter position into the shared mDownloadPositionMap.
 */
package app.homepage.provider

import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.provider.BaseItemProvider
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.ClickTracker
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setThrottledClick
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * 首页“精选/热门”分类 Tab 卡片。
 *
 * homeAppInfoDatas 的第一个元素（choiceIndex=0）作为“精选”，第二个（hotIndex=1）作为“热门”，
 * 各自占一个 LinearLayout 容器（choiceLayout/hotLayout），点击标题 Tab 切换显示哪个容器。
 *
 * 仅当 `homeAppInfoDatas` 非空且 `size > 1` 时才显示 hotAndChoiceLayout 并绑定标题，否则整体隐藏。
 *
 * - 标题区：bm_home_choice/bm_home_hot 显示两个分类名，默认选中精选。
 * - 卡片区：bindRow 绑定当前显示容器中的 [BmRecommendAppItemV]，按钮分三档：
 *   QQ 游戏 / 微信小游戏 / 普通 App（downloadAppInfo 为空时隐藏下载按钮）。
 * - 更多：tv_homepage_more 按当前选中的 Tab 打开对应分类的列表页。
 */
class TabCategoryProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel?>() {
    /** View 级别缓存：appId → 卡位 View，用于局部刷新下载进度 */
    private val appItemViews = ConcurrentHashMap<Long, BmRecommendAppItemV>()
    /**
     * One flag for the whole provider, not per card: tab clicks set it, each full bind reads it to
     * restore the tab, and the "more" link reads it at click time.
     */
    private var choiceSelected: Boolean = true
    /**
     * Indices into homeAppInfoDatas; convert only binds when the list has at least two entries, so
     * both indices are in range there.
     */
    private var choiceIndex = 0
    private val hotIndex = 1

    /** 预约类应用的下载按钮点击回调 */
    var downloadCallback: ((AppInfo, NewAppSubscription, BmRecommendAppItemV) -> Unit)? = null

    /**
     * Must equal the item type the adapter assigns to the models this provider should render.
     */
    override val itemViewType: Int get() = 400

    override val layoutId: Int get() = R.layout.bm_item_new_hometabpage

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel?) {
        // A null list or one with 0 or 1 entries hides the card. For example, size 1 gives 1 <= 1,
        // so the card is hidden and get(1) below is never reached.
        if (item?.homeAppInfoDatas == null || (item.homeAppInfoDatas?.size ?: 0) <= 1) {
            helper.setGone(R.id.hotAndChoiceLayout, true)
        } else {
            helper.setGone(R.id.hotAndChoiceLayout, false)
            val choiceText: TextView? = helper.getViewOrNull(R.id.bm_home_choice)
            val hotText: TextView? = helper.getViewOrNull(R.id.bm_home_hot)
            choiceText?.text = item.homeAppInfoDatas?.get(0)?.name
            hotText?.text = item.homeAppInfoDatas?.get(hotIndex)?.name

            // Re-applies the remembered tab on every full bind, so a recycled holder shows
            // whichever tab was last clicked.
            if (choiceSelected) {
                selectChoiceTab(choiceText, hotText, helper, item, helper.bindingAdapterPosition)
            } else {
                selectHotTab(choiceText, hotText, helper, item, helper.bindingAdapterPosition)
            }

            // The click lambdas read helper.bindingAdapterPosition when clicked rather than at
            // bind time, so the recorded row position stays current if rows have moved. Each click
            // re-binds the newly visible container.
            choiceText?.setThrottledClick(0L) {
                choiceSelected = true
                selectChoiceTab(choiceText, hotText, helper, item, helper.bindingAdapterPosition)
            }
            hotText?.setThrottledClick(0L) {
                choiceSelected = false
                selectHotTab(choiceText, hotText, helper, item, helper.bindingAdapterPosition)
            }

            // The index is chosen from choiceSelected when clicked, so it always matches the tab
            // on screen.
            helper.getViewOrNull<View>(R.id.tv_homepage_more)?.setThrottledClick(0L) {
                if (choiceSelected) {
                    openMoreList(context, item, choiceIndex)
                } else {
                    openMoreList(context, item, hotIndex)
                }
            }
        }
    }

    /**
     * Every payload is applied in order.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?, payloads: List<Any>) {
        // 局部刷新：只更新下载进度
        try {
            // Payload refreshes carry AppInfos; any other payload type, or a null element, is
            // dropped by the catches below and leaves the rest of the row untouched.
            payloads.forEach { updateItemProgress(it as AppInfo) }
        } catch (e: ClassCastException) {
        } catch (e: NullPointerException) {
        }
    }

    /**
     * 根据 [info] 从 View 级别缓存中查找对应 View，
     * 然后调用 View 自身的进度更新方法。
     */
    private fun updateItemProgress(info: AppInfo?) {
        if (info == null) {
            return
        }
        // View 级别提供者：直接从缓存中取 View，调用 View 自己的方法更新进度
        val itemView = AppInfoButtonLookup.lookup(info, appItemViews)
        // No cached view means the payload is ignored; the row keeps its last rendered state until
        // the next full bind.
        if (itemView != null) {
            val progress = info.progress
            itemView.updateProgress(info)
        }
    }

    /**
     * The selected tab gets white_fafafa text on gift_tab_select_bg and the other gets
     * color_505050 on the f8f8f8 shape. selectHotTab is the mirror image. Only the container being
     * shown is bound, so the hidden one keeps whatever it showed before.
     */
    fun selectChoiceTab(choiceText: TextView?, hotText: TextView?, helper: BaseViewHolder, item: HomeMultipleTypeModel, positon: Int) {
        choiceText?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        choiceText?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)
        hotText?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        hotText?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)

        val choiceLayout: LinearLayout? = helper.getViewOrNull(R.id.choiceLayout)
        val hotLayout: LinearLayout? = helper.getViewOrNull(R.id.hotLayout)

        choiceLayout?.visibility = View.VISIBLE
        hotLayout?.visibility = View.GONE

        // Until the hot tab is first selected, its views are not bound, so they are absent from
        // appItemViews and mDownloadPositionMap.
        choiceLayout?.let { bindRow(item, it, choiceIndex, positon) }
    }

    fun selectHotTab(choiceText: TextView?, hotText: TextView?, helper: BaseViewHolder, item: HomeMultipleTypeModel, positon: Int) {
        choiceText?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
        choiceText?.background = ContextCompat.getDrawable(context, R.drawable.bm_shape_bg_color_f8f8f8_r16)
        hotText?.setTextColor(ContextCompat.getColor(context, R.color.white_fafafa))
        hotText?.background = ContextCompat.getDrawable(context, R.drawable.gift_tab_select_bg)

        val choiceLayout: LinearLayout? = helper.getViewOrNull(R.id.choiceLayout)
        val hotLayout: LinearLayout? = helper.getViewOrNull(R.id.hotLayout)

        choiceLayout?.visibility = View.GONE
        hotLayout?.visibility = View.VISIBLE

        hotLayout?.let { bindRow(item, it, hotIndex, positon) }
    }

    /**
     * Every child of container must be a BmRecommendAppItemV or the cast throws. Slots beyond the
     * sub-list are hidden: with 4 child views and 3 apps, slot 3 is GONE. With a null sub-list
     * childCount is 0 and all slots are hidden. Apps beyond the child count are not shown.
     */
    fun bindRow(item: HomeMultipleTypeModel, container: LinearLayout, index: Int, position: Int) {
        // A missing category entry returns before touching any slot, leaving the container as it
        // was last bound.
        if (item.homeAppInfoDatas == null || item.homeAppInfoDatas?.get(index) == null) return
        val subListInfo = item.homeAppInfoDatas?.get(index)?.subList
        val childCount = if (subListInfo != null) item.homeAppInfoDatas?.get(index)?.subList?.size ?: 0 else 0
        for (j in 0 until container.childCount) {
            val itemV = container.getChildAt(j) as BmRecommendAppItemV
            if (j >= childCount) { // 超出分类下应用数量则不展示view
                itemV.visibility = View.GONE
            } else {
                itemV.visibility = View.VISIBLE
                if (item.homeAppInfoDatas?.get(index)?.subList != null) {
                    item.homeAppInfoDatas?.get(index)?.subList?.get(j)?.app?.let {
                        // Maps app id to this card's adapter position. A later bind of the same id
                        // overwrites the entry, and nothing here removes entries.
                        mDownloadPositionMap[it.id.toLong()] = position
                    }
                    // The category name is passed down for the detail-page tracking event.
                    val name = item.homeAppInfoDatas?.get(index)?.name
                    bindChildItem(container, item, index, j, name)
                }
            }
        }
    }

    fun bindChildItem(
        container: LinearLayout,
        item: HomeMultipleTypeModel,
        parentPosition: Int,
        position: Int,
        name: String?
    ) {
        // A null sub-list entry skips binding, so that slot stays visible with whatever it showed
        // before.
        val appItemV = container.getChildAt(position) as BmRecommendAppItemV
        item.homeAppInfoDatas?.get(parentPosition)?.subList?.get(position)?.let { subListInfo ->
            bindAppItem(appItemV, subListInfo, name)
        }
    }

    /**
     * 绑定 QQ 游戏的按钮：显示按钮并设置点击事件
     */
    private fun bindQqGameButton(downBtn: BmDetailProgressNewButton?, app: AppEntity?, qqGame: AppQqGameEntity?) {
        downBtn?.visibility = View.VISIBLE // 显示按钮
        // This AppInfo only drives the button's look, with appstatus 4 and the game's appId, or 0
        // when absent. It is not put in appItemViews, so payload refreshes never reach this
        // button.
        val qqGameAppInfo = AppInfo().apply {
            appid = qqGame?.appId ?: 0
            appstatus = 4
        }
        downBtn?.updateStatus(qqGameAppInfo)

        // 设置点击事件
        downBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                // The click only records the QQ game click through ClickTracker.
                ClickTracker.recordQqGameClick(this@TabCategoryProvider.context)
            }
        })
    }

    /**
     * 绑定微信小游戏的按钮及点击事件
     */
    private fun bindWechatGameButton(downBtn: BmDetailProgressNewButton?, wechatGame: AppWechatGameEntity?) {
        downBtn?.visibility = View.VISIBLE
        val wechatAppInfo = AppInfo().apply {
            appid = wechatGame?.appId ?: 0
            appstatus = 4
        }
        downBtn?.updateStatus(wechatAppInfo)

        downBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                // The click does nothing unless both the entity and its wechatAppId are non-null.
                wechatGame?.let { entity ->
                    entity.wechatAppId?.let {
                        WeChatMiniGameUtils.openWeChatMiniGame(
                            this@TabCategoryProvider.context,
                            entity.appId,
                            it
                        )
                    }
                }

            }
        })
    }

    /**
     * 点击应用项时的逻辑：跳转到应用详情页
     */
    private fun onAppItemClick(subListInfo: BmAppSubInfoEntity, name: String?, v: View?) {
        // 埋点
        val appName = subListInfo.app?.name
        if (appName != null) {
            // Event name example: category "精选" gives "首页_精选_进入应用详情". A null name becomes the text
            // "null" in the template.
            TrackingEvent.trackEventWithValue(context, "首页_$name" + "_进入应用详情", appName)
        }
        // 跳转应用详情页
        val params = Bundle()
        // A null app makes the nullable chain's toString() produce the string "null", which is
        // still put in the bundle.
        params.putString("appId", subListInfo.app?.id.toString())
        PageJumpUtil.jump(context, subListInfo.app?.jumpUrl, params)
    }

    // 普通应用下载按钮的点击监听器
    private class DownloadButtonClick(
        private val info: AppInfo,
        private val provider: TabCategoryProvider,
        private val itemView: BmRecommendAppItemV,
        private val name: String?
    ) : ButtonClickListener() {
        /**
         * Only for appstatus 2: when the package is neither installed nor running in the sandbox,
         * the shared info is reset to 0 and posted sticky in an ObjectBox so subscribers can
         * refresh, and no download starts. Otherwise it falls through to tracking and download.
         */
        override fun onClick(v: View?) {
            // 发现用户已经卸载该应用,需要重新下载
            if (info.appstatus == 2) {
                val installed = AppInstallChecker.isAppInstalled(provider.context, info.apppackagename)
                val running = SandboxFacade.isPackageRunning(info.apppackagename)
                if (!installed && !running) {
                    ToastUtils.showToast(provider.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().postSticky(ObjectBox(info))
                    return
                }
            }
            // 用户点击下载,处理埋点
            info.appname?.let {
                TrackingEvent.trackEventWithValue(
                    provider.context, "首页_精选和热门_点击下载", it
                )
            }
            // 调用统一下载逻辑
            val button = itemView.downBtn
            // Here name is the value bindAppItem passes, which is the app's jumpUrl, not the
            // category name.
            DownloadHelper.startDownload(provider.context, info, button, name)
        }
    }

    /**
     * Binds one slot's button for an ordinary app. It sets status, wires the click, caches the
     * view, then renders, and this order lets the first render use the status chosen for
     * subscriptions.
     */
    fun bindDownload(info: AppInfo, itemView: BmRecommendAppItemV, name: String?, newAppSubscription: NewAppSubscription? = null) {
        // 预约类型：按钮点击交给 downloadCallback 处理
        if (newAppSubscription != null) {
            // Subscription state 1 maps to appstatus 6 and any other state to 5, set on info
            // before the render at the end.
            if (newAppSubscription.state == 1) {
                info.appstatus = 6
            } else {
                info.appstatus = 5
            }
            // The subscription click goes to downloadCallback only when AppInfoButtonLookup.lookup
            // finds this info in mDownloadPositionMap. A null callback makes the click a no-op.
            itemView.downBtn?.setThrottledClick {
                if (AppInfoButtonLookup.lookup(info, mDownloadPositionMap) != null) {
                    downloadCallback?.invoke(info, newAppSubscription, itemView)
                }
            }
        } else {
            // 非预约：普通下载逻辑
            itemView.setOnButtonListener(DownloadButtonClick(info, this, itemView, name))
        }

        // Cached by appid so a later payload refresh can reach this view without rebinding the
        // whole card; a later bind of the same appid replaces the entry, and a rebound view leaves
        // its old appid's entry.
        appItemViews.values.removeAll { it === itemView }
        // Keyed by appid, so two slots with the same appid leave only the later one reachable by
        // payload refreshes.
        appItemViews[info.appid] = itemView

        // 直接根据当前 AppInfo 状态更新按钮显示
        val progressVal = info.progress
        // Renders the current status and progress right away, without waiting for a payload.
        itemView.updateProgress(info)
    }

    /**
     * Picks one button mode per slot, then fills icon, text, tags and the row click. The
     * precedence is a QQ game, then a WeChat game, then a download button when an AppInfo exists,
     * otherwise the button is hidden.
     */
    fun bindAppItem(itemV: BmRecommendAppItemV, subListInfo: BmAppSubInfoEntity, name: String?) {
        // 优先使用已构建好的 downloadAppInfo
        var downloadAppInfo = subListInfo.downloadAppInfo

        // 兜底逻辑：仅当 downloadAppInfo 为 null 时才自行构建
        if (downloadAppInfo == null && subListInfo.app != null && subListInfo.androidPackage != null) {
            // The fallback builds an AppInfo only when downloadAppInfo is null and both app and
            // androidPackage are present. Otherwise it stays null and, unless the slot is a game,
            // the button is hidden.
            val app = subListInfo.app
            downloadAppInfo = if (app != null) {
                DownloadInfo().apply {
                    listInfo = subListInfo.androidPackage
                    appName = app.name
                    masterName = app.masterName
                    nameSuffix = app.nameSuffix
                    icon = app.icon
                    // Corner-mark URLs are joined with commas, and a null URL becomes the text
                    // "null". A null mark list leaves gameCornerMarkers null.
                    gameCornerMarkers = subListInfo.appCornerMarks?.let {
                        it.joinToString(",") { entity -> entity.cornerMarkUrl.toString() }
                    }
                    startMode = app.startMode
                    categoryId = app.categoryId
                    antiAddictionGameFlag = app.antiAddictionGameFlag
                    secondPlay = app.supportSecondPlay
                    // A missing outage flag or age rating defaults to 0.
                    needNetwork = subListInfo.appDetail?.outageNetworkStart ?: 0
                    gameAgeAppropriate = subListInfo.app?.ageRating ?: 0
                }.let { DownloadHelper.toAppInfo(it) }
            } else {
                null
            }
            // 查询当前 App 的运行状态
            val result = SandboxFacade.isPackageRunning(downloadAppInfo?.apppackagename)
            // Status is refreshed from the sandbox running check only for AppInfos built here; a
            // provided downloadAppInfo is used unchanged.
            PackageUtils.updateAppStatusForSpeed(context, downloadAppInfo, result)
        }
        // 检查是否是 QQ 游戏
        val hasQqGame = ObjectUtils.isNotEmpty(subListInfo.appQqGame)
        // 检查是否是微信小游戏
        val hasWechatGame = ObjectUtils.isNotEmpty(subListInfo.appWechatGame)
        // The QQ check wins when both game fields are non-empty.
        if (hasQqGame) {
            // QQ 游戏
            bindQqGameButton(itemV.downBtn, subListInfo.app, subListInfo.appQqGame)
        } else if (hasWechatGame) {
            // 微信小游戏
            bindWechatGameButton(itemV.downBtn, subListInfo.appWechatGame)
        } else if(downloadAppInfo!=null){
            // 普通应用处理
            itemV.downBtn?.visibility = View.VISIBLE
            // The app's jumpUrl travels as the name argument, and DownloadButtonClick later passes
            // it to startDownload.
            bindDownload(downloadAppInfo, itemV, subListInfo.app?.jumpUrl, subListInfo.newAppSubscription)
        } else {
            itemV.downBtn?.visibility = View.GONE
        }
        // 设置应用基本信息
        if (subListInfo.app != null) {
            // When app is null these setters are skipped, so a recycled slot keeps the previous
            // app's icon, name and label.
            itemV.setAppIcon(subListInfo.app?.icon)
            itemV.setAppName(subListInfo.app?.masterName)
            itemV.setAppLabel(subListInfo.app?.nameSuffix)
        }

        // 设置应用标签和描述
        itemV.setKeywordLabels(subListInfo.firstKeyword, subListInfo.updateKeyword)
        itemV.setTagImage(subListInfo.appCornerMarks)
        // With no androidPackage the size is an empty string; otherwise it is sizeStr, which may
        // itself be null.
        val size = if (subListInfo.androidPackage != null) {
            val androidPackage = subListInfo.androidPackage
            androidPackage?.sizeStr
        } else {
            ""
        }
        itemV.setTagsAndSize(subListInfo.appKeywords, subListInfo.tags, size)
        // 设置应用特点和功能标签
        if (subListInfo.tags != null && (subListInfo.tags?.size ?: 0) > 0) {
            // The first tag's name is passed when tags are non-empty; otherwise an empty string
            // goes in its place. The category id defaults to 0.
            itemV.setIntroduction(subListInfo.featureProperties, subListInfo.appKeywords, subListInfo.tags?.get(0)?.name, subListInfo.appDetail?.features, subListInfo.app?.summary, subListInfo.tagAppTop, subListInfo.app?.categoryId ?: 0)
        } else {
            itemV.setIntroduction(subListInfo.featureProperties, subListInfo.appKeywords, "", subListInfo.appDetail?.features, subListInfo.app?.summary, subListInfo.tagAppTop, subListInfo.app?.categoryId ?: 0)
        }

        // 设置点击事件监听器
        itemV.parentLayout?.setOnClickListener { v: View? ->
            onAppItemClick(subListInfo, name, v)
        }
    }

    /**
     * 跳转到更多应用列表页面
     *
     * @param context 上下文
     * @param item 首页多类型模型
     * @param positon 选中的标签位置（0=精选，1=热门）
     */
    fun openMoreList(context: Context, item: HomeMultipleTypeModel, positon: Int) {
        // 埋点统计：记录用户查看更多
        item.homeAppInfoDatas?.get(positon)?.name?.let {
            // The tracking event uses the context argument, while the jump below uses the
            // provider's own context.
            TrackingEvent.trackEventWithValue(
                context,
                "首页_更多",
                it
            )
        }
        // 跳转到列表页面
        val params = Bundle()
        // positon must be a valid index into homeAppInfoDatas, or get throws. The callers pass
        // choiceIndex or hotIndex, which convert guarantees exist.
        params.putString("title", item.homeAppInfoDatas?.get(positon)?.name)
        // manage_dataid is put only when the entry is non-null, while title and the filter are
        // always put, possibly as null.
        item.homeAppInfoDatas?.get(positon)?.let { params.putInt("manage_dataid", it.dataId) }
        val filter = item.homeAppInfoDatas?.get(positon)?.filter
        params.putString("jump_common_list_filter", filter)
        PageJumpUtil.jump(this.context, item.homeAppInfoDatas?.get(positon)?.jumpUrl, params)
    }
}
