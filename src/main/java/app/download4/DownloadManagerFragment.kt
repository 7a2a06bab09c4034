/*
 * Shows the download tasks held in AppCache as one RecyclerView list, split into pending-install,
 * in-progress and installed sections, each with a header row, and lets the user delete, pause,
 * resume or redownload them. refreshData drives a full rebuild: buildSections reconciles each
 * cached AppInfo with whether its package is installed on the device or running in the sandbox,
 * persists the changes, sorts the three lists, keeps them in fields and refills the shared items
 * list that the adapter shows. Row and header taps call back into delete, deleteItems,
 * startDownloads, stopDownloads and redownload, and each of these ends in another rebuild.
 * Progress messages either redraw one row in place or trigger a rebuild, and EventBus install,
 * uninstall and restart events always rebuild. lazyInit has to run first, because every refresh
 * step checks the adapter and does nothing while it is null.
 */
package app.download4

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.download.view.DownloadBar
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.DeletTaskResumDownloadEvent
import com.torvenix.downframework.data.entity.InstallAppEvent
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downloadframework.R
import app.databinding.DownloadManagerFragmentBinding
import app.ui.adapter.DownloadListAdapter
import app.util.ActivityStarter
import app.util.PageJumpUtil
import app.util.PopupHelper
import app.util.ToastUtils
import app.util.TrackingEvent
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.DownloadStatusUtils
import app.download.FileUtils
import app.download2.DownloadStarter
import app.download3.NetworkState
import app.download3.SettingsPrefs
import app.util.PrefsStore
import accounttransaction.treasure.TextFormatter
import app.holder.EmptyHolder
import app.holder.ObjectWrapper
import app.sandbox.SandboxFacade
import download.cache.AppCache
import download.cache.DownloadItem
import app.viewmodel.DownloadViewModel
import app.database.DownloadDatabase
import com.lidroid.xutils.exception.DbException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Collections

class DownloadManagerFragment : BaseEventFragment<DownloadManagerFragmentBinding>() {
    /**
     * Stays null until lazyInit, and refreshData, showEmptyView and the progress handlers all do
     * nothing while it is null.
     */
    private var adapter: DownloadListAdapter? = null
    /**
     * Backing list for the adapter, created in lazyInit; buildSections clears and refills this
     * same list on each rebuild instead of replacing it.
     */
    private var items: MutableList<DownloadItem>? = null
    /**
     * Time of the last accepted tap on a row's action button, compared with CLICK_INTERVAL to drop
     * repeated taps.
     */
    private var lastClickTime: Long = 0
    /**
     * These three lists are replaced on every buildSections call; the header buttons and the app
     * id request in lazyInit read them, not the adapter rows.
     */
    var downloadingList: MutableList<DownloadItem>? = null
    var pendingInstallList: MutableList<DownloadItem>? = null
    var installedList: MutableList<DownloadItem>? = null
    private var viewModel: DownloadViewModel? = null
    /**
     * Makes sure a run of progress-0 updates for entries with appstatus 3 and a modListId triggers
     * only one rebuild; any update that takes the in-place branch clears it.
     */
    private var refreshPending = false

    /**
     * When canDelete allows it, the cache entry and its database task are removed only if the app
     * id is still cached, and the list is rebuilt. Otherwise the user must confirm first, and a
     * confirmed delete also resets and broadcasts the AppInfo and asks the host activity to
     * refresh its update page.
     */
    private fun delete(clickInfo: AppInfo) {
        val appstatus = clickInfo.appstatus
        val state = clickInfo.state
        if (DownloadStatusUtils.canDelete(state, appstatus)) {
            if (AppCache.isInCache(clickInfo.appid)) {
                activity?.let {
                    DownloadDatabase.getInstance(it)
                        .removeTask(clickInfo.appid)
                }
                AppCache.deleteDownloadInfo(clickInfo)
            }
            refreshData()
        } else {
            activity?.let { activity ->
                DialogHelper.createPromptDialog(activity,
                    "删除任务将同时删除已下载的本地文件,确定删除？") { dialog, buttonAction ->
                    if (buttonAction == 3) {
                        TrackingEvent
                            .trackEventWithValue(activity, "下载管理器_删除", clickInfo.appname
                                ?: "")
                        DownloadDatabase.getInstance(activity)
                            .removeTask(clickInfo.appid)
                        AppCache.deleteDownloadInfo(clickInfo)
                        refreshData()
                        // 重置任务状态
                        clickInfo.state = -1
                        clickInfo.progress = 0
                        EventBus.getDefault().post(ObjectWrapper(clickInfo))
                        if (context != null) {
                            val downloadManagerActivity = context as DownloadManagerActivity?
                            downloadManagerActivity?.refreshUpdateFragment()
                        }
                    }
                }.show()
            }
        }
    }

