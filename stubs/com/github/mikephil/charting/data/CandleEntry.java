/* Stand-in for MPAndroidChart's CandleEntry (not served here): only named as the entry type of the
 * unused series contract in app/chart/data. */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public CandleEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
