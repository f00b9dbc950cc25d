/* Stand-in for MPAndroidChart's LineData (not served here): the line series of a LineChart. */
package com.github.mikephil.charting.data;

import app.chart.data.LineDataHolder;

import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<LineDataHolder> {
    public LineData(List<LineDataHolder> dataSets) {
        super(dataSets);
    }
}
