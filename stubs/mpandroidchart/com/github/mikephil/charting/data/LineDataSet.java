/*
 * Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), written for this app: a line's entries and its line, circle and fill settings.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = 8f;
    private float mCircleHoleRadius = 4f;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * The library clamps this to 0–10 dp and converts it to pixels; this stub stores it unchanged.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setCircleHoleColor(int color) {
        mCircleHoleColor = color;
    }

    /**
     * Radii are kept as given here; the library converts them to pixels and rejects values under 1
     * and 0.5 dp.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setCircleHoleRadius(float holeRadius) {
        mCircleHoleRadius = holeRadius;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }
}
