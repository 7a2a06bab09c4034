/*
 * Shows a full-screen dialog built from a CommonActivityInfo: a title, formatted content and an
 * optional action button. The constructor sets the content view, fixes the window size and cancel
 * rules, then wires the views once in bindContent. Each way out calls dismiss(), so the dismiss
 * listener runs dismissAction whenever the dialog closes.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.binding.BmAssistantDialogBinding
import accounttransaction.treasure.TextFormatter
import app.ui.BaseBindingDialog
import app.util.PageJumpUtil
import app.util.setThrottledClick
import com.torvenix.pellanix.basecommons.bean.CommonActivityInfo
import com.torvenix.zhekougame.R

class BmAssistantDialog(
    context: Context,
    private val activityInfo: CommonActivityInfo,
    private val dismissAction: () -> Unit,
) : BaseBindingDialog<BmAssistantDialogBinding>(context) {

    init {
        binding?.root?.let { setContentView(it) }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // With both flags off, neither the back key nor an outside touch closes the dialog; only
        // the close button or the action button can.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        bindContent()
    }

    override val layoutId: Int get() = R.layout.dialog_bm_assistant

    private fun bindContent() {

        binding?.let {
            it.titleText?.text = activityInfo.title
            it.contentText?.text = TextFormatter.format(activityInfo.content)

            // TextUtils.isEmpty treats null and "" alike, so a missing button name hides the
            // action, and its URL can then never be opened.
            if (TextUtils.isEmpty(activityInfo.btnName)) {
                it.seeText?.visibility = View.GONE
            } else {
                it.seeText?.text = activityInfo.btnName
                it.seeText?.visibility = View.VISIBLE
            }

        }


        binding?.seeText?.setThrottledClick {

            // The page jump starts before dismiss, so dismissAction runs after the jump has been
            // requested.
            PageJumpUtil.jump(context, activityInfo.btnUrl, null)
            dismiss()
        }

        binding?.closeButton?.setThrottledClick {
            dismiss()
        }

        setOnDismissListener { dismissAction.invoke() }

    }
}
