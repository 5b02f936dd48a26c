/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), written for this app: a grouped bar chart view (a plain stand-in view, see Chart).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mHighlightFullBarEnabled;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private float mGroupFromX;
    private float mGroupSpace;
    private float mBarSpace;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Groups the data sets' bars side by side from fromX, with the given spaces. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGroupFromX = fromX;
        mGroupSpace = groupSpace;
        mBarSpace = barSpace;
        invalidate();
    }
}
