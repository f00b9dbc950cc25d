package chart;

import y1.e_2;

/**
 * Base contract for chart data access; subinterfaces may narrow getData's return type.
 */
public interface ChartDataProvider {
    e_2 getData();

    float getMaxHighlightDistance();

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();

}
