package chart;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Provider for scatter charts data.
 */
public interface ScatterChartProvider extends BarLineChartProvider {

    /**
     * Returns ScatterData alongside the getData() inherited from BarLineChartProvider.
     */
    ScatterData getScatterData();

}
