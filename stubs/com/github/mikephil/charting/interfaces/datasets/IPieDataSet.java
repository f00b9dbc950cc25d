/* Stand-in for MPAndroidChart's IPieDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Pie series; adds nothing beyond IDataSet for PieEntry.
 */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
