package app.chart.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/**
 * Series that may draw a filled area under the line.
 */
public interface LineRadarDataSet<T extends Entry> extends ScatterCandleRadarDataSet<T> {
    Drawable getFillDrawable();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillAlpha();

    int getFillColor();
}
