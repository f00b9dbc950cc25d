/* Stand-in for MPAndroidChart's LineDataSet (not served here): a line series, drawn as a curve,
 * with its width, the drawable filling the area under it and a circle with a hole at each point;
 * an ILineDataSet. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /** The line through the points: the weather chart's curve is the only one drawn here. */
    public enum Mode {
        /**
         * Only CUBIC_BEZIER exists here; the library's Mode also has LINEAR, STEPPED and
         * HORIZONTAL_BEZIER.
         */
        CUBIC_BEZIER
    }

    private Mode mMode;
    private float mLineWidth;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private boolean mDrawCircles;
    private int mCircleColor;
    private float mCircleRadius;
    private boolean mDrawCircleHole;
    private int mCircleHoleColor;
    private float mCircleHoleRadius;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        // Null until setMode is called, where the library starts at LINEAR.
        return mMode;
    }

    /** The curve's control points lie half-way between neighbouring points. */
    @Override
    public float getCubicIntensity() {
        // Fixed, with no setter; the library keeps a settable intensity that defaults to 0.2.
        return 0.5f;
    }

    /** @param width in dp */
    public void setLineWidth(float width) {
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    /** Lines are never dashed here. */
    @Override
    public void disableDashedLine() {
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /** The area is filled with the drawable, down to the content's bottom; no colour or formatter. */
    @Override
    public int getFillColor() {
        return getColor();
    }

    @Override
    public int getFillAlpha() {
        // Always opaque here; the library's fill alpha can be set and defaults to 85.
        return 255;
    }

    @Override
    public IFillFormatter getFillFormatter() {
        // Null here, where the library supplies a DefaultFillFormatter.
        return null;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColor;
    }

    @Override
    public int getCircleColorCount() {
        return 1;
    }

    /** Circles take the line's colour again. */
    @Override
    public void resetCircleColors() {
        mCircleColor = getColor();
    }

    /** @param radius in dp */
    public void setCircleRadius(float radius) {
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    /** @param radius in dp */
    public void setCircleHoleRadius(float radius) {
        mCircleHoleRadius = Utils.convertDpToPixel(radius);
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }
}
