/*
 * Draws a scatter chart whose points are bitmaps chosen per entry, plus highlight lines for
 * selected points. drawData sends each visible data set to drawDataSet, which maps entries to
 * pixels and passes the in-bounds ones to the set's RainScatterShapeRenderer. drawDataSet also
 * keeps that renderer in a field. drawHighlightLines reads the image height from that field to end
 * the vertical line above the content bottom, so it depends on drawData having run first; before
 * that the height is zero. drawExtras, drawValue and initBuffers have empty bodies.
 */
package com.tt.czlcalendar.chart;

import com.github.mikephil.charting.highlight.Highlight;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.Log;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.data.ScatterData;

import java.util.List;

public class MyScatterChartRenderer extends LineScatterCandleRadarRenderer {
    /**
     * One point's x and y, first in value units and then in pixels after the transformer; reused
     * for every entry so the draw loop allocates nothing.
     */
    float[] mPixelBuffer = new float[2];
    //绘图器
    private RainScatterShapeRenderer renderer;
    protected ScatterDataProvider mChart;

    public MyScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);

        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {

        for (IScatterDataSet set : mChart.getScatterData().getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    public void drawDataSet(Canvas c, IScatterDataSet dataSet) {

        if (dataSet.getEntryCount() < 1)
            return;

        ViewPortHandler viewPortHandler = mViewPortHandler;

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        float phaseY = mAnimator.getPhaseY();

        // The set's shape renderer must be a RainScatterShapeRenderer or null; any other
        // IShapeRenderer throws ClassCastException here.
        RainScatterShapeRenderer shapeRenderer = (RainScatterShapeRenderer) dataSet.getShapeRenderer();
        // Assigned before the null check, so after drawing the field holds the renderer of the
        // last set processed, possibly null, which drawHighlightLines then reads.
        renderer = shapeRenderer;
        if (shapeRenderer == null) {
            Log.i("MISSING", "There's no IShapeRenderer specified for ScatterDataSet");
            return;
        }

        // Number of entries to draw during the x animation, rounded up and capped at the entry
        // count; for example 40 entries at phaseX 0.5 gives 20, and phaseX 1 gives all 40.
        int count = (int) Math.min(Math.ceil((dataSet.getEntryCount()) * mAnimator.getPhaseX()), dataSet.getEntryCount());

        float[] pixelBuffer = mPixelBuffer;
        for (int j = 0; j < count; j++) {

            Entry e = dataSet.getEntryForIndex(j);

            pixelBuffer[0] = e.getX();
            // Scaling y by phaseY makes points rise from zero toward their value while the y
            // animation runs.
            pixelBuffer[1] = e.getY() * phaseY;
            trans.pointValuesToPixel(pixelBuffer);

            // The first point right of the content area ends the loop, so later entries are never
            // drawn; this relies on entries being in ascending x order.
            if (!viewPortHandler.isInBoundsRight(pixelBuffer[0]))
                break;

            // make sure the lines don't do shitty things outside bounds
            if (!viewPortHandler.isInBoundsLeft(pixelBuffer[0])
                    || !viewPortHandler.isInBoundsY(pixelBuffer[1]))
                continue;

            // get the color that is specified for this position from the DataSet
            mRenderPaint.setColor(dataSet.getColor(j));

            // The entry-aware overload lets the renderer pick a bitmap from the entry's data; the
            // pixel point becomes the bitmap's bottom center.
            renderer.renderShape(c, e, dataSet, viewPortHandler, pixelBuffer[0], pixelBuffer[1], mRenderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {

    }

    @Override
    public void drawValues(Canvas c) {

        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {

            List<IScatterDataSet> dataSets = mChart.getScatterData().getDataSets();

            for (int i = 0; i < mChart.getScatterData().getDataSetCount(); i++) {

                IScatterDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1)
                    continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                mXBounds.set(mChart, dataSet);

                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
                float phaseX = mAnimator.getPhaseX();
                float phaseY = mAnimator.getPhaseY();

                // transform the visible entries into pixel positions
                int min = mXBounds.min;
                // Two floats per visible entry over the index range scaled by phaseX; for example
                // min 0, max 9 and phaseX 1 give (9 - 0) * 1 + 1 = 10 points, so 20 floats.
                int size = (int) ((mXBounds.max - min) * phaseX + 1) * 2;
                // The buffer lives on the Transformer and is reallocated only when the needed
                // length changes, so sets with the same visible size share one array.
                if (trans.valuePointsForGenerateTransformedValuesScatter.length != size) {
                    trans.valuePointsForGenerateTransformedValuesScatter = new float[size];
                }
                float[] positions = trans.valuePointsForGenerateTransformedValuesScatter;
                for (int j = 0; j < size; j += 2) {
                    // Index j / 2 + min maps each pair back to its entry; a missing entry is
                    // placed at the value origin (0, 0).
                    Entry e = dataSet.getEntryForIndex(j / 2 + min);
                    if (e != null) {
                        positions[j] = e.getX();
                        positions[j + 1] = e.getY() * phaseY;
                    } else {
                        positions[j] = 0;
                        positions[j + 1] = 0;
                    }
                }
                // Composes the value-to-pixel, touch (zoom and pan) and offset matrices in the
                // transformer's scratch matrix, then maps all points to pixels in place.
                Matrix matrix = trans.mMBuffer1;
                matrix.set(trans.mMatrixValueToPx);
                matrix.postConcat(trans.mViewPortHandler.mMatrixTouch);
                matrix.postConcat(trans.mMatrixOffset);
                matrix.mapPoints(positions);

                Utils.convertDpToPixel(dataSet.getScatterShapeSize());

                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < positions.length; j += 2) {

                    float x = positions[j];
                    float y = positions[j + 1];

                    if (!mViewPortHandler.isInBoundsRight(x))
                        break;

                    // make sure the lines don't do shitty things outside bounds
                    if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y))
                        continue;


                    Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);

                    // value texts are not drawn by this renderer
                    dataSet.getValueFormatter();
                }

                // Returns the pooled point taken by MPPointF.getInstance above.
                MPPointF.recycle(iconsOffset);
            }
        }
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {

    }

    @Override
    public void initBuffers() {

    }

    private Path mHighlightLinePath = new Path();

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        ScatterData scatterData = mChart.getScatterData();

        for (Highlight high : indices) {

            // A null set or one with highlighting disabled is skipped.
            IScatterDataSet set = (IScatterDataSet) scatterData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            Transformer trans = mChart.getTransformer(set.getAxisDependency());

            // Uses the same phaseY scaling as drawDataSet, so the lines meet the animated point.
            MPPointD out = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());

            // Stores the pixel position on the highlight, where the chart reads it to place the
            // marker view.
            high.setDraw((float) out.x, (float) out.y);

            drawHighlightLines(c, (float) out.x, (float) out.y, set);
        }
    }

    @Override
    public void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());

        // The vertical line ends this many pixels above the content bottom; for example a 48 px
        // bitmap with the content bottom at 900 makes it run from the top to y 852.
        float imageHeight = renderer != null ? renderer.getImageHeight() : 0;

        // draw vertical highlight lines
        if (set.isVerticalHighlightIndicatorEnabled()) {

            // create vertical path
            mHighlightLinePath.reset();
            mHighlightLinePath.moveTo(x, mViewPortHandler.mContentRect.top);
            mHighlightLinePath.lineTo(x, mViewPortHandler.mContentRect.bottom - imageHeight);

            c.drawPath(mHighlightLinePath, mHighlightPaint);
        }

        // draw horizontal highlight lines
        if (set.isHorizontalHighlightIndicatorEnabled()) {

            // create horizontal path
            mHighlightLinePath.reset();
            mHighlightLinePath.moveTo(mViewPortHandler.mContentRect.left, y);
            mHighlightLinePath.lineTo(mViewPortHandler.mContentRect.right, y);

            c.drawPath(mHighlightLinePath, mHighlightPaint);
        }
    }

}
