/*
 * Binds a paged list of reserved apps, each row showing icon, names, launch time, a progress
 * button and a secondary text button whose role depends on the row's state. A full bind sorts each
 * row into one of two paths: rows neither downloaded nor testing get subscribe and Wi-Fi
 * auto-download actions; the rest get download actions. It also records the row's adapter position
 * in an id-keyed map. The refresh methods look up that map and call notifyItemChanged with an
 * AppInfo payload, which reaches the payload bind and updates only the button. The host receives
 * subscribe and auto-download taps through two callback fields, and the adapter handles downloads
 * and detail navigation itself.
 */
package appcenter.adapter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.config2.AppConfig
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.PackageUtils
import app.holder.ObjectBox
import app.listener.ButtonClickListener
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.ToastUtils
import app.util.TrackingEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class MyAppointmentAdapter :
    BaseQuickAdapter<AppInfoEntity, BaseViewHolder>(R.layout.item_my_appointment),
    LoadMoreModule {

    /**
     * Called with the app id as a string ("0" when absent), app name, subscription record, adapter
     * position and whether the app is in testing state (state 2).
     */
    var subscribeListener: ((String?, String?, NewAppSubscription?, Int, Boolean) -> Unit)? = null
    /**
     * Called with the app id string and true when the row's current state is ZERO, so the host is
     * asked to switch auto-download on; otherwise it is asked to switch it off.
     */
    var wifiAutoDownloadListener: ((String?, Boolean) -> Unit)? = null

    /**
     * Maps app id to adapter position, header count included; it is filled during full binds and
     * read by both refresh methods.
     */
    private val positionById = ConcurrentHashMap<Long, Int>()
    /**
     * Prefix for tracking event names in openAppDetail and startDownload.
     */
    private var pageName: String? = "我的预约"

    fun refreshItem(appInfo: AppInfo?) {
        // A null update is ignored; otherwise the row is patched only when the helpers find this
        // app in positionById.
        val data = appInfo ?: return
        if (AppInfoDiffHelper.contains(data, positionById)) {
            val position = AppInfoButtonLookup.positionOf(data, positionById) ?: return
            // The stored position can be out of date after the list changes, so the row is only
            // patched when the item there still has this app's id.
            if (this.data.getOrNull(position - headerLayoutCount)?.appVo?.id?.toLong() == data.appid) {
                // The payload routes to the three-argument convert, so only the button's progress
                // and status are redrawn.
                notifyItemChanged(position, data)
            }
        }
    }


    /**
     * 刷新ItemByState
     */
    fun refreshItemByState(appInfo: AppInfo?) {
        val data = appInfo ?: return
        if (AppInfoDiffHelper.contains(data, positionById)) {
            val position = AppInfoButtonLookup.positionOf(data, positionById)
            // State -1 or appstatus 2 redraws every row, without the id check on the stored
            // position; other states patch the single row only when it still holds this app.
            if (data.state == -1 || data.appstatus == 2) {
                notifyDataSetChanged()
            } else if (position != null && this.data.getOrNull(position - headerLayoutCount)?.appVo?.id?.toLong() == data.appid) {
                notifyItemChanged(position, data)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // Remember the adapter position of this app by its id
        val mapIndex = data.indexOf(item)
        // The stored value is the list index plus headerLayoutCount, so it can be passed straight
        // to notifyItemChanged.
        if (mapIndex < data.size) {
            val mapping = data[mapIndex]
            mapping.appVo?.let { 
                positionById[it.id.toLong()] = mapIndex + headerLayoutCount 
            }
        }
        val appVo = item.appVo
        holder.getViewOrNull<BmRoundCardImageView>(R.id.item_app_icon)
            ?.setIconImage(appVo?.icon)
        holder.setText(R.id.item_app_name, appVo?.masterName)
        holder.setText(R.id.item_app_label, appVo?.nameSuffix)
        // 上线日期
        item.newAppSubscription?.let {
            holder.setText(R.id.item_uptime, "上线时间：${formatOnlineTime(it.subscriptionEndTime)}")
        }
        // 下载按钮
        val btnView = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.item_down)
        // 取消按钮
        val cancelBtnView = holder.getViewOrNull<AppCompatTextView>(R.id.item_cancel)
        val downloadLayout = holder.getViewOrNull<LinearLayout>(R.id.item_download_layout)
        // Three flags drive the row: appVo state 2 means testing, kaifuState 1 means reserved,
        // download status 3 means downloaded.
        val isTesting = appVo?.state == 2
        val isYuYue = item.kaifuState == 1
        val isDownloaded = item.newSubscriptionDownloadStatus == 3
        // Only a row that is neither downloaded nor testing takes the subscribe path; a row that
        // is either gets real download handling.
        if (!isDownloaded && !isTesting) {
            // 未下载 | 未测试
            bindNotDownloadedActions(btnView, item, holder, cancelBtnView)
        } else {
            // 已下载 | 测试中
            if (isDownloaded) btnView?.setDownString(context.getString(R.string.pre_download))
            bindStatusActions(item, btnView, holder, cancelBtnView, isYuYue, isDownloaded)
        }
        // Giving the layout a click listener makes it consume taps, so taps around the button do
        // not fall through to the root container's detail click.
        downloadLayout?.setOnClickListener { /* no-op to block */ }
        // 点击整项进应用详情
        val rootContainer = holder.getViewOrNull<ConstraintLayout>(R.id.root_container)
        rootContainer?.setOnClickListener {
            openAppDetail(item)
        }
    }

    /**
     * 绑定“已下载/测试中”状态下的所有操作与视觉
     */
    fun bindStatusActions(
        item: AppInfoEntity,
        btnView: BmDetailProgressNewButton?,
        holder: BaseViewHolder?,
        cancelBtnView: AppCompatTextView?,
        isYuYue: Boolean,
        isDownloaded: Boolean
    ) {
        val downloadInfo = DownloadInfo().apply {
            listInfo = item.androidPackage
            appName = item.appVo?.name
            masterName = item.appVo?.masterName
            nameSuffix = item.appVo?.nameSuffix
            icon = item.appVo?.icon
            gameCornerMarkers = item.appCornerMarks?.joinToString(separator = ",") { cornerMark ->
                cornerMark.cornerMarkUrl.toString()
            }
            // startMode is carried only when either config flag is on; otherwise it is forced to
            // 0.
            startMode = if ((AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled)) {
                item.appVo?.startMode ?: 0
            } else {
                0
            }
            categoryId = item.appVo?.categoryId ?: 0
            antiAddictionGameFlag = item.appVo?.antiAddictionGameFlag ?: 0
            // Sign becomes "4" if either speedMode or startMode equals SPEED_MODE, checked in that
            // order, else "0".
            sign = when {
                item.appVo?.speedMode == AppConfig.SPEED_MODE -> {
                    "4"
                }

                item.appVo?.startMode == AppConfig.SPEED_MODE -> "4"
                else -> "0"
            }
            secondPlay = item.appVo?.supportSecondPlay ?: 0
            frameworkSign = item.appDetail?.frameworkSign ?: 0
            gameAgeAppropriate = item.app?.ageRating ?: 0
        }
        val appInfo = DownloadHelper.toAppInfo(downloadInfo).apply {
            if (AppConfig.gameListSourceEnabled) {
                downLoadSourceFlag = "gameListPage"
            }
        }
        val packageName = appInfo.apppackagename
        val isRunning = SandboxFacade.isPackageRunning(packageName)
        // The status is adjusted for whether the package is currently running in the sandbox
        // before it is read below.
        PackageUtils.updateAppStatusForSpeed(context, appInfo, isRunning)
        val appStatus = appInfo.appstatus
        // Examples: appstatus 2 with state -1 or 5 counts as uninstalled, as does appstatus 0 with
        // state 5; appstatus 0 with state -1 does not.
        val hasUninstalled = (appStatus == 2 && (appInfo.state == -1 || appInfo.state == 5))
                || (appStatus == 0 && appInfo.state == 5)
        btnView?.updateProgress(appInfo.progress)
        btnView?.updateStatus(appInfo)
        // The click listener and all cancel-button handling depend on a holder; convert always
        // supplies one.
        if (holder != null) {
            btnView?.setOnButtonListener(object : ButtonClickListener() {
                override fun onViewClick(view: View?) {
                    // 重新创建一个新对象
                    val newDownloadInfo = DownloadHelper.toAppInfo(downloadInfo).apply {
                        if (AppConfig.gameListSourceEnabled) {
                            downLoadSourceFlag = "gameListPage"
                        }
                    }
                    val currentIsRunning = SandboxFacade.isPackageRunning(newDownloadInfo.apppackagename)
                    PackageUtils.updateAppStatusForSpeed(context, newDownloadInfo, currentIsRunning)
                    if (newDownloadInfo.appstatus == 2) {
                        val hasInstalled: Boolean =
                            AppInstallChecker.isInstalled(
                                context,
                                newDownloadInfo.apppackagename
                            )
                        val stillRunning = SandboxFacade.isPackageRunning(newDownloadInfo.apppackagename)
                        // If the row says installed but the package is neither installed nor
                        // running, the user is told, appstatus is reset to 0, an event carries the
                        // corrected info, and no download starts.
                        if (!hasInstalled && !stillRunning) {
                            ToastUtils.showToast(context, "发现您已经卸载该应用，请重新安装")
                            // 重置状态并发送事件
                            newDownloadInfo.apply {
                                appstatus = 0
                            }
                            EventBus.getDefault().post(ObjectBox(newDownloadInfo))
                            return
                        }
                    }
                    startDownload(item, newDownloadInfo, btnView)
                }
            })
            // Because this method runs only for downloaded or testing rows, the "取消预约" branch can
            // be reached only by a reserved testing row that is not downloaded. A downloaded,
            // unreserved, uninstalled row shows "未开服" and has its click listener removed.
            if (isDownloaded && !isYuYue && hasUninstalled) {
                cancelBtnView?.setText("未开服")
                cancelBtnView?.setVisibility(View.VISIBLE)
                cancelBtnView?.setOnClickListener(null)
            } else if (!isDownloaded && isYuYue && !hasUninstalled) {
                cancelBtnView?.setText("取消预约")
                cancelBtnView?.setVisibility(View.VISIBLE)
                cancelBtnView?.setOnClickListener(object : ButtonClickListener() {
                    override fun onViewClick(view: View?) {
                        subscribeListener?.invoke(
                            item.appVo?.id?.toString() ?: "0",
                            item.appVo?.name,
                            item.newAppSubscription,
                            getItemPosition(item),
                            (item.appVo?.state == 2)
                        )
                    }
                })
            } else {
                // 隐藏取消按钮
                cancelBtnView?.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * 绑定“未下载/非测试中”状态下的按钮与文本
     */
    fun bindNotDownloadedActions(
        btnView: BmDetailProgressNewButton?,
        item: AppInfoEntity,
        holder: BaseViewHolder?,
        cancelBtnView: AppCompatTextView?
    ) {
        // This AppInfo only drives the button's look. Status 6 is passed to updateStatus, and
        // appname carries the app's name for the subscribe callback.
        val downloadInfo = AppInfo().apply {
            appid = (item.appVo?.id ?: 0).toLong()
            appname = item.appVo?.name
            appstatus = 6
        }
        btnView?.updateStatus(downloadInfo)
        btnView?.setOnButtonListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                // The id comes from the built AppInfo, so a missing appVo sends "0".
                subscribeListener?.invoke(
                    downloadInfo.appid.toString(),
                    downloadInfo.appname,
                    item.newAppSubscription,
                    getItemPosition(item),
                    (item.appVo?.state == 2)
                )
            }
        })
        cancelBtnView?.setVisibility(View.VISIBLE)
        // States other than ONE or ZERO leave whatever text the recycled view already had.
        if (item.wifiAutoDownloadState == AppConfig.ONE) {
            cancelBtnView?.text = "已开启自动下载"
        } else if (item.wifiAutoDownloadState == AppConfig.ZERO) {
            cancelBtnView?.text = "开启自动下载"
        }
        cancelBtnView?.setOnClickListener(object : ButtonClickListener() {
            override fun onViewClick(view: View?) {
                wifiAutoDownloadListener?.invoke(
                    item.appVo?.id?.toString() ?: "0",
                    item.wifiAutoDownloadState == AppConfig.ZERO
                )
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is used, and only an AppInfo payload changes the row.
            val payload = payloads.firstOrNull()
            if (payload is AppInfo) {
                val btnView = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.item_down)
                btnView?.updateProgress(payload.progress)
                btnView?.updateStatus(payload)
                // 局部刷新时，状态小于5才显示取消按钮
                val cancelBtnView = holder.getViewOrNull<AppCompatTextView>(R.id.item_cancel)
                // Downloaded or testing rows keep the cancel button set by the full bind; other
                // rows use only the payload's state.
                if (item.newSubscriptionDownloadStatus == 3 || item.appVo?.state == 2) {
                    // 已下载 | 测试中：保持完整绑定时的取消按钮状态
                } else if (payload.state < 5) {
                    // For rows outside the downloaded/testing case, a payload state below 5 shows
                    // the cancel button and 5 or above hides it.
                    cancelBtnView?.setVisibility(View.VISIBLE)
                } else {
                    cancelBtnView?.setVisibility(View.INVISIBLE)
                }
            }
        }
    }

    /**
     * 打开应用详情（含埋点）
     */
    private fun openAppDetail(item: AppInfoEntity?) {
        // The tracking event is sent only when the app has a name; navigation happens either way.
        item?.appVo?.name?.let { name ->
            TrackingEvent.trackEventWithValue(
                context,
                pageName.toString() + "_进应用详情",
                name
            )
        }
        val linkJump = item?.appVo?.jumpUrl
        // An empty or null jump URL opens the detail activity directly; otherwise the URL is
        // routed through PageJumpUtil with the same appId and isShareApp values in a bundle.
        if (TextUtils.isEmpty(linkJump)) {
            val intent = Intent(context, BmAppDetailActivity::class.java)
            val value = item?.appVo?.id
            // The id is passed as a string, and isShareApp is added only when biuApp is non-empty.
            intent.putExtra("appId", value.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                intent.putExtra("isShareApp", true)
            }
            context.startActivity(intent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item?.appVo?.id.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                bundle.putBoolean("isShareApp", true)
            }
            linkJump?.let { PageJumpUtil.jump(context, it, bundle) }
        }
    }

    /**
     * 开始下载（含埋点与按钮状态联动）
     */
    private fun startDownload(
        item: AppInfoEntity,
        info: AppInfo,
        btnView: BmDetailProgressNewButton?
    ) {
        // Tracking is sent before the download starts, with an empty value when the name is
        // missing.
        TrackingEvent.trackEventWithValue(
            context,
            pageName + "_点击下载",
            item.appVo?.name ?: ""
        )
        // The item's own jumpUrl is passed along with the rebuilt AppInfo and the button it should
        // update.
        DownloadHelper.startDownload(context, info, btnView, item.jumpUrl)
    }

    /**
     * 格式化时间
     */
    fun formatOnlineTime(dateString: String?): String {
        // Input in the first pattern is rewritten as month, day, hour and minute, dropping the
        // year and seconds; null or non-matching input throws inside the try and yields an empty
        // string.
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat = SimpleDateFormat("MM月dd日 HH:mm")
            val date: Date = inputFormat.parse(dateString)
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }
}
