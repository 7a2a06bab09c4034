/*
 * Every agreement entry point opens the same two-button dialog. The dialog dismisses itself on
 * either choice and runs onAgree only on the confirm code. The account members forward to
 * SavedUsers.
 */
package app.util

import android.content.Context
import app.dialog4.DialogHelper
import com.torvenix.pellanix.basecommons.bean.SimpleUser
import com.torvenix.pellanix.usercenter.R

/**
 * 登录、注册前的协议确认，以及本机保存过的账号
 */
object LoginGate {
    /** 确认键的序号 */
    private const val CONFIRM = 3

    /** 未勾选协议时弹窗请用户同意，同意后执行 onAgree */
    @JvmStatic
    fun requireAgreement(context: Context, onAgree: () -> Unit) {
        // The message embeds the app's label, taken from AgreementUrls.appName.
        DialogHelper.createTwoTextDialog(
            context,
            context.getString(R.string.warm_prompt),
            context.getString(R.string.agreement_confirm_tips, AgreementUrls.appName(context)),
            context.getString(R.string.disagree),
            context.getString(R.string.agree),
        ) { dialog, which ->
            dialog?.dismiss()
            // Dismissal comes first, so the prompt is already closing when onAgree starts; any
            // code other than 3 leaves onAgree unrun.
            if (which == CONFIRM) onAgree()
        }.show()
    }

    @JvmStatic
    fun showAgreementDialog(context: Context, onAgree: () -> Unit) = requireAgreement(context, onAgree)

    @JvmStatic
    fun requireLogin(context: Context, onAgree: () -> Unit) = requireAgreement(context, onAgree)

    @JvmStatic
    fun saveUser(user: SimpleUser) = SavedUsers.saveUser(user)

    @JvmStatic
    fun getAllUsers(): List<SimpleUser> = SavedUsers.loadUsers()
}
