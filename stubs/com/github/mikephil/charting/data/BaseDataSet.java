/* Stand-in for MPAndroidChart's BaseDataSet (not served here): the styling shared by every series
 * (colours, label, axis side, highlight and value-text settings). It is the app's series contract
 * app.chart.data.DataSet; the entries live in DataSet. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements app.chart.data.DataSet<T> {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected List<Integer> mColors = new ArrayList<>();
    private String mLabel;
    protected ValueFormatter mValueFormatter;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = new MPPointF(0, 0);
    protected float mValueTextSize = Utils.convertDpToPixel(17f);

    public BaseDataSet(String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColorAt(int index) {
        return mColors.get(index % mColors.size());
    }

    /** Replaces all colours with this one. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    @Override
    public boolean needsFormatter() {
        return mValueFormatter == null;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return needsFormatter() ? DEFAULT_FORMATTER : mValueFormatter;
    }

    @Override
    public int getValueTextColor() {
        return Color.BLACK;
    }

    @Override
    public int getValueTextColorAt(int index) {
        return Color.BLACK;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** @param size in dp */
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    @Override
    public float getFormSize() {
        return Float.NaN;
    }

    @Override
    public float getFormLineWidth() {
        return Float.NaN;
    }

    @Override
    public boolean isVisible() {
        return true;
    }
}
