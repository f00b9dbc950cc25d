/* Stand-in for MPAndroidChart's YAxisRenderer (not served here): draws a y axis' labels (through the
 * axis' formatter) beside the content on its side, its horizontal grid lines and its axis line. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {
    protected final YAxis mYAxis;
    private final Path mGridPath = new Path();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    @Override
    protected float axisValue(MPPointD point) {
        return (float) point.y;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? mViewPortHandler.contentLeft() - mYAxis.getXOffset() - 4
                : mViewPortHandler.contentRight() + mYAxis.getXOffset() + 4;
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float[] positions = entryPixels(1);
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsY(positions[i + 1])) {
                String label = mYAxis.getValueFormatter().getFormattedValue(mYAxis.mEntries[i / 2]);
                c.drawText(label, x, positions[i + 1] - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
            }
        }
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridStyle();
        float[] positions = entryPixels(1);
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsY(positions[i + 1])) {
                mGridPath.reset();
                mGridPath.moveTo(mViewPortHandler.contentLeft(), positions[i + 1]);
                mGridPath.lineTo(mViewPortHandler.contentRight(), positions[i + 1]);
                c.drawPath(mGridPath, mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        applyAxisLineStyle();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
