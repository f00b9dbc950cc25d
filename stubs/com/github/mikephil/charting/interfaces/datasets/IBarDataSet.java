/* Stand-in for MPAndroidChart's IBarDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Bar series adding stack, border, shadow and highlight-alpha settings.
 */
public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
    int getStackSize();

    int getBarShadowColor();

    boolean isStacked();

    int getBarBorderColor();

    int getHighLightAlpha();

    String[] getStackLabels();

    float getBarBorderWidth();
}
