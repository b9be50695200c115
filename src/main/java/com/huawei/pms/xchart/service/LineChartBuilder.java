/*
 * Builds xchart line charts of time-series performance data through a fluent builder: each setter
 * stores one option in a package-private field and returns the builder, and build() or
 * createMultiYLineChart() later reads those fields to produce an EnhancedXYChart. build() plots
 * one XYDataset on a single Y axis, styles it, enables at most ten series that hold data, and sets
 * the Y range from the data or, when the profile's display settings turn dynamic Y axis off, to a
 * fixed band. createMultiYLineChart() plots a map of datasets keyed by unit, giving each unit its
 * own Y axis group and carrying the enabled-series count and palette position from one group to
 * the next. Options must be set before calling either method, and each method requires its own
 * input (dataSet or datasetMap) to be non-null.
 */
package com.huawei.pms.xchart.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.HistoryDataConstants;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.Circle;

/**
 * Helpers called here without a qualifier, checkUnitMapExtract and computeDateFormate, are
 * inherited from the base class.
 */
public class LineChartBuilder extends BaseChartBuilder {
    private static final Logger LOGGER = OssLogFactory.getLog(LineChartBuilder.class);
    private static final int FONT_SIZE = 12;
    /**
     * Used as the X axis title in build(), where the chart title itself is left empty.
     */
    String title;
    int width;
    int height;
    Map<String, List<Color>> seriesColors;
    /**
     * Read by both chart methods: build() passes the range to checkUnitMapExtract, while
     * createMultiYLineChart() uses it for X axis bounds, the date pattern and the dummy-data fill;
     * either end may be null there.
     */
    Calendar startTime;
    Calendar endTime;
    /**
     * Input for build() only; createMultiYLineChart() reads datasetMap instead.
     */
    XYDataset dataSet;
    /**
     * Keys are unit names; the map's iteration order decides which unit gets the left axis (group
     * 0), and the key "All" yields a blank axis title.
     */
    Map<String, XYDataset> datasetMap;
    String axisTickLabelsFontType;
    /**
     * When true, build() uses the 0..104 fixed band even if negativeValuePresent is also true.
     */
    boolean onlyPercentageData;
    boolean negativeValuePresent;
    boolean isGroupPerformanceGraph;
    boolean isFromWebClient;
    /**
     * Read only when dummy data mode is enabled, to build the granularity of the fill time range.
     */
    int granularity;

    public LineChartBuilder title(String title) {
        this.title = title;
        return this;
    }

