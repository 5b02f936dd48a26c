/*
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), written for this app: a line chart's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
