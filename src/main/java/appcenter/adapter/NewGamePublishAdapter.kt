/*
 * Shows a list of new game releases made of section headings and app rows, each row with a
 * download button that can be switched off. convert binds each row and records its app id and
 * adapter position in appIdPositions. updateItemProgress and updateItemState look that position up
 * and call notifyItemChanged with the AppInfo as payload, which reaches the payload overload of
 * convert and refreshes only the button. setDownloadButton builds the button's AppInfo from the
 * row's entity and, on click, either starts a download or resets a stale installed status.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.decoration.DecorationHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewGamePublishData
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

class NewGamePublishAdapter : BaseMultiItemQuickAdapter<NewGamePublishData, BaseViewHolder>(null), LoadMoreModule {

    // 应用 id 到列表位置的映射，用于局部刷新下载状态
    private val appIdPositions = ConcurrentHashMap<Long, Int>()
    /**
     * When false, rows hide the download button, the payload overload of convert does nothing and
     * both update methods return early.
     */
    private var downloadEnabled = true

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEAD = 1
    }

    init {
        addItemType(TYPE_ITEM, R.layout.item_new_game_publish)
        addItemType(TYPE_HEAD, R.layout.item_new_game_publish_head)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        DecorationHelper.attach(recyclerView, this, 1)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        DecorationHelper.bind(holder, this, 1)
    }

    public override fun convert(holder: BaseViewHolder, item: NewGamePublishData) {
        when (item.itemType) {
            TYPE_ITEM -> {
                // indexOf goes by equality, so equal items share the first match's index. Example:
                // with one header view and the item at data index 3, the map stores position 4 for
                // its app id.
                val index = data.indexOf(item)
                if (index < data.size) {
                    data[index]?.appInfoEntity?.app?.id?.let { appId ->
                        appIdPositions[appId.toLong()] = index + headerLayoutCount
                    }
                }
                bindAppInfo(holder, item.appInfoEntity)
            }
            TYPE_HEAD -> {
                holder.setText(R.id.title, item.title)
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: NewGamePublishData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (!downloadEnabled) return
        // Only an AppInfo payload, as sent by the two update methods, is handled; it refreshes
        // progress and state on the existing button without rebinding icon, name or click
        // listener.
        if (payloads[0] is AppInfo) {
            val mAppInfo = payloads[0] as AppInfo
            val mBmDetailProgressBarButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
            mBmDetailProgressBarButton?.setProgress(mAppInfo.progress)
            mBmDetailProgressBarButton?.setAppInfo(mAppInfo)
        }
    }

    private fun openGameDetail(d: AppInfoEntity?) {
        d?.app?.name?.let { TrackingEvent.trackEventWithValue(context, "单机新品页_进游戏详情", it) }
        // An empty or null jumpUrl opens the detail activity directly; otherwise the page jump
        // helper routes the link, and both paths pass the app id as the "appId" extra.
        val jumpUrl = d?.app?.jumpUrl
        if (TextUtils.isEmpty(jumpUrl)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            intent.putExtra("appId", d?.app?.id.toString())
            context.startActivity(intent)
        } else {
            val mBundle = Bundle()
            mBundle.putString("appId", d?.app?.id.toString())
            PageJumpUtil.jump(context, d?.app?.jumpUrl, mBundle)
        }
    }

    fun bindAppInfo(holder: BaseViewHolder, d: AppInfoEntity?) {
        val mIvIcon = holder.getViewOrNull<BmRoundCardImageView>(R.id.iv_item_app_icon)
        mIvIcon?.setTagImage(d?.appCornerMarks)

        if ((d?.updateText?.length ?: 0) > 0) {
            holder.setVisible(R.id.update_image, true)
        } else {
            holder.setGone(R.id.update_image, true)
        }
        if (d?.app != null) {
            holder.setText(R.id.tv_item_app_name, d.app?.masterName)
            mIvIcon?.setIconImage(d.app?.icon)
        } else {
            holder.setText(R.id.tv_item_app_name, "")
            mIvIcon?.setIconImage("")
        }
        if (downloadEnabled) {
            holder.setVisible(R.id.bt_item_app_download, true)
            val mBmDetailProgressBarButton = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.bt_item_app_download)
            setDownloadButton(holder, mBmDetailProgressBarButton, d)
        } else {
            holder.setGone(R.id.bt_item_app_download, true)
        }
        holder.itemView.setOnClickListener(object : ButtonClickListener() {
            override fun onClick(v: View?) {
                openGameDetail(d)
            }
        })
    }

    private fun setDownloadButton(holder: BaseViewHolder, button: BmDetailProgressNewButton?, d: AppInfoEntity?) {
        // A download target needs both the app and its androidPackage; otherwise the button goes
        // INVISIBLE, which keeps its space in the row, unlike GONE.
        if (d?.app != null && d.androidPackage != null) {
            button?.visibility = View.VISIBLE

            var companion: AppInfo? = null
            d.app?.let { appEntity ->
                val startMode = appEntity.startMode
                companion = DownloadHelper.toAppInfo(DownloadInfo().apply {
                    listInfo = d.androidPackage
                    appName = d.app?.name
                    // Corner mark URLs are joined with commas and a missing URL becomes empty, so
                    // marks with URLs "a" and null give "a,".
                    gameCornerMarkers = d.appCornerMarks?.joinToString(",") { it.cornerMarkUrl.orEmpty() }
                    masterName = d.app?.masterName
                    nameSuffix = d.app?.nameSuffix
                    icon = d.app?.icon
                    this.startMode = if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) && appEntity != null) appEntity.startMode else 0
                    categoryId = d.app?.categoryId ?: AppConfig.DEFAULT_INT
                    antiAddictionGameFlag = d.app?.antiAddictionGameFlag ?: AppConfig.DEFAULT_INT
                    secondPlay = d.app?.supportSecondPlay ?: 0
                    needNetwork = d.appDetail?.outageNetworkStart ?: 0
                    overseasGame = d.appDetail?.needGoogleFramework ?: 0
                    frameworkSign = d.appDetail?.frameworkSign ?: 0
                    gameAgeAppropriate = d.app?.ageRating ?: 0
                })
            }
            if (AppConfig.gameListSourceEnabled && companion != null) companion?.downLoadSourceFlag = "gameListPage"
            // appInfo refers to the same object as companion, so status changes made below or in
            // the click handler are seen through both.
            val appInfo = companion

            // The sandbox running state goes to PackageUtils.updateAppStatusForSpeed before the
            // button is filled, so the button receives the AppInfo only after that call.
            val isRunning =  SandboxFacade.instance.isPackageRunning(companion?.apppackagename)
            PackageUtils.updateAppStatusForSpeed(context, appInfo, isRunning)

            companion?.let { it.progress?.let { progress -> button?.setProgress(progress) } }
            button?.setAppInfo(companion)
            button?.setOnButtonListener(object : ButtonClickListener() {
                override fun onClick(v: View?) {
                    // For appstatus 2 the package is checked as installed on the device and as
                    // running in the sandbox; if neither holds, the status is reset to 0, an
                    // ObjectBox with the AppInfo is posted on the default EventBus and no download
                    // starts.
                    if (appInfo != null && appInfo.appstatus == 2) {
                        val installed = AppInstallChecker.isInstalled(context, appInfo.apppackagename)
                        val running  =  SandboxFacade.instance.isPackageRunning(appInfo.apppackagename)
                        if (!installed && !running) {
                            ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                            appInfo.appstatus = 0
                            EventBus.getDefault().post(ObjectBox(appInfo))
                            return
                        }
                    }
                    d.app?.name?.let { TrackingEvent.trackEventWithValue(context, "单机新品页_点击下载", it) }
                    // Every other click is tracked by game name and handed to
                    // DownloadHelper.startDownload with the button and the entity's jumpUrl.
                    DownloadHelper.startDownload(context, appInfo, button, d.jumpUrl)
                }
            })
        } else {
            button?.visibility = View.INVISIBLE
        }
    }

    fun updateItemProgress(info: AppInfo?) {
        // Ignores updates for apps that have no recorded row in this list, or whose row now holds
        // another app.
        if (info == null || !downloadEnabled || !AppInfoDiffHelper.matches(info, appIdPositions)) return
        val pos = AppInfoButtonLookup.findPosition(info, appIdPositions) ?: 0
        // The data index is the position minus headerLayoutCount; the AppInfo payload routes to
        // the payload overload of convert, so only the download button is refreshed.
        if (data.getOrNull(pos - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == info.appid) {
            notifyItemChanged(pos, info)
        }
    }

    fun updateItemState(info: AppInfo?) {
        if (info == null || !downloadEnabled || !AppInfoDiffHelper.matches(info, appIdPositions)) return
        val pos = AppInfoButtonLookup.findPosition(info, appIdPositions) ?: 0
        // State -1 or appstatus 2 rebinds the whole list instead of one row; other states take the
        // same single-row check as updateItemProgress.
        if (info.state == -1 || info.appstatus == 2) notifyDataSetChanged()
        else if (data.getOrNull(pos - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == info.appid) {
            notifyItemChanged(pos, info)
        }
    }

    fun setDownloadEnabled(enabled: Boolean) {
        // No notify call is made, so rows already on screen keep their current button until they
        // are bound again.
        this.downloadEnabled = enabled
    }

    fun isDownloadEnabled(): Boolean {
        return downloadEnabled
    }
}
