/*
 * Shows a list of upcoming games that the user can reserve, with group headers and one shared
 * muted video player that autoplays in the row on screen. Row clicks arrive through the adapter's
 * subscribeCallback, which stores the row's position and game fields and then either sends a
 * cancel request or opens the reservation dialog. When a view-model response is observed,
 * updateReserveButton flips the row's subscription state, rebinds its button and adds or removes a
 * calendar reminder. The single BmVideoView is moved into the player_container of whichever row
 * plays, and it is released on pause, on detach and before switching rows. Download messages from
 * the base class are forwarded to the adapter.
 */
package app.newgame2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.mediaplayer.dkplayer.BmVideoView
import app.util.CalendarHelper
import app.util.PublicParams
import app.util.NetworkUtils
import app.util.ActivityStarter
import app.util.ToastUtils
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.newgame.NewGameAppointmentVM
import app.databinding2.NewGameReservationBinding
import appcenter.adapter.NewGameAppointmentAdapter2
import appcenter.dialog.ConfirmCheckDialog
import app.download4.BaseEventListFragment
import app.config.AppConfig
import permission.PermissionRequester
import permission.PermissionCallback
import controller.BmVideoController as VideoController
import component.CompletionComponent as CompleteView
import component.BmErrorView as ErrorView
import component.TitleView as TitleComponent
import component.BmVodControlView as VodControlView
import component.BmGestureView as GestureView
import player.PlayerUtils
import app.download3.SystemUserCache
import app.event.SubscriptionEvent
import ui.decoration.GroupHeaderDecoration
import constants.BmConstants
import app.ui.SectionItemDecoration
import org.greenrobot.eventbus.Subscribe
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**简要描述:新游预约
 */
class NewGameReservationFragment : BaseEventListFragment<AppInfoEntity,NewGameReservationBinding>() {
    /**
     * The viewModels delegate is created once, so every getViewModel call returns the same
     * fragment-scoped instance.
     */
    private val viewModelLazy = viewModels<NewGameAppointmentVM>()
    override fun getViewModel(): NewGameAppointmentVM {
        return viewModelLazy.value
    }
    override fun getRecyclerViewId(): Int {
        return R.id.recycler_view
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refreshLayout
    }

