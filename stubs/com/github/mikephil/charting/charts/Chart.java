/* Stand-in for MPAndroidChart's Chart (not served here): the chart view, on an x axis and a left y
 * axis. It takes the y range from the data, leaves room for the axis labels, maps values to pixels
 * through its Transformer, draws the axes, the data through its renderer, the highlights and their
 * marker, and handles touch: a tap highlights the nearest entry within the highlight distance (or
 * nothing) and tells the listener, a drag pans, a pinch zooms x. Legend and description are not
 * drawn. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ScaleGestureDetector.SimpleOnScaleGestureListener;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineScatterCandleRadarRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends View implements BarLineScatterCandleBubbleDataProvider {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    protected final Transformer mTrans = new Transformer(mViewPortHandler);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final AxisLeftRenderer mAxisLeftRenderer = new AxisLeftRenderer();
    private XAxisRenderer mXAxisRenderer;
    protected LineScatterCandleRadarRenderer mRenderer;
    private Highlight[] mHighlighted;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mListener;
    private String mNoDataText;
    private final Paint mNoDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The rain chart relies on a tap anywhere selecting the nearest day. */
    private float mMaxHighlightDistance = Float.MAX_VALUE;
    private boolean mTouchEnabled;
    private boolean mDragEnabled;
    private boolean mScaleXEnabled;

    private final GestureDetector mGestures = new GestureDetector(getContext(), new SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A second tap on the highlighted entry keeps it highlighted here, where the library's
            // tap clears the highlight instead.
            highlight(highlightAt(e.getX(), e.getY()), true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (mDragEnabled) {
                mViewPortHandler.translate(-dx);
                invalidate();
            }
            return true;
        }
    });

    private final ScaleGestureDetector mPinch = new ScaleGestureDetector(getContext(), new SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector d) {
            if (mScaleXEnabled) {
                mViewPortHandler.zoom(d.getScaleFactor(), d.getFocusX() - mViewPortHandler.mContentRect.left);
                invalidate();
            }
            return true;
        }
    });

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Where a chart sets its renderer. */
    protected void init() {
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlighted = null;
        invalidate();
    }

    /**
     * Takes the y range and its label values from the data and lays out the content: room for the x
     * labels below it, for the y labels (if shown) left of it, for half a label above it (the top y
     * label is centred on the content's top) and, as the x labels are centred on their value, half
     * the first one's width at either side.
     */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisLeftRenderer.computeAxisValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        Paint paint = new Paint();
        paint.setTextSize(mXAxis.getTextSize());
        float side = paint.measureText(mXAxis.getValueFormatter().getFormattedValue(mXAxis.mAxisMinimum)) / 2;
        float left = side;
        if (mAxisLeft.isEnabled()) {
            for (float value : mAxisLeft.mEntries) {
                String label = mAxisLeft.getValueFormatter().getFormattedValue(value);
                left = Math.max(left, paint.measureText(label) + mAxisLeft.getLabelOffset());
            }
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        mViewPortHandler.setContent(getWidth(), left, labelHeight / 2, getWidth() - side,
                getHeight() - labelHeight - mXAxis.getLabelOffset());
        mTrans.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            mNoDataPaint.setColor(mXAxis.getTextColor());
            mNoDataPaint.setTextSize(mXAxis.getTextSize());
            mNoDataPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mNoDataPaint);
            return;
        }
        mXAxisRenderer.computeAxisValues(getLowestVisibleX(), getHighestVisibleX());
        mXAxisRenderer.render(canvas);
        if (mAxisLeft.isEnabled()) {
            mAxisLeftRenderer.render(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.mContentRect);
        mRenderer.drawData(canvas);
        if (mHighlighted != null) {
            mRenderer.drawHighlighted(canvas, mHighlighted);
        }
        canvas.restoreToCount(save);
        if (mHighlighted != null && mMarker != null) {
            for (Highlight h : mHighlighted) {
                if (mViewPortHandler.isInBoundsX(h.getDrawX())) {
                    mMarker.refreshContent(entryFor(h), h);
                    mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mPinch.onTouchEvent(event);
        mGestures.onTouchEvent(event);
        return true;
    }

    /** The entry nearest (x, y) in pixels, if no farther than the max highlight distance. */
    private Highlight highlightAt(float x, float y) {
        Highlight nearest = null;
        double distance = mMaxHighlightDistance;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = mTrans.getPixelForValues(e.getX(), e.getY());
                if (Math.hypot(p.x - x, p.y - y) <= distance) {
                    distance = Math.hypot(p.x - x, p.y - y);
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return nearest;
    }

    private Entry entryFor(Highlight h) {
        return mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForXValue(h.getX(), h.getY());
    }

    /** Highlights h (null: nothing), telling the listener if asked. */
    private void highlight(Highlight h, boolean callListener) {
        mHighlighted = h == null ? null : new Highlight[]{h};
        if (callListener && mListener != null) {
            if (h == null) {
                mListener.onNothingSelected();
            } else {
                mListener.onValueSelected(entryFor(h), h);
            }
        }
        invalidate();
    }

    /** Highlights the entry of series dataSetIndex nearest x. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        highlight(new Highlight(x, Float.NaN, dataSetIndex), callListener);
    }

    /** Sets the highlights without telling the listener; null clears them. */
    public void highlightValues(Highlight[] highs) {
        mHighlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mHighlighted;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mListener = l;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Only x is ever scaled: neither chart lets y be. */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /**
     * Ignored here, where in the library it lets a pinch scale y as well.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** The data never gets narrower than the content (scale 1), as the rain chart asks. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** Zooms x by scaleX about x pixels from the content's left; y is not zoomed. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.zoom(scaleX, x);
        invalidate();
    }

    /** A tap always highlights; a drag pans (the charts are zoomed in) rather than highlights. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Ignored here, where the library uses it to let a drag that does not pan move the highlight.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** @param distance in dp */
    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = Utils.convertDpToPixel(distance);
    }

    @Override
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /** Never drawn: both charts switch it off. */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis is ignored here and one Transformer serves both sides, where the library keeps
        // one per y axis.
        return mTrans;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        // Always false here, where the library reports the axis's inverted setting.
        return false;
    }

    @Override
    public float getLowestVisibleX() {
        // Not clamped here, where the library never returns less than the x axis minimum.
        return (float) mTrans.getValuesByTouchPoint(mViewPortHandler.mContentRect.left, 0).x;
    }

    @Override
    public float getHighestVisibleX() {
        // Not clamped here, where the library never returns more than the x axis maximum.
        return (float) mTrans.getValuesByTouchPoint(mViewPortHandler.mContentRect.right, 0).x;
    }

    @Override
    public float getYChartMin() {
        return mAxisLeft.mAxisMinimum;
    }

    @Override
    public float getYChartMax() {
        return mAxisLeft.mAxisMaximum;
    }

    /** Value texts are not drawn here, so there is no limit to lift them at. */
    @Override
    public int getMaxVisibleCount() {
        // The library's default limit is 100.
        return Integer.MAX_VALUE;
    }

    /** Draws the left axis: grid lines across the content, the axis line up its left edge, the labels left of it. */
    private class AxisLeftRenderer extends XAxisRenderer {
        AxisLeftRenderer() {
            super(Chart.this.mViewPortHandler, mAxisLeft, Chart.this.mTrans);
        }

        @Override
        public void render(Canvas c) {
            RectF content = mViewPortHandler.mContentRect;
            float[] positions = pixels(1);
            if (mAxis.isDrawGridLinesEnabled()) {
                lineStyle(mAxis.getGridColor(), mAxis.getGridLineWidth(), mAxis.getGridDashPathEffect());
                for (int i = 1; i < positions.length; i += 2) {
                    if (mViewPortHandler.isInBoundsY(positions[i])) {
                        c.drawLine(content.left, positions[i], content.right, positions[i], mLinePaint);
                    }
                }
            }
            if (mAxis.isDrawAxisLineEnabled()) {
                lineStyle(mAxis.getAxisLineColor(), mAxis.getAxisLineWidth(), null);
                c.drawLine(content.left, content.top, content.left, content.bottom, mLinePaint);
            }
            mAxisLabelPaint.setColor(mAxis.getTextColor());
            mAxisLabelPaint.setTextSize(mAxis.getTextSize());
            drawLabels(c, content.left - mAxis.getLabelOffset(), new MPPointF(1f, 0.5f));
        }

        /** Each label value's text at its y, pos being the labels' right edge. */
        @Override
        protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
            float[] positions = pixels(1);
            for (int i = 1; i < positions.length; i += 2) {
                if (mViewPortHandler.isInBoundsY(positions[i])) {
                    String label = mAxis.getValueFormatter().getFormattedValue(mAxis.mEntries[i / 2]);
                    drawLabel(c, label, pos, positions[i], anchor, 0f);
                }
            }
        }
    }
}
