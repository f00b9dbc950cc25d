/*
 * Chart marker that shows the highlighted entry's date as "MM月dd日" and its weather with a
 * temperature range. Every Entry must carry a FortyWeatherBean.WeatherDataBean as its data, or the
 * cast in refreshContent fails.
 */
package com.tt.czlcalendar.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.czh.mycalendar.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Silences the lint check for a missing (Context, AttributeSet) constructor, so this view can only
 * be built from code.
 */
@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private TextView weatherTv, dateTv;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date_tv);
        weatherTv = findViewById(R.id.weather_tv);
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker 10 px right and its full height plus 10 px up, so a height of 80 gives
        // (10, -90) and places it above the point.
        return new MPPointF(10, -(getHeight() + 10));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        FortyWeatherBean.WeatherDataBean dataBean = (FortyWeatherBean.WeatherDataBean) e.getData();
        LocalDate dateParts = LocalDate.parse(dataBean.getDate());

        dateTv.setText(DateTimeFormat.forPattern("MM月dd日").print(dateParts));

        weatherTv.setText(dataBean.getWea() + dataBean.getTem1() + "~" + dataBean.getTem2() + "°");

        // Called last so the base class measures and lays out the view with the new text.
        super.refreshContent(e, highlight);
    }
}
