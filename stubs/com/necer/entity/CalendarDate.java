/* Stand-in for NCalendar's CalendarDate (com.necer, not served here): the holiday and solar-term names
 * of one day, empty when the day has none. */
package com.necer.entity;

public class CalendarDate {
    public String lunarHoliday = "";
    public String solarTerm = "";
    public String solarHoliday = "";
}
