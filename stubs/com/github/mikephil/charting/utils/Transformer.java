/* Stand-in for MPAndroidChart's Transformer (not served here): maps chart values to pixels and
 * back. A value goes through matrixValueToPx (the axis ranges onto the content size, y upwards),
 * then the view port's touch matrix (zoom, pan), then matrixOffset (the content's position). */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

public class Transformer {
    public final Matrix matrixValueToPx = new Matrix();
    public final Matrix matrixOffset = new Matrix();
    public final ViewPortHandler viewPortHandler;
    /** Buffers for callers that turn many values into pixels at once. */
    public float[] valuePoints = new float[1];
    public final Matrix matrixBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Maps xChartMin..xChartMin+deltaX and yChartMin..yChartMin+deltaY onto the content size. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = viewPortHandler.contentWidth() / deltaX;
        float scaleY = viewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0;
        }
        if (Float.isInfinite(scaleY)) {
            scaleY = 0;
        }
        matrixValueToPx.reset();
        matrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        matrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset() {
        matrixOffset.reset();
        matrixOffset.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
    }

    /** Turns (x, y) value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        matrixValueToPx.mapPoints(pts);
        viewPortHandler.matrixTouch.mapPoints(pts);
        matrixOffset.mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(matrixValueToPx);
        path.transform(viewPortHandler.matrixTouch);
        path.transform(matrixOffset);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    /** The value at a pixel position: the inverse of pointValuesToPixel. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        Matrix m = new Matrix(matrixValueToPx);
        m.postConcat(viewPortHandler.matrixTouch);
        m.postConcat(matrixOffset);
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] pts = {x, y};
        inverse.mapPoints(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
