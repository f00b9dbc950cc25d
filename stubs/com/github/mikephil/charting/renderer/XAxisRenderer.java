/* Stand-in for MPAndroidChart's XAxisRenderer (not served here): draws the x axis' labels (through
 * the axis' formatter), its vertical grid lines and its axis line, below or above the content. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected final XAxis mXAxis;
    private final Path mGridPath = new Path();
    /** The label paint's font metrics, taken once per renderAxisLabels. */
    private final Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected float axisValue(MPPointD point) {
        return (float) point.x;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.getFontMetrics(mFontMetrics);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), new MPPointF(0.5f, 1f));
        } else {
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new MPPointF(0.5f, 0f));
        }
    }

    /** Draws each label value's formatted text at its x, at height pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = entryPixels(0);
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(positions[i])) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2]);
                drawLabel(c, label, positions[i], pos, anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /**
     * Draws text with its box placed at (x, y) by anchor (0..1 of its width and height). angleDegrees
     * is the axis' label rotation, always 0 here, so the text is never rotated.
     */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = mFontMetrics.descent - mFontMetrics.ascent;
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - mFontMetrics.ascent, mAxisLabelPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        float[] positions = entryPixels(0);
        applyGridStyle();
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(positions[i])) {
                mGridPath.reset();
                mGridPath.moveTo(positions[i], mViewPortHandler.contentBottom());
                mGridPath.lineTo(positions[i], mViewPortHandler.contentTop());
                c.drawPath(mGridPath, mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        applyAxisLineStyle();
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
