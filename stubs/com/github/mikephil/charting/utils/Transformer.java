/* Stand-in for MPAndroidChart's Transformer (not served here): maps chart values to pixels and
 * back. A value goes through mMatrixValueToPx (the axis ranges onto the content's size, y upwards),
 * then the view port's touch matrix (zoom, pan), then mMatrixOffset (the content's position). */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    public final Matrix mMatrixValueToPx = new Matrix();
    public final Matrix mMatrixOffset = new Matrix();
    public final ViewPortHandler mViewPortHandler;
    /** Buffers for callers that turn many values into pixels at once. */
    public float[] valuePointsForGenerateTransformedValuesScatter = new float[0];
    public final Matrix mMBuffer1 = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Maps xMin..xMax and yMin..yMax onto the view port's content rectangle. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        RectF content = mViewPortHandler.mContentRect;
        mMatrixValueToPx.setTranslate(-xMin, -yMin);
        // When xMax equals xMin or yMax equals yMin, the scale here becomes infinite.
        // MPAndroidChart's Transformer sets an infinite scale to 0 instead.
        mMatrixValueToPx.postScale(content.width() / (xMax - xMin), -content.height() / (yMax - yMin));
        mMatrixOffset.setTranslate(content.left, content.bottom);
    }

    /** Turns (x, y) value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.mMatrixTouch.mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** The value at a pixel position. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix toPixel = new Matrix(mMatrixValueToPx);
        toPixel.postConcat(mViewPortHandler.mMatrixTouch);
        toPixel.postConcat(mMatrixOffset);
        Matrix toValue = new Matrix();
        toPixel.invert(toValue);
        float[] pts = {x, y};
        toValue.mapPoints(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
