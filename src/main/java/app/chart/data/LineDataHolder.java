package app.chart.data;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

/**
 * Line series adding circle, fill formatter, cubic intensity and line-mode settings.
 */
public interface LineDataHolder extends LineRadarDataSet<Entry> {
    void resetCircleColors();

    int getCircleHoleColor();

    LineDataSet.Mode getLineMode();

    float getCircleRadius();

    int getCircleColorCount();

    /**
     * Fill formatter type as declared; no conversion happens here.
     */
    IFillFormatter getFillFormatter();

    float getCircleHoleRadius();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor(int index);

    float getCubicIntensity();

    void disableDashedLine();
}
