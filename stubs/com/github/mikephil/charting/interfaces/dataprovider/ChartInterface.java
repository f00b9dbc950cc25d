/* Stand-in for MPAndroidChart's ChartInterface interface (not served here). */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/**
 * Base contract for chart data access; subinterfaces may narrow getData's return type.
 */
public interface ChartInterface {
    ChartData getData();

    float getMaxHighlightDistance();

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();

}
