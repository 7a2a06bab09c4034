/*
 * Shows a full-width bottom dialog where the user picks a custom or a default avatar, or closes
 * it. All setup happens in init. The constructor callbacks are bound to three click areas, and the
 * dialog never dismisses itself, so each callback decides what happens next. A notice about avatar
 * review is shown only when the cached audit-limit day count is nonzero, and the header opens the
 * user agreement in a web view.
 */
package app.usercenter.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog4.BaseDialog
import app.download3.SystemUserCache
import com.torvenix.pellanix.usercenter.R
import app.databinding4.DialogCustomAvatarBinding
import app.util.ActivityStarter
import app.util.AgreementUrls
import app.util.setThrottledClick

class AvatarSelectDialog(context: Context,onSelectCustom: () -> Unit, onSelectDefault: () -> Unit, onClose: () -> Unit) : BaseDialog(context) {
    /**
     * The binding is inflated with no parent, so the window sizes set just below decide the layout
     * width.
     */
    val binding: DialogCustomAvatarBinding = DialogCustomAvatarBinding.inflate(LayoutInflater.from(context), null, false)
    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setWindowAnimations(R.style.BottomAnimStyle)
        context.let {
            // A missing cache instance or a null field gives 0 and hides the notice. With 7, the
            // notice is the formatted auditing_avatar_limit_days string filled with 7.
            var limitDays = SystemUserCache.getInstance()?.auditLimitDays ?: 0
            if (limitDays == 0) {
                binding.messageView.visibility = View.GONE
            } else {
                binding.messageView.visibility = View.VISIBLE
                binding.messageView.text =
                    it.getString(R.string.auditing_avatar_limit_days, limitDays)
            }
        }
        binding.headerLayout.setThrottledClick {
            // The web view activity is started by its class name string, with the page address and
            // the title passed as the "url" and "title" extras.
            ActivityStarter.startActivityWithExtras(
                Bundle().apply {
                    // The "#3" fragment (the avatar rules) is appended to the user agreement's
                    // URL.
                    putString("url", AgreementUrls.getUserAgreementUrl(context) + "#3")
                    putString("title", context.getString(R.string.about_user))
                },
                "com.torvenix.pellanix.mvp.ui.activity.BmWebViewActivity",
                it.context
            )
        }
        // Each area maps to one callback: contentLayout to the custom choice, titleView to the
        // default choice and overlay to closing. All three use throttled clicks to limit rapid
        // repeat taps.
        binding.contentLayout.setThrottledClick { onSelectCustom() }
        binding.titleView.setThrottledClick { onSelectDefault() }
        binding.overlay.setThrottledClick { onClose() }
    }

    /**
     * These hooks are left empty because init already does all the setup.
     */
    override fun initView() {}

    override fun initListener() {}

    override fun initData() {}
}
