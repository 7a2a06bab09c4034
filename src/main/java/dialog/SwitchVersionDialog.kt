package dialog

import android.content.Context
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper
import com.torvenix.pellanix.appcenter.R

/**
 * Lets the user choose how downloaded games are installed: by the app's own install assistant or
 * by the browser. Each choice runs its action.
 */
class SwitchVersionDialog(
    private val context: Context,
    private val onAssistant: () -> Unit,
    private val onBrowser: () -> Unit
) {
    fun show() {
        DialogHelper.createWarmPromptDialog(
            context,
            "请选择安装方式",
            context.getString(R.string.browser_installation),
            context.getString(R.string.assistant_installation),
            object : CommonDialog.DialogButtonListener {
                override fun onClick(dialog: CommonDialog?, which: Int) {
                    // 3 is the confirm button, 2 the cancel one
                    when (which) {
                        3 -> onAssistant()
                        2 -> onBrowser()
                    }
                }
            }
        ).show()
    }
}
