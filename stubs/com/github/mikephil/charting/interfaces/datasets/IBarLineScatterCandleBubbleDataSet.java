/* Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Shared base for bar, line, scatter and similar series.
 */
public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
    int getHighLightColor();
}
