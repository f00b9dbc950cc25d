package com.tt.czlcalendar.fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

/**
 * Maps a chart selection back to the fragment's weatherList and highlights that position on
 * tempChart. Holds the fragment for as long as the listener lives.
 */
public final class WeatherChartSelectionListener implements OnChartValueSelectedListener {
    public final FortyDayWeatherFragment fragment;

    public WeatherChartSelectionListener(FortyDayWeatherFragment fragment) {
        this.fragment = fragment;
    }

    // Highlights the selected day on the temperature chart.
    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        if (entry != null) {
            Object data = entry.getData();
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
                            // up only while entry x values equal their list index. tempChart's
                            // listener is not called (it would highlight this chart back).
                            fragment.tempChart.highlightValue(index, 0, false);
                        }
                    }
                }
            }
        }
    }

    // Clears the highlight when nothing is selected.
    @Override
    public final void onNothingSelected() {
        com.github.mikephil.charting.charts.Chart tempChart = fragment.tempChart;
        if (tempChart != null) {
            tempChart.highlightValues(null);
        }
    }
}
