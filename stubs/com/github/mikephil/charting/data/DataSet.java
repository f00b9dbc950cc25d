/* Stand-in for MPAndroidChart's DataSet (not served here): a series' entries, ordered by x, and the
 * style the weather charts give it: colour, highlight line, value texts (never drawn). It is the
 * ILineScatterCandleRadarDataSet behind LineDataSet and ScatterDataSet. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements ILineScatterCandleRadarDataSet<T> {

    /** Which entry an x lookup takes: here always the one nearest x. */
    public enum Rounding {
        CLOSEST
    }

    protected List<T> mValues;
    private final String mLabel;
    /** Opaque, as the rain chart's bitmaps are drawn with this colour's alpha. */
    private int mColor = Color.BLACK;
    private int mHighLightColor;
    private float mHighlightLineWidth;
    private DashPathEffect mHighlightDash;
    /** The rain chart relies on its vertical highlight line without asking for it. */
    private boolean mDrawVerticalHighlight = true;
    private boolean mDrawHorizontalHighlight;
    private boolean mDrawValues;
    private boolean mDrawIcons;
    private float mValueTextSize;

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    /** The ranges are read from the entries when asked, so there is nothing to update. */
    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void calcMinMax() {
    }

    @Override
    public void updateYRange(float x, float y) {
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T entry) {
        return mValues.indexOf(entry);
    }

    /** The entry nearest xValue; each day has one entry, so y is not needed. */
    @Override
    public T getEntryForXValue(float xValue, float yValue) {
        T nearest = null;
        for (T e : mValues) {
            if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                nearest = e;
            }
        }
        return nearest;
    }

    @Override
    public T getEntryForXValue(float x, float y, Rounding rounding) {
        return getEntryForXValue(x, y);
    }

    @Override
    public ArrayList getEntriesForXValue(float x) {
        ArrayList<T> found = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == x) {
                found.add(e);
            }
        }
        return found;
    }

    @Override
    public float getXMin() {
        return mValues.get(0).getX();
    }

    @Override
    public float getXMax() {
        return mValues.get(mValues.size() - 1).getX();
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) {
            min = Math.min(min, e.getY());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) {
            max = Math.max(max, e.getY());
        }
        return max;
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
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isHighlightEnabled() {
        return true;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getColor(int index) {
        return mColor;
    }

    @Override
    public List<Integer> getColors() {
        return Collections.singletonList(mColor);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** @param width in dp */
    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }

    /** Dashes of lineLength px with gaps of spaceLength px. */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffectHighlight() {
        return mHighlightDash;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlight = enabled;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlight;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlight = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlight;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    // value texts and legend forms are not drawn here
    @Override
    public ValueFormatter getValueFormatter() {
        return null;
    }

    @Override
    public boolean needsFormatter() {
        return false;
    }

    @Override
    public int getValueTextColor() {
        return mColor;
    }

    @Override
    public int getValueTextColor(int index) {
        return mColor;
    }

    @Override
    public MPPointF getIconsOffset() {
        return new MPPointF(0, 0);
    }

    @Override
    public float getFormSize() {
        return 0f;
    }

    @Override
    public float getFormLineWidth() {
        return 0f;
    }
}
