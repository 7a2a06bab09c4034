/*
 * Prefills the add-account form and closes once the view model reports a successful submit.
 * loadData seeds the phone number from the cached user and starts two fetches with the same public
 * parameters. The returned user info is copied into the form's name and ID fields, and the loading
 * state drives the progress dialog. Any payment success emission ends the page.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal

import app.base.DataBindingConfig
import app.databinding4.AddWithdrawalAccountBinding
import app.download3.SystemUserCache
import app.util.PublicParams
import app.withdrawal.AddWithdrawalAccountViewModel
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.BR
import com.torvenix.pellanix.usercenter.R

/**
 * 新增到账账户：实名信息（已实名的带出打码的姓名和身份证号）、支付宝账号两次、手机号和验证码；
 * 表单、校验、发码和提交都在 [AddWithdrawalAccountViewModel]，提交成功后返回 RESULT_OK。
 */
class AddWithdrawalAccountActivity : BmBaseActivity<AddWithdrawalAccountBinding>() {

    private var viewModel: AddWithdrawalAccountViewModel? = null

    override fun getClassName(): String = getString(R.string.add_withdrawal_account)

    override fun getLayoutId(): Int = R.layout.activity_add_withdrawal_account

    override fun initViewModel() {
        viewModel = getActivityViewModel(AddWithdrawalAccountViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_add_withdrawal_account, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.add_withdrawal_account, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun loadData() {
        // Set before the fetches, so the phone field shows the cached number at once; with no
        // cached user it is null.
        viewModel?.phoneLiveData?.value = SystemUserCache.loadCache()?.tel
        val params = PublicParams.getPublicParams(this)
        viewModel?.fetchRealNameInfo(params)
        viewModel?.fetchIdCardNumber(params)
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.userInfoLiveData.observe(this) { info ->
            if (info == null) return@observe
            vm.realNameLiveData.value = info.realName
            vm.idCardNumberLiveData.value = info.idCardNumber
        }
        vm.loadingLiveData.observe(this) { loading ->
            if (loading == true) showProgressDialog(getString(R.string.loading)) else dismissProgressDialog()
        }
        // The emitted value is not checked; any emission counts as success.
        vm.paymentSuccessLiveData.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
