/*
 * Builds a dialog that shows an achievement value and a critical hit rate above one confirm
 * button. The nested Builder holds three nullable settings, filled through its public properties
 * or its chained setters, and build() reads them once while inflating the layout. Values changed
 * after build() therefore do not reach a dialog that is already built.
 */
package app.usercenter.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.torvenix.pellanix.usercenter.R

/**
 * 接收成就弹框
 */
class AchievementDialog : Dialog {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val context: Context) {
        var confirmListener: DialogInterface.OnClickListener? = null
        var achievementValue: String? = null
        var criticalHitRate: String? = null
        fun build(): AchievementDialog {
            // instantiate the dialog with the custom Theme
            val inflater = LayoutInflater.from(context)
            // The dialog takes its look from the BMDialog theme rather than the default dialog
            // theme.
            val dialog = AchievementDialog(context, R.style.BMDialog)
            val layout =
                inflater.inflate(R.layout.dialog_receive_achievements, null)
            dialog.addContentView(
                layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )

            val tvAchievementValue = layout.findViewById<TextView>(R.id.tv_achievement_value)
            // A null value is shown as empty text.
            tvAchievementValue.setText(achievementValue)
            val tvCriticalHitRate = layout.findViewById<TextView>(R.id.tv_critical_hit_rate)
            tvCriticalHitRate.setText(criticalHitRate)
            val btnWell = layout.findViewById<Button>(R.id.btn_well)
            // The listener is checked only at build time. If it is null, the button gets no click
            // handler, and tapping it neither calls anything nor closes the dialog.
            if (confirmListener != null) {
                btnWell.setOnClickListener {
                    // The button reports itself as BUTTON_NEUTRAL, and the dialog is not dismissed
                    // here. The listener must close it if needed.
                    confirmListener?.onClick(
                        dialog,
                        DialogInterface.BUTTON_NEUTRAL
                    )
                }
            }

            // The same inflated layout becomes the dialog content again, replacing what
            // addContentView attached, so the views wired above are the ones shown.
            dialog.setContentView(layout)
            return dialog
        }

        // The setters return the builder so that calls can be chained before build().
        fun setAchievementValue(achievementValue: String?): Builder {
            this.achievementValue = achievementValue
            return this
        }

        fun setCriticalHitRate(criticalHitRate: String?): Builder {
            this.criticalHitRate = criticalHitRate
            return this
        }

        fun setConfirmListener(confirmListener: DialogInterface.OnClickListener?): Builder {
            this.confirmListener = confirmListener
            return this
        }
    }
}
