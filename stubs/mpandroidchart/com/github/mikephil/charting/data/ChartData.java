/*
 * Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting), written for this app: a chart's data sets, their bounds, and the value-label settings for all of them.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {
    protected List<T> mDataSets;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    protected boolean mDrawValues = true;
    protected ValueFormatter mValueFormatter;
    protected float mValueTextSize;
    protected List<Integer> mValueTextColors;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets;
        notifyDataChanged();
    }

    /** Recomputes the bounds from the data sets. */
    public void notifyDataChanged() {
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    /**
     * The library passes these value-label settings on to every data set; this stub only stores
     * them on the data object.
     */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    /** Value text colour i is used for entry i. */
    public void setValueTextColors(List<Integer> colors) {
        mValueTextColors = colors;
    }
}
