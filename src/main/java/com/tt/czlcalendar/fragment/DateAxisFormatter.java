/*
 * Labels a chart's x-axis with dates from the FortyDayWeatherFragment's weatherList. The axis
 * value is truncated to a list index, and the entry's date string is parsed by Joda LocalDate and
 * shown as "month/day". A null or empty list, an index out of range, a null entry, an empty date
 * or a parse failure each yield an empty label. The list is read afresh on every call, so the
 * labels follow changes to it.
 */
package com.tt.czlcalendar.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.joda.time.LocalDate;

public final class DateAxisFormatter extends ValueFormatter {
    public final FortyDayWeatherFragment fragment;

    public DateAxisFormatter(FortyDayWeatherFragment fragment) {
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
                // The cast truncates toward zero: 2.9 gives index 2, and -0.5 gives 0, so a
                // slightly negative value still labels the first entry.
                int index = (int) value;
                if (index >= 0 && index < fragment.weatherList.size()) {
                    FortyWeatherBean.WeatherDataBean weather = fragment.weatherList.get(index);
                    if (weather != null && !TextUtils.isEmpty(weather.getDate())) {
                        // This expects an ISO date: month 03 and day 07 print as "3/7", with no
                        // zero padding. Other formats throw and are caught below, giving an empty
                        // label.
                        LocalDate parts = LocalDate.parse(weather.getDate());
                        return parts.getMonthOfYear() + "/" + parts.getDayOfMonth();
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
