/*
 * Fills a static screen. initView styles the action bar and writes two text views from string
 * resources and the installed version name, and loadData fetches nothing.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import app.databinding4.AboutUsBinding
import app.util.AppInfo2
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R

/**
 * 关于我们：应用名与版本号（设置页打开）。
 */
class AboutUsActivity : BmBaseActivity<AboutUsBinding>() {

    override fun getClassName(): String = getString(R.string.about_us)

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        binding?.actionBar?.run {
            // Black title on a white bar with the dark back icon, matching the other user-centre
            // screens in this document.
            setMiddleTitle(R.string.about_us, "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }
        // versionText receives the app name and websiteText receives the version line. That line
        // is built by appending AppInfo2's version name to the version label.
        binding?.versionText?.text = getString(R.string.app_name)
        binding?.websiteText?.text = getString(R.string.version) + AppInfo2.getVersionName(this)
    }

    override fun loadData() {
    }
}
