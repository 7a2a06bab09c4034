/*
 * Shows a RecyclerView list of AppInfoEntity rows, with load-more support, where each row has an
 * info view and an action button whose behavior depends on what kind of package the entity
 * carries. Each full bind records the row's app id and adapter position in positionMap, then
 * chooses an H5, QQ, WeChat, download or hidden button. Download clicks rebuild an AppInfo, check
 * install and sandbox state, and then track and start the download. refreshProgress and
 * refreshItem receive outside AppInfo updates, gate them on positionMap, and send payloads that
 * the payload convert turns into button-only redraws.
 */
package appcenter.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.ActivityStarter
import app.util.ClickTracker
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.util.setThrottledClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.ConcurrentHashMap
import org.greenrobot.eventbus.EventBus

/**
 * source becomes the prefix of the download tracking event name, listType "searchH5Game" forces
 * the H5 button on every row, and identification is copied into each DownloadInfo; the two vars
 * can be changed later and are read at the next bind or click.
 */
class AppInfoAdapter2 constructor(
    list: MutableList<AppInfoEntity>?,
    private var source: String?,
    private val listType: String?,
    private var identification: Int,
) : BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_history_version, list), LoadMoreModule {

    /**
     * Maps app id to adapter position including headers, for example {1001: 5}; only convert
     * writes it and nothing removes entries, so the refresh methods use it just as a gate through
     * AppInfoDiffHelper.contains and look up the live position again.
     */
    private val positionMap = ConcurrentHashMap<Long, Int>()

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf does a linear equals search over data on every bind.
        val currentPosition = data.indexOf(item)
        if (currentPosition < data.size) {
            val appEntity = data[currentPosition].app
            appEntity?.let {
                val mapKey = appEntity.id.toLong()
                // Positions are in adapter terms: with 2 headers, data index 3 is stored as 5.
                val value = currentPosition + headerLayoutCount // 加上头部数量
                positionMap[mapKey] = value
            }
        }

        val itemView = holder.getViewOrNull<BmAppInfoItemView>(R.id.item_view)
        // isH5Game is passed so the item view can render H5 rows in its own way.
        itemView?.bindAppInfo(item,isH5Game(item))

        item.app?.let {
            val container = holder.getViewOrNull<View>(R.id.constraint_layout)
            // Only rows that have an app get a detail click, wrapped by setThrottledClick with
            // 2000L.
            container?.setThrottledClick(2000L) { openAppDetail(item) }
        }

        val actionButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
        val downloadLayout = holder.getViewOrNull<LinearLayout>(R.id.download_layout)

        if (actionButton!=null && downloadLayout!=null) {
            // In a "searchH5Game" list the entity's package type is ignored and the H5 binding
            // always wins.
            if (TextUtils.equals(listType,"searchH5Game")) {
                bindH5Game(downloadLayout,actionButton,item)
            }else bindDownloadButton(actionButton, item, downloadLayout)
        }
    }

    /**
     * Runs for notifyItemChanged with a payload; only the first payload is checked, and only an
     * AppInfo redraws the progress and status, leaving the rest of the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            val first = payloads[0]
            if (first is AppInfo) {
                val downButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bpb_item_down)
                downButton?.updateProgress(first.progress)
                downButton?.updateStatus(first)
            }
        }
    }

    /**
     * Does nothing if the entity or its wechatAppId is null.
     */
    private class WechatGameClickListener(
        private val entity: AppWechatGameEntity?,
        private val adapter: AppInfoAdapter2
    ) : ButtonClickListener() {
        override fun onClick(view: View?) {
            entity?.wechatAppId?.let { wechatAppId ->
                WeChatMiniGameUtils.openWeChatMiniGame(adapter.context, entity.appId, wechatAppId)
            }
        }
    }

    /**
     * Builds a throwaway AppInfo with appstatus 4 only to set the button's look; appid falls back
     * to 0 when app is missing, and the click opens playSwitchDownloadUrl, which may be null.
     */
    fun bindH5Game(
        downLayout: LinearLayout,
        bmDetailProgressNewButton: BmDetailProgressNewButton,
        appInfoEntity: AppInfoEntity
    ) {
        downLayout.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = appInfoEntity.app?.id?.toLong() ?: 0L
        info.appstatus = 4
        bmDetailProgressNewButton.updateStatus(info)
        bmDetailProgressNewButton.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                PageJumpUtil.openWebUrlWithEvent(context,
                    appInfoEntity.appPackageH5?.playSwitchDownloadUrl, appInfoEntity.app?.id?.toLong() ?: 0L,"")
            }
        })
    }

    /**
     * The button gets the same appstatus 4 look; clicking only records a tracking event.
     */
    private fun bindQqGame(
        downLayout: LinearLayout,
        bmDetailProgressNewButton: BmDetailProgressNewButton,
        appEntity: AppEntity?,
        qqGame: AppQqGameEntity?
    ) {
        downLayout.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = qqGame?.appId ?: 0L
        info.appstatus = 4
        bmDetailProgressNewButton.updateStatus(info)
        bmDetailProgressNewButton.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                ClickTracker.trackGameEvent(context)

            }
        })
    }

    /**
     * Both views are nullable here, so every step is null-safe and a missing view is skipped.
     */
    private fun bindWechatGame(
        downLayout: LinearLayout?,
        bmDetailProgressNewButton: BmDetailProgressNewButton?,
        wechatGame: AppWechatGameEntity?
    ) {
        downLayout?.visibility = View.VISIBLE
        val info = AppInfo()
        info.appid = wechatGame?.appId ?: 0L
        info.appstatus = 4
        bmDetailProgressNewButton?.updateStatus(info)
        bmDetailProgressNewButton?.setOnButtonListener(WechatGameClickListener(wechatGame, this))
    }


    /**
     * Branch order sets priority: QQ, then WeChat, then an Android package, then an H5 URL, else
     * hidden. An entity with both appQqGame and androidPackage gets the QQ button. INVISIBLE keeps
     * the row height stable.
     */
    fun bindDownloadButton(
        progressButton: BmDetailProgressNewButton,
        appInfoEntity: AppInfoEntity?,
        downLayout: LinearLayout) {
        appInfoEntity?.let { entity ->
            when {
                // 先检查是否是QQ小程序游戏
                ObjectUtils.isNotEmpty(entity.appQqGame) -> {
                    bindQqGame(downLayout, progressButton, entity.app, appInfoEntity.appQqGame)
                }
                // 再检查是否是微信小游戏
                ObjectUtils.isNotEmpty(entity.appWechatGame) -> {
                    // 微信小游戏绑定
                    bindWechatGame(downLayout, progressButton, entity.appWechatGame)
                }
                // 最后检查是否是普通应用
                entity.app != null && entity.androidPackage != null -> {
                    downLayout.visibility = View.VISIBLE
                    // Each missing numeric field defaults to 0 so the download layer always gets a
                    // value.
                    val downloadInfo = DownloadInfo()
                    downloadInfo.listInfo = entity.androidPackage
                    downloadInfo.appName = entity.app?.name
                    downloadInfo.masterName = entity.app?.masterName
                    downloadInfo.nameSuffix = entity.app?.nameSuffix
                    downloadInfo.icon = entity.app?.icon
                    // Null mark URLs become empty strings, so [a, null] joins to "a,"; no marks
                    // gives null.
                    downloadInfo.gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl ?: "" }
                    downloadInfo.startMode = entity.app?.startMode ?: 0 // 启动模式
                    downloadInfo.identification = identification

                    downloadInfo.categoryId = entity.app?.categoryId ?: 0
                    downloadInfo.antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
                    // The sign is "4" when either speedMode or startMode equals
                    // AppConfig.SPEED_MODE, and "0" otherwise.
                    downloadInfo.sign = if (entity.app?.speedMode == AppConfig.SPEED_MODE || entity.app?.startMode == AppConfig.SPEED_MODE) "4" else "0"
                    downloadInfo.secondPlay = entity.app?.supportSecondPlay ?: 0

                    downloadInfo.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
                    //海外游戏
                    downloadInfo.overseasGame = entity.appDetail?.needGoogleFramework ?: 0
                    downloadInfo.frameworkSign = entity.appDetail?.frameworkSign ?: 0
                    //适龄提示
                    downloadInfo.gameAgeAppropriate = entity.app?.ageRating ?: 0
                    // The status is adjusted for whether the sandbox is running the package before
                    // drawing, so the button shows the current state and not just the stored one.
                    val appInfo = DownloadHelper.toAppInfo(downloadInfo)
                    val isPackageRunning = SandboxFacade.instance.isPackageRunning(appInfo.apppackagename)
                    PackageUtils.updateAppStatusForSpeed(context, appInfo, isPackageRunning)

                    progressButton.updateProgress(appInfo.progress)
                    progressButton.updateStatus(appInfo)
                    // The listener keeps this bind-time DownloadInfo; each click rebuilds a fresh
                    // AppInfo from it.
                    progressButton.setOnButtonListener(DownloadClickListener(downloadInfo, this, entity, progressButton))
                }
                entity.app != null && entity.androidPackage == null && entity.appPackageH5!=null-> {
                    // A null URL is turned into "" so it counts as empty and hides the layout.
                    if (!TextUtils.isEmpty(entity.appPackageH5?.playSwitchDownloadUrl ?: "")) {
                        bindH5Game(downLayout,progressButton,entity)
                    }else downLayout.visibility = View.INVISIBLE
                }
                else -> {
                    downLayout.visibility = View.INVISIBLE
                }
            }
            // 消费点击事件
            downLayout.setOnClickListener { }
        }
    }
    /**
     * True when app and appPackageH5 exist, androidPackage is null and the URL is non-empty, or
     * whenever listType is "searchH5Game". The first clause reduces to androidPackage == null once
     * app != null is required. Example: app set, no androidPackage, URL "x" gives true.
     */
    fun isH5Game(appInfoEntity: AppInfoEntity):Boolean{
        val isH5Package =
            (appInfoEntity.app == null || appInfoEntity.androidPackage == null) && appInfoEntity.app != null && appInfoEntity.appPackageH5 != null && !TextUtils.isEmpty(
                appInfoEntity.appPackageH5?.playSwitchDownloadUrl
            )
        return isH5Package || TextUtils.equals(listType, "searchH5Game")
    }

    // 用户点击了下载
    private class DownloadClickListener(
        private val download: DownloadInfo,
        private val adapter: AppInfoAdapter2,
        private val entity: AppInfoEntity,
        private val button: BmDetailProgressNewButton
    ) : ButtonClickListener() {
        /**
         * The status is rebuilt at click time because the app may have changed since the bind.
         */
        override fun onClick(view: View?) {
            val info = DownloadHelper.toAppInfo(download)
            PackageUtils.updateAppStatusForSpeed(adapter.context, info, SandboxFacade.instance.isPackageRunning(info.apppackagename))
            var isInstalled = true
            // For appstatus 2 the app must be installed on the device or running in the sandbox.
            // If it is neither, the user gets a toast, the status is reset to 0 and posted on
            // EventBus in an ObjectBox for subscribers, and no download starts.
            if (info.appstatus == 2) {
                isInstalled = AppInstallChecker.isInstalled(adapter.context, info.apppackagename)
                val isPackageRunning = SandboxFacade.instance.isPackageRunning(
                    info.apppackagename
                )
                if (!isInstalled && !isPackageRunning) {
                    ToastUtils.showToast(adapter.context, "发现您已经卸载该应用，请重新安装")
                    info.appstatus = 0
                    EventBus.getDefault().post(ObjectBox(info))
                    return // 如果未安装，直接返回，不执行下载
                }
            }
            adapter.startDownloadTracking(entity, info, button)
        }
    }

    /**
     * The context must be an Activity; otherwise the cast throws before any navigation happens.
     */
    private fun openAppDetail(
        entity: AppInfoEntity
    ) {
        // 1. 获取Context对象
        val context = context

        // 2. 获取InputMethodManager
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 3. 获取Activity的Window并获取其DecorView的Token
        val activity = context as Activity
        val windowToken = activity.window.decorView.windowToken

        // 4. 使用InputMethodManager隐藏键盘
        imm.hideSoftInputFromWindow(windowToken, 0)
        // With no jumpUrl the fixed detail activity is started by class name; otherwise the route
        // comes from jumpUrl. Both carry appId as a string, and a null id becomes "null".
        if (TextUtils.isEmpty(entity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            if (isH5Game(entity)){
                bundle.putString("h5_game_page","h5_game_page")
            }
            ActivityStarter.launcher
                .startActivityWithExtras(
                    bundle,
                    "com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity",
                    context
                )
        } else {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            if (isH5Game(entity)){
                bundle.putString("h5_game_page","h5_game_page")
            }
            PageJumpUtil.jump(context, entity.jumpUrl, bundle)
        }
    }

    private fun startDownloadTracking(
        appInfoEntity: AppInfoEntity,
        downloadInfo: AppInfo,
        bmDetailProgressNewButton: BmDetailProgressNewButton
    ) {
        // A null source gives the event name "null_点击下载".
        TrackingEvent.trackEventWithValue(
            context,
            "${source}_点击下载",
            appInfoEntity.app?.name ?: ""
        )
        // 下载点击处理
        DownloadHelper.startDownload(context, downloadInfo, bmDetailProgressNewButton,appInfoEntity.jumpUrl)
    }

    /**
     * Takes effect at the next bind; listeners already attached keep the DownloadInfo built with
     * the old value.
     */
    fun setIdentification(identification: Int) {
        this.identification = identification
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun getListType(): String? = listType

    fun getIdentification(): Int = identification

    fun getSource(): String? = source

    /**
     * The first row whose app id matches, offset by headers: 2 headers and index 0 give 1. Returns
     * null when the app is gone.
     */
    private fun findCurrentPosition(info: AppInfo): Int? {
        val index = data.indexOfFirst { it.app?.id?.toLong() == info.appid }
        return if (index >= 0) index + headerLayoutCount else null
    }

    /**
     * Updates for ids that never passed through convert are dropped by the positionMap check.
     */
    fun refreshProgress(info: AppInfo?) {
        if (info != null && AppInfoDiffHelper.contains(info, positionMap)) {
            val position = findCurrentPosition(info) ?: return
            val infoPayload: Any? = info // 显式声明为Any类型
            // The AppInfo payload sends this to the partial bind above, redrawing just the button;
            // an app no longer in the list is skipped.
            notifyItemChanged(position, infoPayload)
        }
    }

    fun refreshItem(info: AppInfo?) {
        if (info != null && AppInfoDiffHelper.contains(info, positionMap)) {
            val position = findCurrentPosition(info)
            // state为-1或appstatus为2时刷新整个列表
            if (info.state == -1 || info.appstatus == 2) {
                // State -1 or appstatus 2 redraws every row; any other update is a payload redraw
                // of one row, skipped if the app is no longer listed.
                notifyDataSetChanged()
            } else {
                val infoPayload: Any? = info // 显式声明为Any类型
                if (position != null) notifyItemChanged(position, infoPayload)
            }
        }
    }
}