    public LineChartBuilder bound(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * The Calendars are stored as given, so later changes by the caller show up in the chart.
     */
    public LineChartBuilder timeRange(Calendar startTime, Calendar endTime) {
        LOGGER.info("startTime {}", startTime);
        LOGGER.info("endTime {}", endTime);
        this.startTime = startTime;
        this.endTime = endTime;
        return this;
    }

    public LineChartBuilder seriesColors(Map<String, List<Color>> seriesColors) {
        LOGGER.info("seriesColors {}", seriesColors);
        this.seriesColors = seriesColors;
        return this;
    }

    public LineChartBuilder axisTickLabelsFontType(String axisTickLabelsFontType) {
        this.axisTickLabelsFontType = axisTickLabelsFontType;
        return this;
    }

    public LineChartBuilder dataSet(Map<String, XYDataset> datasetMap) {
        this.datasetMap = datasetMap;
        return this;
    }

    public LineChartBuilder dataSet(XYDataset dataSet) {
        this.dataSet = dataSet;
        return this;
    }

    public LineChartBuilder onlyPercentageData(boolean onlyPercentageData) {
        this.onlyPercentageData = onlyPercentageData;
        return this;
    }

    public LineChartBuilder negativeValuePresent(boolean negativeValuePresent) {
        LOGGER.info("negativeValuePresent {}", negativeValuePresent);
        this.negativeValuePresent = negativeValuePresent;
        return this;
    }

    public LineChartBuilder isGroupPerformanceGraph(boolean isGroupPerformanceGraph) {
        LOGGER.info("isGroupPerformanceGraph {}", isGroupPerformanceGraph);
        this.isGroupPerformanceGraph = isGroupPerformanceGraph;
        return this;
    }

    public LineChartBuilder isFromWebClient(boolean isFromWebClient) {
        this.isFromWebClient = isFromWebClient;
        return this;
    }

    public LineChartBuilder granularity(int granularity) {
        this.granularity = granularity;
        return this;
    }


    public EnhancedXYChart build() {

        XYChartBuilder chartBuilder = new XYChartBuilder()
                .title("")
                .width(width)
                .height(height)
                .xAxisTitle(title);
        EnhancedXYChart lineChart = new EnhancedXYChart(chartBuilder);
        Objects.requireNonNull(dataSet, "dataSet is null in " + this.getClass().getName());
        for (TimeSeries series : dataSet.getXTimeseriesList()) {
            // A color carried by the dataset wins; series without one get a palette color later in
            // initSeriesStyle.
            XYSeries newSeries = lineChart.addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
            if (series.getColor() != null){
                newSeries.setLineColor(series.getColor());
            }
        }
        // Customize Line Chart
        initLineChartStyle(lineChart, this.onlyPercentageData, this.negativeValuePresent);
        checkUnitMapExtract(dataSet, startTime, endTime, lineChart);
        // Label rotation is set here because initLineChartStyle does not set it for the
        // single-axis chart.
        lineChart.getStyler().setXAxisLabelRotation(90);
        return lineChart;
    }

    /**
     * Applies fixed colors and a locale-dependent font (a locale whose country contains "CN" picks
     * a different family), both plain at FONT_SIZE, then styles series before computing the Y
     * range so enablement is settled first.
     */
    private static void initLineChartStyle(XYChart lineChart, boolean ifAllPercentageIndi, boolean isNegativeValPresent) {
        XYStyler styler = lineChart.getStyler();
        styler.setChartBackgroundColor(Color.WHITE);
        styler.setPlotBackgroundColor(Color.WHITE);
        styler.setPlotGridLinesColor(Color.LIGHT_GRAY);
        styler.setPlotGridLinesStroke(new BasicStroke(0.1f));
        styler.setMarkerSize(4);
        styler.setLegendVisible(false); // Hide lengend
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", Font.PLAIN, FONT_SIZE));
            styler.setAxisTickLabelsFont(new Font("microsoft yahei", Font.PLAIN, FONT_SIZE));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", Font.PLAIN, FONT_SIZE));
            styler.setAxisTickLabelsFont(new Font("HuaweiSans", Font.PLAIN, FONT_SIZE));
        }
        styler.setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        styler.setAxisTickLabelsColor(Color.BLACK);
        // Series Style
        initSeriesStyle(lineChart.getSeriesMap().values());

        // Set Max & Min value of Y axis
        setYLineAxisMinMaxValue(lineChart, ifAllPercentageIndi, isNegativeValPresent);
    }

    /**
     * Fixed Y bounds used only when dynamic Y axis is off: -104..104 when negatives are present
     * and data is not all percentage, otherwise 0..104.
     */
    private static final double LOWER_BOUNDARY_NEGATIVE_104 = -104;
    private static final double LOWER_BOUNDARY_0 = 0.0;
    private static final double UPPER_BOUNDARY_104 = 104;

    /**
     * Assigns palette colors by position, skipping every other entry: index is (count * 2) mod
     * palette length, so with a 20-color palette the third series gets index 4 and the eleventh
     * wraps to 0. count advances for every series, including ones that already had a color.
     */
    private static void initSeriesStyle(Collection<XYSeries> seriesCollection) {
        int count = 0;
        for (XYSeries series : seriesCollection) {
            if (series.getLineColor() == null) {
                series.setLineColor(ChartColor.EXTENDED_COLOR_LIST[(count * 2) % ChartColor.EXTENDED_COLOR_LIST.length]); // default color list
            }
            series.setMarker(new Circle());
            // Markers always match the line, whether the color came from the dataset or the
            // palette.
            series.setMarkerColor(series.getLineColor());
            count++;
        }
        // enable only the first 10 series that contain data
        selectFirst10ValidLineIndicators(seriesCollection);
    }

