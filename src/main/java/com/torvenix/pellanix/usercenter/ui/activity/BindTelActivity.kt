/*
 * The screen itself holds only a view model and a countdown timer. getDataBindingConfig hands the
 * view model to the layout, and observe turns its LiveData into dialogs, toasts and the next step.
 * The loading stream opens the progress dialog, errorMsg closes it and shows the message, and
 * toastCode drives the steps. Any result code other than 4, 1 or 12 is ignored. Leaving the screen
 * cancels the timer.
 */
package com.torvenix.pellanix.usercenter.ui.activity

import android.os.CountDownTimer
import app.base.DataBindingConfig
import app.databinding4.ActivityBindTelBinding
import app.download3.SystemUserCache
import app.event.BindEvent
import app.util.PublicParams
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.usercenter.BR
import com.torvenix.pellanix.usercenter.R
import org.greenrobot.eventbus.EventBus
import usercenter.vm.BindTelViewModel

/**
 * 绑定手机：输入手机号，获取验证码（先查该号码未被绑定，再发短信），填入验证码后绑定。
 * 表单、校验和请求都在 [BindTelViewModel]，绑定布局把输入和两个按钮接到它上面；
 * 这里按它的结果码推进：4 号码可用→发短信，1 短信已发→倒计时，12 绑定完成→记下手机号并返回。
 */
@Route(path = "/userCenter/BindTelActivity")
class BindTelActivity : BmBaseActivity<ActivityBindTelBinding>() {

    private var viewModel: BindTelViewModel? = null
    /**
     * At most one timer exists: startCountDown cancels the previous one before replacing it, and
     * onDestroy cancels the last.
     */
    private var countDown: CountDownTimer? = null

    override fun getClassName(): String = getString(R.string.bind_tel)

    override fun getLayoutId(): Int = R.layout.activity_bind_tel

    override fun initViewModel() {
        viewModel = getActivityViewModel(BindTelViewModel::class.java)
    }

    /**
     * viewModel is read when this runs, so the layout gets a view model only if initViewModel has
     * already assigned it.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_bind_tel, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        binding?.actionBar?.setMiddleTitleRes(R.string.bind_tel, "#000000")
        binding?.actionBar?.setActionBarBackgroundColor("#ffffff")
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.backBtn?.setOnClickListener { finish() }
        // Sets the starting label, which onFinish restores after each countdown.
        binding?.cancelButton?.setText(R.string.get_identifying_code)
    }

    override fun loadData() {}

    override fun observe() {
        // Without a view model there is nothing to observe, so no observers are registered.
        val vm = viewModel ?: return
        // Every loading emission opens the dialog. Only errorMsg and codes 1 and 12 close it; code
        // 4 leaves it open while the SMS request follows.
        vm.loading.observe(this) { showProgressDialog(getString(R.string.loading)) }
        vm.errorMsg.observe(this) { msg ->
            dismissProgressDialog()
            ToastUtils.showToast(this, msg)
        }
        // Codes other than 4, 1 and 12 match no branch of the when and change nothing.
        vm.toastCode.observe(this) { code ->
            when (code) {
                // The number is not bound to another account: send the SMS code to it.
                4 -> {
                    // Builds a fresh parameter map. A null phone value is sent as an empty string
                    // rather than null.
                    val params = PublicParams.getParams(this)
                    params["mobile"] = vm.phone.value ?: ""
                    params["identityType"] = "pellanix"
                    vm.sendSms(params)
                }
                1 -> {
                    dismissProgressDialog()
                    ToastUtils.showToast(this, getString(R.string.send_identifying_code_to_tel_success))
                    // The countdown starts only after code 1 confirms the SMS was sent, not when
                    // the button is tapped.
                    startCountDown()
                }
                12 -> {
                    dismissProgressDialog()
                    // The number is read from the view model at the moment binding completes, so
                    // the cache gets whatever the phone field holds then.
                    SystemUserCache.setTel(vm.phone.value)
                    // Other screens learn of the bind through this EventBus post, and a caller
                    // waiting for a result gets RESULT_OK before the screen closes.
                    EventBus.getDefault().post(BindEvent(true))
                    ToastUtils.showToast(this, getString(R.string.bind_tel_success))
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    /** The send-code button stays off for 60 seconds, counting down on its label. */
    private fun startCountDown() {
        // Cancelling first keeps two timers from writing the label at once if code 1 arrives
        // twice.
        countDown?.cancel()
        // The button stays disabled until onFinish enables it again, which blocks another send
        // during the wait.
        binding?.cancelButton?.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, so 42 700 ms left shows 42.
                binding?.cancelButton?.text = getString(R.string.resend_after_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding?.cancelButton?.isEnabled = true
                binding?.cancelButton?.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling before super stops any further tick from writing to the label once the screen
        // is gone.
        countDown?.cancel()
        super.onDestroy()
    }
}
