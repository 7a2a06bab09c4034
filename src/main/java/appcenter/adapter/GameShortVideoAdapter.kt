/*
 * Binds a mixed list of game rows for a recycler: muted, looping short-video rows,
 * screenshot-carousel rows that share the video layout, and subject rows that each host a nested
 * horizontal list. Full binds go through convert, which also records each video or carousel row's
 * adapter position under its app id in positionByAppId. The download-progress methods later look
 * up that map and call notifyItemChanged with an AppInfo payload, so onBindViewHolder refreshes
 * only the progress button. The download button's behaviour depends on whether the entity carries
 * a QQ game, a WeChat mini game or an Android package, and clicks are reported to the host through
 * three optional callbacks.
 */
package appcenter.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import recycler.RecyclerUtils
import app.sandbox.SandboxFacade
import app.util.ClickTracker
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.ToastUtils
import app.util.WeChatMiniGameUtils
import app.util.dpToPx
import app.util.setThrottledClick
import controller.BmVideoController as VideoListController
import player.ProxyProvider as ProxyFactory
import component.BmErrorView as VideoStatusView
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView as VideoThumbView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.DataType
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoEntity
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameShortVideoSubjectEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import ui.appcenter.adapter.GameShortSubjectAdapter
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 游戏库视频 Adapter
 * 支持三种类型：视频、轮播、专题
 */
