/*
 * Stand-in for MPAndroidChart's LineDataProvider (com.github.mikephil.charting), written for this app: what a fill formatter can read of its line chart.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