    /**
     * The adapter is stored as it is created so the decorations, the click callback, the EventBus
     * handler and the message handlers can all reach its data.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
        return NewGameAppointmentAdapter2().also {
            appointmentAdapter = it
        }
    }

    override fun afterInitViews() {
        // The player must exist before the listeners below compare against videoView or move it
        // into rows.
        initVideoPlayer()
        // Only non-null results change reserved, which decides whether onResume queries the
        // official-account status.
        getViewModel().officialBound.observe(this){
            Log.w("devlog", "预约：$it")
            if (it!=null){
                reserved = it
            }
        }
        // getInt runs on a nullable Bundle, so with no arguments the string becomes "null"; with
        // arguments but no key it becomes "0".
        getViewModel().dataId = arguments?.getInt("data_id", 0).toString()

        val abis = cpuAbis
        // Both x86 and armeabi-v7a in the ABI list is used to choose GroupHeaderDecoration;
        // the header text is the same in both branches.
        if (abis.isNotEmpty() && abis.contains("x86") && abis.contains("armeabi-v7a")) {
            binding?.recyclerView?.addItemDecoration(object :
                GroupHeaderDecoration(requireContext()) {
                override fun getGroupName(position: Int): String {
                    // Header label for a row: the hot label, the coming-soon label, the trailing
                    // part of the date, or an empty string when the adapter is gone or the
                    // position is out of range.
                    val list = appointmentAdapter?.data ?: return ""

                    if (position >= list.size) {
                        return ""
                    }
                    val data = list[position]
                    val time = data?.subscriptionDate
                    // The hot flag is checked first, so a hot row shows the hot label even when it
                    // has a date.
                    return if (data?.hotSubscription == 2) {
                        getString(R.string.hot_appointments)
                    } else if ("2099-01-01" == time) {
                        getString(R.string.coming_soon)
                    } else if (!TextUtils.isEmpty(time)) {
                        // The last five characters are kept, so a "yyyy-MM-dd" value yields its
                        // "MM-dd" part; strings shorter than five are returned whole.
                        if (time != null && time.length >= 5) time.substring(time.length - 5) else time ?: ""
                    } else {
                        ""
                    }
                }
            })

        } else {
            binding?.recyclerView?.addItemDecoration(object :
                SectionItemDecoration(context) {
                // Same labelling rules as the GroupHeaderDecoration branch, applied through
                // SectionItemDecoration.
                override fun getGroupName(position: Int): String {
                    val list = appointmentAdapter?.data ?: return ""

                    if (position >= list.size) {
                        return ""
                    }
                    val data = list[position]
                    val time = data?.subscriptionDate
                    return if (data?.hotSubscription == 2) {
                        getString(R.string.hot_appointments)
                    } else if ("2099-01-01" == time) {
                        getString(R.string.coming_soon)
                    } else if (!TextUtils.isEmpty(time)) {
                        if (time != null && time.length >= 5) time.substring(time.length - 5) else time ?: ""
                    } else {
                        ""
                    }
                }
            })

        }

        binding?.recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // Only a row that currently holds the shared player matters here; in full screen no
            // release happens, so scrolling does not stop full-screen playback.
            override fun onChildViewDetachedFromWindow(view: View) {
                if (view is ConstraintLayout) {
                    val playerContainer: FrameLayout? = view.findViewById(R.id.player_container)
                    //如果滑动的是播放视频的列表，则移除视频PlayerView，释放资源
                    val componentAt = playerContainer?.getChildAt(0)
                    if (componentAt != null) {
                        if (componentAt == videoView) {
                            if (videoView?.isFullScreen == false) {
                                releaseVideoPlayer()
                            }
                        }
                    }
                }
            }
        })
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            //滑动停止时，自动播放第一个完整可见的视频
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The cast assumes the list uses a LinearLayoutManager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        // findFirstCompletelyVisibleItemPosition gives -1 when no row is fully
                        // visible, and then row 0 is played instead.
                        playVideo(
                            if (firstItemPosition < 0) {
                                0
                            } else {
                                firstItemPosition
                            }
                        )
                    }
                    else -> {

                    }
                }
            }
        })
        // playVideo needs the row's view holder, which exists only after layout, so the first
        // autoplay is posted 200 ms after data arrives.
        dataCallback = {
            binding?.recyclerView?.postDelayed({ playVideo(0) }, 200)
        }

        // These fields must be set before updateReserveButton runs, because it reads
        // selectedPosition, appId, appName and endTime.
        appointmentAdapter?.subscribeCallback={appId, appName, newAppSubscription, itemPosition ->

            //得到当前点击item的位置
            selectedPosition = itemPosition
            //点击的游戏ID
            this.appId = appId
            this.appName = appName
            if (newAppSubscription!=null) {
                // endTime is later passed to the calendar reminder as the time that the reminder
                // offset counts back from.
                endTime = newAppSubscription.subscriptionEndTime
                // When state is 1 the click sends a cancel request; any other state opens the
                // reservation dialog.
                if (newAppSubscription.state == 1) {
                    val parms = PublicParams.getTimestamp(context)
                    parms["appId"] = this@NewGameReservationFragment.appId.toString()
                    val fetchNewGameAppointment =
                        getViewModel().cancelNewGameAppointment(parms)
                            // The observed value is not read; any emission just toggles the
                            // button. Each click adds a new observer on the returned LiveData.
                            fetchNewGameAppointment.observe(viewLifecycleOwner){
                                updateReserveButton()
                            }
                }else {
                    // The dialog is built lazily on its first show.
                    reservationDialog.show()
                }
            }else{
                ToastUtils.showToast(context, "该游戏已结束预约")
            }

        }
    }

    companion object Companion {
        /**
         * The id is stored under "data_id", the key afterInitViews reads back.
         */
        fun newInstance(dataId: Int): NewGameReservationFragment {
            val fragment = NewGameReservationFragment()
            val args = Bundle()
            args.putInt("data_id", dataId)
            fragment.arguments = args
            return fragment

        }
        /**
         * Requested together when the dialog's confirm action finds calendar permission missing.
         */
        private val calendarPermissions: Array<String> =
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }


    private var appointmentAdapter: NewGameAppointmentAdapter2? =null
    private var appId = 0
    private var appName: String? = null
    private var endTime: String? = null
    /**
     * Stays -1 until a row is clicked; updateReserveButton uses it as both an adapter position and
     * a data index.
     */
    private var selectedPosition = -1
    /**
     * Remembers the last confirmed choice for type 3; type4Checked is set before the permission
     * check, type3Checked only after it passes.
     */
    private var type3Checked = true
    private var type4Checked = false
    /**
     * Set from officialBound; gates the official-account query in onResume and is passed to the
     * dialog when it is built.
     */
    private var reserved =false

    private fun openSubscriptionAction (){
        updateReserveButton()
    }

    private fun refreshReserveButton (){
        updateReserveButton()
    }

    /**
     * Toggles the clicked row locally after a server response: state 1 becomes 2 with the calendar
     * event removed, and any other state becomes 1 with a reminder added.
     */
    private fun updateReserveButton() {

        // The holder is null if the row at selectedPosition is not currently laid out, and then
        // nothing is updated.
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(selectedPosition) as BaseViewHolder?

        val tvAppointment = holder?.getViewOrNull<BmDetailProgressNewButton>(R.id.tv_appointment)
        // Nothing changes when the row is off screen, because the button view comes from the
        // laid-out holder.
        if (appointmentAdapter == null || tvAppointment == null) {
            return
        }
        val appInfo = AppInfo()
        val entity =appointmentAdapter?.data?.get(selectedPosition)

        // Rows without a subscription are left untouched.
        val subscription = entity?.newAppSubscription?:return
        if (subscription.state == 1) {
            appInfo.appstatus = 5
            tvAppointment.bindAppInfo(appInfo)
            subscription.state = 2
            appName?.let {
                // The event text is built with the same pattern as in addEventReminder, so removal
                // can match the event that was added.
                CalendarHelper.removeEvent(
                    context,
                    it,
                    "$appName$appId - 30分钟后即将首发上线"
                )
            }
            // The toasts appear only while the host activity lives.
            if (!NetworkUtils.isContextDestroyed(context)) {
                ToastUtils.showToast(context, "已取消预约")
            }
        } else {
            appInfo.appstatus = 6
            tvAppointment.bindAppInfo(appInfo)
            subscription.state = 1
            // Reminders are only added on API 26 and later, while removal has no version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The reminder is set 30 minutes ahead of endTime, as the trailing argument shows.
                CalendarHelper.addEventReminder(
                    context,
                    appName,
                    "$appName$appId - 30分钟后即将首发上线",
                    endTime, 30//提前30分钟提醒
                )
            }
            if (!NetworkUtils.isContextDestroyed(context)) {
                ToastUtils.showToast(context, "预约成功")
            }
        }
    }

    /**
     * Progress updates for a download are handed to the adapter so the matching row redraws its
     * button.
     */
    override fun onDataMessage(data: Any?) {
        val appInfo = data as AppInfo?
        appointmentAdapter?.updateProgress(appInfo)
    }
    /**
     * Handled the same way as onDataMessage.
     */
    override fun onSecondaryMessage(data: Any?) {
        val appInfo = data as AppInfo?
        appointmentAdapter?.updateProgress(appInfo)
    }

    override fun onPause() {
        super.onPause()
        // Releasing drives the player to STATE_IDLE, whose listener copies the position into
        // lastPlayingPosition for onResume.
        releaseVideoPlayer()
    }
    override fun onResume() {
        super.onResume()
        // The official-account query runs only while reserved is false; a missing token is sent as
        // an empty string.
        if (!reserved) {
            val params = PublicParams.getMap(context)

                params["token"] = SystemUserCache.getInstance()?.token ?: ""

            params["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
            getViewModel().getWechatOfficial(params)
        }

        // -1 means nothing has played yet, so there is no row to resume.
        if (lastPlayingPosition == -1) return
        playVideo(lastPlayingPosition)
    }
    override fun onPrimaryMessage(data: Any?): Int {
        val appInfo = data as AppInfo?
        appointmentAdapter?.onAppStateChanged(appInfo)
        return 0
    }

    /**
     * An EventBus subscriber that marks a game as no longer reserved when a SubscriptionEvent
     * arrives from elsewhere.
     */
    @Subscribe
    fun unSubscription(event: SubscriptionEvent) {
        // 从列表中找出对应游戏的条目
        val dataList = appointmentAdapter?.data?.let {
            // Ids are compared as strings, so a row with a null app compares as "null".
            it.filter { it?.app?.id.toString() == event.appId }
        }
        if (dataList.isNullOrEmpty()) return
        val appInfo = dataList.firstOrNull() ?: return
        // State 2 is set on the entity, then notifyItemChanged with the entity as payload makes
        // the row rebind.
        appInfo.newAppSubscription?.state = 2
        val appI = appointmentAdapter
        val index = appI?.getItemPosition(appInfo)
        appI?.notifyItemChanged(index!!,appInfo)
    }
    /**
     * The lambda builds the dialog once; the reserved value it receives is whatever that field
     * holds at first show.
     */
    private val reservationDialog: ConfirmCheckDialog by lazy {
        ConfirmCheckDialog(
            context,
            reserved,
            true, { type3, type4 ->
                type4Checked = type4
                // With calendar permission the request goes out at once; without it the permission
                // is requested, and onGranted repeats the same request.
                if (CalendarHelper.hasCalendarPermission(context)) {
                    type3Checked = type3
                    val params = PublicParams.getMap(context)
                    params["appId"] = appId.toString()
                    // subscriptionTypes always starts with "1" and appends the chosen extras, so
                    // type3 true with type4 false gives "1,3", and both true give "1,3,4".
                    val buffer = StringBuffer("1")
                    if (type3) {
                        buffer.append(",3")
                    }
                    if (type4) {
                        buffer.append(",4")
                    }
                    params["subscriptionTypes"] = buffer.toString()
                    // Once a response is observed, the row's button is toggled and the dialog is
                    // closed.
                    getViewModel().getNewGameAppointment(params).observe(viewLifecycleOwner) {
                        updateReserveButton()
                        reservationDialog.dismiss()
                    }
                } else {
                    PermissionRequester.with(this)
                        .permission(*calendarPermissions)
                        .request(object : PermissionCallback {
                            // On denial a two-button dialog is shown, but only while the fragment
                            // still has a context.
                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                val context = context
                                if (context != null) {
                                    DialogHelper.createTwoTextDialog(
                                        context,
                                        getString(R.string.permission_refusal_reminder),
                                        getString(R.string.permission_tips_content),
                                        getString(R.string.cancel),
                                        getString(R.string.go_to_authorize),
                                        object : CommonDialog.DialogButtonListener {
                                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                                // 跳转到应用详情页手动授权
                                                if (which == 3) {
                                                    // This action string is the standard system action
                                                    // for an app's details settings screen.
                                                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                                    intent.data = Uri.parse("package:" + context.packageName)
                                                    startActivity(intent)
                                                }
                                            }
                                        }).show()
                                }
                            }

                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                // After a grant the request is resent only while the host
                                // activity lives.
                                if (!NetworkUtils.isContextDestroyed(context)) {
                                    val params = PublicParams.getMap(context)
                                    params["appId"] = appId.toString()
                                    val buffer = StringBuffer("1")
                                    // type3 and type4 are the values passed to the dialog
                                    // callback, so the resent request matches the user's choice.
                                    if (type3) {
                                        buffer.append(",3")
                                    }
                                    if (type4) {
                                        buffer.append(",4")
                                    }
                                    params["subscriptionTypes"] = buffer.toString()
                                    getViewModel().getNewGameAppointment(params).observe(viewLifecycleOwner) {
                                        updateReserveButton()
                                        reservationDialog.dismiss()
                                    }
                                }
                            }
                        })
                }
            }, {
                // The second callback sends users who are not logged in to the login page.
                if (!SystemUserCache.isLoggedIn()) {
                    // The route comes from AppConfig and is started with the fragment's context.
                    ActivityStarter.startActivity(AppConfig.ActivityRoutes.loginActivity, context)
                }
            })
    }
    //当前播放的位置
    var playingPosition = -1
     //上次播放的位置
    var lastPlayingPosition = -1

    /**
     * API 21 and later report every supported ABI; older devices fall back to CPU_ABI and
     * CPU_ABI2.
     */
    private val cpuAbis: Array<String>
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return Build.SUPPORTED_ABIS
            }
            val abi = Build.CPU_ABI
            val abi2 = Build.CPU_ABI2
            // Two distinct values give a two-item array; equal values give one item, and a null
            // primary ABI gives an empty array.
            if (abi != null && abi2 != null && abi != abi2) {
                return arrayOf(abi, abi2)
            }
            return if (abi != null) arrayOf(abi) else arrayOf()
        }

    var videoView: BmVideoView? = null
    private var videoController: VideoController? = null
    private var titleComponent: TitleComponent? = null

    /**
     * Builds the single player reused by every row, with completion, error, title, VOD-control and
     * gesture components added to one controller.
     */
    private fun initVideoPlayer() {
        videoView = context?.let { BmVideoView (it) }
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                //监听VideoViewManager释放，重置状态
                if (playState == BaseVideoView.STATE_IDLE) {
                    PlayerUtils.removeViewFromParent(videoView)
                    lastPlayingPosition = playingPosition
                    playingPosition = -1
                }
            }
        })

        val mute = true
        // The player starts muted for every row.
        videoView?.setMute(mute)

        videoController = context?.let {VideoController(it) }
        val completeView = context?.let { CompleteView(it, null) }
        videoController?.addControlComponent(completeView)
        val errorView = context?.let { ErrorView(it) }
        videoController?.addControlComponent(errorView)
        titleComponent = context?.let { TitleComponent(it) }
        videoController?.addControlComponent(titleComponent)
        val vodControlView = context?.let { VodControlView(it) }
        videoController?.addControlComponent(vodControlView)
        val gestureControlView = context?.let { GestureView(it) }
        videoController?.addControlComponent(gestureControlView)
        videoView?.setVideoController(videoController)
        // The video is scaled to a 16:9 frame.
        videoView?.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
    }

    /**
     * Stops playback, leaves full screen and resets playingPosition so the next playVideo call is
     * not skipped.
     */
    private fun releaseVideoPlayer() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        // context is cast to Activity; any orientation other than portrait is reset to
        // unspecified.
        if ((context as Activity).requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        playingPosition = -1
    }

    private fun playVideo(position: Int) {
        // Nothing plays while the adapter has no data.
        if (this.appointmentAdapter?.data == null ||  this.appointmentAdapter?.data?.size==0) return
        // Repeated idle scroll events on the same row do not restart its video.
        if (playingPosition == position) return
        if (playingPosition != -1) {
            releaseVideoPlayer()
        }
        // The URL and title are set before the holder lookup; if the row is not laid out, the
        // method returns without starting and playingPosition stays unchanged.
        videoView?.setUrl( appointmentAdapter?.getItem(position)?.appVideo?.url,
            linkedMapOf("Referer" to "app.example"))

        titleComponent?.setTitle(appointmentAdapter?.getItem(position)?.app?.name)
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as BaseViewHolder?
            ?: return

        //把列表中预置的PrepareView添加到控制器中
        val completeView = holder.getViewOrNull<View>(R.id.prepare_view) as IControlComponent?
        videoController?.addControlComponent(completeView, true)

        // A View can have only one parent, so the player is detached from its previous row before
        // being added at index 0 of the new container.
        PlayerUtils.removeViewFromParent(videoView)
        val componentAt = holder.getViewOrNull<FrameLayout>(R.id.player_container)
        componentAt?.addView(videoView, 0)
        // The player is registered with VideoViewManager under the "new_game" tag.
        VideoViewManager.instance().add(videoView, "new_game")
        videoView?.start()
        // Recorded after start so later calls can skip the same row or release it before
        // switching.
        playingPosition = position
    }

    /**
     * The layout inflated for this fragment.
     */
    override fun getLayoutResId(): Int= R.layout.fragment_new_game_reservation
}