class GameShortVideoAdapter : 
    BaseMultiItemQuickAdapter<GameShortVideoEntity, BaseViewHolder>(null), LoadMoreModule {
    
    // 点击回调
    private var itemClickCallback: ((AppInfoEntity) -> Unit)? = null
    /**
     * Called with the app's id (not the QQ game's own appId) when a QQ game row's button is
     * clicked; the host decides where to go.
     */
    private var appIdCallback: ((Int?) -> Unit)? = null
    /**
     * Called when a video row's player reaches STATE_PLAYING, and when playVideoAt is asked to
     * play a carousel row.
     */
    private var carouselClickCallback: ((AppInfoEntity) -> Unit)? = null
    
    // 记录游戏ID和position的映射，用于下载状态更新
    private val positionByAppId = java.util.concurrent.ConcurrentHashMap<Long, Int>()
    
    /**
     * VIDEO and CAROUSEL share one layout, so both binders use the same view ids; each binder
     * shows only its own media view (the player or the banner).
     */
    init {
        addItemType(DataType.VIDEO.type, R.layout.item_game_short_video)
        addItemType(DataType.CAROUSEL.type, R.layout.item_game_short_video)
        addItemType(DataType.SUBJECT.type, R.layout.item_game_short_subject)
    }
    
    /**
     * 设置 Item 点击回调
     */
    fun setItemClickCallback(
        callback: ((AppInfoEntity) -> Unit)?
    ) {
        // Click listeners read this field when they fire, not when they are bound, so a callback
        // set later also applies to rows already on screen.
        itemClickCallback = callback
    }
    
    /**
     * 获取 Item 点击回调
     */
    fun getItemClickCallback(): ((AppInfoEntity) -> Unit)? = itemClickCallback
    
    /**
     * 设置 AppId 回调
     */
    fun setAppIdCallback(
        callback: ((Int?) -> Unit)?
    ) {
        appIdCallback = callback
    }
    
    /**
     * 获取 AppId 回调
     */
    fun getAppIdCallback(): ((Int?) -> Unit)? = appIdCallback
    
    /**
     * 设置视频开始播放或轮播展示时的回调
     */
    fun setCarouselClickCallback(
        callback: ((AppInfoEntity) -> Unit)?
    ) {
        carouselClickCallback = callback
    }
    
    /**
     * 获取视频开始播放或轮播展示时的回调
     */
    fun getCarouselClickCallback(): ((AppInfoEntity) -> Unit)? = carouselClickCallback

    // ========================================
    // Payloads 增量更新
    // ========================================
    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a normal full bind through convert. Only payloads[0] is
        // inspected, so when it is an AppInfo any payloads after it are ignored for that pass.
        if (payloads.isEmpty()) {
            // 没有 payloads，执行完整绑定
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 有 payloads，执行增量更新（只更新进度）
            when (val payload = payloads[0]) {
                is AppInfo -> {
                    // 只刷新下载按钮的进度，不重建整个布局
                    val pb = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
                    // Progress is set before the AppInfo so the button already holds the new
                    // progress when it reads the app's state.
                    pb?.setProgress(payload.progress)
                    pb?.setAppInfo(payload)
                }
                else -> super.onBindViewHolder(holder, position, payloads)
            }
        }
    }
    
    // ========================================
    // Payloads 增量更新方法
    // ========================================
    
    /**
     * 按 appId 找到对应位置，带 payloads 刷新（位置未知时刷新第 0 项）
     */
    fun notifyItemProgress(appInfo: AppInfo?) {
        // Nothing happens for a null AppInfo or when AppInfoButtonLookup.lookup finds no match in
        // positionByAppId.
        if (appInfo != null && AppInfoButtonLookup.lookup(appInfo, positionByAppId) != null) {
            // With no recorded position this falls back to adapter position 0; the id check below
            // stops that from refreshing a row that belongs to another app.
            val position = AppInfoButtonLookup.positionOf(appInfo, positionByAppId) ?: 0
            // When no position is known, position 0 is tried; a row is only refreshed if its
            // item still has this appId.
            if (data.getOrNull(position - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == appInfo.appid) {
                // Passing appInfo as the payload sends the rebind down the partial path in
                // onBindViewHolder, so the video player and carousel are not rebuilt.
                notifyItemChanged(position, appInfo)
            }
        }
    }
    
    /**
     * 刷新 Item 状态（下载状态更新时调用）
     */
    fun refreshItemStatus(appInfo: AppInfo?) {
        // A null AppInfo is ignored.
        appInfo ?: return
        // Apps that the lookup does not know, or that have no recorded position, give no refresh
        // at all.
        if (AppInfoButtonLookup.lookup(appInfo, positionByAppId) == null) return

        val key = AppInfoButtonLookup.positionOf(appInfo, positionByAppId) ?: return

        // 特殊情况：appState=-1 或 appStatus=2 需要全量刷新
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            // For state -1 or appstatus 2 the whole list is rebound without payloads, because the
            // button's listeners and the installed-app branch are set up only in a full bind. This
            // path skips the per-row checks below.
            notifyDataSetChanged()
            return
        }

        // 精确通知对应 item 刷新（带 payloads）
        key.let { position ->
            if (position < itemCount) {
                // 额外校验：确保 appId 匹配当前位置的数据
                val item = data.getOrNull(position - headerLayoutCount) ?: return
                // The id check covers a stale map entry: if the list changed after the position
                // was recorded, a row holding another app gets no payload.
                val appId = item.appInfoEntity?.app?.id?.toLong()
                if (appInfo.appid == appId) {
                    notifyItemChanged(position, appInfo)
                }
            }
        }
    }
    
    /**
     * 播放指定位置的视频
     */
    fun playVideoAt(holder: BaseViewHolder, item: GameShortVideoEntity, position: Int): Any? {
        // For a video row, a value above 0 is passed to skipPositionWhenPlay as the start offset
        // before start() is called. The player is returned so the caller can keep track of it;
        // other row types return null.
        if (item.itemType == DataType.VIDEO.type) {
            // 从 holder 获取视频控件并播放
            val mplayer = holder.getViewOrNull<BmVideoView>(R.id.dk_player)
            // 如果有预期播放时间，跳转到指定位置
            if (position > 0 && mplayer != null) {
                mplayer.skipPositionWhenPlay(position)
            }
            mplayer?.start()
            return mplayer
        }
        if (item.itemType == DataType.CAROUSEL.type) {
            // Carousel rows have no player, so asking to play one only invokes
            // carouselClickCallback with the row's entity.
            item.appInfoEntity?.let {
                carouselClickCallback?.invoke(it)
            }
        }
        return null
    }
    
    /**
     * 全量绑定数据
     */
    override fun convert(holder: BaseViewHolder, item: GameShortVideoEntity) {
        // Subject rows are not recorded in positionByAppId, so they never receive progress
        // payloads.
        when (item.itemType) {
            DataType.VIDEO.type -> {
                item.appInfoEntity?.let {
                    // indexOf relies on the entity's equals, so with two equal entities both rows
                    // map to the first index.
                    val pos = data.indexOf(item)
                    if(pos < data.size){
                        val video = data[pos].appInfoEntity
                        if(video?.app != null){
                            val appId = data[pos].appInfoEntity?.app?.id?.toLong() ?: 0L
                            // The stored value is an adapter position, not a data index: with one
                            // header and the item at data index 3 the key maps to 4, which is the
                            // position notifyItemChanged expects. An app whose id is null is
                            // stored under key 0.
                            positionByAppId[appId] = pos + headerLayoutCount
                        }
                    }
                    // The mapping is recorded before binding, so a progress event raised during
                    // the bind can already find this row.
                    bindVideoHolder(holder, it)
                }
            }
            DataType.CAROUSEL.type -> {
                item.appInfoEntity?.let {
                    val pos = data.indexOf(item)
                    if(pos < data.size){
                        val carousel = data[pos].appInfoEntity
                        if(carousel?.app != null){
                            val appId = data[pos].appInfoEntity?.app?.id?.toLong() ?: 0L
                            // Same position recording as the video branch, so carousel rows also
                            // take part in download-progress refreshes.
                            positionByAppId[appId] = pos + headerLayoutCount
                        }
                    }
                    bindCarouselHolder(holder, it)
                }
            }
            DataType.SUBJECT.type -> {
                // A subject row whose subjectEntity is null is left as it was last bound.
                item.subjectEntity?.let { bindSubjectHolder(holder, it) }
            }
        }
    }
    
    /**
     * 绑定视频
     */
    private fun bindVideoHolder(holder: BaseViewHolder, item: AppInfoEntity) {
        // 视频播放器（静音）
        val videoView = holder.getViewOrNull<BmVideoView>(R.id.dk_player)
        // The shared layout may hold a hidden player, so a video row always makes it visible.
        videoView?.visibility = View.VISIBLE

        // 1. 创建控制器
        val controller = VideoListController(context)

        // 2. 创建控制组件
        val prepareView = VideoStatusView(context, null)
        // A new controller and new components are made on every full bind, and setVideoController
        // swaps out the previous set on the reused player.
        val standardView = VideoThumbView(context)

        // 3. 添加组件到控制器
        controller.addControlComponent(prepareView, standardView)
        // setPortrait(false) and screen scale type 5 below are passed through to the player
        // library unchanged.
        controller.setPortrait(false)

        // 4. 设置控制器到播放器
        videoView?.setVideoController(controller)

        // 5. 配置播放器
        videoView?.setScreenScaleType(5)
        // Rows autoplay in a list, so sound stays off.
        videoView?.setMute(true)

        // 6. 使用代理播放 URL
        val videoUrl = ProxyFactory.getProxy(context).getProxyUrl(item.appVideo?.url)
        // A LinkedHashMap keeps the header order as inserted; only a Referer header is sent with
        // the proxied URL.
        val headers = LinkedHashMap<String, String>()
        headers["Referer"] = "video-referer.example"
        videoView?.setUrl(videoUrl, headers)
        // Looping keeps the row playing until the caller stops it.
        videoView?.setLooping(true)

        // 7. 播放状态监听 - 播放开始时回调
        (videoView?.getTag(R.id.dk_player) as? BaseVideoView.OnStateChangeListener)?.let { videoView?.removeOnStateChangeListener(it) }
        // Reports only the transition into STATE_PLAYING; every other state is ignored.
        val stateListener = object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_PLAYING -> {
                        carouselClickCallback?.invoke(item)
                    }
                }
            }
        }
        // The listener is also kept in the view's tag so that the next bind on this recycled
        // holder can remove it first; without that removal listeners would build up and the
        // callback would fire once for every past bind.
        videoView?.addOnStateChangeListener(stateListener)
        videoView?.setTag(R.id.dk_player, stateListener)

        // 8. 加载视频预览图（优先使用 bannerImageUrl，其次缩略图，最后视频地址）
        if (!TextUtils.isEmpty(item.appVideo?.bannerImageUrl)) {
            // Preview image fallback: the banner image if non-empty, otherwise the thumbnail,
            // otherwise the video URL itself is handed to the image loader.
            ImageLoader.displayImageWithRadius(
                context,
                item.appVideo?.bannerImageUrl,
                standardView.thumb,
                R.color.color_f4f4f4
            )
        } else if (!TextUtils.isEmpty(item.appVideo?.thumbnail)) {
            ImageLoader.displayImageWithRadius(
                context,
                item.appVideo?.thumbnail,
                standardView.thumb,
                R.color.color_f4f4f4
            )
        } else {
            ImageLoader.displayImageWithRadius(
                context,
                item.appVideo?.url,
                standardView.thumb,
                R.color.color_f4f4f4
            )
        }

        // 设置游戏评分
        val tvGameScore = holder.getViewOrNull<AppCompatTextView>(R.id.tv_game_score)
        // The score label shows only for a non-null, non-empty averageScore; otherwise it is GONE
        // so it takes no space.
        if (item.targetStatistics?.averageScore != null && item.targetStatistics?.averageScore!!.isNotEmpty()) {
            tvGameScore?.visibility = View.VISIBLE
            tvGameScore?.text = item.targetStatistics?.averageScore
        } else {
            tvGameScore?.visibility = View.GONE
        }

        // 设置游戏特色/修改属性
        val hasModFeatures = !item.modFeatureKeywords.isNullOrEmpty()
        // Only the first keyword's name is shown; an empty or null list clears the text and hides
        // the modify tag, so a recycled row does not keep the previous game's label.
        if (hasModFeatures) {
            // 显示第一个 modFeatureKeywords 的 name
            item.modFeatureKeywords?.firstOrNull()?.let { first ->
                holder.setText(R.id.tv_game_characteristic, first.name)
                holder.setVisible(R.id.tv_game_modify, true)  // 显示 "修改" 标签
            }
        } else {
            // 没有数据，清空并隐藏
            holder.setText(R.id.tv_game_characteristic, "")
            holder.setVisible(R.id.tv_game_modify, false)
        }

        // 游戏名称
        holder.setText(R.id.tv_game_name, item.app?.masterName)
        
        // 游戏图标（8dp 圆角）+ 角标
        val cardIconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_game_icon)
        // The icon is loaded only when a URL is present, while the corner mark tag is always set,
        // even with a null list.
        if (!TextUtils.isEmpty(item.app?.icon) && cardIconView != null) {
            cardIconView.setIconUrlWithRadius(item.app?.icon, dpToPx(8))
        }
        // 设置角标
        cardIconView?.setTagImage(item.appCornerMarks)
        
        // 点击事件 - 调用上层回调跳转详情页
        holder.getViewOrNull<View>(R.id.view_occupy)?.setThrottledClick {
            // 埋点：进入游戏详情
            TrackingEvent.trackEvent(context, "游戏库_视频列表进入详情")
            // The tracking event is sent before the host callback, on every throttled click.
            itemClickCallback?.invoke(item)
        }
        
        // 底部下载按钮区域使用 BmDetailProgressNewButton
        val pbsAppDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
        // The button's appearance and click handling depend on which game type the entity carries;
        // see bindDownloadButton.
        bindDownloadButton(holder, pbsAppDown, item)
        
        // 在 item_bottom_layout 上监听跳转详情页
        holder.getViewOrNull<ConstraintLayout>(R.id.item_bottom_layout)?.setThrottledClick {
            // 埋点：进入游戏详情
            TrackingEvent.trackEvent(context, "游戏库_视频列表进入详情")
            // The bottom area opens details the same way as the overlay view above, with the same
            // tracking event.
            itemClickCallback?.invoke(item)
        }
    }

    /**
     * 绑定 banner 轮播
     */
    private fun bindCarouselHolder(holder: BaseViewHolder, item: AppInfoEntity) {
        // 轮播图
        val banner = holder.getViewOrNull<Banner<*, ScreenshotBannerAdapter>>(R.id.banner)
        // The shared layout may hold a hidden banner, so a carousel row always makes it visible.
        banner?.visibility = View.VISIBLE

        // A new adapter is built on every full bind from a copy of the screenshot list; a null
        // list is passed through as null.
        banner?.setAdapter(ScreenshotBannerAdapter(item.appScreenshots?.toMutableList()))
        // 设置子 View 焦点拦截（防止子 View 获取焦点）
        banner?.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS)

        // 游戏名称
        holder.setText(R.id.tv_game_name, item.app?.masterName)
        
        // 设置游戏评分
        val tvGameScore = holder.getViewOrNull<AppCompatTextView>(R.id.tv_game_score)
        // Same score rule as video rows: shown only for a non-empty averageScore.
        if (item.targetStatistics?.averageScore != null && item.targetStatistics?.averageScore!!.isNotEmpty()) {
            tvGameScore?.visibility = View.VISIBLE
            tvGameScore?.text = item.targetStatistics?.averageScore
        } else {
            tvGameScore?.visibility = View.GONE
        }
        
        // 设置游戏特色/修改属性
        val hasModFeatures = !item.modFeatureKeywords.isNullOrEmpty()
        // Same keyword rule as video rows, so the modify tag never remains from a previously bound
        // game.
        if (hasModFeatures) {
            // 显示第一个 modFeatureKeywords 的 name
            item.modFeatureKeywords?.firstOrNull()?.let { first ->
                holder.setText(R.id.tv_game_characteristic, first.name)
                holder.setVisible(R.id.tv_game_modify, true)  // 显示 "修改" 标签
            }
        } else {
            // 没有数据，清空并隐藏
            holder.setText(R.id.tv_game_characteristic, "")
            holder.setVisible(R.id.tv_game_modify, false)
        }
        
        // 游戏图标（8dp 圆角）+ 角标
        val cardIconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_game_icon)
        if (!TextUtils.isEmpty(item.app?.icon) && cardIconView != null) {
            // The icon has an 8dp corner radius, converted with dpToPx to suit the screen's
            // density.
            cardIconView.setIconUrlWithRadius(item.app?.icon, dpToPx(8))
        }
        // 设置角标
        cardIconView?.setTagImage(item.appCornerMarks)
        
        // 点击事件 - 跳转详情页
        holder.getViewOrNull<View>(R.id.view_occupy)?.setThrottledClick {
            // 埋点：进入游戏详情
            TrackingEvent.trackEvent(context, "游戏库_视频列表进入详情")
            // Carousel rows report detail clicks under the same tracking event name as video rows.
            itemClickCallback?.invoke(item)
        }
        
        // 底部下载按钮区域使用 BmDetailProgressNewButton
        val pbsAppDown = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_app_down)
        // Carousel rows get the same download button logic as video rows.
        bindDownloadButton(holder, pbsAppDown, item)
        
        // 在 item_bottom_layout 上监听跳转详情页
        holder.getViewOrNull<ConstraintLayout>(R.id.item_bottom_layout)?.setThrottledClick {
            // 埋点：进入游戏详情
            TrackingEvent.trackEvent(context, "游戏库_视频列表进入详情")
            // The second click target behaves exactly like view_occupy above.
            itemClickCallback?.invoke(item)
        }
    }

    /**
     * 下载按钮绑定：QQ游戏、微信小游戏、安卓包三种类型
     */
    private fun bindDownloadButton(holder: BaseViewHolder, pbsAppDown: BmDetailProgressNewButton?, item: AppInfoEntity) {
        // Branches are checked in order, so an entity with a QQ game is never treated as WeChat or
        // Android. If none matches, the button keeps whatever state and listener it had before.
        when {
            // QQ游戏
            ObjectUtils.isNotEmpty(item.appQqGame) -> {
                bindQqGameButton(pbsAppDown, item.app, item.appQqGame)
            }
            // 微信小游戏
            ObjectUtils.isNotEmpty(item.appWechatGame) -> {
                bindWechatGameButton(pbsAppDown, item.appWechatGame)
            }
            // 安卓包：显示下载/安装按钮
            item.app != null && item.androidPackage != null -> {
                // 乐玩游戏：已安装时直接展示按钮状态
                val scriptEntity = item.lewanAppScript
                // When the entity carries lewanAppScript, status is worked out first through
                // buildAppInfo; if it is 2 (the status this code treats as installed) the button
                // only launches the package and the download setup below is skipped.
                if (scriptEntity != null) {
                    val lewanAppInfo = buildAppInfo(item)
                    if (lewanAppInfo.appstatus == 2) {
                        pbsAppDown?.setProgress(lewanAppInfo.progress)
                        pbsAppDown?.setAppInfo(lewanAppInfo)
                        pbsAppDown?.setOnButtonListener(object : ButtonClickListener() {
                            override fun onViewClick(v: View?) {
                                AppInstallChecker.launchApp(context, lewanAppInfo.apppackagename)
                            }
                        })
                        return
                    }
                }

                // 构建 DownloadInfo
                val appInfo = DownloadInfo().apply {
                    // The package entity is passed as listInfo, and DownloadHelper.toAppInfo fills
                    // the download fields from it.
                    this.listInfo = item.androidPackage
                    appName = item.app?.name
                    masterName = item.app?.masterName
                    nameSuffix = item.app?.nameSuffix
                    icon = item.app?.icon
                    gameCornerMarkers = item.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
                    // startMode is taken from the app only if either config flag is on; for
                    // example, with both flags off an app whose startMode is 2 still gets 0.
                    val speedMode = if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) (item.app?.startMode ?: 0) else 0
                    startMode = speedMode
                    categoryId = item.app?.categoryId ?: 0
                    antiAddictionGameFlag = item.app?.antiAddictionGameFlag ?: 0
                    // speedMode 或 startMode 与配置值一致时标识为 4
                    sign = if (item.app?.speedMode == AppConfig.speedStartMode || item.app?.startMode == AppConfig.speedStartMode) "4" else "0"
                    secondPlay = item.app?.supportSecondPlay ?: 0
                    needNetwork = item.appDetail?.outageNetworkStart ?: 0
                    overseasGame = item.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = item.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = item.app?.ageRating ?: 0
                    fileLength = 1
                }
                // The bind-time status shown on the button comes from this conversion, updated by
                // whether the sandbox reports the package as running.
                val downloadInfo = DownloadHelper.toAppInfo(appInfo)
                if (AppConfig.gameListSourceEnabled) {
                    // The source flag is set only while the game-list-source config is on;
                    // otherwise it is left as toAppInfo set it.
                    downloadInfo.downLoadSourceFlag = "gameListPage"
                }

                // 在绑定按钮前，先更新游戏状态
                PackageUtils.updateAppStatusForSpeed(context, downloadInfo, SandboxFacade.instance.isPackageRunning(downloadInfo.apppackagename))
                
                // As in the payload path, progress is set before the AppInfo.
                pbsAppDown?.setProgress(downloadInfo.progress)
                pbsAppDown?.setAppInfo(downloadInfo)
                pbsAppDown?.setOnButtonListener(object : ButtonClickListener() {
                    override fun onViewClick(v: View?) {
                        // 每次点击时重新创建 downloadInfo 并更新状态
                        val currentDownloadInfo = DownloadHelper.toAppInfo(appInfo)
                        if (AppConfig.gameListSourceEnabled) {
                            currentDownloadInfo.downLoadSourceFlag = "gameListPage"
                        }
                        PackageUtils.updateAppStatusForSpeed(context, currentDownloadInfo, SandboxFacade.instance.isPackageRunning(currentDownloadInfo.apppackagename))

                        // 乐玩游戏已安装时直接打开
                        if (scriptEntity != null) {
                            // The lewan check runs again at click time, so a package installed
                            // after binding opens directly instead of downloading.
                            val lewanAppInfo = buildAppInfo(item)
                            if (lewanAppInfo.appstatus == 2) {
                                AppInstallChecker.launchApp(context, lewanAppInfo.apppackagename)
                                return
                            }
                        }

                        // 安装状态下的验证逻辑
                        if (currentDownloadInfo.appstatus == 2) {
                            // The value from isInstalled is stored in isDeletePackage. A status of
                            // 2 with the package neither installed nor running in the sandbox
                            // counts as uninstalled.
                            val isDeletePackage = AppInstallChecker.isInstalled(context, currentDownloadInfo.apppackagename)
                            val isRunning = SandboxFacade.instance.isPackageRunning(currentDownloadInfo.apppackagename)
                            if (!isDeletePackage && !isRunning) {
                                ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                                currentDownloadInfo.appstatus = 0
                                // The status is reset to 0 and posted on the EventBus wrapped in
                                // ObjectBox so that subscribers can refresh their state; the click
                                // stops here with no download started.
                                EventBus.getDefault().post(ObjectBox(currentDownloadInfo))
                                return
                            }
                        }
                        
                        // Reached only when neither of the early-return branches above applies.
                        handleVideoAction(item, currentDownloadInfo, pbsAppDown)
                    }
                })
            }
        }
    }

    /**
     * 从 entity 构建 AppInfo，并更新安装状态
     */
    private fun buildAppInfo(entity: AppInfoEntity): AppInfo {
        // sign is fixed to "3" here, and appId and package fields are filled directly rather than
        // through listInfo as in bindDownloadButton.
        val appInfo = DownloadInfo().apply {
            size = entity.androidPackage?.size ?: 0
            downloadUrl = entity.androidPackage?.downloadUrl
            appName = entity.app?.name
            masterName = entity.app?.masterName
            nameSuffix = entity.app?.nameSuffix
            icon = entity.app?.icon
            gameCornerMarkers = entity.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
            appId = entity.app?.id?.toLong() ?: 0
            packageName = entity.androidPackage?.packageName
            versionCode = entity.androidPackage?.versionCode ?: 0
            md5 = entity.androidPackage?.signature // 签名
            sign = "3"
            versionStr = entity.androidPackage?.version
            fileMd5 = entity.androidPackage?.downloadUrlMd5
            categoryId = entity.app?.categoryId ?: 0
            antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
            secondPlay = entity.app?.supportSecondPlay ?: 0
            needNetwork = entity.appDetail?.outageNetworkStart ?: 0
            overseasGame = entity.appDetail?.needGoogleFramework ?: 0
            frameworkSign = entity.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = entity.app?.ageRating ?: 0
        }
        val result = DownloadHelper.toAppInfo(appInfo)
        // The status is updated from the sandbox's running flag for the entity's package name
        // before the result is returned to the caller.
        PackageUtils.updateAppStatusForSpeed(context, result, SandboxFacade.instance.isPackageRunning(entity.androidPackage?.packageName))
        return result
    }

    /**
     * QQ游戏按钮绑定：点击通过 appId 回调跳转
     */
    private fun bindQqGameButton(pbs: BmDetailProgressNewButton?, app: AppEntity?, qqGame: AppQqGameEntity?) {
        // The button gets appstatus 4 and the QQ game's appId (0 when missing); it never shows
        // download progress.
        val vo = AppInfo().apply {
            appid = qqGame?.appId ?: 0L
            appstatus = 4
        }
        pbs?.setAppInfo(vo)
        pbs?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                // 通过 appId 触发跳转回调
                appIdCallback?.invoke(app?.id)
                ClickTracker.track(context)
            }
        })
    }

    /**
     * 微信小游戏按钮绑定：点击直接拉起小游戏
     */
    private fun bindWechatGameButton(pbs: BmDetailProgressNewButton?, wechatGame: AppWechatGameEntity?) {
        // Only this branch sets the button visible; the QQ and Android branches leave visibility
        // as it was.
        pbs?.visibility = View.VISIBLE
        val vo = AppInfo().apply {
            appid = wechatGame?.appId ?: 0L
            appstatus = 4
        }
        pbs?.setAppInfo(vo)
        pbs?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(v: View?) {
                // 直接拉起微信小游戏
                wechatGame?.let {
                    // Without a wechatAppId the click does nothing, and no tracking event is sent
                    // here.
                    val wechatAppId = it.wechatAppId
                    if (wechatAppId != null) {
                        WeChatMiniGameUtils.openWeChatMiniGame(context, it.appId, wechatAppId)
                    }
                }
            }
        })
    }

    /**
     * 按秒玩/下载上报后处理按钮点击
     */
    private fun handleVideoAction(item: AppInfoEntity, appInfo: AppInfo, pbs: BmDetailProgressNewButton?) {
        // 上报：点击时按秒玩/下载区分
        val prefix = "游戏库_视频列表"
        // The tracking event name is the prefix plus the mode: secondPlay 1 sends the prefix
        // followed by 秒玩, any other value the prefix followed by 下载.
        val suffix = if (appInfo.secondPlay == 1) "秒玩" else "下载"
        TrackingEvent.trackEvent(context, prefix + suffix)
        // Tracking happens before the download starts, and jumpUrl is passed along with the button
        // for DownloadHelper to use.
        DownloadHelper.startDownload(context, appInfo, pbs, item.jumpUrl)
    }

    /**
     * 绑定专题
     */
    private fun bindSubjectHolder(holder: BaseViewHolder, item: GameShortVideoSubjectEntity) {
        // 专题标题
        holder.setText(R.id.item_title, item.dataEntity.name)

        // 专题内容 RecyclerView
        val recyclerView = holder.getViewOrNull<RecyclerView>(R.id.item_recyclerview)
        // 每个专题行使用自己的 adapter
        val subjectAdapter = (recyclerView?.adapter as? GameShortSubjectAdapter) ?: GameShortSubjectAdapter()
        // Layout and divider are set only when a new adapter is attached; a recycled row that
        // already has its adapter skips them, which stops a new divider decoration being added on
        // every bind.
        recyclerView?.takeIf { it.adapter !== subjectAdapter }?.let {

            // 1. 设置布局
            RecyclerUtils.setLinearLayout(it)

            // 2. 添加装饰器
            RecyclerUtils.addDivider(it, ContextCompat.getColor(it.context, R.color.transparent), dpToPx(10))

            // 3. 设置 adapter
            it.adapter = subjectAdapter
        }

        // 设置数据
        item.appList?.let { content ->
            subjectAdapter.setList(content)
        }
        
        // 设置专题内容点击回调
        subjectAdapter.setOnItemClickListener { _, _, position ->
            val subjectContent = subjectAdapter.getItem(position)
            // 上报：游戏库_专题栏目{专题名称}进入详情
            TrackingEvent.trackEvent(context, "游戏库_专题栏目${item.dataEntity.name}进入详情")
            // The clicked app is read from the nested adapter at click time, so it matches the
            // list most recently passed to setList.
            itemClickCallback?.invoke(subjectContent)
        }

        // 整个专题区域点击进入专题详情
        holder.itemView.setThrottledClick {
            // 上报：游戏库_专题栏目{专题名称}点击更多
            TrackingEvent.trackEvent(context, "游戏库_专题栏目${item.dataEntity.name}点击更多")
            // 跳转到专题列表页
            val bundle = Bundle()
            // The subject name is passed under the key "title" for the target page.
            bundle.putString("title", item.dataEntity.name)
            // The whole row is a throttled click target that opens the subject's jumpUrl. The
            // nested list's own item clicks are handled by its adapter's listener, set above.
            PageJumpUtil.jump(context, item.dataEntity.jumpUrl, bundle)
        }
    }
}
