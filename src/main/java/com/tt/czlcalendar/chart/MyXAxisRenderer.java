/*
 * Computes its own evenly spaced x grid values and draws the axis labels at them instead of at the
 * base axis entries. computeAxisValues lets the base class fill its entries, then derives a
 * rounded interval for about six divisions and fills gridEntries, plus gridCenteredEntries when
 * labels are centered. drawLabels reads only these arrays and gridEntryCount, so it must run after
 * computeAxisValues. Labels are formatted from the uncentered grid value even when drawn at the
 * centered position.
 */
package com.tt.czlcalendar.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.renderer.XAxisRenderer;

import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.XAxis;

public class MyXAxisRenderer extends XAxisRenderer {

    /**
     * Only the first gridEntryCount values are meaningful; the array grows when needed but never
     * shrinks, so it can be longer than the count.
     */
    private float[] gridEntries = new float[]{};
    private float[] gridCenteredEntries = new float[]{};
    private int gridEntryCount;

    public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);

    }

    @Override
    public void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        gridEntryCount = 0;

        double yMin = min;
        double yMax = max;

        double range = Math.abs(max - min);

        // A zero or infinite range leaves no grid values, so drawLabels draws nothing.
        if (range <= 0.0 || Double.isInfinite(range)) {
            gridEntries = new float[]{};
            gridCenteredEntries = new float[]{};
            gridEntryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values

        double intervals = 6;
        // Example: min 0, max 30 gives 30 / 6 = 5, which rounds to 5; when granularity is enabled
        // it sets a lower bound on the interval.
        double interval = Utils.roundToNextSignificant(range / intervals);
        if (mAxis.isGranularityEnabled()) {
            interval = interval < mAxis.getGranularity() ? mAxis.getGranularity() : interval;
        }

        // Normalize interval
        double intervalMagnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        // For min 0, max 48 the raw interval is 8 with magnitude 1; 8 > 5, so the interval becomes
        // 10 and the grid runs 0, 10, ..., 40.
        if ((int) (interval / intervalMagnitude) > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            if (Math.floor(10f * intervalMagnitude) != 0.0) {
                interval = Math.floor(10f * intervalMagnitude);
            }
        }

        // With centering, one extra interval is added before the first multiple, so its label can
        // sit half an interval later.
        double first = interval == 0.0 ? 0.0 : Math.ceil(yMin / interval) * interval;
        if (mAxis.isCenterAxisLabelsEnabled()) {
            first -= interval;
        }

        // nextUp widens the last value by one ulp so the floating steps in the counting loop still
        // reach it; min 0, max 30 and interval 5 count 0 to 30, seven entries.
        double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(yMax / interval) * interval);

        if (interval != 0.0 && last != first) {
            for (double f = first; f <= last; f += interval) {
                ++gridEntryCount;
            }
        } else if (last == first) {
            // Equal ends, including interval 0 where both are 0, give a single grid value.
            gridEntryCount = 1;
        }

        if (gridEntries.length < gridEntryCount) {
            // Ensure gridEntries holds at least gridEntryCount elements.
            gridEntries = new float[gridEntryCount];
        }

        for (int i = 0; i < gridEntryCount; i++) {
            // turn negative zero into positive zero
            if (first == 0.0) {
                first = 0.0;
            }
            gridEntries[i] = (float) first;
            first += interval;
        }

        if (mAxis.isCenterAxisLabelsEnabled()) {
            gridCenteredEntries = new float[gridEntryCount];
            // Centered labels stand half an interval after their grid line.
            for (int i = 0; i < gridEntryCount; i++) {
                gridCenteredEntries[i] = gridEntries[i] + (float) interval / 2f;
            }
        }

    }

    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Pairs of x and y; only x is filled and y stays 0 before pointValuesToPixel converts the
        // pairs.
        float[] positions = new float[gridEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            if (centeringEnabled) {
                positions[i] = gridCenteredEntries[i / 2];
            } else {
                positions[i] = gridEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {

                String label = mXAxis.getValueFormatter().getFormattedValue(gridEntries[i / 2]);

                // The last label is the last of this renderer's gridEntryCount entries.
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == gridEntryCount - 1 && gridEntryCount > 1) {
                        // The last label moves left by half its width only when it is wider than
                        // twice the right offset and would pass the chart's right edge.
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;

                        // avoid clipping of the first
                    } else if (i == 0) {

                        // The first label always moves right by half its width.
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        x += width / 2;
                    }
                }

                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }
}
