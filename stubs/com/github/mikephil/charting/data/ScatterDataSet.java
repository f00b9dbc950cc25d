/* Stand-in for MPAndroidChart's ScatterDataSet (not served here): a scatter series whose points its
 * shape renderer draws; it is the app's contract app.chart.data.RadarDataHolder. */
package com.github.mikephil.charting.data;

import app.chart.data.RadarDataHolder;

import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements RadarDataHolder {
    private float mShapeSize;
    private IShapeRenderer mShapeRenderer;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setShapeRenderer(IShapeRenderer shapeRenderer) {
        mShapeRenderer = shapeRenderer;
    }

    @Override
    public IShapeRenderer getShapeRenderer() {
        return mShapeRenderer;
    }
}
