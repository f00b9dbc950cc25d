package com.tt.czlcalendar.chart;

import highlight.Highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.data.Entry;

import utils.MPPointF;

import date.DateParts;

import format.DateFormatter;

import components.MarkerView;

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
     * 10 px right. The marker's bottom sits 66 dp above the point, and +0.5f rounds, e.g. density
     * 2.75 gives 182 px.
     */
    @Override
    public MPPointF getOffset() {
        // 66dp converted to pixels above the view's own height
        return new MPPointF(10, -(getHeight() + (int) (66 * getContext().getResources().getDisplayMetrics().density + 0.5f)));
    }


    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {
        // Entry data must be a WeatherDataBean. Anything else fails the cast, and null fails at
        // getDate.
        final FortyWeatherBean.WeatherDataBean data = (FortyWeatherBean.WeatherDataBean) e.mData;
        DateParts datePart = DateParts.parse(data.getDate());
        String format = "MM月dd日";
        DateFormatter formatter = DateFormatter.of(format);
        String dateString = formatter.format(datePart);
        dateTv.setText(dateString);
        weatherTv.setText(data.getWea() + data.getTem1() + "~" + data.getTem2() + "°");
        super.refreshContent(e, highlight);
    }
}
