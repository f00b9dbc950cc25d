/* Stand-in for MPAndroidChart's MPPointD (not served here): a point the Transformer gives back, a
 * pixel position or a value. */
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
