package chart;

import com.github.mikephil.charting.data.LineData;

/**
 * Provider for line charts data.
 */
public interface LineChartProvider extends BarLineChartProvider {

    /**
     * Returns LineData alongside the getData() inherited from BarLineChartProvider.
     */
    LineData getLineData();

}
