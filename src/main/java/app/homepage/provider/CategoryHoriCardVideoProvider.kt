/*
 * Binds a home-feed section that shows a title row and a set of horizontal app cards, each with a
 * video preview or thumbnail, a name, an introduction and an action button. The full convert binds
 * the title, shows one card per data entry up to the number of card views in the layout, records
 * each app id's adapter position in the shared map, and binds each card. bindDownloadButton
 * registers each download button in buttonMap under its app id, and updateButtonProgress finds
 * buttons there when payload refreshes arrive. A button therefore receives progress only after a
 * full bind has registered it. Taps on the video preview do nothing unless the owner has set
 * playClickListener.
 */
package app.homepage.provider

import accounttransaction.viewmodel.BundleBuilder
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.AppConfig
import app.download.DownloadHelper
import app.download.PackageUtils
import accounttransaction.treasure.TextFormatter
import app.sandbox.SandboxFacade
import app.util.ClickTracker
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.TrackingEvent
import app.util.setThrottledClick
import appcenter.adapter.AppInfoButtonLookup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import java.util.concurrent.ConcurrentHashMap
import app.listener.ButtonClickListener

/**
 * 首页 - 分类-横版卡片视频(带下载)
 */
class CategoryHoriCardVideoProvider(
    private val mDownloadPositionMap: ConcurrentHashMap<Long, Int>
) : BaseItemProvider<HomeMultipleTypeModel?>() {

    /**
     * 按钮引用映射（下载进度回流）
     */
    private val buttonMap = ConcurrentHashMap<Long?, BmDetailProgressNewButton?>()

    /**
     * Fixed view type that the multi-type adapter uses to route models to this provider.
     */
    override val itemViewType: Int = 366

    override val layoutId: Int = R.layout.bm_item_category_hori_card_video

    /**
     * The number of visible cards is the smaller of the layout's card count and the data count.
     * For example, with 3 card views and 2 apps, cards 0 and 1 are shown and bound and card 2 is
     * set to GONE.
     */
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel?) {
        // Title
        val llTitleContainer = helper.getViewOrNull<LinearLayout>(R.id.ll_home_template_title_container)
        val tvTitle = helper.getViewOrNull<TextView>(R.id.tv_home_template_title)
        // With a null model the title views are left exactly as an earlier bind set them.
        if (model != null) {
            bindTitle(llTitleContainer, tvTitle, model)
        }

        // Data
        if (model?.homeAppInfoDatas != null && model.homeAppInfoDatas!!.size > 0) {
            // 有数据刷新UI
            helper.setVisible(R.id.parentLayout, true)
            val parentLayout = helper.getViewOrNull<LinearLayoutCompat>(R.id.parentLayout)
            val dataCount = if (model.homeAppInfoDatas != null) model.homeAppInfoDatas!!.size else 0
            val childCount = parentLayout?.getChildCount() ?: 0

            // Runs from 0 to childCount - 1, and runs zero times when parentLayout is missing.
            // Children that are not ConstraintLayout are skipped without being hidden or bound.
            for (i in 0..<childCount) {
                val child = parentLayout?.getChildAt(i)
                val item = child as? ConstraintLayout
                if (item != null) {
                    if (i < dataCount) {
                        item.setVisibility(View.VISIBLE)
                        val data = model.homeAppInfoDatas?.get(i)
                        if (data?.app != null) {
                            // The map is shared with whoever constructed this provider. Binding
                            // another card with the same app id overwrites the stored position
                            // with the latest one.
                            mDownloadPositionMap.put(
                                data.app!!.id.toLong(),
                                helper.getBindingAdapterPosition())
                        }
                        if (model.homeAppInfoDatas != null) {
                            val appInfoEntity = model.homeAppInfoDatas!![i]
                            if (appInfoEntity != null) {
                                bindAppItem(item, appInfoEntity, model.statisticsType, i)
                            }
                        }
                    } else {
                        item.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            // An empty or null app list hides the card area, but the title row above was still
            // bound.
            helper.setGone(R.id.parentLayout, true)
        }
    }

    private fun bindTitle(
        itemTitle: LinearLayout?,
        title: TextView?,
        data: HomeMultipleTypeModel
    ) {
        // Only the first title entry is used. If its leftTitle is blank, the text is cleared while
        // the row stays visible and clickable.
        if (data.title != null && data.title!!.data != null && data.title!!
                .data!!.size > 0
        ) {
            itemTitle?.setVisibility(View.VISIBLE)
            val titleStr = if (data.title != null && data.title!!.data != null
                && data.title!!.data!![0] != null
            ) data.title!!.data!![0]!!.leftTitle else null
            if (!TextUtils.isEmpty(titleStr)) {
                title?.setText(titleStr)
            } else {
                title?.setText("")
            }
            // The handler captures titleStr from this bind, so it reports the title the row was
            // bound with.
            itemTitle?.setOnClickListener(View.OnClickListener { v: View? ->
                onMoreClick(
                    data,
                    titleStr,
                    this,
                    v!!
                )
            })
        } else {
            itemTitle?.setVisibility(View.GONE)
        }
    }

    /**
     * forEach stops at the first payload that throws, so payloads earlier in the list are already
     * applied. This path never rebinds text, images or visibility.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: HomeMultipleTypeModel?,
        payloads: List<Any>
    ) {
        try {
            // Every payload is applied in order; a non-AppInfo payload or a null throws and is
            // swallowed, so a partial refresh that carries anything else leaves the item unchanged
            // instead of crashing the list.
            payloads.forEach { updateButtonProgress(it as AppInfo) }
        } catch (_: ClassCastException) {
        } catch (_: NullPointerException) {
        }
    }

    /**
     * All views are looked up inside this one card, so the same layout ids repeat in every card.
     * Which preview is shown depends on three cases of appVideo.
     */
    private fun bindAppItem(
        parentLayout: ConstraintLayout,
        data: BmHomeAppInfoEntity,
        statisticsType: String?,
        position: Int
    ) {
        // App thumbnail
        val ivAppThumbnail = parentLayout.findViewById<AppCompatImageView>(R.id.iv_app_thumbnail)
        val playerContainer = parentLayout.findViewById<FrameLayout>(R.id.player_container)
        val prepareView = parentLayout.findViewById<PrepareView>(R.id.prepare_view)
        val prepareThumb = prepareView.findViewById<ImageView>(R.id.thumb)
        val startPlay = prepareView.findViewById<ImageView>(R.id.start_play)

        // Type Button
        val button = parentLayout.findViewById<BmDetailProgressNewButton>(R.id.tv_app_type)

        // Case 1: a video with a non-empty url. The prepare view's thumbnail uses bannerImageUrl,
        // or the video url itself when the banner is empty, and the player container replaces the
        // plain thumbnail.
        if (data.appVideo != null
            && data.appVideo?.url != null
            && !data
                .appVideo?.url!!.isEmpty()
        ) {
            // 有视频
            if (!TextUtils.isEmpty(data.appVideo?.bannerImageUrl)) {
                ImageLoader.displayImageWithRadius(
                    context, data.appVideo?.bannerImageUrl,
                    prepareThumb, R.color.color_f4f4f4
                )
            } else {
                ImageLoader.displayImageWithRadius(
                    context, data.appVideo?.url,
                    prepareThumb, R.color.color_f4f4f4
                )
            }
            ivAppThumbnail.setVisibility(View.GONE)
            playerContainer.setVisibility(View.VISIBLE)
        } else if (data.appVideo != null) {
            // 无视频地址时显示横幅图
            ImageLoader.displayImageWithError(
                context, data.appVideo?.bannerImageUrl,
                ivAppThumbnail, -1
            )
            // Case 2: appVideo exists but has no usable url, so its banner is shown in the plain
            // thumbnail and no player is offered.
            ivAppThumbnail.setVisibility(View.VISIBLE)
            playerContainer.setVisibility(View.GONE)
        } else {
            // Load thumbnail
            ImageLoader.displayImageWithRadius(
                context, "",
                ivAppThumbnail, R.color.color_f4f4f4
            )
            // Case 3: with no appVideo the plain thumbnail view is shown and the player container
            // hidden.
            ivAppThumbnail.setVisibility(View.VISIBLE)
            playerContainer.setVisibility(View.GONE)
        }

        //点击播放视频
        prepareThumb!!.setThrottledClick {
            //播放
            if (this.playClickListener != null) {
                // Passes the card's index within this section, not the adapter position, together
                // with this card's player container and prepare view. The listener can then play
                // inside the tapped card.
                this.playClickListener!!.invoke(
                    data.app?.name,
                    data.appVideo,
                    playerContainer,
                    prepareView, position
                )
            }
        }

        //点击播放视频
        startPlay!!.setThrottledClick {
            //播放
            if (this.playClickListener != null) {
                // Same call as the thumbnail tap, so both tap targets behave identically.
                this.playClickListener!!.invoke(
                    data.app?.name,
                    data.appVideo,
                    playerContainer,
                    prepareView, position
                )
            }
        }

        // App name
        val appName = parentLayout.findViewById<AppCompatTextView>(R.id.tv_app_name)
        // A null app leaves the name empty.
        appName.setText(data.app?.name)

        // App Introduction
        val appIntroduction = parentLayout
            .findViewById<AppCompatTextView>(R.id.tv_app_introduction)
        // Feature text is preferred, and the summary is used only when features are empty or
        // missing.
        if (TextUtils.isEmpty(data.appDetail?.features)) {
            appIntroduction
                .setText(TextFormatter.format(data.app?.summary))
        } else {
            appIntroduction
                .setText(TextFormatter.format(data.appDetail?.features))
        }

        // Click listener
        parentLayout.setOnClickListener(View.OnClickListener { v: View? ->
            onAppClick(
                data,
                this,
                statisticsType,
                v!!
            )
        })

        // A present QQ game entity takes priority over the download package. button!! throws if
        // the card lacks the tv_app_type view.
        if (ObjectUtils.isNotEmpty(data.appQqGame)) {
            bindQqGameButton(button, data.app, data.appQqGame)
        } else {
            bindDownloadButton(data, button!!, statisticsType)
        }
    }

    /**
     * 绑定 QQ 游戏按钮
     */
    private fun bindQqGameButton(
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        // Builds a standalone AppInfo rather than one from the download framework. appid is the QQ
        // game id, or 0 without one, and status is fixed at 4.
        val appInfo = AppInfo()
        appInfo.appid = (if (appQqGame != null) appQqGame.appId else 0).toLong()
        appInfo.appstatus = 4
        // values.remove drops the first mapping whose value is this button. A recycled button then
        // stops receiving progress for the app it showed before.
        buttonMap.values.remove(button)
        button?.setVisibility(View.VISIBLE)
        button?.updateStatus(appInfo)
        // The click only reports to ClickTracker and starts no download.
        button?.setOnButtonListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                ClickTracker.onGUIComponentClicked(
                    context,
                    view
                )
            }
        })
    }

    /**
     * 绑定下载按钮
     */
    fun bindDownloadButton(
        appInfoEntity: BmHomeAppInfoEntity,
        button: BmDetailProgressNewButton,
        statisticsType: String?
    ) {
        // With no app or no package the button is hidden so it shows no state from an earlier bind.
        buttonMap.values.remove(button)
        button.setVisibility(if (appInfoEntity.app != null && appInfoEntity.androidPackage != null) View.VISIBLE else View.INVISIBLE)
        if (appInfoEntity.app != null && appInfoEntity.androidPackage != null) {
            // Copies display and launch fields into a DownloadInfo, replacing each missing numeric
            // field with 0.
            val downloadInfo = DownloadInfo()
            downloadInfo.listInfo = appInfoEntity.androidPackage
            downloadInfo.appName = appInfoEntity.app?.name
            downloadInfo.masterName = appInfoEntity.app?.masterName
            downloadInfo.nameSuffix = appInfoEntity.app?.nameSuffix
            downloadInfo.icon = appInfoEntity.app?.icon
            // Corner-mark urls are joined with commas, so marks "a" and "b" give "a,b". A null
            // list gives null, and a null url contributes the text "null".
            val cornerMarkStr = if (appInfoEntity.appCornerMarks != null)
                appInfoEntity.appCornerMarks!!.joinToString(
                    ",") { item: AppCornerMarkEntity -> item.cornerMarkUrl.toString() }
            else null
            downloadInfo.gameCornerMarkers = cornerMarkStr
            val app = appInfoEntity.app
            downloadInfo.startMode = app?.startMode ?: 0
            downloadInfo.categoryId = app?.categoryId ?: 0
            downloadInfo.antiAddictionGameFlag = app?.antiAddictionGameFlag ?: 0
            // sign is "4" if either speedMode or startMode equals AppConfig.speedStartMode, else
            // "0". For example, a mismatched speedMode with a matching startMode still yields "4".
            val sign = (if (app != null && app.speedMode == AppConfig.speedStartMode) "4" else 
                        if (app != null && app.startMode == AppConfig.speedStartMode) "4" else "0")
            downloadInfo.sign = sign
            downloadInfo.secondPlay = app?.supportSecondPlay ?: 0
            val detail = appInfoEntity.appDetail
            downloadInfo.needNetwork = detail?.outageNetworkStart ?: 0
            downloadInfo.overseasGame = detail?.needGoogleFramework ?: 0
            downloadInfo.frameworkSign = detail?.frameworkSign ?: 0
            val appEntity = appInfoEntity.app
            downloadInfo.gameAgeAppropriate = appEntity?.ageRating ?: 0
            // The AppInfo status is adjusted with the sandbox's running state before the button
            // reads it below. Changing this order would show the unadjusted status.
            val appInfo = DownloadHelper.toAppInfo(downloadInfo)
            PackageUtils.updateAppStatusForSpeed(context, appInfo, SandboxFacade.isPackageRunning(appInfo.apppackagename))

            // 保存按钮引用，供下载进度回流时更新
            buttonMap.put(appInfo.appid, button)

            // 同步按钮 UI 状态
            button.updateProgress(appInfo.progress)
            // Progress is set before status, the same order updateButtonProgress uses.
            button.updateStatus(appInfo)

            // The click uses the AppInfo captured at this bind, not a fresh lookup.
            button.setThrottledClick {
                appInfoEntity.app?.name?.let {
                    // Logging is skipped when the app name is null, but the download still starts.
                    EventLogger.log(
                        statisticsType,
                        "_点击下载",
                        TrackingEvent,
                        context,
                        it
                    )
                }
                DownloadHelper.startDownload(context, appInfo, button)
            }
        }
    }

    /**
     * 下载进度回流：更新横版卡片按钮的进度 UI
     */
    fun updateButtonProgress(info: AppInfo?) {
        // A null payload is ignored. Any other payload is routed to a button through the same map
        // bindDownloadButton fills.
        if (info == null) return
        val button = AppInfoButtonLookup.lookup<BmDetailProgressNewButton?>(info, buttonMap)
        // No match means no bound button currently represents this app, so the update is dropped.
        if (button != null) {
            button.updateProgress(info.progress)
            button.updateStatus(info)
        }
    }

    /**
     * Arguments are app name, video entity, the card's player container and prepare view, and the
     * card index. Null leaves play taps with no effect.
     */
    var playClickListener: ((String?, AppVideoEntity?, FrameLayout, PrepareView, Int) -> Unit)? =
        null

    /**
     * These handlers receive the provider explicitly because they need its context for logging and
     * navigation.
     */
    companion object {
        // App 点击事件
        fun onAppClick(
            data: BmHomeAppInfoEntity, provider: CategoryHoriCardVideoProvider,
            statisticsType: String?, view: View
        ) {
            // The event is logged with masterName and only when it is non-null.
            if (data.app != null) {
                data.app?.masterName?.let {
                    EventLogger.log(
                        statisticsType,
                        "_进入应用详情", TrackingEvent, provider.context,
                        it
                    )
                }
            }
            val bundle = Bundle()
            // With a null app the extra becomes the text "null".
            bundle.putString("appId", data.app?.id.toString())
            PageJumpUtil.jump(
                provider.context,
                data.app?.jumpUrl,
                bundle
            )
        }

        private fun onMoreClick(
            data: HomeMultipleTypeModel, title: String?,
            provider: CategoryHoriCardVideoProvider, view: View
        ) {
            // Index 0 exists here because bindTitle attaches this handler only when the title data
            // list is non-empty.
            val jumpUrl = if (data.title != null && data.title?.data != null
                && data.title?.data!![0] != null
            )
                data.title?.data!![0]?.jumpUrl else null
            val dataId = if (data.title != null && data.title?.data != null
                && data.title?.data!![0] != null
            )
                data.title?.data!![0]?.dataId else null
            // The tracking event is skipped for a null title, but navigation still happens.
            if (title != null)
                TrackingEvent.trackEventWithValue(
                    provider.context,
                    EventNameBuilder.build(data, StringBuilder(), "_更多"),
                    title
                )

            val bundle = BundleBuilder.create("title", title)
            // A missing dataId is passed as the text "null", and orderStyle is converted the same
            // way.
            bundle.putString("manage_dataid", dataId.toString())
            bundle.putString("orderStyle", data.orderStyle.toString())
            PageJumpUtil.jump(
                provider.context,
                jumpUrl,
                bundle
            )
        }
    }
}
