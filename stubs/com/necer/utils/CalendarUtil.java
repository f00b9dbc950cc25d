/* Stand-in for NCalendar's CalendarUtil (com.necer, not served here): getCalendarDate names a day's
 * lunar festival, solar term (on the day the term starts) and solar festival, computed with tyme4j. */
package com.necer.utils;

import com.necer.entity.CalendarDate;
import com.tyme.festival.LunarFestival;
import com.tyme.festival.SolarFestival;
import com.tyme.solar.SolarDay;
import com.tyme.solar.SolarTermDay;

import org.joda.time.LocalDate;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        CalendarDate calendarDate = new CalendarDate();
        SolarDay solarDay = SolarDay.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        LunarFestival lunarFestival = solarDay.getLunarDay().getFestival();
        if (lunarFestival != null) {
            calendarDate.lunarHoliday = lunarFestival.getName();
        }
        SolarTermDay termDay = solarDay.getTermDay();
        if (termDay.getDayIndex() == 0) {
            calendarDate.solarTerm = termDay.getSolarTerm().getName();
        }
        SolarFestival solarFestival = solarDay.getFestival();
        if (solarFestival != null) {
            calendarDate.solarHoliday = solarFestival.getName();
        }
        return calendarDate;
    }
}
