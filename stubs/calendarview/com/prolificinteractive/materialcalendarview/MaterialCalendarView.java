// Stand-in for materialcalendarview 2.x's MaterialCalendarView: shows one month with arrows to the next and
// previous, lets the user pick a day within the allowed range, and applies the decorators to the days.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

public class MaterialCalendarView extends LinearLayout {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final LinearLayout grid;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate minimumDate;
    private LocalDate maximumDate;
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * attrs is only passed on to LinearLayout: this stub reads none of the library's mcv_
     * attributes, such as mcv_firstDayOfWeek, which the real MaterialCalendarView applies from the
     * layout.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<");
        TextView next = cell(">");
        title = cell("");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            week.addView(cell(day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public State state() {
        return new State();
    }

    private boolean inRange(LocalDate date) {
        return (minimumDate == null || !date.isBefore(minimumDate)) && (maximumDate == null || !date.isAfter(maximumDate));
    }

    private void showMonth(LocalDate firstDay) {
        if (minimumDate != null && firstDay.isBefore(minimumDate.withDayOfMonth(1))) {
            return;
        }
        if (maximumDate != null && firstDay.isAfter(maximumDate)) {
            return;
        }
        month = firstDay;
        render();
    }

    private void render() {
        title.setText(month.getYear() + "年" + month.getMonthValue() + "月");
        grid.removeAllViews();
        // Weeks here always start on Sunday (Sunday's value 7 mod 7 gives 0 leading blanks,
        // Monday's 1 gives 1), whereas the library by default starts them on the locale's first
        // day of the week.
        int lead = month.getDayOfWeek().getValue() % 7;
        int days = month.lengthOfMonth();
        LinearLayout row = null;
        for (int slot = 0; slot < lead + days; slot++) {
            if (slot % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            TextView view = cell("");
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (slot >= lead) {
                bindDay(view, month.withDayOfMonth(slot - lead + 1));
            }
        }
    }

    private void bindDay(TextView view, LocalDate date) {
        final CalendarDay day = CalendarDay.from(date);
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString label = new SpannableString(String.valueOf(date.getDayOfMonth()));
        for (Object span : facade.spans) {
            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(label);
        boolean enabled = !facade.daysDisabled && inRange(date);
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
        if (day.equals(selected)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#33999999"));
            view.setBackground(circle);
        }
        if (enabled) {
            view.setOnClickListener(v -> {
                selected = day;
                render();
                if (listener != null) {
                    listener.onDateSelected(this, day, true);
                }
            });
        }
    }

    /** The calendar's settings; edit() changes them. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private LocalDate min = minimumDate;
        private LocalDate max = maximumDate;

        public StateBuilder setMinimumDate(LocalDate date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = date;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            LocalDate today = LocalDate.now();
            if (!inRange(today)) {
                month = (min != null && today.isBefore(min) ? min : max).withDayOfMonth(1);
            }
            render();
        }
    }
}
