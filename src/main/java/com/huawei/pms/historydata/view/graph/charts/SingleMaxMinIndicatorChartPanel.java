/*
 * Builds three date-based XY series for one indicator (the sampled values, the per-interval maxima
 * and the per-interval minima) and stores them in the chart's series map under legend labels.
 * buildSeries first computes the labels in getSeriesNameMap, then calls doFetchSeries once per
 * value type. doFetchSeries picks the sample list through getPerfValueByValueType and collects
 * points in a date-sorted map. It may add gap points between samples more than one granularity
 * apart, pads both ends to the query time range, then converts the map into xchart arrays. All
 * methods work on the inherited indiData, timeRange and chartPanel.
 */
package com.huawei.pms.historydata.view.graph.charts;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerfMinMaxData;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.util.DebugTracer;

import java.awt.BasicStroke;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.Utils;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.Circle;

public class SingleMaxMinIndicatorChartPanel extends SingleIndicatorChartPanel {

    /**
     * These keys select the sample list in getPerfValueByValueType and also index the label map
     * returned by getSeriesNameMap.
     */
    private static final String PERF_VALUE = "Performance_Value";
    private static final String MAX_VALUE = "Max_Performance_Value";
    private static final String MIN_VALUE = "Min_Performance_Value";
    
    /**
     * One map entry for each of the three value-type keys.
     */
    private static final int SERIES_MAP_CAPACITY = 3;
    /**
     * Stroke width for the main value line only; the max and min series keep their default stroke.
     */
    private static final float WIDTH = 2f;
    private static final int MARKER_SIZE = 3;

    /**
     * @param indiData:  individual indicator
     * @param timeRange: timerange for presesntation
     */
    public SingleMaxMinIndicatorChartPanel(IndicatorDataValue indiData, DataQueryTimeRage timeRange) {
        super(indiData, timeRange);
    }

    @Override
    protected void buildSeries() {
        // Labels are computed first because each XYSeries takes its name when it is constructed in
        // doFetchSeries.
        Map<String, String> seriesNameMap = getSeriesNameMap(indiData);
        XYSeries performanceValueSeries = doFetchSeries(indiData, timeRange, PERF_VALUE, seriesNameMap);
        performanceValueSeries.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());
        performanceValueSeries.setMarker(new Circle());
        performanceValueSeries.setLineStyle(new BasicStroke(WIDTH));

        XYSeries minPerformanceValueSeries = doFetchSeries(indiData, timeRange, MIN_VALUE, seriesNameMap);
        XYSeries maxPerformanceValueSeries = doFetchSeries(indiData, timeRange, MAX_VALUE, seriesNameMap);

