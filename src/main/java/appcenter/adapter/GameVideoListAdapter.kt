/*
 * Binds a paged list of game rows, each with icon, name, score, mod keywords or tags, a video
 * cover and a download button, and opens a detail page when a row is tapped. convert records each
 * app's adapter position in appIdToPosition and then calls bindItem, which fills the views and
 * wires the button through bindDownloadButton. Download callbacks later call updateProgress or
 * updateAppStatus, which use that map to find the row and call notifyItemChanged with the AppInfo
 * as payload. onBindViewHolder catches that payload and refreshes only the download button, so a
 * progress tick does not rebind the whole row.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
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

import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.sandbox.SandboxFacade
import app.holder.ObjectBox
import app.listener.ButtonClickListener

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.ConcurrentHashMap

/**
 * 游戏视频列表 Adapter；下载进度通过 payload 局部刷新。
 */
class GameVideoListAdapter(list: MutableList<AppInfoEntity>?) :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_game_video_list, list), LoadMoreModule {


    /**
     * Maps an app id to its adapter position, which includes header rows: with one header, the
     * item at data index 3 is stored as 4. Entries are only added or overwritten here, so a stored
     * position is checked against the current data before it is used.
     */
    @JvmField
    val appIdToPosition: ConcurrentHashMap<Long, Int> = ConcurrentHashMap()


