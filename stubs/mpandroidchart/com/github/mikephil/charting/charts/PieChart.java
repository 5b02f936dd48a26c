/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), written for this app: a pie chart view (a plain stand-in view, see Chart).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor;
    private float mCenterTextSize;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor;
    private float mEntryLabelTextSize;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        // MPAndroidChart converts sizeDp to pixels for its centre-text paint; this stub only
        // stores the number.
        mCenterTextSize = sizeDp;
    }

    public void setRotationAngle(float angle) {
        // The angle is kept as given. MPAndroidChart also normalizes it into 0 to 360 degrees, so
        // 450 reads back as 90 there but stays 450 here.
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }
}
