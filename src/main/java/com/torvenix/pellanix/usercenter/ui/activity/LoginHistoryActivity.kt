/*
 * Shows the current user's login records in one vertical list. The view model comes from
 * getActivityViewModel in initViewModel, and loadData asks it for the history using the current
 * user's request parameters. observe then either pushes each result into the adapter or shows a
 * network error. Besides the view model, the activity keeps only the adapter.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding4.LoginHistoryBinding
import app.util.PublicParams
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import usercenter.adapter.LoginHistoryAdapter
import userinfo.LoginHistoryViewModel

/**
 * 登录记录：当前账号最近的登录设备、时间与 IP（本次、上一次与失败的登录）。
 */
class LoginHistoryActivity : BmBaseActivity<LoginHistoryBinding>() {

    private var viewModel: LoginHistoryViewModel? = null
    /**
     * Starts with an empty mutable list, so the RecyclerView can get its adapter in initView
     * before any data arrives.
     */
    private val adapter = LoginHistoryAdapter(mutableListOf())

    override fun getClassName(): String = getString(R.string.login_history)

    override fun getLayoutId(): Int = R.layout.activity_login_history

    override fun initViewModel() {
        viewModel = getActivityViewModel(LoginHistoryViewModel::class.java)
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.login_history, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
        binding?.loginHistoryList?.layoutManager = LinearLayoutManager(this)
        binding?.loginHistoryList?.adapter = adapter
    }

    override fun loadData() {
        viewModel?.loadLoginHistory(PublicParams.buildCurrentUserParams(this))
    }

    override fun observe() {
        // A null list is a failed load (see LoginHistoryViewModel).
        viewModel?.loginHistory?.observe(this) { list ->
            if (list == null) {
                ToastUtils.showToast(this, getString(R.string.network_err))
            } else {
                // Replaces the whole list with the latest result rather than appending to it.
                adapter.setList(list)
            }
        }
    }
}
