/*
 * Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting), written for this app: one bar (the label text comes from its data object).
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
