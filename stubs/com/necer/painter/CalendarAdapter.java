/* Stand-in for NCalendar's CalendarAdapter (com.necer, not served here): the app supplies one view per
 * day cell and binds it; MonthCalendar calls the bind that fits the day (today, the month shown, or a
 * day of the month before or after). */
package com.necer.painter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindCurrentMonthOrWeekView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);

    public abstract void onBindLastOrNextMonthView(View calendarItemView, LocalDate localDate, List<LocalDate> totalCheckedDateList);
}
