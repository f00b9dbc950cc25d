package chart;

import com.github.mikephil.charting.data.ChartData;

/**
 * Base contract for chart data access; subinterfaces may narrow getData's return type.
 */
public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    float getYChartMin();

    float getYChartMax();

    int getMaxVisibleCount();

}
