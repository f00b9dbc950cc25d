/* Stand-in for MPAndroidChart's LineChart (not served here): a Chart drawing its LineData: for each
 * series the area under the line, the line as a smooth curve (control points half-way between
 * neighbouring points), a circle with a hole at each point, and the highlight lines. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.utils.MPPointD;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void init() {
        mRenderer = new LineRenderer();
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    private class LineRenderer extends LineScatterCandleRadarRenderer {
        LineRenderer() {
            super(LineChart.this.mAnimator, LineChart.this.mViewPortHandler);
        }

        @Override
        public void drawData(Canvas c) {
            // No value texts are drawn here, unlike the library when a set has drawing values
            // switched on.
            for (ILineDataSet set : mData.getDataSets()) {
                drawDataSet(c, set);
            }
        }

        /** The entries the x animation has revealed, as pixels. */
        private void drawDataSet(Canvas c, ILineDataSet set) {
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            if (count == 0) {
                return;
            }
            float[] pts = new float[count * 2];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                pts[j * 2] = e.getX();
                pts[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
            }
            mTrans.pointValuesToPixel(pts);
            Path line = new Path();
            line.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                float midX = (pts[i - 2] + pts[i]) / 2;
                // The line is always curved here, where the library draws straight segments unless
                // the set's mode is CUBIC_BEZIER, and then uses the set's cubic intensity.
                line.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
            }
            RectF content = mViewPortHandler.mContentRect;
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(line);
                area.lineTo(pts[pts.length - 2], content.bottom);
                area.lineTo(pts[0], content.bottom);
                area.close();
                int save = c.save();
                c.clipPath(area);
                // Only the drawable is used here, where the library falls back to the set's fill
                // colour and alpha when there is none.
                Drawable fill = set.getFillDrawable();
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(c);
                c.restoreToCount(save);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            c.drawPath(line, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < pts.length; i += 2) {
                    mRenderPaint.setColor(set.getCircleColor(i / 2));
                    c.drawCircle(pts[i], pts[i + 1], set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        c.drawCircle(pts[i], pts[i + 1], set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
            }
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            for (Highlight h : indices) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = set.getEntryForXValue(h.getX(), h.getY());
                MPPointD p = mTrans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
                h.setDraw((float) p.x, (float) p.y);
                drawHighlightLines(c, (float) p.x, (float) p.y, set);
            }
        }
    }
}
