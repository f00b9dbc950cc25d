/* Stand-in for MPAndroidChart's ScatterChart (not served here): a Chart for ScatterData. It has no
 * renderer of its own: the app's MyScatterChart sets MyScatterChartRenderer. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;

import com.github.mikephil.charting.data.ScatterData;

/**
 * No renderer is set here, unlike the library's ScatterChart, which creates its own in init.
 */
public class ScatterChart extends Chart<ScatterData> implements ScatterDataProvider {
    public ScatterChart(Context context) {
        super(context, null, 0);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ScatterData getScatterData() {
        return mData;
    }
}
