/* Stand-in for MPAndroidChart's LineDataSet (not served here): a line series with its drawing mode
 * (straight or cubic), circles with holes at the points and the fill formatter; it is the app's
 * contract app.chart.data.LineDataHolder. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import app.chart.data.LineDataHolder;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements LineDataHolder {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(4f);
    /** Fills down to the bottom of the chart's value range. */
    private IFillFormatter mFillFormatter = (dataSet, provider) -> provider.getYChartMin();
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        resetCircleColors();
    }

    @Override
    public Mode getLineMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public float getCubicIntensity() {
        return 0.2f;
    }

    @Override
    public void resetCircleColors() {
        mCircleColors.clear();
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    /** Replaces all circle colours with this one. */
    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    @Override
    public int getCircleColorCount() {
        return mCircleColors.size();
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    /** @param radius in dp */
    public void setCircleRadius(float radius) {
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** @param radius in dp */
    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    /** Lines are never dashed here. */
    @Override
    public void disableDashedLine() {
    }

    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }
}
