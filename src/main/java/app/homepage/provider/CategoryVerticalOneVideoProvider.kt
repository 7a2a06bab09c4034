/*
 * Binds one home-page list row: an optional title header plus the container's child views after
 * the first, each filled from the model's app list by index. The full convert shows or hides those
 * children, records each app's adapter position in the shared position map, and hands each entry
 * to bindAppItemAt and bindItemView. bindItemView either takes the entry's AppInfo or builds one,
 * then wires the download button through initDownloadProgress. That method registers the view in
 * appItemViews by appid, which is how the payload convert later routes AppInfo updates to the
 * matching view. QQ-game entries get a button with a fixed status and no download flow.
 */
package app.homepage.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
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
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.appcenter.ui.view.homepage.item.BmRecommendAppItemV
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * The caller supplies mDownloadPositionMap; this provider only writes to it, mapping each bound
 * app id to the adapter position of its row.
 */
class CategoryVerticalOneVideoProvider(private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>) :
    BaseItemProvider<HomeMultipleTypeModel?>() {
    /**
     * Maps appid to the item view bound through initDownloadProgress. bindItemView drops a view's
     * old entry each time the view is rebound, so a recycled view is never registered under two
     * apps.
     */
    private val appItemViews: ConcurrentHashMap<Long, BmRecommendAppItemV> = ConcurrentHashMap()

    // 布局
    override val layoutId: Int get() {
        return R.layout.bm_item_category_commend_v
    }

    // 条目类型
    override val itemViewType: Int get() {
        // The multi-type adapter picks this provider for items whose view type equals this value.
        return 340
    }

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        val container: LinearLayout? = helper.getViewOrNull(R.id.ll_container)
        val titleContainer: LinearLayout? =
            helper.getViewOrNull(R.id.ll_home_template_title_container)
        // The views are looked up before this check, but a null model returns here and leaves the
        // row as it was last bound.
        if (model == null) return

        //模块标题
        val title = model.title?.data
        // The header is shown only for a non-empty title list, and only its first entry is used.
        if (null != title && title.isNotEmpty()) {
            titleContainer?.visibility = View.VISIBLE
            val leftTitle = title[0]?.leftTitle
            if (!TextUtils.isEmpty(leftTitle)) {
                helper.setText(R.id.tv_home_template_title, leftTitle)
            } else {
                // Setting empty text clears a title left on a recycled row.
                helper.setText(R.id.tv_home_template_title, "")
            }

            //标题的点击事件
            titleContainer?.setOnClickListener {
                // jumpUrl, dataId and filter are read from the model at click time, while
                // leftTitle was captured at bind time.
                val jumpUrl: String? = model.title?.data?.get(0)?.jumpUrl
                //跳转标识
                val dataId = model.title?.data?.get(0)?.dataId
                //别名
                val filter = model.title?.data?.get(0)?.filter
                if (leftTitle != null) {
                    TrackingEvent.trackEventWithValue(
                        context,
                        model.statisticsType + "_更多",
                        leftTitle
                    )
                }
                val bundle = bundleOf("title" to leftTitle)
                // The data id is added only when present, but the filter string is put even when
                // it is null.
                dataId?.let { bundle.putInt("manage_dataid", it) }
                // 别名参数
                bundle.putString("jump_common_list_filter", filter)
                PageJumpUtil.jump(context, jumpUrl, bundle)
            }
        } else {
            titleContainer?.visibility = View.GONE
        }

        //应用视图
        run {
            val appCount = model.homeAppInfoDatas?.size ?: 0
            val childCount = container?.childCount ?: 0
            // Child 0 is skipped, so child i shows app i-1. For example, with 4 children and 2
            // apps, children 1 and 2 show apps 0 and 1, and child 3 is hidden.
            for (i in 1 until childCount) { // 子视图从1开始
                val childView = container?.getChildAt(i)
                val index = i - 1 // 子视图对应的数据索引
                if (index < appCount) {
                    childView?.visibility = View.VISIBLE
                    val gameInfo = model.homeAppInfoDatas?.get(index)?.app
                    // Recording the row position under the app id lets download events for that
                    // app find this row.
                    gameInfo?.run { mDownloadPositionMap[gameInfo.id.toLong()] = helper.bindingAdapterPosition }
                    childView?.let { bindAppItemAt(it, model, index) }
                } else {
                    childView?.visibility = View.GONE
                }
            }
        }
    }

    fun bindAppItemAt(view: View, model: HomeMultipleTypeModel, index: Int) {
        // A null entry returns without touching the view, so it stays visible with its old
        // content. A non-null entry needs the view to be a BmRecommendAppItemV, or the cast
        // throws.
        if (model.homeAppInfoDatas?.get(index) != null) {
            val appItemView = view as BmRecommendAppItemV
            bindItemView(appItemView, model.homeAppInfoDatas?.get(index), model.statisticsType, index)
        }
    }

    fun bindItemView(appItemView: BmRecommendAppItemV, homeAppInfoDatas: BmHomeAppInfoEntity?, statisticsType: String?, pos: Int) {
        // The view is removed by identity, so any stale appid entry still pointing at it goes away
        // before it may be registered again.
        appItemViews.values.removeAll { it === appItemView }
        //没有下载信息时根据应用数据生成
        var downloadAppInfo = homeAppInfoDatas?.downloadAppInfo ?: run {
            val app = homeAppInfoDatas?.app
            val appInfo = if (homeAppInfoDatas != null && app != null) {
                DownloadHelper.initAppInfo(
                    DownloadInfo().apply {
                        listInfo = homeAppInfoDatas.androidPackage
                        appName = app.name
                        masterName = app.masterName
                        nameSuffix = app.nameSuffix
                        icon = app.icon
                        // Corner-mark URLs are joined with commas; a null list leaves the field
                        // null.
                        gameCornerMarkers = homeAppInfoDatas.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.toString() }
                        startMode = app.startMode
                        categoryId = app.categoryId
                        antiAddictionGameFlag = app.antiAddictionGameFlag ?: 0
                        secondPlay = app.supportSecondPlay ?: 0
                        frameworkSign = homeAppInfoDatas.appDetail?.frameworkSign ?: 0
                        needNetwork = homeAppInfoDatas.appDetail?.outageNetworkStart ?: 0
                        overseasGame = homeAppInfoDatas.appDetail?.needGoogleFramework ?: 0
                        gameAgeAppropriate = app.ageRating ?: 0
                    }
                )
            } else {
                null
            }
            PackageUtils.updateAppStatusForSpeed(context, appInfo, SandboxFacade.isPackageRunning(appInfo?.apppackagename))
            appInfo
        }
        // A QQ-game entry takes precedence over any download info.
        if (ObjectUtils.isNotEmpty(homeAppInfoDatas?.appQqGame)) {
            bindQqGameButton(appItemView.downBtn, homeAppInfoDatas?.app, homeAppInfoDatas?.appQqGame)
        } else {
            if (downloadAppInfo != null) {
                appItemView.downBtn?.visibility = View.VISIBLE
                val jumpUrl = homeAppInfoDatas?.app?.jumpUrl
                initDownloadProgress(downloadAppInfo, appItemView, jumpUrl, statisticsType)
            } else {
                appItemView.downBtn?.visibility = View.GONE
            }
        }

        appItemView.setAppIcon(homeAppInfoDatas?.app?.icon)
        appItemView.setAppName(homeAppInfoDatas?.app?.masterName)
        appItemView.setKeywordLabels(
            homeAppInfoDatas?.firstKeyword, homeAppInfoDatas?.updateKeyword
        )
        appItemView.setAppLabel(homeAppInfoDatas?.app?.nameSuffix)
        appItemView.setTagImage(homeAppInfoDatas?.appCornerMarks)

        // Only the first item (pos 0) with a non-empty video URL shows the video card. All other
        // cases hide it, so a recycled view does not keep an old video.
        if (pos == 0) {
            val appVideo = homeAppInfoDatas?.appVideo
            if (!TextUtils.isEmpty(appVideo?.url)) {
                appItemView.setCardViewVisible(true)
                appItemView.setVideoInfo(homeAppInfoDatas?.app?.name, appVideo)
            } else {
                appItemView.setCardViewVisible(false)
            }
        } else {
            appItemView.setCardViewVisible(false)
        }


        // 安装包大小
        val fileSize = if (homeAppInfoDatas?.androidPackage != null) homeAppInfoDatas.androidPackage?.sizeStr else ""
        appItemView.setTagsAndSize(homeAppInfoDatas?.appKeywords, homeAppInfoDatas?.tags, fileSize)

        // The first tag's name is passed to the introduction when tags exist; otherwise an empty
        // string is passed.
        if (homeAppInfoDatas != null && homeAppInfoDatas.tags != null && homeAppInfoDatas.tags?.size!! > 0) {
            appItemView.setIntroduction(
                homeAppInfoDatas.featureProperties,
                homeAppInfoDatas.appKeywords,
                homeAppInfoDatas.tags?.get(0)?.name,
                homeAppInfoDatas.appDetail?.features,
                homeAppInfoDatas.app?.summary,
                homeAppInfoDatas.tagAppTop,
                homeAppInfoDatas.app?.categoryId ?: 0
            )
        } else {
            appItemView.setIntroduction(
                homeAppInfoDatas?.featureProperties,
                homeAppInfoDatas?.appKeywords,
                "",
                homeAppInfoDatas?.appDetail?.features,
                homeAppInfoDatas?.app?.summary,
                homeAppInfoDatas?.tagAppTop,
                homeAppInfoDatas?.app?.categoryId ?: 0
            )
        }
        // A click on the item tracks the tap when the app has a name, then jumps to the app's
        // jumpUrl with its id as "appId".
        appItemView.parentLayout?.setOnClickListener {
            // 点埋点-进入到app的详情页
            homeAppInfoDatas?.app?.name?.let {
                TrackingEvent.trackEventWithValue(
                    context,
                    statisticsType + "_进入应用详情",
                    it
                )
            }
            val bundle = Bundle()
            bundle.putString("appId", homeAppInfoDatas?.app?.id.toString())
            PageJumpUtil.jump(context, homeAppInfoDatas?.app?.jumpUrl, bundle)
        }
    }

    /**
     * The listener is set and the view registered before the progress is drawn. getProgress is
     * called before updateProgress, the same order used in updateDownloadProgress.
     */
    fun initDownloadProgress(info: AppInfo, appItemView: BmRecommendAppItemV, jumpUrl: String?, statisticsType: String?) {
        appItemView.setOnButtonListener(DownloadButtonClickListener(info, this, appItemView, jumpUrl, statisticsType))
        appItemViews[info.appid] = appItemView
        info.getProgress()
        appItemView.updateProgress(info)
    }

    /**
     * Partial rebind: every payload is applied in order and is expected to be an AppInfo; any
     * other payload type, or a null one, is ignored and the rest of the row is left unchanged.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        try {
            // A failed cast ends the forEach, so payloads after the first non-AppInfo or null one
            // are not applied.
            payloads.forEach { updateDownloadProgress(it as AppInfo) }
        } catch (ignored: ClassCastException) {
        } catch (ignored: NullPointerException) {
        }
    }

    /**
     * QQ应用的下载按钮
     */
    private fun bindQqGameButton(
        downloadButton: BmDetailProgressNewButton?,
        appInfo: AppEntity?,
        appQqGameEntity: AppQqGameEntity?
    ) {
        downloadButton?.visibility = View.VISIBLE
        // This AppInfo exists only to drive the button display. It carries the QQ game's id (0
        // when absent) and a fixed status.
        val qqAppInfo = AppInfo().apply {
            appid = appQqGameEntity?.appId ?: 0
            appstatus = 4
        }
        downloadButton?.updateStatus(qqAppInfo)
        // Clicking this button only records a tracking event and starts no download.
        downloadButton?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // QQ应用 点击下载按钮时
                ClickTracker.trackEvent(context)
            }
        })
    }

    private fun updateDownloadProgress(info: AppInfo?) {
        if (info == null) return
        // Only views registered through initDownloadProgress can match; with no match the update
        // is dropped.
        val itemView = AppInfoButtonLookup.find(info, appItemViews) as BmRecommendAppItemV?

        if (itemView != null) {
            info.getProgress()
            itemView.updateProgress(info)
        }
    }

    /**
     * The listener keeps the AppInfo from bind time, so each click acts on that same object and
     * any status it was given.
     */
    class DownloadButtonClickListener(
        private val info: AppInfo,
        private val provider: CategoryVerticalOneVideoProvider,
        private val appItemView: BmRecommendAppItemV,
        private val jumpUrl: String?,
        private val statisticsType: String?,

        ) : ButtonClickListener() {
        override fun onViewClick(v: View?) {
            // At status 2 the app must be installed or running in the sandbox. If it is neither,
            // the user is told, the status is reset to 0, the info is posted as a sticky event,
            // and no download starts.
            if (info.appstatus == 2) {
                val adbInstalled = AppInstallChecker.isInstalled(provider.context, info.apppackagename)
                val sandboxRunning = SandboxFacade.isPackageRunning(info.apppackagename)

                if (!adbInstalled && !sandboxRunning) {
                    ToastUtils.showToast(provider.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().postSticky(ObjectBox(info))
                    return
                }
            }
            val appName = info.appname
            appName?.let { TrackingEvent.trackEventWithValue(provider.context, statisticsType + "_点击下载", it) }
            // The download starts with the row's button and jump URL after the click is tracked
            // under the row's statistics prefix.
            DownloadHelper.startDownload(provider.context, info, appItemView.downBtn, jumpUrl)
        }
    }
}
