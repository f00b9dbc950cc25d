/* Stand-in for MPAndroidChart's PieEntry (not served here): only named as the entry type of the
 * unused series contract in app/chart/data. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
