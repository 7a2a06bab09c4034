/*
 * Confirmation dialog with two check boxes whose states are passed to the confirm callback. Which
 * extra row appears depends on whether WeChat is bound, and the first row's visibility is set
 * explicitly either way.
 */
package appcenter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.dialog4.BaseDialog
import app.databinding2.AppointmentReminderBinding
import app.util.setThrottledClick

/**
 * requireNotNull throws IllegalArgumentException when context is null.
 */
class ConfirmCheckDialog(context: Context?, isWeChatBound: Boolean, showFirstLayout: Boolean, confirm: (isCheckMailId: Boolean, isCheckSystem: Boolean) -> Unit, onNoBindClick: (() -> Unit)?) : BaseDialog(requireNotNull(context)){
    val binding = AppointmentReminderBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        binding.firstText.setOnClickListener {
            dismiss()
        }

        binding.secondText.setOnClickListener {
            // The arguments map (secondCheckBox, firstCheckBox) to (isCheckMailId, isCheckSystem).
            // The dialog is not dismissed here, so closing after confirm is left to the callback.
            confirm.invoke(binding.secondCheckBox.isChecked, binding.firstCheckBox.isChecked)
        }
        if (isWeChatBound){
            binding.thirdLayout.visibility = View.VISIBLE
        }else{
            binding.secondLayout.visibility = View.VISIBLE
            binding.secondLayout.setThrottledClick {
                onNoBindClick?.invoke()
                dismiss()
            }
        }

        if (showFirstLayout){
            binding.firstLayout.visibility = View.VISIBLE
        }else{
            binding.firstLayout.visibility = View.GONE
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show() and re-checks the second box on every show, so a reused dialog
        // starts from that state again.
        binding.secondCheckBox.isChecked = true
    }

    // The views are set up in init, so the base hooks have nothing left to do.
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}

}
