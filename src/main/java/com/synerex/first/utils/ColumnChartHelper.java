package com.synerex.first.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.e.b;
import lecho.lib.hellocharts.model.c;
import lecho.lib.hellocharts.model.g;
import lecho.lib.hellocharts.model.h;
import lecho.lib.hellocharts.model.p;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnChartHelper {

    public static void bindColumnData(final ColumnChartView chartView,
                                      final List<String> labelList,
                                      final List<Float> dataList) {
        chartView.setZoomEnabled(false);
        chartView.setOnValueTouchListener(new b() {
            @Override
            public void a(int i, int i1, p columnValue) {
            }

            @Override
            public void a() {

            }
        });

        chartView.setInteractive(true);
        chartView.setValueSelectionEnabled(true);

        List<String> allLables                  = new ArrayList<String>();              //X轴分类名称
        List<Integer> allColors                 = new ArrayList<Integer>();             //柱形颜色
        List<c> allAxisXValues                  = new ArrayList<>();                    //X轴坐标点
        List<c> allAxisYValues                  = new ArrayList<>();                    //Y轴坐标点
        List<g> allColumns                      = new ArrayList<g>();                    //柱形集合
        //数据初始化
        for (String lable : labelList) {
            allLables.add(lable);
        }

        for (int i = 0; i < 1; i++) {
            allColors.add(Color.parseColor("#ffffe17d"));
        }

        for (int i = 0; i < dataList.size(); i++) {
            /**  计算将数据显示在X轴上 */
            List<p> allValues = new ArrayList<>();
            p pillarValue = new p(dataList.get(i), allColors.get(0));
            allValues.add(pillarValue);
            g column = new g();
            column.a(true);
            column.b(true);
            column.a(allValues);
            allColumns.add(column);
        }

        for (int i = 0; i < allLables.size(); i++) {
            /**  在X轴刻度上显示分类名称 */
            c axisXValue = new c(i);
            axisXValue.a(allLables.get(i));
            allAxisXValues.add(axisXValue);
        }

        //整理数据 求出最大值和最小值
        float max, min;
        max = min = dataList.get(0);
        for (int i = 1; i < dataList.size(); i++) {
            if (dataList.get(i) < min)
                min = dataList.get(i);
            if (dataList.get(i) > max)
                max = dataList.get(i);
        }

        //Y轴
        allAxisYValues.add(new c(0f).a(0f).a("0"));

        com.blankj.utilcode.util.f.b("label: ", 0);
        int gap = (int) (max / dataList.size());
        int label = 0;
        for (int i = 0; i < dataList.size(); i++) {
            label += gap;
            String s = label + "";
            com.blankj.utilcode.util.f.a(new Object[]{"label: ", s});
            c yValue = new c(i + 1);
            yValue.a(label);
            yValue.a(s);
            allAxisYValues.add(yValue);
        }

        h data = new h(allColumns);

        //X轴设置
        lecho.lib.hellocharts.model.b axisX = new lecho.lib.hellocharts.model.b(allAxisXValues);
        axisX.a(false);
        axisX.b(Color.parseColor("#666666")); //X轴灰色
        axisX.a(Color.parseColor("#666666")); //X轴名灰色
        axisX.c(10);//X轴文字大小
        data.a(axisX);

        //Y 轴设置
        lecho.lib.hellocharts.model.b axisY = new lecho.lib.hellocharts.model.b();
        axisY.a(allAxisYValues);
        axisY.a(false);
        axisY.a(Color.parseColor("#666666")); //Y轴名字颜色
        axisY.c(5); //Y轴字体大小
        axisY.b(false);
        data.b(axisY);

        data.b(0.6f);//设置柱间距占宽度比例
        chartView.setColumnChartData(data);

    }

}
