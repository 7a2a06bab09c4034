/*
 * Shows the current user's real-name record. initViewModel obtains RealNameAntiAddictionVM, and
 * loadData asks it for the record using the current user's parameters. observe then writes the
 * name and the masked id number each time userIdInfo emits. A fixed status label is set up front
 * in initView, so it does not depend on the request.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import app.databinding4.UserInfoBindingBase
import app.util.PublicParams
import app.util2.StringUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.RealNameAntiAddictionVM

/**
 * 实名认证信息：已认证用户的姓名与证件号（打码显示）。
 */
class AuthenticationMsgActivity : BmBaseActivity<UserInfoBindingBase>() {

    /**
     * Stays null until initViewModel runs, so the safe calls in loadData and observe do nothing
     * before that.
     */
    private var viewModel: RealNameAntiAddictionVM? = null

    override fun getClassName(): String = getString(R.string.authentication_msg)

    override fun getLayoutId(): Int = R.layout.activity_authentication_msg

    override fun initViewModel() {
        viewModel = getActivityViewModel(RealNameAntiAddictionVM::class.java)
    }

    override fun initView() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.authentication_msg, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
        // tvFirst gets a fixed string; only tvSecond and tvThird depend on the loaded record.
        binding?.tvFirst?.setText(R.string.certified)
    }

    override fun loadData() {
        viewModel?.getUserRealNameInfo(PublicParams.buildCurrentUserParams(this))
    }

    override fun observe() {
        // Each emission rewrites both fields. A null record or null name shows as empty text, and
        // the id number reaches the screen only through maskMiddle.
        viewModel?.userIdInfo?.observe(this) { info ->
            binding?.tvSecond?.text = info?.realName ?: ""
            binding?.tvThird?.text = StringUtils.maskMiddle(info?.idCardNumber)
        }
    }
}
