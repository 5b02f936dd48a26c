/*
 * Stand-in for MPAndroidChart's IDataSet (com.github.mikephil.charting), written for this app: what a chart reads of any data set: its bounds.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {
    void calcMinMax();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();
}
