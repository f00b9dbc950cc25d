/* Stand-in for MPAndroidChart's ViewPortHandler (not served here): the chart's size, the content
 * rectangle inside the axis offsets, and the touch matrix (zoom and pan) kept within limits so the
 * data never leaves the content area and the scale stays between its minima and maxima. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final Matrix matrixTouch = new Matrix();
    public final RectF contentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMaxScaleY = Float.MAX_VALUE;
    private final float[] mValues = new float[9];

    public void setChartDimens(float width, float height) {
        float right = offsetRight(), bottom = mChartHeight - contentRect.bottom;
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(contentLeft(), contentTop(), right, bottom);
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, mChartWidth - right, mChartHeight - bottom);
        refresh(new Matrix(matrixTouch));
    }

    public float offsetRight() {
        return mChartWidth - contentRect.right;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    /** Scales the touch matrix about (x, y), given relative to the content's bottom-left corner. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        Matrix m = new Matrix(matrixTouch);
        m.postScale(scaleX, scaleY, x, y);
        refresh(m);
    }

    public void translate(float dx, float dy) {
        Matrix m = new Matrix(matrixTouch);
        m.postTranslate(dx, dy);
        refresh(m);
    }

    /** Takes the new touch matrix, clamped to the scale limits and to the content bounds. */
    private void refresh(Matrix newMatrix) {
        newMatrix.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float scaleY = Math.min(Math.max(mMinScaleY, mValues[Matrix.MSCALE_Y]), mMaxScaleY);
        float width = contentRect.width();
        float height = contentRect.height();
        float transX = Math.min(Math.max(mValues[Matrix.MTRANS_X], -width * (scaleX - 1f)), 0f);
        // y values grow upwards (negative pixels above the content bottom)
        float transY = Math.max(Math.min(mValues[Matrix.MTRANS_Y], height * (scaleY - 1f)), 0f);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MSCALE_Y] = scaleY;
        mValues[Matrix.MTRANS_X] = transX;
        mValues[Matrix.MTRANS_Y] = transY;
        matrixTouch.setValues(mValues);
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(xScale, 1f);
        refresh(new Matrix(matrixTouch));
    }

    public void setMinimumScaleY(float yScale) {
        mMinScaleY = Math.max(yScale, 1f);
        refresh(new Matrix(matrixTouch));
    }

    public float getScaleX() {
        matrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getScaleY() {
        matrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_Y];
    }

    public boolean isFullyZoomedOut() {
        return getScaleX() <= mMinScaleX && getScaleY() <= mMinScaleY;
    }

    public boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return contentRect.right >= x - 1;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return contentRect.bottom >= y;
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }
}
