/* Stand-in for MPAndroidChart's ScatterData (not served here): the scatter series of a
 * ScatterChart. */
package com.github.mikephil.charting.data;

import app.chart.data.RadarDataHolder;

import java.util.List;

public class ScatterData extends BarLineScatterCandleBubbleData<RadarDataHolder> {
    public ScatterData(List<RadarDataHolder> dataSets) {
        super(dataSets);
    }
}