    private fun setupAdapterListeners() {
        // These ids must be registered, or taps on those child views never reach the child-click
        // listener below.
        adapter?.addChildClickViewIds(
            R.id.down_app_item_header_button,
            R.id.down_app_item_header_start,
            R.id.down_app_item_header_stop,
            R.id.item_download_list_action,
            R.id.item_download_list_icon,
            R.id.item_download_pop,
            R.id.item_download_circle,
            R.id.item_download_voucher
        )
        // A tap on the row body only records an analytics event with the app name; it does not
        // navigate.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as DownloadItem?
            if (item?.appInfo != null) {
                activity?.let { activity ->
                    TrackingEvent
                        .trackEventWithValue(activity, "下载管理器_被点击应用", item.appInfo.appname
                            ?: "")
                }
            }

        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val viewId = view.id
            val item = adapter.data[position] as DownloadItem?
            if (item != null) {
                when (viewId) {
                    // The page key comes from PrefsStore, looked up by the package name with "" as
                    // default. For example, state 5, modListId 2 and modDetailsId 77 give appId
                    // "77"; with modDetailsId 0, or with any state other than 5, the row's own
                    // appid is used.
                    R.id.item_download_list_icon -> run {
                        if (item.appInfo != null) {
                            val apppackagename =
                                PrefsStore.getStringWithDefault(item.appInfo.apppackagename ?: "", "")
                            val bundle = Bundle()
                            if (item.appInfo.state == 5 && item.appInfo.modListId != 0L
                            ) {
                                if (item.appInfo.modDetailsId != 0L) {
                                    bundle.putString(
                                        "appId",
                                        item.appInfo.modDetailsId.toString()
                                    )
                                } else {
                                    bundle.putString("appId", item.appInfo.appid.toString())
                                }
                            } else {
                                bundle.putString("appId", item.appInfo.appid.toString())
                            }
                            PageJumpUtil.jump(context, apppackagename, bundle)
                        }
                    }
                    R.id.item_download_list_action -> run {
                        // A tap is dropped when it comes less than CLICK_INTERVAL after the last
                        // accepted one, and dropped taps do not move the timestamp. Example:
                        // accepted at 10000 ms, a tap at 11500 ms returns, and a tap at 12000 ms
                        // passes because the gap of 2000 is not below 2000.
                        if (System.currentTimeMillis() - lastClickTime >= CLICK_INTERVAL) {
                            lastClickTime = System.currentTimeMillis()
                        } else {
                            return@setOnItemChildClickListener
                        }
                        // 无网络时清空进度条上的状态和大小文字
                        if (!NetworkState.isNetworkAvailable()) {
                            // findViewHolderForAdapterPosition gives null for a row that is not
                            // laid out, and then no text is cleared. The download is started below
                            // either way, even offline.
                            val viewHolder =
                                binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
                            val progressBar: DownloadBar? =
                                viewHolder?.getViewOrNull(R.id.item_download_list_progressbar)
                            progressBar?.apply {
                                status = ""
                                size = ""
                            }
                        }
                        context?.let {
                            if (item.appInfo != null) {
                                DownloadHelper.startDownload(it, item.appInfo, true)
                            }
                        }
                    }
                    R.id.down_app_item_header_button -> // 分组标题上的删除按钮
                    {
                        // The header rows have no appInfo and are told apart only by their title
                        // text, which must match the titles buildSections writes.
                        val header = (adapter.data[position] as DownloadItem).header
                        if (header != null) {
                            when (header) {
                                "进行中" -> {
                                    // The pending and in-progress sections ask for confirmation
                                    // before deleting, but the installed section is deleted at
                                    // once. All three act on the lists saved by the last
                                    // buildSections.
                                    activity?.let { activity ->
                                        DialogHelper.createPromptDialog(activity,
                                            "删除任务将同时删除已下载的本地文件,确定删除？") { dialog, buttonAction ->
                                            if (buttonAction == 3) {
                                                deleteItems(downloadingList)
                                            }
                                        }.show()
                                    }
                                }
                                "待安装" -> {
                                    activity?.let { activity ->
                                        DialogHelper.createPromptDialog(activity,
                                            "删除任务将同时删除已下载的本地文件,确定删除？") { dialog, buttonAction ->
                                            if (buttonAction == 3) {
                                                deleteItems(pendingInstallList)
                                            }
                                        }.show()
                                    }
                                }
                                "已安装" -> deleteItems(installedList)
                            }
                        }
                    }
                    R.id.down_app_item_header_start -> // 开始所有下载任务
                    {
                        // Start and stop both act only on the in-progress list, whichever header
                        // holds the button.
                        startDownloads(downloadingList)
                    }
                    R.id.down_app_item_header_stop -> // 停止所有下载任务
                    {
                        stopDownloads(downloadingList)
                    }
                    R.id.item_download_pop -> // 弹出窗口
                    {
                        showItemPopup(view, item)
                    }
                    R.id.item_download_circle -> // 去社群
                    {
                        // When no circle info has arrived for this row, an empty string is passed
                        // as the jump target.
                        PageJumpUtil.jump(context, item.appCircleInfo?.toolAppCircle?.jumpUrl ?: "", null)
                    }
                    R.id.item_download_voucher -> {
                        val bundle = Bundle()
                        bundle.putString("appId", item.appInfo?.appid?.toString())
                        bundle.putString("taurusGameId", item.appCircleInfo?.taurusGameId.toString())
                        // The voucher screen is started by its class name, so a rename of that
                        // activity is not caught at compile time.
                        ActivityStarter.startActivity(
                            bundle,
                            "com.torvenix.pellanix.appcenter.ui.activity.task.VoucherAcquisitionActivity",
                            context
                        )
                    }
                }
            }
        }
    }

    /**
     * Goes through every cached AppInfo, corrects appstatus and state against what is really
     * installed, and routes each one into at most one of three lists, while some entries are left
     * out of all of them. The lists are then sorted, the badge count is updated, the lists are
     * saved to the fields, and items is rebuilt with header rows. refreshData calls this, and
     * adapter must already exist.
     */
    private fun buildSections() {
        val allListDownloading: MutableList<DownloadItem> = ArrayList()
        val allListPendingInstall: MutableList<DownloadItem> = ArrayList()
        val allListInstalled: MutableList<DownloadItem> = ArrayList()
        AppCache.getAppInfoCache()?.values?.forEach { info ->
            if (info == null) return@forEach
            val local = AppInstallChecker.isInstalled(activity, info.apppackagename)
            val sandbox = SandboxFacade.isPackageRunning(info.apppackagename)
            // An entry marked with appstatus 2 whose package is neither installed on the device
            // nor running in the sandbox is set back to 0, so it drops out of the installed
            // section.
            if (info.appstatus == 2 && !local && !sandbox) {
                info.appstatus = 0
            }
            if (DownloadStatusUtils.needsRefresh(info.state, info.appstatus)) {
                // If the saved APK is not valid and the app is not present, the entry is set to
                // appstatus 0 and state 8 without persisting. If the app is present, it becomes
                // appstatus 2 and state 5, which is persisted whether or not the file exists.
                val isDownloadApkRealExist = FileUtils.isValidApk(info.apksavedpath)
                if (!isDownloadApkRealExist) {
                    if (!local && !sandbox) {
                        info.appstatus = 0
                        info.state = 8
                    }
                }
                if (local || sandbox) {
                    info.appstatus = 2
                    info.state = 5
                    AppCache.persistAppInfo(info)
                }
            }
            // 本地已安装 or 沙盒中已安装
            if (info.modListId == 0L && (sandbox || local) && info.appstatus != 2) {
                info.appstatus = 2
                info.state = 5
                AppCache.persistAppInfo(info)
            }
            // appstatus 1 is always changed back to 0 and persisted, so no entry leaves this
            // method with appstatus 1.
            if (info.appstatus == 1) {
                info.appstatus = 0
                AppCache.persistAppInfo(info)
            }
            // 已安装
            if (info.appstatus == 2) {
                // Installed entries with modListId 1, 2 or 3 are left out of every list. Example:
                // modListId 0 or 4 is listed, modListId 2 is not.
                if (info.modListId != 1L && info.modListId != 2L && info.modListId != 3L) {
                    allListInstalled.add(DownloadItem(info))
                }
            } else if (info.state == 5) {
                Log.w(
                    "lxy_download",
                    "name : ${info.getAppname()} , updataflag = ${info.modListId} , appStatus = ${info.appstatus}"
                )
                // Entries in state 5 with a nonzero modListId and appstatus 0 go into no section
                // at all.
                if (info.modListId != 0L && info.appstatus == 0) {
                    // 不列入待安装
                } else {
                    // 待安装
                    allListPendingInstall.add(DownloadItem(info))
                }
            } else {
                Log.w(
                    "lxy_download",
                    "appid = ${info.appid} , name : ${info.getAppname()} , updataflag = ${info.modListId} , appStatus = ${info.appstatus} , state = ${info.state}"
                )
                // && binds tighter than ||, so an entry is skipped when it has a nonzero modListId
                // with state 7 or 8, or when it has appstatus 3 with state 7. Example: modListId
                // 0, appstatus 3, state 7 is skipped, while modListId 0, appstatus 0, state 8 is
                // listed as in progress.
                if (info.modListId != 0L && (info.state == 7 || info.state == 8) || info.appstatus == 3 && info.state == 7) {
                    // 不列入进行中
                } else {
                    // 进行中
                    allListDownloading.add(DownloadItem(info))
                }
            }
        }
        // Each section is sorted by its own field: in-progress by gameId, pending by gameName and
        // installed by icon. All three use compareDescending, so the values are compared as
        // numbers, largest first.
        sortByGameId(allListDownloading)
        sortByGameName(allListPendingInstall)
        sortByIconUrl(allListInstalled)
        // The badge shows only the number of in-progress entries, not the number of rows.
        val downloadManagerActivity = activity as DownloadManagerActivity?
        downloadManagerActivity?.updateDownloadBadge(allListDownloading.size)
        // 保存最新列表信息
        downloadingList = allListDownloading
        pendingInstallList = allListPendingInstall
        installedList = allListInstalled
        // 刷新列表
        items?.clear()
        // The sections always appear in this fixed order: pending, in progress, installed. The
        // chain of cases adds a header only for a section that is not empty. Only the installed
        // header gets true as its third constructor argument.
        if (allListDownloading.size != 0 && allListPendingInstall.size != 0 && allListInstalled.size != 0
        ) {
            items?.add(DownloadItem(true, "待安装", false))
            items?.addAll(allListPendingInstall)
            items?.add(DownloadItem(true, "进行中", false))
            items?.addAll(allListDownloading)
            items?.add(DownloadItem(true, "已安装", true))
            items?.addAll(allListInstalled)
        } else if (allListDownloading.size != 0 && allListPendingInstall.size != 0) {
            items?.add(DownloadItem(true, "待安装", false))
            items?.addAll(allListPendingInstall)
            items?.add(DownloadItem(true, "进行中", false))
            items?.addAll(allListDownloading)
        } else if (allListDownloading.size != 0 && allListInstalled.size != 0) {
            items?.add(DownloadItem(true, "进行中", false))
            items?.addAll(allListDownloading)
            items?.add(DownloadItem(true, "已安装", true))
            items?.addAll(allListInstalled)
        } else if (allListPendingInstall.size != 0 && allListInstalled.size != 0) {
            items?.add(DownloadItem(true, "待安装", false))
            items?.addAll(allListPendingInstall)
            items?.add(DownloadItem(true, "已安装", true))
            items?.addAll(allListInstalled)
        } else if (allListDownloading.size != 0) {
            items?.add(DownloadItem(true, "进行中", false))
            items?.addAll(allListDownloading)
        } else if (allListPendingInstall.size != 0) {
            items?.add(DownloadItem(true, "待安装", false))
            items?.addAll(allListPendingInstall)
        } else if (allListInstalled.size != 0) {
            items?.add(DownloadItem(true, "已安装", true))
            items?.addAll(allListInstalled)
        }
        // With nothing in progress, every task row in the download database but the finished and
        // installed ones is cleared, not only the ones for the deleted items.
        if (allListDownloading.size == 0) {
            activity?.let { DownloadDatabase.getInstance(it).clearTasks() }
        }
    }

    private fun showEmptyView(view: View) {
        // Old rows are cleared and the adapter notified before the empty view is attached, so
        // stale rows do not stay next to it.
        if (adapter != null) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            adapter?.setEmptyView(view)
        }
    }

    /***
     * 按iconUrl的数值降序排序
     */
    fun sortByIconUrl(start: MutableList<DownloadItem>?) {
        if (start == null) {
            return
        }
        // Sorting happens in place. Collections.sort is stable, so rows with equal values keep the
        // order in which the cache returned them.
        Collections.sort(start) { b1, b2 ->
            compareDescending(
                b1?.appInfo?.icon,
                b2?.appInfo?.icon
            )
        }
    }

    fun stopDownloads(list: List<DownloadItem>?) {
        // Each entry is paused separately; a DbException for one entry is printed and the loop
        // goes on with the next. Rows without appInfo are skipped.
        if (list != null) {
            val downloadManager = BMDownloadService.getDownloadManager(context)
            list.forEach { item ->
                // 停止下载
                try {
                    item.appInfo?.let { downloadManager.pauseDownload(it) }
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewBound() {
        // The ViewModel is scoped to the activity, so the host activity and this fragment share
        // the same extInfo data. It has to be set before lazyInit's request call, which does
        // nothing while viewModel is null.
        viewModel =
            ViewModelProvider(requireActivity())[DownloadViewModel::class.java]
        // When circle info arrives, every adapter row whose appid matches gets the info attached
        // and is redrawn. Header rows have no appInfo, so they never match.
        viewModel?.extInfo?.let {
            it.observe(this@DownloadManagerFragment) { list ->

                Log.i("Better.Tan", "ext info observe = $list")

                list?.forEach { circleAppInfo ->
                    val circleAppId = circleAppInfo?.discountAndAmountInfo?.appId

                    Log.i("Better.Tan", "circleAppId = $circleAppId")

                    adapter?.data?.forEach { downloadItem ->
                        val downloadAppId = downloadItem.appInfo?.appid

                        Log.i("Better.Tan", "downloadAppId = $downloadAppId")

                        // The circle app id is converted to Long before it is compared with the
                        // row's appid. A circle entry with no app id matches no row.
                        if (circleAppId != null && circleAppId.toLong() == downloadAppId) {

                            Log.i("Better.Tan", "downloadAppId == circleAppId: $downloadAppId")

                            // 更新元素
                            val index = adapter?.data?.indexOf(downloadItem)

                            // 赋值
                            downloadItem.appCircleInfo = circleAppInfo

                            // 刷新
                            index?.let {
                                // Only the matched position is redrawn; the section lists and the
                                // order of rows stay as they are.
                                adapter?.notifyItemChanged(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * gameName is compared as a number through compareDescending, not in alphabetical order; a
     * null list is ignored.
     */
    fun sortByGameName(install: MutableList<DownloadItem>?) {
        if (install == null) {
            return
        }
        Collections.sort(install) { b1, b2 ->
            compareDescending(
                b1?.appInfo?.gameName,
                b2?.appInfo?.gameName
            )
        }
    }

    /**
     * Used for the in-progress section; a null list is ignored and the sort happens in place.
     */
    fun sortByGameId(original: MutableList<DownloadItem>?) {
        if (original == null) {
            return
        }
        Collections.sort(original) { b1, b2 ->
            compareDescending(
                b1?.appInfo?.gameId,
                b2?.appInfo?.gameId
            )
        }
    }

    /**
     * 把两个字符串按数值比较，数值大的排在前面
     */
    fun compareDescending(first: String?, second: String?): Int {
        // Example: "30" against "7" gives diff 23, so the result is -1 and "30" comes first; equal
        // values give 0. Both values are parsed with 0L as the default.
        val diff = TextFormatter.parseLong(first, 0L) - TextFormatter.parseLong(second, 0L)
        return if (diff > 0L) -1 else if (diff == 0L) 0 else 1
    }

    /**
     * Every entry in the list is removed from the database and the cache, whatever canDelete
     * returns; canDelete only decides whether the in-memory AppInfo is also reset to state -1 and
     * progress 0. The list is rebuilt once after the loop, and a null or empty list changes
     * nothing.
     */
    fun deleteItems(start: List<DownloadItem>?) {
        if (start != null && start.size > 0) {
            for (i in start.indices) {
                val appstatus = start[i].appInfo.appstatus
                val state = start[i].appInfo.state
                val deleteApp = DownloadStatusUtils.canDelete(state, appstatus)
                context?.let {
                    DownloadDatabase.getInstance(it)
                        .removeTask(start[i].appInfo.appid)
                }
                AppCache.deleteDownloadInfo(start[i].appInfo)
                if (!deleteApp) {
                    start[i].appInfo.state = -1
                    start[i].appInfo.progress = 0
                }
            }
            refreshData()
            // After a bulk delete, the host activity is asked to refresh its update page, the same
            // way a single delete does.
            if (context != null) {
                val downloadManagerActivity = context as DownloadManagerActivity?
                downloadManagerActivity?.refreshUpdateFragment()
            }
        }
    }

    override fun lazyInit() {
        // items must exist before the adapter, which wraps this same list, and the listeners are
        // added before the adapter is attached to the RecyclerView.
        items = ArrayList()
        adapter = DownloadListAdapter(
            R.layout.bm_item_download_manager_head,
            R.layout.bm_item_download_manager,
            (items as ArrayList<DownloadItem>?)!!
        )
        setupAdapterListeners()
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        // refreshData fills the three section lists that joinAppIds reads next, so the circle info
        // request has to come after it.
        refreshData()

        val sIds = StringBuilder()
        sIds.append(joinAppIds(downloadingList))
        sIds.append(joinAppIds(pendingInstallList))
        sIds.append(joinAppIds(installedList))

        Log.i("Better.Tan", "appIds = $sIds")

        // The ids of the three sections are joined one after another, each followed by a comma.
        // Example: in-progress 11 and 12 plus pending 20 give "11,12,20,".
        viewModel?.requestAppCircleInfo(sIds.toString())
    }

    public override fun onSecondaryMessage(`object`: Any?) {
        // Updates that belong to apps no longer in the cache are ignored. This handler never
        // rebuilds the sections; it only swaps the appInfo on the first matching row and redraws
        // it with a payload.
        val updateInfo = `object` as AppInfo
        if (!AppCache.isInCache(updateInfo.appid)) {
            return
        }
        val index = adapter?.data?.indexOfFirst {
            it.appInfo?.appid == updateInfo.appid
        } ?: -1
        if (index != -1) {
            val item: DownloadItem? = adapter?.data?.get(index)
            item?.appInfo = updateInfo
            adapter?.notifyItemChanged(index, item)
        }
    }

    /**
     * Progress 100 or state 5 triggers a full rebuild. Progress 0 with appstatus 3 and a nonzero
     * modListId also triggers one, unless refreshPending is already set; in that case, and in
     * every other case, the matching row is updated in place. Example: two such progress-0 updates
     * in a row cause one rebuild and then one in-place update. The result is always 0.
     */
    public override fun onPrimaryMessage(`object`: Any?): Int {
        val updateInfo = `object` as AppInfo
        if (!AppCache.isInCache(updateInfo.appid)) {
            return 0
        }
        if (updateInfo.progress == 100 || updateInfo.state == 5) {
            refreshData()
        } else if (updateInfo.progress == 0 && updateInfo.appstatus == 3 && updateInfo.modListId != 0L && !refreshPending) {
            refreshPending = true
            refreshData()
        } else {
            refreshPending = false
            val index = adapter?.data?.indexOfFirst {
                it.appInfo?.appid == updateInfo.appid
            } ?: -1
            if (index != -1) {
                val item: DownloadItem? = adapter?.data?.get(index)
                item?.appInfo = updateInfo
                adapter?.notifyItemChanged(index, item)
            }
        }
        return 0
    }

    /**
     * Each id is followed by a comma, so a non-empty result ends with one; a null or empty list
     * gives an empty string, and rows without appInfo are skipped.
     */
    fun joinAppIds(start: List<DownloadItem>?): String {

        val sIds = StringBuilder()

        start?.forEach {

            if (it.appInfo != null) {
                sIds.append(it.appInfo.appid.toString())
                sIds.append(",")
            }

        }

        return sIds.toString()
    }

    /**
     * Which prompt appears depends on the wifi-only setting. In both prompts button 2 clears both
     * restart flags. Button 3 sets isRestartDownload, and the first prompt also turns wifi-only
     * off. After that, states 5, 4, 3, -1 and 8 reset the entry and start downloading at once with
     * is4GDownload set; any other state only sets delSucceed and resets the cache entry.
     */
    fun showWifiOrMobileDialog(appInfo: AppInfo) {
        activity?.let { activity ->
            if (SettingsPrefs.isDownloadWifiOnly(activity)) {
                DialogHelper.createPromptDialog(activity,
                    "目前处于非WIFI状态,您已开启只允许WIFI下载,是否关闭此开关,并允许数据流量继续下载?") { dialog, buttonAction ->
                    when (buttonAction) {
                        2 -> {
                            appInfo.isRestartDownload = false
                            appInfo.is4GDownload = false
                        }
                        3 -> {
                            TrackingEvent
                                .trackEventWithValue(activity, "下载管理器_4G网络重新下载", appInfo.appname
                                    ?: "")
                            SettingsPrefs.setDownloadWifiOnly(activity, false)
                            appInfo.isRestartDownload = true
                            if (appInfo.state != 5 && appInfo.state != 4 && appInfo.state != 3 && appInfo.state != -1 && appInfo.state != 8) {
                                appInfo.delSucceed = true
                                AppCache.resetDownloadInfo(appInfo)
                            } else {
                                AppCache.resetDownloadInfo(appInfo)
                                appInfo.is4GDownload = true
                                downloadApp(appInfo)
                            }
                        }
                    }
                }.show()
            } else {
                DialogHelper.createWarmPromptDialog(
                    activity,
                    "检测到当前处于移动网络,继续下载将消耗流量,是否继续?",
                    "等待WLAN",
                    "继续"
                ) { dialog, buttonAction ->
                    when (buttonAction) {
                        2 -> {
                            appInfo.isRestartDownload = false
                            appInfo.is4GDownload = false
                        }
                        3 -> {
                            TrackingEvent
                                .trackEventWithValue(activity, "下载管理器_4G网络重新下载", appInfo.appname
                                    ?: "")
                            appInfo.isRestartDownload = true
                            if (appInfo.state != 5 && appInfo.state != 4 && appInfo.state != 3 && appInfo.state != -1 && appInfo.state != 8) {
                                appInfo.delSucceed = true
                                AppCache.resetDownloadInfo(appInfo)
                            } else {
                                AppCache.resetDownloadInfo(appInfo)
                                appInfo.is4GDownload = true
                                downloadApp(appInfo)
                            }
                        }
                    }
                }.show()
            }
        }
    }


    /**
     * Each entry is resumed with null as the second argument; a DbException is printed and the
     * loop goes on with the next entry.
     */
    fun startDownloads(list: List<DownloadItem>?) {
        if (list != null) {
            val downloadManager = BMDownloadService.getDownloadManager(context)
            list.forEach { item ->
                // 开始下载
                try {
                    item.appInfo?.let { downloadManager.resumeDownload(it, null) }
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun showItemPopup(anchor: View?, item: DownloadItem) {
        // A row without appInfo counts as state 0 and appstatus 0 for the canDelete check.
        val appStatus = item.appInfo?.appstatus ?: 0
        val state = item.appInfo?.state ?: 0
        val deleteApp = DownloadStatusUtils.canDelete(state, appStatus)
        // Entries that canDelete allows get only a delete item; all others also get a redownload
        // item, which goes through the network checks in redownload.
        if (deleteApp) {
            PopupHelper.showSingleItemPopup(anchor, context, "删除") {
                item.appInfo?.let { delete(it) }
            }
        } else {
            PopupHelper.showTwoItemPopup(
                anchor, context, "重新下载", "删除",
                { item.appInfo?.let { redownload(it) } },
                { item.appInfo?.let { delete(it) } }
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.bm_fragment_download_manager

    /**
     * Runs on the main thread. The event is handled only after lazyInit has created the adapter.
     * The AppInfo is reset to state -1 with delSucceed false and marked for mobile data when on a
     * mobile network, then passed to downloadApp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeletResumDownloadEvent(event: DeletTaskResumDownloadEvent?) {
        if (event?.appInfo != null) {
            val item = event.appInfo as AppInfo
            if (adapter != null) {
                item.delSucceed = false
                item.state = -1
                if (NetworkState.isMobileNetwork()) {
                    item.is4GDownload = true
                }
                downloadApp(item)
            }
        }
    }

    /**
     * Without a threadMode these handlers run on the thread that posted the event, and refreshData
     * touches the adapter and views, so they should be posted from the main thread.
     */
    @Subscribe
    fun onRestart(event: EmptyHolder) {
        refreshData()
    }

    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
        refreshData()
    }

    @Subscribe
    fun onInstallApp(installApp: InstallAppEvent?) {
        refreshData()
    }

    fun refreshData() {
        // Does nothing before lazyInit. When every section is empty, the empty layout is inflated
        // against the RecyclerView's parent for its layout params, without attaching it, and shown
        // in place of the rows.
        if (adapter != null) {
            buildSections()
            if (items != null && items!!.size > 0) {
                adapter?.setList(items!!)
            } else {
                val viewDefaultPageAppListEmpty: View =
                    LayoutInflater.from(activity).inflate(
                        R.layout.view_default_page_downloadlist_empty,
                        binding?.recyclerView?.parent as ViewGroup, false
                    )
                showEmptyView(viewDefaultPageAppListEmpty)
            }
        }
    }

    fun downloadApp(appInfo: AppInfo?) {
        // The passed AppInfo is first synced with the cached entry; the result has appstatus
        // forced to 0 before the download starts, and the list is rebuilt afterwards.
        val info = AppCache.syncAppInfo(appInfo)
        info?.appstatus = 0
        DownloadStarter.getInstance().startDownload(context, info, true)
        refreshData()
    }

    fun redownload(appInfo: AppInfo) {
        activity?.let { activity ->
            TrackingEvent
                .trackEventWithValue(activity, "下载管理器_重新下载", appInfo.appname ?: "")
        }
        // Offline only shows a toast. On Wi-Fi, states 5, 4, 3, -1 and 8 reset the entry and
        // download again at once, and any other state only sets delSucceed and resets the cache
        // entry. On any other network the choice goes to showWifiOrMobileDialog.
        if (NetworkState.isNetworkAvailable()) {
            if (isWifiConnected(context)) {
                if (appInfo.state != 5 && appInfo.state != 4 && appInfo.state != 3 && appInfo.state != -1 && appInfo.state != 8) {
                    appInfo.delSucceed = true
                    AppCache.resetDownloadInfo(appInfo)
                } else {
                    AppCache.resetDownloadInfo(appInfo)
                    downloadApp(appInfo)
                }
            } else {
                showWifiOrMobileDialog(appInfo)
            }
        } else {
            ToastUtils.showToast(context, "网络还没准备好，请先连接网络")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): DownloadManagerFragment {
            val fragment = DownloadManagerFragment()
            fragment.setArguments(args)
            return fragment
        }

        // 下载按钮的点击间隔，毫秒
        const val CLICK_INTERVAL = 2000

        /**
         * Only an active network of type TYPE_WIFI counts, so an Ethernet or VPN network reports
         * false and sends redownload to the mobile-data prompt.
         */
        private fun isWifiConnected(context: Context?): Boolean {
            val cm =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            return networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
