/*
 * Keeps a final reference to the CalendarFragment whose calendar view registers it as the
 * date-click listener.
 */
package com.tt.czlcalendar.fragment;

import com.example.calendar.TymeMonthCalendarView;

public final class DateClickListener implements TymeMonthCalendarView.DateClickListener {
    public final CalendarFragment fragment;

    public DateClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }


}
