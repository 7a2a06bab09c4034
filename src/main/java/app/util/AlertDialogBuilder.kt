/*
 * Builder collects fields and callbacks. create inflates a fresh layout and wires it on each call,
 * so a setter affects only dialogs created after it. Each button calls its callback with the
 * dialog and a DialogInterface button constant: positive for recharge, neutral for rules and
 * negative for close. No button dismisses the dialog itself, so closing is up to the callback, and
 * a callback left null makes its button do nothing.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.torvenix.pellanix.R

/**
 * The VIP upgrade alert: the user's avatar and name, the recharge message with the VIP value
 * picked out, a link to the VIP rules, and the upgrade button with the amount still missing.
 */
class AlertDialogBuilder {

    class Builder(private val context: Context) {
        var avatarUrl: String? = null
        var showAvatar = false
        var title: String? = null
        var showTitle = false
        var onRulesClick: ((DialogInterface, Int) -> Unit)? = null
        var onRechargeClick: ((DialogInterface, Int) -> Unit)? = null
        var cancelListener: ((DialogInterface, Int) -> Unit)? = null
        private var message: CharSequence? = null
        private var highlight: String? = null
        private var positiveText: String? = null
        private var positiveExtra: String? = null

        /** The message, with the first occurrence of [highlight] in the theme colour. */
        fun setMessage(message: CharSequence?, highlight: String?): Builder {
            this.message = message
            this.highlight = highlight
            return this
        }

        /** The upgrade button's text, and the amount still missing shown under it. */
        fun setPositiveButton(text: String?, extra: String?): Builder {
            positiveText = text
            positiveExtra = extra
            return this
        }

        fun create(): Dialog {
            val dialog = Dialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_builder, null)
            dialog.setContentView(view)

            val avatar = view.findViewById<ImageView>(R.id.alert_avatar)
            avatar.visibility = if (showAvatar) View.VISIBLE else View.GONE
            // The image is loaded only when the avatar is shown; otherwise avatarUrl is not used.
            if (showAvatar) ImageLoader.displayImage(context, avatarUrl, avatar)

            val titleView = view.findViewById<TextView>(R.id.alert_title)
            titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
            titleView.text = title

            view.findViewById<TextView>(R.id.alert_message).text = highlighted()

            val positive = view.findViewById<Button>(R.id.alert_positive)
            positive.text = positiveText
            positive.setOnClickListener { onRechargeClick?.invoke(dialog, DialogInterface.BUTTON_POSITIVE) }
            val extra = view.findViewById<TextView>(R.id.alert_positive_extra)
            // The missing-amount line is hidden when extra is null or empty.
            extra.visibility = if (positiveExtra.isNullOrEmpty()) View.GONE else View.VISIBLE
            extra.text = context.getString(R.string.alert_upgrade_gap, positiveExtra)

            view.findViewById<View>(R.id.alert_rules)
                .setOnClickListener { onRulesClick?.invoke(dialog, DialogInterface.BUTTON_NEUTRAL) }
            view.findViewById<View>(R.id.alert_close)
                .setOnClickListener { cancelListener?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE) }
            return dialog
        }

        /**
         * Example: the message "Recharge 30 to reach VIP3" with highlight "VIP3" colours indexes
         * 21 to 25, end exclusive. Only the first match is coloured. A null, empty or absent
         * highlight returns the message unstyled, and a null message gives null text.
         */
        private fun highlighted(): CharSequence? {
            val text = message ?: return null
            val part = highlight
            val start = if (part.isNullOrEmpty()) -1 else text.indexOf(part)
            if (start < 0) return text
            return SpannableString(text).apply {
                // part is non-null here, because a null or empty highlight set start to -1 and
                // returned above.
                setSpan(ForegroundColorSpan(Color.parseColor("#FF7043")), start, start + part!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
