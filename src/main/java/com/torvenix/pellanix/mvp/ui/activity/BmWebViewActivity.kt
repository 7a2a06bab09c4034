package com.torvenix.pellanix.mvp.ui.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfig
import app.dialog4.DialogHelper
import app.download.AppInstallChecker
import app.download3.Downloader
import app.update.AppUpdateDialog
import app.util.AppInfo2
import app.util.PublicParams
import app.util.ToastUtils
import app.webview.WebViewFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.bean.UpdateVersion
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar
import com.torvenix.pellanix.webmodule.R
import webview.vm.WebViewVM
import java.io.File

/**
 * 网页页面：标题栏与承载网页的 WebViewFragment；网页要求检查更新时走应用的版本更新。
 */
@Route(path = "/webModule/WebViewActivity")
class BmWebViewActivity : AppCompatActivity() {

    val webViewFragment = WebViewFragment()

    private val webViewVM: WebViewVM by viewModels()
    val viewModel: WebViewVM?
        get() = webViewVM

    var updateDialog: AppUpdateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bm_web_view_page)
        val actionBar = findViewById<BamenActionBar>(R.id.web_page_action_bar)
        actionBar.setMiddleTitle(intent.getStringExtra("title"))
        actionBar.backBtn?.setOnClickListener { finish() }
        val type = intent.getStringExtra("type")
        webViewFragment.setActionBar(actionBar)
        webViewFragment.setType(type)
        webViewFragment.setPageUrl(pageUrl(type))
        supportFragmentManager.beginTransaction()
            .replace(R.id.web_page_container, webViewFragment)
            .commit()
    }

    /** 地址取 url，其次 webUrl；许愿页（type 为 vow）没有地址时打开答题页。 */
    private fun pageUrl(type: String?): String? {
        val url = intent.getStringExtra("url") ?: intent.getStringExtra("webUrl")
        if (TextUtils.isEmpty(url) && TextUtils.equals("vow", type)) {
            return AppConfig.vowAnswerUrl
        }
        return url
    }

    /**
     * 检查新版本：有新版本时弹出更新弹窗，否则提示已是最新版本
     */
    fun checkUpdate() {
        webViewVM.checkAppVersion(packageName, AppInfo2.getChannel(this) ?: "", AppInfo2.getVersionCode(this),
            PublicParams.getStringParams(this)).observe(this) {
            val info = it?.content
            if (it != null && it.isRequestSuccess && info != null) {
                showUpdateDialog(info)
            } else {
                ToastUtils.showToastResIdIn(this, R.string.no_update)
            }
        }
    }

    private fun showUpdateDialog(info: UpdateVersion.VersionInfo) {
        val eventParams = PublicParams.getStringParams(this)
        eventParams["updateVersionNo"] = info.versionNo.toString()
        eventParams["versionNo"] = AppInfo2.getVersionCode(this).toString()
        eventParams["updateType"] = if (info.forceUpdateState == 1) "2" else "1"
        val dialog = AppUpdateDialog.newInstance(info)
        dialog.attachListener(UpdateDialogListener(this, info, HashMap(eventParams), this))
        updateDialog = dialog
        dialog.show(supportFragmentManager, "update")
        eventParams["eventType"] = "1"
        webViewVM.versionUpdateReport(eventParams)
    }

    /**
     * 下载新版本安装包；下载失败时可重试，未允许安装未知应用时引导去应用设置
     */
    fun downloadApkFromRetry(context: Context, downloadUrl: String, versionNo: String) {
        updateDialog?.dismiss()
        Downloader.getInstance(context)?.download("update_$versionNo.apk", downloadUrl, object : Downloader.Callback {
            override fun onSuccess(file: File?) {
                if (file == null || isFinishing) return
                val eventParams = PublicParams.getStringParams(context)
                eventParams["eventType"] = "3"
                eventParams["updateVersionNo"] = versionNo
                webViewVM.versionUpdateReport(eventParams)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
                    DialogHelper.createHintDialog(this@BmWebViewActivity, getString(R.string.install_permission_title),
                        getString(R.string.install_permission_hint), getString(R.string.confirm),
                        AppDetailsSettingsListener(this@BmWebViewActivity)).show()
                } else {
                    AppInstallChecker.installFromPath(context, file.absolutePath)
                }
            }

            override fun onProgress(current: Long, total: Long, percent: Int) {
            }

            override fun onFailure(msg: String?) {
                if (isFinishing) return
                DialogHelper.createHintDialog(this@BmWebViewActivity, null, getString(R.string.down_fail_hint),
                    getString(R.string.confirm), InstallPermissionListener(this@BmWebViewActivity, context, downloadUrl, versionNo)).show()
            }
        })
    }
}
