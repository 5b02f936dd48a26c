/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting), written for this app: a bar chart's data sets, their bar width and group width.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarData extends ChartData<IDataSet> {
    private float mBarWidth = 0.85f;

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Width of one group: data sets × (bar width + barSpace) + groupSpace. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
    }
}
