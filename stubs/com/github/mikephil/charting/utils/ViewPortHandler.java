/* Stand-in for MPAndroidChart's ViewPortHandler (not served here): the content rectangle the data
 * is drawn in (the view less the room for the axis labels) and the touch matrix, the zoom and pan
 * along x. The weather charts never zoom y, so the matrix only scales and moves x. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {
    public final Matrix mMatrixTouch = new Matrix();
    public final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mScaleX = 1f;
    private float mTransX;

    public void setContent(float chartWidth, float left, float top, float right, float bottom) {
        mChartWidth = chartWidth;
        mContentRect.set(left, top, right, bottom);
        translate(0f);
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    /** Scales x by scale about x (pixels from the content's left); the data never gets narrower than the content. */
    public void zoom(float scale, float x) {
        float newScale = Math.max(1f, mScaleX * scale);
        mTransX = x - (x - mTransX) * newScale / mScaleX;
        mScaleX = newScale;
        translate(0f);
    }

    /** Moves the data by dx pixels, no further than its ends. */
    public void translate(float dx) {
        mTransX = Math.min(0f, Math.max(mTransX + dx, mContentRect.width() * (1f - mScaleX)));
        mMatrixTouch.setScale(mScaleX, 1f);
        mMatrixTouch.postTranslate(mTransX, 0f);
    }

    /**
     * There is no slack at the edges here. MPAndroidChart's ViewPortHandler still counts x as in
     * bounds up to one pixel past the left or right edge of the content.
     */
    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left;
    }

    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top && y <= mContentRect.bottom;
    }
}
