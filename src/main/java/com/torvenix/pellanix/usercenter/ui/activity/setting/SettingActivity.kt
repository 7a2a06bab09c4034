/*
 * Builds the settings screen: a push switch, cache clearing, links to account, message, download,
 * privacy and about pages, app update, an install-mode choice and two hidden five-tap actions.
 * Clicks reach a single onClick through data binding, and ModuleRealNameViewModel supplies the
 * WeChat official-account state. The update path runs checkForUpdate, then showUpdateDialog, then
 * downloadAndInstall, whose callback either opens the system installer or retries and falls back
 * to showDownloadFailDialog. A sticky LoginComplete event and every onResume redraw the user
 * header through refreshUserInfo. EventBus registration in initView is paired with unregistration
 * in onDestroy.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.pellanix.greendaolib.db.AppWebDiskInfoDao
import com.pellanix.greendaolib.db.BamenDBManager
import com.igexin.sdk.PushManager
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.forum.bean.LoginComplete
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.ui.activity.AboutUsActivity
import com.torvenix.pellanix.usercenter.ui.activity.UserInfoActivity
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util.PublicParams
import app.util.TrackingEvent
import app.util.AppInfo2
import app.util.ToastUtils
import app.util.PrefsStore
import app.util.NetworkUtils as CacheUtils
import app.util.SystemUtil as DeviceUtils
import app.util.ImageLoader
import app.util.PageJumpUtil
import app.util2.AccountStore as RecordUtils
import app.dialog4.DialogHelper
import app.dialog4.CommonDialog
import dialog.SwitchVersionDialog as InstallModeDialog
import app.update.AppUpdateDialog
import app.config.AppConfig
import app.download3.NetworkState
import app.download3.SettingsPrefs
import app.download3.Downloader as DownloadManager
import app.download3.ApkIndex
import app.util.SystemState
import app.download3.SystemUserCache as UserInfo2
import constants.BmConstants
import app.databinding4.SettingBinding
import app.vip.ModuleRealNameViewModel
import app.vip.UpdateVersionViewModel
import app.vip.ClickHandler
import login.OneKeyLoginHelper
import app.util.KvStore as LoginCache
import app.cache.CacheManager
import app.base.DataBindingConfig
import com.torvenix.pellanix.BR
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Implements ClickHandler so the layout's click bindings call onClick on this activity.
 */
