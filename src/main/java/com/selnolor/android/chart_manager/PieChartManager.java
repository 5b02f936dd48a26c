/*
 * Configures an MPAndroidChart PieChart in one of two fixed styles chosen by the constructor's
 * type, then fills it with data. Type 1 gets a thin ring with an 80 percent hole and centre text.
 * Any other type gets a 60 percent hole with no centre text and no entry labels. setData draws
 * percent-formatted values, each coloured like its slice. setData2 draws slices without values.
 * setDefaultData passes two equal slices to setData2 as a placeholder ring. The chart is held in a
 * public field.
 */
package com.selnolor.android.chart_manager;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class PieChartManager {
    public PieChart pieChart;

    public PieChartManager(PieChart pieChart, int type) {
        this.pieChart = pieChart;
        // Only the value 1 selects the first style, so 0, 2 or any other number gets
        // initPieChart2.
        if (type == 1) {
            initPieChart();
        } else {
            initPieChart2();
        }
    }

    /**
     * 初始化PieChart的设置
     */
    private void initPieChart() {
        //是否显示百分比
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false); // Hide the description
        pieChart.setDrawHoleEnabled(true);//隐藏实心圆
        pieChart.setHoleColor(Color.WHITE);
        // The hole radius is a percentage of the pie radius, so 80 leaves a ring 20 percent of the
        // radius thick.
        pieChart.setHoleRadius(80f); // 半径
        pieChart.setTransparentCircleColor(Color.WHITE);//透明圆
        // An alpha of 0 hides the translucent circle drawn around the hole.
        pieChart.setTransparentCircleAlpha(0);// 透明度
        //是否绘制饼图中间的文字
        pieChart.setDrawCenterText(true);
        // 初始旋转角度，设置pieChart图表起始角度
        pieChart.setRotationAngle(90);
        // 设置是否可以手动旋转（此处设置不可旋转）
        pieChart.setRotationEnabled(false);
        // Parses a hex colour string into an ARGB int for the centre text.
        pieChart.setCenterTextColor(Color.parseColor("#A0A7B6"));
        pieChart.setCenterTextSize(12f);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setBackgroundColor(Color.WHITE);
        //不显示图例（就是那个圈圈、叉叉、方块的颜色）
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Differs from initPieChart in its larger slice band, its lack of centre text, and its hidden
     * entry labels.
     */
    private void initPieChart2() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false); // Hide the description
        pieChart.setDrawHoleEnabled(true);//隐藏实心圆
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f); // 半径
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(0);// 透明度
        //是否绘制饼图中间的文字
        pieChart.setDrawCenterText(false);
        // 初始旋转角度，设置pieChart图表起始角度
        pieChart.setRotationAngle(90);
        // 设置是否可以手动旋转（此处设置不可旋转）
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setBackgroundColor(Color.WHITE);
        //不显示图例（就是那个圈圈、叉叉、方块的颜色）
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        // Hides the entry labels. The colour and text size set below only take effect if labels
        // are re-enabled.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(15f);
    }

    /**
     * 饼状图设置数据
     */
    public void setData(ArrayList<PieEntry> lineValues, final ArrayList<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(lineValues, "");
        // 设置每分块的间隔
        dataSet.setSliceSpace(0f);
        // 设置高亮那一部分突出的长度
        dataSet.setSelectionShift(5f);
        // 数据和颜色对应的list，饼状图会按照颜色的顺序去分割内容
        dataSet.setColors(colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数值显示在饼图外
        //设置线条的颜色
        dataSet.setValueLineColor(Color.TRANSPARENT);
        //线条的线的长度
        dataSet.setValueLinePart1Length(0.1f);
        dataSet.setValueLinePart2Length(0.2f);
        //选中后突出的长度
        dataSet.setSelectionShift(10f);

        PieData pieData = new PieData(dataSet);
        //百分比
        pieData.setValueFormatter(new PercentFormatter());
        // 设置一块的颜色和value值的颜色一致
        pieData.setValueTextSize(11f);
        // Value text colours follow the same order as the slice colours, so each value's text
        // matches its slice.
        pieData.setValueTextColors(colors);
        pieData.setDrawValues(true);

        //选中某一部分时重绘图表
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        pieChart.setData(pieData);
        // Passing null clears any earlier highlight, so newly set data starts with no slice
        // selected.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * 饼状图设置数据
     */
    public void setData2(ArrayList<PieEntry> lineValues, final ArrayList<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(lineValues, "");
        // 数据和颜色对应的list，饼状图会按照颜色的顺序去分割内容
        dataSet.setColors(colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//数值显示在饼图外
        //选中后突出的长度
        dataSet.setSelectionShift(10f);

        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn, so only the coloured segments appear.
        pieData.setDrawValues(false);

        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Placeholder ring before any data: two equal slices in the given colours.
     */
    public void setDefaultData(final ArrayList<Integer> colors) {
        // Two entries of value 1 split the ring 50/50. The colors list should hold at least two
        // colours, because the library cycles through the list by index, and a single colour would
        // paint both halves the same.
        ArrayList<PieEntry> list = new ArrayList<>();
        list.add(new PieEntry(1, ""));
        list.add(new PieEntry(1, ""));
        setData2(list, colors);
    }

}
