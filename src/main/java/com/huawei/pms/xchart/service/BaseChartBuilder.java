/*
 * Holds the helpers that chart builders share: picking a date pattern from a time window, testing
 * a dataset for positive values, and finishing a chart's axes and per-series number formats.
 * checkUnitMapExtract applies the same axis steps to either an XYChart or a CategoryChart styler.
 * Then, when unit formatting is switched on, it attaches a KMGFormatter to each series whose
 * parenthesised unit is a key in the units map.
 */
package com.huawei.pms.xchart.service;

import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.KMGFormatter;

import java.util.Calendar;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.knowm.xchart.CategoryChart;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.style.CategoryStyler;
import org.knowm.xchart.style.XYStyler;

public class BaseChartBuilder {
    /**
     * Cap on the number of enabled series, used by subclasses.
     */
    static final int NUM_10 = 10;

    private static final int MONTH = 31;

    private static final String MONTH_FORMAT = "MM-dd HH:mm ";

    private static final String YEAR_FORMAT = "MM-dd-yyyy ";

    /**
    * compute Date Format
    */
    public static String computeDateFormate(Calendar startTime, Calendar endTime) {
        if (null == startTime || null == endTime) {
            return StringUtils.EMPTY;
        }
        int daysBetween = DataQueryUtil.getDaysBetween(startTime, endTime);
        // Windows of up to 31 days show month, day and time, and longer windows show month, day
        // and year: 10 days gives MM-dd HH:mm, while 45 days gives MM-dd-yyyy.
        if (daysBetween <= MONTH) {
            return MONTH_FORMAT;
        } else {
            return YEAR_FORMAT;
        }
    }

    /**
     * Check if the dataset contains a positive measurement value
     *
     * @param xyDataset Data to find value
     * @return true if there is a positive measurement value, else false
     */
    public static boolean findMaxValue(XYDataset xyDataset) {
        for (TimeSeries series : xyDataset.getXTimeseriesList()) {
            for (Double num : series.getyData()) {
                // Returns on the first value that is non-null and positive; zeros, negatives and
                // nulls are skipped, so an empty dataset gives false.
                if (num != null && num > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static void checkUnitMapExtract(XYDataset xyDataset, Calendar oStartTime, Calendar oEndTime,
            Chart<?, ?> chart) {
        if (chart instanceof XYChart) {
            // A y range whose ends each lie within 5E-11 of -5E-9 and 5E-9 is replaced with 0 to
            // 10.
            if (Math.abs(((XYChart) chart).getStyler().getYAxisMin() - -5E-9) < 5E-11
                    && Math.abs(((XYChart) chart).getStyler().getYAxisMax() - 5E-9) < 5E-11) {
                ((XYChart) chart).getStyler().setYAxisMax(10d);
                ((XYChart) chart).getStyler().setYAxisMin(0d);
            }
            chart.setYAxisTitle(StringUtils.SPACE);
            ((XYChart) chart).getStyler().setAxisTicksMarksVisible(true);
            ((XYChart) chart).getStyler().setYAxisTicksVisible(true);
            if (oStartTime != null) {
                ((XYChart) chart).getStyler().setXAxisMin((double) oStartTime.getTime().getTime());
            }
            if (oEndTime != null) {
                ((XYChart) chart).getStyler().setXAxisMax((double) oEndTime.getTime().getTime());
            }
            ((XYChart) chart).getStyler().setDatePattern(computeDateFormate(oStartTime, oEndTime));
        } else if (chart instanceof CategoryChart) {
            if (Math.abs(((CategoryChart) chart).getStyler().getYAxisMin() - -5E-9) < 5E-11
                    && Math.abs(((CategoryChart) chart).getStyler().getYAxisMax() - 5E-9) < 5E-11) {
                ((CategoryChart) chart).getStyler().setYAxisMax(10d);
                ((CategoryChart) chart).getStyler().setYAxisMin(0d);
            }
            chart.setYAxisTitle(StringUtils.SPACE);
            ((CategoryChart) chart).getStyler().setAxisTicksMarksVisible(true);
            ((CategoryChart) chart).getStyler().setYAxisTicksVisible(true);
            if (oStartTime != null) {
                ((CategoryChart) chart).getStyler()
                        .setXAxisMin((double) oStartTime.getTime().getTime());
            }
            if (oEndTime != null) {
                ((CategoryChart) chart).getStyler()
                        .setXAxisMax((double) oEndTime.getTime().getTime());
            }
            ((CategoryChart) chart).getStyler()
                    .setDatePattern(computeDateFormate(oStartTime, oEndTime));
        }
        // Formatters are attached only when the unit switch is positive and a units map exists;
        // each matching series gets a KMGFormatter built from its unit's divisor.
        int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
        HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
        if (enableUnitSwitch > 0 && null != unitsMap) {
            for (TimeSeries series : xyDataset.getXTimeseriesList()) {
                String indicatorUnit = getIndiUnitFromSeriesName(series.getSeriesName());
                if (unitsMap.containsKey(indicatorUnit)) {
                    final int divisor = unitsMap.get(indicatorUnit);
                    series.setNumberFormatOverride(new KMGFormatter(divisor));
                }
            }
        }
    }

    private static String getIndiUnitFromSeriesName(String name) {
        // The slice starts at the opening parenthesis and stops before the closing one, so
        // "Traffic(MB)" yields "(MB", which is the key looked up. A name lacking either
        // parenthesis, or with ')' before '(', makes substring throw
        // StringIndexOutOfBoundsException.
        return name.substring(name.indexOf('('), name.indexOf(')')).trim();
    }

}
