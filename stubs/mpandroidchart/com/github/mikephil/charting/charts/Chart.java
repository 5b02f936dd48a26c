/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), written for this app: a chart is a renderer, so this plain stand-in view keeps the data and settings it is given and draws nothing. Setting or changing data recomputes the data bounds the axes take.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected int mAnimationDurationX;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        calcMinMax();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the bounds after the data changed. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        if (mData != null) {
            mData.calcMinMax();
        }
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** The values shown highlighted; null for none. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Keeps the duration; this stand-in draws nothing to animate. */
    public void animateX(int durationMillis) {
        mAnimationDurationX = durationMillis;
    }
}
