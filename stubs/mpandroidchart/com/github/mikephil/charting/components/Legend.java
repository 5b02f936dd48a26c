/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), written for this app: the chart's legend settings (plain stand-in).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Each enum here has one constant, fewer than the library's.
     */
    public enum LegendForm {
        SQUARE
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm mShape = LegendForm.SQUARE;
    /**
     * Both alignments start null here; the library starts at left and bottom.
     */
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
