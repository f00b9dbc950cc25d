/* Stand-in for MPAndroidChart's XAxisRenderer (not served here): works out an axis' label values and
 * draws the x axis: grid lines up from the label values, the axis line along the content's bottom,
 * and the labels (through the axis' formatter) below it. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final Transformer mTrans;
    /** The axis drawn, by both the names MyXAxisRenderer reads it under. */
    protected final XAxis mAxis;
    protected final XAxis mXAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = xAxis;
        mXAxis = xAxis;
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** Label values from min to max: the multiples of a step of about range / label count, at least the granularity. */
    public void computeAxisValues(float min, float max) {
        // Granularity always sets the smallest step here, where the library applies it only when
        // granularity is enabled. The library also raises a step above five times its power of ten
        // to ten times it, and can force or centre labels. Here the step is never rounded up that
        // way.
        float step = Math.max(Utils.roundToNextSignificant((max - min) / mAxis.getLabelCount()),
                mAxis.getGranularity());
        float first = (float) Math.ceil(min / step) * step;
        mAxis.mEntryCount = (int) ((max - first) / step) + 1;
        mAxis.mEntries = new float[mAxis.mEntryCount];
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            mAxis.mEntries[i] = first + i * step;
        }
    }

    public void render(Canvas c) {
        RectF content = mViewPortHandler.mContentRect;
        float[] positions = pixels(0);
        if (mAxis.isDrawGridLinesEnabled()) {
            lineStyle(mAxis.getGridColor(), mAxis.getGridLineWidth(), mAxis.getGridDashPathEffect());
            for (int i = 0; i < positions.length; i += 2) {
                if (mViewPortHandler.isInBoundsX(positions[i])) {
                    c.drawLine(positions[i], content.top, positions[i], content.bottom, mLinePaint);
                }
            }
        }
        if (mAxis.isDrawAxisLineEnabled()) {
            lineStyle(mAxis.getAxisLineColor(), mAxis.getAxisLineWidth(), null);
            c.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
        }
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        // Labels always go below the content's bottom here, where the library places them by the
        // axis' position, such as top, bottom or inside.
        drawLabels(c, content.bottom + mAxis.getLabelOffset(), new MPPointF(0.5f, 0f));
    }

    /** The label values as pixel (x, y) pairs, each value put in at coordinate (0 for x, 1 for y). */
    protected float[] pixels(int coordinate) {
        float[] positions = new float[mAxis.mEntryCount * 2];
        for (int i = 0; i < mAxis.mEntryCount; i++) {
            positions[i * 2 + coordinate] = mAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    protected void lineStyle(int color, float width, DashPathEffect dash) {
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(width);
        mLinePaint.setPathEffect(dash);
    }

    /** Each label value's text at its x, pos being the labels' top. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = pixels(0);
        for (int i = 0; i < positions.length; i += 2) {
            if (mViewPortHandler.isInBoundsX(positions[i])) {
                String label = mAxis.getValueFormatter().getFormattedValue(mAxis.mEntries[i / 2]);
                drawLabel(c, label, positions[i], pos, anchor, 0f);
            }
        }
    }

    /** The text placed by anchor: its share of the text's width and height left of and above (x, y); never rotated. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        c.drawText(formattedLabel, x - mAxisLabelPaint.measureText(formattedLabel) * anchor.x,
                y - (fm.descent - fm.ascent) * anchor.y - fm.ascent, mAxisLabelPaint);
    }
}
