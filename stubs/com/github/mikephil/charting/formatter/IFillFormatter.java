/* Stand-in for MPAndroidChart's IFillFormatter (not served here): the y value a line's filled area
 * reaches down (or up) to. */
package com.github.mikephil.charting.formatter;

import app.chart.data.LineDataHolder;

import chart.LineChartProvider;

public interface IFillFormatter {
    float getFillLinePosition(LineDataHolder dataSet, LineChartProvider dataProvider);
}
