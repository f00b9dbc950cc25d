/* Stand-in for NCalendar's MonthCalendar (com.necer, not served here): lays out one month, Sunday first,
 * as a grid of the adapter's item views (the weeks the month spans, 7 days each), binds each cell with
 * the adapter, and moves to the month of a date given to jumpDate (that date becomes the selected one). */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

public class MonthCalendar extends ViewGroup {

    private CalendarAdapter calendarAdapter;
    private LocalDate monthStart = new LocalDate().withDayOfMonth(1);
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private final List<LocalDate> cellDates = new ArrayList<>();

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        removeAllViews();
        notifyCalendar();
    }

    /** formatDate: yyyy-MM-dd (the month and day may also come without a leading zero). */
    public void jumpDate(String formatDate) {
        LocalDate date = DateTimeFormat.forPattern("yyyy-M-d").parseLocalDate(formatDate);
        // Only jumpDate changes the month here. NCalendar's MonthCalendar is a ViewPager and also
        // pages between months when swiped.
        monthStart = date.withDayOfMonth(1);
        checkedDates.clear();
        // No cell reacts to a tap here, so jumpDate is the only way a date gets checked.
        // NCalendar's calendars also select a day that is tapped.
        checkedDates.add(date);
        notifyCalendar();
    }

    public void notifyCalendar() {
        if (calendarAdapter == null) {
            return;
        }
        // the grid starts on the Sunday on or before the 1st and ends on the Saturday on or after the last day
        LocalDate first = monthStart.minusDays(monthStart.getDayOfWeek() % 7);
        LocalDate monthEnd = monthStart.plusMonths(1).minusDays(1);
        LocalDate last = monthEnd.plusDays(6 - monthEnd.getDayOfWeek() % 7);
        cellDates.clear();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            cellDates.add(d);
        }
        while (getChildCount() < cellDates.size()) {
            addView(calendarAdapter.getCalendarItemView(getContext()));
        }
        LocalDate today = new LocalDate();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            if (i >= cellDates.size()) {
                item.setVisibility(GONE);
                continue;
            }
            item.setVisibility(VISIBLE);
            LocalDate date = cellDates.get(i);
            if (date.equals(today)) {
                calendarAdapter.onBindToadyView(item, date, checkedDates);
            } else if (date.getMonthOfYear() == monthStart.getMonthOfYear()) {
                calendarAdapter.onBindCurrentMonthOrWeekView(item, date, checkedDates);
            } else {
                calendarAdapter.onBindLastOrNextMonthView(item, date, checkedDates);
            }
        }
        requestLayout();
        invalidate();
    }

    private int rows() {
        return Math.max(1, cellDates.size() / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = width / 7;
        int rows = rows();
        int cellHeight;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            cellHeight = MeasureSpec.getSize(heightMeasureSpec) / rows;
        } else {
            cellHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(cellHeight * rows, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int left = (i % 7) * child.getMeasuredWidth();
            int top = (i / 7) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
