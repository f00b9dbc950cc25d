/* Stand-in for MPAndroidChart's MarkerView (not served here): the box drawn at a highlighted point.
 * It inflates the given layout into itself; refreshContent lays it out again after the subclass
 * filled its texts, and draw puts it at the point plus getOffset(), kept inside the chart. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<Chart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    /** Where the marker's top-left corner sits relative to the point. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** getOffset(), moved so the marker stays inside the chart view. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        if (chart != null) {
            if (posX + offset.x < 0) {
                offset.x = -posX;
            } else if (posX + getWidth() + offset.x > chart.getWidth()) {
                offset.x = chart.getWidth() - posX - getWidth();
            }
            if (posY + offset.y < 0) {
                offset.y = -posY;
            } else if (posY + getHeight() + offset.y > chart.getHeight()) {
                offset.y = chart.getHeight() - posY - getHeight();
            }
        }
        return offset;
    }

    /** Subclasses set their texts for the entry first, then call this. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
