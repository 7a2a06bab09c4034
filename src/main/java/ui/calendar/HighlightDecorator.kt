/*
 * Applies a foreground color span to each day in a fixed set of calendar days.
 */
package ui.calendar

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Shows the given days in [color]. */
class HighlightDecorator(private val color: Int, days: Collection<CalendarDay>) : DayViewDecorator {
    /**
     * The days are copied into a hash set, so every shouldDecorate call is a constant-time
     * equality lookup, and later changes to the caller's collection have no effect.
     */
    private val days = HashSet(days)

    override fun shouldDecorate(day: CalendarDay): Boolean = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(color))
    }
}
