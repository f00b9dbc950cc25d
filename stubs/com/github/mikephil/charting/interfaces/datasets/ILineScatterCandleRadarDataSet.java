/* Stand-in for MPAndroidChart's ILineScatterCandleRadarDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Base for scatter, candle and radar series with highlight-line styling.
 */
public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IBarLineScatterCandleBubbleDataSet<T> {
    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isVerticalHighlightIndicatorEnabled();

    DashPathEffect getDashPathEffectHighlight();
}
