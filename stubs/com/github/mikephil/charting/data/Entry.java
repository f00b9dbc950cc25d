/* Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served here): one point (x, y) with the
 * object it stands for as its data, which the weather charts' markers and listeners read back. */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
