/*
 * Shows the user's appointment list and lets them cancel an appointment, either from the
 * swipe-menu delete button or from the item's subscribe button, each after a prompt dialog. On
 * confirm, the item goes into selectedApp. Calendar permission is checked or requested, and then
 * loadAppointmentState asks the view model to cancel. That result removes the calendar reminder,
 * clears cached download info, reloads the list and posts a SubscriptionEvent. The adapter also
 * drives a WIFI auto-download toggle, and download messages from the base class refresh single
 * rows.
 */
package app.classification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitycenter.MyAppointmentViewModel
import app.databinding2.FragmentMyAppointmentBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download4.BaseEventListFragment
import app.event.SubscriptionEvent
import app.holder.ObjectWrapper
import permission.PermissionCallback
import permission.PermissionRequester
import app.util.CalendarHelper
import app.util.NetworkUtils
import app.util.PublicParams
import appcenter.adapter.MyAppointmentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.SwipeMenuLayout
import com.torvenix.downframework.data.entity.AppInfo
import download.cache.AppCache
import org.greenrobot.eventbus.EventBus

/**
 * 我的预约
 */
class MyAppointmentFragment : BaseEventListFragment<AppInfoEntity, FragmentMyAppointmentBinding>(),
    OnItemChildClickListener {

    /**
     * One adapter instance is shared: createAdapter hands it to the base class and
     * setupRecyclerView attaches it, so refreshData and refreshItem act on the rows on screen.
     */
    private val appointmentAdapter: MyAppointmentAdapter = MyAppointmentAdapter()
    private val viewModelLazy = viewModels<MyAppointmentViewModel>()
    /**
     * Carries the confirmed item from the dialog callbacks to loadAppointmentState, which may run
     * later from the permission callback, so it must be set before either path starts.
     */
    private var selectedApp: AppInfoEntity? = null

    override fun getRefreshLayoutId(): Int = R.id.refreshLayout
    override fun getRecyclerViewId(): Int = R.id.recycler_view

    private fun setupRecyclerView(){
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@MyAppointmentFragment.appointmentAdapter
            // The delete view must be registered as a child click id, or onItemChildClick is never
            // called for it.
            this@MyAppointmentFragment.appointmentAdapter.addChildClickViewIds(R.id.txt_delete)
            this@MyAppointmentFragment.appointmentAdapter.setOnItemChildClickListener(this@MyAppointmentFragment)
        }
    }

    /**
     * position is captured here and used again inside the dialog callback, after the user
     * confirms.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id){
            R.id.txt_delete -> {
                context?.let { context ->
                    val app = this@MyAppointmentFragment.appointmentAdapter.data[position]
                    // A status of 1 selects a different confirm label and message; any other
                    // value, including 0, uses the second pair.
                    val isPreSell = (app.subscriptionDownloadStatus == 1)
                    val confirmText = if(isPreSell) "取消" else "考虑一下"
                    val msg = if(isPreSell) "确定将该游戏从我的预约中删除吗？" else "取消后将无法收到游戏上线通知，确定取消预约？"
                    var dialog = DialogHelper.createPromptDialog(context,msg,object : CommonDialog.DialogButtonListener{
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            when(which){
                                // Only which == 3, the confirm button, acts; any other value just
                                // lets the dialog close with nothing cancelled.
                                3 ->{
                                    // 处理确定按钮点击
                                    (this@MyAppointmentFragment.binding?.recyclerView
                                        ?.findViewHolderForAdapterPosition(position) as BaseViewHolder)
                                        .getView<SwipeMenuLayout>(R.id.swipe_layout).closeMenu()
                                    // The swipe menu is closed first, then the item is stored so
                                    // the cancel can read it after a possible permission round
                                    // trip.
                                    selectedApp = this@MyAppointmentFragment.appointmentAdapter.data[position]
                                    // With permission the cancel runs now; otherwise it runs only
                                    // from onGranted, once every requested permission is granted.
                                    if(CalendarHelper.hasCalendarPermission(context)){
                                        loadAppointmentState()
                                    }else{
                                        requestCalendarPermissions(context)
                                    }
                                }
                            }
                        }
                    })
                    dialog.setConfirmText(confirmText)
                    dialog.show()
                }
            }
        }
    }

    override fun createAdapter(): MyAppointmentAdapter {
        return appointmentAdapter
    }

    override fun afterInitViews() {
        setupRecyclerView()
        // Takes the same cancel path as the delete button but leaves the swipe menu alone. The
        // canceled flag only picks which message is shown.
        appointmentAdapter.subscribeListener = { _, _, _, position, canceled ->
            context?.let { context ->
                val confirmText = "考虑一下"
                val msg = if(canceled) "游戏已上架，确定取消预约？" else "取消后将无法收到游戏上架通知，确定取消预约？"
                var dialog = DialogHelper.createPromptDialog(context,msg,object : CommonDialog.DialogButtonListener{
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        when(which){
                            3 ->{
                                selectedApp = appointmentAdapter.data[position]
                                if(CalendarHelper.hasCalendarPermission(context)){
                                    loadAppointmentState()
                                }else{
                                    requestCalendarPermissions(context)
                                }
                            }
                        }
                    }
                })
                dialog.setConfirmText(confirmText)
                dialog.show()
            }
        }
        // opend chooses the prompt text and is passed on as the new setting. A null appId is sent
        // as an empty string.
        appointmentAdapter.wifiAutoDownloadListener = { appId,opend ->
            context?.let {context ->
                val msg = if(opend)"是否开启WIFI自动下载" else "是否取消WIFI自动下载"
                DialogHelper.createConfirmDialog(context,"温馨提示",msg,object : CommonDialog.DialogButtonListener{
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        when(which){
                            3 ->{
                                // The LiveData is observed with the fragment as owner. Only a true
                                // value reloads the list; false or null leave it as is.
                                getViewModel().wifiDownload(appId.orEmpty(),opend).observe(this@MyAppointmentFragment){
                                    //值为true时重新拉取数据
                                    if(it == true)
                                        refreshData()
                                }

                            }
                        }
                    }
                }).show()
            }

        }
    }

    /**
     * Each payload is cast to AppInfo, so a payload of another type throws ClassCastException.
     * This message and the secondary one both refresh the row through refreshItem.
     */
    override fun onDataMessage(obj: Any?) {
        val aInfo = obj as AppInfo
        appointmentAdapter.refreshItem(aInfo)
    }

    override fun onSecondaryMessage(obj: Any?) {
        val aInfo = obj as AppInfo
        appointmentAdapter.refreshItem(aInfo)
    }

    /**
     * Unlike the other two messages, this one refreshes the row through its download state and
     * always reports 0 to the base class.
     */
    override fun onPrimaryMessage(obj: Any?): Int {
        val aInfo = obj as AppInfo
        appointmentAdapter.refreshItemByState(aInfo)
        return 0
    }

    /**
     * 申请获取日历权限
     */
    private fun requestCalendarPermissions(context: Context) {
        // Ensure we have permission to write user calendar
        PermissionRequester(context)
            .permission(*CALENDAR_PERMISSIONS)
            .request(object : PermissionCallback {
                // A partial grant does nothing, so the cancel waits until both calendar
                // permissions are held.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        loadAppointmentState()
                    }
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    if (!never) {
                        // The settings dialog appears only when the calendar permissions are not held. Its
                        // confirm button (3) opens this app's system details page so the user can
                        // grant the calendar permissions.
                        if (!PermissionRequester.isGranted(context, *CALENDAR_PERMISSIONS)) {
                            DialogHelper.createTwoTextDialog(context, getString(R.string.permission_refusal_reminder), getString(R.string.permission_tips_content), getString(R.string.cancel), getString(R.string.go_to_authorize),
                                object : CommonDialog.DialogButtonListener {
                                    override fun onClick(
                                        dialog: CommonDialog?,
                                        which: Int
                                    ) {
                                        when (which) {
                                            3 -> {
                                                val intent = Intent()
                                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                val uri = Uri.parse("package:" + context.packageName)
                                                intent.data = uri
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                }).show()
                        }
                    } else {
                        if (!PermissionRequester.isGranted(context, *CALENDAR_PERMISSIONS)) {
                            loadAppointmentState()
                        }
                    }
                }

            })
    }

    /**
     * 取消预约并移除日历提醒
     */
    private fun loadAppointmentState(){
        // Starts from the shared platform parameters and adds appId, which is captured once and
        // reused for the SubscriptionEvent below.
        val map = PublicParams.buildPlatformParams(context)
        val appId = selectedApp?.appVo?.id.toString()
        map["appId"] = appId
        // The callback runs for each value the LiveData emits. It reads selectedApp when it runs,
        // not when the request was sent.
        getViewModel().cancelGameAppointment(map).observe(this) {
            selectedApp?.appVo?.let { appVo ->
                CalendarHelper.removeEvent(context,appVo.name,appVo.name +appVo.id + " - 30分钟后即将首发上线")
                // Only apps present in AppCache are touched; others skip straight to the refresh.
                if(AppCache.isInCache(appVo.id.toLong())){
                    val downloadInfo = AppCache.findAppInfo(appVo.id.toLong())

                    // 状态不为5时从下载列表中删除应用信息
                    if(downloadInfo == null || downloadInfo.state != 5){
                        AppCache.deleteDownloadInfo(downloadInfo)
                        downloadInfo?.state = -1
                        downloadInfo?.progress = 0
                        // Posted sticky, so a subscriber that registers later still receives the
                        // reset entry. The wrapper may hold null when the lookup failed.
                        EventBus.getDefault().postSticky(ObjectWrapper(downloadInfo))
                    }
                }
            }
            // The list is reloaded and SubscriptionEvent is posted on every result the server returns,
            // even when selectedApp or its appVo is null.
            refreshData()
            EventBus.getDefault().post(SubscriptionEvent(appId))
        }
    }

    /**
     * Read and write calendar permissions are always requested and checked together as one array.
     */
    companion object {
        //日历权限
        private val CALENDAR_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    override fun getLayoutResId() = R.layout.fragment_my_appointment

    /**
     * The first call creates the fragment-scoped view model, and later calls return the same
     * instance.
     */
    override fun getViewModel(): MyAppointmentViewModel {
        return viewModelLazy.value

    }



}
