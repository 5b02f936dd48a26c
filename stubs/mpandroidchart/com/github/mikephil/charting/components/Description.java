/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written for this app: the chart's description label (plain stand-in).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
