/*
 * Shows a list of permission entries, read from the launching intent's "permissions" extra, in a
 * vertical RecyclerView under an action bar with a black title on white and a back button that
 * finishes the activity. initView sets up the bar first and then binds the list; loadData does
 * nothing.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appdetails

import appcenter.adapter.AppPermissionsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.basecommons.bean.AppPermissionsEntity
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding2.ActionBarRecyclerBindingBase

/**
 * APP权限信息
 */
class AppPermissionsInformationActivity : BmBaseActivity<ActionBarRecyclerBindingBase>() {

    override fun getLayoutId() = R.layout.activity_app_permissions_information

    override fun getClassName(): String {
        return getString(R.string.permissions_information)
    }

    override fun initView() {
        setupActionBar()
        val list = intent.getParcelableArrayListExtra<AppPermissionsEntity>("permissions")
        // If the extra is missing, no layout manager or adapter is set, so the screen shows only
        // the action bar.
        if (list != null) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
            binding?.recyclerView?.adapter = AppPermissionsAdapter(list)
        }
    }

    override fun loadData() = Unit


    private fun setupActionBar() = with(binding?.actionBar) {
        this?.setMiddleTitleRes(R.string.permissions_information, "#000000")
        this?.setActionBarBackgroundColor("#ffffff")
        this?.setBackBtnResource(R.drawable.back_black)
        this?.backBtn?.setOnClickListener { finish() }
    }

}
