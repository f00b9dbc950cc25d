package app.chart.data;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

/**
 * Scatter series adding a shape renderer and a shape size.
 */
public interface RadarDataHolder extends ScatterCandleRadarDataSet<Entry> {
    IShapeRenderer getShapeRenderer();

    float getScatterShapeSize();
}
