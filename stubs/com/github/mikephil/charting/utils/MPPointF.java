/* Stand-in for MPAndroidChart's MPPointF (not served here): a float point, for marker offsets and
 * label anchors. getInstance gives a copy; recycle has nothing to give back. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(MPPointF copy) {
        return new MPPointF(copy.x, copy.y);
    }

    public static void recycle(MPPointF instance) {
    }
}
