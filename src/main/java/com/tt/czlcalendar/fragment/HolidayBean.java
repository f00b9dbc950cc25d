/*
 * A mutable value holder that pairs a Joda LocalDate with a holiday string and two integer counts.
 * The constructor sets all four fields, and each field has a plain getter and setter with no
 * validation, so null dates or strings and negative counts are stored as given.
 */
package com.tt.czlcalendar.fragment;

import org.joda.time.LocalDate;

public class HolidayBean {
    private LocalDate localDate;
    private String holiday;
    private int dayCount;
    private int restCount;

    public HolidayBean(LocalDate localDate, String holiday, int dayCount, int restCount) {
        this.localDate = localDate;
        this.holiday = holiday;
        this.dayCount = dayCount;
        this.restCount = restCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getHoliday() {
        return holiday;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public void setLocalDate(LocalDate localDate) {
        this.localDate = localDate;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }
}
