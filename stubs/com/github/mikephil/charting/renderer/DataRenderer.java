/* Stand-in for MPAndroidChart's DataRenderer (not served here): the base of the renderers that draw
 * a chart's series and their highlights, with the paints they share. Value texts are never drawn
 * here, so there is no value paint. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import chart.ChartDataProvider;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final ChartAnimator mAnimator;
    protected final Paint mRenderPaint;
    protected final Paint mHighlightPaint;

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
        mAnimator = animator;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(2f);
        mHighlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /** Value texts only while the entries are few enough for the current zoom. */
    protected boolean isDrawingValuesAllowed(ChartDataProvider chart) {
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount() * mViewPortHandler.getScaleX();
    }

    /** Value texts are not drawn, so there is no style to apply. */
    protected void applyValueTextStyle(app.chart.data.DataSet set) {
    }

    protected boolean shouldDrawValues(app.chart.data.DataSet set) {
        return set.isVisible() && (set.isDrawValuesEnabled() || set.isDrawIconsEnabled());
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    /** Value texts are not drawn. */
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
    }

    public abstract void drawExtras(Canvas c);

    /** Draws the highlights and stores on each the pixel position its marker is drawn at. */
    public abstract void drawHighlighted(Canvas c, Highlight[] indices);
}
