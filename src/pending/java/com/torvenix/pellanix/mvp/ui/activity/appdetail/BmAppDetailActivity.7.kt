package com.torvenix.pellanix.mvp.ui.activity.appdetail

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.download.AppInstallChecker
import app.download.DownloadHelper
import app.base.DataBindingConfig
import app.binding.BindingVariables
import bus.EventDispatcher
import download.cache.AppCache
import cn.com.chinatelecom.account.api.util.FileChecker
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.AppScriptEntity
import com.torvenix.pellanix.basecommons.bean.AppWechatGameEntity
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity
import com.umeng.socialize.UMShareListener
import app.config2.AppConfig
import app.databinding2.ActivityAppDetailsBinding
import app.dialog4.BaseDialog
import app.dialog4.DialogHelper
import app.holder.ObjectBox
import app.holder.ObjectWrapper
import app.detail.AppDetailsCommentFragment
import app.download2.InstallManager
import app.sandbox.SandboxFacade
import app.util.PageJumpUtil
import app.util.RealNameUtils
import app.util.ShortcutHelper2
import app.util.ToastUtils
import app.util.TrackingEvent
import app.util.WeChatMiniGameUtils
import app.comment.AppDetailVM
import xyz.doikki.videoplayer.player.BaseVideoView

open class BmAppDetailActivity : BaseObserverFragmentActivity<ActivityAppDetailsBinding>(),
    UMShareListener, BaseVideoView.OnStateChangeListener {

    @JvmField
    var currentId: Int? = 0

    @JvmField
    var hasSubscription: Boolean = false

    @JvmField
    var speedMode: Int = 0

    @JvmField
    var isSpeedAvailable: Boolean = false

    @JvmField
    var viewModel: AppDetailVM? = null

    @JvmField
    var appInfoEntity: AppInfoEntity? = null
    @JvmField
    var appEntity: AppEntity? = null
    @JvmField
    var appPackageEntity: AppPackageEntity? = null
    @JvmField
    var appScript: AppScriptEntity? = null
    @JvmField
    var appPackageHEntity: AppPackageHEntity? = null
    @JvmField
    var appQqGameEntity: AppQqGameEntity? = null
    @JvmField
    var wechatGameEntity: AppWechatGameEntity? = null

    fun onInstallFinished(success: Boolean, info: AppInfo) {
        dismissProgressDialog()

        // Leaves early on failure or when the status is already 2, so a repeated callback does not
        // cache, post or prompt twice.
        if (!success || info.appstatus == 2) return

        // The status is set before both cache writes so the in-memory and persisted copies agree.
        info.appstatus = 2

        AppCache.putAppInfo(info)
        AppCache.persistAppInfo(info)

        EventDispatcher.getDefault().post(ObjectWrapper(info))

        // The check is strictly greater than O, so Android 8.0 itself never gets the shortcut
        // prompt.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            DialogHelper.createConfirmDialog(
                this,
                getString(R.string.warm_prompt),
                "是否创建桌面快捷方式",
                object : BaseDialog.DialogButtonListener {
                    override fun onClick(dialog: BaseDialog?, insId: Int) {
                        // 3 is the confirm button
                        if (insId == 3) {
                            ShortcutHelper2.addAppDetailShortcut(
                                this@BmAppDetailActivity,
                                getAppName(this@BmAppDetailActivity).toString(),
                                appEntity?.icon.orEmpty(),
                                appEntity?.masterName.orEmpty(),
                                appPackageEntity?.packageName.orEmpty()
                            )
                        }
                    }
                }
            ).show()
        }
    }

    fun installFromPath(localInfo: AppInfo) {
        val path = localInfo.apksavedpath
        // A null path or one failing FileChecker.isValid installs nothing; unlike installLocalApk there is no
        // fallback.
        if (path == null || !FileChecker.isValid(path)) return

        InstallManager.getInstance().installWithModePrompt(
            this,
            localInfo.apksavedpath,
            localInfo.apppackagename,
            localInfo.gameSize,
            localInfo.appid
        )
    }

    @SuppressLint("SdCardPath")
    fun installLocalApk(localInfo: AppInfo) {
        val path = localInfo.apksavedpath

        // Fallbacks run in order: the saved APK, the sandbox copy of the package, the sandbox
        // package path, and finally a fresh download.
        if (path != null && FileChecker.isValid(path)) {
            InstallManager.getInstance().installWithModePrompt(
                this,
                localInfo.apksavedpath,
                localInfo.apppackagename,
                localInfo.gameSize,
                localInfo.appid
            )
            return
        }

        if (SandboxFacade.isInstalled(localInfo.apppackagename)) {
            localInfo.apppackagename?.let { SandboxFacade.installApk(this, it) }
            return
        }

        // A null package name becomes "", which fails the isNotEmpty check and skips to the
        // download fallback.
        val sandboxPath = localInfo.apppackagename?.let { SandboxFacade.getPackagePath(it) } ?: ""
        if (sandboxPath.isNotEmpty() && FileChecker.isValid(sandboxPath)) {
            AppInstallChecker.installFromPath(this, sandboxPath)
            return
        }

        // Resetting both fields to 0 keeps handleInstallAction out of its status 2 and 4 branches,
        // so it starts a download.
        localInfo.state = 0
        localInfo.appstatus = 0
        handleInstallAction(localInfo)
    }

    fun installModAppInfo(modInfo: AppInfo) {
        val path = modInfo.apksavedpath
        if (path != null && FileChecker.isValid(path)) {
            SandboxFacade.updateApp(this, modInfo)
            return
        }

        val packageInfo: PackageInfo? = AppInstallChecker.getPackageInfo(this, modInfo.apppackagename)
        val appInfo = packageInfo?.applicationInfo

        if (packageInfo != null && appInfo != null) {
            // publicSourceDir is preferred; sourceDir is used only when it is null.
            modInfo.apksavedpath = appInfo.publicSourceDir ?: appInfo.sourceDir
            SandboxFacade.updateApp(this, modInfo)
        } else {
            modInfo.state = 0
            modInfo.appstatus = 0
            handleInstallAction(modInfo)
        }
    }

    fun updateDownloadButtons() {
        when {
            // Only the first matching branch runs. In the next condition && binds tighter than ||,
            // so a non-empty appPackageHEntity alone shows only the left group.
            isSpeedAvailable || speedMode == AppConfig.speedModeFlag ||
                (appEntity?.supportSecondPlay == 1) -> {
                getBinding()?.includeButtons?.let { updateButtonVisibility(it) }
            }
            TextUtils.isEmpty(appPackageEntity?.speedUrl) &&
                !ObjectUtils.isNotEmpty(appScript) || !ObjectUtils.isEmpty(appPackageHEntity) -> {
                getBinding()?.includeButtons?.llRight?.visibility = View.GONE
                getBinding()?.includeButtons?.llCenter?.visibility = View.GONE
                getBinding()?.includeButtons?.llLeft?.visibility = View.VISIBLE
            }
            else -> {
                getBinding()?.includeButtons?.llRight?.visibility = View.GONE
                getBinding()?.includeButtons?.llCenter?.visibility = View.VISIBLE
                getBinding()?.includeButtons?.llLeft?.visibility = View.GONE
            }
        }

        // These two buttons are hidden whichever branch ran above.
        getBinding()?.includeButtons?.btnOpen?.visibility = View.GONE
        getBinding()?.includeButtons?.btnShare?.visibility = View.GONE
    }

    fun updateSpeedButtons() {
        // A non-empty speedUrl takes priority over the speedSwitch and script checks below.
        if (!TextUtils.isEmpty(appPackageEntity?.speedUrl)) {
            getBinding()?.includeButtons?.btnUpdate?.visibility = View.VISIBLE

            if (ObjectUtils.isNotEmpty(appScript)) {
                getBinding()?.includeButtons?.btnCancel?.visibility = View.VISIBLE
                getBinding()?.includeButtons?.btnInstall?.visibility = View.GONE
            } else {
                getBinding()?.includeButtons?.btnCancel?.visibility = View.GONE
                getBinding()?.includeButtons?.btnInstall?.visibility = View.VISIBLE
            }
            return
        }

        if (appInfoEntity?.appTaurusExtend?.speedSwitch == 1 && ObjectUtils.isNotEmpty(appScript)) {
            getBinding()?.includeButtons?.btnUpdate?.visibility = View.VISIBLE
            getBinding()?.includeButtons?.btnInstall?.visibility = View.GONE
            getBinding()?.includeButtons?.btnCancel?.visibility = View.VISIBLE
            return
        }

        // With no speedUrl and no script, the buttons keep their current visibility.
        if (ObjectUtils.isNotEmpty(appScript)) {
            getBinding()?.includeButtons?.btnUpdate?.visibility = View.GONE
            getBinding()?.includeButtons?.btnCancel?.visibility = View.VISIBLE
            getBinding()?.includeButtons?.btnInstall?.visibility = View.VISIBLE
        }
    }

    fun showRealNameCheck() {
        RealNameUtils.clickRealName(this) { state: Int ->
            when (state) {
                1 -> {
                    refreshDetailPage(this@BmAppDetailActivity)
                }
                2 -> {
                    ToastUtils.showToast(
                        this@BmAppDetailActivity,
                        "您提交的实名在认证中，完成实名认证后方可进行评论，需耐心等待认证结果！"
                    )
                }
            }
        }
    }

    fun startDownloadOrSelectVersion(appPackage: AppPackageEntity) {
        val info = buildAppInfo()

        // Without a speed URL there is no version choice, so the dialog is skipped.
        if (TextUtils.isEmpty(appPackage.speedUrl)) {
            handleInstallAction(buildAppInfo())
            return
        }

        // State 5 also skips the version dialog.
        if (info.state == 5) {
            handleInstallAction(info)
            return
        }

        val dialog = DialogHelper.createWarmPromptDialog(
            this,
            getString(R.string.please_select_version),
            getString(R.string.official_edition),
            getString(R.string.accelerated_version),
            DownloadActionListener(info, this, appPackage)
        )
        dialog.show()
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBindingParam(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_details
    }

    override fun getClassName(): String? {
        return getString(R.string.bm_game_details_page)
    }

    fun refreshFragmentButtons() {
        if (getFragments().size > 0) {
            // The pager's currentItem indexes getFragments(), so the two lists must stay in step.
            // A null binding falls back to index 0.
            val currentFragment = getFragments()[getBinding()?.vpPager?.currentItem ?: 0]

            if (currentFragment is AppDetailsCommentFragment) {
                getBinding()?.includeButtons?.llCenter?.visibility = View.GONE
                getBinding()?.includeButtons?.llLeft?.visibility = View.GONE
                getBinding()?.includeButtons?.btnShare?.visibility = View.VISIBLE
                getBinding()?.includeButtons?.btnShare?.setText(R.string.want_comment)
            } else {
                updateDownloadButtons()
            }
        } else {
            updateDownloadButtons()
        }
    }

    fun handleInstallAction(info: AppInfo) {
        // Status 2 stops here only if the app is neither installed nor running in the sandbox.
        // Otherwise it falls through to startDownload.
        if (info.appstatus == 2) {
            val isPlugin = SandboxFacade.isPackageRunning(info.apppackagename)
            if (!AppInstallChecker.isAppInstalled(this, info.apppackagename) && !isPlugin) {
                ToastUtils.showToast(this, "发现您已经卸载该应用，请重新安装")
                // The reset status is posted so other views can drop their installed state.
                info.appstatus = 0
                EventDispatcher.getDefault().post(ObjectBox(info))
                return
            }
        } else if (info.appstatus == 4) {
            if (ObjectUtils.isNotEmpty(appQqGameEntity)) {
                // nothing is started for QQ games here
            } else if (ObjectUtils.isNotEmpty(wechatGameEntity)) {
                wechatGameEntity?.let {
                    it.wechatAppId?.let { wechatAppId ->
                        WeChatMiniGameUtils.downloadReport(this, it.appId, wechatAppId)
                    }
                }
            } else if (ObjectUtils.isNotEmpty(appPackageHEntity) &&
                !TextUtils.isEmpty(appPackageHEntity?.playSwitchDownloadUrl)
            ) {
                PageJumpUtil.openWebUrlWithEvent(this, appPackageHEntity?.playSwitchDownloadUrl, info.appid, "")
            }
            return
        }

        DownloadHelper.startDownload(
            this,
            info,
            findProgressButton(info),
            null as String?
        )
        // A null app name is tracked as an empty string.
        TrackingEvent.trackEventWithValue(this, "应用详情_底部下载按钮", info.appname.orEmpty())
    }

    companion object {
        /**
         * loadNames runs on every access; the result is not cached.
         */
        val names: Array<String>
            get() = loadNames()
    }
}
