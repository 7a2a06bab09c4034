/*
 * Shows a dialog holding a calendar date picker that starts at today, with a label above it that
 * follows each change of date in yyyy-MM-dd form. On confirm the listener gets the picked day at
 * local midnight as a Date, together with the picker view. Cancel only closes the dialog. Builder
 * carries the context, the listener and the two colours; show does not read timePickerType.
 */
package picker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间选择框：a dialog with a date wheel; the chosen date is shown above the wheel in
 * textColorCenter, and confirming hands it to the listener.
 */
class TimePickerView(private val builder: Builder) {

    enum class Type { YEAR_MONTH_DAY }

    fun interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View?)
    }

    class Builder(val context: Context, val listener: OnTimeSelectListener) {
        var textColorCenter: Int = Color.BLACK
        var colorCancel: Int = Color.GRAY
        var timePickerType: Type = Type.YEAR_MONTH_DAY
    }

    fun show() {
        val context = builder.context
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val selected = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(builder.textColorCenter)
        }
        val wheel = DatePicker(context)
        val today = Calendar.getInstance()
        // The change listener gets the month 0-based, the same way Calendar uses it, so dateOf
        // takes it as given.
        wheel.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)) { _, y, m, d ->
            selected.text = format.format(dateOf(y, m, d))
        }
        // The label is filled with today here because the change listener does not run for the
        // initial values.
        selected.text = format.format(today.time)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(selected)
            addView(wheel)
        }
        val dialog = AlertDialog.Builder(context)
            .setView(content)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                builder.listener.onTimeSelect(dateOf(wheel.year, wheel.month, wheel.dayOfMonth), wheel)
            }
            .show()
        // The buttons exist only once the dialog is shown, so the cancel colour is set after show.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(builder.colorCancel)
    }

    /**
     * clear() zeroes the time fields, so two picks of the same day give equal Dates.
     */
    private fun dateOf(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day) }.time
}
