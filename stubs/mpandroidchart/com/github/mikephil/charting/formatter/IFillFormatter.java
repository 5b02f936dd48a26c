/*
 * Stand-in for MPAndroidChart's IFillFormatter (com.github.mikephil.charting), written for this app: where a line's filled area ends.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
