/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting), written for this app: an axis label formatter the app's chart managers override.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
