/*
 * Collects up to three texts through chained setters; show joins the ones that are present and
 * displays them in a hint dialog.
 */
package welfare

import android.content.Context
import android.text.TextUtils
import app.dialog4.CommonDialog
import app.dialog4.DialogHelper

/**
 * The game's extra welfare (福利) explained: its introduction, its details and what VIPs get, one
 * paragraph each, in a hint dialog.
 */
class WelfareDialog private constructor(private val context: Context, private val cancelable: Boolean) {
    private var welfareIntroduction: String? = null
    private var welfareDetails: String? = null
    private var vipIntroduction: String? = null

    companion object {
        fun create(context: Context, cancelable: Boolean) = WelfareDialog(context, cancelable)
    }

    fun setWelfareIntroduction(text: String?) = apply { welfareIntroduction = text }

    fun setWelfareDetails(text: String?) = apply { welfareDetails = text }

    fun setVipIntroduction(text: String?) = apply { vipIntroduction = text }

    fun show(): CommonDialog {
        // Null or empty texts are dropped and the rest are joined with two HTML line breaks, so an
        // introduction plus a VIP text give "intro<br/><br/>vip"; if all three are empty, the
        // content is an empty string.
        val content = listOf(welfareIntroduction, welfareDetails, vipIntroduction)
            .filter { !TextUtils.isEmpty(it) }
            .joinToString("<br/><br/>")
        val dialog = DialogHelper.createHintDialog(context, "福利说明", content, "知道了", null)
        // cancelable decides whether the back key closes the dialog.
        dialog.setCancelable(cancelable)
        dialog.show()
        // Returns the dialog so the caller can dismiss it later.
        return dialog
    }
}
