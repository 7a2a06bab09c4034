package ui.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

/** Disables the days before the first day of the month [months] months before this one. */
class DisableBeforeDecorator(months: Int) : DayViewDecorator {
    private val first = LocalDate.now().minusMonths(months.toLong()).withDayOfMonth(1)

    override fun shouldDecorate(day: CalendarDay): Boolean = day.date.isBefore(first)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
