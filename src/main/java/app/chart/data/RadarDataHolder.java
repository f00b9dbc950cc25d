package app.chart.data;

import com.github.mikephil.charting.data.Entry;

import mode.Mode;

/**
 * Radar series adding a mode and a shape size.
 */
public interface RadarDataHolder extends ScatterCandleRadarDataSet<Entry> {
    Mode getMode();

    float getShapeSize();
}
