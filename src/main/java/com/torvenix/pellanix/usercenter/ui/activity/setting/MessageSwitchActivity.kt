/*
 * Lets the user switch a number-reminder display setting on or off, and shows whether system
 * notifications are enabled for the app. loadData reads the setting from SettingsPrefs, sets the
 * toggle, icon and hint to match, then attaches a listener that saves every later change and
 * updates the same views. onResume re-checks notification permission each time the screen comes
 * back, for example after the system settings opened from the container row. When the screen is
 * destroyed it posts the MessageCountEntity instance on the default EventBus.
 */
package com.torvenix.pellanix.usercenter.ui.activity.setting

import androidx.core.content.ContextCompat
import app.databinding4.SwitchSettingBinding
import app.download3.SettingsPrefs
import app.util.NotificationUtils
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.event.MessageCountEntity
import org.greenrobot.eventbus.EventBus

class MessageSwitchActivity : BmBaseActivity<SwitchSettingBinding>() {

    override fun getClassName(): String = getString(R.string.message_settings)

    override fun getLayoutId(): Int = R.layout.activity_switch_setting

    override fun initView() {
        initActionBar()
        binding?.let { viewBinding ->
            viewBinding.toggleButton.setThrottledClick { viewBinding.toggleButton.toggle() }
            viewBinding.container.setThrottledClick {
                // This opens system settings outside the activity, and the status text is
                // refreshed in onResume on return.
                NotificationUtils.openNotificationSettings(this@MessageSwitchActivity)
            }
        }
    }

    override fun loadData() {
        val isOn = SettingsPrefs.isMessageDisplayEnabled(this)
        // The initial state is applied before the change listener is attached below, so it cannot
        // be written back to SettingsPrefs.
        if (isOn) {
            binding?.toggleButton?.setToggleOn()
            binding?.icon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_digital_reminder))
            binding?.hintView?.setText("关闭后，我的页面不展示数字提醒")
        } else {
            binding?.toggleButton?.setToggleOff()
            binding?.icon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_red_dot_reminder))
            binding?.hintView?.setText("打开后，我的页面展示数字提醒")
        }

        // These icon and hint branches copy the ones above, so any change to the text or drawables
        // must be made in both places.
        binding?.toggleButton?.setOnToggleChanged { isOn ->
            SettingsPrefs.setMessageDisplayEnabled(this, isOn)
            if (isOn) {
                binding?.icon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_digital_reminder))
                binding?.hintView?.setText("关闭后，我的页面不展示数字提醒")
            } else {
                binding?.icon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_red_dot_reminder))
                binding?.hintView?.setText("打开后，我的页面展示数字提醒")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is posted on every destroy, whether or not the setting changed.
        EventBus.getDefault().post(MessageCountEntity.getInstance())
    }

    private fun initActionBar() {
        binding?.actionBar?.apply {
            setMiddleTitleRes(R.string.message_settings, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setThrottledClick {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not once, so the label follows changes the user made in
        // system settings.
        if (NotificationUtils.isNotificationEnabled(this)) {
            binding?.valueView?.text = getString(R.string.notice_opened)
            binding?.valueView?.setTextColor(ContextCompat.getColor(this, R.color.color_C4C4C4))
        } else {
            binding?.valueView?.text = getString(R.string.notice_unopened)
            binding?.valueView?.setTextColor(ContextCompat.getColor(this, R.color.main_color))
        }
    }
}
