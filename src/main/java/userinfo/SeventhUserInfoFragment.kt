/*
 * Unbinds the user's phone number through IdentifyingCodeViewModel. Both the send-code and the
 * unbind requests use the number in the user cache, and the screen only shows it masked.
 * successState code 1 starts a 60-second countdown on the send-code text, code 13 clears the
 * cached number and finishes, and errorState only closes the loading dialog.
 */
package userinfo

import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import app.base.DataBindingConfig
import app.databinding4.FragmentUpdatetwoTelBinding
import app.download3.SystemUserCache
import app.list.BaseBindingFragment
import app.util.PublicParams
import app.util.ToastUtils
import app.util2.StringUtils
import app.vip.ClickHandler
import com.torvenix.pellanix.BR
import com.torvenix.pellanix.usercenter.R

/**
 * 解绑手机号：验证码发到已绑定的号码，填入后解绑；解绑成功清掉缓存里的号码并返回。
 */
class SeventhUserInfoFragment : BaseBindingFragment<FragmentUpdatetwoTelBinding>(), ClickHandler {

    private val viewModel by viewModels<IdentifyingCodeViewModel>()
    private var countDown: CountDownTimer? = null

    override fun getLayoutResId(): Int = R.layout.fragment_updatetwo_tel

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_updatetwo_tel, viewModel).addBindingParam(BR.clickHandler, this)

    /**
     * The number is read from the cache on each call and is empty when no user is cached.
     */
    private fun boundTel(): String = SystemUserCache.loadCache()?.tel ?: ""

    override fun onViewBound() {
        hostActionBar()?.setMiddleTitle(getString(R.string.unbind_tel_title))
        // Only the masked form reaches the screen, while the requests use the full number from
        // boundTel.
        binding?.hintText?.text = StringUtils.maskMiddle(boundTel())
        binding?.titleText?.setText(R.string.get_identifying_code)
        // The code for sending (1) and for unbinding (13) tell the two requests apart.
        viewModel.successState.observe(viewLifecycleOwner) { code ->
            dismissLoadingDialog()
            when (code) {
                1 -> startCountDown()
                13 -> {
                    SystemUserCache.setTel("")
                    ToastUtils.showToast(context, getString(R.string.unbind_tel_success))
                    finishWithResult()
                }
            }
        }
        // Errors only close the dialog. Any message is left to the view model or the layout it is
        // bound to.
        viewModel.errorState.observe(viewLifecycleOwner) { dismissLoadingDialog() }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding?.titleText -> {
                // Sends a code to the bound number. Each click builds new public params.
                val params = PublicParams.getParams(context)
                params["mobile"] = boundTel()
                params["identityType"] = "pellanix"
                showLoadingDialog(getString(R.string.loading))
                viewModel.sendToMobile(params)
            }
            binding?.confirmButton -> {
                val code = binding?.phoneInput?.text?.toString()?.trim()
                // An empty code shows an error and sends nothing, so no dialog is opened.
                if (code.isNullOrEmpty()) {
                    binding?.errorText?.setText(R.string.empty_identifying_code)
                    return
                }
                val params = PublicParams.getParams(context)
                params["token"] = SystemUserCache.loadCache()?.token ?: ""
                params["mobile"] = boundTel()
                params["smsCaptcha"] = code
                showLoadingDialog(getString(R.string.loading))
                viewModel.unbindPhone(params)
            }
            // Cancel finishes the whole host activity instead of returning a result.
            binding?.cancelButton -> activity?.finish()
        }
    }

    /** The send-code text stays off for 60 seconds, counting down on its label. */
    private fun startCountDown() {
        // Cancelling the previous timer keeps repeated sends from running two countdowns on the
        // same label.
        countDown?.cancel()
        binding?.titleText?.isEnabled = false
        countDown = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.titleText?.text = getString(R.string.resend_after_seconds, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding?.titleText?.isEnabled = true
                binding?.titleText?.setText(R.string.get_identifying_code)
            }
        }.start()
    }

    /**
     * Stops the countdown when the view goes away, so it no longer updates a destroyed view.
     */
    override fun onDestroyView() {
        countDown?.cancel()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): SeventhUserInfoFragment = SeventhUserInfoFragment()
    }
}
