/*
 * Builds three date-based series for one indicator (the sampled values, the maxima and the minima)
 * and stores each in the chart's series map under its own name. The constructor calls buildSeries,
 * which builds the three series in that order. While iterating samples, the builders also recolor
 * entries already held in the chart map under the keys "0", "1" and "2", not the newly built
 * series. Max and min points are collected only when the profile settings enable that aggregation,
 * but all three series are always added.
 */
package com.huawei.pms.historydata.view.graph.charts;

import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.Utils;
import org.knowm.xchart.internal.series.Series;

/**
 * Just to split MAX and MIN values separately for each indicator
 */
public class SingleMaxMinSeparateIndicatorChartPanel extends SingleIndicatorChartPanel {

    /**
     * @param indiData: individual indicator
     * @param timeRange: timerange for presesntation
     */
    public SingleMaxMinSeparateIndicatorChartPanel(IndicatorDataValue indiData, DataQueryTimeRage timeRange) {
        super(indiData, timeRange);
        // Series are built once the super constructor has set indiData, timeRange and chartPanel.
        buildSeries();
    }

    /**
     * Declared final because the constructor calls it, so a subclass cannot override a method that
     * runs during construction.
     */
    @Override
    protected final void buildSeries() {
        List<XYSeries> seriesList = new ArrayList<XYSeries>();

        XYSeries perfValueXYSeries = buildPerformanceValueSeries();
        XYSeries maxXYSeries = buildMaxSeries();
        XYSeries minXYSeries = buildMinSeries();
        
        seriesList.add(perfValueXYSeries);
        seriesList.add(maxXYSeries);
        seriesList.add(minXYSeries);

        // Series are put in the order value, max, min, so a later series with the same name
        // replaces an earlier one.
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        
        for (XYSeries series : seriesList) {
            // put performance value, max or min series
            seriesMap.put(series.getName(), series);
        }
    }

    /**
     * Each point's x is the sample's collection time and its y is the value from
     * getDataValueforGraph, in list order.
     */
    private XYSeries buildPerformanceValueSeries() {
        List<Date> xData = new ArrayList<Date>();
        List<Double> yData = new ArrayList<Double>();
        Double val;
        for (PerformanceValue perfValue : indiData.getPerfValue()) {
            val = getDataValueforGraph(perfValue);

            // Now set the style only for indicator series
            Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
            // A chart-map entry under key "0" must exist whenever the list is non-empty, because
            // the lookup result is used without a check; it is recolored once per sample.
            XYSeries series = seriesMap.get("0");
            // By default set it as First
            series.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());

            xData.add(perfValue.getCollectionTime().getTime());
            yData.add(val);
        }
        
        return new XYSeries(getTimeSeriesText(indiData), Utils.getDoubleArrayFromDateList(xData), Utils
                .getDoubleArrayFromNumberList(yData), null, Series.DataType.Date);
    }

    private XYSeries buildMaxSeries() {
        List<Date> xData = new ArrayList<Date>();
        List<Double> yData = new ArrayList<Double>();
        Double maxVal;

        // When the setting is not MAX_MIN_DATA_ENABLE, the max series is still returned, but with
        // no points.
        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMaxAggregation()) {
            for (PerformanceValue performanceValue : indiData.getMaxPerfValues()) {
                maxVal = getDataValueforGraph(performanceValue);
                /* Set the style only of Max traces */
                setMaxMinColor(true);
                xData.add(performanceValue.getCollectionTime().getTime());
                yData.add(maxVal);
            }
        }


        // The true flag asks for the max form of the indicator name, and buildMinSeries passes
        // false for the min form.
        String maxIndiName = PMSUtil.getMaxMinIndicatorName(indiData.getIndicatorInfo().toString(), true);
        return new XYSeries(maxIndiName, Utils.getDoubleArrayFromDateList(xData), Utils
                .getDoubleArrayFromNumberList(yData), null, Series.DataType.Date);
    }

    private XYSeries buildMinSeries() {
        List<Date> xData = new ArrayList<Date>();
        List<Double> yData = new ArrayList<Double>();
        Double minVal;

        // Same rule as the max series: if min aggregation is disabled, an empty min series is
        // still returned.
        if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance().getShowMinAggregation()) {
            for (PerformanceValue minperfValue : indiData.getMinPerfValues()) {
                minVal = getDataValueforGraph(minperfValue);
                /* Set the style only of Min traces */
                setMaxMinColor(false);

                xData.add(minperfValue.getCollectionTime().getTime());
                yData.add(minVal);
            }
        }

        String minIndiName = PMSUtil.getMaxMinIndicatorName(indiData.getIndicatorInfo().toString(), false);
        return new XYSeries(minIndiName, Utils.getDoubleArrayFromDateList(xData), Utils
                .getDoubleArrayFromNumberList(yData), null, Series.DataType.Date);

    }

    /**
     * True applies the max color to the chart entry under "1", and false applies the min color to
     * the entry under "2". If that color equals the first indicator color, the entry keeps its
     * current color.
     */
    private void setMaxMinColor(boolean isMaxMin) {
        Color firstIndiColor = ProfileSettings.getInstance().getFirstIndicatorColor();
        XYSeries series = null;
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        if (isMaxMin) {
            // not same as the first indicator color, then set the maxmin color
            if (!firstIndiColor.equals(PerfGraphUtil.getMAX_COLOR())) {
                series = seriesMap.get("1");
                series.setLineColor(PerfGraphUtil.getMAX_COLOR());
            }
        } else {    // for Min
            if (!firstIndiColor.equals(PerfGraphUtil.getMIN_COLOR())) {
                series = seriesMap.get("2");
                series.setLineColor(PerfGraphUtil.getMIN_COLOR());
            }
        }
        
    }

}
