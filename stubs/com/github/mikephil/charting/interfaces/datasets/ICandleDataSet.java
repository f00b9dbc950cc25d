/* Stand-in for MPAndroidChart's ICandleDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

/**
 * Candle series adding shadow and neutral colors to the shared settings.
 */
public interface ICandleDataSet extends ILineScatterCandleRadarDataSet<CandleEntry> {
    int getShadowColor();

    int getNeutralColor();
}
