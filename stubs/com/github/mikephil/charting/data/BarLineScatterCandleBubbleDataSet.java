/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataSet (not served here): adds the
 * highlight colour; it is the app's contract app.chart.data.BarLineScatterDataSet. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import app.chart.data.BarLineScatterDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T>
        implements BarLineScatterDataSet<T> {
    protected int mHighLightColor = Color.rgb(255, 187, 115);

    public BarLineScatterCandleBubbleDataSet(List<T> values, String label) {
        super(values, label);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }
}
