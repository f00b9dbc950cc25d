/* Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer (not served here): finds which
 * entries of a series lie in the visible x range (XBounds) and whether an entry is revealed by the
 * x animation. */
package com.github.mikephil.charting.renderer;

import app.chart.data.BarLineScatterDataSet;

import chart.BarLineChartProvider;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    @SuppressWarnings("unchecked")
    protected boolean isInBoundsX(Entry e, BarLineScatterDataSet set) {
        return e != null && set.getEntryIndex(e) < set.getEntryCount() * mAnimator.getPhaseX();
    }

    /** Indices of the first (min) and last (max) entries in the visible x range; range = max - min. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        @SuppressWarnings("unchecked")
        public void set(BarLineChartProvider chart, BarLineScatterDataSet dataSet) {
            float phaseX = Math.max(0f, Math.min(1f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            Entry from = dataSet.getEntryForXValueRounded(low, Float.NaN, DataSet.Rounding.DOWN);
            Entry to = dataSet.getEntryForXValueRounded(high, Float.NaN, DataSet.Rounding.UP);
            min = from == null ? 0 : dataSet.getEntryIndex(from);
            max = to == null ? 0 : dataSet.getEntryIndex(to);
            range = (int) ((max - min) * phaseX);
        }
    }
}
