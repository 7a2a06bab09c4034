/*
 * Bolds the single calendar cell that matches the date on which the decorator was created.
 */
package ui.calendar

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

/** Marks today's date in bold. */
class TodayDecorator(context: Context) : DayViewDecorator {
    /**
     * Today is read once, when the decorator is built. If the calendar stays open past midnight,
     * the previous day keeps the bold style.
     */
    private val today = CalendarDay.from(LocalDate.now())

    override fun shouldDecorate(day: CalendarDay): Boolean = day == today

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
