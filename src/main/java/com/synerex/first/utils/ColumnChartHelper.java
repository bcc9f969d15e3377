/*
 * Fills a hellocharts ColumnChartView with one single-color column per data value, X-axis labels
 * from the label list, and a generated Y-axis scale. The columns, X values and Y values are
 * collected into lists, then wrapped in ColumnChartData with styled axes and handed to the view.
 * Zoom is off while value selection stays on.
 */
package com.synerex.first.utils;

import android.graphics.Color;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnChartHelper {

    /**
     * dataList must have at least one element because its first value seeds the max. Labels and
     * data are paired by index.
     */
    public static void bindColumnData(final ColumnChartView chartView,
                                      final List<String> labelList,
                                      final List<Float> dataList) {
        chartView.setZoomEnabled(false);
        // Both callbacks do nothing. Selection still matters, because columns show their value
        // label only while selected.
        chartView.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue columnValue) {
            }

            @Override
            public void onValueDeselected() {

            }
        });

        chartView.setInteractive(true);
        chartView.setValueSelectionEnabled(true);

        List<String> allLables                  = new ArrayList<String>();              //X轴分类名称
        List<Integer> allColors                 = new ArrayList<Integer>();             //柱形颜色
        List<AxisValue> allAxisXValues                  = new ArrayList<>();                    //X轴坐标点
        List<AxisValue> allAxisYValues                  = new ArrayList<>();                    //Y轴坐标点
        List<Column> allColumns                      = new ArrayList<Column>();                    //柱形集合
        //数据初始化
        for (String lable : labelList) {
            allLables.add(lable);
        }

        // Adds exactly one color, which every column uses.
        for (int i = 0; i < 1; i++) {
            allColors.add(Color.parseColor("#ffffe17d"));
        }

        for (int i = 0; i < dataList.size(); i++) {
            /**  计算将数据显示在X轴上 */
            List<SubcolumnValue> allValues = new ArrayList<>();
            SubcolumnValue pillarValue = new SubcolumnValue(dataList.get(i), allColors.get(0));
            allValues.add(pillarValue);
            Column column = new Column();
            column.setHasLabels(true);
            // With both flags set, a column's value label appears only while that column is
            // selected.
            column.setHasLabelsOnlyForSelected(true);
            column.setValues(allValues);
            allColumns.add(column);
        }

        for (int i = 0; i < allLables.size(); i++) {
            /**  在X轴刻度上显示分类名称 */
            AxisValue axisXValue = new AxisValue(i);
            axisXValue.setLabel(allLables.get(i));
            allAxisXValues.add(axisXValue);
        }

        //整理数据 求出最大值和最小值
        float max, min;
        // Scans for the largest value, which sets the Y-axis step.
        max = min = dataList.get(0);
        for (int i = 1; i < dataList.size(); i++) {
            if (dataList.get(i) < min)
                min = dataList.get(i);
            if (dataList.get(i) > max)
                max = dataList.get(i);
        }

        //Y轴
        allAxisYValues.add(new AxisValue(0f).setValue(0f).setLabel("0"));

        LogUtils.e("label: ", 0);
        // Splits the largest value into one step per data point, rounded up. For data 3, 8, 5 this
        // gives ceil(8 / 3) = 3 and Y labels 0, 3, 6, 9.
        int gap = (int) Math.ceil(max / dataList.size());
        int label = 0;
        for (int i = 0; i < dataList.size(); i++) {
            label += gap;
            String s = label + "";
            LogUtils.d("label: ", s);
            // Each tick value is a multiple of gap, so for non-negative data the top tick reaches
            // at least max.
            AxisValue yValue = new AxisValue(i + 1);
            yValue.setValue(label);
            yValue.setLabel(s);
            allAxisYValues.add(yValue);
        }

        ColumnChartData data = new ColumnChartData(allColumns);

        //X轴设置
        Axis axisX = new Axis(allAxisXValues);
        axisX.setHasLines(false);
        axisX.setLineColor(Color.parseColor("#666666")); //X轴灰色
        axisX.setTextColor(Color.parseColor("#666666")); //X轴名灰色
        axisX.setTextSize(10);//X轴文字大小
        data.setAxisXBottom(axisX);

        //Y 轴设置
        Axis axisY = new Axis();
        axisY.setValues(allAxisYValues);
        axisY.setHasLines(false);
        axisY.setTextColor(Color.parseColor("#666666")); //Y轴名字颜色
        axisY.setTextSize(5); //Y轴字体大小
        axisY.setHasSeparationLine(false);
        data.setAxisYLeft(axisY);

        // Each column takes 60% of its slot width, and the rest is spacing.
        data.setFillRatio(0.6f);//设置柱间距占宽度比例
        chartView.setColumnChartData(data);

    }

}
