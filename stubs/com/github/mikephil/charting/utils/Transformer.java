/* Stand-in for MPAndroidChart's Transformer (not served here): maps chart values to pixels and
 * back. A value goes through matrixValueToPx (the axis ranges onto the content's size, y upwards),
 * then the view port's touch matrix (zoom, pan), then matrixOffset (the content's position). */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class Transformer {
    public final Matrix matrixValueToPx = new Matrix();
    public final Matrix matrixOffset = new Matrix();
    public final ViewPortHandler viewPortHandler;
    /** Buffers for callers that turn many values into pixels at once. */
    public float[] valuePoints = new float[0];
    public final Matrix matrixBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Maps xMin..xMax and yMin..yMax onto the view port's content rectangle. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        RectF content = viewPortHandler.contentRect;
        matrixValueToPx.setTranslate(-xMin, -yMin);
        matrixValueToPx.postScale(content.width() / (xMax - xMin), -content.height() / (yMax - yMin));
        matrixOffset.setTranslate(content.left, content.bottom);
    }

    /** Turns (x, y) value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.matrixTouch.mapPoints(pts);
        matrixOffset.mapPoints(pts);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /** The value at a pixel position. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix toPixel = new Matrix(matrixValueToPx);
        toPixel.postConcat(viewPortHandler.matrixTouch);
        toPixel.postConcat(matrixOffset);
        Matrix toValue = new Matrix();
        toPixel.invert(toValue);
        float[] pts = {x, y};
        toValue.mapPoints(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
