package app.chart.data;

import com.github.mikephil.charting.data.Entry;

/**
 * Line series adding circle, fill formatter, cubic intensity and line-mode settings.
 */
public interface LineDataHolder extends LineRadarDataSet<Entry> {
    void resetCircleColors();

    int getCircleHoleColor();

    int getLineMode();

    float getCircleRadius();

    int getCircleColorCount();

    /**
     * Fill formatter type as declared; no conversion happens here.
     */
    com.bumptech.glide.manager.f_2 getFillFormatter();

    float getCircleHoleRadius();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor(int index);

    float getCubicIntensity();

    void disableDashedLine();
}
