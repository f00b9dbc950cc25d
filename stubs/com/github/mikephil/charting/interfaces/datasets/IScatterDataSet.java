/* Stand-in for MPAndroidChart's IScatterDataSet interface (not served here). */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

/**
 * Scatter series adding a shape renderer and a shape size.
 */
public interface IScatterDataSet extends ILineScatterCandleRadarDataSet<Entry> {
    IShapeRenderer getShapeRenderer();

    float getScatterShapeSize();
}