    /**
     * Enables series in map order while fewer than ten are enabled, counting only those with at
     * least one non-NaN Y value; all-NaN series and everything after the tenth enabled one are
     * disabled. With 12 series where the 2nd is all NaN, series 1 and 3 to 11 are enabled, and 2
     * and 12 are disabled.
     */
    private static void selectFirst10ValidLineIndicators(Collection<XYSeries> seriesList) {
        int numWithData = 0;
        for (XYSeries series : seriesList) {
            if (numWithData < 10 && series instanceof XYSeries) {
                boolean dataExists = false;
                for (double data : series.getYData()) {
                    if (!Double.isNaN(data)) {
                        dataExists = true;
                        break;
                    }
                }
                if (dataExists) {
                    series.setEnabled(true);
                    numWithData++;
                } else {
                    series.setEnabled(false);
                }
            } else {
                series.setEnabled(false);
            }
        }
    }

    /**
     * Starts from 0 up to the largest Y value; the fixed band replaces this only when display
     * settings exist and dynamic Y axis is off. With no display settings the data-driven range is
     * kept.
     */
    private static void setYLineAxisMinMaxValue(XYChart chart, boolean ifAllPercentageIndi, boolean isNegativeValPresent) {
        // Line Chart
        double maxValue = getMaxValueOfXYSeries(chart.getSeriesMap());
        XYStyler styler = chart.getStyler();
        styler.setYAxisMin(LOWER_BOUNDARY_0);
        styler.setYAxisMax(maxValue);
        if (null != ProfileSettings.getInstance().getDisplaySettings()
                && (!ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis())) {
            if (!ifAllPercentageIndi) {
                if (!isNegativeValPresent){
                    styler.setYAxisMin(LOWER_BOUNDARY_0);
                }else {
                    styler.setYAxisMin(LOWER_BOUNDARY_NEGATIVE_104);
                }
                styler.setYAxisMax(UPPER_BOUNDARY_104);
            } else {
                styler.setYAxisMin(LOWER_BOUNDARY_0);
                styler.setYAxisMax(UPPER_BOUNDARY_104);
            }

        }
    }
    /**
     * Takes the largest getYMax across every series in the map, disabled ones included, starting
     * from Double.MIN_VALUE, the smallest positive double.
     */
    private static double getMaxValueOfXYSeries(Map<String, XYSeries> seriesMap) {
        double max = Double.MIN_VALUE;
        for (XYSeries series : seriesMap.values()) {
            max = Math.max(max, series.getYMax());
        }
        return  max;
    }
    private static final int VERTICAL = 90;

