/*
 * Shows the account's stored real-name data and lets the user redo authentication. The status line
 * comes from the cached commonRealNameStatus when the view is built. The name and masked ID number
 * come from getUserRealNameInfo through userIdInfo. The button starts RealNameActivity for a
 * result, and a RESULT_OK from it is passed on to this page's caller.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.content.Intent
import app.base.DataBindingConfig
import app.databinding4.RealNameAntiAddictionBinding
import app.download3.SystemUserCache
import app.util.PublicParams
import app.util2.StringUtils
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.RealNameAntiAddictionVM

/**
 * 实名认证（防沉迷）：显示已提交的实名信息与认证状态，可重新认证；重新认证完成后以 RESULT_OK 返回。
 */
class RealNameAntiAddictionActivity : BmBaseActivity<RealNameAntiAddictionBinding>() {

    private var viewModel: RealNameAntiAddictionVM? = null

    override fun getClassName(): String = getString(R.string.real_name_authentication)

    override fun getLayoutId(): Int = R.layout.activity_real_name_anti_addiction

    override fun initViewModel() {
        viewModel = getActivityViewModel(RealNameAntiAddictionVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_real_name_anti_addiction, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        binding?.actionBar?.apply {
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            setMiddleTitleRes(R.string.real_name_authentication, "#000000")
            backBtn?.setOnClickListener { finish() }
        }
        // Read once when the view is built. For example, status 2 shows real_name_in, while 0 or
        // any other unlisted value shows not_certified.
        binding?.tipText?.text = getString(
            when (SystemUserCache.commonRealNameStatus) {
                1 -> R.string.certified
                2 -> R.string.real_name_in
                else -> R.string.not_certified
            }
        )
        binding?.noticeText?.setText(R.string.real_name_anti_addiction_tips)
        binding?.button?.setText(R.string.real_name_anew)
        binding?.button?.setOnClickListener {
            val intent = Intent(this, RealNameActivity::class.java)
            // Same string as RealNameActivity.COMMON_REAL_NAME_TYPE, so the common module is
            // authenticated again with the cached type.
            intent.putExtra("moduleCode", "common_real_name_type")
            intent.putExtra("authentication_type", SystemUserCache.commonRealNameType)
            startActivityForResult(intent, REQUEST_CODE_REAL_NAME)
        }
    }

    override fun loadData() {
        viewModel?.getUserRealNameInfo(PublicParams.buildCurrentUserParams(this))
    }

    override fun observe() {
        viewModel?.userIdInfo?.observe(this) { info ->
            binding?.submitText?.text = info?.realName ?: ""
            // The ID number goes through StringUtils.maskMiddle before display, and a null name
            // shows as empty text.
            binding?.subtitleText?.text = StringUtils.maskMiddle(info?.idCardNumber)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for this request finishes the page; a cancelled return leaves
        // it open with its old data.
        if (requestCode == REQUEST_CODE_REAL_NAME && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        private const val REQUEST_CODE_REAL_NAME = 1
    }
}
