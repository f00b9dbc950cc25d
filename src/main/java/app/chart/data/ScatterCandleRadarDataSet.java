package app.chart.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Base for scatter, candle and radar series with highlight-line styling.
 */
public interface ScatterCandleRadarDataSet<T extends Entry> extends BarLineScatterDataSet<T> {
    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();

    boolean isVerticalHighlightIndicatorEnabled();

    DashPathEffect getDashPathEffectHighlight();
}
