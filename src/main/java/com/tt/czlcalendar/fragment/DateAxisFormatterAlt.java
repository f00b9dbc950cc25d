/*
 * Turns chart x-axis values into "month/day" labels taken from the FortyDayWeatherFragment's
 * weatherList, read live at each call. The value becomes an index into the list, and that entry's
 * date string is parsed with Joda LocalDate. Any missing list, out-of-range index, null entry,
 * empty date or parsing error makes the label empty rather than breaking the chart.
 */
package com.tt.czlcalendar.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.joda.time.LocalDate;

public final class DateAxisFormatterAlt extends ValueFormatter {
    public final FortyDayWeatherFragment fragment;

    public DateAxisFormatterAlt(FortyDayWeatherFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Formats the x-axis index as "month/day" of the matching weather entry.
    @Override
    public final String getFormattedValue(float value) {
        FortyDayWeatherFragment fragment = this.fragment;
        try {
            List<FortyWeatherBean.WeatherDataBean> weatherList = fragment.weatherList;
            if (weatherList != null && !weatherList.isEmpty()) {
                // The truncating cast maps 4.6 to entry 4, and any value in (-1, 1) to entry 0.
                int index = (int) value;
                if (index >= 0 && index < fragment.weatherList.size()) {
                    FortyWeatherBean.WeatherDataBean weatherData = fragment.weatherList.get(index);
                    if (weatherData != null && !TextUtils.isEmpty(weatherData.getDate())) {
                        // Parsing needs a year-month-day ISO string. Month and day print unpadded,
                        // so month 11 and day 02 give "11/2". A malformed string falls to the
                        // catch and returns "".
                        LocalDate date = LocalDate.parse(weatherData.getDate());
                        return date.getMonthOfYear() + "/" + date.getDayOfMonth();
                    }
                }
                return "";
            }
            return "";
        } catch (Exception e) {
            Log.e("FortyDayWeatherFragment", "Error formatting date in temp chart", e);
            return "";
        }
    }
}
