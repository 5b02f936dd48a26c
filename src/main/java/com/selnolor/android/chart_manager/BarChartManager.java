/*
 * Wraps an MPAndroidChart BarChart as a static, non-interactive display. The constructor applies
 * fixed styling once through initBarChart and caches the X axis, both Y axes and the legend in
 * fields, so setData can later reconfigure the X axis. Each setData call installs an X label
 * formatter that reads the payload of each entry in yValues, attaches the BarData, sizes the X
 * range to the group count and groups the bars before redrawing. Both overloads take their label
 * text and group count from yValues.
 */
package com.selnolor.android.chart_manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.vise.log.ViseLog;

import java.util.ArrayList;

public class BarChartManager {
    private BarChart mBarChart;
    private XAxis xAxis;                //X轴
    private YAxis leftAxis;             //左侧Y轴
    private YAxis rightAxis;            //右侧Y轴
    private Legend legend;              //图例

    /**
     * Calling initBarChart here guarantees xAxis is assigned before any setData call uses it.
     */
    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        initBarChart();
    }

    private void initBarChart() {
        mBarChart.setHighlightFullBarEnabled(false);
        // Touch, drag, scale, pinch and double-tap zoom are all switched off, so the chart only
        // displays data and ignores gestures.
        mBarChart.setTouchEnabled(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.getDescription().setEnabled(false);
        //显示条形图的阴影
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        //若为false，则没有网格背景
        mBarChart.setDrawGridBackground(false);
        //去除表格双击缩放
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setHighlightPerDragEnabled(false);
        //X轴
        xAxis = mBarChart.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 垂直网格线显示
        //若为false，x轴上的刻度竖线将不显示
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps ticks on whole steps, so each tick value truncates to exactly
        // one index in the label formatter.
        xAxis.setGranularity(1f);   //设置最小间隔
        xAxis.setLabelCount(3);     //设置生成的标签数量
        //左侧Y轴（通常设置两侧Y轴）
        leftAxis = mBarChart.getAxisLeft();
        leftAxis.setTypeface(Typeface.DEFAULT);
        // Rounds left-axis values to whole numbers, so 2.6 is shown as "3" and 2.4 as "2".
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Math.round(value) + "";
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.resetAxisMinimum();
        // Fixing the minimum at 0 makes every bar rise from a zero baseline instead of from the
        // smallest value in the data.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setEnabled(false);
        //右侧Y轴
        rightAxis = mBarChart.getAxisRight();
        //将右侧Y轴设置为不可见
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        legend = mBarChart.getLegend();
        //隐藏图例
        //设置标示，就是那个一组y的value的
        legend.setEnabled(false);
        //垂直对齐
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //不绘制到内容区
        legend.setDrawInside(false);
        //设置展示的图例的形式，有方形也有线型
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    /**
     * 设置数据
     */
    public void setData(BarData barData, ArrayList<BarEntry> yValues) {
        //x坐标的刻度格式化
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The tick value is truncated to an index, so 1.5 becomes 1. Indices outside
                // yValues produce an empty label, so ticks past the last entry show nothing.
                int index = (int) value;
                if (index < 0 || index >= yValues.size()) {
                    return "";
                } else {
                    // Logs every label lookup at error level through ViseLog.
                    ViseLog.e("Label Data===" + yValues.get(index).getData());
                    // Calls toString on the entry's attached data object, so every entry in
                    // yValues must carry non-null data or this throws a NullPointerException.
                    return yValues.get(index).getData().toString();
                }
            }
        });
        mBarChart.setData(barData);
        // 设置柱子宽度
        barData.setBarWidth(0.35f);
        xAxis.setAxisMinimum(0f);
        // barData.getGroupWith(...)是一组bar的宽度=组个数*(每个bar的宽度+barSpace)+groupSpace
        // 设置组间间隔
        float groupSpace = 0.3f;
        // With two data sets, the group width is 2 × (0.35 + 0) + 0.3 = 1.0, so five entries give
        // an X range of 0 to 5.0. The range therefore depends on how many data sets barData holds.
        xAxis.setAxisMaximum(0f + barData.getGroupWidth(groupSpace, 0f) * yValues.size());
        // 设置刻度显示在组中间
        xAxis.setCenterAxisLabels(true);
        // Repositions the bars into consecutive groups starting at x = 0, using groupSpace between
        // groups and no space between bars. This must follow setBarWidth and the axis range,
        // because the group width computed above assumes the same widths.
        mBarChart.groupBars(0f, groupSpace, 0f);
        // 刷新数据
        mBarChart.invalidate();
    }

    /**
     * 设置数据
     */
    public void setData(BarData barData, ArrayList<BarEntry> yValues, ArrayList<BarEntry> yValues2) {
        //x坐标的刻度格式化
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0 || index >= yValues.size()) {
                    return "";
                } else {
                    // String concatenation turns a null data object into the text "null" instead
                    // of throwing.
                    return yValues.get(index).getData() + "";
                }
            }
        });
        mBarChart.setData(barData);
        // 设置柱子宽度
        barData.setBarWidth(0.35f);
        xAxis.setAxisMinimum(0f);
        // barData.getGroupWith(...)是一组bar的宽度=组个数*(每个bar的宽度+barSpace)+groupSpace
        // 设置组间间隔
        float groupSpace = 0.3f;
        xAxis.setAxisMaximum(0f + barData.getGroupWidth(groupSpace, 0f) * yValues.size());
        // 设置刻度显示在组中间
        xAxis.setCenterAxisLabels(true);
        // Grouping here uses the same 0.3 group space and 0.35 bar width as the first overload, so
        // both overloads produce identical layouts for the same data.
        mBarChart.groupBars(0f, groupSpace, 0f);
        // 刷新数据
        mBarChart.invalidate();
    }

}
