/* Stand-in for MPAndroidChart's ILineRadarDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Lacks the library interface's setDrawFilled setter.
 */
public interface ILineRadarDataSet<T extends Entry> extends ILineScatterCandleRadarDataSet<T> {
    Drawable getFillDrawable();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getFillColor();
}
