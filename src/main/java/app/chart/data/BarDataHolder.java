package app.chart.data;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Bar series adding stack, border, shadow and highlight-alpha settings.
 */
public interface BarDataHolder extends BarLineScatterDataSet<BarEntry> {
    int getStackSize();

    int getBarShadowColor();

    boolean isStacked();

    int getBarBorderColor();

    int getHighLightAlpha();

    String[] getStackLabels();

    float getBarBorderWidth();
}
