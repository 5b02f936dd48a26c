/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), written for this app: a y axis' settings (plain stand-in).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }
}
