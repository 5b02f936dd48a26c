/*
 * Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), written for this app: turns a value or axis value into its label text; by default the number as it is.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
