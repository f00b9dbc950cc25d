package chart;

import y1.k_2;

/**
 * Provider for scatter charts data.
 */
public interface ScatterChartProvider extends BarLineChartProvider {

    /**
     * Returns k_2 data alongside the getData() inherited from BarLineChartProvider.
     */
    k_2 getScatterData();

}
