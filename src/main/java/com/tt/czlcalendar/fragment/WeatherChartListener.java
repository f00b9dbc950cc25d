package com.tt.czlcalendar.fragment;

import com.github.mikephil.charting.data.Entry;
import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

/**
 * Chart selection callbacks: a receives a selected entry, b is called when the selection clears.
 */
public final class WeatherChartListener implements e2.d_2 {
    public final FortyDayWeatherFragment owner;

    public WeatherChartListener(FortyDayWeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Entry entry) {
        // 处理选中事件
        if (entry == null) return;
        Object value = entry.b;
        // Entries without a WeatherDataBean payload are ignored.
        if (value == null || !(value instanceof FortyWeatherBean.WeatherDataBean)) {
            return;
        }
        FortyWeatherBean.WeatherDataBean selectedData = (FortyWeatherBean.WeatherDataBean) value;

        if (owner.rainChart != null) {
            List<FortyWeatherBean.WeatherDataBean> weatherList = owner.weatherList;
            if (weatherList != null) {
                // indexOf uses equals and takes the first match. An entry not in weatherList
                // leaves the highlight as it is; otherwise data set 0 is highlighted at that
                // index.
                int index = weatherList.indexOf(selectedData);
                if (index >= 0) {
                    // 高亮选中的数据点
                    owner.rainChart.highlightValue(index, 0, true);
                }
            }
        }
    }

    @Override
    public final void b() {
        // 处理未选中事件
        // 取消高亮
        com.github.mikephil.charting.charts.c_2 rainChart = owner.rainChart;
        // Null clears every highlight.
        if (rainChart != null) {
            rainChart.highlightValues(null);
        }
    }
}
