/*
 * Offers two install options; tapping either one runs its callback through setThrottledClick and
 * then closes the dialog. All setup happens in init, so the BaseDialog hooks stay empty.
 */
package app.dialog4

import android.content.Context
import android.view.LayoutInflater
import app.databinding3.InstallationMethodBinding
import app.util.setThrottledClick
import app.dialog4.BaseDialog

/**
 * A null context throws at the non-null assertion.
 */
class InstallChoiceDialog(context: Context?, onSelectCustom: () -> Unit, onSelectDefault: () -> Unit) : BaseDialog(context!!) {
    val binding = InstallationMethodBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        setContentView(binding.root)
        binding.tvAssistantInstallation.setThrottledClick {
            onSelectCustom()
            dismiss()
        }
        binding.tvBrowserInstallation.setThrottledClick {
            onSelectDefault()
            dismiss()
        }
    }

    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}
}
