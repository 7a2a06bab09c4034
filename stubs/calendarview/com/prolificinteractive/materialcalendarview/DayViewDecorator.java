// Stand-in for materialcalendarview 2.x's DayViewDecorator: changes how the days it picks are shown.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
