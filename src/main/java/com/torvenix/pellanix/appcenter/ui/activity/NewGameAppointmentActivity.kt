/*
 * Shows a paged list of upcoming games that can be booked, plays a muted preview video in one row
 * at a time, and books or cancels an appointment with a matching calendar reminder. The base
 * page-load activity gets its data from the model returned by getPageModel and its adapter from
 * createAdapter. initView then adds a group-header decoration, scroll and detach listeners that
 * move the single shared video view between rows, and the adapter's subscribe callback. That
 * callback stores the tapped row in position, appId, appName and endTime. It then either cancels
 * directly or opens the confirm dialog. Every successful server reply ends in
 * updateAppointmentState, which reads those stored fields to flip the row's state, redraw its
 * button and add or remove the calendar event.
 */
package com.torvenix.pellanix.appcenter.ui.activity

import appcenter.adapter.NewGameAppointmentAdapter2
import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePageLoadViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.pellanix.mvp.ui.activity.user.MyGameActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverPageLoadActivity
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import constants.BmConstants
import component.CompleteComponent
import component.BmVodControlView
import component.LayoutComponent
import component.GestureComponent
import component.TitleComponent
import app.config.AppConfig
import controller.BmVideoController
import app.databinding2.NewGameAppointmentBinding2
import ui.decoration.GroupHeaderDecoration
import app.ui.SectionItemDecoration
import appcenter.dialog.ConfirmCheckDialog
import app.event.SubscriptionEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import permission.PermissionCallback
import permission.PermissionRequester
import player.PlayerUtils
import org.greenrobot.eventbus.Subscribe
import app.download3.SystemUserCache
import app.util.CalendarHelper
import utils.ContextUtils
import app.util.ActivityStarter
import app.util.PublicParams
import app.util.ToastUtils
import app.newgame.NewGameAppointmentVM
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * The base activity takes the list item type and the binding type; the load and refresh work comes
 * from it, and this class adds video playback and appointment handling.
 */
