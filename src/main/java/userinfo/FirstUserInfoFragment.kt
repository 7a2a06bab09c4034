/*
 * Changes the bound phone number in two rounds through BindTelViewModel. The click handler copies
 * the phone and code inputs into the view model and then calls requestSmsCode or
 * submitChangePhone. The result codes arrive on toastCode: 4 sends the SMS to the new number, 1
 * starts a 60-second resend countdown, and 12 caches the number and finishes. The loading dialog
 * stays open from the first click until code 1, 12 or an errorMsg.
 */
package userinfo

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import app.base.DataBindingConfig
import app.databinding4.UpdateTelBindingBase
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.ToastUtils
import app.vip.ClickHandler
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.usercenter.R
import usercenter.vm.BindTelViewModel

/**
 * 更换手机号：输入新手机号，获取验证码（先查新号码未被绑定，再发短信），填入验证码后提交更换。
 * 结果码同绑定手机：4 号码可用→发短信，1 短信已发→倒计时，12 更换完成→记下新号码并返回。
 */
class FirstUserInfoFragment : BaseBindingFragment<UpdateTelBindingBase>(), ClickHandler {

    private val viewModel by viewModels<BindTelViewModel>()
    private var countDown: CountDownTimer? = null

    override fun getLayoutResId(): Int = R.layout.fragment_update_tel

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_update_tel, viewModel).addBindingParam(BR.telItem, this)

    override fun onViewBound() {
        hostActionBar()?.setMiddleTitle(getString(R.string.update_tel_title))
        binding?.btnCancel?.setText(R.string.get_identifying_code)
        binding?.btnConfirm?.setText(R.string.submit_update_tel)
        // Only errorMsg closes the loading dialog. telError and codeError just show a toast, and
        // onClick shows no dialog when the inputs those checks look at are empty.
        viewModel.errorMsg.observe(viewLifecycleOwner) { msg ->
            dismissLoadingDialog()
            ToastUtils.showToast(context, msg)
        }
        viewModel.telError.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it) }
        viewModel.codeError.observe(viewLifecycleOwner) { ToastUtils.showToast(context, it) }
        viewModel.toastCode.observe(viewLifecycleOwner) { code ->
            when (code) {
                // Code 4 sends the SMS without closing the dialog, so one loading dialog covers
                // both requests until code 1 arrives.
                4 -> {
                    val params = app.util.PublicParams.getParams(context)
                    params["mobile"] = viewModel.phone.value ?: ""
                    params["identityType"] = "pellanix"
                    viewModel.sendSms(params)
                }
                1 -> {
                    dismissLoadingDialog()
                    ToastUtils.showToast(context, getString(R.string.send_identifying_code_to_tel_success))
                    startCountDown()
                }
                // The cached phone number comes from the view model's phone value, which onClick
                // set from the input before submitting.
                12 -> {
                    dismissLoadingDialog()
                    SystemUserCache.setTel(viewModel.phone.value)
                    ToastUtils.showToast(context, getString(R.string.modify_success))
                    finishWithResult()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val view = v ?: return
        // Both inputs are copied on every click, so each request sees the current text even if
        // only one button was used.
        viewModel.phone.value = binding?.etPhone?.text?.toString()?.trim()
        viewModel.smsCode.value = binding?.etCode?.text?.toString()?.trim()
        when (view) {
            binding?.btnCancel -> {
                // With an empty phone no dialog is shown, and the call is still made.
                if (!viewModel.phone.value.isNullOrEmpty()) showLoadingDialog(getString(R.string.loading))
                viewModel.requestSmsCode(view)
            }
            binding?.btnConfirm -> {
                if (!viewModel.phone.value.isNullOrEmpty() && !viewModel.smsCode.value.isNullOrEmpty()) {
                    showLoadingDialog(getString(R.string.loading))
                }
                viewModel.submitChangePhone(view)
            }
        }
    }

    /** The send-code button stays off for 60 seconds, counting down on its label. */
    private fun startCountDown() {
        // Cancelling the previous timer keeps two timers from writing to the same button label.
        countDown?.cancel()
        binding?.btnCancel?.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are truncated. For example, 59_400 ms left shows 59, and the last tick
                // shows 1 or 0 before onFinish resets the label.
                binding?.btnCancel?.text = getString(R.string.resend_after_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding?.btnCancel?.isEnabled = true
                binding?.btnCancel?.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    /**
     * Stops the timer when the view goes away, so it no longer updates a view that has been
     * destroyed.
     */
    override fun onDestroyView() {
        countDown?.cancel()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): FirstUserInfoFragment = FirstUserInfoFragment()
    }
}
