/*
 * Opens the real-name form, hands its launch extras to RealNameVM and reacts to the view model's
 * state. loadData reads moduleCode, authentication_type and isModule from the intent and asks for
 * any ID data already on file. observe mirrors the loading state into a progress dialog. On a
 * successful submit, it updates the cached status, reports the module authentication and returns
 * RESULT_OK, which RealNameAntiAddictionActivity waits for.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.text.TextUtils
import app.base.DataBindingConfig
import app.databinding4.RealNameBinding
import app.download3.SystemUserCache
import app.event.BindEvent
import app.util.ToastUtils
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.BR
import com.torvenix.pellanix.usercenter.R
import org.greenrobot.eventbus.EventBus
import usercenter.vm.RealNameVM

/**
 * 实名认证：姓名和身份证号，类型 1 还要手机号和短信验证码。
 * 打开它的地方传入 moduleCode（哪一处要求实名，默认通用实名）和 authentication_type（1 或 2）。
 * 表单、校验、验证码和提交都在 [RealNameVM]；提交成功后记下已实名，通知模块实名，返回调用处。
 */
class RealNameActivity : BmBaseActivity<RealNameBinding>() {

    private var viewModel: RealNameVM? = null
    /**
     * Kept as a field because the submit observer uses the value read in loadData; an absent or
     * empty extra leaves the common type in place.
     */
    private var moduleCode: String = COMMON_REAL_NAME_TYPE

    override fun getClassName(): String = getString(R.string.real_name_authentication)

    override fun getLayoutId(): Int = R.layout.activity_real_name

    override fun initViewModel() {
        viewModel = getActivityViewModel(RealNameVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_real_name, viewModel).addBindingParam(BR.model, viewModel)

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.real_name_authentication, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
    }

    override fun loadData() {
        moduleCode = intent.getStringExtra("moduleCode").takeUnless { TextUtils.isEmpty(it) } ?: COMMON_REAL_NAME_TYPE
        // A missing extra means type 2, the form that needs no phone number or SMS code.
        val type = intent.getIntExtra("authentication_type", 2)
        viewModel?.isModuleData?.value = intent.getBooleanExtra("isModule", false)
        viewModel?.initModule(moduleCode, type)
        // A user who already gave a name and ID number sees them filled in.
        viewModel?.getIDCardNumber()
    }

    override fun observe() {
        val vm = viewModel ?: return
        vm.loadingData.observe(this) { loading ->
            if (loading == true) showProgressDialog(getString(R.string.loading)) else dismissProgressDialog()
        }
        // Only a true value completes the flow; false or null leaves the form open.
        vm.submitSuccessData.observe(this) { ok ->
            if (ok != true) return@observe
            // Both cached flags are set to 1, the value that RealNameAntiAddictionActivity shows
            // as certified.
            SystemUserCache.setCommonRealNameStatus(1)
            SystemUserCache.setRealNameAuthentication(1)
            vm.moduleUserAuthentication(moduleCode)
            EventBus.getDefault().post(BindEvent(true))
            ToastUtils.showToast(this, getString(R.string.real_name_success))
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val COMMON_REAL_NAME_TYPE = "common_real_name_type"
    }
}
