/*
 * Shows a full-screen, cancelable dialog with the newbie expired-welfare cover image and reports
 * the outcome through two callbacks. Every close path (the close icon, an image tap, back, or an
 * outside touch) ends in the dialog's own dismiss, whose listener then runs the dismiss callback.
 * Only an image tap made while qqStatus is not 1 also runs onReceiveWelfareResult first.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.binding.NewerExpireWelfareBinding
import app.download3.SystemUserCache as UserInfo2
import app.ui.BaseBindingDialog
import app.util.ImageLoader
import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.zhekougame.R

/**
 *
 * Description: 新人过期福利 弹窗
 *
 */
class NewerExpireWelfareDialog(
    mContext: Context,
    val welfare: BmNewbieExpireWelfare?,
    private val onReceiveWelfareResult: () -> Unit,
    private val dismiss: () -> Unit,
) : BaseBindingDialog<NewerExpireWelfareBinding>(mContext) {

    init {
        // Without a binding the dialog shows no content, and every later binding?. call is
        // skipped.
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        initView()
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // With a null welfare no image is loaded, but the image view still gets its click handler
        // below.
        welfare?.let {
            ImageLoader.displayImageCenterCrop(context, it.coverImg, binding?.ivNewbieExpireWelfare)
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        binding?.ivNewbieExpireWelfare?.setOnClickListener {
            // When the user's QQ is bound (qqStatus 1) the tap only closes; otherwise
            // onReceiveWelfareResult runs before closing.
            if (UserInfo2.cache?.qqStatus == 1){
                dismiss()
            }else{
                onReceiveWelfareResult()
                dismiss()
            }


        }
        // Bare dismiss() calls in the handlers above resolve to the dialog's own dismiss method
        // rather than the constructor property. This explicit invoke is what forwards every close
        // to the caller.
        setOnDismissListener {
            dismiss.invoke()
        }

    }

    override val layoutId: Int
        get() = R.layout.dialog_newer_expire_welfare
}
