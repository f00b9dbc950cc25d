/* Stand-in for MPAndroidChart's LineScatterCandleRadarRenderer (not served here): the base of the
 * renderers that draw a chart's series: drawData, then drawHighlighted, which stores on each
 * highlight the pixel its marker goes to and draws the vertical line through it. Value texts and
 * extras are not drawn here; their members are kept for MyScatterChartRenderer, which overrides
 * and calls them. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class LineScatterCandleRadarRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds mXBounds = new XBounds();

    public LineScatterCandleRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    public abstract void drawData(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
        // Only the vertical line is drawn; the library also draws a horizontal line through y when
        // isHorizontalHighlightIndicatorEnabled.
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(x, mViewPortHandler.mContentRect.top, x, mViewPortHandler.mContentRect.bottom, mHighlightPaint);
        }
    }

    /** Whether the x animation has revealed the entry yet. */
    @SuppressWarnings("unchecked")
    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet set) {
        // No null check here, where the library counts a null entry as out of bounds.
        return set.getEntryIndex(e) < set.getEntryCount() * mAnimator.getPhaseX();
    }

    public void initBuffers() {
    }

    public void drawExtras(Canvas c) {
    }

    public void drawValues(Canvas c) {
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
    }

    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        // Always true here; the library allows values only while the data's entry count is below
        // getMaxVisibleCount times the x scale.
        return true;
    }

    protected boolean shouldDrawValues(IDataSet set) {
        return set.isDrawValuesEnabled();
    }

    protected void applyValueTextStyle(IDataSet set) {
    }

    /** The first (min) and last (max) index of the entries to draw: all, as the canvas is clipped to the content. */
    protected static class XBounds {
        public int min;
        public int max;

        public void set(ChartInterface chart, IDataSet set) {
            min = 0;
            max = set.getEntryCount() - 1;
        }
    }
}
