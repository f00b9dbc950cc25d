/* Stand-in for MPAndroidChart's ScatterDataProvider interface (not served here). */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Provider for scatter charts data.
 */
public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {

    /**
     * Returns ScatterData alongside the getData() inherited from BarLineScatterCandleBubbleDataProvider.
     */
    ScatterData getScatterData();

}
