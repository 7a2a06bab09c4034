package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Message
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.event.PostCommentEvent
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import app.ui.CommonActivityDialog
import app.util2.DensityUtils
import app.holder.ObjectHolder
import app.detail.AppDetailsCommentFragment
import helper.DownloadHelper
import kotlinx.coroutines.launch
import manager.DownloadManagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import permission.ShortcutPermission
import app.util.CalendarHelper
import app.util.ShareHelper
import app.util.ShortcutHelper2
import util.ToastUtils
import app.util.TrackingEvent
import app.comment.AppDetailVM
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),BaseVideoView.OnStateChangeListener, UMShareListener {

    private var isPrepared = false
    /** 记录是否播放完成 */
    val isPlaybackCompleted: Boolean
        get() = isInitialized
    private var isInitialized = false
    private var installed2 = false
    private var viewModel: AppDetailVM? = null
    var appId: String? = null
    var appName: String? = null
    var publishTime: String? = null
    var sourceTag: String? = null
    var commentFragment: AppDetailsCommentFragment? = null
    var reserveState: Int? = 0
    private var appInfoEntity: AppInfoEntity? = null
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null
    private var appVideoEntity: AppVideoEntity? = null
    private var appPackageHEntity: AppPackageHEntity? = null
    private var appQqGameEntity : AppQqGameEntity? = null     //手q游戏信息
    private var downloadHelper: DownloadHelper? = null
    private var downloadHelper2: DownloadManagerHelper? = null
    private val mImageUrls by lazy { ArrayList<String>() }
    private val fragments by lazy { ArrayList<Fragment>() }

    override fun observe() {
        super.observe()

        // Observers are registered only if viewModel is assigned before observe() runs. Otherwise
        // none of these fire.
        viewModel?.let { vm ->
            vm.cloudGameTime.observe(this) {
                // Dismissed before the null check, so a null result still clears the progress
                // dialog.
                dismissProgressDialog()
                if (it == null) {
                    return@observe
                }
                showCloudGameTime(it)
            }

            vm.shareInfo.observe(this) {
                dismissProgressDialog()
                if (it == null) {
                    return@observe
                }
                try {
                    // The URL is linkUrl, then shareAppId, then ".html". For example, "a/" and
                    // "123" give "a/123.html". A missing linkUrl leaves only the id and suffix.
                    val share_url = (it!!.linkUrl ?: "") + shareAppId + ".html"
                    val umWeb = UMWeb(share_url)
                    umWeb.setTitle(appEntity?.name) //标题
                    umWeb.setThumb(UMImage(this, appEntity?.icon)) //缩略图
                    if (TextUtils.isEmpty(it!!.content)) {
                        umWeb.setDescription(appEntity?.summary) //描述
                    } else {
                        umWeb.setDescription(it!!.content) //描述
                    }
                    ShareAction(this).withMedia(umWeb).setDisplayList(SHARE_MEDIA.QQ,
                            SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.SINA).setCallback(this).open()
                } catch (e: Exception) {
                }
            }

            vm.gameInfo.observe(this) {
            }

            vm.collected.observe(this) {
                // A null value throws here; only non-null booleans are expected.
                isCollect = it!!
                val img = if (it) R.drawable.app_collected_star else R.drawable.app_collect_star
                val drawableTop: Drawable? = ContextCompat.getDrawable(this, img)
                // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic
                // size, so the 28dp square must be set first.
                drawableTop?.setBounds(0, 0, DensityUtils.dp2px(28f), DensityUtils.dp2px(28f))
                getBinding()?.includeButtons?.tvScore?.compoundDrawablePadding = DensityUtils.dp2px(2f)
                getBinding()?.includeButtons?.tvScore?.setCompoundDrawables(null, drawableTop, null, null)
                val show = if (it) R.string.collected else R.string.cancelled
                ToastUtils.showToast(this@BmAppDetailActivity, getString(show))

                val action = if (it) "应用详情_收藏" else "应用详情_取消收藏"
                appEntity?.name?.let {
                    TrackingEvent.onEvent(this@BmAppDetailActivity,
                            action,
                            it)
                }
            }

            // Toggles the appointment and the matching calendar reminder
            vm.appointment.observe(this) {
                // Any status other than 1 is treated as making a reservation. 1 cancels it.
                if (appointmentStatus != 1) {
                    if (reserveDialog.isShowing) {
                        reserveDialog.dismiss()
                    }
                    getBinding()?.includeButtons?.tvAppointment?.text = getString(R.string.reserved)
                    getBinding()?.includeButtons?.tvAppointment?.setBackgroundResource(R.drawable.bm_button_blue_white)
                    getBinding()?.tvReserveState?.text = getString(R.string.reserved)
                    getBinding()?.tvReserveState?.setTextColor(ContextCompat.getColor(this, R.color.color_909090))
                    // reserveState is 1 after reserving and 0 after cancelling.
                    reserveState = 1
                    // deleteCalendarEvent below gets the same title and description text. Keep the
                    // two strings identical. The last argument is 30, matching the "30分钟后" text.
                    CalendarHelper.addCalendarEvent(this, appName,
                            "$appName$appId - 30分钟后即将首发上线", publishTime, 30)
                    ToastUtils.show("预约成功~")
                } else {
                    getBinding()?.includeButtons?.tvAppointment?.text = getString(R.string.make_an_appointment)
                    getBinding()?.includeButtons?.tvAppointment?.setBackgroundResource(R.drawable.bm_gradient_ff7f2c_r22)
                    reserveState = 0
                    CalendarHelper.deleteCalendarEvent(this, appName,
                            "$appName$appId - 30分钟后即将首发上线")
                    ToastUtils.show("已取消预约~")
                }
            }

            vm.confirmState.observe(this) {
                if (it != null) {
                    isConfirmChecked = it
                }
                // The dialog is shown even for a null value. isConfirmChecked then keeps its
                // previous state.
                confirmCheckDialog.show()
            }

            vm.commonActivityInfo.observe(this) { info ->
                if (info != null) {
                    commonActivityDialog = CommonActivityDialog(this, info, {}, {})
                    // Showing through lifecycleScope ties the call to this activity's lifecycle,
                    // so it is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        commonActivityDialog?.show()
                    }
                }
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PREPARING -> {
                TrackingEvent.onEvent(this@BmAppDetailActivity, "应用详情_视频播放",
                        "游戏Id_${appId}开始播放")
            }
            BaseVideoView.STATE_PREPARED -> {
                val arabicNumerals = getBinding()?.videoView
                // Muted until one playback has completed. After that, sound follows
                // downloadHelper: muted unless silence is true, and muted when there is no helper.
                if (isInitialized) arabicNumerals?.setMute(downloadHelper?.silence != true)
                else arabicNumerals?.setMute(true)
            }
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                isInitialized = true
                TrackingEvent.onEvent(this@BmAppDetailActivity, "应用详情_视频播放",
                        "游戏Id_${appId}播放完成")
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onResume() {
        super.onResume()
        K2()
        // Both flags are cleared here, so n2(2) runs once per time either is set.
        if (isPrepared || installed2) {
            installed2 = false
            n2(2)
            isPrepared = false
        }
        // IS_CREATE_SHORTCUT is a one-shot flag. It is reset whether or not the permission check
        // passes, so the shortcut is attempted only once.
        if (AppConfig.IS_CREATE_SHORTCUT) {
            if (ShortcutPermission.check(this) == 0 || ShortcutPermission.check(this) == 2) {
                // With an AppPackageHEntity a web-view shortcut is added using
                // playSwitchDownloadUrl. Otherwise the shortcut targets the package name.
                if (ObjectUtils.isNotEmpty(appPackageHEntity)) {
                    ShortcutHelper2.addWebViewShortcut(this@BmAppDetailActivity, appId.toString(), appEntity?.icon ?: "", appEntity?.masterName ?: "", appPackageHEntity?.playSwitchDownloadUrl ?: "")
                } else {
                    ShortcutHelper2.addAppDetailShortcut(this@BmAppDetailActivity, appId.toString(), appEntity?.icon ?: "", appEntity?.masterName ?: "", appPackageEntity?.packageName ?: "")
                }
            }
            AppConfig.IS_CREATE_SHORTCUT = false
        }
        getBinding()?.videoView?.resume()
        EventBus.getDefault().post(Message().apply { what = -1005 });
    }

    override fun onPause() {
        super.onPause()
        // Video playback follows the activity: paused here, resumed in onResume, released in
        // onDestroy.
        getBinding()?.videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding()?.videoView?.release()
    }

    override fun onStart(p0: SHARE_MEDIA) {
    }

    override fun onResult(p0: SHARE_MEDIA) {
        ShareHelper.onShareSuccess(this@BmAppDetailActivity)

        appEntity?.name?.let {
            TrackingEvent.onEvent(this@BmAppDetailActivity,
                    "应用详情_分享成功",
                    it)
        }
    }

    override fun onCancel(p0: SHARE_MEDIA) {
        ShareHelper.onShareCancel(this@BmAppDetailActivity)
    }

    override fun onError(p0: SHARE_MEDIA, p1: Throwable) {
        ShareHelper.checkAppInstalled(this@BmAppDetailActivity, p0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs every activity result forwarded for its share and auth callbacks to
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)  //授权结果回调，在activity中调用
        // 3003 is matched as a result code regardless of requestCode. Request 200 is handled only
        // with RESULT_OK.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                200 -> {
                    u2()
                }
            }
            3003 -> {
                commentFragment?.refreshData()
                U2()
            }
        }
    }


    @Subscribe()
    override fun onEvent(msg: ObjectHolder?) {
        // 1, receive messages of the app down status
        //2, Update the button download status according to the messages
        val appInfo = msg?.value as? AppInfo;
        // Only AppInfo payloads update a download button. v2() runs for every event, including
        // null messages.
        appInfo?.apply {
            q2(appInfo)?.bindAppInfo(appInfo)
        }
        v2()
    }

    @Subscribe
    fun postCommentEvent(event: PostCommentEvent) {
        t2()
    }

    companion object {
        val names: Array<String> = emptyArray()
    }
}