class NewGameAppointmentActivity : BaseObserverPageLoadActivity<AppInfoEntity, NewGameAppointmentBinding2>() {
    /**
     * Set in initViewModel and also returned from getPageModel, so page loading and the
     * appointment requests use the same instance.
     */
    var viewModel: NewGameAppointmentVM? = null
    /**
     * The dialog is built on first use, so the appointed value it receives is the one held at that
     * moment. The first lambda gets the two option choices the user confirmed. The second lambda
     * runs the login check.
     */
    private val dialogProvider: ConfirmCheckDialog by lazy {
        ConfirmCheckDialog(this, appointed, true, { sub3, sub4 ->
            subscribeTypeFour = sub4
            if (CalendarHelper.hasCalendarPermission(this)) {
                subscribeTypeThree = sub3
                val param = PublicParams.getMap(this)
                param["appId"] = appId.toString()
                // Type 1 is always sent. For example, sub3 true and sub4 false gives "1,3", both
                // false gives "1", and both true gives "1,3,4".
                val types = StringBuffer("1")
                if (sub3) types.append(",3")
                if (sub4) types.append(",4")
                param["subscriptionTypes"] = types.toString()
                // The button is only updated and the dialog only closed when the request's
                // LiveData emits. If it never emits, the dialog stays open.
                viewModel?.getNewGameAppointment(param)?.observe(this) {
                    updateAppointmentState()
                    dialogProvider.dismiss()
                }
            } else {
                // Calendar access is requested before booking because updateAppointmentState
                // writes a reminder event after the server confirms.
                PermissionRequester(this)
                    .permission(*CALENDAR_PERMISSIONS)
                    .request(object : PermissionCallback {
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // The permission result can arrive after the screen has been
                            // destroyed, and a dialog must not be shown on a dead activity.
                            if (!ContextUtils.isDestroyed(this@NewGameAppointmentActivity)) {
                                DialogHelper.createTwoTextDialog(this@NewGameAppointmentActivity,
                                    getString(R.string.permission_refusal_reminder),
                                    getString(R.string.permission_tips_content),
                                    getString(R.string.cancel),
                                    getString(R.string.go_to_authorize),
                                    object : CommonDialog.DialogButtonListener {
                                        override fun onClick(dialog: CommonDialog?, which: Int) {
                                            // 3 is the button that leads to the app settings
                                            if (which == 3) {
                                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                // Opens the system details page for this app's own
                                                // package, where the user can grant the calendar
                                                // permission by hand.
                                                intent.data = Uri.parse("package:$packageName")
                                                startActivity(intent)
                                            }
                                        }
                                    }).show()
                            }
                        }

                        // Builds the same request as the direct path above, whatever the value of
                        // allGranted.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!ContextUtils.isDestroyed(this@NewGameAppointmentActivity)) {
                                val param = PublicParams.getMap(this@NewGameAppointmentActivity)
                                param["appId"] = appId.toString()
                                val types = StringBuffer("1")
                                if (sub3) types.append(",3")
                                if (sub4) types.append(",4")
                                param["subscriptionTypes"] = types.toString()
                                viewModel?.getNewGameAppointment(param)?.observe(this@NewGameAppointmentActivity) {
                                    updateAppointmentState()
                                    dialogProvider.dismiss()
                                }
                            }
                        }
                    })
            }
        }, {
            // Only sends the user to the login screen when no user is logged in; otherwise it does
            // nothing.
            if (!SystemUserCache.isLoggedIn()) {
                ActivityStarter.startActivity(AppConfig.ActivityRoutes.loginActivity, this)
            }
        })
    }
    /**
     * The one player instance for the whole list; startPlay moves it into the container of
     * whichever row is playing.
     */
    var videoView: BmVideoView? = null
    var videoController: BmVideoController? = null
    var titleComponent: TitleComponent? = null
    private var adapter: NewGameAppointmentAdapter2? = null
    /**
     * appId, appName and endTime describe the row whose appointment button was last pressed. The
     * dialog callbacks and updateAppointmentState read them later.
     */
    private var appId = 0
    private var appName: String? = null
    private var endTime: String? = null
    /**
     * The adapter position of the last pressed row. updateAppointmentState uses it for both the
     * data item and the view holder.
     */
    private var position = 0
    private var subscribeTypeThree = true
    private var subscribeTypeFour = false
    /**
     * Fed by officialBound. While it is false, every onResume queries the official-account state
     * again.
     */
    private var appointed = false

    override fun getClassName(): String {
        return getString(R.string.new_game_appointment)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_game_appointment
    }

    override fun initView() {
        super.initView()
        initActionBar()
        initVideoView()
        // Null emissions are skipped, so appointed keeps its last value.
        viewModel?.officialBound?.observe(this) {
            Log.w("dbg", "预约：$it")
            it?.also { appointed = it }
        }
        intent.getStringExtra("data_id")?.also { viewModel?.dataId = it }
        // Uses the section decoration only when the reported ABIs include both x86 and
        // armeabi-v7a, and the group-header decoration otherwise. Both return the same header
        // names.
        if (supportedAbis.let {
            it.isNotEmpty() && it.contains("x86") && it.contains("armeabi-v7a")
         }) {
            binding?.apply {
                recyclerView?.addItemDecoration(object : SectionItemDecoration(this@NewGameAppointmentActivity) {
                    // Positions past the end of the data give an empty name. A hotSubscription of
                    // 2 gives the hot-appointments header. The fixed sentinel date gives the
                    // coming-soon header. Any other non-empty date keeps its last five characters,
                    // so a ten-character date keeps its final five, while a three-character value
                    // is used whole.
                    override fun getGroupName(adapterPos: Int): String {
                        if (adapter == null || adapter!!.data.size <= adapterPos) return ""
                        var name = ""
                        val subTime = adapter!!.data.getOrNull(adapterPos)?.subscriptionDate
                        if (adapter?.data?.getOrNull(adapterPos)?.hotSubscription == 2) {
                            name = getString(R.string.hot_appointments)
                        } else {
                            if ("2099-01-01" == subTime) {
                                name = getString(R.string.coming_soon)
                            } else if (!TextUtils.isEmpty(subTime)) if (subTime!!.length >= 5) name =
                                subTime.substring(subTime.length - 5) else {
                                name = subTime
                            }
                        }
                        return name
                    }
                })
            }
        } else {
            binding?.apply {
                recyclerView?.addItemDecoration(object : GroupHeaderDecoration(this@NewGameAppointmentActivity) {
                    override fun getGroupName(adapterPos: Int): String {
                        if (adapter == null || adapter!!.data.size <= adapterPos) return ""
                        var name = ""
                        val subTime = adapter!!.data.getOrNull(adapterPos)?.subscriptionDate
                        if (adapter?.data?.getOrNull(adapterPos)?.hotSubscription == 2) {
                            name = getString(R.string.hot_appointments)
                        } else {
                            if ("2099-01-01" == subTime) {
                                name = getString(R.string.coming_soon)
                            } else if (!TextUtils.isEmpty(subTime)) if (subTime!!.length >= 5) name =
                                subTime.substring(subTime.length - 5) else {
                                name = subTime
                            }
                        }
                        return name
                    }
                })
            }
        }
        binding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            // When a row that holds the shared player scrolls off screen outside fullscreen, the
            // player is released so it does not stay attached to a recycled row.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val container = view.findViewById<FrameLayout>(R.id.player_container)
                    val savedView: View? = container?.getChildAt(0)
                    if (savedView != null && savedView == videoView && videoView?.isFullScreen == false) {
                        releaseVideoView()
                    }
                }
            }
        })
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Autoplay only runs once scrolling stops. If no row is fully visible,
                // findFirstCompletelyVisibleItemPosition returns -1, which is clamped to the first
                // row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    var targetPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (targetPosition < 0) targetPosition = 0
                    startPlay(targetPosition)
                }
            }
        })
        // The 200 ms delay gives the list time to lay out rows. Without a bound view holder,
        // startPlay returns before attaching the player.
        loadCompleteListener = {
            binding?.recyclerView?.postDelayed({
                startPlay(0)
            }, 200)
        }
        // Records which row was tapped. A subscription with state 1 is cancelled at once. Any
        // other state opens the confirm dialog. A null subscription only shows a toast.
        adapter?.subscribeCallback = { appId, appName, subscription, pos ->
            position = pos
            this.appId = appId
            this.appName = appName
            if (subscription != null) {
                endTime = subscription.subscriptionEndTime
                if (subscription.state == 1) {
                    // The cancel request is built from the timestamp parameter map, not the one
                    // used for booking.
                    val param = PublicParams.getTimestamp(this)
                    param["appId"] = this.appId.toString()
                    viewModel?.cancelNewGameAppointment(param)?.observe(this) {
                        updateAppointmentState()
                    }
                } else {
                    dialogProvider.show()
                }
            } else {
                ToastUtils.showToast(this, "该游戏已结束预约")
            }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NewGameAppointmentVM::class.java)
    }

    /**
     * Download progress for an app goes straight to the adapter, which finds and updates the
     * matching row.
     */
    override fun onDataChanged(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter?.updateProgress(appInfo)
    }

    override fun onDataUpdated(obj: Any?) {
        val appInfo = obj as AppInfo?
        adapter?.updateProgress(appInfo)
    }

    /**
     * Always returns 0 after passing the removal to the adapter.
     */
    override fun onDataRemoved(obj: Any?): Int {
        adapter?.onAppStateChanged(obj as AppInfo?)
        return 0
    }

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitle(R.string.new_game_appointment, "#000000")
        binding?.actionBar?.setRightTitle(getString(R.string.my_appointment))
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        binding?.actionBar?.rightTitle?.setOnClickListener {
            startActivity(Intent(this, MyGameActivity::class.java).putExtra("index", 2))
        }
    }

    private fun initVideoView() {
        videoView = BmVideoView(this)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            // On state 0 the player is detached and its row is saved as pendingPosition, so
            // onResume can restart playback there.
            override fun onPlayStateChanged(state: Int) {
                // 0: the player went back to idle
                if (state == 0) {
                    PlayerUtils.removeViewFromParent(videoView)
                    pendingPosition = playingPosition
                    playingPosition = -1
                }
            }
        })
        videoView?.setMute(true)
        //控制器视图
        videoController = BmVideoController(this).apply {
                addControlComponent(GestureComponent(this@NewGameAppointmentActivity, null))
                addControlComponent(CompleteComponent(this@NewGameAppointmentActivity))
                titleComponent = TitleComponent(this@NewGameAppointmentActivity).also {
                    addControlComponent(it)
                }
                addControlComponent(BmVodControlView(this@NewGameAppointmentActivity))
                addControlComponent(LayoutComponent(this@NewGameAppointmentActivity))
        }
        videoView?.setVideoController(videoController)
        videoView?.setScreenScaleType(1)
    }

    @Subscribe
    fun unSubscription(event: SubscriptionEvent) {
        adapter?.data?.filter { it?.app?.id.toString() == event.appId }?.also {
            it.firstOrNull()?.also {
                it.newAppSubscription?.state = 2
                adapter?.run {
                    val pos = getItemPosition(it)
                    notifyItemChanged(pos, it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the "new_game" entry only while it still points at this activity's player, so a
        // player registered under that tag by another screen is left alone.
        if (VideoViewManager.instance().get("new_game") == videoView) {
            VideoViewManager.instance().remove("new_game")
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback always stops when the screen leaves the foreground. playingPosition is reset,
        // so startPlay in onResume is not skipped by its same-position check.
        releaseVideoView()
    }

    override fun onResume() {
        super.onResume()
        if (!appointed) {
            val param = PublicParams.getMap(this)
            param["token"] = SystemUserCache.getInstance()?.token ?: ""
            param["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
            viewModel?.getWechatOfficial(param)
        }
        // Playback resumes only if the player's idle callback saved a row.
        if (pendingPosition == -1) return
        startPlay(pendingPosition)
    }

    private fun releaseVideoView() {
        // Releases the player, leaves fullscreen if needed, and returns any non-portrait
        // orientation to unspecified. It then clears playingPosition so the next startPlay
        // attaches again.
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    var playingPosition = -1
    var pendingPosition = -1

    /**
     * Does nothing for an empty list or the row already playing. Otherwise it releases the current
     * video, loads the new URL with a Referer header and sets the title from the item. If the row
     * has no bound view holder, it returns before attaching, and the previous video stays
     * released. Otherwise it moves the player into the row's container, registers it under
     * "new_game", starts it and records the row.
     */
    private fun startPlay(
        position: Int,
    ) {
        val tmpAdapter = adapter
        if (tmpAdapter?.data == null) return
        if (adapter?.data?.size == 0) {
            return
        }
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releaseVideoView()
        }
        val appVideo =
            adapter?.getItem(position)?.appVideo
        val headers = linkedMapOf("Referer" to "video.example")
        videoView?.setUrl(appVideo?.url, headers)
        titleComponent?.setTitle(adapter?.getItem(position)?.app?.name)
        val holder = binding?.run {
            recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
        } ?: return

        videoController?.addControlComponent(
            holder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?,
            true
        )
        PlayerUtils.removeViewFromParent(videoView)
        val container = holder.getViewOrNull<FrameLayout>(R.id.player_container)
        // Index 0 puts the player beneath any other children of the container in drawing order.
        container?.addView(videoView, 0)
        VideoViewManager.instance().add(videoView, "new_game")
        //播放video
        videoView?.start()
        playingPosition = position
    }

    /**
     * Both public reload methods only delegate to updateAppointmentState.
     */
    fun reloadAppointmentData() {
        updateAppointmentState()
    }

    fun reloadAppointmentState() {
        updateAppointmentState()
    }

    /**
     * Toggles the stored row. State 1 becomes 2: the button gets status 5, the calendar event is
     * removed (skipped if appName is null) and a toast is shown. Any other state becomes 1: the
     * button gets status 6, a reminder 30 minutes ahead of endTime is added on Android O and
     * later, and a toast is shown. Rows without a subscription are left unchanged.
     */
    private fun updateAppointmentState() {
        // This reads the row saved by the appointment listener; the button is only redrawn while
        // that row is still on screen.
        val vh = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
        val btnAppointment =
            vh?.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
        if (null != adapter) {
            val appInfo = AppInfo()
            val item = adapter?.data?.get(position)
            if (item?.newAppSubscription == null) {
                return
            } else {
                if (item.newAppSubscription?.state == 1) {
                    appInfo.appstatus = 5
                    btnAppointment?.bindAppInfo(appInfo)
                    item.newAppSubscription?.state = 2
                    appName?.run {
                        CalendarHelper.removeEvent(
                            this@NewGameAppointmentActivity,
                            this,
                            "$appName$appId - 30分钟后即将首发上线",
                        )
                    }
                    if (!ContextUtils.isDestroyed(this)) {
                        ToastUtils.showToast(this, "已取消预约")
                    }
                } else {
                    appInfo.appstatus = 6
                    btnAppointment?.bindAppInfo(appInfo)
                    item.newAppSubscription?.state = 1
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        CalendarHelper.addEventReminder(
                            this@NewGameAppointmentActivity,
                            appName,
                            "$appName$appId - 30分钟后即将首发上线",
                            endTime,
                            30
                        )
                    }
                    if (!ContextUtils.isDestroyed(this)) {
                        ToastUtils.showToast(this, "预约成功")
                    }
                }
            }
        }
    }

    /**
     * On API 21 and later this is the system's supported ABI list. Older devices combine the
     * primary and secondary ABI: two different values give both, two equal values give one, and a
     * null primary gives an empty array.
     */
    val supportedAbis: Array<String>
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return Build.SUPPORTED_ABIS
            }
            val abi = Build.CPU_ABI
            val abi2 = Build.CPU_ABI2
            return if (abi != null && abi2 != null && abi != abi2) {
                arrayOf(abi, abi2)
            } else {
                if (abi != null) arrayOf(abi) else arrayOf()
            }
        }

    /**
     * Keeps a typed reference so this class can reach adapter-specific members such as
     * subscribeCallback and updateProgress.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder>? {
        return NewGameAppointmentAdapter2().also {
            adapter = it
        }
    }

    /**
     * Returns null until initViewModel has run.
     */
    override fun getPageModel(): BasePageLoadViewModel<AppInfoEntity>? {
        return viewModel
    }

    companion object {
        /**
         * Both read and write access are requested together, because adding and removing reminders
         * needs both.
         */
        private val CALENDAR_PERMISSIONS = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
    }

    override fun getRefreshLayoutId() = R.id.refreshLayout

    override fun getRecyclerViewId() = R.id.recycler_view
}
