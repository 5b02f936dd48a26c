/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), written for this app: an axis' settings (plain stand-in). Its range is the data bounds unless a minimum or maximum was set.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawLabels = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected int mAxisLineColor;
    protected float mAxisLineWidth = 1f;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mCenterAxisLabels;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The minimum follows the data again. */
    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Takes the data bounds for the ends that were not set. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
    }
}
