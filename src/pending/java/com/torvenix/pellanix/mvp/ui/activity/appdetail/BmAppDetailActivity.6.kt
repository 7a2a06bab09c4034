package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import download.cache.AppCache
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import app.databinding2.IncludeAppDetailBottomBinding
import app.detail.AppDetailsCommentFragment
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download.DownloadStatusUtils
import helper.DownloadHelper
import java.text.DecimalFormat
import java.util.Locale
import app.util.PrefsStore
import app.sandbox.SandboxFacade
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, BaseVideoView.OnStateChangeListener {

    val lazyBinding: Lazy<ActivityAppDetailsBinding> = lazy { getBinding() }

    var peripheralInfo: PeripheralInformationEntity? = null

    var appEntity: AppEntity? = null

    var appPackageEntity: AppPackageEntity? = null

    var appScript: AppScriptEntity? = null

    var appPackageHEntity: AppPackageHEntity? = null

    var appQqGameEntity: AppQqGameEntity? = null

    var wechatGameEntity: AppWechatGameEntity? = null


    var isSpeedAvailable: Boolean = false
    var hasSubscription = false

    var speedMode: Int = 0

    var downloadHelper2: DownloadHelper? = null

    var appId: String? = null

    /**
     * 对下载事件进行处理
     */
    override fun handleMainEvent(obj: Any?): Int {
        // Callers must pass an AppInfo: any other type, or null, makes this cast throw
        // ClassCastException.
        val appInfo = obj as AppInfo
        // This runs for every event, before the filter below, so it also sees downloads of other
        // apps.
        handleModInstall(appInfo)
        appEntity?.let {
            //过滤其他app下载信息
            if (it.id == appInfo.appid) {
                // The state refresh ends with refreshBottomButtons(), so the branches below must
                // run after it to override the buttons it sets.
                refreshDownloadState(appInfo)
                if ((isSpeedAvailable || speedMode == AppConfig.flagValue
                    || (it.supportSecondPlay == 1) || ObjectUtils.isNotEmpty(
                        appScript
                    )) && !hasSubscription
                ) {
                    if (appInfo.state == 5 && appInfo.appstatus == 0) {
                        // Each sign swaps to a counterpart label: "0" shows "4" on btnResume, "4"
                        // shows "0" on btnPause, "3" shows "0" on btnInstall.
                        if (appInfo.sign == "0") {
                            if (ObjectUtils.isEmpty(appScript) && !SandboxFacade.instance.isPackageRunning(
                                    appInfo.apppackagename
                                )
                            ) {
                                // A throwaway AppInfo carrying only the fields set here, used just
                                // to relabel the button; the real download record is not touched.
                                val pppInfo = AppInfo()
                                pppInfo.sign = "4"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                pppInfo.secondPlay = it.supportSecondPlay
                                binding?.includeButtons?.btnResume?.setText(pppInfo)
                                // Locale.ROOT keeps the uppercasing independent of the device
                                // locale; under a Turkish locale "vivo" would otherwise become
                                // "VİVO" and fail the match.
                                if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO")
                                    || Build.MANUFACTURER.uppercase(Locale.ROOT)
                                        .contains("VIVO")
                                ) {
                                    if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(
                                            wechatGameEntity
                                        )
                                    ) {
                                        binding?.llThird?.visibility = View.VISIBLE
                                        binding?.llFourth?.visibility = View.GONE
                                    }
                                }
                            }
                        } else if (appInfo.sign == "4") {
                            if (!AppInstallChecker.isInstalled(this, appInfo.apppackagename)) {
                                val pppInfo = AppInfo()
                                pppInfo.sign = "0"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                pppInfo.secondPlay = 0
                                binding?.includeButtons?.btnPause?.setText(pppInfo)
                                if (PrefsStore.getCommonBoolean(
                                        "${appId}second_play"
                                    )
                                ) {
                                    if (Build.MANUFACTURER.uppercase(Locale.ROOT).contains("OPPO")
                                        || Build.MANUFACTURER.uppercase(Locale.ROOT)
                                            .contains("VIVO")
                                    ) {
                                        if (ObjectUtils.isEmpty(appQqGameEntity) && ObjectUtils.isEmpty(
                                                wechatGameEntity
                                            )
                                        ) {
                                            binding?.llThird?.visibility = View.VISIBLE
                                            binding?.llFourth?.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        } else if (appInfo.sign == "3") {
                            if (!AppInstallChecker.isInstalled(this, appInfo.apppackagename)) {
                                val pppInfo = AppInfo()
                                pppInfo.sign = "0"
                                pppInfo.appstatus = 0
                                pppInfo.state = 5
                                binding?.includeButtons?.btnInstall?.setText(pppInfo)
                            }
                        }
                    }
                } else if (appInfo.state == -1) {
                    val pk = appPackageEntity
                    if (pk != null && (!TextUtils.isEmpty(pk.speedUrl)
                            || ObjectUtils.isNotEmpty(appScript))
                    ) {
                        if (!ObjectUtils.isEmpty(appPackageHEntity) && !TextUtils.isEmpty(
                                appPackageHEntity?.downloadUrl
                            )
                        ) {
                            refreshBottomButtons()
                        } else {
                            binding?.includeButtons?.llCenter?.visibility = View.VISIBLE
                            binding?.includeButtons?.llLeft?.visibility = View.GONE
                        }
                    } else {
                        refreshBottomButtons()
                    }
                    binding?.includeButtons?.btnShare?.text = getString(R.string.want_comment)
                } else if (appInfo.appstatus == 2) {
                    if (binding?.vpPager != null) {
                        // currentItem is checked against fragments.size before indexing; a null
                        // pager position counts as 0.
                        if ((binding?.vpPager?.currentItem ?: 0) < fragments.size) {
                            if (fragments[binding?.vpPager?.currentItem ?: 0] is AppDetailsCommentFragment) {
                                binding?.includeButtons?.llCenter?.visibility = View.GONE
                                binding?.includeButtons?.llLeft?.visibility = View.GONE
                                binding?.includeButtons?.btnShare?.visibility = View.VISIBLE
                                binding?.includeButtons?.btnShare?.text =
                                    getString(R.string.want_comment)
                            }
                        }
                    }
                }
            }
        }

        // Logged for every event, including ones filtered out above.
        Log.i("Alex.Doe", "state = " + appInfo.state + " appStatus = " + appInfo.appstatus)
        return 0
    }

    fun showVersionDownloadDialog(
        status: String,
        processBtn: AppDetailProgressButton
    ) {
        // "1" and "2" share a label; any other status, including unknown ones, falls through to
        // the default.
        val statusName = when (status) {
            "1" -> "变速版"
            "2" -> "变速版"
            "3" -> "脚本版"
            else -> "绿色版"
        }
        val info = String.format(
            "下载%s后将会删除%s的下载任务，是否确认进行下载？", statusName, "其它版本"
        )
        DialogHelper.createConfirmDialog(
            this,
            "提示", info, DownloadStatusListener(status, this, processBtn)
        )
            .show()
    }

    fun showDownloadConfirmDialog(
        status: String,
        processBtn: AppDetailProgressButton
    ) {
        val title = "提示"
        // Only "4" selects the speed-version text; every other status gets the default wording.
        val info = if (status == "4") {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "变速版", "其它版本")
        } else {
            String.format("下载%s后将会删除%s的下载任务，是否确认进行下载？", "绿色版", "其它版本")
        }

        DialogHelper.createConfirmDialog(
            this,
            title,
            info,
            DownloadDialogListener(status, this, processBtn)
        ).show()
    }

    fun updateButtonVisibility(binding: IncludeAppDetailBottomBinding) {
        if (appEntity?.supportSecondPlay == 1) {
            // The key is appId followed by "second_play"; a null appId yields the key
            // "nullsecond_play".
            binding.btnPause.visibility =
                if (PrefsStore.getCommonBoolean("${appId}second_play")) View.VISIBLE else View.GONE
        } else {
            val string = PrefsStore.getCommonString("game_download_switch")
            // Only "on", in any letter case, hides the pause button; otherwise its visibility is
            // left as it was, not reset to VISIBLE.
            if (!TextUtils.isEmpty(string)) {
                if (TextUtils.equals("on", string.lowercase(Locale.ROOT))) {
                    binding.btnPause.visibility = View.GONE
                }
            }
        }
        // Whatever branch ran, this always ends with only the right group visible.
        binding.llRight.visibility = View.VISIBLE
        binding.llLeft.visibility = View.GONE
        binding.llCenter.visibility = View.GONE
    }

    open fun updateCommentCount() {
        var disPlayNum: String =
            if (!ObjectUtils.isEmpty(peripheralInfo)) {
                // The shown count is commentReplyCount plus AppConfig.flagValue; at 10000 or more
                // it is scaled with one decimal, e.g. 12345 gives "1.2万", while 9999 stays "9999".
                if (peripheralInfo != null && peripheralInfo!!.commentReplyCount + AppConfig.flagValue >= 10000) DecimalFormat(
                    "0.0"
                ).format((peripheralInfo?.let { it.commentReplyCount + AppConfig.flagValue } ?: 0).toDouble() * 1.0 / 10000) + "万"
                else (peripheralInfo?.let { it.commentReplyCount + AppConfig.flagValue } ?: 0).toString()
            } else AppConfig.flagValue.toString()
        // Entries are replaced at the same index, so the list size never changes during the loop;
        // tabTitles must stay index-aligned with tabTitles2.
        for (i in 0 until tabTitles2.size) {
            if (tabTitles2[i].contains(getString(R.string.comment))) {
                tabTitles2.removeAt(i)
                tabTitles2.add(i, getString(R.string.comment))
                tabTitles.removeAt(i)
                tabTitles.add(i, disPlayNum)
            }
        }
        // The adapter is notified only after both title lists are updated.
        downloadHelper2?.notifyDataChanged()
    }

    open fun refreshDownloadState(appInfo: AppInfo) {
        val state = appInfo.state
        val appstatus = appInfo.appstatus
        // The button may be null, so every call below is null-safe and is skipped when no match
        // exists.
        val progressButton: AppDetailProgressButton? = findProgressButton(appInfo)
        if (DownloadStatusUtils.isDownloading(state, appstatus)) {
            progressButton?.setProgressBarVisibility(View.VISIBLE)
        } else {
            progressButton?.setProgressBarVisibility(View.GONE)
        }
        progressButton?.setProgress(appInfo.progress)
        progressButton?.bindAppInfo(appInfo)

        refreshBottomButtons()
    }

    fun updateSpeedButtonState(info: AppInfo) {
        val pk = appPackageEntity
        if (pk != null && (!TextUtils.isEmpty(pk.speedUrl) || ObjectUtils.isNotEmpty(
                appScript
            ))
        ) {
            if (info.state != 5) {
                // A cached id, outside state 5, shows the normal buttons and returns early; a null
                // appEntity looks up id 0.
                if (AppCache.isInCache(appEntity?.id ?: 0L)) {
                    showNormalButtons()
                    return
                }
            }
            // State -1 with appstatus 0 shows the left group only when the H package has a
            // download URL, otherwise the center group.
            if (info.state == -1 && info.appstatus == 0) {
                if (!ObjectUtils.isEmpty(appPackageHEntity) && !TextUtils.isEmpty(
                        appPackageHEntity?.downloadUrl
                    )
                ) {
                    binding?.includeButtons?.llCenter?.visibility = View.GONE
                    binding?.includeButtons?.llLeft?.visibility = View.VISIBLE
                    binding?.includeButtons?.btnShare?.visibility = View.GONE
                } else {
                    binding?.includeButtons?.llCenter?.visibility = View.VISIBLE
                    binding?.includeButtons?.llLeft?.visibility = View.GONE
                    binding?.includeButtons?.btnShare?.visibility = View.GONE
                }
            } else {
                showNormalButtons()
            }
        } else {
            // Without a speed URL or a script, only the left group is shown.
            binding?.includeButtons?.llCenter?.visibility = View.GONE
            binding?.includeButtons?.llLeft?.visibility = View.VISIBLE
            binding?.includeButtons?.btnShare?.visibility = View.GONE
        }
    }
}
