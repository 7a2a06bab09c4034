/*
 * Screen holding three on/off settings for downloads and video autoplay, backed by SettingsPrefs
 * and AutoDownloadSettings. initView sets each toggle from its stored value before attaching its
 * change listener, so restoring the state writes nothing. After that, each change writes the new
 * value straight back. The layout reaches this activity through the clickHandler binding variable,
 * and onClick flips the toggle that matches a clicked row id.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.view.View
import app.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.downframework.service.BMDownloadService
import app.databinding4.DownloadSettingBinding
import com.lidroid.xutils.exception.DbException
import app.download3.NetworkState
import app.download3.SettingsPrefs
import com.torvenix.pellanix.BR
import settings.AutoDownloadSettings
import app.util.AgreementUrls
import app.vip.ClickHandler

/**
 * 下载设置
 */
class DownloadSettingActivity : BmBaseActivity<DownloadSettingBinding>(), ClickHandler {

    override fun getClassName(): String = getString(R.string.download_settings)
    override fun getLayoutId() = R.layout.activity_download_setting
    /**
     * Registers this activity as the clickHandler binding variable, which is how clicks in the
     * layout reach onClick.
     */
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_download_setting, null).apply {
            addBindingParam(BR.clickHandler, this@DownloadSettingActivity)
        }

    override fun initView() {
        initActionBar()

        // The path text comes from a string resource, formatted with the app name from
        // AgreementUrls.
        binding?.tvDownloadPath?.text = getString(
            R.string.wifi_automatic_download_bm_app, AgreementUrls.getAppName(this)
        )

        // The toggle is restored before the listener below is attached.
        if (SettingsPrefs.isDownloadWifiOnly(this)) {
            binding?.toggleWifiOnly?.setToggleOn()
        } else {
            binding?.toggleWifiOnly?.setToggleOff()
        }
        // Turning Wi-Fi-only on while not connected to Wi-Fi pauses all downloads before the setting
        // is saved. A database error while pausing is only printed, and the setting is still
        // saved.
        binding?.toggleWifiOnly?.setOnToggleChanged { isOn ->
            if (isOn && !NetworkState.isWifiConnected()) {
                val downloadManager = BMDownloadService.getDownloadManager(this)
                try {
                    downloadManager.pauseAll()
                } catch (e: DbException) {
                    e.printStackTrace()
                }
            }
            SettingsPrefs.setDownloadWifiOnly(this, isOn)
        }

        if (SettingsPrefs.isAppDownloadWifiEnabled(this)) {
            binding?.toggleAutoDownload?.setToggleOn()
        } else {
            binding?.toggleAutoDownload?.setToggleOff()
        }
        binding?.toggleAutoDownload?.setOnToggleChanged { isOn ->
            SettingsPrefs.setAppDownloadWifi(this, isOn)
        }

        // Despite its binding name, this toggle reads and writes the video autoplay flag of
        // AutoDownloadSettings.
        if (AutoDownloadSettings.isVideoAutoplayWifi(context = this)) {
            binding?.toggleNotify?.setToggleOn()
        } else {
            binding?.toggleNotify?.setToggleOff()
        }
        binding?.toggleNotify?.setOnToggleChanged { isOn ->
            AutoDownloadSettings.setVideoAutoplayWifi(context = this, isOn)
        }
    }

    /**
     * All setup is done in initView, so nothing is loaded here.
     */
    override fun loadData() {
    }

    private fun onBackClick(activity: BmBaseActivity<DownloadSettingBinding>, _view: View) = activity.finish()

    private fun initActionBar() {
        binding?.actionBar?.setMiddleTitleRes(R.string.download_settings, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        // Back goes through onBackClick, which finishes this activity.
        binding?.actionBar?.backBtn?.setOnClickListener { onBackClick(activity = this, _view = it) }
    }

    /**
     * tb_bm_wifi_switch flips the automatic download toggle and tb_app_wifi_switch flips the
     * Wi-Fi-only toggle. A null view or an unlisted id does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tb_bm_wifi_switch -> binding?.toggleAutoDownload?.toggle()
            R.id.tb_app_wifi_switch -> binding?.toggleWifiOnly?.toggle()
            R.id.tb_video_autoplay_wifi_switch -> binding?.toggleNotify?.toggle()
        }
    }
}
