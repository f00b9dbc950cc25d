package com.tt.czlcalendar.fragment;

import com.github.mikephil.charting.data.Entry;
import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

/**
 * Maps a chart selection back to the fragment's weatherList and highlights that position on
 * tempChart. Holds the fragment for as long as the listener lives.
 */
public final class WeatherChartSelectionListener implements e2.d_2 {
    public final FortyDayWeatherFragment fragment;

    public WeatherChartSelectionListener(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    // Highlights the selected day on the temperature chart.
    @Override
    public final void a(Entry entry) {
        if (entry != null) {
            Object data = entry.b;
            if (data != null && data instanceof FortyWeatherBean.WeatherDataBean) {
                FortyWeatherBean.WeatherDataBean weatherData = (FortyWeatherBean.WeatherDataBean) data;
                FortyDayWeatherFragment fragment = this.fragment;
                if (fragment.tempChart != null) {
                    List<FortyWeatherBean.WeatherDataBean> weatherList = fragment.weatherList;
                    if (weatherList != null) {
                        // indexOf compares by equals, so a selected bean that is not in the
                        // current weatherList gives -1 and nothing is highlighted.
                        int index = weatherList.indexOf(weatherData);
                        if (index >= 0) {
                            // The list position is passed as the x value on data set 0. This lines
                            // up only while entry x values equal their list index.
                            fragment.tempChart.highlightValue(index, 0, true);
                        }
                    }
                }
            }
        }
    }

    // Clears the highlight when nothing is selected.
    @Override
    public final void b() {
        com.github.mikephil.charting.charts.c_2 tempChart = fragment.tempChart;
        if (tempChart != null) {
            tempChart.highlightValues(null);
        }
    }
}
