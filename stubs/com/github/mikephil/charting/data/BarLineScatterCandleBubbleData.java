/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData (not served here): chart data whose
 * series sit on x and y axes. */
package com.github.mikephil.charting.data;

import app.chart.data.BarLineScatterDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends BarLineScatterDataSet<? extends Entry>> extends ChartData<T> {
    public BarLineScatterCandleBubbleData(List<T> dataSets) {
        super(dataSets);
    }
}
