/* Stand-in for MPAndroidChart's ILineDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

/**
 * Lacks the library's getDashPathEffect and isDashedLineEnabled.
 */
public interface ILineDataSet extends ILineRadarDataSet<Entry> {
    void resetCircleColors();

    int getCircleHoleColor();

    LineDataSet.Mode getMode();

    float getCircleRadius();

    int getCircleColorCount();

    IFillFormatter getFillFormatter();

    float getCircleHoleRadius();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor(int index);

    float getCubicIntensity();

    void disableDashedLine();
}