    /**
     * Records the row's position before binding, so the update methods can later find this app's
     * row by id.
     */
    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        val pos = data.indexOf(item)
        if (pos < data.size) {
            val entity = data[pos]
            if (entity.app != null) {
                // An app with no id is stored under key 0.
                appIdToPosition[(entity.app?.id ?: 0).toLong()] = headerLayoutCount + pos
            }
        }
        bindItem(holder, item)
    }

    /**
     * 下载进度局部刷新：只更新下载按钮。
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which BaseQuickAdapter sends on to convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is read; updateProgress and updateAppStatus each send a single
        // AppInfo.
        val model = payloads[0]
        if (model is AppInfo) {
            val btn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
            btn?.updateProgress(model.progress)
            btn?.updateStatus(model)
        } else {
            // Any payload that is not an AppInfo falls back to the normal bind path.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Shows the ranking strip only when the entity has a tagAppTop; a null entity leaves the strip
     * as it was.
     */
    private fun bindTagTop(holder: BaseViewHolder, entity: AppInfoEntity?) {
        if (entity != null) {
            if (ObjectUtils.isNotEmpty(entity.tagAppTop)) {
                holder.setGone(R.id.ll_item_app_tag_top, false)
                val categoryView = holder.getViewOrNull<TextView>(R.id.tv_item_app_tag_top_category)
                // 按分类显示角标
                when (entity.app?.categoryId) {
                    // Category 1 shows "BT", 2 and 8 show "单", 3 shows "网", and any other value,
                    // including a null app, hides the badge.
                    1 -> {
                        categoryView?.visibility = View.VISIBLE
                        categoryView?.text = "BT"
                    }
                    2, 8 -> {
                        categoryView?.visibility = View.VISIBLE
                        categoryView?.text = "单"
                    }
                    3 -> {
                        categoryView?.visibility = View.VISIBLE
                        categoryView?.text = "网"
                    }
                    else -> categoryView?.visibility = View.GONE
                }
                // Name and rank are joined directly, so tag "X" with order 3 shows "XNo.3".
                holder.setText(
                    R.id.tv_item_app_tag_top_name,
                    entity.tagAppTop?.tagName + "No." + entity.tagAppTop?.order
                )
            } else {
                holder.setGone(R.id.ll_item_app_tag_top, true)
            }
        }
    }

    /**
     * Fills every visible part of a row. Each optional view is shown or hidden on every pass,
     * because rows are recycled and would otherwise keep the last item's state.
     */
    private fun bindItem(holder: BaseViewHolder, d: AppInfoEntity) {
        val iconView = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        // 角标图片
        iconView?.setTagImage(d.appCornerMarks)

        // 应用名称、图标
        if (d.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            iconView?.setIconImage(d.app?.icon)
        } else {
            // Clearing name and icon stops a recycled row from showing the previous app.
            holder.setText(R.id.tv_item_app_name, "")
            iconView?.setIconImage("")
        }

        // 评分、模组特征关键词、游戏标签
        var num = 0
        val averageScore = d.targetStatistics?.averageScore
        if (averageScore != null && averageScore.isNotEmpty()) {
            holder.setVisible(R.id.tv_item_score, true)
            holder.setVisible(R.id.tv_item_start, true)
            holder.setText(R.id.tv_item_score, d.targetStatistics?.averageScore)
            num++
        } else {
            holder.setGone(R.id.tv_item_score, true)
            holder.setGone(R.id.tv_item_start, true)
        }
        // 增加模组关键词名称
        val modFeatureKeywords = d.modFeatureKeywords
        if (modFeatureKeywords != null && modFeatureKeywords.isNotEmpty()) {
            holder.setVisible(R.id.tv_item_modify, true)
            holder.setVisible(R.id.tv_item_characteristic, true)
            holder.setText(
                R.id.tv_item_characteristic,
                modFeatureKeywords.joinToString(" / ") { it.name ?: "" })
            num++
        } else {
            holder.setGone(R.id.tv_item_modify, true)
            holder.setGone(R.id.tv_item_characteristic, true)
        }
        // 增加标签
        val tags = d.tags
        // With both score and keywords shown (num = 2), the tags view is hidden.
        if (tags != null && tags.isNotEmpty() && num < 2) {
            holder.setVisible(R.id.tv_item_app_tags, true)
            holder.setText(R.id.tv_item_app_tags, tags.joinToString(" · ") { it.name ?: "" })
        } else {
            holder.setGone(R.id.tv_item_app_tags, true)
        }

        // 游戏视频封面、视频
        if (d.appVideo != null) {
            // The cover is set only when the video has a non-empty url. Its source is the banner
            // image first, then the thumbnail, then the video url itself.
            if (d.appVideo?.url != null && (d.appVideo?.url?.isNotEmpty() == true)) {
                val container = holder.getView(R.id.prepare_view) as PrepareView
                val imageView = container.findViewById<ImageView>(R.id.thumb)
                if (!TextUtils.isEmpty(d.appVideo?.bannerImageUrl)) {
                    // -1 is passed as the placeholder here, while the other two branches use the
                    // light grey colour resource.
                    ImageLoader.displayImageCropped(
                        context,
                        d.appVideo?.bannerImageUrl ?: "",
                        imageView, -1
                    )
                } else if (!TextUtils.isEmpty(d.appVideo?.thumbnail)) {
                    ImageLoader.displayImageWithRadius(
                        context,
                        d.appVideo?.thumbnail ?: "",
                        imageView, R.color.color_f4f4f4
                    )
                } else {
                    ImageLoader.displayImageWithRadius(
                        context,
                        d.appVideo?.url ?: "",
                        imageView, R.color.color_f4f4f4
                    )
                }
                // With a video, the player container replaces the static thumbnail.
                holder.setGone(R.id.iv_app_thumbnail, true)
                holder.setVisible(R.id.player_container, true)
            }
        } else {
            // Without a video, the thumbnail is loaded with an empty url and shown in place of the
            // player.
            val iv = holder.getViewOrNull<ImageView>(R.id.iv_app_thumbnail)
            ImageLoader.displayImageCropped(context, "", iv, -1)

            holder.setVisible(R.id.iv_app_thumbnail, true)
            holder.setGone(R.id.player_container, true)
        }

        // 下载按钮
        val downBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
        bindDownloadButton(
            holder,
            downBtn,
            d,
            holder.getViewOrNull<LinearLayout>(R.id.download_layout)
        )

        // 点击事件
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                openDetail(d)
            }
        })
    }

    /**
     * Shows the download area only when the entity has both an app and an Android package.
     * Otherwise the layout is made INVISIBLE, not GONE, so it keeps its space.
     */
    private fun bindDownloadButton(
        holder: BaseViewHolder,
        downBtn: BmDetailProgressNewButton?,
        d: AppInfoEntity,
        downloadLayout: LinearLayout?
    ) {
        if (d.app != null && d.androidPackage != null) {
            downloadLayout?.visibility = View.VISIBLE
            val script = d.lewanAppScript
            if (script != null) {
                val appInfo = convertEntity(d)
                // A script game whose converted status is 2 shows that state and returns early. It
                // skips building the normal DownloadInfo and sets a listener that launches the app.
                if (appInfo.appstatus == 2) {
                    downBtn?.updateProgress(appInfo.progress)
                    downBtn?.updateStatus(appInfo)
                    downBtn?.setOnButtonListener(object : ButtonClickListener() {
                        override fun onViewClick(v: View?) {
                            AppInstallChecker.launchApp(context, appInfo.apppackagename)
                        }
                    })
                    return
                }
            }
            // Builds the DownloadInfo that DownloadHelper turns into the AppInfo driving the
            // button; the package itself goes in listInfo.
            val info = DownloadInfo()
            info.listInfo = d.androidPackage
            info.appName = d.app?.name
            info.masterName = d.app?.masterName
            info.nameSuffix = d.app?.nameSuffix
            info.icon = d.app?.icon

            // Corner mark urls are joined with commas, and a null url becomes an empty entry.
            info.gameCornerMarkers = d.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
            //启动模式
            var startMode = 0
            // The app's own start mode is used only when one of the two config flags is on;
            // otherwise it stays 0.
            if (AppConfig.startModeEnabled || AppConfig.gameListSourceEnabled) {
                d.app?.let {
                    startMode = it.startMode
                }
            }
            info.startMode = startMode
            //分类ID
            info.categoryId = d.app?.categoryId ?: 0
            //防沉迷分类
            info.antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: 0
            // Sign is "4" when either speedMode or startMode equals AppConfig.speedStartMode, and
            // "0" otherwise.
            info.sign =
                if (d.app?.speedMode == AppConfig.speedStartMode) "4" else if (d.app?.startMode == AppConfig.speedStartMode) "4" else "0"
            info.secondPlay = d.app?.supportSecondPlay ?: 0
            //断网启动
            info.needNetwork = d.appDetail?.outageNetworkStart ?: 0
            //需要海外框架
            info.overseasGame = d.appDetail?.needGoogleFramework ?: 0
            //对应的框架值
            info.frameworkSign = d.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = d.app?.ageRating ?: 0
            val appInfo = DownloadHelper.toAppInfo(info)

            if (AppConfig.startModeEnabled)
                appInfo.downLoadSourceFlag = "gameListPage"

            // The status shown is adjusted by whether the sandbox reports the package as running.
            PackageUtils.updateAppStatusForSpeed(
                context,
                appInfo,
                SandboxFacade.isPackageRunning(appInfo.apppackagename)
            )
            downBtn?.updateProgress(appInfo.progress)
            downBtn?.updateStatus(appInfo)

            // The click handler builds a new AppInfo from the same DownloadInfo. The status is
            // then read at click time rather than from when the row was bound.
            downBtn?.setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(v: View?) {
                    val clickAppInfo: AppInfo? = DownloadHelper.toAppInfo(info)
                    if (AppConfig.startModeEnabled)
                        clickAppInfo!!.downLoadSourceFlag = "gameListPage"
                    // 按沙盒运行状态更新游戏状态
                    PackageUtils.updateAppStatusForSpeed(
                        context,
                        clickAppInfo,
                        SandboxFacade.isPackageRunning(clickAppInfo?.apppackagename)
                    )
                    // A script game that has reached status 2 since binding is launched instead of
                    // downloaded.
                    if (script != null) {
                        val scriptAppInfo: AppInfo = convertEntity(d)
                        if (scriptAppInfo.appstatus == 2) {
                            AppInstallChecker.launchApp(context, scriptAppInfo.apppackagename)
                            return
                        }
                    }

                    // Status 2 with the package neither installed nor running in the sandbox means
                    // the app was removed. The user is told, status is reset to 0, and an
                    // ObjectBox event is posted so other listeners refresh. No download starts on
                    // this click.
                    if (clickAppInfo?.appstatus == 2) {
                        val isInstalled =
                            AppInstallChecker.isInstalled(context, clickAppInfo.apppackagename)
                        val running =
                            SandboxFacade.isPackageRunning(clickAppInfo?.apppackagename)
                        if (!isInstalled && !running) {// 已安装状态但既未安装也未在运行
                            ToastUtils.showToast(
                                context,
                                "发现您已经卸载该应用，请重新安装"
                            )
                            clickAppInfo.appstatus = 0
                            // 发送状态变更事件
                            EventBus.getDefault().post(ObjectBox(clickAppInfo))
                            return
                        }
                    }
                    // Every other status goes to DownloadHelper, which decides what the click does
                    // for that status.
                    startDownload(d, clickAppInfo!!, downBtn)
                }
            })

        } else {
            downloadLayout?.visibility = View.INVISIBLE
        }
    }

    /**
     * 把 AppInfoEntity 转换成 AppInfo 以处理脚本游戏
     */
    private fun convertEntity(d: AppInfoEntity): AppInfo {
        // Unlike bindDownloadButton, this copies the package fields one by one: url, size, package
        // name, version, signature and file md5. It also fixes sign at "3".
        val info = DownloadInfo()
        info.size = d.androidPackage?.size ?: 0
        info.downloadUrl = d.androidPackage?.downloadUrl
        info.appName = d.app?.name
        info.masterName = d.app?.masterName
        info.nameSuffix = d.app?.nameSuffix
        info.icon = d.app?.icon

        info.gameCornerMarkers = d.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
        // A missing app id becomes 0.
        info.appId = (d.app?.id ?: 0).toLong()
        info.packageName = d.androidPackage?.packageName
        info.versionCode = d.androidPackage?.versionCode ?: 0
        info.md5 = d.androidPackage?.signature
        info.sign = "3"
        info.versionStr = d.androidPackage?.version
        info.fileMd5 = d.androidPackage?.downloadUrlMd5
        //分类ID
        info.categoryId = d.app?.categoryId ?: 0
        //防沉迷分类
        info.antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: 0
        info.secondPlay = d.app?.supportSecondPlay ?: 0
        //断网启动
        info.needNetwork = d.appDetail?.outageNetworkStart ?: 0
        //需要海外框架
        info.overseasGame = d.appDetail?.needGoogleFramework ?: 0
        //对应的框架值
        info.frameworkSign = d.appDetail?.frameworkSign ?: 0
        info.gameAgeAppropriate = d.app?.ageRating ?: 0
        // The status is adjusted with the sandbox running state before it is returned. The
        // early-return check on status 2 in bindDownloadButton relies on that.
        val appInfo = DownloadHelper.toAppInfo(info)
        // 按沙盒运行状态更新游戏状态
        PackageUtils.updateAppStatusForSpeed(
            context, appInfo,
            SandboxFacade.isPackageRunning(d.androidPackage?.packageName)
        )
        return appInfo!!
    }

    /**
     * With no jumpUrl, BmAppDetailActivity is started directly. Otherwise PageJumpUtil routes the
     * jumpUrl, and the same two extras are passed in a Bundle.
     */
    private fun openDetail(d: AppInfoEntity) {
        val jumpUrl = d.app?.jumpUrl
        if (TextUtils.isEmpty(jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra(AppConfig.appDetailBehaviorKey, "app_detail")
            // The app id is passed as a string.
            intent.putExtra("appId", d.app?.id.toString())
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", d.app?.id.toString())
            bundle.putString(AppConfig.appDetailBehaviorKey, "app_detail")
            PageJumpUtil.jump(context, d.app?.jumpUrl, bundle)
        }

    }


    /**
     * Each child of the container is cast to TextView and takes the keyword at the same index.
     * Children past the list, or with an empty word, are hidden.
     */
    private fun bindKeywords(
        container: LinearLayout?,
        list: List<AppKeywordsEntity>?,
        tagAppTop: TagAppTop?
    ) {
        val size = list?.size ?: 0
        if (container == null) return
        for (i in 0 until container.childCount) {
            val keywordView = container.getChildAt(i) as TextView
            if (i < size) {
                keywordView.visibility = View.VISIBLE
                val word = list?.get(i)?.word
                if (!TextUtils.isEmpty(word)) {
                    keywordView.text = word
                } else {
                    keywordView.visibility = View.GONE
                }
            } else {
                keywordView.visibility = View.GONE
            }
            // When a ranking tag is present, only the first two keywords can stay visible. For
            // example, with four children, three words and a tag, children 0 and 1 show and 2 and
            // 3 are hidden.
            if (ObjectUtils.isNotEmpty(tagAppTop)) {
                if (i > 1) {
                    keywordView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 局部刷新对应条目的下载进度。
     */
    fun updateProgress(info: AppInfo?) {
        // Sends a progress refresh only for an app the lookup knows in appIdToPosition.
        if (info == null) return
        if (AppInfoButtonLookup.lookup(info, appIdToPosition) != null) {
            // A missing position, or one whose row no longer holds this app, sends no refresh.
            val index = AppInfoButtonLookup.findPosition(info, appIdToPosition) ?: return
            // Subtracting headerLayoutCount turns the stored adapter position back into a data
            // index. The app id check stops a shifted or reused row from getting another app's
            // progress.
            if (index - headerLayoutCount in data.indices &&
                data[index - headerLayoutCount].app?.id?.toLong() == info.appid
            ) {
                // Passing info as payload sends the update to the partial branch of
                // onBindViewHolder.
                notifyItemChanged(index, info)
            }
            return
        }
    }

    /**
     * 按状态局部刷新或全量刷新。
     */
    fun updateAppStatus(info: AppInfo?) {
        // Decides between a full refresh and a single-row refresh for a status change.
        if (info == null) return
        if (AppInfoButtonLookup.lookup(info, appIdToPosition) != null) {
            val index = AppInfoButtonLookup.findPosition(info, appIdToPosition)
            if (index == null) return
            // State -1 or app status 2 refreshes the whole list. Any other status refreshes only
            // the matching row, after the same range and id checks as updateProgress.
            if (info.state == -1 || info.appstatus == 2) {
                this.notifyDataSetChanged()
            } else {
                if (index - headerLayoutCount in data.indices) {
                    val app = data[index - headerLayoutCount].app
                    if (app != null) {
                        val appid = app.id
                        if (info.appid == appid.toLong()) {
                            this.notifyItemChanged(index, info)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the entity's own jumpUrl, not the app's, along with the button so DownloadHelper can
     * drive it.
     */
    private fun startDownload(d: AppInfoEntity, info: AppInfo, downBtn: BmDetailProgressNewButton?) {
        DownloadHelper.startDownload(
            context,
            info,
            downBtn, d.jumpUrl
        )
    }
}
