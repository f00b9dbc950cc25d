package com.tt.czlcalendar.fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.tt.czlcalendar.chart.FortyWeatherBean;

import java.util.List;

/**
 * Chart selection callbacks: onValueSelected receives a selected entry, onNothingSelected is called
 * when the selection clears.
 */
public final class WeatherChartListener implements OnChartValueSelectedListener {
    public final FortyDayWeatherFragment owner;

    public WeatherChartListener(FortyDayWeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // 处理选中事件
        if (entry == null) return;
        Object value = entry.getData();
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
                // index, without calling rainChart's listener (it would highlight this chart back).
                int index = weatherList.indexOf(selectedData);
                if (index >= 0) {
                    // 高亮选中的数据点
                    owner.rainChart.highlightValue(index, 0, false);
                }
            }
        }
    }

    @Override
    public final void onNothingSelected() {
        // 处理未选中事件
        // 取消高亮
        com.github.mikephil.charting.charts.Chart rainChart = owner.rainChart;
        // Null clears every highlight.
        if (rainChart != null) {
            rainChart.highlightValues(null);
        }
    }
}