    public EnhancedXYChart createMultiYLineChart() {
        XYChartBuilder chartBuilder = new XYChartBuilder()
                .title("")
                .width(width)
                .height(height)
                .xAxisTitle(PerfResourceMgr.getInstance().getResString("Time"))
                ;
        final EnhancedXYChart chart = new EnhancedXYChart(chartBuilder);
        // Styling runs first, and it only reads the time range, so it does not depend on which
        // series get added.
        initMutiYLineChartStyle(chart.getStyler());
        Objects.requireNonNull(datasetMap, "datasetMap is null in " + this.getClass().getName());
        int groupNo = 0;
        int seriesCount = 0;
        int visibleConter = 0;
        // Ensures the dummy-data fill runs for only the first dataset in map iteration order.
        boolean isTimeSeriesupdatedOneTime = false;
        for (Map.Entry<String, XYDataset> entry : datasetMap.entrySet()) {
            String unit = entry.getKey();
            //different leftAndRightYAxisPosition on the group
            Styler.YAxisPosition position = Styler.YAxisPosition.Right;
            // The first unit's axis goes on the left and every later unit's axis goes on the
            // right.
            if (groupNo == 0) {
                position = Styler.YAxisPosition.Left;
            }
            chart.getStyler().setYAxisGroupPosition(groupNo, position);

            String groupLabel = "All".equals(unit) ? "" : unit;
            chart.setYAxisGroupTitle(groupNo, groupLabel);
            setCustomerRequirment(chart.getStyler(), unit, groupNo);
            XYDataset xyDataset = entry.getValue();
            // The counter is carried across groups, so ten is a chart-wide cap: if the first unit
            // enables 7 series, the second can enable only 3 more.
            visibleConter = selectFirst10ValidIndicators(xyDataset.getXTimeseriesList(), visibleConter);
            // Enablement has already been decided at this point, so it reflects the data as
            // received, before any fill.
            if (isDummyDataModeEnabled() && !isTimeSeriesupdatedOneTime) {
                insertDummyData(startTime, endTime, granularity, xyDataset);
                isTimeSeriesupdatedOneTime = true;
            }
            // seriesCount is carried across groups so palette colors continue rather than restart
            // for each unit.
            seriesCount = addLinesAndSetColor(chart, xyDataset, groupNo, seriesCount);
            groupNo++;
        }
        return chart;
    }

    /**
     * Builds the query time range from the chart's start, end and granularity, then fills missing
     * intervals of the dataset's series on a separate pool thread. The call waits for that task
     * to finish before returning.
     */
    private static void insertDummyData(Calendar startTime, Calendar endTime, int granularity, XYDataset xyDataset){
        DataQueryTimeRage timeRange = new DataQueryTimeRage();
        timeRange.setStartTime(startTime);
        timeRange.setEndTime(endTime);
        GranularityModel granModel = new GranularityModel();
        granModel.setValue(granularity);
        timeRange.setGranularity(granModel);
        List<TimeSeries> timeSeriesList = xyDataset.getXTimeseriesList();
        ExecutorService execSvc = Executors.newFixedThreadPool(25);
        execSvc.execute(new UpdateDummyData(timeSeriesList,timeRange));
        // the submitted task still runs; the pool's threads are released afterwards
        execSvc.shutdown();
        try {
            // Blocks until the fill task ends; if the thread is interrupted, the flag is restored
            // and the method returns without waiting further.
            execSvc.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
    /**
     * Adds each series of the dataset to the given Y axis group, keeping only the first series for
     * any name within this dataset. It copies the enabled flag set by selectFirst10ValidIndicators
     * and colors the series from the dataset or the palette at (count * 2) mod length, so an
     * incoming count of 3 gives index 6. It returns the incoming count plus the number of series
     * added.
     */
    private static int addLinesAndSetColor(XYChart chart, XYDataset xyDataset, int groupNo, int seriesCount) {
        List<String> seriesNames = new ArrayList<>();
        int seriesCountResult = seriesCount;
        int multiplier = 2;
        for (TimeSeries series : xyDataset.getXTimeseriesList()) {
            if (seriesNames.contains(series.getSeriesName())) {
                continue;
            }
            XYSeries tmp = chart.addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
            tmp.setEnabled(series.isEnable());
            tmp.setMarker(new Circle());
            tmp.setYAxisGroup(groupNo);
            int colorIdx = (seriesCountResult * multiplier) % ChartColor.EXTENDED_COLOR_LIST.length;
            Color color = series.getColor() != null ? series.getColor() : ChartColor.EXTENDED_COLOR_LIST[colorIdx];
            tmp.setLineColor(color);
            tmp.setMarkerColor(color);
            seriesCountResult++;
            seriesNames.add(series.getSeriesName());
        }
        return seriesCountResult;
    }

    /**
     * Pins a group to 0..104 only when its unit is "%" (case-insensitive), display settings exist,
     * and dynamic Y axis is off; every other group keeps xchart's automatic range.
     */
    private static void setCustomerRequirment(XYStyler styler, String unit, int groupNo) {
        if (null != ProfileSettings.getInstance().getDisplaySettings()
                && (!ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis())
                && "%".equalsIgnoreCase(unit)) {
            styler.setYAxisMin(groupNo, LOWER_BOUNDARY_0);
            styler.setYAxisMax(groupNo, UPPER_BOUNDARY_104);
        }
    }

    /**
     * Differs from the single-axis style in using bold axis titles, rotating labels here, and
     * fixing the X range and date pattern from the builder's time range.
     */
    private void initMutiYLineChartStyle(XYStyler styler) {
        // Rotate x axis label for better view
        styler.setXAxisLabelRotation(VERTICAL);
        styler.setLegendVisible(false); // Hide lengend

        styler.setChartBackgroundColor(Color.WHITE);
        styler.setPlotBackgroundColor(Color.WHITE);

        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", Font.BOLD, FONT_SIZE));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", Font.BOLD, FONT_SIZE));
        }
        styler.setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        styler.setPlotGridLinesColor(Color.LIGHT_GRAY);
        styler.setPlotGridLinesStroke(new BasicStroke(0.1f));
        styler.setAxisTickLabelsColor(Color.BLACK);
        styler.setAxisTickMarkLength(3);

