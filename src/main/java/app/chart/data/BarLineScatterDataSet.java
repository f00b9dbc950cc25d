package app.chart.data;

import com.github.mikephil.charting.data.Entry;

/**
 * Shared base for bar, line, scatter and similar series.
 */
public interface BarLineScatterDataSet<T extends Entry> extends DataSet<T> {
    int getHighLightColor();
}
