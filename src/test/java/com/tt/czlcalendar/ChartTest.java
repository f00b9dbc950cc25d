package com.tt.czlcalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.tt.czlcalendar.chart.FortyWeatherBean;
import com.tt.czlcalendar.chart.MyScatterChart;
import com.tt.czlcalendar.chart.MyXAxisRenderer;
import com.tt.czlcalendar.chart.RainScatterShapeRenderer;
import com.tt.czlcalendar.fragment.DateAxisFormatterAlt;
import com.tt.czlcalendar.fragment.FortyDayWeatherFragment;
import com.tt.czlcalendar.fragment.WeatherChartListener;
import com.tt.czlcalendar.fragment.WeatherChartSelectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The weather screen's charts: the rain chart's bitmaps and date labels, and a second tap on a day. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap dry = solid(Color.RED);
    private final Bitmap rain = solid(Color.BLUE);

    /** 40 days from 2025-01-01; every third day (0, 3, 6 …) rains; tem1 = 10 + i % 7. */
    private static FortyDayWeatherFragment fragmentWithForecast() {
        FortyDayWeatherFragment fragment = new FortyDayWeatherFragment();
        fragment.weatherList = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            FortyWeatherBean.WeatherDataBean day = new FortyWeatherBean.WeatherDataBean();
            day.setDate(new org.joda.time.LocalDate(2025, 1, 1).plusDays(i).toString());
            day.setWea_img(i % 3 == 0 ? "yu" : "qing");
            day.setWea(i % 3 == 0 ? "小雨" : "晴");
            day.setTem1(String.valueOf(10 + i % 7));
            day.setTem2("2");
            fragment.weatherList.add(day);
        }
        return fragment;
    }

    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(10, 12, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** The rain chart as FortyDayWeatherFragment sets it up. */
    private MyScatterChart rainChart(FortyDayWeatherFragment fragment) {
        MyScatterChart chart = new MyScatterChart(context);
        chart.setXAxisRenderer(new MyXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(),
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
        XAxis x = chart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setValueFormatter(new DateAxisFormatterAlt(fragment));
        x.setGranularity(1f);
        x.setLabelCount(25);
        x.setAxisMinimum(0f);
        x.setAxisMaximum(39f);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            entries.add(new Entry(i, 0f, fragment.weatherList.get(i)));
        }
        ScatterDataSet set = new ScatterDataSet(entries, "");
        set.setDrawValues(false);
        set.setShapeRenderer(new RainScatterShapeRenderer(dry, rain));
        chart.setData(new ScatterData(new ArrayList<>(Collections.singletonList(set))));
        layout(chart);
        return chart;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 800, 300);
    }

    /** Draws the view, keeping the texts and bitmaps it draws. */
    private static final class RecordingCanvas extends Canvas {
        final Bitmap target;
        final List<String> texts = new ArrayList<>();
        final List<Bitmap> bitmaps = new ArrayList<>();

        RecordingCanvas(Bitmap target) {
            super(target);
            this.target = target;
        }

        static RecordingCanvas of(View v) {
            RecordingCanvas c = new RecordingCanvas(Bitmap.createBitmap(800, 300, Bitmap.Config.ARGB_8888));
            v.draw(c);
            return c;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(bitmap);
            super.drawBitmap(bitmap, left, top, paint);
        }
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void rainChartDrawsRainBitmapOnRainDaysAndDateLabelsEveryTenDays() {
        FortyDayWeatherFragment fragment = fragmentWithForecast();
        MyScatterChart chart = rainChart(fragment);

        RecordingCanvas canvas = RecordingCanvas.of(chart);

        // one bitmap per day, the rain one on days 0, 3, … 39 (14 days)
        assertEquals(40, canvas.bitmaps.size());
        assertEquals(14, Collections.frequency(canvas.bitmaps, rain));
        assertEquals(rain, canvas.bitmaps.get(0));
        assertEquals(dry, canvas.bitmaps.get(1));
        // drawn just above the day's point
        MPPointD p = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(3f, 0f);
        assertEquals(Color.BLUE, canvas.target.getPixel((int) p.x, (int) p.y - 6));
        p = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(4f, 0f);
        assertEquals(Color.RED, canvas.target.getPixel((int) p.x, (int) p.y - 6));
        // MyXAxisRenderer's own step of 10 days, labelled month/day by the fragment's formatter
        assertTrue(canvas.texts.containsAll(List.of("1/1", "1/11", "1/21", "1/31")));
        assertFalse(canvas.texts.contains("1/3"));
    }

    @Test
    public void secondTapOnTheSameRainDayClearsTheDayOnBothCharts() {
        FortyDayWeatherFragment fragment = fragmentWithForecast();
        LineChart temp = new LineChart(context);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            entries.add(new Entry(i, Float.parseFloat(fragment.weatherList.get(i).getTem1()), fragment.weatherList.get(i)));
        }
        List tempSets = new ArrayList<>();
        tempSets.add(new LineDataSet(entries, ""));
        temp.setData(new LineData(tempSets));
        layout(temp);
        fragment.tempChart = temp;
        fragment.rainChart = rainChart(fragment);
        temp.setOnChartValueSelectedListener(new WeatherChartListener(fragment));
        fragment.rainChart.setOnChartValueSelectedListener(new WeatherChartSelectionListener(fragment));
        MPPointD p = fragment.rainChart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(6f, 0f);

        tap(fragment.rainChart, (float) p.x, (float) p.y - 6);
        assertEquals(6f, fragment.rainChart.getHighlighted()[0].getX(), 0f);
        assertEquals(6f, temp.getHighlighted()[0].getX(), 0f);

        tap(fragment.rainChart, (float) p.x, (float) p.y - 6);
        assertNull(fragment.rainChart.getHighlighted());
        assertNull(temp.getHighlighted());
    }
}
