/*
 * Binds a scrolling list of game entries, each with a video cover, name, size, tags, keywords, a
 * top-ranking badge and a download button, through BaseQuickAdapter with load-more support. As
 * rows are bound, convert records each app id's adapter position in appIdPositions.
 * notifyProgressChanged and onAppStatusChanged read that map through AppInfoButtonLookup and push
 * the AppInfo as a partial payload, which onBindViewHolder applies only to the download button.
 * bindDownloadButton builds an AppInfo from the entity through DownloadInfo and DownloadHelper and
 * refreshes its status against the sandbox. A tap then launches the app, reports that it was
 * uninstalled over EventBus, or starts a download.
 */
package appcenter.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.download.DownloadHelper
import app.download.PackageUtils
import app.download.AppInstallChecker
import app.holder.ObjectBox
import app.sandbox.SandboxFacade
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.config2.AppConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.widget.videocontroller.component.PrepareView
import app.listener.ButtonClickListener
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.concurrent.ConcurrentHashMap

/**
 * 视频类游戏
 */
class GameVideoAdapter(appInfo: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(
        R.layout.item_game_video, appInfo
    ),
    LoadMoreModule {

    /**
     * Maps an app id to its adapter position, meaning the data index plus the header count. It is
     * only written in convert, so an entry can point at a row that now holds another app; the
     * update methods below therefore recheck the app id at that row before notifying.
     */
    @JvmField
    val appIdPositions: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()

    /**
     * Sends the AppInfo as a payload so that only the progress button of the matching row is
     * redrawn. With one header and a stored position of 5, the data index is 4, and the payload is
     * sent only if data[4] still carries info.appid.
     */
    fun notifyProgressChanged(info: AppInfo?) {
        if (info == null || AppInfoButtonLookup.lookup(info, appIdPositions) == null) return
        // An unknown app id or a row that now shows another app gets no progress payload.
        val index = AppInfoButtonLookup.findPosition(info, appIdPositions) ?: return
        val dataIndex = index - headerLayoutCount
        if (dataIndex in data.indices && info.appid == data[dataIndex].app?.id?.toLong()) {
            notifyItemChanged(index, info)
        }
    }

    /**
     * Like notifyProgressChanged, but some status changes refresh the whole list instead of a
     * single row.
     */
    fun onAppStatusChanged(info: AppInfo?) {
        if (info == null || AppInfoButtonLookup.lookup(info, appIdPositions) == null) return
        val position = AppInfoButtonLookup.findPosition(info, appIdPositions) ?: return

        // A state of -1 or an appstatus of 2 rebinds every row, so each download button and its
        // click handler are rebuilt from fresh status, not only the row found in the map.
        if (info.state == -1 || info.appstatus == 2) {
            notifyDataSetChanged()
            return
        }

        // The position is converted back to a data index, and the row is notified only if that
        // index is in range and still holds the same app.
        val dataIndex = position - headerLayoutCount
        if (dataIndex in data.indices) {
            val entity = data[dataIndex]
            if (info.appid == entity.app?.id?.toLong()) {
                notifyItemChanged(position, info)
            }
        }
    }

    /**
     * When the first payload is an AppInfo, only the progress and status of the download button
     * change, and convert is skipped, so the video cover and text are not reloaded. An empty or
     * other payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads)
        } else if (payloads[0] is AppInfo) {
            val progressButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
            progressButton?.updateProgress((payloads[0] as AppInfo).progress)
            progressButton?.updateStatus(payloads[0] as AppInfo)
        } else {
            super.onBindViewHolder(holder, i, payloads)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // indexOf uses equals and returns the first matching entry. With data index 3 and one
        // header, the app id is stored against position 4.
        val itemPosition = data.indexOf(item)
        if (itemPosition < data.size) {
            val appDetailEntity = data[itemPosition]
            if (appDetailEntity.app != null) {
                // An entity whose app has no id is stored under key 0.
                appIdPositions[appDetailEntity.app?.id?.toLong() ?: 0] =
                    itemPosition + headerLayoutCount
            }
        }
        bindItem(holder, item)
    }

    /**
     * Every view is set on both branches because holders are recycled, and a value left unset
     * would keep showing the previous row's content.
     */
    private fun bindItem(holder: BaseViewHolder, d: AppInfoEntity) {
        val ivItemGameIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        ivItemGameIcon?.setTagImage(d.appCornerMarks)
        if (d.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            holder.setText(R.id.tv_item_app_label, d.app?.nameSuffix)
            holder.setGone(R.id.tv_item_app_label, TextUtils.isEmpty(d.app?.nameSuffix))
            ivItemGameIcon?.setIconImage(d.app?.icon)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            holder.setGone(R.id.tv_item_app_label, true)
            ivItemGameIcon?.setIconImage("")
        }
        // The size label is shown only when a package exists and its size is greater than 0; a
        // missing package counts as size 0.
        if (d.androidPackage != null && d.androidPackage?.size ?: 0 > 0) {
            holder.setGone(R.id.tv_item_app_size, false)
            holder.setText(
                R.id.tv_item_app_size,
                d.androidPackage?.sizeStr.toString()
            )
        } else {
            holder.setGone(R.id.tv_item_app_size, true)
        }
        // Only the first two tags are joined. Tags "RPG", "Action" and "Puzzle" give "RPG ·
        // Action".
        if (ObjectUtils.isNotEmpty(d.tags)) {
            val sbTags = StringBuilder()
            d.tags?.indices
                ?.forEach {
                    when (it) {
                        0 -> {
                            sbTags.append(d.tags?.get(0)?.name)
                        }
                        1 -> {
                            sbTags.append(" · ")
                            sbTags.append(d.tags?.get(1)?.name)
                        }
                    }
                }

            holder.setVisible(R.id.tv_item_app_tags, true)
            holder.setText(R.id.tv_item_app_tags, sbTags.toString())
        } else {
            holder.setGone(R.id.tv_item_app_tags, true)
        }

        // The top badge is bound only inside this branch, so an entry with a tagAppTop but no
        // keywords shows no badge.
        if (ObjectUtils.isNotEmpty(d.appKeywords)) {
            holder.setGone(R.id.ll_item_app_keywords, false)
            bindKeywords(
                holder.getViewOrNull(R.id.ll_item_app_keywords), d.appKeywords, d.tagAppTop
            )
            // 置顶标签
            bindTagTop(holder, d)
        } else {
            holder.setGone(R.id.ll_item_app_keywords, true)
            holder.setGone(R.id.ll_item_app_tag_top, true)
        }

        //为PrepareView设置视频缩略图
        if (d.appVideo != null) {
            // The thumbnail is preferred; without one, the video URL itself is given to
            // ImageLoader. Both calls use the same color as a placeholder.
            val playerView = holder.getView<PrepareView>(R.id.prepare_view)
            val thumb = playerView.findViewById<ImageView>(R.id.thumb)//播放器的封面控件
            if (!TextUtils.isEmpty(d.appVideo?.thumbnail)) {
                ImageLoader.loadImage(
                    context,
                    d.appVideo?.thumbnail,
                    thumb,
                    R.color.color_f4f4f4
                )
            } else {
                ImageLoader.loadImage(context, d.appVideo?.url, thumb, R.color.color_f4f4f4)
            }
        } else {
            // With no video, the cover is reset to the placeholder color so a recycled row does
            // not keep the previous game's image.
            holder.getViewOrNull<PrepareView>(R.id.prepare_view)
                ?.findViewById<ImageView>(R.id.thumb)
                ?.setImageResource(R.color.color_f4f4f4)
        }
        bindDownloadButton(
            holder,
            holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down),
            d,
            holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        )

        // A tap anywhere on the row opens the detail page; the download button has its own
        // listener.
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onClick(view: View?) {
                openAppDetail(d)
            }
        })
    }

    /**
     * 绑定下载按钮
     */
    private fun bindDownloadButton(
        holder: BaseViewHolder,
        downBtn: BmDetailProgressNewButton?,
        entity: AppInfoEntity, downloadLayout: LinearLayout?
    ) {
        // INVISIBLE rather than GONE hides the button when the app or package is missing while
        // keeping its space in the layout.
        when {
            (entity.app == null || entity.androidPackage == null) -> {
                downloadLayout?.visibility = View.INVISIBLE
            }
            else -> {
                downloadLayout?.visibility = View.VISIBLE
                val lewanAppScript = entity.lewanAppScript
                // For script apps whose built AppInfo reports appstatus 2, the button shows that
                // status, a click launches the app, and this method returns early.
                if (lewanAppScript != null) {
                    val info = toAppInfo(entity)
                    if (info.appstatus == 2) {
                        downBtn?.updateProgress(info.progress)
                        downBtn?.updateStatus(info)
                        downBtn?.setOnButtonListener(object : ButtonClickListener() {
                            override fun onClick(view: View?) {
                                AppInstallChecker.launchApp(context, info.apppackagename)
                            }
                        })
                        return
                    }
                }
                // Collects download fields from the entity. Missing numeric values default to 0.
                val info = DownloadInfo()
                info.listInfo = entity.androidPackage
                info.appName = entity.app?.name
                info.masterName = entity.app?.masterName
                info.nameSuffix = entity.app?.nameSuffix
                info.icon = entity.app?.icon
                info.gameCornerMarkers = entity.appCornerMarks?.let {
                    it.joinToString(
                        ","
                        , transform = { mark -> mark.cornerMarkUrl.orEmpty() }
                    )
                }
                // The entity's start mode is used only when one of the two config flags is on and
                // the app exists; otherwise it is 0.
                info.startMode =
                    if ((AppConfig.startModeEnabled || AppConfig.gameListSourceEnabled) && entity.app != null) {
                        entity.app!!.startMode
                    } else {
                        0
                    }
                info.categoryId = entity.app?.categoryId ?: 0
                info.antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
                // The sign is "4" when either the speed mode or the start mode equals
                // AppConfig.speedStartMode, and "0" otherwise; toAppInfo always uses "3" instead.
                info.sign = when {
                    entity.app?.speedMode == AppConfig.speedStartMode -> "4"
                    entity.app?.startMode == AppConfig.speedStartMode -> "4"
                    else -> "0"
                }
                info.secondPlay = entity.app?.supportSecondPlay ?: 0

                info.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
                info.overseasGame = entity.appDetail?.needGoogleFramework ?: 0
                info.frameworkSign = entity.appDetail?.frameworkSign ?: 0

                info.gameAgeAppropriate = entity.app?.ageRating ?: 0
                // Declared var because the click handler reassigns it, so a tap acts on status
                // that is current at that moment rather than at bind time.
                var apkInfo = DownloadHelper.toAppInfo(info)
                if (AppConfig.startModeEnabled) {
                    apkInfo.downLoadSourceFlag = "gameListPage"
                }
                // Adjusts the status using whether the sandbox reports the package as running,
                // before the button is drawn from it.
                PackageUtils.updateAppStatusForSpeed(
                    context,
                    apkInfo,
                    SandboxFacade.instance.isPackageRunning(apkInfo.apppackagename)
                )
                downBtn?.updateProgress(apkInfo.progress)
                downBtn?.updateStatus(apkInfo)

                downBtn?.setOnButtonListener(object : ButtonClickListener() {
                    override fun onClick(view: View?) {
                        // Rebuilds the AppInfo from the same DownloadInfo, because install or
                        // running state may have changed since the row was bound.
                        apkInfo = DownloadHelper.toAppInfo(info)
                        if (AppConfig.startModeEnabled) {
                            apkInfo.downLoadSourceFlag = "gameListPage"
                        }
                        PackageUtils.updateAppStatusForSpeed(
                            context,
                            apkInfo,
                            SandboxFacade.instance.isPackageRunning(apkInfo.apppackagename)
                        )
                        // Script apps are checked again at tap time; if their status has become 2
                        // in the meantime, the app is launched instead of downloaded.
                        if (lewanAppScript != null) {
                            val info = toAppInfo(entity)
                            if (info.appstatus == 2) {
                                AppInstallChecker.launchApp(context, info.apppackagename)
                                return
                            }
                        }
                        // A status of 2 while the package is neither installed nor running in the
                        // sandbox means the app was removed. The user is asked to reinstall, the
                        // status is reset to 0 and posted on EventBus inside an ObjectBox, and no
                        // download starts.
                        if (apkInfo.appstatus == 2) {
                            val installed =
                                AppInstallChecker.isInstalled(context, apkInfo.apppackagename)
                            val launched =
                                SandboxFacade.instance.isPackageRunning(apkInfo.apppackagename)
                            if (!installed && !launched) {
                                ToastUtils.showToast(
                                    context,
                                    "发现您已经卸载该应用，请重新安装"
                                )
                                apkInfo.appstatus = 0
                                EventBus.getDefault().post(ObjectBox(apkInfo))
                                return
                            }
                        }
                        startDownload(entity, apkInfo, downBtn)
                    }
                })
            }
        }
    }


    /**
     * Passes the button so the download helper can drive it, along with the entity's jumpUrl.
     */
    private fun startDownload(
        entity: AppInfoEntity,
        gameDetailInfo: AppInfo,
        btn: BmDetailProgressNewButton?
    ) {
        DownloadHelper.startDownload(
            context, gameDetailInfo, btn,
            entity.jumpUrl)
    }

    /**
     * 构建下载用的应用信息
     */
    private fun toAppInfo(entity: AppInfoEntity): AppInfo {
        // Unlike the DownloadInfo built in bindDownloadButton, this sets the size, URL, package
        // name, version and checksums directly, uses sign "3" and leaves the start mode unset. Its
        // status is then refreshed against whether the sandbox reports the entity's package name
        // as running.
        var appInfo = DownloadInfo()
        appInfo.size = entity.androidPackage?.size ?: 0
        appInfo.downloadUrl = entity.androidPackage?.downloadUrl
        appInfo.appName = entity.app?.name
        appInfo.masterName = entity.app?.masterName
        appInfo.nameSuffix = entity.app?.nameSuffix
        appInfo.icon = entity.app?.icon
        appInfo.gameCornerMarkers = entity.appCornerMarks?.let {
            it.joinToString(
                ","
                , transform = { mark -> mark.cornerMarkUrl.orEmpty() }
            )
        }

        appInfo.appId = entity.app?.id?.toLong() ?: 0
        appInfo.packageName = entity.androidPackage?.packageName
        appInfo.versionCode = entity.androidPackage?.versionCode ?: 0
        appInfo.md5 = entity.androidPackage?.signature
        appInfo.sign = "3"
        appInfo.versionStr = entity.androidPackage?.version
        appInfo.fileMd5 = entity.androidPackage?.downloadUrlMd5
        appInfo.categoryId = entity.app?.categoryId ?: 0
        appInfo.antiAddictionGameFlag = entity.app?.antiAddictionGameFlag ?: 0
        appInfo.secondPlay = entity.app?.supportSecondPlay ?: 0

        appInfo.needNetwork = entity.appDetail?.outageNetworkStart ?: 0
        appInfo.overseasGame = entity.appDetail?.needGoogleFramework ?: 0
        appInfo.frameworkSign = entity.appDetail?.frameworkSign ?: 0

        appInfo.gameAgeAppropriate = entity.app?.ageRating ?: 0
        val apkInfo = DownloadHelper.toAppInfo(appInfo)
        PackageUtils.updateAppStatusForSpeed(
            context,
            apkInfo,
            SandboxFacade.instance.isPackageRunning(entity.androidPackage?.packageName)
        )
        return apkInfo
    }


    /**
     * app详情
     */
    private fun openAppDetail(entity: AppInfoEntity) {
        // An empty jump URL opens the built-in detail activity; otherwise PageJumpUtil handles the
        // URL. In both cases the id is passed as a string under "appId", and a null id becomes the
        // text "null".
        if (TextUtils.isEmpty(entity.app?.jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", entity.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", entity.app?.id.toString())
            PageJumpUtil
                .jump(context, entity.app?.jumpUrl, bundle)
        }
    }

    /**
     * Reuses the fixed set of children in the layout and casts each one to TextView. A child is
     * shown only if a keyword exists at its index and its word is not empty.
     */
    private fun bindKeywords(
        item: LinearLayout?, keywords: List<AppKeywordsEntity>?,
        top: TagAppTop?
    ) {
        // Null keywords count as zero, so every child is hidden.
        val keywordCount = keywords?.size ?: 0
        item?.let {
            val count = item.childCount
            for (index in 0 until count) {
                val text = item.getChildAt(index) as TextView
                if (index < keywordCount) {
                    text.visibility = View.VISIBLE
                    val word = keywords?.get(index)?.word
                    if (!TextUtils.isEmpty(word)) {
                        text.text = word
                    } else {
                        text.visibility = View.GONE
                    }
                } else {
                    text.visibility = View.GONE
                }
                // 做置顶判断
                if (ObjectUtils.isNotEmpty(top) && index > 1) {
                    text.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows the badge when tagAppTop is present and marks the category beside it. Category 1 shows
     * "BT", 2 and 8 show "单", 3 shows "网", and any other category hides the label.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTagTop(holder: BaseViewHolder, entity: AppInfoEntity?) {
        entity?.let {
            if (ObjectUtils.isNotEmpty(entity.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val categoryTv = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                when (entity.app?.categoryId) {
                    1 -> {
                        categoryTv?.visibility = View.VISIBLE
                        categoryTv?.text = "BT"
                    }
                    2, 8 -> {
                        categoryTv?.visibility = View.VISIBLE
                        categoryTv?.text = "单"
                    }
                    3 -> {
                        categoryTv?.visibility = View.VISIBLE
                        categoryTv?.text = "网"
                    }
                    else -> {
                        categoryTv?.visibility = View.GONE
                    }
                }
                // The name and the order are concatenated with no space. A tag named "Hot" with
                // order 3 gives "HotNo.3", and a null name gives the text "null".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    entity.tagAppTop?.tagName + "No." + entity.tagAppTop?.order
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

}
