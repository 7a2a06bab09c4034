/*
 * Shows a prompt before a community post or reply that asks the user either to complete real-name
 * authentication or to bind a phone number. The choice depends on the switch in the module's
 * authentication state. initView reads the module code, loadData requests that state through the
 * view model, and observe either reveals the prompt or finishes at once with RESULT_OK. The
 * realNameEnabled and authenticationType fields set in observe later decide which screen a confirm
 * click opens and what it passes along. A null state or any error message closes the screen with a
 * toast.
 */
package com.torvenix.pellanix.forum.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import app.databinding3.DialogRealAuthenticationPostBinding
import app.download3.SystemUserCache
import app.util.ActivityStarter
import app.util.ToastUtils
import app.vip.ModuleRealNameViewModel

/**
 * 实名/是否绑定手机 提示Dialog
 */
class RealAuthenticationPostDialog : BmBaseActivity<DialogRealAuthenticationPostBinding>(), View.OnClickListener {

    /**
     * Set only in observe. onClick reads it to choose between the real-name screen and the
     * phone-binding screen.
     */
    private var realNameEnabled = false//开关的状态
    /**
     * Stays 0 unless the status is 0 and the type is 1 or 2. It is forwarded as
     * authentication_type.
     */
    private var authenticationType = 0//实名认证的类型
    private lateinit var mModuleCode: String

    //模块内的实名认证状态
    var viewModel : ModuleRealNameViewModel? = null

    override fun getLayoutId() = R.layout.dialog_real_authentication_post

    override fun getClassName() = ""

    override fun initView() {
        // Falls back to the community code when the starter passes no moduleCode. The same code is
        // used for the request and is forwarded to the real-name screen.
        mModuleCode  = intent.getStringExtra("moduleCode")?:"community_real_name_type"//默认是应用--社区

        binding?.confirmButton?.setOnClickListener(this)
        binding?.cancelButton?.setOnClickListener(this)
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(ModuleRealNameViewModel::class.java)
    }

    override fun loadData() {
        viewModel?.moduleUserAuthentication(mModuleCode)
    }

    override fun observe() {
        // The loading view stays visible until a branch below shows the container. Branches that
        // finish never show it.
        viewModel?._moduleUserAuthen?.observe(this, Observer{
            if(it != null) {
                if ( "on" == it.realNameSwitch) { //实名认证开关打开时
                    realNameEnabled = true
                    // Only status 0 shows the prompt. Any other status finishes with RESULT_OK at
                    // once.
                    if (it.status == 0) {
                        // Type 1 also shows the remarks line. Any type other than 1 or 2 shows the
                        // container with the layout's own text and leaves authenticationType at 0.
                        if (it.type == 1) {
                            binding?.content?.text = "应政策要求，社区发帖/回帖/回复需要进行身份证+手机号码的实名认证！是否前往认证？"
                            binding?.contentRemarks?.visibility = View.VISIBLE
                            authenticationType = it.type
                        } else if (it.type == 2) {
                            binding?.content?.text = "应政策要求，社区发帖/回帖/回复需要进行实名认证！是否前往认证？"
                            authenticationType = it.type
                        }
                        binding?.confirmButton?.text =  "确定"
                        binding?.cancelButton?.text =  "取消"
                        binding?.progressLoading?.visibility = View.GONE
                        binding?.container?.visibility = View.VISIBLE
                    } else {
                        finishWithResultOk()
                    }
                } else {//实名认证关闭,是否绑定手机
                    realNameEnabled = false
                    val user = SystemUserCache.getInstance()
                    // A missing cached user or an empty or null phone number shows the bind
                    // prompt. Otherwise the caller gets RESULT_OK.
                    if (TextUtils.isEmpty(user?.tel)) {
                        binding?.content?.text = "根据《互联网跟帖评论服务管理规定》，社区发帖/回帖/回复需绑定手机号码！是否前往绑定？"
                        binding?.confirmButton?.text =  "立即绑定"
                        binding?.cancelButton?.text =  "稍后绑定"
                        binding?.progressLoading?.visibility = View.GONE
                        binding?.container?.visibility = View.VISIBLE
                    } else {
                        finishWithResultOk()
                    }
                }
            } else {
                ToastUtils.showToast(this,"系统繁忙，请稍后重试")
                finish()
            }
        })
        // Closes without calling setResult, so the caller sees the default cancelled result.
        viewModel?._errorMessage?.observe(this, Observer {
            ToastUtils.showToast(this,"系统繁忙，请稍后重试")
            finish()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_check_user_confirm -> {
                // The field set by observe picks the target, so a click before any state arrives
                // goes to phone binding.
                if (realNameEnabled) {
                    navigateToRealName()
                } else {
                    navigateToBindTel()
                }
            }
            R.id.tv_check_user_cancel -> cancelAndFinish()
        }
    }

    private fun navigateToBindTel() {
        // Both navigation paths finish without setting a result.
        ActivityStarter.startActivity("com.torvenix.pellanix.usercenter.ui.activity.BindTelActivity", this)
        finish()
    }

    private fun navigateToRealName() {
        val bundle = Bundle()
        bundle.putString("moduleCode", mModuleCode)
        bundle.putInt("authentication_type", authenticationType)
        ActivityStarter.startActivityWithExtras(bundle, "com.torvenix.pellanix.usercenter.ui.activity.RealNameActivity", this)
        finish()
    }

    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithResultOk() {
        // Returns the starting intent as result data, so the caller gets back its own extras such
        // as moduleCode.
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }
}
