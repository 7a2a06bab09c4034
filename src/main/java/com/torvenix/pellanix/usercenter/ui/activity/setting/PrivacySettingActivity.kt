/*
 * Shows a privacy screen with one toggle for the bill setting stored in
 * SettingsPrefs.isAppBillEnabled. Layout clicks reach onClick through the clickHandler binding
 * variable. When the setting is off, a click on tb_bill_switch first shows a confirmation dialog,
 * and only the confirm button flips the toggle. When it is on, the click flips the toggle at once.
 * Every flip goes through the listener set in initView, which saves the new value and raises
 * AppFlags.billSettingChanged.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.view.View
import app.base.DataBindingConfig
import flags.AppFlags
import app.databinding4.PrivacySettingBinding
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import app.download3.SettingsPrefs
import app.util.TrackingEvent
import app.vip.ClickHandler
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.BR

class PrivacySettingActivity : BmBaseActivity<PrivacySettingBinding>(), ClickHandler {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PrivacySettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getClassName(): String = "隐私设置"

    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(R.layout.activity_privacy_setting, null)
        // Binding this activity as clickHandler is what sends the layout's click events to onClick
        // below.
        config.addBindingParam(BR.clickHandler, this)
        return config
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy_setting

    override fun initView() {
        initActionBar()
        // The initial state is set before the listener is attached, so opening the screen neither
        // saves the value nor raises the changed flag.
        if (SettingsPrefs.isAppBillEnabled(this)) {
            binding?.toggleButton?.setToggleOn()
        } else {
            binding?.toggleButton?.setToggleOff()
        }
        binding?.toggleButton?.setOnToggleChanged { isOn ->
            AppFlags.billSettingChanged = true
            SettingsPrefs.setAppBillEnabled(this, isOn)
        }
    }

    /**
     * Nothing is loaded here because initView already reads the stored state.
     */
    override fun loadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tb_bill_switch -> {
                TrackingEvent.trackEventWithValue(this, "我的_设置", "账单隐藏")
                if (!SettingsPrefs.isAppBillEnabled(this)) {
                    DialogHelper.createTwoTextDialog(this,
                        getString(R.string.bill_hidden_tips),
                        getString(R.string.bill_hidden_introduction),
                        getString(R.string.collect_cancel),
                        getString(R.string.confirm),
                        object : CommonDialog.DialogButtonListener {
                            override fun onClick(dialog: CommonDialog?, which: Int) {
                                // Only a button value of 3 flips the toggle. For example, with the
                                // setting off, confirming calls toggle(), and the listener stores
                                // true. Any other value leaves both the toggle and the setting
                                // unchanged.
                                if (which == 3) {
                                    binding?.toggleButton?.toggle()
                                }
                            }
                        }).show()
                } else {
                    binding?.toggleButton?.toggle()
                }
            }
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleRes(R.string.privacy_setting, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            // The back button here logs a tracking event before finishing.
            backBtn?.setOnClickListener {
                TrackingEvent.trackEventWithValue(this@PrivacySettingActivity, "隐私设置", "返回")
                finish()
            }
        }
    }
}
