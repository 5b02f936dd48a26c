/*
 * Sets up an MPAndroidChart LineChart as a bare filled-area plot, with no touch, no legend, no
 * description and no visible axes. setData draws exactly two LineDataSets. On the first call it
 * creates and styles both sets. On later calls it only replaces their values, so the colours and
 * the hasColor choice from the first call stay in effect. setLeftYAxisRange and setXAxisMax fix
 * the visible bounds. Both rely on the axis fields that the constructor fills through
 * initLineChart.
 */
package com.selnolor.android.chart_manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class LineChartManager {
    private YAxis mLeftYAxis;
    private XAxis mXAxis;
    private LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        initLineChart();
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {
        // Disables the chart view itself, in addition to the gesture flags set below.
        lineChart.setEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(false);
        // This text is shown until setData supplies data.
        lineChart.setNoDataText("没有数据");

        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //隐藏右边的y轴
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawLabels(false);
        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        // 不显示左Y轴
        mLeftYAxis = lineChart.getAxisLeft();
        mLeftYAxis.setDrawLabels(false);
        mLeftYAxis.setDrawZeroLine(false);
        mLeftYAxis.setAxisLineWidth(0);
        mLeftYAxis.setEnabled(false);

        // 不显示X坐标轴
        mXAxis = lineChart.getXAxis();
        mXAxis.setEnabled(false);
        // Starting the X axis at 0 places an entry with x = 0 at the left edge, with no padding
        // before it.
        mXAxis.setAxisMinimum(0f);
        mXAxis.setDrawAxisLine(false);

        // 隐藏刻度线
        mXAxis.setDrawGridLines(false);
        mXAxis.setDrawLabels(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setGranularity(1f);
        mXAxis.setAvoidFirstLastClipping(true);

    }

    /**
     * 设置Y轴值
     */
    public void setLeftYAxisRange(int max, int min) {
        if (mLeftYAxis != null) {
            mLeftYAxis.setAxisMaximum(max);
            mLeftYAxis.setAxisMinimum(min);
        }
    }

    /**
     * 设置X轴最大值
     */
    public void setXAxisMax(float max) {
        mXAxis.setAxisMaximum(max);
    }

    public void setData(boolean hasColor, ArrayList<Entry> values, ArrayList<Entry> values2, int rgb, int rgb2) {
        //设置X轴格式化
        mXAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The tick value is truncated to an index into values, and out-of-range indices
                // give an empty label. Concatenation renders null entry data as "null".
                int index = (int) value;
                if (index < 0 || index >= values.size()) {
                    return "";
                } else {
                    return values.get(index).getData() + "";
                }
            }
        });
        LineDataSet set1, set2;
        // If the chart already holds data, the sets at positions 0 and 1 are reused. This assumes
        // existing data holds at least two sets, which is always true for data built by the else
        // branch below.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set1.setValues(values);
            set2.setValues(values2);
            // The data object recalculates its minimum and maximum first, and only then does the
            // chart recompute its axes and layout. Reversing the order would lay out the chart
            // with stale bounds.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            //set1
            set1 = new LineDataSet(values, "");
            // With hasColor false, only the line stroke becomes transparent. The fill still uses
            // rgb, so just the shaded area is visible.
            if (hasColor) {
                set1.setColor(rgb);
            } else {
                set1.setColor(Color.TRANSPARENT);
            }
            set1.setDrawCircleHole(false);
            set1.setLineWidth(1f);
            set1.setDrawCircles(false);
            set1.setMode(LineDataSet.Mode.LINEAR);
            //是否绘制坐标值
            set1.setDrawValues(false);
            //填充底部的颜色，需要配合setDrawFilled来一同使用
            set1.setFillColor(rgb);
            //透明度
            set1.setFillAlpha(255);
            //是否填充颜色
            set1.setDrawFilled(true);
            //set2
            set2 = new LineDataSet(values2, "");
            if (hasColor) {
                set2.setColor(rgb2);
            } else {
                set2.setColor(Color.TRANSPARENT);
            }
            set2.setDrawCircleHole(false);
            set2.setLineWidth(1f);
            set2.setDrawCircles(false);
            set2.setMode(LineDataSet.Mode.LINEAR);
            //是否绘制坐标值
            set2.setDrawValues(false);
            //填充底部的颜色，需要配合setDrawFilled来一同使用
            set2.setFillColor(rgb2);
            //透明度
            set2.setFillAlpha(255);
            //是否填充颜色
            set2.setDrawFilled(true);
            // List order matters: it fixes indices 0 and 1, which the update branch reads back
            // with getDataSetByIndex.
            ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
            iLineDataSets.add(set1);
            iLineDataSets.add(set2);
            // 创建数据集的数据对象
            LineData data = new LineData(iLineDataSets);
            //是否绘制坐标值
            data.setDrawValues(false);
            // Only this branch calls lineChart.setData. The update branch changes the existing
            // sets in place.
            lineChart.setData(data);
        }
    }

}
