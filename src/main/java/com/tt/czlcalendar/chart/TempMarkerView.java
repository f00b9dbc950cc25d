/*
 * Marker for a selected chart entry, drawn centered above the point, showing the date, the weather
 * and two temperatures. refreshContent fills the four text views from a
 * FortyWeatherBean.WeatherDataBean and then lets MarkerView re-measure and lay out the view.
 */
package com.tt.czlcalendar.chart;

import com.github.mikephil.charting.highlight.Highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.MPPointF;

import org.joda.time.LocalDate;

import org.joda.time.format.DateTimeFormat;

import com.github.mikephil.charting.components.MarkerView;

@SuppressLint("ViewConstructor")
public class TempMarkerView extends MarkerView {
    private TextView dateTv;
    private TextView weatherTv;
    private TextView tempHighTv;
    private TextView tempLowTv;

    public TempMarkerView(final Context context, final int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date_tv);
        weatherTv = findViewById(R.id.weather_tv);
        tempHighTv = findViewById(R.id.temp_high_tv);
        tempLowTv = findViewById(R.id.temp_low_tv);
    }

    @Override
    public MPPointF getOffset() {
        // Moves left by half the width and up by the height plus 10 px, so the marker's bottom
        // center sits 10 px above the point; a 200 by 80 view gets (-100, -90).
        return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
    }


    @Override
    public void refreshContent(final Entry entry, final Highlight highlight) {
        Object data = entry.getData();
        // Data of any other type, or none, leaves the text views as they were for the previous
        // entry.
        if (data != null && data instanceof FortyWeatherBean.WeatherDataBean) {
            FortyWeatherBean.WeatherDataBean forecast = (FortyWeatherBean.WeatherDataBean) data;

            try {
                LocalDate datePart = LocalDate.parse(forecast.getDate());
                dateTv.setText(DateTimeFormat.forPattern("MM月dd日").print(datePart));
            } catch (Exception e) {
                dateTv.setText(forecast.getDate());
            }

            String wea = forecast.getWea();
            weatherTv.setText(wea != null ? wea : "");

            String tem1 = forecast.getTem1();
            // A missing temperature shows a dash; missing weather text shows nothing.
            tempHighTv.setText(tem1 != null ? tem1 : "-");

            String tem2 = forecast.getTem2();
            tempLowTv.setText(tem2 != null ? tem2 : "-");
        }
        super.refreshContent(entry, highlight);
    }
}
