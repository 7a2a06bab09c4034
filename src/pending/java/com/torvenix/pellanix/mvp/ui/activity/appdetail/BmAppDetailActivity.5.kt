package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppVideoEntity
import com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo
import com.torvenix.pellanix.basecommons.bean.TaskInfosEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import appcenter.dialog.CloudGameTimeDialog
import http.HeaderUtils
import java.util.concurrent.TimeUnit
import player.StayTimeRecordManager
import player.VideoCacheProxy
import app.util.AmountFormatter
import app.util.ImageLoader
import video.AppDetailVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity :
    BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener,
    BaseVideoView.OnStateChangeListener {
    var hasFaceAmount = false
    var hasSaveWorryPlay = false
    var hasTaskInfo = false
    var statusFlag = false
    var isInitialized = false
    var hasActivity = false

    var appInfoEntity: AppInfoEntity? = null

    var appEntity: AppEntity? = null

    var appScript: AppScriptEntity? = null
    var discountInfo: DiscountAndAmountInfo? = null

    var downloadHelper: AppDetailVideoController? = null
    var appDetailUrl: String? = null

    companion object {
        /**
         * The getter calls nameArray() on every access, so no array is cached.
         */
        val names: Array<String> get() = nameArray()
    }

    fun refreshDownloadButtons() {
        // Both buttons are rebound only when a script is present. Button 1 uses buildAppInfo(0),
        // and the second uses buildAppInfo(2).
        if (ObjectUtils.isNotEmpty(appScript)) {
            val ai = buildAppInfo(0)
            binding?.includeBottom?.btnDownload?.bindAppInfo(ai)
            binding?.includeBottom?.btnDownload?.setButtonStatus(ai.progress)
            val ai2 = buildAppInfo(2)
            binding?.includeBottom?.btnSecondDownload?.bindAppInfo(ai2)
            binding?.includeBottom?.btnSecondDownload?.setButtonStatus(ai2.progress)
        }
    }

    fun setTaskFlag(flag: Boolean) {
        // This writes isInitialized, not hasTaskInfo.
        isInitialized = flag
    }


    @SuppressLint("SetTextI18n")
    fun bindTaskInfo(taskInfosEntity: MutableList<TaskInfosEntity>?) {
        // When activity, face amount and save-worry-play are all present, the task row is never
        // touched, so later task lists cannot change it.
        if (hasActivity && hasFaceAmount && hasSaveWorryPlay) {
            return
        }
        if (taskInfosEntity != null && taskInfosEntity.size > 0) {
            // Only the first task is shown. An empty or null list hides just the sign-in
            // container.
            val taskInfo = taskInfosEntity[0]
            // A task counts as real if it has either a name or a description.
            if (!TextUtils.isEmpty(taskInfo.name) || !TextUtils.isEmpty(taskInfo.description)) {
                hasTaskInfo = true
            } else {
                binding?.includeSummary?.signInContainer?.visibility = View.GONE
                // An invite container that is already VISIBLE is left as it is. Only a non-visible
                // one is forced to GONE.
                if (binding?.includeSummary?.inviteContainer?.visibility == View.VISIBLE) {
                    return
                }
                binding?.includeSummary?.inviteContainer?.visibility = View.GONE
                return
            }
            // Only one divider is shown, picked in the order save-worry-play, then face amount,
            // then activity.
            if (hasSaveWorryPlay) {
                binding?.includeSummary?.dividerBottom?.visibility = View.VISIBLE
            } else if (hasFaceAmount) {
                binding?.includeSummary?.dividerLeft?.visibility = View.VISIBLE
            } else if (hasActivity) {
                binding?.includeSummary?.dividerTop?.visibility = View.VISIBLE
            }
            binding?.includeSummary?.signInContainer?.visibility = View.VISIBLE
            binding?.includeSummary?.inviteContainer?.visibility = View.VISIBLE
            binding?.includeSummary?.actionText?.text = taskInfo.name
            // The reward goes into countText with a leading "-" only when there is no detail URL
            // and no positive face-amount discount. A null discountInfo counts as 0. Otherwise the
            // same reward is written into timeText without the dash.
            if (TextUtils.isEmpty(appDetailUrl) && (!ObjectUtils.isNotEmpty(discountInfo) || (discountInfo?.faceAmountSum ?: 0) <= 0)) {
                val taskReward = taskInfo.taskReward
                if (taskReward != null) {
                    val rewardType = taskReward.type ?: ""
                    if (!TextUtils.isEmpty(rewardType)) {
                        // Reward types other than voucher, point or card leave the previous text
                        // in place.
                        when (rewardType) {
                            "voucher" -> {
                                binding?.includeSummary?.countText?.text = "-" + taskReward.voucherName
                            }

                            "point" -> {
                                binding?.includeSummary?.countText?.text =
                                    "-" + taskReward.amount + "八门豆"
                            }

                            "card" -> {
                                binding?.includeSummary?.countText?.text =
                                    "-" + AmountFormatter.centsToYuanWhole(taskReward.amount) + "平台币卡"
                            }
                        }
                    }
                }
                // The description and the grey colour are applied only in this branch. The other
                // branch keeps whatever timeText already showed.
                binding?.includeSummary?.timeText?.text = taskInfo.description
                binding?.includeSummary?.timeText?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_909090
                    )
                )
            } else {
                val taskReward = taskInfo.taskReward
                if (taskReward != null) {
                    val rewardType = taskReward.type ?: ""
                    if (!TextUtils.isEmpty(rewardType)) {
                        when (rewardType) {
                            "voucher" -> {
                                binding?.includeSummary?.timeText?.text = taskReward.voucherName
                            }

                            "point" -> {
                                binding?.includeSummary?.timeText?.text =
                                    taskReward.amount.toString() + "八门豆"
                            }

                            "card" -> {
                                binding?.includeSummary?.timeText?.text =
                                    AmountFormatter.centsToYuanWhole(taskReward.amount) + "平台币卡"
                            }
                        }
                    }
                }
            }
        } else {
            binding?.includeSummary?.signInContainer?.visibility = View.GONE
        }
    }

    fun setupVideo(mAppVideoEntity: AppVideoEntity?) {
        if (ObjectUtils.isNotEmpty(mAppVideoEntity)) {
            if (!TextUtils.isEmpty(mAppVideoEntity?.url) || !TextUtils.isEmpty(
                    mAppVideoEntity?.machineDemoVideoUrl
                )
            ) {
                binding?.cvCard?.visibility = View.VISIBLE
                downloadHelper = AppDetailVideoController(this)
                downloadHelper?.setTitle(appEntity?.name, false)
                // 游戏攻略和试玩视频 都有的情况下控制器的播放器需要转好边距
                if (!TextUtils.isEmpty(mAppVideoEntity?.url) && !TextUtils.isEmpty(
                        mAppVideoEntity?.machineDemoVideoUrl
                    )
                ) {
                    downloadHelper?.setContainerMargins(true)
                    // This row is shown only when both the guide and the demo video exist.
                    binding?.llFifth?.visibility = View.VISIBLE
                } else {
                    downloadHelper?.setContainerMargins(false)
                    binding?.llFifth?.visibility = View.GONE
                }

                binding?.videoView?.setVideoController(downloadHelper)
                binding?.videoView?.setScreenScaleType(1)
                binding?.videoView?.setMute(true)
                val proxy = VideoCacheProxy.getProxy(this)
                // The guide url wins over the demo url. Only one of them is played, through the
                // cache proxy.
                val proxyUrl: String? = if (!TextUtils.isEmpty(mAppVideoEntity?.url)) {
                    mAppVideoEntity?.url
                } else {
                    mAppVideoEntity?.machineDemoVideoUrl
                }
                val videoUrl: String? = proxy.k(
                    proxyUrl
                )
                val headers: MutableMap<String, String> =
                    HeaderUtils.createHeaders("Referer", "video.host.example")
                binding?.videoView?.setUrl(videoUrl, headers)
                binding?.videoView?.setLooping(true)
                // Cover fallback order is thumbnail, then demo cover, then the guide url itself.
                if (!TextUtils.isEmpty(mAppVideoEntity?.thumbnail)) {
                    ImageLoader.displayImageWithRadius(
                        this,
                        mAppVideoEntity?.thumbnail,
                        downloadHelper?.thumb,
                        R.color.color_f4f4f4
                    )
                } else if (!TextUtils.isEmpty(mAppVideoEntity?.machineDemoVideoCover)) {
                    ImageLoader.displayImageWithRadius(
                        this,
                        mAppVideoEntity?.machineDemoVideoCover,
                        downloadHelper?.thumb,
                        R.color.color_f4f4f4
                    )
                } else {
                    ImageLoader.displayImageWithRadius(
                        this, mAppVideoEntity?.url,
                        downloadHelper?.thumb, R.color.color_f4f4f4
                    )
                }
                // 根据 displayWay 判断是横屏还是竖屏
                downloadHelper?.setPortrait(
                    TextUtils.equals(
                        "vertical",
                        mAppVideoEntity?.displayWay
                    )
                )
                val progressManager: StayTimeRecordManager = StayTimeRecordManager()

                binding?.videoView?.setProgressManager(progressManager)

                // The listener is registered before start so that the first state changes reach
                // this activity.
                binding?.videoView?.addOnStateChangeListener(this)

                binding?.videoView?.start()
            }
        }
    }

    fun showCloudGameDialog(it: CloudGameTimeEntity) {
        val dialog = CloudGameTimeDialog(this, currentAppInfo(), it, appInfoEntity?.appBtExtend?.cloudGameUrl) {
            // Closing the dialog through this callback resets the activity's own state.
            this@BmAppDetailActivity.resetState(this@BmAppDetailActivity)
        }
        dialog.show()
    }

    // Polls the app status once per second.
    @SuppressLint("CheckResult")
    fun startStatusPolling(appStatus: Int) {
        val ticker = `in`.l_2.L6(1000L, TimeUnit.MILLISECONDS)
            .a4()
            .M5(lo.a_2.c())
            .M3(ln.a_2.b())
        // appStatus is captured once here, so every tick uses the value passed at subscription.
        val onTick = BottomPaddingUpdater(appStatus, this)
        ticker.G5 { onTick(it) }
    }

    override fun handleFirstEvent(streamEvent: Any?) {
        // A streamEvent that is not an AppInfo, including null, throws here. With no appEntity,
        // the id is compared against AppConfig.counterI.
        if ((streamEvent as AppInfo).appid == (appEntity?.id ?: AppConfig.counterI)) {
            refreshDownloadStatus()
        }
        // The banner is set up for every event, whether or not the app id matched.
        setupBanner()
    }

}
