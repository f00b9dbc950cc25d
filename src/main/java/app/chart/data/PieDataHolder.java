package app.chart.data;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Pie series; adds nothing beyond DataSet for PieEntry.
 */
public interface PieDataHolder extends DataSet<PieEntry> {
}
