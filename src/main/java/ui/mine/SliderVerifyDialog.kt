/*
 * A slider captcha dialog loads a puzzle through SliderVerifyViewModel, lets the user drag the
 * piece and reports the outcome through onResult. onCreateView inflates the binding, registers
 * observers and captcha listeners, then requests the first puzzle. Finishing a slide stores the
 * offset and calls verify. On a pass the dialog reports success and closes; on a failure it loads
 * a new puzzle. The back image reports failure.
 */
package ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.torvenix.pellanix.basecommons.weight.captcha.Captcha
import app.databinding4.SliderVerifyDialogBinding
import screen.ScreenUtils
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.setThrottledClick
import usercenter.vm.SliderVerifyViewModel
import app.insale.ui.WindowBackground

/**
 * 滑块验证弹窗
 */
class SliderVerifyDialog : DialogFragment() {

    private val viewModel: SliderVerifyViewModel by viewModels()
    private var binding: SliderVerifyDialogBinding? = null
    /**
     * Receives the pass flag, viewModel.target and viewModel.sliderX; when null the result is
     * dropped but the dialog still closes.
     */
    var onResult: ((Boolean, String, Int) -> Unit)? = null

    private fun observeViewModel() {
        viewModel.verifyEntity.observe(this) { entity ->
            binding?.apply {
                // container is made visible before each requested refresh and hidden here once any
                // response, even a null one, arrives.
                container.visibility = View.GONE
                if (entity != null) {
                    captchaView.setCaptchaImages(
                        entity.backgroundImage,
                        entity.smallImage,
                        entity.yHeight
                    )
                } else {
                    // With no entity there are no images to draw, so a failure background is set
                    // on the captcha view.
                    captchaView.setBackgroundResource(com.torvenix.pellanix.usercenter.R.drawable.slider_verify_fail_bg)
                }
            }
        }

        viewModel.verifyPassed.observe(this) { isPass ->
            ToastUtils.showAppToast(
                if (isPass == true) {
                    "验证成功"
                } else {
                    "验证失败"
                }
            )
            // A null value counts as failure, giving the failure toast and a refresh.
            if (isPass == true) {
                onResult?.invoke(true, viewModel.target, viewModel.sliderX)
                dismiss()
            } else {
                // Unlike the captcha's own refresh and resetSlider, this path reloads without
                // making container visible.
                viewModel.refresh()
            }
        }

        binding?.captchaView?.setCaptchaListener(
            object : Captcha.CaptchaListener {
                override fun onSlideFinished(sliderX: Int, cost: Long) {
                    // Stored before verify so the later onResult call reports the offset that was
                    // checked.
                    viewModel.sliderX = sliderX
                    viewModel.verify()
                }

                override fun refresh() {
                    binding?.container?.visibility = View.VISIBLE
                    viewModel.refresh()
                }
            }
        )

        binding?.backImage?.setThrottledClick {
            // Reports false with whatever target and sliderX currently hold, possibly values from
            // an earlier attempt.
            onResult?.invoke(false, viewModel.target, viewModel.sliderX)
            dismiss()
        }
    }

    private fun resetSlider() {
        binding?.container?.visibility = View.VISIBLE
        viewModel.refresh()
    }

    /**
     * Works like DialogFragment.show but commits with commitAllowingStateLoss, so adding after the
     * host saved its state does not throw. If a reflective flag lookup fails, the exception is
     * printed and the add still happens.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // 手动将mDismissed设为false、mShownByMe设为true
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<SliderVerifyDialogBinding>(
            inflater,
            com.torvenix.pellanix.usercenter.R.layout.dialog_fragment_slider_verify,
            container,
            false
        )
        observeViewModel()
        // Runs after the observers are registered; it makes container visible and requests the
        // first puzzle.
        resetSlider()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            WindowBackground.setBackgroundColor(Color.TRANSPARENT, it)
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
        val params = dialog?.window?.attributes
        // The width is the screen width minus the dp_40 dimension. For example, a 1080 px screen
        // with dp_40 resolving to 120 px gives 960 px.
        params?.width = ScreenUtils.getScreenWidth(context) -
                DensityUtils.getDimenPixelSize(
                    com.torvenix.pellanix.basecommons.R.dimen.dp_40
                )
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.let {
            dialog?.window?.setAttributes(it)
        }
        // Back presses and outside touches do not close the dialog; a passed check or the back
        // image closes it.
        setCancelable(false)
    }

}
