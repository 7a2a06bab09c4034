/*
 * Renders the home-page module of view type 304: an optional title row plus a vertical list of app
 * rows, each with its own download button. convert fills fixed child slots of the container from
 * homeAppInfoDatas and records each app's adapter position in a map shared with the caller.
 * bindAppItemView picks or builds an AppInfo for each row and wires its button, and
 * bindDownloadProgress caches the row view by app id in appItemViews. The payload form of convert
 * then finds rows through that cache to refresh progress, so a row must be fully bound before its
 * progress can be updated.
 */
package app.homepage.provider

import accounttransaction.viewmodel.BundleBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.config2.AppConfig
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
import com.chad.library.adapter.base.provider.BaseItemProvider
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
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor map is owned by the caller and filled here with app id to adapter position, so
 * that code outside this provider can find which adapter row shows a given app.
 */
class CategoryVerticalProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * This cache maps app id to the row view currently showing that app; only bindDownloadProgress
     * writes to it, and updateDownloadProgress reads it.
     */
    private val appItemViews = ConcurrentHashMap<Long, BmRecommendAppItemV>()

    /**
     * The child passed in must be a BmRecommendAppItemV, because it is cast before binding; an
     * index whose entry is null leaves the view as it was.
     */
    private fun bindHomeAppItem(itemView: View, multipleItem: HomeMultipleTypeModel, index: Int) {
        val appEntity = multipleItem.homeAppInfoDatas?.get(index)
        if (appEntity != null) {
            val itemLayout = itemView as BmRecommendAppItemV
            bindAppItemView(itemLayout, multipleItem.homeAppInfoDatas?.get(index), multipleItem.statisticsType)
        }
    }

    /**
     * The adapter uses this number to send models of this type to this provider, so it has to
     * differ from the view type of every other provider.
     */
    override val itemViewType: Int
        get() = 304

    override val layoutId: Int
        get() = R.layout.bm_item_category_commend_v

    /**
     * A null model returns before any view is changed, so the title row and rows keep whatever the
     * recycled holder last showed.
     */
    override fun convert(helper: BaseViewHolder, multipleItem: HomeMultipleTypeModel?) {
        val showContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_container)
        val moduleTitleMoreLayout: LinearLayout? = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)


        if (multipleItem == null) {
            return
        }

        // Only the first title entry is used; an empty or null title list hides the whole title
        // row.
        if (multipleItem.title?.data?.isNotEmpty() == true) {
            moduleTitleMoreLayout?.visibility = View.VISIBLE
            val dataBean = multipleItem.title?.data?.get(0)
            val title = dataBean?.leftTitle
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.tv_home_template_title, title)
            } else {
                helper.setText(R.id.tv_home_template_title, "")
            }
            moduleTitleMoreLayout?.setOnClickListener { onTitleClick(multipleItem, title, it) }
        } else {
            moduleTitleMoreLayout?.visibility = View.GONE
        }

        // When homeAppInfoDatas is null the loop is skipped, so the child slots keep their earlier
        // visibility and data.
        if(multipleItem.homeAppInfoDatas != null) {
            val dataSize = multipleItem.homeAppInfoDatas?.size ?: 0
            // Child 0 of the container is not an app slot, so app slots start at child 1 and read
            // data at i - 1; with four children and two entries, children 1 and 2 show entries 0
            // and 1 and child 3 is hidden.
            for (i in 1 until (showContainer?.childCount ?: 0)) {
                val child = showContainer?.getChildAt(i)
                val childIndex = i - 1
                if (childIndex < dataSize) {
                    child?.visibility = View.VISIBLE
                    val appEntity = multipleItem.homeAppInfoDatas?.get(childIndex)?.app
                    if (appEntity != null) {
                        // This needs a non-null app id, because of the !! conversion; if two
                        // modules list the same app, the last one bound keeps the entry.
                        mDownloadPositionMap[appEntity.id!!.toLong()] = helper.bindingAdapterPosition
                    }
                    if(child != null) {
                        bindHomeAppItem(child, multipleItem, childIndex)
                    }
                }else{
                    child?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * This is the partial-refresh path: no views are rebound here, only the download buttons that
     * were cached in appItemViews are updated.
     */
    override fun convert(helper: BaseViewHolder, multipleItem: HomeMultipleTypeModel?, payloads: List<Any>) {
        // Every payload is applied in order. A non-AppInfo payload lands in the ClassCastException
        // branch.
        try {
            /*
            * 负载为 AppInfo 时刷新对应条目的下载状态
            * */
            payloads.forEach { updateDownloadProgress(it as AppInfo) }
        } catch (e: ClassCastException) {
            // 负载不是 AppInfo 时忽略
        } catch (e: NullPointerException) {
            // 负载为空时忽略
        }

    }

    /*
* 更新按钮状态，进度
* */
    private fun updateDownloadProgress(appInfo: AppInfo?) {
        if (appInfo == null) return
        // The lookup goes through the cache, so an app whose row was never bound, or whose row now
        // shows another app, yields null and nothing is updated.
        AppInfoButtonLookup.lookup(appInfo, appItemViews)?.let { mItem ->
            appInfo.progress.let {
                mItem.updateProgress(appInfo)
            }
        }
    }

    /**
     * 应用条目点击跳转详情
     * @param entity          应用数据
     * @param homePageTabName 统计页面名称
     */
    private fun onAppItemClick(views: View, entity: BmHomeAppInfoEntity?, homePageTabName: String?){
        // The detail-entry event is logged only when the app has a name; the page jump happens
        // either way.
        entity?.app?.name?.let { name ->
            EventLogger.logEvent(homePageTabName, "_进入应用详情", TrackingEvent, context, name)
        }

        val bundle = Bundle()
        bundle.putString("appId", entity?.app?.id.toString())

        PageJumpUtil.jump(context, entity?.app?.jumpUrl, bundle)
    }
    private fun onTitleClick(multipleItem: HomeMultipleTypeModel, title: String?, view: View){
        // All three jump arguments come from the first title entry, the same entry convert used
        // for the title text.
        val jumpUrl = multipleItem.title?.data?.get(0)?.jumpUrl
        val dataId = multipleItem.title?.data?.get(0)?.dataId
        val filter: String? = multipleItem.title?.data?.get(0)?.filter

        if(title != null){
            val suffix = "_更多"
            TrackingEvent.trackEventWithValue(context, multipleItem.statisticsType + suffix, title)
        }
        val bundle = BundleBuilder
            .create("title", title)
        // manage_dataid is put only when dataId exists, so the target page can tell a missing id
        // apart from any real value.
        if (dataId != null) {
            bundle.putInt("manage_dataid", dataId.toInt())
        }
        bundle.putString("jump_common_list_filter", filter)

        PageJumpUtil.jump(context, jumpUrl, bundle)
    }

    /**
     * 绑定下载进度点击跳转
     */
    fun bindDownloadProgress(
        info: AppInfo,
        itemLayout: BmRecommendAppItemV,
        homePageTabName: String?,
        index: Int,
        page: String?

    ) {
        itemLayout.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                // Status 2 is checked against the device before acting: if the package is neither
                // installed nor running in the sandbox, the status is reset to 0, an ObjectBox
                // event is posted and no download starts.
                if (info.appstatus == 2) {
                    val isInstalled = AppInstallChecker.isInstalled(context, info.apppackagename)
                    val pluginPackageRunning =
                        SandboxFacade.instance
                            .isPackageRunning(info.apppackagename)
                    if (!isInstalled && !pluginPackageRunning) {
                        ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                        info.appstatus = 0
                        EventBus.getDefault().post(ObjectBox(info))
                        return
                    }
                }

                //上报-下载点击
                info.appname?.let { name ->
                    EventLogger.logEvent(page, "_点击下载", TrackingEvent, context, name)
                }
                // Every other status, and status 2 with the app still present, goes to
                // DownloadHelper, which is given the row's button and the homePageTabName
                // argument.
                DownloadHelper.startDownload(context, info, itemLayout.downBtn, homePageTabName)
            }
        })
        //构建缓存
        appItemViews.values.removeAll { it === itemLayout }
        appItemViews[info.appid] = itemLayout
        //预下载文案
        if (index == AppConfig.kCounter) {
            itemLayout.setDownString(context.getString(R.string.pre_download))
        }
        val progress = info.progress
        itemLayout.updateProgress(info)
    }

    /**
     * QQ mini-game rows get a fresh AppInfo with status 4 and the game's appId, or 0 when it is
     * missing; the button is never put in appItemViews, so progress payloads never reach it, and a
     * click only records a tracking event.
     */
    private fun bindQqGameButton(mDownBtn: BmDetailProgressNewButton?, data: AppEntity?, appQqGame: AppQqGameEntity?) {
        mDownBtn?.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = appQqGame?.appId ?: 0L
        info.appstatus = 4
        mDownBtn?.bindAppInfo(info)
        mDownBtn?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                ClickTracker.trackEvent(context)
            }
        })

    }


    /**
     * 绑定应用数据
     * @param itemLayout
     * @param entity
     */
    private fun bindAppItemView(
        itemLayout: BmRecommendAppItemV,
        entity: BmHomeAppInfoEntity?,
        page: String?
    ) {
        // A server-supplied downloadAppInfo is used as it is; otherwise an AppInfo is built from
        // the entity's package and app fields and its status is set from the install and sandbox
        // state, so the row shows installed or finished states without a payload.
        val appInfo = entity?.downloadAppInfo
            ?: run {
                val appBean = entity?.app
                val downloadInfo = entity?.let {
                    appBean?.let { app ->
                        DownloadInfo().apply {
                            listInfo = it.androidPackage
                            appName = it.app?.name
                            // 分区名字
                            masterName = it.app?.masterName
                            nameSuffix = it.app?.nameSuffix
                            icon = it.app?.icon
                            // Corner marks are flattened into one comma-separated string of their
                            // URLs, for example two marks give "url1,url2".
                            gameCornerMarkers = it.appCornerMarks?.joinToString(",") { cornerMark ->
                                cornerMark.cornerMarkUrl.toString()
                            }
                            startMode = app.startMode
                            // 游戏品类
                            categoryId = it.app?.categoryId ?: 0
                            // 防沉迷游戏标识
                            antiAddictionGameFlag = it.app?.antiAddictionGameFlag ?: 0
                            secondPlay = it.app?.supportSecondPlay ?: 0
                            // 是否支持离线
                            needNetwork = it.appDetail?.outageNetworkStart ?: 0
                            // 海外游戏
                            overseasGame = it.appDetail?.needGoogleFramework ?: 0
                            // 框架标识（是否支持对应框架）
                            frameworkSign = it.appDetail?.frameworkSign ?: 0
                            // 游戏年龄类型
                            gameAgeAppropriate = it.app?.ageRating ?: 0
                        }
                    }
                }
                val newAppInfo = downloadInfo?.let { ext -> DownloadHelper.toAppInfo(ext) }
                // 根据安装包信息判断是否下载完成，是否为插件安装
                PackageUtils.updateAppStatusForSpeed(
                    context,
                    newAppInfo,
                    SandboxFacade.instance.isPackageRunning(newAppInfo?.apppackagename)
                )
                // This is null when the entity or its app is null, and the row then hides its
                // download button further down.
                newAppInfo
            }
        //如果是QQ小游戏类型
        if(ObjectUtils.isNotEmpty(entity?.appQqGame)){
            bindQqGameButton(itemLayout.downBtn,entity?.app,entity?.appQqGame)
        }else{
            appInfo?.let {
                itemLayout.downBtn?.visibility = View.VISIBLE
                // The app's jumpUrl is passed as the homePageTabName argument, and
                // subscriptionDownloadStatus, or 0 when it is null, is passed as the index
                // argument.
                bindDownloadProgress(it, itemLayout, entity?.app?.jumpUrl,
                    entity?.subscriptionDownloadStatus ?: 0,page)
            } ?: run {
                itemLayout.downBtn?.visibility = View.GONE
            }
        }


        // 应用的图标
        itemLayout.setAppIcon(entity?.app?.icon)

        // 应用的名称
        itemLayout.setAppName(entity?.app?.masterName)
        //应用热度
        itemLayout.setHeatNumber(entity?.appCount)
        //首发、更新关键字
        itemLayout.setKeywordLabels(entity?.firstKeyword,entity?.updateKeyword)
        // 应用标签
        itemLayout.setAppLabel(entity?.app?.nameSuffix)
        // 应用小角标
        itemLayout.setTagImage(entity?.appCornerMarks)

        // 应用 标签关键字
        itemLayout.setTagsAndSize(
            entity?.appKeywords,
            entity?.tags,
            if (entity?.androidPackage != null) entity.androidPackage?.sizeStr else ""
        )
        // 应用固定标题标签
        val tags = entity?.tags
        // The first tag's name is used as the fixed label only when the entity has at least one
        // tag; otherwise an empty label is passed along with the same other fields.
        if(entity != null && tags != null && tags.size > 0) {
            itemLayout.setIntroduction(
                entity.featureProperties,
                entity.appKeywords,
                entity.tags?.get(0)?.name,
                entity.appDetail?.features,
                entity.app?.summary,
                entity.tagAppTop,
                entity.app?.categoryId ?:0
            )
        } else {
            itemLayout.setIntroduction(
                entity?.featureProperties,
                entity?.appKeywords,
                "",
                entity?.appDetail?.features,
                entity?.app?.summary,
                entity?.tagAppTop,
                entity?.app?.categoryId ?:0
            )
        }

        // A tap anywhere on the row opens the app detail, while the download button keeps its own
        // listener set above.
        itemLayout.parentLayout?.setOnClickListener { v: View ->  onAppItemClick(v,entity,page)}
    }
}