        styler.setMarkerSize(4);
        if (startTime != null) {
            // xchart plots Date x values as epoch milliseconds, so the bounds are given on the
            // same scale.
            styler.setXAxisMin((double) startTime.getTime().getTime());
        }
        if (endTime != null) {
            styler.setXAxisMax((double) endTime.getTime().getTime());
        }

        String dateFormate = computeDateFormate(startTime, endTime);
        // When the inherited helper returns null or empty, xchart's default date pattern is kept.
        if (StringUtils.isNotEmpty(dateFormate)) {
            styler.setDatePattern(dateFormate);
        }

    }

    /**
     * Same ten-series rule as selectFirst10ValidLineIndicators, but on the dataset's TimeSeries,
     * where missing points are null entries rather than NaN; an empty yData disables the series.
     * It returns the updated counter so the next group continues from it.
     */
    private static int selectFirst10ValidIndicators(List<TimeSeries> timeSeriesList, int counter) {
        boolean existData;
        for (TimeSeries timeSeries : timeSeriesList) {
            List<Double> yData = timeSeries.getyData();
            existData = false;
            if (counter < 10) {
                for (Double num : yData) {
                    if (num != null) {
                        existData = true;
                        break;
                    }
                }
                if (existData) {
                    timeSeries.setEnable(true);
                    counter += 1;
                } else {
                    timeSeries.setEnable(false);
                }
            } else {
                timeSeries.setEnable(false);
            }
        }
        return counter;
    }

    public static boolean isDummyDataModeEnabled() {
        // True only when the configured value is "1"; a missing key gives null, and
        // equalsIgnoreCase(null) is false.
        return "1".equalsIgnoreCase(PerfResourceConfMgr.getInstance().getResString("DUMMY_DATA_MODE_ENABLED"));
    }

    /**
     * Fills missing intervals of each series in place using a fixed-millisecond period; the series
     * objects are the same ones the caller then plots, so the fill shows up in the chart.
     */
    static class UpdateDummyData implements Runnable{
        private List<TimeSeries> seriesList;
        private DataQueryTimeRage timeRange;
        @Override
        public void run() {
            Iterator<TimeSeries> itr = seriesList.iterator();
            while(itr.hasNext()){
                TimeSeries oTimeSeries = itr.next();
                DataQueryUtilExt.fillMissedIntervalDummyData(oTimeSeries,timeRange, HistoryDataConstants.TIMESERIESPERIOD.FIXEDMILLISECOND);
            }
        }

        public UpdateDummyData(List<TimeSeries> seriesList, DataQueryTimeRage timeRange) {
            this.seriesList = seriesList;
            this.timeRange = timeRange;
        }
    }
}
