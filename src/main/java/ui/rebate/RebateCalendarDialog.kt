/*
 * Shows a month calendar in a dialog for picking a rebate date, limited to a range that starts
 * earliestDay months back. The setters configure the range and the highlighted days before
 * showing. onSaveInstanceState stores both values and onCreateDialog restores them, so a recreated
 * dialog keeps them. Each tap records selectedDate. OK then searches the host activity's view
 * model for the selected child user's application on that date, and either fills and selects it or
 * shows a toast.
 */
package ui.rebate

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils
import com.torvenix.pellanix.usercenter.R
import com.torvenix.pellanix.usercenter.R.id as IdRes
import com.torvenix.pellanix.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import ui.calendar.DisableBeforeDecorator
import ui.calendar.HighlightDecorator
import ui.calendar.TodayDecorator
import org.threeten.bp.LocalDate

/**
 * 返利申请日历选择弹窗.
 */
internal class RebateCalendarDialog : AppCompatDialogFragment(), OnDateSelectedListener {

    /**
     * Number of whole months back the calendar allows. It also feeds DisableBeforeDecorator; 0
     * limits the range to the current month.
     */
    private var earliestDay: Int = 0
    private var highlightedDays: List<CalendarDay>? = null
    /**
     * Only the last tapped date, null until a tap. It is not saved, so it is lost on recreation.
     */
    private var selectedDate: CalendarDay? = null

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Stored whatever the selected flag is, so OK acts on the last date touched.
        this.selectedDate = date
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the framework, the range and the highlighted days come from the saved state.
        savedInstanceState?.let {
            // Saved values overwrite anything set through the setters before recreation.
            earliestDay = it.getInt("earliestDay")
            highlightedDays = (it.getSerializable("highlightedDays") as ArrayList<LocalDate>?)?.map { day -> CalendarDay.from(day) }
        }
        // Without an attached activity, an empty dialog is returned and no calendar setup runs.
        val activity = activity ?: return AlertDialog.Builder(getActivity()).create()

        val inflater = activity.layoutInflater
        val dialog_custom = inflater.inflate(R.layout.dialog_basic_calendar_view, null)

        val widget = dialog_custom.findViewById<MaterialCalendarView>(IdRes.calendarView)
        widget.addDecorator(TodayDecorator(activity))

        // 标记需要高亮的日期
        if (highlightedDays != null && highlightedDays!!.isNotEmpty()) {
            widget.addDecorator(HighlightDecorator(Color.RED, highlightedDays!!))
        }
        widget.addDecorator(DisableBeforeDecorator(earliestDay))

        // 可选范围: 从 earliestDay 个月前的月初到本月月末
        val today = LocalDate.now()
        // Example: with earliestDay 2 and today in month five, the range runs from the first of
        // month three to the last day of month five.
        val minDay = today.minusMonths(earliestDay.toLong())
        val minDate = LocalDate.of(minDay.year, minDay.monthValue, 1)
        val maxDate = LocalDate.of(today.year, today.monthValue, today.lengthOfMonth())
        widget.state().edit()
            .setMinimumDate(minDate)
            .setMaximumDate(maxDate)
            .commit()

        widget.setOnDateChangedListener(this)

        return AlertDialog.Builder(activity)
            .setView(dialog_custom)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                applyRebateDate(this@RebateCalendarDialog, activity, dialog, which)
            }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("earliestDay", earliestDay)
        // Stored as an ArrayList of LocalDate taken from each CalendarDay, because the bundle
        // needs a Serializable value. The restore path maps these back.
        outState.putSerializable("highlightedDays", highlightedDays?.mapTo(ArrayList()) { it.date })
    }

    /**
     * 应用申请的日期, 更新界面.
     */
    private fun applyRebateDate(dailog: RebateCalendarDialog, activity: FragmentActivity, dialog: DialogInterface?, which: Int) {
        // With no date tapped, OK just closes the dialog.
        if (null == dailog.selectedDate) {
            return
        }
        // Only this host activity exposes the rebate view model used below.
        if (activity !is RebateApplySubmitActivity) {
            return
        }
        val rebateInfos = activity.rebateViewModel().rebateInfos;
        if (rebateInfos != null && rebateInfos.isNotEmpty()) {
            for (item in activity.rebateViewModel().rebateInfos ?: return) {
                // Only the entry whose childUserId matches the currently selected child user is
                // handled.
                if (item.childUserInfo == null || activity.rebateViewModel().selectedChildUser == null
                    || item.childUserInfo?.childUserId != activity.rebateViewModel().selectedChildUser?.childUserId) {
                    continue
                }
                // 当前选中的子用户
                val childUserIndex = activity.rebateViewModel().rebateInfos?.indexOf(item) ?: continue
                val applications = activity.rebateViewModel().rebateInfos?.get(childUserIndex)?.rebateApplications
                applications?.run {
                    applications.forEach {
                        // Entries without a date are skipped. LocalDate.parse expects ISO
                        // yyyy-MM-dd text and throws on any other format.
                        if (TextUtils.isEmpty(it.rebateDate)) {
                            return@forEach // continue
                        }
                        val rebateDate = LocalDate.parse(it.rebateDate)
                        val calendarDay = CalendarDay.from(rebateDate)
                        if (dailog.selectedDate != calendarDay) {
                            return@forEach // continue
                        }
                        // 当前要申请的日期
                        val applicationIndex = applications.indexOf(it)
                        // The amount and role are filled before the date is selected. The return
                        // then leaves applyRebateDate entirely, which skips the toast.
                        activity.rebateViewModel().fillAmountAndRole(rebateInfos, childUserIndex, applicationIndex)
                        activity.rebateViewModel().selectDate(rebateInfos, childUserIndex, applicationIndex)
                        return
                    }
                }
                // Reached once for each matching child user with no application on the chosen
                // date.
                ToastUtils.showToast(activity, "当前日期无返利信息")
            }
        }

    }

    /**
     * Must be called before the dialog is created to take effect; after recreation, the saved
     * value wins.
     */
    fun setEarliestDay(earliestDay: Int) {
        this.earliestDay = earliestDay
    }

    fun setHighlightedDays(highlightedDays: List<CalendarDay>?) {
        this.highlightedDays = highlightedDays
    }

}
