/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider interface (not served here). */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {

    /**
     * Narrows the inherited getData(), so BarLineScatterCandleBubbleData must be a subtype of ChartData.
     */
    BarLineScatterCandleBubbleData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    /**
     * Returns the transformer for the given axis.
     *
     * @param axis the axis from which to return the transformer
     */
    Transformer getTransformer(YAxis.AxisDependency axis);

    /**
     * Takes the same axis type as getTransformer.
     */
    boolean isInverted(YAxis.AxisDependency axis);
}
