/*
 * Swaps the chart library's default scatter renderer for MyScatterChartRenderer; the three
 * constructors only forward to ScatterChart.
 */
package com.tt.czlcalendar.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.ScatterChart;

/**
 * The rain chart: a scatter chart whose points are drawn by MyScatterChartRenderer (a bitmap per
 * day through the data set's RainScatterShapeRenderer).
 */
public class MyScatterChart extends ScatterChart {
    public MyScatterChart(Context context) {
        super(context);
    }

    public MyScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // super.init() builds the animator, viewport handler and default renderer, so the
        // replacement must come after it; the chart constructors call init(), so every constructor
        // ends up with the custom renderer.
        super.init();
        mRenderer = new MyScatterChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
