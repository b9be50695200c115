/*
 * Builds up to three date-based series for the first indicator in the list (its performance
 * values, its maximum values and its minimum values) and stores them in the chart's series map by
 * series name. Each builder walks one list of PerformanceValue objects, turning collection times
 * into x values and getDataValueforGraph results into y values. While walking, the builders
 * recolour entries already in the map under the keys "0", "1" and "2" using the profile settings,
 * so those entries must exist once any data point is present. The max and min series are filled
 * only when the matching aggregation setting is enabled.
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

/*
 * Chart Panel for creating chart for multiple indicators
 */

public class MultipleMinMaxSeparateIndicatorChartPanel extends MultipleIndicatorChartPanel {

    /**
     * Series are built only after the parent constructor returns, so buildSeries reads the
     * inherited indiData and chartPanel as the parent leaves them.
     */
    public MultipleMinMaxSeparateIndicatorChartPanel(List<IndicatorDataValue> indiData, DataQueryTimeRage timeRange) {
        super(indiData, timeRange);
        buildSeries();
    }

    @Override
    protected void buildSeries() {
        // Order is value, max, min; each builder returns null when indiData is empty, and those
        // nulls are skipped below.
        List<XYSeries> seriesList = new ArrayList<>();
        seriesList.add(buildPerformanceValueSeries());
        seriesList.add(buildMaxSeries());
        seriesList.add(buildMinSeries());
        // Nothing is stored when chartPanel is null.
        if (null != chartPanel) {
            Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();

            // Adding all the series to the series map
            for (XYSeries series : seriesList) {
                if (series != null) {
                    // Putting by name replaces any series already stored under the same name, so a
                    // rebuild overwrites rather than duplicates.
                    seriesMap.put(series.getName(), series);
                }
            }
        }
    }

    private XYSeries buildPerformanceValueSeries() {
        // Only the first indicator is plotted; any further entries in indiData are ignored here.
        if (!indiData.isEmpty()) {
            IndicatorDataValue eachIndi = indiData.get(0);
            List<Date> xData = new ArrayList<>();
            List<Double> yData = new ArrayList<>();
            for (PerformanceValue perfValue : eachIndi.getPerfValue()) {
                Double val = getDataValueforGraph(perfValue);
                // Recolours the entry already stored under "0" on every data point, so that entry
                // must be present; with no values the loop never runs and it is left untouched.
                Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
                XYSeries series = seriesMap.get("0");

                // With an area indicator configured, the first indicator colour goes to the fill,
                // otherwise to the line.
                if (isHasArea()) {
                    series.setFillColor(ProfileSettings.getInstance().getFirstIndicatorColor());
                } else {
                    series.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());
                }
                // x is the collection time in milliseconds, which Utils turns into the double
                // array XYSeries needs for a Date axis.
                xData.add(perfValue.getCollectionTime().getTime());
                yData.add(val);
            }
            return new XYSeries(getTimeSeriesText(eachIndi), Utils.getDoubleArrayFromDateList(xData),
                    Utils.getDoubleArrayFromNumberList((yData)), null, Series.DataType.Date);
        }
        return null;
    }

    private XYSeries buildMaxSeries() {
        if (!indiData.isEmpty()) {
            IndicatorDataValue eachIndi = indiData.get(0);
            List<Date> xData = new ArrayList<>();
            List<Double> yData = new ArrayList<>();
            // When max aggregation is disabled the loop is skipped and an empty series is still
            // returned under the max name, so the map gains an entry with no points.
            if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMaxAggregation()) {
                for (PerformanceValue performanceValue : eachIndi.getMaxPerfValues()) {
                    Double maxVal = getDataValueforGraph(performanceValue);
                    setMaxMinColor(true);
                    xData.add(performanceValue.getCollectionTime().getTime());
                    yData.add(maxVal);
                }
            }
            // The name is derived from the indicator info text, with true selecting the maximum
            // variant; buildMinSeries passes false.
            String maxIndiName = PMSUtil.getMaxMinIndicatorName(eachIndi.getIndicatorInfo().toString(), true);
            return new XYSeries(maxIndiName, Utils.getDoubleArrayFromDateList(xData),
                    Utils.getDoubleArrayFromNumberList((yData)), null, Series.DataType.Date);
        }
        return null;
    }

    private XYSeries buildMinSeries() {
        if (!indiData.isEmpty()) {
            IndicatorDataValue eachIndi = indiData.get(0);
            List<Date> xData = new ArrayList<>();
            List<Double> yData = new ArrayList<>();
            // Same shape as buildMaxSeries, driven by the min aggregation setting and the min
            // value list.
            if (HistoryDataConstants.AGGREGATION.MAX_MIN_DATA_ENABLE == ProfileSettings.getInstance()
                    .getShowMinAggregation()) {
                for (PerformanceValue minperfValue : eachIndi.getMinPerfValues()) {
                    Double minVal = getDataValueforGraph(minperfValue);
                    setMaxMinColor(false);
                    xData.add(minperfValue.getCollectionTime().getTime());
                    yData.add(minVal);
                }
            }
            String minIndiName = PMSUtil.getMaxMinIndicatorName(eachIndi.getIndicatorInfo().toString(), false);
            return new XYSeries(minIndiName, Utils.getDoubleArrayFromDateList(xData),
                    Utils.getDoubleArrayFromNumberList((yData)), null, Series.DataType.Date);
        }
        return null;
    }

    private boolean isHasArea() {
        // -1 means no area indicator is configured.
        return ProfileSettings.getInstance().getAreaIndicatorIndex() != -1;
    }

    /**
     * Recolours the max series under "1" (true) or the min series under "2" (false), but only when
     * the first indicator colour differs from that fixed colour; if they match, the existing
     * colour is left in place.
     */
    private void setMaxMinColor(boolean isMaxMin) {
        Color firstIndiColor = ProfileSettings.getInstance().getFirstIndicatorColor();
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();

        if (isMaxMin) {
            if (!firstIndiColor.equals(PerfGraphUtil.getMAX_COLOR())) {
                XYSeries series0 = seriesMap.get("1");
                series0.setLineColor(PerfGraphUtil.getMAX_COLOR());
            }
        } else {
            if (!firstIndiColor.equals(PerfGraphUtil.getMIN_COLOR())) {
                XYSeries series2 = seriesMap.get("2");
                series2.setLineColor(PerfGraphUtil.getMIN_COLOR());
            }
        }
    }
}
