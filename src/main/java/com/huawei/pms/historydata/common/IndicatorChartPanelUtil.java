/*
 * Holds static helpers for indicator charts. One decides from a fixed list of unit strings whether
 * negative values may be displayed. The other widens a flat Y axis so a chart whose minimum equals
 * its maximum still has a visible range.
 */
package com.huawei.pms.historydata.common;

import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;

import java.util.ArrayList;
import java.util.List;

import org.knowm.xchart.style.XYStyler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This contains the util functions for IndicatorChartPanel.
 */
public final class IndicatorChartPanelUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(IndicatorChartPanelUtil.class);

    /**
     * Filled once in the static block. A unit passes only if it matches one of these four strings
     * exactly.
     */
    private static List<String> supportDisplayedNegativeValueUnitList = new ArrayList<String>();
    static {
        supportDisplayedNegativeValueUnitList.add("dBm");
        supportDisplayedNegativeValueUnitList.add("ns");
        supportDisplayedNegativeValueUnitList.add("纳秒");
        supportDisplayedNegativeValueUnitList.add("ppb");
    }

    private IndicatorChartPanelUtil() {
    }

    /**
     * Check whether the indicator unit supports the displayed
     * negative values.
     */
    public static boolean isSupportDisplayedNegativeValues(String strUnit){
        // The match is case-sensitive, and a null unit gives false.
        boolean isSupport = supportDisplayedNegativeValueUnitList.contains(strUnit);
        LOGGER.info("the indicator unit {} is supported displayed negative values: {}", strUnit, isSupport);
        return isSupport;
    }

    /**
     * If maxY is equal to minY, that will be handled here.
     */
    public static void handlerYaxisMaxEqualsMin(XYStyler styler, ResourceDataXYChartPanel chartPanel) {
        // The bounds are compared as their string forms, so two equal values such as "5.0" and
        // "5.0" count as a flat axis.
        String maxY = String.valueOf(styler.getYAxisMax());
        String minY = String.valueOf(styler.getYAxisMin());
        LOGGER.info("the indicator maxY is {}, the minY is {}", maxY, minY);
        if (minY.equals(maxY)) {
            double offSet = 10.0;
            // The new bound is read from the chart panel's own styler. A negative maximum of -3
            // lowers the minimum to -13, and a non-negative minimum with maximum 5 raises the
            // maximum to 15.
            if (chartPanel.getChart().getStyler().getYAxisMax() < 0) {
                styler.setYAxisMin(chartPanel.getChart().getStyler().getYAxisMax() - offSet);
            }
            if (chartPanel.getChart().getStyler().getYAxisMin() >= 0) {
                styler.setYAxisMax(chartPanel.getChart().getStyler().getYAxisMax() + offSet);
            }
        }
    }

}
