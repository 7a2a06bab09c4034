/*
 * Bottom-sheet dialog offering to remove an app, which reports the choice through onSelectRemove.
 */
package appcenter.dialog

import android.content.Context
import android.view.LayoutInflater
import app.dialog4.BaseDialog
import com.torvenix.pellanix.appcenter.R
import app.databinding2.AppRemoveDialogBinding
import app.util.setThrottledClick

class RemoveAppDialog(context: Context, onSelectRemove: () -> Unit) : BaseDialog(context) {
    val binding = AppRemoveDialogBinding.inflateViewWithRoot(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        window?.setLayout(-1, -2)
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        // The view bound as cancelText is the one that runs onSelectRemove, throttled to 1000 ms,
        // and then closes the dialog. confirmText and divider only close it.
        binding.cancelText.setThrottledClick(1000L) {
            onSelectRemove()
            dismiss()
        }

        binding.confirmText.setThrottledClick {  dismiss() }
        binding.divider.setThrottledClick { dismiss() }
    }

    // The views are set up in init, so the base hooks have nothing left to do.
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}


}
