/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), written for this app: a pie chart's one data set.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<IDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new ArrayList<IDataSet>(Collections.singletonList(dataSet)));
    }
}
