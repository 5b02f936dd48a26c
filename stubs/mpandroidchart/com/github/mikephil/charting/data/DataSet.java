/*
 * Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting), written for this app: a list of entries with its style settings and its bounds (recomputed when the values change).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    protected List<T> mEntries;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 17f;
    protected ValueFormatter mValueFormatter;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public DataSet(List<T> entries, String label) {
        mEntries = entries == null ? new ArrayList<T>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void setValues(List<T> values) {
        mEntries = values == null ? new ArrayList<T>() : values;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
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
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    /** Colours taken by the entries in turn, repeating when there are fewer colours. */
    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /**
     * The library converts this size from dp to pixels; this stub stores it unchanged.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    /**
     * The library ignores a null formatter here; this stub stores it.
     */
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }
}
