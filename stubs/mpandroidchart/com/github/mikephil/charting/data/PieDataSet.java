/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), written for this app: a pie's slices and their spacing and value-label settings.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private float mShift = 18f;
    private ValuePosition mYValuePosition;
    private int mValueLineColor;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * The library clamps this to 0–20 dp and converts it to pixels; here the value is stored
     * unchanged.
     */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }
}
