/*
 * Lets the user pick one of two installation modes, shown as checkboxes, and stores the choice as
 * the boolean preference "installation_method". initView reads the stored flag and checks the
 * matching box. loadData then wires listeners that keep the boxes exclusive, and a save button
 * that writes the flag and closes the screen. True maps to the assistant box and false to the
 * secret-free box.
 */
package com.torvenix.pellanix.mvp.ui.activity.download

import android.view.View
import android.widget.CompoundButton

import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.downloadframework.R

import app.databinding.SwitchInstallationModeBinding
import app.util.PrefsStore
import app.util.setThrottledClick

/**
 * 切换安装方式
 */
class SwitchInstallationModeActivity : BmBaseActivity<SwitchInstallationModeBinding>() {
    override fun getClassName() = "切换安装方式"
    override fun getLayoutId(): Int = R.layout.activity_switch_installation_mode

    override fun initView() {
        initActionBar()

        // 读取已保存的安装方式
        val installationMethod= PrefsStore.getCommonBoolean( "installation_method")
        // A true flag checks the assistant box and any other result checks the secret-free box, so
        // exactly one box starts checked.
        if(installationMethod){
            binding?.assistantCheckBox?.isChecked = true
        }else{
            binding?.secretFreeCheckBox?.isChecked = true
        }
    }

    private fun initActionBar() {
        binding?.actionBar?.run {
            setMiddleTitleHex("切换安装方式", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
                backBtn?.setOnClickListener { onBackClick(it) }
        }
    }
    private fun onBackClick(it: View) {
        finish()
    }

    override fun loadData() {
        binding?.assistantCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstModeChecked(buttonView, isChecked)
        }
        binding?.secretFreeCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondModeChecked(buttonView, isChecked)
        }
        // Writes true for the assistant box or false for the secret-free box. If neither box is
        // checked, nothing is written, and the screen still closes.
        binding?.saveButton?.setThrottledClick {
            if (binding?.assistantCheckBox?.isChecked==true) {
                PrefsStore.putCommonBoolean("installation_method",true)
            }
            if (binding?.secretFreeCheckBox?.isChecked==true) {
                PrefsStore.putCommonBoolean("installation_method",false)
            }
            finish()
        }
    }

    /**
     * Checking one box unchecks the other, while unchecking does nothing, so both boxes can end up
     * empty.
     */
    private fun onFirstModeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding?.secretFreeCheckBox?.isChecked = false
        }
    }
    private fun onSecondModeChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding?.assistantCheckBox?.isChecked = false
        }
    }
}
