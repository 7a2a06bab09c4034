// Stand-in for materialcalendarview 2.x's OnDateSelectedListener: the user picked a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
