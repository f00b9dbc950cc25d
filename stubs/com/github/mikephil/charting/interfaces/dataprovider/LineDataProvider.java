/* Stand-in for MPAndroidChart's LineDataProvider interface (not served here). */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * Provider for line charts data.
 */
public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {

    /**
     * Returns LineData alongside the getData() inherited from BarLineScatterCandleBubbleDataProvider.
     */
    LineData getLineData();

}
