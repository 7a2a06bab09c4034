/*
 * Lists cached apps that have an update waiting. The user can start each update or ignore one or
 * all of them, and the activity's update badge tracks the list size. loadUpdateList filters and
 * normalizes AppCache entries and is the only producer of appList. refreshAdapter reloads that
 * list and hands it to the adapter; it runs after ignoring, on uninstall events, and on
 * ObjectWrapper messages whose appstatus is 2. The adapter exists only after lazyInit, so
 * refreshes before that update just the list and badge.
 */
package app.download4

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDownloadUpdateBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.download.DownloadStatusUtils
import app.download.FileUtils
import app.holder.ObjectWrapper
import app.sandbox.SandboxFacade
import app.ui.adapter.UpdateListAdapter
import app.util.KvStore
import app.util.TrackingEvent
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downloadframework.R
import download.cache.AppCache
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class DownloadUpdateFragment : BaseEventFragment<FragmentDownloadUpdateBinding>() {
    var emptyView: View? = null

    private var adapter: UpdateListAdapter? = null

    /**
     * The adapter gets this list when it is created and on every reload; each reload replaces the
     * whole list.
     */
    var appList: MutableList<AppInfo>? = null
    /**
     * When true, action-button taps are ignored; both message hooks set it back to false.
     */
    private var busy: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_download_update
    }

    override fun onSecondaryMessage(msg: Any?) {
        busy = false
    }

    /**
     * msg must be an AppInfo. While appstatus is 3, a restarted download (progress 0, state 2) or
     * a finished one (progress 100) only redraws rows. appstatus 2 reloads the list. An entry just
     * ignored (state -1, progress 0, appstatus 3) matches no branch.
     */
    override fun onPrimaryMessage(msg: Any?): Int {
        busy = false
        val appInfo = msg as AppInfo
        when {
            appInfo.progress == 0
                    && appInfo.state == 2
                    && appInfo.appstatus == 3 -> {
                adapter?.notifyDataSetChanged()
            }

            appInfo.appstatus == 3 && appInfo.progress == 100 -> {
                adapter?.notifyDataSetChanged()
            }

            appInfo.appstatus == 2 -> {
                refreshAdapter()
            }
        }
        return 0
    }

    /**
     * Besides returning the list, this may rewrite and persist entries, delete entries from the
     * cache, and show or hide the ignore-all button.
     */
    private fun loadUpdateList(): MutableList<AppInfo>? {
        val map = AppCache.getAppInfoCache() as ConcurrentHashMap<Long, AppInfo>
        val appList = ArrayList(map.values)
        // Entries sort by ascending state: with states 7 and 2, 7-2=5 > 0, so the state-2 entry
        // comes first.
        appList.sortWith(Comparator(StateComparator))
        val size = appList.size
        val infoList = mutableListOf<AppInfo>()
        for (i in 0 until size) {
            val appInfo = appList[i]
            if ("com.android.vending" == appInfo.apppackagename ||
                "com.google.android.gms" == appInfo.apppackagename ||
                "com.google.android.gsf" == appInfo.apppackagename
            ) {
                continue
            }

            // Only modListId 1, 2 or 3 passes; any other value, 0 included, is skipped and left
            // unchanged.
            if (appInfo.modListId != 1L &&
                appInfo.modListId != 2L &&
                appInfo.modListId != 3L
            ) {
                continue
            }
            // An interrupted download whose saved APK no longer checks as valid is moved to state
            // 7, the state both click handlers branch on.
            if (DownloadStatusUtils.isInterrupted(
                    appInfo.state,
                    appInfo.appstatus
                ) && !FileUtils.isValidApk(appInfo.apksavedpath)
            ) {
                appInfo.state = 7
            }

            // Each surviving entry is forced to appstatus 3 and persisted once, so later loads
            // find it already 3 and skip the write.
            if (appInfo.appstatus != 3) {
                appInfo.appstatus = 3
                AppCache.persistAppInfo(appInfo)
            }

            // A package that is neither installed nor running in the sandbox is deleted from the
            // cache and so is absent from every later load as well.
            if (AppInstallChecker.isInstalled(
                    activity,
                    appInfo.apppackagename
                ) || SandboxFacade.isPackageRunning(appInfo.apppackagename)
            ) {
                infoList.add(appInfo)
            } else {
                AppCache.deleteDownloadInfo(appInfo)
            }

        }

        appList.clear()
        // Ignore-all is offered only for two or more rows; with 0 or 1 rows it is hidden.
        if (infoList.size >= 2) {
            binding?.ignoreButton?.visibility = View.VISIBLE
        } else {
            binding?.ignoreButton?.visibility = View.GONE
        }
        return infoList
    }

    internal object StateComparator : (AppInfo, AppInfo) -> Int {
        override fun invoke(p1: AppInfo, p2: AppInfo): Int {
            return (p1.state - p2.state)
        }
    }

    /**
     * With isAll, every current appList entry is ignored and clickInfo is unused; otherwise only
     * clickInfo is ignored. In both cases the list reloads once at the end.
     */
    private fun showDeleteDialog(clickInfo: AppInfo?, isAll: Boolean) {
        activity?.let {
            DialogHelper.createPromptDialog(
                it, "忽略更新将删除本地更新数据，不在显示此更新数据", object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        // Only which == 3 confirms; any other value returns without touching data.
                        if (which != 3) {
                            return
                        }
                        if (!isAll) {
                            ignoreUpdate(clickInfo)
                            refreshAdapter()
                        } else {
                            if (appList != null) {
                                val size = appList!!.size
                                for (i in 0 until size) {
                                    ignoreUpdate(appList!![i])
                                }
                            }
                            refreshAdapter()
                        }
                    }
                }
            ).show()
        }
    }

    /**
     * Deletes the entry from the cache, resets it to state -1 and progress 0, and stores a
     * "u_"+package flag in KvStore. It then posts the entry as an ObjectWrapper, which comes back
     * to this fragment through onPrimaryMessage.
     */
    private fun ignoreUpdate(clickInfo: AppInfo?) {
        activity?.let {
            TrackingEvent.trackEventWithValue(it, "下载管理器_忽略更新", clickInfo?.appname ?: "")
        }
        AppCache.deleteDownloadInfo(clickInfo)
        clickInfo?.state = -1
        clickInfo?.progress = 0
        // A null clickInfo still posts an ObjectWrapper holding null, and the base Handler drops
        // null payloads.
        if(clickInfo?.apppackagename != null) {
            KvStore.putValue("u_" + clickInfo?.apppackagename, true)
        }
        EventBus.getDefault().post(ObjectWrapper(clickInfo))
    }

    override fun lazyInit() {

        emptyView = rootView?.findViewById(R.id.id_emptyView)
        emptyView?.let { view ->
            val textView = view.findViewById<TextView>(R.id.download_text)
            textView?.text = "全部应用均为最新版本"
        }
        appList = loadUpdateList()
        // With this fallback, size checks, the badge and the adapter always get a real, possibly
        // empty list.
        if (appList == null) {
            appList = mutableListOf()
        }
        // If activity is null, the badge update is skipped.
        appList?.size?.let { (activity as DownloadManagerActivity?)?.updateUpdateBadge(it) }
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                DividerItemDecoration(
                    activity, LinearLayoutManager.VERTICAL
                )
            )
        }

        adapter = UpdateListAdapter(appList)
        adapter?.addChildClickViewIds(
            R.id.item_download_list_action,
            R.id.item_download_opration
        )
        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding?.recyclerView?.adapter = adapter


        if (appList?.size == 0) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
        }

        // Both guards protect against stale positions and foreign item types: a tap past the end
        // of the data, or on a non-AppInfo item, does nothing.
        adapter?.setOnItemChildClickListener { adapter2, view, position ->
            // step1. 数据越界检查
            if (position >= adapter2.data.size) return@setOnItemChildClickListener

            // 步骤2：验证数据类型
            val item = adapter2.data[position]
            if (item !is AppInfo) return@setOnItemChildClickListener

            // 步骤3：处理点击事件
            val appInfo = item
            when (view.id) {
                R.id.item_download_list_action -> {
                    if (busy) return@setOnItemChildClickListener
                    // A state-2 row does nothing on tap; every other state, 7 included whatever
                    // its modListId, calls update().
                    when (appInfo.state) {
                        2 -> {
                        }

                        7 -> {
                            if (appInfo.modListId == 1L) {
                                update(appInfo)
                            } else {
                                update(appInfo)
                            }
                        }

                        else -> {
                            update(appInfo)
                        }
                    }
                }

                R.id.item_download_opration -> {
                    showDeleteDialog(appInfo, false)
                }
            }
        }

        // This reads appList rather than the adapter's data, so it relies on both holding the same
        // row at each position. Only state-7 rows react: each tap flips isIgnoreUpdate and shows
        // or hides that row's ignore button to match.
        adapter?.setOnItemClickListener { _, view, position ->
            if (appList == null || appList!!.size == 0) {
                return@setOnItemClickListener
            }
            val appInfo = appList!!.get(position)
            if (appInfo.state == 7) {
                activity?.let {
                    TrackingEvent.trackEventWithValue(
                        it,
                        "下载管理器_被点击应用更新",
                        appList!!.get(position).appname ?: ""
                    )
                }
                val trigger = view.findViewById<View>(R.id.item_download_opration)
                if (appInfo.isIgnoreUpdate) {
                    trigger.visibility = View.GONE
                    appInfo.isIgnoreUpdate = false
                } else {
                    trigger.visibility = View.VISIBLE
                    appInfo.isIgnoreUpdate = true
                }
            }
        }
        // 忽略全部更新
        binding?.ignoreButton?.setOnClickListener {
            // An empty or null list never opens the ignore-all dialog.
            if (ObjectUtils.isEmpty(appList)) return@setOnClickListener
            showDeleteDialog(null, true)
        }
    }

    fun refreshList() {
        refreshAdapter()
    }

    /**
     * Before lazyInit the adapter is null, so only appList and the badge refresh and the empty
     * view is left as it is.
     */
    private fun refreshAdapter() {
        appList = loadUpdateList()
        appList?.size?.let { (activity as DownloadManagerActivity?)?.updateUpdateBadge(it) }
        if (adapter != null) {
            adapter?.setNewInstance(appList)
            if (appList != null && appList!!.size == 0) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }
    }

    private fun update(pageName: AppInfo) {
        // The current cache entry is looked up by appid instead of using the row object; if
        // nothing is cached, the tap has no effect.
        val appInfo = AppCache.findAppInfo(pageName.appid) ?: return
        activity?.let { DownloadHelper.startDownload(it, appInfo, true) }
    }

    @Subscribe
    fun onUnInstallApp(installApp: UnInstallAppEvent?) {
        refreshList()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): DownloadUpdateFragment {
            val fragment = DownloadUpdateFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
