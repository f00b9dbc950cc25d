/* Stand-in for MPAndroidChart's DataSet (not served here): a series' entries, ordered by x, with
 * their x and y ranges and the lookups by index and by x that drawing and highlighting use. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    /** Which neighbour an x lookup takes when no entry sits exactly at x. */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values != null ? values : new ArrayList<T>();
        calcMinMax();
    }

    /** Swaps in new entries; the ranges are recomputed. */
    public void setValues(List<T> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    /** The y range of the entries whose x lies between fromX and toX. */
    @Override
    public void updateYRange(float fromX, float toX) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e.getX() >= fromX && e.getX() <= toX) {
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T entry) {
        return mValues.indexOf(entry);
    }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValueRounded(xValue, closestToY, Rounding.CLOSEST);
    }

    @Override
    public T getEntryForXValueRounded(float xValue, float closestToY, Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        return index > -1 ? mValues.get(index) : null;
    }

    /** Entries sitting exactly at x. */
    @Override
    public ArrayList getEntriesForXValue(float xValue) {
        ArrayList<T> found = new ArrayList<>();
        for (T e : mValues) {
            if (e.getX() == xValue) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * Binary search for the entry nearest x (the entries are ordered by x), moved to the neighbour
     * the rounding asks for; among entries sharing that x, the one nearest closestToY (unless NaN).
     */
    public int getEntryIndex(float xValue, float closestToY, Rounding rounding) {
        if (mValues.isEmpty()) {
            return -1;
        }
        int low = 0;
        int high = mValues.size() - 1;
        while (low < high) {
            int m = (low + high) / 2;
            float d1 = Math.abs(mValues.get(m).getX() - xValue);
            float d2 = Math.abs(mValues.get(m + 1).getX() - xValue);
            if (d2 < d1 || (d2 == d1 && mValues.get(m).getX() < xValue)) {
                low = m + 1;
            } else {
                high = m;
            }
        }
        int closest = high;
        float closestX = mValues.get(closest).getX();
        if (rounding == Rounding.UP && closestX < xValue && closest < mValues.size() - 1) {
            closest++;
        } else if (rounding == Rounding.DOWN && closestX > xValue && closest > 0) {
            closest--;
        }
        if (!Float.isNaN(closestToY)) {
            closestX = mValues.get(closest).getX();
            while (closest > 0 && mValues.get(closest - 1).getX() == closestX) {
                closest--;
            }
            int best = closest;
            for (int i = closest; i < mValues.size() && mValues.get(i).getX() == closestX; i++) {
                if (Math.abs(mValues.get(i).getY() - closestToY) < Math.abs(mValues.get(best).getY() - closestToY)) {
                    best = i;
                }
            }
            closest = best;
        }
        return closest;
    }
}
