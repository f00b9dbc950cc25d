package chart;

import y1.g_2;

/**
 * Provider for line charts data.
 */
public interface LineChartProvider extends BarLineChartProvider {

    /**
     * Returns g_2 data alongside the getData() inherited from BarLineChartProvider.
     */
    g_2 getLineData();

}
