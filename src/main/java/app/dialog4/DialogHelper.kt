package app.dialog4

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.KvStore
import com.torvenix.pellanix.basecommons.R
import com.torvenix.pellanix.basecommons.view.loading.CommonProgressBar
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.impl.AttachListPopupView
import kotlin.jvm.JvmStatic
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * None of these factories call show(); each one fills in the texts, attaches the listener and
 * returns the dialog, so the caller decides when and whether it is displayed.
 */
object DialogHelper {
    
    @JvmStatic
    fun createWarmPromptDialog(context: Context, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return buildWarmPromptDialog(context, content, cancelText, confirmText, listener, true)
    }
    
    @JvmStatic
    fun createConfirmDialog(context: Context, title: String?, content: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        // apply returns the same dialog it was called on, so the listener is set on the configured
        // instance and the whole call stays one expression.
        return CommonDialog.create(context, 1).setTitle(title).setContentText(content).apply {
            setListener(listener)
        }
    }
    
    @JvmStatic
    fun createCancelableConfirmDialog(context: Context, title: String?, content: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 1, cancelable).setTitle(title).setContentText(content).apply {
            setListener(listener)
        }
    }
    
    @JvmStatic
    fun createPromptDialog(context: Context, content: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .apply { setListener(listener) }
    }
    
    @JvmStatic
    fun createProgressDialog(context: Context, message: String?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context, R.style.BMDialog)
        val view: View = View.inflate(context, R.layout.dialog_progress, null)
        val commonProgressBar: CommonProgressBar = view.findViewById(R.id.id_cpb_dialog_progress_progress)
        val tvTips: TextView = view.findViewById(R.id.id_tv_dialog_progress_tips)
        tvTips.text = message
        // The bar is started here, before any dialog exists, so it is already animating when the
        // dialog first appears.
        commonProgressBar.start()
        builder.setView(view)
        return builder
    }
    
    @JvmStatic
    fun createInfoDialog(context: Context, title: String?, content: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 3).setTitle(title).setContentText(content).apply {
            setListener(listener)
        }
    }
    
    @JvmStatic
    fun createSpannableDialog(context: Context, content: SpannableStringBuilder?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .apply { setListener(listener) }
    }
    
    /**
     * Shared body for warm-prompt dialogs. The title always comes from the warm_prompt resource,
     * and only the content, the two button labels and cancelability vary.
     */
    fun buildWarmPromptDialog(context: Context, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 1, cancelable)
                .setTitle(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createExtendedDialog(context: Context, title: String?, content: String?, confirmText: String?, noMoreText: String?, cancelText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 8)
                .setTitle(title)
                .setContentFormatted(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setNoMoreText(noMoreText)
                .apply { setListener(listener) }
    }
    
    fun createDetailDialog(context: Context, title: String?, content: String?, inputHint: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.createCancelable(context, 6, true)
                .setTitle(title)
                .setContentText(content)
                .setInputHint(inputHint)
                .apply { setListener(listener) }
    }
    
    fun createTwoTextDialog(context: Context, title: String?, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentFormatted(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    /**
     * Builds the image viewer without showing it. The given callback is wrapped in a new lambda
     * that forwards the popup and the index unchanged.
     */
    fun showImageViewer(context: Context, view: ImageView?, position: Int, list: List<*>?, srcViewUpdateListener: (ImageViewerPopupView?, Int) -> Unit, longClickListener: XPopupImageLoader?): ImageViewerPopupView {
        // Unless the stored flag is set, the long overload is used with the explicit arguments and
        // background colour listed below. Otherwise the short overload keeps the builder's own
        // defaults.
        if (!KvStore.getBoolean("sandbox_skip_permission")) {
            return XPopup.Builder(context)
                    .asImageViewer(view, position, list, false, true, -1, -1, -1,
                            false, Color.rgb(32, 36, 46), { popupView, index -> srcViewUpdateListener(popupView, index) }, longClickListener, null)
        }
        return XPopup.Builder(context).asImageViewer(view, position, list, { popupView, index -> srcViewUpdateListener(popupView, index) }, longClickListener)
    }
    
    fun createOptionSheet(context: Context, title: String?, introduction: String?, content: String?, inputText: String?, priceReduction: Boolean, listener: PriceReminderDialog.OnButtonClickListener?): PriceReminderDialog {
        return PriceReminderDialog.create(context)
                .setTitle(title)
                .setIntroduction(introduction)
                .setContent(content)
                .setInputText(inputText)
                .setPriceReduction(priceReduction)
                .apply { setListener(listener) }
    }
    
    /**
     * The content text is fixed here rather than passed in. The user name and password must be
     * non-null and are shown as given.
     */
    fun createAccountDialog(context: Context, userName: String, password: String, listener: PasswordDialog.OnButtonClickListener?): PasswordDialog {
        // This is created with true as the second argument, unlike the other factories that pass a
        // caller value or nothing.
        return PasswordDialog.createWithFlag(context, true)
                .setTitle(context.getString(R.string.warm_prompt))
                .setContentText("已为您自动分配用户名和密码，便于游戏内登录，建议您重新设置密码。")
                .setUserName(userName)
                .setPassword(password)
                .apply { setListener(listener) }
    }
    
    /**
     * items and iconIds go to asAttachList together, so an icon is expected at the same index as
     * its item.
     */
    fun createAttachListDialog(context: Context, anchorView: View?, items: Array<String?>?, iconIds: IntArray?, listener: OnSelectListener?): AttachListPopupView {
        val builder = XPopup.Builder(context)
        // The anchor is stored on the builder's popupInfo before asAttachList is called, so the
        // popup that is built carries it.
        builder.popupInfo.atView = anchorView
        return builder.asAttachList(items, iconIds, listener)
    }
    
    fun createSpannableInfoDialog(context: Context, title: String?, builder: SpannableStringBuilder?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 3).setTitle(title).setContentText(builder).apply {
            setListener(listener)
        }
    }
    
    /**
     * The description and its colour are set in one call. color is passed through unchanged, so it
     * must already be a colour value, not a resource id.
     */
    fun createTitledSequenceDialog(context: Context, title: String, content: String, sequence: CharSequence?, color: Int, confire: String, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 3)
                .setTitle(title)
                .setContentText(content)
                .setDescriptionAndColor(sequence, color)
                .setConfirmText(confire)
                .apply { setListener(listener) }
    }
    
    fun createTitleContentDialog(context: Context, title: String, content: String, confire: String, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 3)
                .setTitle(title)
                .setContentText(content)
                .setConfirmText(confire)
                .apply { setListener(listener) }
    }
    
    fun createCancelableInfoDialog(context: Context, title: String?, content: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 3, cancelable)
                .setTitle(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .apply { setListener(listener) }
    }
    
    fun createHintDialog(context: Context, title: String?, content: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 7)
                .setTitle(title)
                .setContentFormatted(content)
                .setConfirmText(confirmText)
                .apply { setListener(listener) }
    }

    fun createInfoContentDialog(
        context: Context,
        title: String,
        content: String,
        confire: String,
        listener: CommonDialog.DialogButtonListener?
    ): CommonDialog {
        return CommonDialog.create(context, 3)
            .setTitle(title)
            .setContentFormatted(content)
            .setConfirmText(confire)
            .apply { setListener(listener) }
    }
    
    fun createFieldDialog(context: Context, title: String?, content: String?, confirmText: String?, cancelText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 11)
                .setTitle(title)
                .setContentFormatted(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createExtendedNineDialog(context: Context, title: String?, content: String?, confirmText: String?, noMoreText: String?, cancelText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 9)
                .setTitle(title)
                .setContentFormatted(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setNoMoreText(noMoreText)
                .apply { setListener(listener) }
    }
    
    /**
     * This is the fullest BuyDialog variant. The two variants below drop contentThree and then
     * purchaseIntroduction, leaving those fields at whatever BuyDialog holds by default.
     */
    fun createTextInputDialog(context: Context, title: String?, content: CharSequence?, contentTwo: CharSequence?, contentThree: CharSequence?, purchaseIntroduction: CharSequence?, cancelText: String?, confirmText: String?, listener: BuyDialog.OnOptionSelectedListener?): BuyDialog {
        return BuyDialog.create(context, 1)
                .setTitleText(title)
                .setContentText(content)
                .setContentTwoText(contentTwo)
                .setContentThreeText(contentThree)
                .setPurchaseIntroduction(purchaseIntroduction)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { this.listener = listener }
    }
    
    fun createTextInputSimpleDialog(context: Context, title: String?, content: CharSequence?, contentTwo: CharSequence?, purchaseIntroduction: CharSequence?, cancelText: String?, confirmText: String?, listener: BuyDialog.OnOptionSelectedListener?): BuyDialog {
        return BuyDialog.create(context, 1)
                .setTitleText(title)
                .setContentText(content)
                .setContentTwoText(contentTwo)
                .setPurchaseIntroduction(purchaseIntroduction)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { this.listener = listener }
    }
    
    fun createMinimalInputDialog(context: Context, title: String?, content: CharSequence?, contentTwo: CharSequence?, cancelText: String?, confirmText: String?, listener: BuyDialog.OnOptionSelectedListener?): BuyDialog {
        return BuyDialog.create(context, 1)
                .setTitleText(title)
                .setContentText(content)
                .setContentTwoText(contentTwo)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { this.listener = listener }
    }
    
    fun createSpannableMultiDialog(context: Context, title: String?, contentSpannable: SpannableStringBuilder?, cancelSpannable: SpannableStringBuilder?, confirmSpannable: SpannableStringBuilder?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentText(contentSpannable)
                .setConfirmText(confirmSpannable)
                .setCancelText(cancelSpannable)
                .apply { setListener(listener) }
    }
    
    fun createSpannableTextDialog(context: Context, title: String?, builder: SpannableStringBuilder?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentText(builder)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    /**
     * Always cancelable: it delegates with true as the last argument.
     */
    fun createIndexedWarmPromptDialog(context: Context, content: String?, description: CharSequence?, color: Int, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return createSequenceWarmPromptDialog(context, content, description, color, cancelText, confirmText, listener, true)
    }
    
    /**
     * Like buildWarmPromptDialog, with an extra coloured description line under the content.
     */
    fun createSequenceWarmPromptDialog(context: Context, content: String?, description: CharSequence?, color: Int, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 1, cancelable)
                .setTitle(context.getString(R.string.warm_prompt))
                .setContentText(content)
                .setDescriptionAndColor(description, color)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createDualSequenceDialog(context: Context, title: String?, content: CharSequence?, description: CharSequence?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentText(content)
                .setDescription(description)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createSequenceTextDialog(context: Context, title: String?, content: CharSequence?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createCancelableSequenceDialog(context: Context, title: String?, content: CharSequence?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 1, cancelable)
                .setTitle(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    /**
     * Unlike createTitledSequenceDialog, this uses the formatted description setter and takes both
     * the title and cancelability from the caller.
     */
    fun createIndexedSequenceDialog(context: Context, title: String?, content: String?, description: CharSequence?, color: Int, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?, cancelable: Boolean): CommonDialog {
        return CommonDialog.createCancelable(context, 1, cancelable)
                .setTitle(title)
                .setContentText(content)
                .setDescriptionFormattedAndColor(description, color)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }
    
    fun createTwoFieldDialog(context: Context, title: String?, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog {
        return CommonDialog.create(context, 1)
                .setTitle(title)
                .setContentText(content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .apply { setListener(listener) }
    }

    // The names the gift screens call these factories by; like the others they don't show the dialog.

    /** [createInfoDialog]: title, content and one confirm button. */
    @JvmStatic
    fun showInfoDialog(context: Context, title: String?, content: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog =
        createInfoDialog(context, title, content, listener)

    /** [createInfoDialog] under the VIP gift screen's name. */
    @JvmStatic
    fun showMessageDialog(context: Context, title: String?, content: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog =
        createInfoDialog(context, title, content, listener)

    /** [createWarmPromptDialog]: the warm-prompt title, the content and two buttons. */
    @JvmStatic
    fun showChoiceDialog(context: Context, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog =
        createWarmPromptDialog(context, content, cancelText, confirmText, listener)

    /** [createWarmPromptDialog] under the VIP gift screen's name. */
    @JvmStatic
    fun showTwoButtonDialog(context: Context, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog =
        createWarmPromptDialog(context, content, cancelText, confirmText, listener)

    /** [createTwoTextDialog]: a title, the content and two buttons. */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, content: String?, cancelText: String?, confirmText: String?, listener: CommonDialog.DialogButtonListener?): CommonDialog =
        createTwoTextDialog(context, title, content, cancelText, confirmText, listener)
}
