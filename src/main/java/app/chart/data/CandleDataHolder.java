package app.chart.data;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Candle series adding shadow and neutral colors to the shared settings.
 */
public interface CandleDataHolder extends ScatterCandleRadarDataSet<CandleEntry> {
    int getShadowColor();

    int getNeutralColor();
}