        // The chart map is keyed by label text, so if two labels were equal the later put would
        // replace the earlier series.
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        seriesMap.put(seriesNameMap.get(PERF_VALUE), performanceValueSeries);
        seriesMap.put(seriesNameMap.get(MAX_VALUE), maxPerformanceValueSeries);
        seriesMap.put(seriesNameMap.get(MIN_VALUE), minPerformanceValueSeries);
    }

    /**
     * The value label joins the indicator text, the latest value and the average. The max and min
     * labels carry only their aggregate, and the first three parts end with three spaces as
     * separators.
     */
    private Map<String, String> getSeriesNameMap(IndicatorDataValue indiData) {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        
        // One min/max summary object supplies the latest, max, min and average values shown in the
        // legend.
        PerfMinMaxData minMax = indiData.getMinMax();

        String indicatorUnit = indiData.getIndicatorInfo().getIndiUnit();
        int indicatorDataType = indiData.getIndicatorInfo().getDataType();
        // The KMG flag, unit and data type are passed unchanged to getValue for every figure, so
        // all four are formatted the same way.
        boolean isKMGSupported = HistoryDataCommonUtil.isIndicatorSupportKMG(indiData.getIndicatorInfo());

        PerformanceValue performanceValue = minMax.getLatestValue();

        String latest = getLatestLabelBasedonRateorCount(indiData)
                + getValue(performanceValue, isKMGSupported, indicatorUnit, indicatorDataType) + "   "; //$NON-NLS-1$
        String max = resMgr.getResString("NEWDQ.MAX") + getValue(minMax.getMaxValue(), isKMGSupported, indicatorUnit, indicatorDataType)
                + "   ";
        String min = resMgr.getResString("NEWDQ.MIN") + getValue(minMax.getMinValue(), isKMGSupported, indicatorUnit, indicatorDataType)
                + "   "; //$NON-NLS-1$
        String avg = getAvgLabelBasedOnRateOrCount(indiData)
                + getValue(minMax.getAvgValue(), isKMGSupported, indicatorUnit, indicatorDataType); //$NON-NLS-1$

        Map<String, String> seriesNameMap = new HashMap<String, String>(SERIES_MAP_CAPACITY);

        seriesNameMap.put(PERF_VALUE, indiData.getIndicatorInfo().toString() + " " + latest + avg); //$NON-NLS-1$
        seriesNameMap.put(MAX_VALUE, max);
        seriesNameMap.put(MIN_VALUE, min);
        return seriesNameMap;
    }

    @Override
    protected void initSeriesStyle() {
        chartPanel.getChart().getStyler().setMarkerSize(MARKER_SIZE);
        chartPanel.getChart().getStyler().setLegendLayout(Styler.LegendLayout.Horizontal);
    }

    private XYSeries doFetchSeries(IndicatorDataValue indi, DataQueryTimeRage timeRange, String valueType, Map<String, String> seriesNameMap) {

        // The TreeMap keeps points in ascending date order, and a second value at an existing
        // timestamp replaces the first.
        TreeMap<Date, Double> seriesData = new TreeMap<Date, Double>();
        Calendar startTime = timeRange.getStartTime();
        Calendar endTime = timeRange.getEndTime();
        // The granularity value is treated as minutes and converted to milliseconds; for example
        // 15 becomes 15 * 60 * 1000 = 900000.
        int granValue = timeRange.getGranularity().getValue() * 60 * 1000;
        List<PerformanceValue> eachPerfValueList = getPerfValueByValueType(indiData, valueType);
        // An unknown value type gives a null list, so the series then holds only padding or dummy
        // points.
        if (null != eachPerfValueList) {
            Double val;
            // INSTANCE_DRAW_FORMAT: 1 : connect, 0: disconnect
            boolean isInstanceDrawConnect = "1".equals(UserCfgUtil.getUserCfgValue("INSTANCE_DRAW_FORMAT"));
            for (int i = 0; i < eachPerfValueList.size(); i++) {
                PerformanceValue perfValue = eachPerfValueList.get(i);
                Calendar currColTime = perfValue.getCollectionTime();
                val = getDataValueforGraph(perfValue);
                
                setSeriesData(seriesData, currColTime, val);
                
                // No gap check is done in connect mode, in show-only-min-max mode, or on the last
                // sample, since that sample has no successor and i + 1 would run past the list.
                if (isInstanceDrawConnect || (i >= (eachPerfValueList.size() - 1))
                        || ProfileSettings.getInstance().isShowOnlyMinMaxData()) {
                    DebugTracer.trace(1, getClass().getName(), "buildSeries",
                            "INSTANCE_DRAW_FORMAT is open ,connect");
                } else {
                    // With a 900000 ms granularity, samples at 10:00 and 10:45 are 2700000 ms
                    // apart, which exceeds it, so a gap point is added from the current sample
                    // time.
                    long timeInterval = eachPerfValueList.get(i + 1)
                            .getCollectionTime().getTimeInMillis()
                            - perfValue.getCollectionTime().getTimeInMillis();
                    /*
                     * Fill the gap when the next sample is more than one granularity away
                     */
                    if (timeInterval > granValue) {
                        setSeriesData(true, false, seriesData, granValue, currColTime);
                    }
                }
            }
        }
        // Padding checks use the indi parameter, while the sample list above comes from the
        // indiData field.
        if (null != startTime && isStartTimeLessThanFirstSample(startTime, indi)) {
            insertDummyDataAtStart(seriesData, startTime, true);
        }
        if (null != endTime && isEndTimeMoreThanLastSample(endTime, indi)) {
            insertDummyDataAtEnd(seriesData, endTime, true);
        }
        // Dummy-data mode fills the series over the whole range with the raw granularity value,
        // after the end padding.
        if (PerfGraphUtil.isDummyDataModeEnabled()) {
            DataQueryUtilExt.fillDataForSecondPeriod(seriesData, timeRange.getStartTime(), timeRange.getEndTime(),
                    timeRange.getGranularity().getValue());
        }
        // TreeMap keys and values iterate in the same ascending order, so the x and y lists stay
        // paired index for index.
        List<Date> xData = new ArrayList<Date>(seriesData.keySet());
        List<Double> yData = new ArrayList<Double>(seriesData.values());
        // The series name is the label for this value type, and no error-bar data is given.
        return new XYSeries(seriesNameMap.get(valueType), Utils.getDoubleArrayFromDateList(xData), Utils
                .getDoubleArrayFromNumberList(yData), null, Series.DataType.Date);
    }

    /**
     * Unmatched value types return null rather than an empty list, and the caller checks for it.
     */
    private List<PerformanceValue> getPerfValueByValueType(IndicatorDataValue indi, String valueType) {
        List<PerformanceValue> eachPerfValueList;
        if (PERF_VALUE.equals(valueType)) {
            eachPerfValueList = indi.getPerfValue();
        } else if (MAX_VALUE.equals(valueType)) {
            eachPerfValueList = indi.getMaxPerfValues();
        } else if (MIN_VALUE.equals(valueType)) {
            eachPerfValueList = indi.getMinPerfValues();
        } else {
            eachPerfValueList = null;
        }

        return eachPerfValueList;
    }

}
