/* Stand-in for MPAndroidChart's IDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Omits the library interface's mutators, such as addEntry, removeEntry, clear and setLabel.
 */
public interface IDataSet<T extends Entry> {
    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    int getEntryCount();

    float getYMin();

    String getLabel();

    float getYMax();

    float getXMin();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getColor(int index);

    List<Integer> getColors();

    T getEntryForIndex(int index);

    int getValueTextColor(int xIndex);

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    boolean needsFormatter();

    float getXMax();

    float getValueTextSize();

    float getFormSize();

    void calcMinMax();

    void notifyDataSetChanged();

    T getEntryForXValue(float xValue, float yValue);

    T getEntryForXValue(float x, float y, com.github.mikephil.charting.data.DataSet.Rounding rounding);

    /**
     * Raw ArrayList here; the library returns List<T>.
     */
    ArrayList getEntriesForXValue(float x);

    int getColor();

    boolean isVisible();

    int getEntryIndex(T entry);

    void updateYRange(float x, float y);

    float getFormLineWidth();

    int getValueTextColor();
}
