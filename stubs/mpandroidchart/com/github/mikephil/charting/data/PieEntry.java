/*
 * Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting), written for this app: one slice: its value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
