/* Stand-in for MPAndroidChart's XAxis (not served here): an axis' settings: its range, label values
 * (computed by the axis renderer), formatter, label count and step, label colour, grid and axis
 * line. YAxis shares them. The labels always sit below the content, unrotated, centred on their
 * value; their size and distance from the content are the stand-in's own, as no caller sets them. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean mEnabled = true;
    private ValueFormatter mValueFormatter;
    /**
     * Starts at 0, which is transparent, here, where the library's default label colour is black.
     */
    private int mTextColor;
    private int mLabelCount;
    private float mGranularity;
    /**
     * Off until set here, where the library draws grid lines by default.
     */
    private boolean mDrawGridLines;
    private int mGridColor;
    private float mGridLineWidth;
    private DashPathEffect mGridDash;
    /** The temperature chart's y axis line is drawn without being asked for. */
    private boolean mDrawAxisLine = true;
    private int mAxisLineColor;
    private float mAxisLineWidth;
    private boolean mMinimumSet;
    private boolean mMaximumSet;
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** Label values, set by the axis renderer; mEntryCount of them. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Ignored here, so the labels always sit below the content, where the library defaults to TOP
     * and follows this setting.
     */
    public void setPosition(XAxisPosition position) {
    }

    public float getLabelRotationAngle() {
        return 0f;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return false;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return false;
    }

    public float getTextSize() {
        // This is a fixed 12dp here, where the library defaults to 10dp and lets callers set it.
        return Utils.convertDpToPixel(12f);
    }

    public float getLabelOffset() {
        return Utils.convertDpToPixel(4f);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** The smallest step between label values. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularity > 0;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** @param width in dp */
    public void setGridLineWidth(float width) {
        mGridLineWidth = Utils.convertDpToPixel(width);
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    /** Grid lines as dashes of lineLength px with gaps of spaceLength px. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDash;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** @param width in dp */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Utils.convertDpToPixel(width);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mMinimumSet = true;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
        mMaximumSet = true;
    }

    /** Where no end was set, the data's one, one unit further out so the outermost points show whole. */
    public void calculate(float dataMin, float dataMax) {
        if (!mMinimumSet) {
            // The padding is always one unit here, where the library pads by a share of the range:
            // by default 10% for y and none for x.
            mAxisMinimum = dataMin - 1;
        }
        if (!mMaximumSet) {
            mAxisMaximum = dataMax + 1;
        }
    }
}