class SettingActivity : BmBaseActivity<SettingBinding>(), ClickHandler {
    private var updateDialog: AppUpdateDialog? = null
    /**
     * Tap counter used by both five-tap handlers in onClick, so taps on the clear-cache row and on
     * the avatar add to the same count.
     */
    private var clickCount = 0
    /**
     * Time of the first tap in the current five-tap run; it is set only when clickCount is 0.
     */
    private var firstClickTime = 0L
    /**
     * Becomes true only on the first progress callback of a download, and false again on success
     * or failure; checkForUpdate refuses to start while it is true.
     */
    private var downloading = false
    private var webDiskTotalSize: Long = 0
    /**
     * Request code passed when opening AccountAndSafeActivity; onActivityResult does not branch on
     * it and forwards every result to the share SDK.
     */
    private val accountRequestCode = 0x03e9
    private val userViewModel:ModuleRealNameViewModel by viewModels()
    private val settingViewModel:UpdateVersionViewModel by viewModels()

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitle(R.string.setting, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { v -> onBackButtonClick(v) }
        }
    }

    /**
     * Logs the back tap for analytics before closing, so the event is recorded even though the
     * activity is finishing.
     */
    private fun onBackButtonClick(v: View) {
        TrackingEvent.trackEventWithValue(this, "我的_设置", "返回")
        finish()
    }

    override fun getClassName(): String = getString(R.string.setting)

    /**
     * Registers this activity under BR.clickHandler so that bound views in activity_setting
     * dispatch their clicks to onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting, null).apply {
            addBindingParam(BR.clickHandler, this@SettingActivity)
        }
    }

    override fun getLayoutId(): Int? =R.layout.activity_setting

    /**
     * Sets up the header, push switch, cache and version labels, and the device-specific
     * install-mode row, then requests the WeChat official-account state. Registering with EventBus
     * here means any sticky LoginComplete already posted is delivered straight away.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        initActionBar()
        EventBus.getDefault().register(this)
        binding?.run {
            // The switch starts from the stored push preference, so it reflects the last choice
            // and not the current SDK state.
            if (SettingsPrefs.isAppPushEnabled(this@SettingActivity)) {
                switchToggle.toggleOn()
            } else {
                switchToggle.toggleOff()
            }
            // Each change is saved first and then applied to the push SDK, so the preference and
            // the SDK stay in step.
            switchToggle.setOnToggleChanged {
                SettingsPrefs.setAppPushEnabled(this@SettingActivity, it)
                if (it) {
                    PushManager.getInstance().turnOnPush(this@SettingActivity)
                } else {
                    PushManager.getInstance().turnOffPush(this@SettingActivity)
                }
            }
            // Shows the cache size computed now; clearing the cache later overwrites this label
            // without recomputing it.
            labelText1.text = CacheUtils.getCacheSize(this@SettingActivity)
            labelText8.text = getString(R.string.version) + AppInfo2.getVersionName(this@SettingActivity)
            // The account row appears only when AppConfig.enabled is true.
            if (AppConfig.enabled) {
                accountLayout.run { visibility = View.VISIBLE }
            } else {
                accountLayout.run { visibility = View.GONE }
            }
            val manufacturer = Build.MANUFACTURER
            // Locale.ROOT keeps the upper-casing independent of the device language, so a maker
            // string such as "Oppo" still matches "OPPO". On other makers the install-mode row
            // keeps its layout visibility.
            if (manufacturer.uppercase(Locale.ROOT).contains("OPPO")
                || manufacturer.uppercase(Locale.ROOT).contains("VIVO")
            ) {
                // A stored true selects the assistant label; false selects the browser label. The
                // install-mode dialog in onClick writes this same key.
                if (PrefsStore.getCommonBoolean("installation_method")) {
                    labelText3.text = getString(R.string.assistant_installation)
                } else {
                    labelText3.text = getString(R.string.browser_installation)
                }
                aboutLayout.visibility = View.VISIBLE
                divider3.visibility = View.VISIBLE
            }
        }
        // Public request parameters plus the user's token, or an empty token when nobody is logged
        // in, and the official-account package name; the answer arrives through
        // wechatOfficialState in observe.
        val publicMap = PublicParams.getPublicParams(this)
        publicMap["token"] = UserInfo2.getCurrentUser()?.token ?: ""
        publicMap["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
        userViewModel.getWechatOfficial(publicMap)
    }

    override fun loadData() {
    }

    override fun observe() {
        userViewModel.run {
            _configuration.observe(this@SettingActivity) {

            }
            // Only true shows the enabled label; both false and null show the not-enabled label.
            wechatOfficialState.observe(this@SettingActivity) {
                if (it != null) {
                    if (it) {
                        binding?.labelText7?.text = "已开启"
                    } else {
                        binding?.labelText7?.text = "未开启"
                    }
                } else {
                    binding?.labelText7?.text = "未开启"
                }
            }
        }
    }

    /**
     * Forwards every activity result to UMShareAPI so the share and login SDK receives the
     * callbacks it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on the tapped view's id. A null view gives a null id, which matches no branch, so
     * nothing happens.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        val idVActivitySettingUserInfoView: Int = R.id.id_v_activity_setting_userInfoView
        val idTvActivitySettingAccountAndSafe: Int = R.id.id_tv_activity_setting_accountAndSafe
        val tvMessageSettings: Int = R.id.tv_message_settings
        val tvDownloadSettings: Int = R.id.tv_download_settings
        val tbGeTuiSwitch: Int = R.id.tb_ge_tui_switch
        val tvPrivacySettings: Int = R.id.tv_privacy_settings
        val idTvActivitySettingAbout: Int = R.id.id_tv_activity_setting_about
        val idTvActivitySettingLogout: Int = R.id.id_tv_activity_setting_logout
        val linearClearCache: Int = R.id.linear_clear_cache
        val idIvViewUserInfoIcon: Int = R.id.id_iv_view_userInfo_icon
        val linearVersionUpdate: Int = R.id.linear_version_update
        val linearSwitchInstallationMode: Int = R.id.linear_switch_installation_mode
        val idTvActivityDeveloperPage: Int = R.id.id_tv_activity_developer_page
        val linearWarn: Int = R.id.linear_warn
        when (id) {

            idVActivitySettingUserInfoView -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "个人信息")
                startActivity(Intent(this@SettingActivity, UserInfoActivity::class.java))
            }

            idTvActivitySettingAccountAndSafe -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "账号与安全")
                // Opened for a result only so that the result passes through onActivityResult to
                // the share SDK.
                startActivityForResult(
                        Intent(this@SettingActivity, AccountAndSafeActivity::class.java), accountRequestCode)
            }

            tvMessageSettings -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "消息设置")
                startActivity(Intent(this@SettingActivity, MessageSwitchActivity::class.java))
            }

            tvDownloadSettings -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "下载与播放设置")
                startActivity(Intent(this@SettingActivity, DownloadSettingActivity::class.java))
            }

            // The whole row acts as the switch; toggling it here goes through the same switch
            // object whose change listener was set up in initView.
            tbGeTuiSwitch -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "推送开关")
                binding?.switchToggle?.toggle()
            }

            tvPrivacySettings -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "隐私设置")
                PrivacySettingActivity.startActivity(this)
            }

            idTvActivitySettingAbout -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "关于我们")
                startActivity(Intent(this@SettingActivity, AboutUsActivity::class.java))
            }

            idTvActivitySettingLogout -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "切换账号")

                // getInstance may return null, in which case the tap only records the analytics
                // event.
                val mtc = OneKeyLoginHelper.getInstance()
                mtc?.openOneKeyActivity(this@SettingActivity, this@SettingActivity)
            }

            linearClearCache -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "清除缓存")
                // The dialog only acts on confirm (which == 3); cancel closes it with no change.
                val builder = DialogHelper.createTwoTextDialog(this,
                        getString(R.string.clear_cache),
                        getString(R.string.clear_local_cache_tips),
                        getString(R.string.collect_cancel),
                        getString(R.string.confirm),
                        object : CommonDialog.DialogButtonListener {
                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                // 3 is the confirm button
                                if (which == 3) {
                                    CacheUtils.clearAllCaches(this@SettingActivity)
                                    CacheManager.getInstance(this@SettingActivity).clear()
                                    // Sets the label directly to zero instead of recomputing the
                                    // cache size.
                                    binding?.labelText1?.text = "0KB"
                                    ToastUtils.showAppToast("清除成功")
                                }
                            }
                        })
                // The dialog opens on every tap, including taps that count toward the five-tap
                // reset below.
                builder.show()
                // Five taps within three seconds reset the locally stored user flags
                if (clickCount == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                clickCount++
                if (clickCount == 5) {
                    // The count returns to 0 on every fifth tap, even when the window has passed,
                    // so the next tap starts a new run. Example: first tap at 0 ms and fifth at
                    // 2500 ms gives 2500 < 3000 and the reset runs; a fifth tap at 3200 ms only
                    // restarts the count.
                    clickCount = 0
                    if (System.currentTimeMillis() - firstClickTime < 3000) {
                        RecordUtils.clear()
                        LoginCache.clearAll()
                        SystemState.put(this@SettingActivity, "exclusiv_for_new_users", false)
                        SystemState.put(this@SettingActivity, "flag_receive_new_expire_welfare", false)
                        // The key joins "userId_" with the current user's id; with no user it
                        // becomes "userId_null".
                        ApkIndex.get(this@SettingActivity).remove("userId_" + UserInfo2.getCurrentUser()?.userId)
                    }
                }
            }

            idIvViewUserInfoIcon -> {
                // Five taps within three seconds open the developer password dialog
                if (clickCount == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                clickCount++
                if (clickCount == 5) {
                    // Uses the same counter and three-second window as the clear-cache row; a fast
                    // fifth tap clears local login data before it opens the dialog.
                    clickCount = 0
                    if (System.currentTimeMillis() - firstClickTime < 3000) {
                        LoginCache.clearAll()
                        SystemState.put(this@SettingActivity, "exclusiv_for_new_users", false)
                        ApkIndex.get(this@SettingActivity).remove("userId_" + UserInfo2.getCurrentUser()?.userId)
                        // A cancelable CommonDialog built with style 6 and an input field; its
                        // listener checks the typed text only when confirm (which == 3) is
                        // pressed.
                        val developerDialog = CommonDialog.createCancelable(this, 6, false)
                        developerDialog.setTitle("开发者专用").setConfirmText("确定")
                            .setCancelText("取消")
                            .setContentText("暂时仅支持查看包信息，网址测试")
                            .setInputHint("请输入开发者密码").setListener(
                            object : CommonDialog.DialogButtonListener {
                                override fun onClick(dialog: CommonDialog?, which: Int) {
                                    if (which == 3) {
                                        if (!TextUtils.isEmpty(dialog?.getInputText())) {
                                            // The typed text is compared exactly with a fixed
                                            // string. An empty input and a wrong input each get
                                            // their own toast, and the dialog stays up.
                                            if (TextUtils.equals("your-developer-password", dialog?.getInputText())) {
                                                startActivity(Intent(this@SettingActivity, DeveloperActivity::class.java))
                                                dialog?.dismiss()
                                                // Clearing this flag lets onResume show the hidden
                                                // developer entries the next time this screen
                                                // resumes.
                                                BmConstants.developerLocked = false
                                            } else {
                                                ToastUtils.showAppToast("密码不正确~")
                                            }
                                        } else {
                                            ToastUtils.showAppToast("请输入密码~")
                                        }
                                    }
                                }
                            })
                        // The dialog is set to keep open, which is why the success branch
                        // dismisses it itself.
                        developerDialog.setKeepOpen(true)
                        // Password input type masks the typed characters.
                        developerDialog.getInput()?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        developerDialog.show()
                    }
                }
            }

            linearVersionUpdate -> {
                // Without a network connection the handler leaves onClick after the toast and
                // never sends the version request.
                if (!NetworkState.isNetworkAvailable()) {
                    ToastUtils.showAppToast(getString(R.string.network_err))
                    return
                }
                checkForUpdate()
            }

            linearSwitchInstallationMode -> {
                // The first lambda picks assistant installation and the second picks browser
                // installation; each updates the label and saves the choice under the key that
                // initView reads.
                val installModeDialog = InstallModeDialog(
                    this,
                    { binding?.labelText3?.text = getString(R.string.assistant_installation)
                        PrefsStore.putCommonBoolean("installation_method", true)
                    },
                    {
                        binding?.labelText3?.text = getString(R.string.browser_installation)
                        PrefsStore.putCommonBoolean("installation_method", false)
                    }
                )
                installModeDialog.show()
            }

            idTvActivityDeveloperPage -> {
                startActivity(Intent(this@SettingActivity, DeveloperActivity::class.java))
            }

            linearWarn ->{
                PageJumpUtil.openWebPage(this, BmConstants.WARN_URL, null)
            }
        }
    }

    /**
     * Unregisters from EventBus so the bus drops its reference to this activity, and releases the
     * one-key login helper if it exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val mtc = OneKeyLoginHelper.getInstance()
        mtc?.release()
    }

    /**
     * Sticky, so a LoginComplete posted before this screen registered is still delivered. On a
     * completed login it redraws the header and asks again for the official-account state with the
     * new token.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete) {
        if (event.complete) {
            refreshUserInfo()
            val publicMap = PublicParams.getPublicParams(this)
            publicMap["token"] = UserInfo2.getCurrentUser()?.token ?: ""
            publicMap["packageName"] = BmConstants.WXCHAT_OFFICIAL_PKG
            userViewModel.getWechatOfficial(publicMap)
        }
    }

    /**
     * Redraws the header every time the screen returns, for example after editing the profile in
     * UserInfoActivity.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        // These entries are only ever made visible here, never hidden again, once the developer
        // password has cleared developerLocked.
        if (!BmConstants.developerLocked) {
            binding?.nameText?.visibility = View.VISIBLE
            binding?.divider2?.visibility = View.VISIBLE
        }
    }

    private fun showDownloadFailDialog(context: Context, url: String, versionNo: String?) {
        // Runs on the UI thread because it is reached from the download callback, which may run on
        // another thread.
        runOnUiThread {
            var onAction: CommonDialog.DialogButtonListener = object : CommonDialog.DialogButtonListener {
                    override fun onClick(dialog: CommonDialog?, which: Int) {
                        if (which == 3) {
                            downloadAndInstall(context, url, versionNo)
                        }
                    }
                }
            // Confirming starts downloadAndInstall again with retried false, so a later failure on
            // Wi-Fi gets one more automatic retry before this dialog comes back.
            DialogHelper.createWarmPromptDialog(
                    this,
                    getString(R.string.down_fail_hint),
                    getString(R.string.cancel),
                    getString(R.string.confirm), onAction) .show()
            ToastUtils.showToast(this, getString(R.string.network_down_error))
        }
    }

    /**
     * Sends package name, channel (empty when null), version code and public parameters. A
     * non-null response with content opens the update dialog; a failed request or empty content
     * shows the no-update toast.
     */
    private fun checkForUpdate() {
        // Guards against a second download only after the current one has reported progress.
        if (downloading) {
            ToastUtils.showToast(this, getString(R.string.downloading_and_later))
            return
        }
        val packageName = packageName
        val channel = AppInfo2.getChannel(this)
        val versionCode = AppInfo2.getVersionCode(this)
        val publicParams = PublicParams.getStringParams(this)
        settingViewModel.run {
            // A new LiveData is observed on each call, so every tap adds its own observer to this
            // activity.
            checkAppVersion(packageName, channel ?: "", versionCode,publicParams).observe(this@SettingActivity) {
                if (it != null) {
                    if (it.isRequestSuccess() && it.getContent() != null) {
                        showUpdateDialog(this@SettingActivity, it.getContent())
                    } else {
                        ToastUtils.showToastResIdIn(this@SettingActivity, R.string.no_update)
                    }

                }
            }
        }
    }

    /**
     * Shows the update dialog for the given version and reports a dialog-shown event (eventType
     * "1") with the version numbers and device uuid.
     */
    private fun showUpdateDialog(context: Context, versionInfo: UpdateVersion.VersionInfo?) {
        val map = PublicParams.getStringParams(this)
        map["updateVersionNo"] = versionInfo?.getVersionNo().toString()
        map["versionNo"] = AppInfo2.getVersionCode(this).toString()
        // Forced-update state "1" is reported as updateType "2"; anything else, including null, is
        // reported as "1".
        map["updateType"] = if (TextUtils.equals("1", versionInfo?.getForceUpdateState()?.toString())) "2" else "1"
        map["uuid"] = DeviceUtils.getUuid(this)
        updateDialog = AppUpdateDialog.newInstance(versionInfo)
        updateDialog?.listener = object : AppUpdateDialog.UpdateActionListener {
            override fun onUpdateNow(view: View?) {
                downloadAndInstall(context, versionInfo?.getDownloadUrl() ?: "", versionInfo?.getVersionNo()?.toString())
            }

            override fun onLaterOrClose(view: View?) {
                updateDialog?.dismiss()
            }
        }
        // Showing a fragment that is already added would throw, so a dialog still on screen is
        // left as it is.
        if (updateDialog?.isAdded != true) {
            updateDialog?.show(supportFragmentManager, "update")
        }
        map["eventType"] = "1"
       settingViewModel.versionUpdateReport(map)
    }

    /**
     * retried marks a download that is itself the automatic retry, so a failure on Wi-Fi is
     * retried at most once per chain.
     */
    private fun downloadAndInstall(context: Context, url: String, versionNo: String?, retried: Boolean = false) {
        // Closes the update dialog so the user cannot start the same download twice from it.
        updateDialog?.dismiss()
        ToastUtils.showToastResIdIn(context, R.string.start_update)
        val callback = object : DownloadManager.Callback {
            override fun onProgress(current: Long, total: Long, progress: Int) {
                downloading = true
            }

            // A null file ends the flow silently, so downloading stays as the last progress
            // callback left it.
            override fun onSuccess(file: File?) {
                if (file != null) {
                    val map = PublicParams.getStringParams(this@SettingActivity)
                    // Reports a download-finished event (eventType "3") before starting the
                    // install.
                    map["eventType"] = "3"
                    map["updateVersionNo"] = versionNo.toString()
                    map["uuid"] = DeviceUtils.getUuid(this@SettingActivity)
                  settingViewModel.versionUpdateReport(map)
                    // Runs chmod 644 so the downloaded package is readable by other apps, which
                    // the installer needs when it is given a plain file Uri. It waits for the
                    // process and always destroys it; an interrupt restores the thread's interrupt
                    // flag.
                    val args = arrayOf("chmod", "644", file.absolutePath)
                    val builder = ProcessBuilder(*args)
                    try {
                        val process = builder.start()
                        try {
                            process.waitFor()
                        } finally {
                            process.destroy()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    downloading = false
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    val data: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority is the package name plus ".FileProvider"; getUriForFile
                        // throws unless the manifest declares a provider with that authority.
                        data = FileProvider.getUriForFile(context, this@SettingActivity.packageName + ".FileProvider", file)
                    } else {
                        data = Uri.fromFile(file)
                    }
                    intent.setDataAndType(data, "application/vnd.android" +
                            ".package-archive")
                    this@SettingActivity.startActivity(intent)
                    // Closes the settings screen once the installer has been launched.
                    finish()
                }
            }

            // Skips any retry or dialog when the activity is already finishing. On Wi-Fi with
            // retried false it downloads once more silently; otherwise, or after that retry fails,
            // the failure dialog appears.
            override fun onFailure(message: String?) {
                downloading = false
                if (!isFinishing) {
                    if (NetworkState.isWifiConnected() && !retried) {
                        downloadAndInstall(context, url, versionNo, true)
                    } else {
                        showDownloadFailDialog(context, url, versionNo)
                    }
                }
            }
        }

        // getInstance(null) may return null, in which case nothing is downloaded and no callback
        // ever runs.
        DownloadManager.getInstance(null)?.download(url, callback)
    }

    private fun getWebDiskTotalSize(): Long {
        val webDiskInfos = BamenDBManager.getInstance().getDaoSession().getAppWebDiskInfoDao()
                .queryBuilder()
                .where(AppWebDiskInfoDao.Properties.UserId.eq(UserInfo2.getCurrentUser()?.userId))
                .orderDesc(AppWebDiskInfoDao.Properties.UploadTimeLong)
                .list()
        if (webDiskInfos != null && webDiskInfos.isNotEmpty()) {
            for (info in webDiskInfos) {
                webDiskTotalSize += info.size
            }
            return webDiskTotalSize
        }
        return 0L
    }

    /**
     * Fills the header from the current user. For a logged-in user it shows avatar, nickname and
     * user name, the arrow, email and logout rows, and any pending-review nickname or avatar.
     * Otherwise it restores the default avatar and hides every row tied to a user.
     */
    private fun refreshUserInfo() {
        val user = UserInfo2.getCurrentUser()
        binding?.headerItem?.run{
            val ivHeadIcon = avatarImage
            val tvUserName = nameText
            val tvUserPhone = levelText
            val realLayout = cardView
            val userSelectIcon = infoText
            val userInfoView = root
            // A user object with loginStatus false is treated the same as no user.
            if (user != null && user.loginStatus) {
                // The arrow is shown only when no phone number is stored.
                if (TextUtils.isEmpty(user.tel)) {
                    binding?.arrowIcon?.visibility = View.VISIBLE
                } else {
                    binding?.arrowIcon?.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(user.headPortrait)) {
                    ImageLoader.loadImage(
                        this@SettingActivity, user.headPortrait, ivHeadIcon, R.drawable.weidenglu_touxiang)
                } else {
                    ImageLoader.displayResourceImage(
                        this@SettingActivity, R.drawable.header_1, ivHeadIcon)
                }

                userInfoView.visibility = View.VISIBLE
                if (TextUtils.isEmpty(user.nickname)) {
                    tvUserName.text = getString(R.string.no_nickname_set)
                } else {
                    tvUserName.text = user.nickname
                }
                tvUserPhone.text = user.userName
                binding?.logoutLayout?.visibility = View.VISIBLE
                binding?.emailText?.visibility = View.VISIBLE
                // Asks for the real-name configuration; the observer in observe ignores the
                // result.
                userViewModel.configuration("common_real_name_type")


                // State 0 means the nickname is under review: the reviewed nickname, or an empty
                // string, replaces the one set above and infoText is shown.
                if (UserInfo2.getCurrentUser()?.nicknameAuditState == 0) {
                    userSelectIcon.visibility = View.VISIBLE
                    tvUserName.text = if (!TextUtils.isEmpty(user.auditingNickname)) user.auditingNickname else ""
                } else {
                    userSelectIcon.visibility = View.GONE
                }

                // State 0 shows cardView and replaces the avatar with the one under review when it
                // has a URL; otherwise the avatar loaded above stays.
                if (UserInfo2.getCurrentUser()?.avatarAuditState == 0) {
                    realLayout.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(user.auditingAvatar)){
                        ImageLoader.loadImage(
                            this@SettingActivity, user.auditingAvatar, ivHeadIcon, R.drawable.weidenglu_touxiang)
                    }

                } else {
                    realLayout.visibility = View.GONE
                }
            } else {
                // Resets everything the logged-in branch may have shown, so logging out in another
                // screen leaves no stale header here on resume.
                ivHeadIcon.setImageResource(R.drawable.weidenglu_touxiang)
                binding?.arrowIcon?.visibility = View.GONE
                binding?.emailText?.visibility = View.GONE
                userInfoView.visibility = View.GONE
                binding?.logoutLayout?.visibility = View.GONE
                realLayout.visibility = View.GONE
                userSelectIcon.visibility = View.GONE
            }
        }

    }
}
