/*
 * Marker for a selected chart entry, filling two text views with the entry's date and weather.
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
public class RainMarkerView extends MarkerView {
    private TextView dateTv;
    private TextView weatherTv;

    public RainMarkerView(final Context context, final int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date_tv);
        weatherTv = findViewById(R.id.weather_tv);
    }

    /**
     * Places the marker 10 px right of the point and above it by its own height plus 66 dp; for
     * example density 2 and height 100 give a y offset of -(100 + 132) = -232.
     */
    @Override
    public MPPointF getOffset() {
        // 66dp converted to pixels above the view's own height
        return new MPPointF(10, -(getHeight() + (int) (66 * getContext().getResources().getDisplayMetrics().density + 0.5f)));
    }


    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        // Each entry's data must be a FortyWeatherBean.WeatherDataBean whose date LocalDate.parse
        // accepts; otherwise the cast or the parse throws.
        final FortyWeatherBean.WeatherDataBean data = (FortyWeatherBean.WeatherDataBean) e.getData();
        LocalDate datePart = LocalDate.parse(data.getDate());
        dateTv.setText(DateTimeFormat.forPattern("MM月dd日").print(datePart));
        // Weather text followed by tem1, a tilde, tem2 and a degree sign.
        weatherTv.setText(data.getWea() + data.getTem1() + "~" + data.getTem2() + "°");
        super.refreshContent(e, highlight);
    }
}
